/*
 * Backs the left menu's ListView with MenuItemEntry objects drawn as the platform's one-line rows.
 */
package sr.daiv.alls.es.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The left menu's list: each entry's title beside its icon.
 */
public class MenuAdapter extends ArrayAdapter<MenuItemEntry> {

	public MenuAdapter(FragmentLeftMenu fragment, Context context) {
		super(context, android.R.layout.simple_list_item_1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ArrayAdapter fills the row's text from toString, which is the entry's title; the cast
		// relies on simple_list_item_1 being a bare TextView.
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).icon, 0, 0, 0);
		return view;
	}
}
