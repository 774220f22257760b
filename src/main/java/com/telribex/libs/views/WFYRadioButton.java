/*
 * Acts as a checkbox built from a horizontal LinearLayout. The styled constructor adds an optional
 * image and an optional label from XML attributes. Tapping either child flips isChecked and swaps
 * the image between checkedImg and uncheckedImg. setChecked sets the state from code and
 * getChecked reads it; no listener is told of changes. The code-only constructor adds no children,
 * so there only the flag changes.
 */
package com.telribex.libs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telribex.libs.R;

/**
 * 自定义checkBox
 */
public class WFYRadioButton extends LinearLayout implements View.OnClickListener {

	private boolean isChecked = false;
	private Context mContext;
	private int uncheckedImg;
	private int checkedImg;
	private ImageView iv;

	/**
	 * No children or attributes here, so uncheckedImg and checkedImg stay 0 and iv stays null.
	 */
	public WFYRadioButton(Context context) {
		super(context);
		this.mContext = context;

	}

	@SuppressLint("NewApi")
	public WFYRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		this.setOrientation(LinearLayout.HORIZONTAL);
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.WFYRadioButton, defStyle, 0);
		// The image is added only when uncheckedImage is set, and before the text, so it sits on
		// the left.
		if (ta.hasValue(R.styleable.WFYRadioButton_uncheckedImage)) {
			uncheckedImg = ta.getResourceId(
					R.styleable.WFYRadioButton_uncheckedImage, -1);
			addImage(uncheckedImg);
		}
		// Read even when there is no image; -1 when the attribute is absent.
		checkedImg = ta.getResourceId(R.styleable.WFYRadioButton_checkedImage,
				-1);

		if (ta.hasValue(R.styleable.WFYRadioButton_text)) {
			String text = ta.getString(R.styleable.WFYRadioButton_text);
			int textColor = ta
					.getColor(R.styleable.WFYRadioButton_textColor, Color.parseColor("#ffffff"));
			addText(text,textColor);
		}
		isChecked = ta.getBoolean(R.styleable.WFYRadioButton_isCheck, false);
		// Shows the checked image when the layout starts checked; without an image only the flag
		// is set.
		if (isChecked && iv != null) {
			iv.setImageResource(checkedImg);
		}
		ta.recycle();
	}

	public WFYRadioButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void addText(String text,int textColor) {
		TextView tvText = new TextView(mContext);
		LayoutParams lpLeft = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		tvText.setLayoutParams(lpLeft);
		tvText.setGravity(Gravity.CENTER_VERTICAL);
		tvText.setText(text);
		tvText.setTextColor(textColor);
		// 5dp left padding separates the label from the image.
		tvText.setPadding(dp2px(mContext, 5f), 0, 0, 0);
		tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
		tvText.setTypeface(Typeface.MONOSPACE);
		tvText.setOnClickListener(this);
		addView(tvText);
	}

	private void addImage(int image) {
		iv = new ImageView(mContext);
		int width = dp2px(mContext, 20f);
		LayoutParams lp = new LayoutParams(width, width);
		iv.setLayoutParams(lp);
		iv.setImageResource(image);
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Listeners sit on the children, not on the layout, so taps on the layout's own padding do
		// not toggle.
		iv.setOnClickListener(this);
		addView(iv);
	}

	/**
	 * dp to px
	 * 
	 * @param context
	 * @param dpValue
	 * @return
	 */
	private int dp2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: at density 2.75, 20dp is 55.5 and becomes 55,
		// and 5dp is 14.25 and becomes 14.
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public void onClick(View v) {
		if (isChecked) {
			isChecked = false;
			if (iv != null) {
				iv.setImageResource(uncheckedImg);
			}
		} else {
			isChecked = true;
			if (iv != null) {
				iv.setImageResource(checkedImg);
			}
		}

	}

	/**
	 * 设置checked
	 * @param isChecked
     */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
		if (iv == null) {
			return;
		}
		if (isChecked) {
			iv.setImageResource(checkedImg);
		} else {
			iv.setImageResource(uncheckedImg);
		}
	}

	/**
	 * 获得Checked
	 * @return
     */
	public boolean getChecked(){
		return this.isChecked;
	}
}
