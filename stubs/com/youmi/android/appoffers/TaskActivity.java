/* Stand-in for Youmi's task center, an ad service that is not rebuilt here: a plain activity. */
package com.youmi.android.appoffers;

import android.app.Activity;

public class TaskActivity extends Activity {
}
