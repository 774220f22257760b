package com.dratetec.view.CardSideView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A pager of cards: the neighbours of the current card peek in at the sides, smaller and turned
 * away. bind() fills it with one card per data item, each built by the CardHandler.
 */
public class CardViewPager extends ViewPager {

    public CardViewPager(Context context) {
        super(context);
        setClipToPadding(false);
    }

    public CardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
    }

    /**
     * @param rotation how far a side card is turned about its vertical axis (rotation / 12
     *                 degrees for a whole card away from the centre)
     * @param scale    how much smaller a side card is (0.1 = ten percent)
     */
    public void setCardTransformer(final float rotation, final float scale) {
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                float offset = width == 0 ? position
                        : position - (float) getPaddingLeft() / width;
                float distance = Math.min(1f, Math.abs(offset));
                float s = 1f - scale * distance;
                page.setScaleX(s);
                page.setScaleY(s);
                page.setRotationY(-Math.signum(offset) * distance * rotation / 12f);
            }
        });
    }

    /** Room at each side (dp) where the neighbouring cards show. */
    public void setCardPadding(float padding) {
        int px = dp(padding);
        setPadding(px, getPaddingTop(), px, getPaddingBottom());
    }

    /** Space between two cards (dp). */
    public void setCardMargin(float margin) {
        setPageMargin(dp(margin));
    }

    public <T> void bind(final List<T> data, final CardHandler<T> handler) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data == null ? 0 : data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View card = handler.onBind(getContext(), data.get(position), position, 0);
                container.addView(card);
                return card;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
