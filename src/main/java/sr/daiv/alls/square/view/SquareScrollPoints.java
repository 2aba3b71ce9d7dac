/*
 * Row of page-indicator dots. initPoints builds one ImageView per page inside an inner
 * LinearLayout and marks the one at the given index as selected. As a PageChangeListener,
 * onPageSelected then moves the selected background to the dot matching the new page. Each call to
 * initPoints appends dots, so it is meant to run once.
 */
package sr.daiv.alls.square.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import sr.daiv.alls.es.R;

public class SquareScrollPoints extends LinearLayout implements PageChangeListener{

	private List<ImageView> pointViews = new ArrayList<ImageView>();
	private LinearLayout container;

	public SquareScrollPoints(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onPageSelected(int page){
		// A page number outside the range of dots leaves every dot unselected.
		for(int i=0;i<pointViews.size();i++){
			
			ImageView view = pointViews.get(i);
			
			if(i==page){
				view.setBackgroundResource(R.drawable.point_selected);
			}else{
				view.setBackgroundResource(R.drawable.point);
			}
		}
	}
	/**
	 * context for imageview constructor
	 * pageCount for points amount
	 * index for current point
	 */		
	public void initPoints(Context context,int pageCount,int index){
		
		container = new LinearLayout(context);
		
		for(int i=0;i<pageCount;i++){
			ImageView view = new ImageView(context);
			// The 5 px padding on each side spaces the dots apart within the row.
			view.setPadding(5, 5, 5, 5);

			if(i==index){
				view.setBackgroundResource(R.drawable.point_selected);
			}else{
				view.setBackgroundResource(R.drawable.point);
			}

			pointViews.add(view);
			container.addView(view);
		}
		
		this.addView(container);

	}


}
