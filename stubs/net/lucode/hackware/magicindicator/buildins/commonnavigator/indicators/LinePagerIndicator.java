// Stand-in for MagicIndicator's LinePagerIndicator (JitPack only): a line under the selected title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth, lineHeight;
    private Integer[] colors = {0xFF000000};
    private List<PositionData> positions = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty() || colors.length == 0) {
            return;
        }
        int i = Math.min(position, positions.size() - 1);
        PositionData from = positions.get(i);
        PositionData to = positions.get(Math.min(i + 1, positions.size() - 1));
        float left = left(from) + (left(to) - left(from)) * offset;
        float right = right(from) + (right(to) - right(from)) * offset;
        // One colour per title here, picked by index; the library blends the current and next
        // title's colours by the swipe offset.
        paint.setColor(colors[i % colors.length]);
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float left(PositionData p) {
        return mode == MODE_EXACTLY ? p.centerX() - lineWidth / 2 : mode == MODE_WRAP_CONTENT ? p.contentLeft : p.left;
    }

    private float right(PositionData p) {
        return mode == MODE_EXACTLY ? p.centerX() + lineWidth / 2 : mode == MODE_WRAP_CONTENT ? p.contentRight : p.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (offset == 0) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }
}
