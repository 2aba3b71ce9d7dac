/*
 * Horizontal pager whose children are GridView pages laid side by side, each as wide as the
 * layout. setPages supplies a label-to-icon map and populatePages turns it into GridViews of four
 * entries each. Touches drag the content with the finger and, on release, fling or snap to a page
 * through scrollToPage, which starts a Scroller animation advanced by computeScroll and notifies
 * the PageChangeListener. setPageChangeListener must be called before any move to a new page,
 * because scrollToPage calls the listener directly.
 */
package sr.daiv.alls.square.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Scroller;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import sr.daiv.alls.es.R;

public class SquareScrollLayout extends ViewGroup {

	private Scroller scroller;
	private int currentPage;
	private float lastX;
	private float lastY;
	private int touchSlop;

	/**
	 * 0 when idle, 1 once a horizontal drag has begun or a touch lands while an animation is still
	 * running.
	 */
	private int dragging = 0;



	private PageChangeListener pageChangeListener = null;
	private int initialPage = 0;

	/**
	 * Keys are item labels and values are icon resources. Paging follows the map's iteration
	 * order.
	 */
	private Map<String, Integer> pageMap;
	public SquareScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SquareScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context);
		currentPage = initialPage;
		// The platform's density-scaled distance a finger must move before the gesture counts as a
		// drag.
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	public GridView getPageView(int page){
		return (GridView)getChildAt(page);
	}
	public void snapToNearestPage(){
		int middlePage = getWidth()/2;
		// Adding half a page width rounds to the nearest page. With width 480 and scrollX 700,
		// (700+240)/480 gives page 1; with scrollX 730 it gives page 2.
		int nearestPage = (getScrollX()+middlePage)/getWidth();
		scrollToPage(nearestPage);
	}


	// splits pageMap into pages of four entries, each shown as a GridView
	public void populatePages(Activity activity){
		// A page's buffer is written out when the index reaches the next multiple of four, and
		// again at the last entry. With 10 entries, GridViews are added at index 4 (entries 0-3),
		// at index 8 (entries 4-7) and at index 9 (entries 8-9). A null or empty map adds nothing,
		// and pages are appended after any existing children.
		int maxItemNumInPage=4;
		int currentPageNum=0;
		int count=0;
		Set<Map.Entry<String, Integer>> set=null;
		LayoutInflater inflater=LayoutInflater.from(activity);
		GridView v;
		Map<String, Integer> viewsMap=null;
		if(pageMap!=null){
			set=pageMap.entrySet();
			count=pageMap.size();
			int maxPage=count/maxItemNumInPage;
			Iterator<Map.Entry<String, Integer>> iterator=set.iterator();
			int index=0;
			while(iterator.hasNext()){
				if(index%maxItemNumInPage==0){
					currentPageNum=currentPageNum+1;
					if(viewsMap!=null){
						v= (GridView) inflater.inflate(R.layout.grid_view, null);
						v.setAdapter(new PageGridAdapter(activity,viewsMap));
						addView(v);
					}
					viewsMap=new LinkedHashMap<String, Integer>();
				}

				if(currentPageNum>maxPage+1){
					viewsMap=new LinkedHashMap<String, Integer>();
				}

				Map.Entry<String, Integer> entry = iterator.next();
				viewsMap.put(entry.getKey(), entry.getValue());
				if(index==count-1){
					v= (GridView) inflater.inflate(R.layout.grid_view, null);
					v.setAdapter(new PageGridAdapter(activity,viewsMap));
					addView(v);
				}
				index++;
			}
		}
	}

	public void setPages(Map<String, Integer> pageItemsMap) {
		this.pageMap=pageItemsMap;
	}

	public void setPageChangeListener(PageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void scrollToPage(int page) {
		// Clamps to the range 0 to childCount-1. If the layout already rests at that page, nothing
		// animates and the listener is not called. The duration is twice the distance in
		// milliseconds, so moving 480 px takes 960 ms.
		page = Math.max(0, Math.min(page, getChildCount() - 1));
		if (getScrollX() != (getWidth() * page)) {
			final int newX = page * getWidth();
			final int delta = newX - getScrollX();
			scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
			currentPage = page;
			invalidate();
			this.pageChangeListener.onPageSelected(currentPage);
		}
	}

	public int getPageCount() {
		return getChildCount();
	}

	@Override
	public void computeScroll() {
		// The framework calls this while drawing. As long as the Scroller is still moving, its
		// position is applied and another frame is requested.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Once a drag has started, MOVE events are taken at once. A true result sends the rest of
		// the gesture to onTouchEvent instead of the page grids.
		if (ev.getAction() != MotionEvent.ACTION_MOVE || dragging == 0) {
			final float x = ev.getX();
			final float y = ev.getY();

			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = x;
				lastY = y;
				// A touch during a running animation is claimed straight away, so the user can
				// catch the page mid-scroll.
				dragging = scroller.isFinished() ? 0 : 1;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				dragging = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				// Only horizontal distance is measured, so vertical movement inside a grid does
				// not start paging.
				int xDiff = (int) Math.abs(lastX - x);

				if (xDiff > touchSlop) {
					dragging = 1;
				}
				
				break;
			}
			
			return dragging != 0;
		}
		
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// Children are placed left to right at their measured widths. With width 480 and three
		// pages, they start at x = 0, 480 and 960.
		if (changed) {
			int childLeft = 0;
			final int childCount = getChildCount();
			for (int i = 0; i < childCount; i++) {
				final View childView = getChildAt(i);
				if (childView.getVisibility() != View.GONE) {
					final int childWidth = childView.getMeasuredWidth();
					childView.layout(childLeft, 0, childLeft + childWidth, childView.getMeasuredHeight());
					childLeft += childWidth;
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);

		// The layout needs an exact width and height. Each child is measured with the same specs
		// so every page fills the layout, and scrollTo keeps the current page in view after a size
		// change.
		if (widthMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");
		}

		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode != MeasureSpec.EXACTLY) {
			throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");
		}

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}

		scrollTo(currentPage * width, 0);
	}

	private VelocityTracker velocityTracker;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The tracker is created on the first event of a gesture and released on ACTION_UP.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		final int action = event.getAction();
		final float x = event.getX();

		switch (action) {
		case MotionEvent.ACTION_DOWN:

			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}

			lastX = x;

			break;
		case MotionEvent.ACTION_MOVE:
			// deltaX is positive when the finger moves left, which scrolls the content toward the
			// next page.
			int deltaX = (int) (lastX - x);
			lastX = x;

			scrollBy(deltaX, 0);
			break;
		case MotionEvent.ACTION_UP:
			final VelocityTracker velocityTracker = this.velocityTracker;
			// computeCurrentVolocity(1000) gives pixels per second, so the threshold is 600 px/s.
			// A positive value is a rightward swipe: at 800 px/s on page 2 the layout goes to page
			// 1, while at 300 px/s it snaps to the nearest page.
			velocityTracker.computeCurrentVelocity(1000);
			int velocityX = (int) velocityTracker.getXVelocity();

			if (velocityX > 1000 * 0.6 && currentPage > 0) {
				scrollToPage(currentPage - 1);
			} else if (velocityX < -1000 * 0.6 && currentPage < getChildCount() - 1) {
				scrollToPage(currentPage + 1);
			} else {
				snapToNearestPage();
			}

			if (this.velocityTracker != null) {
				this.velocityTracker.recycle();
				this.velocityTracker = null;
			}

			dragging = 0;
			break;
		case MotionEvent.ACTION_CANCEL:
			dragging = 0;
			break;
		}
		return true;
	}

}
