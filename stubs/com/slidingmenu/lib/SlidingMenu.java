/*
 * Stand-in for the SlidingMenu library, which no registry serves: a small working replacement
 * with the members this app calls. The menu lies behind the content, and toggle() slides the
 * content right to show it, leaving the behind offset of the content on screen. No swipe.
 */
package com.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int TOUCHMODE_MARGIN = 0;

	private final FrameLayout behind;
	private final FrameLayout above;
	private Drawable shadow;
	private int shadowWidth;
	private int behindOffset;
	private float fadeDegree;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		above.setBackgroundColor(Color.WHITE);
		addView(behind);
		addView(above);
	}

	public void setMenu(int layoutResId) {
		LayoutInflater.from(getContext()).inflate(layoutResId, behind);
	}

	public void setContent(int layoutResId) {
		LayoutInflater.from(getContext()).inflate(layoutResId, above);
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
	}

	public void setShadowDrawable(int resId) {
		shadow = getContext().getDrawable(resId);
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		// The menu ends where the content's visible part begins.
		((LayoutParams) behind.getLayoutParams()).rightMargin = behindOffset;
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
		behind.setAlpha(1 - fadeDegree);
	}

	public void setTouchModeAbove(int touchMode) {
		// No swipe opens this replacement's menu, so every touch mode acts alike.
	}

	public void toggle() {
		boolean open = above.getTranslationX() == 0;
		above.setTranslationX(open ? getWidth() - behindOffset : 0);
		// The closed menu is faded by the fade degree, the open one shown whole.
		behind.setAlpha(open ? 1 : 1 - fadeDegree);
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// The shadow lies along the content's left edge.
		int edge = (int) above.getTranslationX();
		shadow.setBounds(edge - shadowWidth, 0, edge, getHeight());
		shadow.draw(canvas);
	}
}
