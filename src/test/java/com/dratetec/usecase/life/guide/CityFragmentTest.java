/*
 * Drives the guide tab inside MainActivity under Robolectric and checks both the requests it makes
 * and the views it shows, using answers registered with serve and requests read back with sent.
 * serveGuide registers three answers: the category list, the blocks and the map businesses. start
 * builds the activity and lets those chained requests settle, and cityFragment finds the tab for
 * direct calls. next reads the shadow's queue of started intents. drain empties that queue, so
 * after a click the next intent is the one that click started. The @After hook clears the city
 * that UserUtils keeps statically, so a city chosen in one test does not carry into the next.
 */
package com.dratetec.usecase.life.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.BusinessListActivity;
import com.dratetec.usecase.life.guide.ui.activity.CitySelect2Activity;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.guide.ui.fragment.CityFragment;
import com.dratetec.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Guide tab: businesses of a category on the map and in blocks, and the city choice. */
public class CityFragmentTest extends BackendTestCase {

    /**
     * The category answer holds one category, fid 11, which the block request then sends as its
     * fid. The block answer holds one top row (bid 301) and one hot row (bid 302). The map answer
     * holds those same two businesses, which become the two markers.
     */
    private void serveGuide() throws Exception {
        serve("rest/app/business/bzOneLevelCategory", "{\"result\":true,\"data\":[{\"title\":\"美食\",\"fid\":\"11\",\"subCount\":\"2\"}]}");
        serve("rest/app/business/bizCateHome_new", "{\"result\":true,\"data\":{\"typeList\":[],\"businessList\":["
                + "{\"fid\":\"11\",\"title\":\"本地美食\",\"subtitle\":\"好味道\",\"iconurl\":\"\","
                + "\"topList\":[{\"bid\":\"301\",\"bname\":\"牛肉面馆\",\"title\":\"一碗清汤面\",\"level\":\"1\"}],"
                + "\"hotList\":[{\"bid\":\"302\",\"bname\":\"黄河茶馆\",\"level\":\"2\",\"typename\":\"茶饮\"}]}]}}");
        serve("rest/app/business/everlushList", "{\"result\":true,\"data\":["
                + "{\"bid\":\"301\",\"name\":\"牛肉面馆\",\"longitude\":\"103.8205\",\"latitude\":\"36.0594\",\"type\":\"1\",\"level\":\"1\",\"tagname\":\"面食\"},"
                + "{\"bid\":\"302\",\"name\":\"黄河茶馆\",\"longitude\":\"103.8200\",\"latitude\":\"36.0590\",\"type\":\"2\",\"level\":\"2\",\"tagname\":\"茶饮\"}]}");
    }

