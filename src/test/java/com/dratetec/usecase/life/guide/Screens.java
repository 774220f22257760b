package com.dratetec.usecase.life.guide;

import android.view.View;
import android.view.ViewGroup;

import com.dratetec.bein.BackendTestCase;

/** What a finger and the screen do for the guide tests: lay a view out, find a row, tap it. */
final class Screens extends BackendTestCase {

    private Screens() {
    }

    /** Lays a view out as a 1000 px wide screen would, so that its lists bind their rows. */
    static View laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1000, v.getMeasuredHeight());
        return v;
    }

    /** The laid-out row of a list that shows the text. */
    static View rowWith(ViewGroup list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Forgets the last tap that BeinUtils.isFastClick() saw (a static that outlives each test). */
    static void forgetLastTap() throws Exception {
        java.lang.reflect.Field last = com.dratetec.utils.BeinUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Taps a row where it listens: on itself, or on the first view inside it that does. */
    static void tap(View row) {
        View target = listening(row);
        if (target == null) {
            throw new AssertionError("nothing to tap in " + texts(row));
        }
        target.performClick();
    }

    private static View listening(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = listening(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
