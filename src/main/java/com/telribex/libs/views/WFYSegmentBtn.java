/*
 * Builds a horizontal segmented control from XML attributes: a rounded outline with a stroke in
 * the select color and a fill in the unselect color, holding one equally weighted TextView per
 * text entry with thin dividers between them. Each segment's background and text color come from
 * state lists keyed on the selected state, so changing a TextView's selected flag is enough to
 * restyle it. A click marks exactly one segment selected and then reports its index and text to
 * the listener. Segments and click handlers are only created when attributes are supplied.
 */
package com.telribex.libs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telribex.libs.R;
import com.telribex.libs.interfaces.onSegmentItemClickListener;
import com.telribex.libs.utils.ComplexUnitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Segment Button
 */

public class WFYSegmentBtn extends LinearLayout {
    private onSegmentItemClickListener clickListener;
    /**
     * Segment TextViews in display order; list position equals the index reported to the listener
     * and accepted by setSelected(int).
     */
    private List<TextView> tvs;
    private Context mContext;

    /**
     * Pixel radius for the outer outline and the outer corners of the first and last segment
     * fills.
     */
    private float cornerRadius;
    /**
     * Pixel width shared by the outline stroke and each divider.
     */
    private int strokeWidth;
    private int unSelectColor,selectColor;
    private int textSelectColor,textUnselectColor;

    public WFYSegmentBtn(Context context)
    {
        super(context);
        initialise(context, null, 0);
    }

