/*
 * Drives the welfare screen that is reached from the tribe tab. openWelfare serves the tribe home
 * and both packet lists before opening the screen, so each pager page fills from those responses.
 * pageOf and firstRow find a page by the adapter behind its list rather than by child index. grab
 * taps a row's packet button, then the popup's open button, and returns the texts of the popup
 * that follows. Each grab's response is served before grab is called, because the grab request
 * runs during the idle inside it.
 */
package com.dratetec.usecase.life.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.adapter.NectarListAdapter;
import com.dratetec.usecase.life.discovery.adapter.RedbagListAdapter;
import com.dratetec.usecase.life.discovery.ui.activity.WelfareActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The 福利中心, grabbing a shop's red packet or nectar. */
public class WelfareTest extends TribeCase {

    /**
     * The red-packet row carries bagid 901 and a bname, and the nectar row carries nid 77 and a
     * username. The grab test later finds these echoed in the request params and in the result
     * text.
     */
    private WelfareActivity openWelfare() throws Exception {
        serve("app2/rest/portal/newthread/tribe", TribeHomeTest.TRIBE);
        serve("appco2/rest/appco/newredbag/list", "{\"result\":true,\"data\":[{\"uid\":\"51\",\"nick\":\"马子禄\",\"bio\":\"牛肉面\",\"rob\":\"0\",\"bname\":\"马子禄牛肉面\",\"bagid\":\"901\",\"iconurl\":\"\"}]}");
        serve("v2/rest/api/newredbag/list", "{\"result\":true,\"data\":[{\"uid\":\"52\",\"nick\":\"花蜜店\",\"bio\":\"甜\",\"rob\":\"0\",\"username\":\"甜品屋\",\"nid\":\"77\",\"iconurl\":\"\"}]}");
        MainActivity main = openTribeTab();
        return tap(main, onTribe(main, R.id.lin_today_live), WelfareActivity.class);
    }

    /** The pager's page whose list the given adapter fills. */
    private static PullToRefreshListView pageOf(ViewPager pager, Class<?> adapter) {
        // Only the children the pager has created are searched, and the search throws only after
        // none of them match.
        for (int i = 0; i < pager.getChildCount(); i++) {
            PullToRefreshListView page = pager.getChildAt(i).findViewById(R.id.bein_live_today_list_view);
            ListView list = page.getRefreshableView();
            // A list with header views wraps its adapter in HeaderViewListAdapter, so the wrapped
            // adapter is unwrapped first; otherwise no page with headers would ever match.
            android.widget.Adapter a = list.getAdapter() instanceof android.widget.HeaderViewListAdapter
                    ? ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
            if (adapter.isInstance(a)) {
                return page;
            }
        }
        throw new AssertionError("no page shows " + adapter.getSimpleName());
    }

