/*
 * Builds its whole content in code: a horizontal row holding a spinner and a message text, padded
 * by 16 dp. The theme comes from the caller, and the text is set later through setMessage.
 */
package com.android.ningshao.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载进度对话框：转圈加提示文字
 */
public class LoadProgressDialog extends Dialog {

    private TextView mMessage;

    public LoadProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        // 16 dp converted to pixels for this screen, e.g. 48 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        mMessage = new TextView(context);
        // Left padding only, to space the text away from the spinner.
        mMessage.setPadding(padding, 0, 0, 0);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        layout.addView(mMessage);

        setContentView(layout);
        // Back and outside touches do not close it; only dismiss() does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置提示文字
     */
    public void setMessage(int resId) {
        // Takes a string resource id; the text is empty until this is called.
        mMessage.setText(resId);
    }
}
