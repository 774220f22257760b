/*
 * Draws a tab title as usual and, once showCirclePointBadge has been called, a red dot just past
 * the upper right corner of the text.
 */
package com.dratetec.view.commonnavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/** A tab title that can carry a small red dot (something new under this tab). */
public class CommonNavigatorPoint extends SimplePagerTitleView {
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showPoint;

    public CommonNavigatorPoint(Context context) {
        super(context);
        dotPaint.setColor(Color.RED);
    }

    public void showCirclePointBadge() {
        showPoint = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getLayout can be null before the text is first laid out, and then no dot is drawn.
        if (showPoint && getLayout() != null) {
            float radius = 3 * getResources().getDisplayMetrics().density;
            float textRight = (getWidth() + getLayout().getLineWidth(0)) / 2f;
            float textTop = (getHeight() - getLayout().getHeight()) / 2f;
            canvas.drawCircle(textRight + radius, textTop + radius, radius, dotPaint);
        }
    }
}
