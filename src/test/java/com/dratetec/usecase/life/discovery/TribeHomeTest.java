/*
 * Checks the 部落 tab's home as filled from one backend answer, and the screens its links, rows and
 * title bar open. TRIBE is the shared answer: ThreadTest, SquareTest and VoteTest serve it too,
 * changing the talk row's typeidStr to reach their own screens. Each test serves the home, opens
 * the launcher on the tribe tab and then reads views or started intents. The city chosen in one
 * test is kept in static UserUtils state, which resetCity clears after every test. The last two
 * tests cover a refused answer and a load that fails and is retried.
 */
package com.dratetec.usecase.life.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.DiscussActivity;
import com.dratetec.usecase.life.discovery.ui.activity.InActivityActivity;
import com.dratetec.usecase.life.discovery.ui.activity.InThreadActivity;
import com.dratetec.usecase.life.discovery.ui.activity.SquareActivity;
import com.dratetec.usecase.life.discovery.ui.activity.WelfareActivity;
import com.dratetec.usecase.life.discovery.ui.fragment.TribeFragment;
import com.dratetec.usecase.life.guide.ui.activity.CitySelect2Activity;
import com.dratetec.usecase.life.guide.ui.activity.SearchMainActivity;
import com.dratetec.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The 部落 tab's home, filled from BEIN_TRIBE, and the screens it leads on to. */
public class TribeHomeTest extends TribeCase {

    /**
     * USER is placed once in each of the three userslist groups. Its nick, 阿蛮, is the first text
     * the home must show.
     */
    static final String USER = "{\"uid\":\"31\",\"nick\":\"阿蛮\",\"iconurl\":\"\",\"fllowed\":\"0\",\"username\":\"138\"}";
    /**
     * The answer has one item in each of the month, today, video and talk lists. The talk row's
     * tid 77 and typeidStr 3 decide which screen a tap opens.
     */
    static final String TRIBE = "{\"result\":true,\"data\":{\"userslist\":[[" + USER + "],[" + USER + "],[" + USER + "]],"
            + "\"monthActivity\":[{\"starttype\":\"1\",\"type\":\"21\",\"aid\":\"5\",\"uid\":\"31\",\"typename\":\"音乐节\",\"nick\":\"夏夜音乐节\",\"status\":\"3\",\"applycount\":\"12\",\"fromtime\":\"2026-12-20 19:00\",\"applystarttime\":\"2026-12-01 10:00\"}],"
            + "\"todayActivity\":[{\"type\":\"21\",\"aid\":\"6\",\"uid\":\"31\",\"nick\":\"阿蛮\",\"title\":\"茶会\",\"place\":\"黄河边\",\"applycount\":\"4\",\"lastcount\":\"9\",\"bio\":\"\"}],"
            + "\"videoList\":[{\"uid\":\"32\",\"nick\":\"主播小七\",\"title\":\"夜游黄河\",\"coverurl\":\"\"}],"
            + "\"talkList\":[{\"tid\":\"77\",\"typeidStr\":\"3\",\"title\":\"牛肉面哪家强\",\"nick\":\"面客\",\"uid\":\"33\",\"liked\":\"0\",\"favorited\":\"1\",\"msg\":\"说说\",\"voteed\":\"0\",\"insider\":\"0\",\"bio\":\"\"}]}}";

