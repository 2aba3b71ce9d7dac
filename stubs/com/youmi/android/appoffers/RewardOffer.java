/* Stand-in for Youmi's offer wall, an ad service that is not rebuilt here: a plain activity. */
package com.youmi.android.appoffers;

import android.app.Activity;

public class RewardOffer extends Activity {
}
