package sr.daiv.alls.es.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * The grid's entries: 0 back to the square's first page, 1 the info dialog.
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {

	private FragmentLeftMenu fragment;

	public GridItemClickListener(FragmentLeftMenu fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			fragment.resetSquare();
		} else if (position == 1) {
			fragment.showInfoDialog(view);
		}
	}
}
