/*
 * Tests the experience list (NewPresentActivity): paging by pull-up, the empty state, a tap that
 * opens an experience, and the kind and area filters chosen from popups. Each test serves the
 * experience and tag answers, starts the activity, idles, and reads the request fields recorded by
 * sent. The drag helpers send a real touch sequence to the pull-to-refresh view: dragging up past
 * the end loads the next page, and dragging down from the start refreshes. CreateRouteActivityTest
 * reuses pullUp.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 创意发明 "more" on the discovery home: experience recommendations, filtered by kind and area. */
public class NewPresentActivityTest extends BackendTestCase {

    /**
     * Two experiences, t1 and t2, each with a title, an author nick, a bio and a shop name.
     */
    private static final String PAGE = "{\"result\":true,\"data\":["
            + "{\"tid\":\"t1\",\"title\":\"秘制火锅\",\"nick\":\"老王\",\"bio\":\"吃货\",\"bname\":\"王记\"},"
            + "{\"tid\":\"t2\",\"title\":\"手冲咖啡\",\"nick\":\"小李\",\"bio\":\"咖啡师\",\"bname\":\"李记\"}]}";

    /** Drags the list's content up by half a screen (a pull past its end), as a finger does. */
    public static void pullUp(PullToRefreshListView view) {
        // From y 600 to y 200: a 400 px upward drag in the 800 px high view.
        drag(view, 600, 200);
    }

    /** Drags the list's content from one height to another, as a finger does (down from its start: a refresh). */
    private static void drag(PullToRefreshListView view, int from, int to) {
        // A fixed 480 by 800 size, so the touch coordinates fall inside the view and the pull
        // distance is measured against a known height.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        // All events share the down time t and follow each other 50 ms apart.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        // An intermediate move a quarter of the way, so the view sees a drag in progress before
        // the final position; for pullUp it is 600 + (200 − 600) / 4 = 500.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, from + (to - from) / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, to, 0));
        // The release at the end position finishes the gesture, which starts the refresh or the
        // next-page load.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, to, 0));
    }

    private NewPresentActivity start() throws Exception {
        NewPresentActivity activity = Robolectric.buildActivity(NewPresentActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listsExperiencesAndOpensOne() throws Exception {
        serve("rest/app/recommend/experience", PAGE);
        NewPresentActivity activity = start();
        // With no filter, the first request sends page 1, count 10, and empty kind and area.
        Map<String, String> form = sent("/rest/app/recommend/experience").get(0).params;
        assertEquals("1", form.get("page"));
        assertEquals("10", form.get("count"));
        assertEquals("", form.get("kind"));
        assertEquals("", form.get("area"));

        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertTrue(texts(list).containsAll(java.util.Arrays.asList("秘制火锅", "老王", "吃货", "王记", "手冲咖啡", "小李")));

        // Position 2 opens t2, the second experience, so positions here count one row before the
        // first item.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoRecommendActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("t2", open.getStringExtra("tid"));
    }

    @Test
    public void pullingUpAsksForTheNextPageUntilOneComesBackEmpty() throws Exception {
        serve("rest/app/recommend/experience", PAGE);
        NewPresentActivity activity = start();
        PullToRefreshListView pull = activity.findViewById(R.id.pull_to_refresh_list_view);

        serve("rest/app/recommend/experience", "{\"result\":true,\"data\":[]}");
        pullUp(pull);
        idle();
        // An empty later page shows the all-loaded toast but keeps the list visible, unlike an
        // empty first page.
        assertEquals("2", sent("/rest/app/recommend/experience").get(1).params.get("page"));
        assertEquals("已经全部加载完毕", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, pull.getVisibility());

        pullUp(pull);
        idle();
        // The page number did not move after the empty page, so page 2 is asked for again.
        assertEquals("2", sent("/rest/app/recommend/experience").get(2).params.get("page"));
    }

    @Test
    public void anEmptyFirstPageShowsTheNoDataText() throws Exception {
        // An empty first page hides the list and shows the no-data view instead.
        serve("rest/app/recommend/experience", "{\"result\":true,\"data\":[]}");
        NewPresentActivity activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.pull_to_refresh_list_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_data_nothing).getVisibility());
    }

