/*
 * Backs one page's GridView with a list copied from the map's entries, so positions follow the
 * map's iteration order, which the shown callers keep by building a LinkedHashMap.
 */
package sr.daiv.alls.square.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter of one page's GridView: each entry of the map, label → icon, shown as its label under
 * its icon.
 */
public class PageGridAdapter extends BaseAdapter {

	private Activity activity;
	private List<Map.Entry<String, Integer>> entries;

	public PageGridAdapter(Activity activity, Map<String, Integer> items) {
		this.activity = activity;
		this.entries = new ArrayList<Map.Entry<String, Integer>>(items.entrySet());
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Map.Entry<String, Integer> getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they carry no meaning across a change of adapter.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is rebound in full (gravity, text and icon), so none keeps a former
		// entry's look.
		TextView view = convertView == null ? new TextView(activity) : (TextView) convertView;
		view.setGravity(Gravity.CENTER);
		view.setText(getItem(position).getKey());
		view.setCompoundDrawablesWithIntrinsicBounds(0, getItem(position).getValue(), 0, 0);
		return view;
	}
}
