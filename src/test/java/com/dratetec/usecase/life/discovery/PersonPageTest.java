/*
 * Checks the person page reached from the 部落 home's square strip: the profile header, following,
 * the shop red packet, a mark's detail and the rows of the 全部 tab. openPerson serves every request
 * the page makes, binds the first strip page by hand and taps its first person. The bagid argument
 * decides whether the red-packet button shows, and the all argument fills the 全部 tab.
 * openFromAllTab and allTabRow bind the 全部 tab's single row and return the intent its tap starts.
 * Tests then build that screen from the intent and check the request it sends.
 */
package com.dratetec.usecase.life.discovery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.FeedDetailActivity;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A person's page from the 部落 home's square strip, following them, their shop's red packet, and a mark's detail. */
public class PersonPageTest extends TribeCase {

    /**
     * One mark by uid 31. InfoPersonTest reuses it with its content replaced.
     */
    static final String FEED = "{\"feedid\":\"301\",\"uid\":\"31\",\"nick\":\"阿蛮\",\"content\":\"今天的面真香\",\"dateline\":\"1700000000\",\"liked\":\"0\",\"likeCount\":\"1\",\"commentCount\":\"1\",\"insider\":\"0\",\"iconurl\":\"\",\"images\":[],\"commentList\":[],\"likeList\":[]}";

    private PersonPageActivity openPerson(String bagid) throws Exception {
        return openPerson(bagid, "[]");
    }

    private PersonPageActivity openPerson(String bagid, String all) throws Exception {
        serve("app2/rest/portal/newthread/tribe", TribeHomeTest.TRIBE);
        // bagid is the only field varied per test. Its value decides the red-packet button: "0"
        // leaves it hidden and "902" shows it.
        serve("api2/rest/social/users/userProfile_new", "{\"result\":true,\"data\":{\"nick\":\"阿蛮\",\"credit\":\"5\",\"fans\":\"9\",\"bio\":\"面馆老板\",\"insider\":\"1\",\"bid\":\"\",\"follow\":\"0\",\"username\":\"13900000031\",\"bagid\":\"" + bagid + "\",\"nectarid\":\"0\",\"iconUrl\":\"\"}}");
        serve("rest/social/user/userPhotoWalls", "{\"result\":true,\"data\":[]}");
        // all is the raw JSON for the 全部 tab's data and must be an array such as "[]".
        serve("v2/rest/api/users/personalHomePage", "{\"result\":true,\"data\":" + all + "}");
        serve("token/app/feed/myFeed", "{\"result\":true,\"data\":[" + FEED + "]}");
        MainActivity main = openTribeTab();
        // The strip's first page is created with view type 0 and bound by hand. Its inner ListView
        // supplies the person row that is tapped.
        RecyclerView strip = (RecyclerView) onTribe(main, R.id.bein_tribe_square_list_view);
        RecyclerView.ViewHolder page = strip.getAdapter().createViewHolder(strip, 0);
        strip.getAdapter().bindViewHolder(page, 0);
        ListView people = page.itemView.findViewById(R.id.item_tribe_square_list);
        return tap(main, people.getAdapter().getView(0, null, people), PersonPageActivity.class);
    }

