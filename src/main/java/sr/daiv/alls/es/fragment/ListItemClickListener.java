/*
 * Dispatches taps on the left menu's list by position, to the host activity's AppHelper or to a
 * method of the fragment.
 */
package sr.daiv.alls.es.fragment;

import android.view.View;
import android.widget.AdapterView;

import sr.daiv.alls.c.AppHelper;
import sr.daiv.alls.es.BaseFragmentActivity;

/**
 * The list's entries, by position, which is the index in FragmentLeftMenu's listTitles.
 */
public class ListItemClickListener implements AdapterView.OnItemClickListener {

	private FragmentLeftMenu fragment;

	public ListItemClickListener(FragmentLeftMenu fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The helper is looked up on each tap, and the cast requires the fragment's host to be a
		// BaseFragmentActivity.
		AppHelper appHelper = ((BaseFragmentActivity) fragment.getActivity()).appHelper;
		switch (position) {
		case 0:
			appHelper.rateApp();
			break;
		case 1:
			fragment.onRemoveAdClick(view);
			break;
		case 2:
			fragment.openTaskCenter(view);
			break;
		case 3:
			fragment.openTestCenter(view);
			break;
		case 4:
			appHelper.showVolumeDialog();
			break;
		case 5:
			fragment.showLanguageDialog(view);
			break;
		case 6:
			appHelper.shareApp();
			break;
		// Position 7 exists only when the list holds an eighth entry, as with
		// MenuConfig.showExtras false in the tests.
		case 7:
			appHelper.moreApps();
			break;
		}
	}
}
