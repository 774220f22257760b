/*
 * Drives the square reached from the tribe home's more link. openSquare serves the tribe home and
 * two square sections, opens the launcher on its tribe tab and taps through. Each test then reads
 * rows straight from the list adapters and checks the requests that were sent. Tapping the second
 * section's more link loads its list by the section's tagid. Tapping the first section's link
 * instead loads tag pages from the cate endpoint and a list per tag from the appco path. Person
 * taps are checked through the started intent, without running the page itself.
 */
package com.dratetec.usecase.life.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.discovery.ui.activity.SquareActivity;
import com.dratetec.usecase.life.discovery.ui.activity.SquareItemActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The IN广场 square, its sections, and following the people it shows. */
public class SquareTest extends TribeCase {

    /**
     * FAN is not followed ("0"), so its follow button should read 关注 before a follow and 已关注 after
     * one. Its uid 41 is what opening the person's page must carry.
     */
    static final String FAN = "{\"uid\":\"41\",\"nick\":\"老王\",\"bio\":\"爱吃面\",\"followed\":\"0\",\"username\":\"13900000041\",\"iconurl\":\"\"}";
    static final String NEW = "{\"uid\":\"42\",\"nick\":\"新来的\",\"bio\":\"\",\"followed\":\"1\",\"fancount\":\"3\",\"username\":\"13900000042\",\"iconurl\":\"\"}";
    /**
     * The two people lists shared by every section and list response below: FAN sorted by fans,
     * NEW sorted by registration time.
     */
    static final String LISTS = "\"orderByFansCount\":[" + FAN + "],\"orderByRegTime\":[" + NEW + "]";

    private SquareActivity openSquare() throws Exception {
        serve("app2/rest/portal/newthread/tribe", TribeHomeTest.TRIBE);
        // Two sections, with tagids 1 and 2, holding the same people lists. Which section a test
        // taps decides which endpoint the next screen calls.
        serve("rest/app/thread/squareHomepage_new", "{\"result\":true,\"data\":["
                + "{\"title\":\"达人\",\"subtitle\":\"城里的达人\",\"tagid\":\"1\"," + LISTS + "},"
                + "{\"title\":\"美食家\",\"subtitle\":\"吃遍兰州\",\"tagid\":\"2\"," + LISTS + "}]}");
        MainActivity main = openTribeTab();
        return tap(main, onTribe(main, R.id.bein_tribe_square_more), SquareActivity.class);
    }

    /**
     * Passes no view to reuse, so each call builds a fresh row. The measure specs of 0 are read by
     * MeasureSpec as UNSPECIFIED with size 0.
     */
    private static View row(ListView list, int i) {
        View v = list.getAdapter().getView(i, null, list);
        v.measure(0, 0);
        return v;
    }

    @Test
    public void showsTheSquareSectionsAndOpensASectionsList() throws Exception {
        logIn();
        SquareActivity square = openSquare();
        // After logIn, the square's request must carry uid 7.
        assertEquals("7", sent("/rest/app/thread/squareHomepage_new").get(0).params.get("uid"));
        ListView sections = square.findViewById(R.id.activity_square_list);
        View second = row(sections, 1);
        assertShows(second, "美食家", "吃遍兰州", "老王", "爱吃面", "关注");

        serve("rest/app/thread/famous/v2/list", "{\"result\":true,\"data\":[{" + LISTS + "}]}");
        // The second section's more link opens its list screen with that section's title, and asks
        // for the list with fid set to its tagid, 2.
        SquareItemActivity item = tap(square, second.findViewById(R.id.bein_square_home_more), SquareItemActivity.class);
        assertEquals("美食家", ((android.widget.TextView) item.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2", sent("/rest/app/thread/famous/v2/list").get(0).params.get("fid"));
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) item.findViewById(R.id.bein_square_item_list_view)).getRefreshableView();
        // With headers added, the ListView's adapter counts the headers first, so the first data
        // row sits at the header count.
        View people = row(list, list.getHeaderViewsCount());
        assertShows(people, "老王");
        // a person of the section opens their page
        ListView byFans = people.findViewById(R.id.bein_square_home_ver_list);
        // Row 0 of the by-fans list is FAN, so the started page must carry uid 41.
        byFans.getAdapter().getView(0, null, byFans).performClick();
        android.content.Intent open = shadowOf(item).getNextStartedActivity();
        assertEquals(PersonPageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("41", open.getStringExtra("uid"));
    }

    @Test
    public void theFirstSectionShowsItsTagsAsPages() throws Exception {
        SquareActivity square = openSquare();
        ListView sections = square.findViewById(R.id.activity_square_list);
        serve("rest/app/thread/famous/v2/cate", "{\"result\":true,\"data\":[{\"title\":\"歌手\",\"tagid\":\"11\"},{\"title\":\"舞者\",\"tagid\":\"12\"}]}");
        serve("rest/appco/thread/famous/v2/list", "{\"result\":true,\"data\":[{" + LISTS + "}]}");
        // Row 0 is the first section, tagid 1. Unlike the second section, it loads the 歌手 and 舞者
        // tags from the cate endpoint and shows one page per tag.
        SquareItemActivity item = tap(square, row(sections, 0).findViewById(R.id.bein_square_home_more), SquareItemActivity.class);
        idle();
        assertShows(item.findViewById(R.id.bein_magic_indicator), "歌手", "舞者");
        // each tag's page asks for its list (the pager builds the next page too, so the two requests race)
        waitFor(() -> sent("/rest/appco/thread/famous/v2/list").size() == 2);
        // Compared as a set, because which of the two pages asks first is not fixed.
        assertEquals(java.util.Set.of("11", "12"), sent("/rest/appco/thread/famous/v2/list").stream().map(r -> r.params.get("fid")).collect(java.util.stream.Collectors.toSet()));
        // The pager's pages show both lists, so NEW from the by-registration list must appear.
        assertShows(item.findViewById(R.id.main_view_pager), "新来的");
    }

    @Test
    public void followingAPersonSendsTheFollowAndATapOpensTheirPage() throws Exception {
        logIn();
        SquareActivity square = openSquare();
        ListView sections = square.findViewById(R.id.activity_square_list);
        ListView people = row(sections, 0).findViewById(R.id.bein_square_home_ver_list);
        View person = row(people, 0);
        serve("token/dratetec/user/follow", "{\"result\":true}");
        // The follow button on FAN's row in the first section. A true answer should toast 关注成功 and
        // relabel the same button view 已关注.
        person.findViewById(R.id.bein_square_home_ver_follow).performClick();
        idle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", ((android.widget.TextView) person.findViewById(R.id.bein_square_home_ver_follow)).getText().toString());
        // Tapping the row itself, not its button, opens FAN's page from the square.
        person.performClick();
        android.content.Intent open = shadowOf(square).getNextStartedActivity();
        assertEquals(PersonPageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("41", open.getStringExtra("uid"));
    }
}
