/*
 * Draws a form row: a one-line key label, a value that is either read-only text or an inline
 * editable field, an optional trailing arrow, and a one-pixel divider below. Every setting is read
 * once from XML attributes in init, which then builds the child views. The edit flag fixed there
 * decides whether the value is an EditText, and setDescription and getDescription rely on it
 * later. After construction only the key and the value text can be changed.
 */
package com.android.ningshao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ningshao.R;

public class ChoiceRow extends LinearLayout {
    private Drawable mArrowDrawable;
    private String mTitleText;
    private String mDescriptionText;
    private String mEditHint;
    /**
     * Default colours are ARGB values, dark grey for the key and lighter grey for the value;
     * colours given in XML override them.
     */
    private int mTitleColor = 0xff333333;
    private int mDescriptionColor = 0xff999999;
    private boolean isEdit;
    private boolean onlyInputNumber;
    private boolean isMust;
    /**
     * Caps the value at 200 characters unless maxLength says otherwise. The cap applies to the
     * read-only text as well as to the edit field.
     */
    private int mMaxInputLength = 200;
    private View mDescrip;
    private View mLine;
    private TextView mTitle;
    private ImageView mArrow;
    /**
     * Both flags default to true and are switched off only by an explicit false attribute.
     */
    private boolean isShowArrow = true;
    private boolean isShowLine = true;

    public ChoiceRow(Context context) {
        this(context, null);
    }

