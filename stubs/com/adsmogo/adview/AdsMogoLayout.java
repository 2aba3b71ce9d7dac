/* Stand-in for the AdsMogo ad view, an ad service that is not rebuilt here: a plain layout. */
package com.adsmogo.adview;

import android.content.Context;
import android.widget.LinearLayout;

public class AdsMogoLayout extends LinearLayout {
	public AdsMogoLayout(Context context) {
		super(context);
	}
}
