package com.android.ningshao.widget.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-width popup whose content view closes it when a touch is released above the top edge of
 * the content view's first child.
 */
public class BasePopupWindow extends PopupWindow {

	private View view;

	@SuppressWarnings("deprecation")
	public BasePopupWindow(View contentView, int screenHeight) {
		this.view = contentView;
		setOutsideTouchable(true);
		// 点击内容视图上方区域时关闭弹出窗体
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int contentTop = ((ViewGroup) view).getChildAt(0).getTop();
				int touchY = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// The touch Y and the child's top are both in the content view's coordinates.
					if (touchY < contentTop) {
						dismiss();
					}
				}
				// Returning true consumes every touch, so the content view sees no clicks from
				// this listener.
				return true;
			}
		});
		setContentView(contentView);
		setHeight(screenHeight);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		// A non-null background is needed for outside touches to dismiss on older platforms.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}

}