    /** The first row of the pager's page whose list the given adapter fills. */
    private static View firstRow(ViewPager pager, Class<?> adapter) {
        ListView list = pageOf(pager, adapter).getRefreshableView();
        // Position getHeaderViewsCount() is the first data row (with one header, position 1).
        // getView with a null convertView builds the row fresh instead of reading a laid-out
        // child.
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    /** Opens the row's packet and then taps open in the popup; returns the result popup's texts. */
    private java.util.List<String> grab(View row) throws Exception {
        row.findViewById(R.id.bein_square_home_ver_get).performClick();
        // The latest popup right after the click is the one asking whether to open the packet.
        PopupWindow ask = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ask.getContentView().findViewById(R.id.pop_window_red_bag_open).performClick();
        // Idling lets the grab request and its reply finish, so the second getLatestPopupWindow
        // reads the result popup rather than the ask popup.
        idle();
        return texts(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    @Test
    public void grabsARedPacketAndThenNectar() throws Exception {
        logIn();
        WelfareActivity welfare = openWelfare();
        ViewPager pager = welfare.findViewById(R.id.main_view_pager);
        // The red-packet list is requested with type 1; the nectar list is later requested with
        // type 2.
        assertEquals("1", sent("/appco2/rest/appco/newredbag/list").get(0).params.get("type"));
        View row = firstRow(pager, RedbagListAdapter.class);
        assertShows(row, "马子禄", "牛肉面", "领红包");
        // This is served before grab, because the rob request is sent inside grab.
        serve("api/rest/newredbag/robRedbag", "{\"result\":true,\"data\":\"8.8\"}");
        java.util.List<String> shown = grab(row);
        // The bagid matches the served row's 901, so the tapped row's own id reaches the request.
        assertEquals("901", sent("/api/rest/newredbag/robRedbag").get(0).params.get("bagid"));
        // containsAll over the collected texts lets the amount, the unit and the message sit in
        // separate views; the message is built from the row's bname.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("8.8", "元", "该红包可在马子禄牛肉面消费使用")));

        // the 抢花蜜 tab
        findText(welfare.findViewById(R.id.bein_magic_indicator), "抢花蜜").performClick();
        // Idling lets the tab switch finish loading the nectar list before its page is looked up.
        idle();
        assertEquals("2", sent("/v2/rest/api/newredbag/list").get(0).params.get("type"));
        serve("app2/rest/app/newredbag/robNectar", "{\"result\":true,\"data\":\"3\"}");
        // The nectar page is found again by its adapter, whatever its position in the pager.
        shown = grab(firstRow(pager, NectarListAdapter.class));
        // The nid 77 comes from the served nectar row, and the result message uses that row's
        // username.
        assertEquals("77", sent("/app2/rest/app/newredbag/robNectar").get(0).params.get("nid"));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("3", "罐", "该花蜜可在甜品屋消费使用")));
    }

    @Test
    public void aPullUpAsksForTheNextPageAndAnEmptyOneAsksForItAgain() throws Exception {
        logIn();
        WelfareActivity welfare = openWelfare();
        ViewPager pager = welfare.findViewById(R.id.main_view_pager);
        PullToRefreshListView pull = pageOf(pager, RedbagListAdapter.class);
        // From here on, the red-packet list answers with an empty page.
        serve("appco2/rest/appco/newredbag/list", "{\"result\":true,\"data\":[]}");
        com.dratetec.usecase.life.newdiscovery.ui.activity.NewPresentActivityTest.pullUp(pull);
        idle();
        java.util.List<standin.backend.StandInBackend.Request> asked = sent("/appco2/rest/appco/newredbag/list");
        // The last request is taken because the opening load was recorded first; the pull-up asks
        // for page 2, and the empty reply brings the load-completed toast.
        assertEquals("2", asked.get(asked.size() - 1).params.get("page"));
        assertEquals(welfare.getString(R.string.load_completed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        com.dratetec.usecase.life.newdiscovery.ui.activity.NewPresentActivityTest.pullUp(pull);
        idle();
        asked = sent("/appco2/rest/appco/newredbag/list");
        // After the empty page the page number stays at 2, so the next pull-up asks for the same
        // page again: page 1 loaded, page 2 empty, then page 2 again.
        assertEquals("2", asked.get(asked.size() - 1).params.get("page"));
    }

    @Test
    public void anUnopenedPacketAsksAGuestToLogIn() throws Exception {
        // Without logIn, this test runs as a guest.
        WelfareActivity welfare = openWelfare();
        View row = firstRow(welfare.findViewById(R.id.main_view_pager), RedbagListAdapter.class);
        // Checking that no dialog exists yet ensures the one read after the click comes from the
        // click.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        row.findViewById(R.id.bein_square_home_ver_get).performClick();
        // For a guest, the packet button brings up the login prompt instead of the ask popup.
        assertEquals("请先登录！", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aGuestIsAskedToLogInOnlyWhenTappingForNectar() throws Exception {
        WelfareActivity welfare = openWelfare();
        findText(welfare.findViewById(R.id.bein_magic_indicator), "抢花蜜").performClick();
        idle();
        // Resetting drops any dialog shown while switching tabs, so the null check below sees only
        // what happens before the tap.
        ShadowAlertDialog.reset();
        View row = firstRow(welfare.findViewById(R.id.main_view_pager), NectarListAdapter.class);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        row.findViewById(R.id.bein_square_home_ver_get).performClick();
        assertEquals("请先登录！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Searches depth first, checking a view before its children, and returns the first TextView
     * whose whole text equals text, or null when none does.
     */
    static View findText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
