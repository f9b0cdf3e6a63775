/*
 * Builds a title bar in code: a back icon on the left, a centred title and a right-aligned text,
 * all white on the theme colour. The titles come from the titleText and rightText XML attributes,
 * or later from setTitle and setRightText. The back icon closes the hosting activity. A tap on the
 * right text goes to the listener registered with setOnTitleClickListener.
 */
package com.android.ningshao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ningshao.R;

public class BaseTitle extends RelativeLayout {
    private ImageView mBack;
    private TextView mTitle;
    private TextView mRight;

    private OnTitleClickListener onTitleClickListener;

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    /**
     * Only the XML-inflation constructor exists, so the bar is meant to be declared in a layout.
     * The sizes and paddings below are raw pixels, while the text sizes are in sp.
     */
    public BaseTitle(final Context context, AttributeSet attributeset) {
        super(context, attributeset);
        mBack = new ImageView(context);
        mBack.setLayoutParams(new LayoutParams(80, 80));
        mBack.setImageResource(R.drawable.icon_back);
        mBack.setPadding(30, 15, 15, 15);
        mBack.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mTitle = new TextView(context);
        LayoutParams layoutparams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTitle.setLayoutParams(layoutparams);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        mRight = new TextView(context);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mRight.setPadding(0, 0, 10, 0);
        mRight.setLayoutParams(rightParams);
        mRight.setTextColor(Color.WHITE);
        mRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        // The attribute array is read and recycled before the views are added. An absent or empty
        // attribute leaves that TextView with its initial empty text.
        TypedArray typedarray = context.obtainStyledAttributes(attributeset, R.styleable.BaseTitle);
        String title = typedarray.getString(R.styleable.BaseTitle_titleText);
        String rightText = typedarray.getString(R.styleable.BaseTitle_rightText);
        typedarray.recycle();
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        if (!TextUtils.isEmpty(rightText)) {
            mRight.setText(rightText);
        }

        addView(mBack);
        addView(mTitle);
        addView(mRight);
        setBackgroundColor(getResources().getColor(R.color.theme_color));
        // The back icon finishes the activity directly, so the context passed to the constructor
        // must be an AppCompatActivity.
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppCompatActivity) context).finish();
            }
        });
        // Taps before a listener is set do nothing. The listener receives the right TextView
        // itself as its view.
        mRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTitleClickListener != null) {
                    onTitleClickListener.onRightListener(view);
                }
            }
        });
    }

    /**
     * Replaces any title that came from XML, and accepts any CharSequence, spans included.
     */
    public void setTitle(CharSequence title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setRightText(CharSequence title) {
        if (mRight != null) {
            mRight.setText(title);
        }
    }

    public interface OnTitleClickListener {
        void onRightListener(View view);
    }
}
