/*
 * Checks the older person page opened with a uid extra: its profile header, its 推荐, 话题 and 印记
 * tabs, the photo wall, the follow button and the rows that open other screens. open() serves all
 * four lists before building the activity, because the page requests them itself. It then measures
 * and lays out the pull-to-refresh list so the header's pager exists. The tab lists arrive
 * asynchronously, so tests poll with waitFor() and shows() before asserting. tapRow() is the
 * shared way to click a row by its text.
 */
package com.dratetec.usecase.life.discovery;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.InfoPersonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The older person page that the blacklist rows open: its header and its 推荐, 话题 and 印记 tabs. */
public class InfoPersonTest extends TribeCase {

    /**
     * Turns assertShows into a boolean so it can be polled by waitFor and used to pick rows
     * without failing the test.
     */
    private static boolean shows(android.view.View list, String text) {
        try {
            assertShows(list, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private InfoPersonActivity open(String uid) throws Exception {
        return open(uid, "");
    }

    /**
     * recommends is spliced inside the array brackets. An empty string gives an empty 推荐 list, and
     * several objects must be comma-separated by the caller.
     */
    private InfoPersonActivity open(String uid, String recommends) throws Exception {
        serve("api2/rest/app/users/userProfile_new", "{\"result\":true,\"data\":{\"nick\":\"阿花\",\"credit\":\"2\",\"fans\":\"4\",\"bio\":\"爱拍照\",\"insider\":\"0\",\"lived\":\"0\",\"follow\":\"0\",\"username\":\"u21\",\"iconUrl\":\"\",\"imageUrl\":\"\"}}");
        serve("rest/app/user/myRecommend", "{\"result\":true,\"data\":[" + recommends + "]}");
        serve("rest/app/user/myThread", "{\"result\":true,\"data\":[{\"tid\":\"91\",\"title\":\"白塔山看日落\",\"nick\":\"阿花\",\"insider\":\"0\",\"watchcount\":\"3\",\"likecount\":\"1\",\"favorcount\":\"0\",\"iconurl\":\"\",\"imageurl\":\"\"}]}");
        // The 印记 row reuses PersonPageTest's mark with its content swapped, so this page's text
        // can be told apart from the other screen's.
        serve("token/app/feed/myFeed", "{\"result\":true,\"data\":[" + PersonPageTest.FEED.replace("今天的面真香", "黄河边散步") + "]}");
        // as DefriendListActivity opens it
        InfoPersonActivity person = Robolectric.buildActivity(InfoPersonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoPersonActivity.class).putExtra("uid", uid)).setup().get();
        // Without an exact measure and layout the header's pager never adds the profile page, and
        // the header views are not found.
        android.view.View list = person.findViewById(R.id.pull_to_refresh_list_view);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280); // the list lays out its header, whose pager adds the profile page
        idle();
        return person;
    }

    /** Taps the row of the shown tab that shows this text, once the tab's list has come. */
    private void tapRow(InfoPersonActivity person, String text) throws Exception {
        // Rows are taken from the inner ListView of the pull-to-refresh wrapper.
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                person.findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
        // Waiting first matters because the tab's data comes later than the tap that chose the
        // tab.
        waitFor(() -> shows(list, text));
        // Each row is made fresh with a null convertView and clicked if it shows the text. A text
        // present in several rows clicks all of them.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (shows(row, text)) {
                row.performClick();
            }
        }
    }

    @Test
    public void showsThePersonAndTheirTopicsAndMarks() throws Exception {
        logIn();
        InfoPersonActivity person = open("21");
        android.view.View list = person.findViewById(R.id.pull_to_refresh_list_view);
        assertEquals("21", sent("/api2/rest/app/users/userProfile_new").get(0).params.get("uid"));
        // The 推荐 request is only waited for, since it may still be pending when open() returns.
        waitFor(() -> sent("/rest/app/user/myRecommend").size() == 1);
        assertEquals("21", sent("/rest/app/user/myRecommend").get(0).params.get("uid"));
        // 关注：2 comes from the profile's credit field and 粉丝：4 from fans.
        assertShows(list, "阿花", "关注：2", "粉丝：4", "爱拍照");

        person.findViewById(R.id.tv_topic).performClick();
        waitFor(() -> shows(list, "白塔山看日落")); // the screen's lists come through a queue of its own
        assertEquals("21", sent("/rest/app/user/myThread").get(0).params.get("uid"));
        assertShows(list, "白塔山看日落");
        person.findViewById(R.id.tv_feed).performClick();
        waitFor(() -> shows(list, "黄河边散步"));
        assertEquals("21", sent("/token/app/feed/myFeed").get(0).params.get("uid"));
        assertShows(list, "黄河边散步");
    }

    @Test
    public void aTappedWallPhotoOpensAtThatPhoto() throws Exception {
        // Five wall photos are served so that the slot-to-index mapping can be checked.
        serve("rest/api/user/userPhotoWalls", "{\"result\":true,\"data\":[{\"imageUrl\":\"p0\"},{\"imageUrl\":\"p1\"},{\"imageUrl\":\"p2\"},{\"imageUrl\":\"p3\"},{\"imageUrl\":\"p4\"}]}");
        InfoPersonActivity person = open("21");
        waitFor(() -> sent("/rest/api/user/userPhotoWalls").size() == 1);
        idle();
        person.findViewById(R.id.bein_photo_wall_six).performClick(); // the top right slot shows the second photo
        android.os.Bundle opened = org.robolectric.Shadows.shadowOf(person).getNextStartedActivity().getExtras();
        // The photo viewer gets the whole list of five URLs and starts at index 1.
        assertEquals(5, opened.getStringArrayList("datas").size());
        assertEquals(1, opened.getInt("pos"));
    }

    @Test
    public void aFollowTapBeforeTheProfileCameDoesNothing() throws Exception {
        // The activity is built and laid out as in open(), but with nothing served.
        logIn(); // no profile is served: its request fails
        InfoPersonActivity person = Robolectric.buildActivity(InfoPersonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoPersonActivity.class).putExtra("uid", "21")).setup().get();
        android.view.View list = person.findViewById(R.id.pull_to_refresh_list_view);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        idle();
        person.findViewById(R.id.bein_person_header_concern_ac).performClick();
        idle();
        // Adding both endpoints' counts proves that neither a follow nor an unfollow was sent.
        assertEquals(0, sent("/token/dratetec/user/follow").size() + sent("/token/dratetec/user/cancelFollow").size());
    }

    @Test
    public void aTopicOpensItsResults() throws Exception {
        logIn();
        InfoPersonActivity person = open("21");
        person.findViewById(R.id.tv_topic).performClick();
        tapRow(person, "白塔山看日落");
        // The results screen asks for voteResult on start, so the response is served before it is
        // built from the captured intent.
        serve("token/app/vote/voteResult", "{\"result\":true,\"data\":[]}");
        Robolectric.buildActivity(com.dratetec.usecase.life.discovery.ui.activity.VoteResultsActivity.class,
                org.robolectric.Shadows.shadowOf(person).getNextStartedActivity()).setup();
        idle();
        // The tapped topic's tid 91 reaches the results request.
        assertEquals("91", sent("/token/app/vote/voteResult").get(0).params.get("tid"));
    }

    @Test
    public void aRecommendedShopOpensItsOwnBusinessPage() throws Exception {
        logIn();
        // Two shops are served so that the tap on the second must carry its own bid, b-72, not the
        // first one's.
        InfoPersonActivity person = open("21", "{\"tid\":\"61\",\"bid\":\"b-71\",\"title\":\"牛肉面馆\"},"
                + "{\"tid\":\"62\",\"bid\":\"b-72\",\"title\":\"老街茶社\"}");
        tapRow(person, "老街茶社");
        Robolectric.buildActivity(com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity.class,
                org.robolectric.Shadows.shadowOf(person).getNextStartedActivity()).setup();
        // The business page's request may arrive later, so the test waits until exactly one has
        // been sent.
        waitFor(() -> sent("/rest/app/recommend/recommendInfo").size() == 1);
        assertEquals("b-72", sent("/rest/app/recommend/recommendInfo").get(0).params.get("bid"));
    }

    @Test
    public void myOwnPageListsTheGroupsIJoined() throws Exception {
        logIn();
        InfoPersonActivity me = open("7");
        // GroupMy is served after the page opens but before the join button, because only the
        // joined-group screen requests it.
        serve("GroupMy", "{\"result\":true,\"results\":[{\"groupId\":\"5\",\"groupName\":\"5YWw5bee5ZCD6LSn\",\"fanCount\":\"12\",\"imageUrl\":\"\"}]}");
        me.findViewById(R.id.joined_group_fragment_join_button).performClick();
        Intent joined = org.robolectric.Shadows.shadowOf(me).getNextStartedActivity();
        com.dratetec.usecase.life.discovery.ui.activity.JoinedGroupActivity groups =
                Robolectric.buildActivity(com.dratetec.usecase.life.discovery.ui.activity.JoinedGroupActivity.class, joined).setup().get();
        idle();
        // The joined-group request is made with userName 13800000001.
        assertEquals("13800000001", sent("/GroupMy").get(0).params.get("userName"));
        // The row shows 兰州吃货, which differs from the served groupName, and the member count
        // prefixed with 成员.
        assertShows(groups.findViewById(R.id.bein_joined_group_list_view), "兰州吃货", "成员 12");
    }
}
