package com.dratetec.bein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.dratetec.usecase.life.common.user.LoginActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandInBackend;

/**
 * The way in by touch on a phone of 360 by 740 dp, from the launcher with the sample data: each tab, the
 * centre menu, a guest's login prompt and the sign-in screen. On each, every control that the code listens
 * on has a size, lies on the screen (or in a part that scrolls) and is the view that a touch on it reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends BackendTestCase {

    @Test
    public void everyControlOnTheWayInTakesATouch() throws Exception {
        backend.close();
        backend = new StandInBackend(new File("src/test/resources/sample"));
        backend.install();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        View window = main.getWindow().getDecorView();
        ViewGroup tabs = main.findViewById(R.id.alphaIndicator);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            touch(window, tabs.getChildAt(i));
            assertEquals(i, ((ViewPager) main.findViewById(R.id.main_view_pager)).getCurrentItem());
            checkControls(window, window);
        }
        View centre = main.findViewById(R.id.main_alphaTab_center);
        touch(window, centre);
        checkControls(window, main.findViewById(R.id.bein_main_bottom_menu));
        touch(window, centre);
        assertEquals(View.GONE, main.findViewById(R.id.bein_main_bottom_menu).getVisibility());

        touch(window, main.findViewById(R.id.bein_my_rel_message));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        checkControls(prompt.getWindow().getDecorView(), prompt.getWindow().getDecorView());
        prompt.dismiss();

        touch(window, main.findViewById(R.id.tv_login));
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started != null && !LoginActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(main).getNextStartedActivity();
        }
        Activity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        idle();
        checkControls(login.getWindow().getDecorView(), login.getWindow().getDecorView());
    }

    /** A tap at the view's centre, dispatched through the window as the screen hands it on. */
    private void touch(View window, View view) throws InterruptedException {
        Rect at = place(view);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at.exactCenterX(), at.exactCenterY(), 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    private static void checkControls(View window, View v) {
        if (v.getVisibility() != View.VISIBLE || scrolledAway(v)) {
            return;
        }
        if (v.hasOnClickListeners()) {
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
            Rect at = place(v);
            Rect sight = sight(window, v);
            assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(name + " is off the screen at " + at, inScroller(v) || sight.contains(at));
            if (sight.contains(at.centerX(), at.centerY())) {
                View reached = reached(window, at.centerX(), at.centerY());
                assertTrue(name + " is covered by " + reached, reached == v || isInside(reached, v));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                checkControls(window, g.getChildAt(i));
            }
        }
    }

    private static Rect place(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static boolean isScroller(Object v) {
        return v instanceof ScrollView || v instanceof AbsListView || v instanceof ViewPager
                || v instanceof android.support.v7.widget.RecyclerView;
    }

    /** The part of the window in which the view can be seen: the window, cut by each scrolling parent. */
    private static Rect sight(View window, View v) {
        Rect sight = new Rect(0, 0, window.getWidth(), window.getHeight());
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (isScroller(p) && !sight.intersect(place((View) p))) {
                sight.setEmpty();
            }
        }
        return sight;
    }

    private static boolean inScroller(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (isScroller(p)) {
                return true;
            }
        }
        return false;
    }

    /** A view that a scrolling parent holds out of its sight (a pager's other pages, rows scrolled off). */
    private static boolean scrolledAway(View v) {
        Object p = v.getParent();
        return isScroller(p) && !Rect.intersects(place(v), place((View) p));
    }

    private static boolean isInside(View v, View parent) {
        for (Object p = v == null ? null : v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }

    /** The view that a touch at (x, y) reaches: the topmost shown view there that takes clicks. */
    private static View reached(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || !place(v).contains(x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View reached = reached(g.getChildAt(i), x, y);
                if (reached != null) {
                    return reached;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }
}