    /**
     * The block request is sent only once the category answer arrives, so the second idle lets
     * that follow-up request and its answer run as well.
     */
    private MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        idle();
        return activity;
    }

    /**
     * Searches only the activity's top-level fragments and throws AssertionError instead of
     * returning null, so a missing tab fails right at the lookup.
     */
    private static CityFragment cityFragment(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CityFragment) {
                return (CityFragment) f;
            }
        }
        throw new AssertionError("no CityFragment");
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls walk the queue and
     * give null once it is empty.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Forgets what the start itself opened (the permission request). */
    private static void drain(Activity activity) {
        // Each call consumes one intent, so the loop needs no body and stops at the first null.
        while (next(activity) != null) {
            // nothing
        }
    }

    @After
    public void resetCity() {
        // The second test stores city "1" here; clearing it keeps later tests from starting on
        // that city.
        UserUtils.setCityloc(null);
    }

    @Test
    public void showsTheCategorysBusinessesInBlocksAndOnTheMap() throws Exception {
        // Answers must be registered before start, because building the activity fires the
        // category and map requests at once.
        serveGuide();
        MainActivity activity = start();
        // The first map request asks for type "1", and the block request carries fid 11 taken from
        // the category answer.
        assertEquals("1", sent("/rest/app/business/everlushList").get(0).params.get("type"));
        assertEquals("11", sent("/rest/app/business/bizCateHome_new").get(0).params.get("fid"));

        // a block of CenterFragment's list: its header opens the category's full list
        ListView list = activity.findViewById(R.id.listview);
        // Position getHeaderViewsCount() is the first block after the headers; laying it out makes
        // its inner list bind its rows so their texts can be read.
        View block = Screens.laidOut(list.getAdapter().getView(list.getHeaderViewsCount(), null, list));
        assertTrue(texts(block).containsAll(java.util.Arrays.asList("本地美食", "好味道", "牛肉面馆", "一碗清汤面")));
        // Without this, next would return the permission request queued by start instead of the
        // header click's intent.
        drain(activity);
        block.findViewById(R.id.lin_sec).performClick();
        Intent intent = next(activity);
        assertEquals(BusinessListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("11", intent.getStringExtra("fid"));
        assertEquals("2", intent.getStringExtra("cateid"));
        // a top business row opens its page
        ListView top = block.findViewById(R.id.item_listView);
        // Row 0 of the block's top list is the topList entry, so its click carries bid 301.
        top.getAdapter().getView(0, null, top).performClick();
        assertEquals("301", next(activity).getStringExtra("bid"));

        // the map: a marker per business; a tap shows the cards, a card opens the business
        MapView map = activity.findViewById(R.id.bein_main_map);
        List<Marker> markers = map.getMap().getMapScreenMarkers();
        assertEquals(2, markers.size());
        // Resets the fast-click guard so the marker tap is not dropped for coming too soon after
        // the clicks above.
        Screens.forgetLastTap();
        cityFragment(activity).onMarkerClick(markers.get(1));
        RecyclerView cards = activity.findViewById(R.id.map_bottom_recycler_view);
        assertEquals(View.VISIBLE, cards.getVisibility());
        // RecyclerView binds view holders only after layout; without it
        // findViewHolderForAdapterPosition would find nothing.
        Screens.laidOut(cards);
        assertTrue(texts(cards).contains("黄河茶馆"));
        // The card at adapter position 1 is expected to open business 302, the hot-list business
        // of the served answer.
        RecyclerView.ViewHolder card = cards.findViewHolderForAdapterPosition(1);
        card.itemView.performClick();
        Intent business = next(activity);
        assertEquals(InfoBussiness1Activity.class.getName(), business.getComponent().getClassName());
        assertEquals("302", business.getStringExtra("bid"));

        // the map above the list enlarges it ("big"); "go list" brings the list back
        int maps = sent("/rest/app/business/everlushList").size();
        activity.findViewById(R.id.header_map_up).performClick();
        idle();
        View goList = activity.findViewById(R.id.bein_fragment_center_go_list);
        assertEquals(View.VISIBLE, goList.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(sent("/rest/app/business/everlushList").size() > maps);
        goList.performClick();
        idle();
        assertEquals(View.GONE, goList.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void aChosenCityIsKeptAndTheGuideReloadsForIt() throws Exception {
        serveGuide();
        MainActivity activity = start();
        // Empties the queue so the city click's intent is the next one read.
        drain(activity);
        activity.findViewById(R.id.bein_main_title_city_loc).performClick();
        Intent pick = next(activity);
        assertEquals(CitySelect2Activity.class.getName(), pick.getComponent().getClassName());

        serve("rest/dratetec/thread/city", "{\"result\":true,\"data\":["
                + "{\"cid\":\"1\",\"name\":\"兰州\",\"pinyin\":\"lanzhou\",\"status\":\"1\"},"
                + "{\"cid\":\"2\",\"name\":\"西宁\",\"pinyin\":\"xining\",\"status\":\"0\"}]}");
        // Built from the tab's own intent, so the city screen sees the extras the tab put there
        // and its result can be matched to that request.
        CitySelect2Activity select = Robolectric.buildActivity(CitySelect2Activity.class, pick).setup().get();
        RecyclerView grid = select.findViewById(R.id.recyclerView);
        // the city list goes through the screen's own queue (addRequest), which idle() does not watch
        long deadline = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 seconds until the adapter holds both cities; if the deadline passes,
        // the assertions below fail instead of the test hanging.
        do {
            idle();
        } while ((grid.getAdapter() == null || grid.getAdapter().getItemCount() < 2)
                && System.currentTimeMillis() < deadline);
        Screens.laidOut(grid);
        // The pinyin appears upper-cased, as LANZHOU in the check shows.
        assertTrue(texts(grid).containsAll(java.util.Arrays.asList("兰州", "LANZHOU", "西宁")));
        // Position 1 is the city with status "0": the tap only shows a toast and the screen stays
        // open.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("\u6b64\u57ce\u5e02\u6682\u65f6\u6ca1\u6709\u5f00\u653e\u5406", ShadowToast.getTextOfLatestToast());
        assertTrue(!select.isFinishing());
        // Position 0 has status "1", so the tap finishes the screen with RESULT_OK.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        // the tab gets the result as its caller asked for it, and asks again for the new city
        serve("rest/app/business/bzOneLevelCategory", "{\"result\":true,\"data\":[{\"title\":\"兰州美食\",\"fid\":\"21\",\"subCount\":\"2\"}]}");
        // The category answer is swapped for fid 21 first, so the reload can be told apart from
        // the first load. The result is delivered against the original pick intent, as
        // onActivityResult would receive it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        idle();
        assertEquals("1", UserUtils.getCityloc());
        // The chosen cid "1" is kept in two places: statically in UserUtils, and under "city" in
        // the userInfo.json preferences.
        assertEquals("1", activity.getSharedPreferences("userInfo.json", Context.MODE_PRIVATE).getString("city", null));
        List<standin.backend.StandInBackend.Request> asked = sent("/rest/app/business/bzOneLevelCategory");
        assertEquals("1", asked.get(asked.size() - 1).params.get("city"));
        // the blocks reload for the new city's category
        idle();
        // Exactly two block requests: the first load with fid 11, and the reload with fid 21 from
        // the new category answer.
        asked = sent("/rest/app/business/bizCateHome_new");
        assertEquals(2, asked.size());
        assertEquals("21", asked.get(1).params.get("fid"));
        assertEquals("1", asked.get(1).params.get("city"));
    }

    @Test
    public void aRefusedCityListTakesTheSpinnerDown() throws Exception {
        serve("rest/dratetec/thread/city", "{\"result\":false,\"message\":\"暂无城市\"}");
        Robolectric.buildActivity(CitySelect2Activity.class).setup();
        // waitFor polls until the server's refusal message appears as a toast; the test then
        // checks that the loading dialog has been dismissed.
        waitFor(() -> "暂无城市".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedCategoryRequestShowsTheRetryViewThatAsksAgain() throws Exception {
        // Nothing is served before start, so the category request fails and the retry view is
        // showing.
        MainActivity activity = start();
        View fail = cityFragment(activity).getView().findViewById(R.id.img_load_fail);
        assertEquals(View.VISIBLE, fail.getVisibility());
        serveGuide();
        // The answers are registered before the tap, so the second category request (the retry)
        // succeeds and the retry view hides.
        fail.performClick();
        idle();
        assertEquals(2, sent("/rest/app/business/bzOneLevelCategory").size());
        assertEquals(View.GONE, fail.getVisibility());
    }

    @Test
    public void aFailedBlocksRequestIsAskedAgainFromItsRetryView() throws Exception {
        serveGuide();
        // Re-registering the block path after serveGuide replaces its answer, so only the block
        // request is refused.
        serve("rest/app/business/bizCateHome_new", "{\"result\":false}");
        MainActivity activity = start();
        // The tab's first child fragment is the block page, and it holds its own retry view and
        // list.
        View page = cityFragment(activity).getChildFragmentManager().getFragments().get(0).getView();
        View fail = page.findViewById(R.id.img_load_fail);
        assertEquals(View.VISIBLE, fail.getVisibility());
        serveGuide();
        fail.performClick();
        idle();
        assertEquals(2, sent("/rest/app/business/bizCateHome_new").size());
        ListView list = page.findViewById(R.id.listview);
        // One category was served, so the adapter holds the headers, exactly one block and the
        // footers.
        assertEquals(list.getHeaderViewsCount() + 1 + list.getFooterViewsCount(), list.getAdapter().getCount());
    }

    @Test
    public void aCityWithNoCategoriesShowsTheRetryView() throws Exception {
        // A successful answer with an empty data array is treated like a failure and shows the
        // retry view.
        serve("rest/app/business/bzOneLevelCategory", "{\"result\":true,\"data\":[]}");
        MainActivity activity = start();
        assertEquals(View.VISIBLE, cityFragment(activity).getView().findViewById(R.id.img_load_fail).getVisibility());
    }

    @Test
    public void theMapsListButtonWorksAfterTheAppWasLeftAndStartedAgain() throws Exception {
        serveGuide();
        // The first activity is kept through its controller so it can be paused, stopped and
        // destroyed once its blocks have loaded.
        org.robolectric.android.controller.ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> {
            ListView blocks = left.get().findViewById(R.id.listview);
            return blocks != null && blocks.getAdapter() != null && blocks.getAdapter().getCount() > blocks.getHeaderViewsCount();
        });
        left.pause().stop().destroy();
        // The second start runs in the same process, so any statics left by the first activity are
        // still set when the go-list button is tapped.
        MainActivity activity = start();
        cityFragment(activity).getView().findViewById(R.id.bein_fragment_center_go_list).performClick();
        idle();
        assertEquals(View.VISIBLE, cityFragment(activity).getView().findViewById(R.id.view_pager).getVisibility());
    }
}
