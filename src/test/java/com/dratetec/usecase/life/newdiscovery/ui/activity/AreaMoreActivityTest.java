/*
 * Exercises the featured-areas list (AreaMoreActivity), one area's shops (AreaGoActivity) and the
 * shop map list (BusinessDistrictMapActivity) against answers served per path. Each test serves
 * its answers, builds the activity in Robolectric, idles until the requests finish, then lays out
 * the lists so their rows exist. It checks the texts shown, the request fields recorded by sent
 * and the intents started. One test chains screens by handing the intent that AreaGoActivity
 * started straight to BusinessDistrictMapActivity.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.newdiscovery.navigation.NavigationActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 特色区域 "more" on the discovery home: all featured areas, then one area's shops (商圈GO). */
public class AreaMoreActivityTest extends BackendTestCase {

    /**
     * Width exactly 480 and a 4000 px layout height, so each RecyclerView or ListView, including
     * the nested tile grid, creates rows for all its items.
     */
    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        v.layout(0, 0, 480, 4000);
    }

    @Test
    public void listsTheAreasAndOpensOne() throws Exception {
        // One area, a1, with six shops; only the first four (面馆, 茶社, 书店, 花店) appear as shop tiles.
        serve("rest/app/area/area", "{\"result\":true,\"data\":[{\"tagid\":\"a1\",\"tagname\":\"老街商圈\",\"content\":\"百年老街\","
                + "\"businessMag\":[{\"bid\":\"s1\",\"bname\":\"面馆\"},{\"bid\":\"s2\",\"bname\":\"茶社\"},{\"bid\":\"s3\",\"bname\":\"书店\"},"
                + "{\"bid\":\"s4\",\"bname\":\"花店\"},{\"bid\":\"s5\",\"bname\":\"酒吧\"},{\"bid\":\"s6\",\"bname\":\"琴行\"}]}]}");
        AreaMoreActivity activity = Robolectric.buildActivity(AreaMoreActivity.class).setup().get();
        idle();
        RecyclerView areas = activity.findViewById(R.id.newdiscovery_area_more_recycler);
        layOut(areas);
        List<String> shown = texts(areas);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("老街商圈", "百年老街", "面馆", "茶社", "书店", "花店")));
        // The fifth and sixth shop names appear nowhere in the area's views.
        assertTrue(!shown.contains("酒吧") && !shown.contains("琴行"));

        // The tile grid is a RecyclerView nested inside the area row, so it is laid out on its
        // own.
        RecyclerView tiles = areas.findViewById(R.id.recycler_areaMore_rev);
        layOut(tiles);
        // Tile 1 is the second shop, s2.
        tiles.getChildAt(1).findViewById(R.id.gridView_item_area_img).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoBussiness1Activity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s2", shop.getStringExtra("bid"));

        // Tile 4, the one after the four shop tiles, opens the whole area in AreaGoActivity rather
        // than a shop.
        tiles.getChildAt(4).findViewById(R.id.gridView_item_area_img).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(AreaGoActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("a1", more.getStringExtra("tagId"));
        assertEquals("老街商圈", more.getStringExtra("title"));

        // The banner opens the area with the same tagId and title extras as the tile after the
        // shops.
        areas.findViewById(R.id.img_areaMore_banner).performClick();
        Intent area = shadowOf(activity).getNextStartedActivity();
        assertEquals("a1", area.getStringExtra("tagId"));
        assertEquals("老街商圈", area.getStringExtra("title"));
    }

    @Test
    public void aFailedLoadShowsTheRetryView() throws Exception {
        // No answer is served for the area path in this test, so the load fails, shows the toast
        // and reveals the retry image.
        AreaMoreActivity activity = Robolectric.buildActivity(AreaMoreActivity.class).setup().get();
        idle();
        assertEquals("请求数据失败", ShadowToast.getTextOfLatestToast());
        View fail = activity.findViewById(R.id.img_load_fail);
        assertEquals(View.VISIBLE, fail.getVisibility());

        // The answer is served before the retry tap, because the tap sends the request again.
        serve("rest/app/area/area", "{\"result\":true,\"data\":[{\"tagid\":\"a1\",\"tagname\":\"老街商圈\",\"businessMag\":[]}]}");
        fail.performClick();
        idle();
        // After a successful retry the retry image is hidden and the list is filled.
        assertEquals(View.GONE, fail.getVisibility());
        RecyclerView areas = activity.findViewById(R.id.newdiscovery_area_more_recycler);
        layOut(areas);
        assertTrue(texts(areas).contains("老街商圈"));
    }

    @Test
    public void anAreaShowsItsShopsAndTheirWayThere() throws Exception {
        // An area with two shops, each with its coordinates and a level.
        serve("rest/app/area/tradingArea", "{\"result\":true,\"data\":{\"tagid\":\"a1\",\"tagname\":\"老街商圈\",\"content\":\"百年老街\","
                + "\"tradingAreaModelList\":[{\"bid\":\"s1\",\"bname\":\"面馆\",\"uid\":\"u1\",\"level\":\"2\",\"latitude\":\"36.05\",\"longitude\":\"103.82\"},"
                + "{\"bid\":\"s2\",\"bname\":\"茶社\",\"uid\":\"u2\",\"level\":\"1\",\"latitude\":\"36.06\",\"longitude\":\"103.83\"}]}}");
        // The caller passes tagId with a capital I; the request sends it as tagid.
        Intent caller = new Intent().putExtra("tagId", "a1").putExtra("title", "老街商圈");
        AreaGoActivity activity = Robolectric.buildActivity(AreaGoActivity.class, caller).setup().get();
        idle();
        assertEquals("a1", sent("/rest/app/area/tradingArea").get(0).params.get("tagid"));
        ListView shops = activity.findViewById(R.id.area_go_listview);
        layOut(shops);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("老街商圈", "百年老街", "面馆", "茶社")));
        // Shop rows here answer a plain click on the row view; row 1 is s2.
        shops.getChildAt(1).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoBussiness1Activity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s2", shop.getStringExtra("bid"));

        // This block opens the map with tagid a1 and finishes AreaGoActivity.
        activity.findViewById(R.id.area_go_busines_ll).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals("a1", map.getStringExtra("tagid"));
        assertTrue(activity.isFinishing());

        // The map activity is built from the intent AreaGoActivity started, so the hand-over
        // between the two screens is tested.
        BusinessDistrictMapActivity district = Robolectric.buildActivity(BusinessDistrictMapActivity.class, map).setup().get();
        idle();
        ListView list = district.findViewById(R.id.business_district_list);
        layOut(list);
        // Row 0 is 面馆; it starts navigation with its name and latitude as strings.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent way = shadowOf(district).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), way.getComponent().getClassName());
        assertEquals("面馆", way.getStringExtra("name"));
        assertEquals("36.05", way.getStringExtra("latitude"));
    }

    @Test
    public void leavingAnAreaBeforeItArrivesDropsItsRequest() throws Exception {
        serve("rest/app/area/tradingArea", "{\"result\":true,\"data\":{\"tagid\":\"a1\",\"tagname\":\"老街商圈\",\"tradingAreaModelList\":[]}}");
        // The stopped queue keeps the area request pending through the whole lifecycle; after the
        // restart it must not be sent.
        FWApplication.getHttpQueues().stop(); // a slow network: the area would come after the user went back
        Robolectric.buildActivity(AreaGoActivity.class, new Intent().putExtra("tagId", "a1")).setup().pause().stop().destroy();
        FWApplication.getHttpQueues().start();
        idle();
        assertTrue(sent("/rest/app/area/tradingArea").isEmpty());
    }

    @Test
    public void anAreaThatFailsToLoadSaysSo() throws Exception {
        // An area answer with result false brings the reload toast.
        serve("rest/app/area/tradingArea", "{\"result\":false}");
        Robolectric.buildActivity(AreaGoActivity.class, new Intent().putExtra("tagId", "a1")).setup();
        idle();
        assertEquals("加载失败！请点击重新加载", ShadowToast.getTextOfLatestToast());
    }
}
