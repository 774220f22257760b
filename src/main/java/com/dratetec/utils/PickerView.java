/*
 * Custom View holding a private copy of the texts and a selected index. onDraw paints up to five
 * rows around that index, and onTouchEvent turns drag distance into whole-row moves of it; both
 * use a fifth of the view's height as the row height.
 */
package com.dratetec.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column wheel of texts: the chosen one sits large in the middle, its neighbours fade
 * above and below, and dragging up or down moves the choice.
 */
public class PickerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> data = new ArrayList<String>();
    private int selected;
    private float lastY;
    private float moved;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // The selection starts in the middle, so 5 items select index 2; an empty list leaves 0,
        // and getSelected then returns null.
        selected = data.size() / 2;
        invalidate();
    }

    public String getSelected() {
        return data.isEmpty() ? null : data.get(selected);
    }

    private float rowHeight() {
        // Height is 0 before layout; the 1 px floor keeps a drag from running through the whole
        // list.
        return Math.max(1, getHeight() / 5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Draws the selected item ± 2 within the list bounds; an empty list draws nothing.
        for (int i = Math.max(0, selected - 2); i <= Math.min(data.size() - 1, selected + 2); i++) {
            int distance = Math.abs(i - selected);
            paint.setTextSize(row * (distance == 0 ? 0.6f : 0.45f));
            paint.setColor(distance == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            // Subtracting half of descent+ascent centres the glyphs on the row's middle; at height
            // 500 the next item is centred 100 px below y 250.
            float y = cy + (i - selected) * row - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(i), cx, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                moved = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                moved += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // With a 100 px row, a 250 px drag down steps back two items and leaves 50 in
                // moved; at either end of the list the surplus stays in moved.
                while (moved > row && selected > 0) {
                    selected--;
                    moved -= row;
                }
                while (moved < -row && selected < data.size() - 1) {
                    selected++;
                    moved += row;
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