    @Test
    public void showsThePersonAndFollowsThem() throws Exception {
        logIn();
        PersonPageActivity person = openPerson("0");
        // The tapped person opens with uid 31, and the feed tab asks with the same uid.
        assertEquals("31", sent("/api2/rest/social/users/userProfile_new").get(0).params.get("uid"));
        // 关注：5 is rendered from credit 5, and +关注 reflects follow 0.
        assertShows(person.getWindow().getDecorView(), "阿蛮", "关注：5", "粉丝：9", "面馆老板", "+关注");
        assertEquals(View.GONE, person.findViewById(R.id.person_page_rob_red_bag).getVisibility());
        assertEquals("31", sent("/token/app/feed/myFeed").get(0).params.get("uid"));

        serve("token/dratetec/user/follow", "{\"result\":true}");
        person.findViewById(R.id.bein_person_pager_follow).performClick();
        idle();
        // The follow request names the person by the profile's username, not by uid.
        assertEquals("13900000031", sent("/token/dratetec/user/follow").get(0).params.get("fusername"));
        assertShows(person.findViewById(R.id.bein_person_pager_follow), "已关注");
        person.findViewById(R.id.bein_person_pager_letter).performClick();
        // The letter button only shows a toast.
        assertEquals("即将开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followBeforeTheProfileHasComeDoesNothing() throws Exception {
        logIn();
        // The page is built directly with a uid and nothing is served, so the follow tap comes
        // before any profile.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PersonPageActivity.class).putExtra("uid", "31");
        org.robolectric.android.controller.ActivityController<PersonPageActivity> page = Robolectric.buildActivity(PersonPageActivity.class, open).setup();
        page.get().findViewById(R.id.bein_person_pager_follow).performClick();
        idle();
        assertEquals(0, sent("/token/dratetec/user/follow").size());
        // The page is destroyed here, since it was started outside the shared opening path.
        page.destroy();
    }

    @Test
    public void grabsTheRedPacketOfTheirShop() throws Exception {
        logIn();
        PersonPageActivity person = openPerson("902");
        serve("api2/rest/social/newredbag/robRedbag", "{\"result\":true,\"data\":\"6.6\"}");
        View rob = person.findViewById(R.id.person_page_rob_red_bag);
        // The button only shows because the profile's bagid is not "0".
        assertEquals(View.VISIBLE, rob.getVisibility());
        rob.performClick();
        idle();
        // The grab request sends the profile's bagid.
        assertEquals("902", sent("/api2/rest/social/newredbag/robRedbag").get(0).params.get("bagid"));
        // The amount from the response and the person's nick appear in a popup window, not in the
        // page.
        assertShows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "6.6", "该红包可在阿蛮消费使用");
    }

