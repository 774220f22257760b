/*
 * Opens MainActivity, switches to its second tab and checks the discovery home built from the
 * canned HOME answer. The tests cover what the home shows, which activity each banner, row and
 * link starts and with which extras, the city picker's result, the login prompt for guests and the
 * retry after a failed load. openTab drains the intents the start itself queued, so next then
 * returns only what a tap started, one intent per call. tapRow lays a RecyclerView out so its rows
 * exist as children before one is clicked. logOut resets the static login fields and the picked
 * city after every test.
 */
package com.dratetec.usecase.life.newdiscovery.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.dratetec.usecase.life.newdiscovery.ui.activity.AreaGoActivity;
import com.dratetec.usecase.life.newdiscovery.ui.activity.AreaLinesActivity;
import com.dratetec.usecase.life.newdiscovery.ui.activity.AreaMoreActivity;
import com.dratetec.usecase.life.newdiscovery.ui.activity.NewPresentActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The 发现 tab (MainActivity's page 1): the discovery home and where its rows lead. */
public class NewDiscoveryFragmnetTest extends BackendTestCase {

    /**
     * The answer holds two banners, one experience, one area with two shops and one route by u1.
     * The tests expect b2 from the second banner, a1 and its tag name from the area row, s2 from
     * the second shop image, l1 from the route row and u1 from the route's author image.
     */
    static final String HOME = "{\"result\":true,\"data\":{"
            + "\"bannerList\":[{\"tid\":\"b1\",\"coverurl\":\"http://img.example/b1.png\"},{\"tid\":\"b2\",\"coverurl\":\"http://img.example/b2.png\"}],"
            + "\"experienceList\":[{\"tid\":\"e1\",\"nick\":\"小明\",\"bio\":\"手工皮具\"}],"
            + "\"areaList\":[{\"tagid\":\"a1\",\"tagname\":\"老街商圈\",\"businessMag\":[{\"bid\":\"s1\",\"bname\":\"面馆\"},{\"bid\":\"s2\",\"bname\":\"茶社\"}]}],"
            + "\"lineList\":[{\"lineid\":\"l1\",\"title\":\"一日游\",\"sum\":\"3\",\"nick\":\"阿花\",\"uid\":\"u1\"}]}}";

    /**
     * Also resets the city, which keepsTheCityPickedInItsTitle sets to 2 and stores.
     */
    @After
    public void logOut() {
        BeinLocalUserDataModel.accessToken = null;
        BeinLocalUserDataModel.userName = null;
        com.dratetec.utils.UserUtils.setCityloc(null);
    }

    /**
     * Child 1 of the indicator is the discovery tab. The loop pops every intent queued so far, so
     * a later next sees only what the test's own taps started. The fragment is looked up among
     * those the support manager holds; if none is a NewDiscoveryFragmnet, the test fails.
     */
    private View openTab(MainActivity activity) throws Exception {
        ((ViewGroup) activity.findViewById(R.id.alphaIndicator)).getChildAt(1).performClick();
        idle();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewDiscoveryFragmnet) {
                return f.getView();
            }
        }
        throw new AssertionError("no discovery tab");
    }

    private MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * A RecyclerView makes its row views only when it is laid out. So it is measured with
     * unspecified 0 specs and laid out on a 1000 by 1000 area before the given child row is
     * clicked.
     */
    private static void tapRow(View root, int list, int row) {
        RecyclerView recycler = root.findViewById(list);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 1000);
        recycler.getChildAt(row).performClick();
    }

    /**
     * Pops the next started intent; each call uses one up, and null means nothing was started.
     */
    private Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheHomeAndOpensWhatItsRowsName() throws Exception {
        serve("rest/app/area/find", HOME);
        MainActivity activity = start();
        View root = openTab(activity);
        // Opening the tab asks the home endpoint exactly once.
        assertEquals(1, sent("/rest/app/area/find").size());
        List<String> shown = texts(root);
        for (String s : new String[] {"小明", "手工皮具", "老街商圈", "面馆", "茶社", "一日游", "3", "阿花"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }

        // The banner's first child is its pager; tapping the pager's child 1 is expected to open
        // InfoRecommendActivity with the second banner's tid, b2.
        ViewGroup pager = (ViewGroup) ((ViewGroup) root.findViewById(R.id.newdaiscovery_banner)).getChildAt(0);
        pager.getChildAt(1).performClick();
        Intent banner = next(activity);
        assertEquals(InfoRecommendActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("b2", banner.getStringExtra("tid"));

        // The experience row hands on its tid; only the extra is checked here, not the target
        // class.
        tapRow(root, R.id.newdiscovery_inventor_pager, 0);
        assertEquals("e1", next(activity).getStringExtra("tid"));

        tapRow(root, R.id.newdiscovery_areaMore_pager, 0);
        Intent area = next(activity);
        assertEquals(AreaGoActivity.class.getName(), area.getComponent().getClassName());
        assertEquals("a1", area.getStringExtra("tagId"));
        assertEquals("老街商圈", area.getStringExtra("title"));

        // img_small_two is the area row's second shop image, so it opens the second shop, s2, in
        // the business page.
        root.findViewById(R.id.newdiscovery_areaMore_pager).findViewById(R.id.img_small_two).performClick();
        Intent shop = next(activity);
        assertEquals(InfoBussiness1Activity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s2", shop.getStringExtra("bid"));

        // The route row's image opens the author's person page with uid u1.
        root.findViewById(R.id.newdiscovery_lines_recycler).findViewById(R.id.bein_item_business_url).performClick();
        Intent author = next(activity);
        assertEquals(PersonPageActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("u1", author.getStringExtra("uid"));

        // A token is set before the route row is tapped because a guest gets a login prompt
        // instead of the route page, as aRouteAsksAGuestToLogInFirst shows.
        BeinLocalUserDataModel.accessToken = "tok";
        tapRow(root, R.id.newdiscovery_lines_recycler, 0);
        Intent line = next(activity);
        assertEquals(AreaLinesActivity.class.getName(), line.getComponent().getClassName());
        assertEquals("l1", line.getStringExtra("lineid"));

        // The two more links open their list pages.
        root.findViewById(R.id.newdiscovery_presentMore_ll).performClick();
        assertEquals(NewPresentActivity.class.getName(), next(activity).getComponent().getClassName());
        root.findViewById(R.id.newdiscovery_areaMore_ll).performClick();
        assertEquals(AreaMoreActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void keepsTheCityPickedInItsTitle() throws Exception {
        serve("rest/app/area/find", HOME);
        MainActivity activity = start();
        View root = openTab(activity);
        root.findViewById(R.id.bein_main_title_city_loc).performClick();
        Intent pick = next(activity);
        assertEquals(com.dratetec.usecase.life.guide.ui.activity.CitySelect2Activity.class.getName(), pick.getComponent().getClassName());
        // Answers the city picker as if it returned RESULT_OK with city 2. The test then expects
        // that value both in UserUtils and in the userInfo.json preferences under the key city.
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("city", "2"));
        assertEquals("2", com.dratetec.utils.UserUtils.getCityloc());
        assertEquals("2", activity.getSharedPreferences("userInfo.json", Context.MODE_PRIVATE).getString("city", null));
    }

    @Test
    public void aRouteAsksAGuestToLogInFirst() throws Exception {
        // Clears the login fields before the start, so the test does not depend on what an earlier
        // test left.
        logOut();
        serve("rest/app/area/find", HOME);
        MainActivity activity = start();
        View root = openTab(activity);
        tapRow(root, R.id.newdiscovery_lines_recycler, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先登录！", shadowOf(dialog).getMessage().toString());
        // While the prompt is up, no activity has been started.
        assertEquals(null, next(activity));
        // The positive button leads to LoginActivity; idle lets any posted work run first.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsTheRetryViewWhichLoadsAgain() throws Exception {
        // A result of false makes the tab show its load-failure image.
        serve("rest/app/area/find", "{\"result\":false}");
        MainActivity activity = start();
        View root = openTab(activity);
        View fail = root.findViewById(R.id.img_load_fail);
        assertEquals(View.VISIBLE, fail.getVisibility());

        // The retry image loads again, now with the full home answer served. The test expects the
        // image to hide, the endpoint to have been asked twice, the content to appear and the
        // latest dialog to be no longer showing.
        serve("rest/app/area/find", HOME);
        fail.performClick();
        idle();
        assertEquals(View.GONE, fail.getVisibility());
        assertEquals(2, sent("/rest/app/area/find").size());
        assertTrue(texts(root).contains("老街商圈"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
