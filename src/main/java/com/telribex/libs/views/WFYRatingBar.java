/*
 * Shows a horizontal row of star images configured from XML attributes: star count, rating, star
 * size, spacing, and the on and off drawables. init reads them once and addStarsViews creates
 * every ImageView right away, so the first rating stars show starOn and the rest starOff. Nothing
 * in the class changes the rating afterwards.
 */
package com.telribex.libs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telribex.libs.R;

import java.util.ArrayList;
import java.util.List;

public class WFYRatingBar extends LinearLayout {

    private int numStarts = 5;
    private int rating = 0;
    private int starWidth = 0;
    private int starHeight = 0;
    private int starsSpace = 0;
    /**
     * -1 stands for no drawable given.
     */
    private int starOff = -1;
    private int starOn = -1;

    private List<ImageView> mImageViews = new ArrayList<>();
    private Context mContext;


    public WFYRatingBar(Context context) {
        super(context);
        // With null attrs, every value falls back to the defaults given in init.
        init(context, null, 0);
    }

    public WFYRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public WFYRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context ctx, AttributeSet attrs, int defStyle) {
        this.setOrientation(LinearLayout.HORIZONTAL);
        // 初始化属性值
        mContext = ctx;
        TypedArray ta = mContext.obtainStyledAttributes(attrs,
                R.styleable.WFYRatingBar, defStyle, 0);

        // 星星最多个数
        numStarts = ta.getInteger(R.styleable.WFYRatingBar_numStars, 5);
        // rating
        rating = ta.getInteger(R.styleable.WFYRatingBar_rating, 0);
        // 星星宽度
        starWidth = ta.getDimensionPixelOffset(
                R.styleable.WFYRatingBar_starWidth, 0);
        // 星星高度
        starHeight = ta.getDimensionPixelOffset(
                R.styleable.WFYRatingBar_starHeight, 0);

        // 星星间距
        starsSpace = ta.getDimensionPixelOffset(
                R.styleable.WFYRatingBar_starsSpace, 0);
        // 星星未选中样式
        starOff = ta.getResourceId(R.styleable.WFYRatingBar_starOff, -1);
        // 星星选中时样式
        starOn = ta.getResourceId(R.styleable.WFYRatingBar_starOn, -1);

        // Runs before recycle(), using values already copied into fields.
        addStarsViews(numStarts, starWidth, starHeight, rating, starsSpace);

        ta.recycle();

    }

    private void addStarsViews(int numStars, int width, int height,
                               final int rating, int space) {
        for (int i = 0; i < numStars; i++) {
            final ImageView iv = new ImageView(mContext);
            // A width or height of 0, the default when the attribute is absent, means
            // WRAP_CONTENT.
            LayoutParams lp = new LayoutParams((width == 0 ? LayoutParams.WRAP_CONTENT
                    : width), (height == 0 ? LayoutParams.WRAP_CONTENT : height));
            // Margins on both sides make the gap between neighbours twice space: a space of 4px
            // gives 8px between stars and 4px at each end.
            lp.setMargins(space, 0, space, 0);
            iv.setLayoutParams(lp);
            // A rating of 3 out of 5 lights indices 0 to 2; a rating at or above numStars lights
            // all of them, and 0 or less lights none.
            if (i < rating) {
                iv.setImageResource(starOn);
            } else {
                iv.setImageResource(starOff);
            }
            mImageViews.add(iv);
            this.addView(iv);
        }
    }
}