    @Test
    public void aMarkOpensWithItsCommentsAndLikers() throws Exception {
        logIn();
        PersonPageActivity person = openPerson("0");
        RecyclerView marks = null;
        // The marks list belongs to the FeedFragment, found by type. If it is missing, marks stays
        // null and the next line fails.
        for (android.support.v4.app.Fragment f : person.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dratetec.usecase.life.discovery.ui.fragment.FeedFragment) {
                marks = f.getView().findViewById(R.id.fragment_list_rv);
            }
        }
        RecyclerView.ViewHolder row = marks.getAdapter().createViewHolder(marks, marks.getAdapter().getItemViewType(0));
        marks.getAdapter().bindViewHolder(row, 0);
        assertShows(row.itemView, "今天的面真香");
        row.itemView.findViewById(R.id.feed_lin_item).performClick();
        Intent open = shadowOf(person).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), open.getComponent().getClassName());

        // Comments and likers are fetched by the detail screen itself, so both are served just
        // before it is built.
        serve("token/app/feed/CommentList", "{\"result\":true,\"data\":[{\"idStr\":\"71\",\"uid\":\"8\",\"nick\":\"食客\",\"comment\":\"在哪家\",\"pnick\":\"\",\"dateline\":\"1700000100\"}]}");
        serve("token/app/feed/likeList", "{\"result\":true,\"data\":[{\"nick\":\"小红\"},{\"nick\":\"小蓝\"}]}");
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class, open).setup().get();
        idle();
        assertEquals("301", sent("/token/app/feed/CommentList").get(0).params.get("feedid"));
        // Liker nicks are joined with a comma and no space.
        assertShows(detail.getWindow().getDecorView(), "今天的面真香", "阿蛮", "小红,小蓝");
    }

    @Test
    public void aTopicInTheAllTabOpensItsDiscussion() throws Exception {
        // A type "4" row opens DiscussActivity, which then asks for the thread's comments by tid.
        Intent open = openFromAllTab("{\"type\":\"4\",\"tid\":\"88\",\"title\":\"哪家面好\",\"nick\":\"阿蛮\",\"liked\":\"0\",\"favorited\":\"0\",\"coverurl\":\"\"}");
        assertEquals(com.dratetec.usecase.life.discovery.ui.activity.DiscussActivity.class.getName(), open.getComponent().getClassName());
        serve("rest/service/comment/ListForThread", "{\"result\":true,\"data\":[]}");
        com.dratetec.usecase.life.discovery.ui.activity.DiscussActivity discuss = Robolectric.buildActivity(com.dratetec.usecase.life.discovery.ui.activity.DiscussActivity.class, open).setup().get();
        idle();
        assertEquals("88", sent("/rest/service/comment/ListForThread").get(0).params.get("tid"));
        assertShows(discuss.getWindow().getDecorView(), "哪家面好", "阿蛮");
    }

    @Test
    public void aVotedPollInTheAllTabShowsItsResults() throws Exception {
        logIn();
        // A type "3" row with voted "1" opens the results screen, which asks voteResult for tid
        // 89.
        Intent open = openFromAllTab("{\"type\":\"3\",\"voted\":\"1\",\"tid\":\"89\",\"title\":\"最爱哪碗\",\"nick\":\"阿蛮\",\"liked\":\"0\",\"favorited\":\"0\",\"coverurl\":\"\"}");
        serve("token/app/vote/voteResult", "{\"result\":true,\"data\":[]}");
        com.dratetec.usecase.life.discovery.ui.activity.VoteResultsActivity results = Robolectric.buildActivity(com.dratetec.usecase.life.discovery.ui.activity.VoteResultsActivity.class, open).setup().get();
        idle();
        assertEquals("89", sent("/token/app/vote/voteResult").get(0).params.get("tid"));
        assertShows(results.getWindow().getDecorView(), "最爱哪碗");
    }

    @Test
    public void aShopInTheAllTabOpensItsBusinessPage() throws Exception {
        // A type "8" row passes its bid as a string extra.
        Intent open = openFromAllTab("{\"type\":\"8\",\"bid\":\"301\",\"title\":\"牛肉面馆\",\"liked\":\"0\",\"favorited\":\"0\",\"coverurl\":\"\"}");
        assertEquals("301", open.getStringExtra("bid"));
    }

    @Test
    public void aForwardedRowInTheAllTabNamesItsForwarder() throws Exception {
        PersonPageActivity person = openPerson("0", "[{\"type\":\"8\",\"bid\":\"301\",\"title\":\"牛肉面馆\",\"nick\":\"百分百%好吃\",\"reason\":\"推荐\",\"liked\":\"0\",\"favorited\":\"0\",\"coverurl\":\"\"}]");
        // A forwarded row shows 转自:, then the nick and the reason separated by a space, with the %
        // in the nick kept as it is.
        assertShows(allTabRow(person), "转自:百分百%好吃 推荐");
    }

    /** Taps the only row of a person's 全部 tab and gives the screen it opens. */
    private Intent openFromAllTab(String row) throws Exception {
        // The given row becomes the only element of the 全部 tab's array.
        PersonPageActivity person = openPerson("0", "[" + row + "]");
        allTabRow(person).findViewById(R.id.collection_lin_item).performClick();
        return shadowOf(person).getNextStartedActivity();
    }

    /** The only row of the person's 全部 tab, bound. */
    private static View allTabRow(PersonPageActivity person) {
        // The 全部 tab is the RecommendFragment's list.
        RecyclerView all = null;
        for (android.support.v4.app.Fragment f : person.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dratetec.usecase.life.discovery.ui.fragment.RecommendFragment) {
                all = f.getView().findViewById(R.id.fragment_list_rv);
            }
        }
        // View type 0 is used without asking the adapter, so the row is always bound as that type.
        RecyclerView.ViewHolder holder = all.getAdapter().createViewHolder(all, 0);
        all.getAdapter().bindViewHolder(holder, 0);
        return holder.itemView;
    }
}
