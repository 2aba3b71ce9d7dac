/*
 * A BaseActivity screen titled by the test_center_title string resource.
 */
package sr.daiv.alls.activity;

import sr.daiv.alls.es.BaseActivity;
import sr.daiv.alls.es.R;

public class TestCenterActivity extends BaseActivity {

	public TestCenterActivity() {
		super(R.string.test_center_title);
	}
}
