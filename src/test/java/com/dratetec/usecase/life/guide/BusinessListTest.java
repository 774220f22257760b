/*
 * Opens the business list with the extras a category header passes, after serving the list path's
 * response, and checks the first request, opening a business, paging by pull-up, and the kind and
 * filter pop-ups. pullUp scrolls the inner list to its last row, lets a frame lay it out, then
 * draws a finger 500 pixels up from the bottom. popUp opens the activity and then one bar entry's
 * pop-up, and stores the activity in the field that the filter tests read afterwards. Every tap or
 * pull-up is followed by idle so the request and its reply finish before the asserts.
 */
package com.dratetec.usecase.life.guide;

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
import com.dratetec.usecase.life.guide.ui.activity.BusinessListActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

/** A category's full business list with its filters and pages. */
public class BusinessListTest extends BackendTestCase {

    /**
     * Requests are read back under this path with a leading "/".
     */
    private static final String LIST = "v2/rest/app/recommend/localFeaturesList";

    private BusinessListActivity open() throws Exception {
        // as CityAdapter's block header opens it
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), BusinessListActivity.class)
                .putExtra("fid", "11").putExtra("title", "本地美食").putExtra("cateid", "2");
        // setup takes the activity through create, start and resume; the idle after it lets the
        // first list request finish.
        BusinessListActivity activity = Robolectric.buildActivity(BusinessListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Set by popUp; the tests that call popUp read their views from this field.
     */
    private BusinessListActivity activity;

    /**
     * tid is the bid prefixed with "t", and title is 推荐 plus the name. For example, row("302",
     * "黄河茶馆") gets the title 推荐黄河茶馆, which the first test looks for.
     */
    private static String row(String bid, String name) {
        return "{\"bid\":\"" + bid + "\",\"tid\":\"t" + bid + "\",\"bizname\":\"" + name + "\",\"title\":\"推荐" + name
                + "\",\"grade\":\"1\",\"typename\":\"面食\"}";
    }

    /** The list scrolled to its end, then a finger drawn up it from its bottom. */
    private static void pullUp(View list) {
        // android.R.id.list is the ListView inside the pull-to-refresh view passed in.
        ListView rows = list.findViewById(android.R.id.list);
        // Selecting the last row puts the list at its end, which is where a pull-up asks for more.
        rows.setSelection(rows.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame lays the list out
        long t = SystemClock.uptimeMillis();
        // The finger starts one pixel above the bottom. Each move goes 50 pixels higher and 10 ms
        // later, so after ten moves it is 500 pixels up at t+100, and it lifts there at t+120.
        float x = 50, y = list.getHeight() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 50, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 500, 0));
    }

    @Test
    public void listsTheCategorysBusinessesAndOpensOne() throws Exception {
        serve(LIST, "{\"result\":true,\"data\":[" + row("301", "牛肉面馆") + "," + row("302", "黄河茶馆") + "]}");
        BusinessListActivity activity = open();
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("本地美食", "牛肉面馆", "推荐黄河茶馆")));
        Map<String, String> asked = sent("/" + LIST).get(0).params;
        // The first request asks for page 1 with 10 rows per page.
        assertEquals("1", asked.get("page"));
        assertEquals("10", asked.get("count"));

        ListView list = activity.findViewById(android.R.id.list);
        // Only the row whose texts include the second business is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("黄河茶馆")) {
                list.getChildAt(i).performClick();
            }
        }
        Intent business = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoBussiness1Activity.class.getName(), business.getComponent().getClassName());
        // The bid sent on is the one from the clicked row.
        assertEquals("302", business.getStringExtra("bid"));
    }

    @Test
    public void aPullUpAsksForTheNextPageAndAnEmptyOneEndsTheList() throws Exception {
        serve(LIST, "{\"result\":true,\"data\":[" + row("301", "牛肉面馆") + "]}");
        BusinessListActivity activity = open();
        // Served after opening, so only the pull-up's request receives this row.
        serve(LIST, "{\"result\":true,\"data\":[" + row("303", "拉面馆") + "]}");
        View pull = activity.findViewById(R.id.pull_to_refresh_list_view);
        pullUp(pull);
        idle();
        // The request at index 1 is the pull-up's, since opening asked for page 1.
        assertEquals("2", sent("/" + LIST).get(1).params.get("page"));
        // The new row is added after the first page's row rather than replacing it.
        assertTrue(texts(pull).containsAll(Arrays.asList("牛肉面馆", "拉面馆")));

        serve(LIST, "{\"result\":true,\"data\":[]}");
        pullUp(pull);
        idle();
        // The empty page is requested as page 3 and answered with the load-completed toast.
        assertEquals("3", sent("/" + LIST).get(2).params.get("page"));
        assertEquals(activity.getString(R.string.load_completed), ShadowToast.getTextOfLatestToast());
        // the empty page is asked for again next time
        pullUp(pull);
        idle();
        // The fourth request repeats page 3 instead of moving to page 4.
        assertEquals("3", sent("/" + LIST).get(3).params.get("page"));
    }

    /** Opens the list, then a tap on a bar entry asks for its tags (meal periods come first, on opening) and opens its pop-up. */
    private PopupWindow popUp(int entry, String kind, String tags) throws Exception {
        serve(LIST, "{\"result\":true,\"data\":[" + row("301", "牛肉面馆") + "]}");
        // The tag list answers both the request made on opening and the one made by the bar entry.
        serve("rest/app/business/bizTagList", "{\"result\":true,\"data\":[" + tags + "]}");
        activity = open();
        activity.findViewById(entry).performClick();
        idle();
        // The request at index 1 is the entry's own, and its kind param names the entry, for
        // example 商家种类 for the kind bar.
        assertEquals(kind, sent("/rest/app/business/bizTagList").get(1).params.get("kind"));
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop;
    }

    @Test
    public void aKindFromThePopUpFiltersTheListAndNoMatchShowsTheNotice() throws Exception {
        PopupWindow pop = popUp(R.id.bein_rel_kind, "商家种类",
                "{\"tagid\":\"7\",\"tagname\":\"火锅\"},{\"tagid\":\"8\",\"tagname\":\"面食\"}");
        // The container holds one view per served tag, in served order.
        ViewGroup tags = pop.getContentView().findViewById(R.id.container);
        assertTrue(texts(tags).containsAll(Arrays.asList("火锅", "面食")));

        serve(LIST, "{\"result\":true,\"data\":[]}");
        // The first child is the tag with tagid 7.
        tags.getChildAt(0).performClick();
        idle();
        assertTrue(!pop.isShowing());
        Map<String, String> asked = sent("/" + LIST).get(1).params;
        assertEquals("7", asked.get("kind"));
        // Picking a kind starts the list again from page 1.
        assertEquals("1", asked.get("page"));
        assertEquals("火锅", ((android.widget.TextView) activity.findViewById(R.id.tv1)).getText().toString());
        // An empty reply shows the no-data notice and hides the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_data_nothing).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pull_to_refresh_list_view).getVisibility());
    }

    @Test
    public void aKindPickedAfterPullUpsStartsItsPagesAgain() throws Exception {
        // The pop-up is dismissed so that the next step works on the list itself.
        popUp(R.id.bein_rel_kind, "商家种类", "{\"tagid\":\"7\",\"tagname\":\"火锅\"}").dismiss();
        View pull = activity.findViewById(R.id.pull_to_refresh_list_view);
        pullUp(pull);
        idle();
        activity.findViewById(R.id.bein_rel_kind).performClick();
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) pop.getContentView().findViewById(R.id.container)).getChildAt(0).performClick();
        idle();
        pullUp(pull);
        idle();
        // Requests run in this order: opening (page 1), pull-up (page 2), the kind pick (page 1
        // again) and this pull-up. This last one keeps kind 7 and asks for page 2.
        Map<String, String> asked = sent("/" + LIST).get(3).params;
        assertEquals("7", asked.get("kind"));
        assertEquals("2", asked.get("page"));
    }

    @Test
    public void theFilterPopUpOpensAndItsChoicesFilterTheList() throws Exception {
        PopupWindow pop = popUp(R.id.bein_rel_screen, "用餐人数", "{\"tagid\":\"5\",\"tagname\":\"2人\"}");
        // Ticking the reserve box sends reserve 1, and the fid 11 from the intent stays in the
        // filtered request.
        pop.getContentView().findViewById(R.id.pop_screen_isReserve).performClick();
        pop.getContentView().findViewById(R.id.pop_screen_ok).performClick();
        idle();
        assertTrue(!pop.isShowing());
        Map<String, String> asked = sent("/" + LIST).get(1).params;
        assertEquals("1", asked.get("reserve"));
        assertEquals("11", asked.get("fid"));
    }
}
