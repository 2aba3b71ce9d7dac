package sr.daiv.alls.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.GridView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import sr.daiv.alls.es.BaseFragmentActivity;
import sr.daiv.alls.es.R;
import sr.daiv.alls.square.view.PageGridAdapter;
import sr.daiv.alls.square.view.SquareScrollLayout;
import sr.daiv.alls.square.view.SquareScrollPoints;

/**
 * The start screen: the square, pages of items with a row of dots under them.
 */
public class SquareActivity extends BaseFragmentActivity {

	private SquareScrollLayout squareLayout;
	private SquareScrollPoints squarePoints;

	public SquareActivity() {
		super(R.string.square_title);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.square);
		squareLayout = (SquareScrollLayout) findViewById(R.id.square_layout);
		squarePoints = (SquareScrollPoints) findViewById(R.id.square_points);
		squareLayout.setPages(squareItems());
		squareLayout.populatePages(this);
		squareLayout.setPageChangeListener(squarePoints);
		// initPoints adds a row at each call, so it is called only here.
		squarePoints.initPoints(this, squareLayout.getPageCount(), 0);
	}

	/**
	 * The items as label → icon, labelled by "langsetting": 0 both names, 1 Chinese only, 2
	 * Spanish only.
	 */
	private Map<String, Integer> squareItems() {
		String[] chinese = getResources().getStringArray(R.array.square_chinese);
		String[] spanish = getResources().getStringArray(R.array.square_spanish);
		TypedArray icons = getResources().obtainTypedArray(R.array.square_icons);
		int languageSetting = prefs.getInt("langsetting", 0);
		Map<String, Integer> items = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < chinese.length; i++) {
			String label = languageSetting == 1 ? chinese[i]
					: languageSetting == 2 ? spanish[i] : chinese[i] + "\n" + spanish[i];
			items.put(label, icons.getResourceId(i, 0));
		}
		icons.recycle();
		return items;
	}

	/**
	 * Relabels the items in place, so the pages, the current page and the dots stay.
	 */
	public void refreshSquare() {
		Iterator<Map.Entry<String, Integer>> items = squareItems().entrySet().iterator();
		for (int page = 0; page < squareLayout.getPageCount(); page++) {
			GridView pageView = squareLayout.getPageView(page);
			Map<String, Integer> pageItems = new LinkedHashMap<String, Integer>();
			for (int i = 0; i < pageView.getAdapter().getCount(); i++) {
				Map.Entry<String, Integer> item = items.next();
				pageItems.put(item.getKey(), item.getValue());
			}
			pageView.setAdapter(new PageGridAdapter(this, pageItems));
		}
	}

	public void showSquarePage(int page) {
		squareLayout.scrollToPage(page);
	}

	public void resetSquare() {
		showSquarePage(0);
	}
}