    /**
     * Every constructor runs init, so a row built in code has its children as one from XML does.
     */
    public ChoiceRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChoiceRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ChoiceRow);

        // Only attributes actually present in the XML are visited, so each field keeps its initial
        // value when its attribute is absent.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);

            switch (attr) {
                case R.styleable.ChoiceRow_arrow:
                    // Any drawable serves as the arrow, a vector or shape one too.
                    mArrowDrawable = a.getDrawable(attr);
                    break;
                case R.styleable.ChoiceRow_desc:
                    mDescriptionText = a.getString(attr);
                    break;
                case R.styleable.ChoiceRow_descColor:
                    // An absent attribute keeps the field's default colour.
                    mDescriptionColor = a.getColor(attr, mDescriptionColor);
                    break;
                case R.styleable.ChoiceRow_edit:
                    isEdit = a.getBoolean(attr, false);
                    break;
                case R.styleable.ChoiceRow_editHint:
                    mEditHint = a.getString(attr);
                    break;
                case R.styleable.ChoiceRow_isMust:
                    isMust = a.getBoolean(attr, false);
                    break;
                case R.styleable.ChoiceRow_isShowArrow:
                    isShowArrow = a.getBoolean(attr, true);
                    break;
                case R.styleable.ChoiceRow_keyColor:
                    mTitleColor = a.getColor(attr, mTitleColor);
                    break;
                case R.styleable.ChoiceRow_keyText:
                    mTitleText = a.getString(attr);
                    break;
                case R.styleable.ChoiceRow_maxLength:
                    mMaxInputLength = a.getInt(attr, mMaxInputLength);
                    break;
                case R.styleable.ChoiceRow_onlyNumber:
                    onlyInputNumber = a.getBoolean(attr, false);
                    break;
                case R.styleable.ChoiceRow_showLine:
                    // An absent attribute keeps the divider shown.
                    isShowLine = a.getBoolean(attr, true);
                    break;
            }
        }

        a.recycle();

        LinearLayout ll = createLinearLayout(context);
        mTitle = new TextView(context);
        mTitle.setTextColor(mTitleColor);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitle.setLines(1);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The key and the value both get zero width and weight 1 in the inner row, so they split
        // equally the width left after the arrow.
        mTitle.setLayoutParams(new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

        // For a required row the key gains " *", and a span colours just its last two characters
        // red. For example, "Name" becomes "Name *" of length 6, and characters 4 to 6 turn red.
        if (isMust) {
            SpannableString ss = new SpannableString(mTitleText + " *");
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")), ss.length() - 2, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTitle.setText(ss);
        } else {
            mTitle.setText(mTitleText);
        }

        // This choice is fixed for the row's life; setDescription and getDescription read isEdit
        // to know which view mDescrip holds.
        if (isEdit) {
            mDescrip = createEditView(context);
        } else {
            mDescrip = createDescriptionView(context);
        }

        // createImageView always loads a default right icon, but without an arrow attribute the
        // arrow is only made invisible, so that icon never shows yet the arrow still reserves its
        // width. A false isShowArrow then makes it GONE, which frees the space whichever drawable
        // was set.
        mArrow = createImageView(context);
        if (mArrowDrawable != null) {
            mArrow.setImageDrawable(mArrowDrawable);
        } else {
            mArrow.setVisibility(View.INVISIBLE);
        }

        if (!isShowArrow) {
            mArrow.setVisibility(View.GONE);
        }

        mLine = createView(context);
        if (!isShowLine) {
            mLine.setVisibility(View.GONE);
        }

        // Key, value and arrow fill the inner row left to right, and the divider is added under
        // that row in this vertical layout.
        ll.addView(mTitle);
        ll.addView(mDescrip);
        ll.addView(mArrow);

        addView(ll);
        addView(mLine);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Margins are raw pixels: 20 on the left, top and bottom, and 10 on the right.
     */
    private LinearLayout createLinearLayout(Context context) {
        LinearLayout ll = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 20;
        lp.topMargin = 20;
        lp.rightMargin = 10;
        lp.bottomMargin = 20;
        ll.setLayoutParams(lp);
        ll.setGravity(Gravity.CENTER_VERTICAL);

        return ll;
    }

    private ImageView createImageView(Context context) {
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        img.setImageResource(R.drawable.icon_right);
        img.setPadding(0, 5, 10, 5);
        return img;
    }

    private View createView(Context context) {
        View view = new View(context);
        // The divider is one pixel high and spans the full width.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(lp);
        view.setBackgroundColor(getResources().getColor(R.color.gray_bg));
        return view;
    }

    private TextView createDescriptionView(Context context) {
        TextView description = new TextView(context);
        description.setText(mDescriptionText);
        description.setTextColor(mDescriptionColor);
        description.setGravity(Gravity.RIGHT);
        description.setPadding(0, 0, 0, 0);
        description.setLines(1);
        // TextView applies its filters to setText as well as to typing, so a description longer
        // than mMaxInputLength is cut to that many characters here too.
        description.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(mMaxInputLength)
        });
        description.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams lp = new LayoutParams(0,
                LayoutParams.WRAP_CONTENT, 1.0f);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        description.setLayoutParams(lp);
        return description;
    }

    private EditText createEditView(Context context) {
        EditText description = new EditText(context);
        if (!TextUtils.isEmpty(mEditHint)) {
            description.setHint(mEditHint);
        }
        // Numeric rows get the number input type, so the keyboard offers digits; other rows keep
        // the EditText default.
        if (onlyInputNumber) {
            description.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        description.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(mMaxInputLength)
        });
        // The initial text is set after the length filter, so the same limit applies to it.
        description.setText(mDescriptionText);
        description.setTextColor(mDescriptionColor);
        description.setGravity(Gravity.RIGHT);
        description.setPadding(0, 0, 0, 0);
        // A transparent background removes the EditText's own background, so edit rows look like
        // read-only rows.
        description.setBackgroundColor(Color.TRANSPARENT);
        description.setLines(1);
        description.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams lp = new LayoutParams(0,
                LayoutParams.WRAP_CONTENT, 1.0f);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        description.setLayoutParams(lp);
        return description;
    }

    public void setKey(CharSequence key) {
        if (mTitle != null) {
            mTitle.setText(key);
        }
    }

    /**
     * Writes to whichever view init built; on an edit row this replaces what the user typed.
     */
    public void setDescription(CharSequence description) {
        if (isEdit) {
            ((EditText) mDescrip).setText(description);
        } else {
            ((TextView) mDescrip).setText(description);
        }
    }

    /**
     * Returns the current text as a String, including the user's edits on an edit row.
     */
    public String getDescription() {
        if (isEdit) {
            return ((EditText) mDescrip).getText().toString();
        } else {
            return ((TextView) mDescrip).getText().toString();
        }
    }

}
