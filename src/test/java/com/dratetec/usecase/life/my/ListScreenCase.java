package com.dratetec.usecase.life.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Screens of lists: a finger's tap on a row, and a choice in the latest action sheet. */
public abstract class ListScreenCase extends MyTabCase {

    /** The first list under root that is shown. */
    protected static ListView list(View root) {
        if (root instanceof ListView && root.isShown()) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup && root.isShown()) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the pager page that the user sees. */
    protected static View shownPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isRemoving() && f.getUserVisibleHint() && f.getView() != null
                    && f.getView().getParent() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Shows page index of the screen's pager (R.id.view_pager), as a tap on its tab does. */
    protected void page(FragmentActivity activity, int index) throws InterruptedException {
        pager(activity, com.dratetec.bein.R.id.view_pager).setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idle();
    }

    /** The list of the pager page that the user sees. */
    protected static ListView shownList(FragmentActivity activity) {
        return list(shownPage(activity));
    }

    /**
     * The list of the shown page once its rows are in: some pages send through a queue of their own
     * (BaseFragment.addRequest), which idle() does not wait for.
     */
    protected ListView filledList(FragmentActivity activity) throws InterruptedException {
        waitFor(() -> shownList(activity).getAdapter() != null);
        return shownList(activity);
    }

    /** The row view of the item at position (headers count), the list laid out tall enough for all its rows. */
    protected static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A finger's tap in the middle of the row at position: what the list does with a touch. */
    protected void tapRow(ListView list, int position) throws InterruptedException {
        View row = row(list, position);
        if (row == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getCount() + " in " + list.getParent().getParent());
        }
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
    }

    /** A finger's pull on the list past its end: the next page. */
    protected void pullUp(ListView list) throws InterruptedException {
        row(list, 0);
        pull((View) list.getParent(), true);
    }

    /** A finger's pull on the list past its top: the first page again. */
    protected void pullDown(ListView list) throws InterruptedException {
        row(list, 0);
        pull((View) list.getParent(), false);
    }

    /** Picks the item with this text in the latest action sheet. */
    protected void choose(String item) throws InterruptedException {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView items = list(sheet.getWindow().getDecorView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }
}