    @Test
    public void kindsAndAreasTappedBeforeEitherArrivesFillTheirOwnPopups() throws Exception {
        serve("rest/app/recommend/experience", PAGE);
        serve("rest/app/business/bizTagList", "{\"result\":true,\"data\":[{\"tagid\":\"k1\",\"tagname\":\"火锅\"}]}");
        NewPresentActivity activity = start();
        // Kind and region are tapped before idle, so neither tag answer has arrived yet; each
        // popup has to receive its own tags.
        activity.findViewById(R.id.bein_rel_kind).performClick();
        activity.findViewById(R.id.bein_rel_region).performClick();
        idle();
        activity.findViewById(R.id.bein_rel_kind).performClick(); // opens from the kinds already fetched
        idle();
        // Two tag requests, one for kind and one for region; the third tap reuses the fetched
        // kinds and sends none.
        assertEquals(2, sent("/rest/app/business/bizTagList").size());
    }

    @Test
    public void anAreaAndThenAKindFilterTheListAndARefreshKeepsThem() throws Exception {
        serve("rest/app/recommend/experience", PAGE);
        serve("rest/app/business/bizTagList", "{\"result\":true,\"data\":[{\"tagid\":\"r1\",\"tagname\":\"城关区\"}]}");
        NewPresentActivity activity = start();
        PullToRefreshListView pull = activity.findViewById(R.id.pull_to_refresh_list_view);

        activity.findViewById(R.id.bein_rel_region).performClick();
        idle();
        // Area tags are requested with kind "商家区域".
        assertEquals("商家区域", sent("/rest/app/business/bizTagList").get(0).params.get("kind"));
        // The popup is reached through the application's latest popup window.
        ListView areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_area);
        areas.measure(0, 0);
        areas.layout(0, 0, 480, 800);
        // Picking area r1 reloads the list with area r1 and no kind field at all (null, not an
        // empty string).
        areas.performItemClick(areas.getChildAt(0), 0, 0);
        idle();
        Map<String, String> byArea = sent("/rest/app/recommend/experience").get(1).params;
        assertEquals("r1", byArea.get("area"));
        assertEquals(null, byArea.get("kind"));
        // A drag down from 200 to 600 is a pull to refresh, and the refresh keeps the chosen area.
        drag(pull, 200, 600);
        idle();
        assertEquals("r1", sent("/rest/app/recommend/experience").get(2).params.get("area"));

        serve("rest/app/business/bizTagList", "{\"result\":true,\"data\":[{\"tagid\":\"k1\",\"tagname\":\"火锅\"},{\"tagid\":\"k2\",\"tagname\":\"咖啡\"}]}");
        activity.findViewById(R.id.bein_rel_kind).performClick();
        idle();
        // Kind tags are requested with kind "商家种类".
        assertEquals("商家种类", sent("/rest/app/business/bizTagList").get(1).params.get("kind"));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup tags = pop.getContentView().findViewById(R.id.container);
        // Child 1 of the tag container is 咖啡, id k2.
        tags.getChildAt(1).performClick();
        idle();
        assertEquals("咖啡", ((android.widget.TextView) activity.findViewById(R.id.tv1)).getText().toString());
        // The fourth experience request keeps area r1 and adds kind k2.
        Map<String, String> both = sent("/rest/app/recommend/experience").get(3).params;
        assertEquals("r1", both.get("area"));
        assertEquals("k2", both.get("kind"));
        drag(pull, 200, 600);
        idle();
        // A refresh keeps both filters.
        assertEquals("k2", sent("/rest/app/recommend/experience").get(4).params.get("kind"));
        assertEquals("r1", sent("/rest/app/recommend/experience").get(4).params.get("area"));
    }
}
