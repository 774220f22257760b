/*
 * TextView that, while a LocalLinkMovementMethod is installed, reports a touch as consumed only
 * when the movement method (run inside super.onTouchEvent) found a clickable span under it and set
 * linkHit. Other touches go back unconsumed to the parent row.
 */
package com.dratetec.utils;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A TextView whose clickable spans (names in a comment) take their taps, while a tap elsewhere
 * still reaches the list row around it.
 */
public class TextViewFixTouchConsume extends TextView {
    private boolean linkHit;

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reset before each event so that a flag from an earlier touch cannot keep consuming
        // touches.
        linkHit = false;
        boolean result = super.onTouchEvent(event);
        // With LocalLinkMovementMethod installed, the answer is linkHit alone; with any other
        // movement method it is super's result.
        return linkHit || result && !(getMovementMethod() instanceof LocalLinkMovementMethod);
    }

    /** Takes a tap only when it lands on a clickable span. */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        private static LocalLinkMovementMethod instance;

        public static LocalLinkMovementMethod getInstance() {
            if (instance == null) {
                instance = new LocalLinkMovementMethod();
            }
            return instance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Maps the touch into layout coordinates by removing the padding and adding the
                // scroll offset.
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                Layout layout = widget.getLayout();
                // Finds the character offset nearest x on the line under y; getSpans(off, off)
                // then returns the spans covering it.
                int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                if (links.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                    } else {
                        // DOWN only selects the span's text as pressed feedback; the click fires
                        // on UP.
                        Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    }
                    if (widget instanceof TextViewFixTouchConsume) {
                        ((TextViewFixTouchConsume) widget).linkHit = true;
                    }
                    return true;
                }
                // Off every span, the highlight is cleared and false is returned, so the tap is
                // not taken.
                Selection.removeSelection(buffer);
                return false;
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