    public WFYSegmentBtn(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialise(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public WFYSegmentBtn(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialise(context, attrs, defStyle);
    }

    public void setOnItemClickListener(onSegmentItemClickListener listener)
    {
        this.clickListener = listener;
    }


    @SuppressLint("NewApi")
    private void initialise(Context context, AttributeSet attrs, int defStyle)
    {
        mContext = context;
        strokeWidth = ComplexUnitUtils.dp2pxInt(mContext, 1.5f);
        cornerRadius = ComplexUnitUtils.dp2pxFloat(mContext, 8.0f);

        tvs = new ArrayList<TextView>();

        // With the one-argument constructor attrs is null, so orientation is left at its default
        // and tvs stays empty; setSelected(int) then has no valid position.
        if (attrs != null)
        {
            setOrientation(HORIZONTAL);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WFYSegmentButton, defStyle, 0);
            GradientDrawable gradientDrawable=new GradientDrawable();
            gradientDrawable.setCornerRadius(cornerRadius);


            // Default is fully transparent; this one color paints the outline stroke, the dividers
            // and every selected segment's fill.
            selectColor = a.getColor(R.styleable.WFYSegmentButton_backgroundSelectColor, 0x00000000);
            gradientDrawable.setStroke(strokeWidth, selectColor);

            unSelectColor= a.getColor(R.styleable.WFYSegmentButton_backgroundUnselectColor, 0x00000000);
            gradientDrawable.setColor(unSelectColor);

            if (Build.VERSION.SDK_INT >= 16)
            {
                setBackground(gradientDrawable);
            }else
            {
                setBackgroundDrawable(gradientDrawable);
            }

            CharSequence[] texts=a.getTextArray(R.styleable.WFYSegmentButton_segmentButtontext);
            // The fallback 15 is already pixels, matching the pixel unit applied in addTextView.
            int textsize = a.getDimensionPixelSize(R.styleable.WFYSegmentButton_android_textSize, 15);

            textUnselectColor= a.getColor(R.styleable.WFYSegmentButton_textUnselectColor, 0xFFFFFFFF);
            textSelectColor= a.getColor(R.styleable.WFYSegmentButton_textSelectColor, 0xFFFFFFFF);

            if (texts != null)
            {
                addTextView(texts,textsize);
            }

            a.recycle();

            // Must run after addTextView, since it only attaches handlers to TextViews already in
            // tvs.
            setListeners();
        }
    }

    @SuppressLint("NewApi")
    private void addTextView(CharSequence[] texts,int textsize)
    {
        // Divider views are added to the layout but not to tvs, so indices in tvs count segments
        // only.
        for(int i=0;i<texts.length;i++)
        {
            TextView tv=new TextView(mContext);
            StateListDrawable tvBackground= new StateListDrawable();

            // The unselected state goes in first; StateListDrawable uses the first matching entry,
            // so a selected view skips it and falls to the selected entry added next.
            tvBackground.addState(new int[]{-android.R.attr.state_selected},setUnselectState());

            addCommonRules(tv);

            GradientDrawable gdSelect=new GradientDrawable();

            if(i==0)
            {

                // Radii are corner pairs in top-left, top-right, bottom-right, bottom-left order,
                // so only the left corners are rounded to sit inside the outline.
                gdSelect.setCornerRadii(new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius});
                gdSelect.setColor(selectColor);

                tvBackground.addState(new int[]{android.R.attr.state_selected}, gdSelect);

                // The first segment starts selected, giving exactly one selected segment after
                // inflation.
                tv.setSelected(true);
            }else if(i==texts.length-1)
            {
                // A divider precedes every segment except the first, so n texts yield n-1
                // dividers.
                addVerticalLine();

                // Only top-right and bottom-right are rounded here.
                gdSelect.setCornerRadii(new float[]{0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0});
                gdSelect.setColor(selectColor);

                tvBackground.addState(new int[]{android.R.attr.state_selected},gdSelect);

            }else
            {
                addVerticalLine();

                // Middle segments keep square corners.
                gdSelect.setColor(selectColor);
                tvBackground.addState(new int[]{android.R.attr.state_selected},gdSelect);
            }

            if (Build.VERSION.SDK_INT >= 16)
            {
                tv.setBackground(tvBackground);
            }else
            {
                tv.setBackgroundDrawable(tvBackground);
            }

            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,textsize);		    //文字大小
            tv.setText(texts[i]);										    //文字内容
            tv.setGravity(Gravity.CENTER); 									//文字居中
            tv.setTextColor(setTextColorState());					        //文字颜色

            tv.setTypeface(Typeface.MONOSPACE);

            tvs.add(tv);													//加入列表
            addView(tv);													//加入布局
        }
    }


    private ColorStateList setTextColorState()
    {
        return new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_selected},
                        new int[]{android.R.attr.state_selected}
                }, new int[]{
                textUnselectColor,
                textSelectColor
        });
    }

    private void addCommonRules(TextView tv)
    {
        // Weight 1 on every segment splits leftover width evenly; dividers carry no weight and
        // stay strokeWidth wide.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,1);

        tv.setLayoutParams(lp);
    }
    private GradientDrawable setUnselectState()
    {
        GradientDrawable gdUnselect=new GradientDrawable();

        gdUnselect.setColor(Color.TRANSPARENT);

        return gdUnselect;
    }

    private void addVerticalLine()
    {
        View v=new View(mContext);

        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(strokeWidth,ViewGroup.LayoutParams.MATCH_PARENT);

        v.setLayoutParams(lp);

        v.setBackgroundColor(selectColor);

        addView(v);
    }

    private void setListeners()
    {
        for(int i=0;i<tvs.size();i++)
        {
            final int index=i;

            // index is a final copy of i so each handler keeps its own segment position.
            tvs.get(index).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    // Deselects all other segments so only the clicked one is selected.
                    for(int j=0;j<tvs.size();j++)
                    {
                        if(index==j)
                        {
                            tvs.get(j).setSelected(true);
                        }else
                        {
                            tvs.get(j).setSelected(false);
                        }
                    }
                    // The listener runs after the selection change and is optional.
                    if(clickListener!=null)
                    {
                        clickListener.onClick(index,tvs.get(index).getText().toString());
                    }
                }
            });
        }
    }

    /**
     * Overloads View.setSelected(boolean) with a position; it does not call the listener, and a
     * position outside 0..size-1 makes tvs.get throw.
     */
    public void setSelected(int position)
    {
        for(int i=0;i<tvs.size();i++)
        {
            tvs.get(i).setSelected(false);
        }
        tvs.get(position).setSelected(true);
    }
}
