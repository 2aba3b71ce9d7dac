package sr.daiv.alls.es.fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import sr.daiv.alls.square.view.PageGridAdapter;

/**
 * The left menu's grid: like a square page, each entry's title under its icon.
 */
public class GridMenuAdapter extends PageGridAdapter {

	public GridMenuAdapter(FragmentLeftMenu fragment, String[] titles, int[] icons) {
		super(fragment.getActivity(), entries(titles, icons));
	}

	private static Map<String, Integer> entries(String[] titles, int[] icons) {
		Map<String, Integer> entries = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < titles.length; i++) {
			entries.put(titles[i], icons[i]);
		}
		return entries;
	}
}
