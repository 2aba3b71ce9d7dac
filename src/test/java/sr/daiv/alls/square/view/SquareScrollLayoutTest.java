/*
 * Robolectric tests of the square's paging: the pages and dots SquareActivity builds, a fling and
 * direct page moves keeping one dot selected, and relabelling in place. A detached layout is then
 * used to check page counts, snapping, clamping and the measure specs it refuses.
 */
package sr.daiv.alls.square.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sr.daiv.alls.activity.SquareActivity;
import sr.daiv.alls.es.R;

/** The square as SquareActivity builds it, its paging and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class SquareScrollLayoutTest {
	private SquareActivity activity;
	private SquareScrollLayout square;
	private SquareScrollPoints points;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(SquareActivity.class);
		square = (SquareScrollLayout) activity.findViewById(R.id.square_layout);
		points = (SquareScrollPoints) activity.findViewById(R.id.square_points);
	}

	private String label(int page, int item) {
		return ((Map.Entry) square.getPageView(page).getAdapter().getItem(item)).getKey().toString();
	}

	/**
	 * Returns the index of the one dot drawn from point_selected, or -1 if none; a second selected
	 * dot fails the test.
	 */
	private int selectedDot() {
		ViewGroup row = (ViewGroup) points.getChildAt(0);
		int selected = -1;
		for (int i = 0; i < row.getChildCount(); i++) {
			if (shadowOf(row.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.point_selected) {
				assertEquals(-1, selected);
				selected = i;
			}
		}
		return selected;
	}

	@Test
	public void showsTwoPagesOfSixItemsWithTwoDots() {
		// Six items at four per page give two pages, holding 4 and 2.
		assertEquals(2, square.getPageCount());
		assertEquals(4, square.getPageView(0).getAdapter().getCount());
		assertEquals(2, square.getPageView(1).getAdapter().getCount());
		assertEquals("单词\nPalabras", label(0, 0));
		assertEquals("收藏\nFavoritos", label(1, 1));
		// points holds a single row, so initPoints ran once.
		assertEquals(1, points.getChildCount());
		assertEquals(2, ((ViewGroup) points.getChildAt(0)).getChildCount());
		assertEquals(0, selectedDot());
	}

	@Test
	public void flingAndShowSquarePageMoveTheSelectedDot() {
		// A leftward drag from x 300 to 100 turns to the next page.
		square.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
		square.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
		square.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100, 0));
		assertEquals(1, square.getCurrentPage());
		assertEquals(1, selectedDot());
		activity.resetSquare();
		assertEquals(0, square.getCurrentPage());
		assertEquals(0, selectedDot());
		activity.showSquarePage(1);
		assertEquals(1, selectedDot());
	}

	@Test
	public void refreshSquareRelabelsKeepingPagesAndDots() {
		activity.showSquarePage(1);
		// Setting 2 is saved before the refresh, which reads it again.
		activity.prefs.edit().putInt("langsetting", 2).commit();
		activity.refreshSquare();
		assertEquals("Palabras", label(0, 0));
		assertEquals("Favoritos", label(1, 1));
		assertEquals(2, square.getPageCount());
		// The page and dot stay where showSquarePage put them.
		assertEquals(1, square.getCurrentPage());
		assertEquals(1, points.getChildCount());
		assertEquals(1, selectedDot());
	}

	@Test
	public void pagingRules() {
		// A layout attached to no window and fed ten items, which gives pages of 4, 4 and 2.
		SquareScrollLayout layout = new SquareScrollLayout(activity, null);
		Map<String, Integer> items = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < 10; i++) {
			items.put("item" + i, R.drawable.icon_rate);
		}
		layout.setPages(items);
		layout.populatePages(activity);
		assertEquals(3, layout.getPageCount());
		assertEquals(4, layout.getPageView(1).getAdapter().getCount());
		assertEquals(2, layout.getPageView(2).getAdapter().getCount());

		List<Integer> selected = new ArrayList<Integer>();
		layout.setPageChangeListener(selected::add);
		// Exact 480 by 800 makes each page 480 wide.
		layout.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		layout.layout(0, 0, 480, 800);
		// 250 / 480 is about 0.52, so the nearest page is 1; below, 710 / 480 is about 1.48, again
		// page 1.
		layout.scrollTo(250, 0);
		layout.snapToNearestPage();
		assertEquals(1, layout.getCurrentPage());
		layout.scrollTo(710, 0);
		layout.snapToNearestPage();
		assertEquals(1, layout.getCurrentPage());
		// Out-of-range pages clamp: 7 to the last page, 2, and -3 to 0.
		layout.scrollToPage(7);
		assertEquals(2, layout.getCurrentPage());
		layout.scrollToPage(-3);
		assertEquals(0, layout.getCurrentPage());
		// The listener hears every move, even the second snap that stays on page 1.
		assertEquals(List.of(1, 1, 2, 0), selected);

		try {
			// Width must be EXACTLY; AT_MOST throws IllegalStateException.
			layout.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
			fail();
		} catch (IllegalStateException expected) {
		}
		try {
			// Height must be EXACTLY as well; UNSPECIFIED throws.
			layout.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.UNSPECIFIED));
			fail();
		} catch (IllegalStateException expected) {
		}
	}
}
