package sr.daiv.alls.square.view;

/**
 * Told by SquareScrollLayout each time it moves to another page.
 */
public interface PageChangeListener {
	void onPageSelected(int page);
}