    @Test
    public void showsTheTribeHomeFromTheBackend() throws Exception {
        logIn();
        serve("app2/rest/portal/newthread/tribe", TRIBE);
        MainActivity main = openTribeTab();
        // The home's request carries uid 7 once logIn has run.
        assertEquals("7", sent("/app2/rest/portal/newthread/tribe").get(0).params.get("uid"));
        java.util.List<String> shown = texts(main.findViewById(R.id.bein_fragment_tribe_scroll_view));
        // Some texts are built from the data: place 黄河边 shows as 地点：黄河边, and lastcount 9 shows as
        // 提供 9 份.
        for (String s : new String[]{"阿蛮", "夏夜音乐节", "茶会", "地点：黄河边", "提供 9 份", "主播小七", "夜游黄河", "牛肉面哪家强"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // a 热聊 row of type 3 opens the discussion with its state
        ListView talk = (ListView) onTribe(main, R.id.tribe_talk_listView);
        talk.getAdapter().getView(0, null, talk).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DiscussActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("77", open.getStringExtra("tid"));
        // The discussion gets the row's favorited state, 1, along with its tid.
        assertEquals("1", open.getStringExtra("favorited"));
    }

    @Test
    public void itsMoreLinksOpenTheTribeScreens() throws Exception {
        serve("app2/rest/portal/newthread/tribe", TRIBE);
        MainActivity main = openTribeTab();
        // links and screens pair up by index. Each click is followed by idle, and its started
        // activity is taken before the next click.
        int[] links = {R.id.bein_tribe_square_more, R.id.bein_tribe_activity_more, R.id.bein_tribe_topic_more, R.id.lin_today_live};
        Class<?>[] screens = {SquareActivity.class, InActivityActivity.class, InThreadActivity.class, WelfareActivity.class};
        for (int i = 0; i < links.length; i++) {
            onTribe(main, links[i]).performClick();
            idle();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aTodayRowOfAnotherTypeDropsTheBadgeOfTheRowItReuses() throws Exception {
        // Adds a type-3 row and a type-5 row in front of the type-21 row, so rows 0 and 1 have the
        // two new types.
        serve("app2/rest/portal/newthread/tribe", TRIBE.replace("\"todayActivity\":[", "\"todayActivity\":["
                + "{\"type\":\"3\",\"uid\":\"31\",\"nick\":\"阿蛮\",\"title\":\"抢红包\",\"bio\":\"\"},"
                + "{\"type\":\"5\",\"uid\":\"31\",\"nick\":\"阿蛮\",\"title\":\"签到\",\"bio\":\"\"},"));
        MainActivity main = openTribeTab();
        ListView today = (ListView) onTribe(main, R.id.tribe_today_listView);
        // Builds row 1 (type 5) reusing the view built for row 0 (type 3). The type-5 row must
        // show the today section, and the badge image taken over from the reused row must have no
        // drawable.
        View row = today.getAdapter().getView(1, today.getAdapter().getView(0, null, today), today);
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_today_live_lin).getVisibility());
        assertEquals(null, ((android.widget.ImageView) row.findViewById(R.id.item_activity_notice_top)).getDrawable());
    }

    /**
     * City selection is kept in static UserUtils state, so it is cleared after each test to keep
     * it from reaching the next one.
     */
    @After
    public void resetCity() {
        UserUtils.setCityloc(null);
    }

    @Test
    public void itsTitleSearchesAndKeepsTheChosenCity() throws Exception {
        serve("app2/rest/portal/newthread/tribe", TRIBE);
        MainActivity main = openTribeTab();
        View tab = null;
        // The title's views are looked up under the TribeFragment's own view; the fragment is
        // found among all of the launcher's fragments.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TribeFragment) {
                tab = f.getView();
            }
        }
        tab.findViewById(R.id.bein_main_title_city_loc).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(CitySelect2Activity.class.getName(), pick.getComponent().getClassName());
        // Hands back city 2 as if the city picker returned RESULT_OK. The city must then be in
        // UserUtils and also saved under city in the userInfo.json preferences.
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("city", "2"));
        assertEquals("2", UserUtils.getCityloc());
        assertEquals("2", main.getSharedPreferences("userInfo.json", Context.MODE_PRIVATE).getString("city", null));
        idle();
        // After the city change, the title's search button still opens SearchMainActivity.
        tab.findViewById(R.id.bein_main_title_search).performClick();
        assertEquals(SearchMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedAnswerShowsItsMessage() throws Exception {
        // A result of false shows the server's message as a toast and hides the home's scroll
        // view.
        serve("app2/rest/portal/newthread/tribe", "{\"result\":false,\"message\":\"部落暂未开放\"}");
        MainActivity main = openTribeTab();
        assertTrue(ShadowToast.showedToast("部落暂未开放"));
        assertEquals(View.GONE, main.findViewById(R.id.bein_fragment_tribe_scroll_view).getVisibility());
    }

    @Test
    public void aFailedLoadOffersToLoadAgain() throws Exception {
        // Nothing is served here, so the first load fails and the reload image is shown.
        MainActivity main = openTribeTab(); // nothing is served: the load fails
        View tab = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TribeFragment) {
                tab = f.getView();
            }
        }
        View again = tab.findViewById(R.id.img_load_fail);
        assertEquals(View.VISIBLE, again.getVisibility());
        serve("app2/rest/portal/newthread/tribe", TRIBE);
        // Once the answer is served, tapping the reload image loads the home and shows the scroll
        // view again.
        again.performClick();
        idle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.bein_fragment_tribe_scroll_view).getVisibility());
    }
}
