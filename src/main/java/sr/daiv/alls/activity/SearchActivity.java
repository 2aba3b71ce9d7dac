/*
 * A BaseActivity screen titled by the search_title string resource.
 */
package sr.daiv.alls.activity;

import sr.daiv.alls.es.BaseActivity;
import sr.daiv.alls.es.R;

public class SearchActivity extends BaseActivity {

	public SearchActivity() {
		super(R.string.search_title);
	}
}
