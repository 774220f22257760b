/*
 * Drives AreaLinesActivity in Robolectric against canned backend answers. Each test opens the
 * activity for route l1 and lets the queued requests finish with idle. It then checks the form
 * fields of the requests recorded by sent, the texts on screen, the toasts and the intents the
 * activity starts. The @Before method logs a user in through the static fields of
 * BeinLocalUserDataModel and serves the route and its comments, and the @After method clears those
 * fields so no later test inherits the login. A test that needs another answer calls serve again
 * before the open or tap that triggers that request.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A route (精品线路) opened from the discovery home: its stops, its author, and what a reader does with it. */
public class AreaLinesActivityTest extends BackendTestCase {

    /**
     * Route t7 by user u3 (username ahua) with two stops, s1 and s2. followed, favorited and liked
     * are all "0", so the first tap on follow, like or collect sends follow, like or favorite. Its
     * commentList is empty, so the comments shown come only from COMMENTS.
     */
    private static final String LINE = "{\"result\":true,\"data\":{\"tid\":\"t7\",\"title\":\"老街一日游\",\"content\":\"先喝茶再吃面\","
            + "\"uid\":\"u3\",\"username\":\"ahua\",\"nick\":\"阿花\",\"bio\":\"爱逛街\",\"followed\":\"0\",\"favorited\":\"0\",\"liked\":\"0\","
            + "\"businessMsg\":[{\"bid\":\"s1\",\"bname\":\"茶社\",\"level\":\"1\",\"reason\":\"安静\"},{\"bid\":\"s2\",\"bname\":\"面馆\",\"level\":\"2\",\"reason\":\"地道\"}],"
            + "\"commentList\":[]}}";
    /**
     * One top-level comment, c1 by 小李 (username xiaoli), with no children; the screen counts it as
     * "(1条)".
     */
    private static final String COMMENTS = "{\"result\":true,\"data\":[{\"threadcommentwithchildrsp_id\":\"c1\",\"nick\":\"小李\","
            + "\"username\":\"xiaoli\",\"comment\":\"去过，很好\",\"dateline\":\"1700000000\",\"likecount\":\"2\",\"liked\":\"0\",\"children\":[]}]}";

    /**
     * Runs before each test. A test may serve the same path again before open to replace an
     * answer, as the flagless-route and reused-row tests do.
     */
    @Before
    public void logIn() throws Exception {
        BeinLocalUserDataModel.userName = "tester";
        // The route request sends this value as accesstoken; setting it to null later in a test
        // makes the user a guest.
        BeinLocalUserDataModel.accessToken = "tok";
        serve("token/demo/tour/lineInfo", LINE);
        serve("rest/demo/comment/ListForThread", COMMENTS);
    }

    @After
    public void logOut() {
        BeinLocalUserDataModel.userName = null;
        BeinLocalUserDataModel.accessToken = null;
    }

    /**
     * setup takes the activity through create, start and resume with lineid l1. idle then lets
     * both the route request and the comments request that follows it finish before any assertion.
     */
    private AreaLinesActivity open() throws Exception {
        AreaLinesActivity activity = Robolectric.buildActivity(AreaLinesActivity.class,
                new Intent().putExtra("lineid", "l1")).setup().get();
        idle();
        return activity;
    }

    /**
     * A ListView builds child rows only once it is laid out, so getChildAt returns null without
     * this. The width is exactly 480, the raw 0 height spec is UNSPECIFIED, and the 3000 px layout
     * height gives every row of these short lists a view.
     */
    private static ListView laidOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, 3000);
        return list;
    }

    /**
     * Idles after the click, so any request the click sends has been answered and handled before
     * the next assertion.
     */
    private void tap(AreaLinesActivity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps 发送 a second after the last tap: a quicker one is taken for a double tap and ignored. */
    private void send(AreaLinesActivity activity) throws InterruptedException {
        // The wait comes before the tap, so two send calls in a row are both accepted, and so is a
        // plain tap followed by send.
        Thread.sleep(1000);
        tap(activity, R.id.bt_wenti_huifu);
    }

    @Test
    public void showsTheRouteItsStopsAndComments() throws Exception {
        AreaLinesActivity activity = open();
        // The route is fetched with the intent's lineid and the logged-in token.
        Map<String, String> form = sent("/token/demo/tour/lineInfo").get(0).params;
        assertEquals("l1", form.get("lineid"));
        assertEquals("tok", form.get("accesstoken"));
        // Comments are fetched by the route's tid t7 from LINE, not by lineid, so this request can
        // follow only a successful route answer.
        assertEquals("t7", sent("/rest/demo/comment/ListForThread").get(0).params.get("tid"));
        // Both lists are laid out before texts reads the decor view, otherwise their rows would be
        // missing from it.
        ListView stops = laidOut((ListView) activity.findViewById(R.id.area_lines_newStore_list));
        laidOut((ListView) activity.findViewById(R.id.area_lines_is_listview));
        List<String> shown = texts(activity.getWindow().getDecorView());
        // "关注" is the follow button in its not-followed state, which comes from followed "0".
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("老街一日游", "先喝茶再吃面", "阿花", "爱逛街", "关注",
                "茶社", "安静", "面馆", "地道", "(1条)", "小李", "去过，很好")));

        // Position 1 is the second stop, s2.
        stops.performItemClick(stops.getChildAt(1), 1, 1);
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoBussiness1Activity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s2", shop.getStringExtra("bid"));
        activity.findViewById(R.id.iv_area_lines_photo).performClick();
        Intent author = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonPageActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("u3", author.getStringExtra("uid"));
        // The map gets the route's lineid under the key tagid, along with the route title.
        activity.findViewById(R.id.area_lines_adress_ll).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessDistrictMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("l1", map.getStringExtra("tagid"));
        assertEquals("老街一日游", map.getStringExtra("lineTitle"));
    }

    @Test
    public void followsLikesCollectsAndSharesTheRoute() throws Exception {
        AreaLinesActivity activity = open();
        // Success is served for every user action before any tap, so each tap below finds its
        // answer in place.
        for (String path : new String[] {"follow", "cancelFollow", "like", "favorite", "delFavorite"}) {
            serve("token/dratetec/user/" + path, "{\"result\":true}");
        }
        TextView follow = activity.findViewById(R.id.iv_area_lines_focus);
        // The first tap follows because followed was "0"; the second tap cancels, so the state
        // switches after each successful answer.
        tap(activity, R.id.iv_area_lines_focus);
        // The follow names the author by username ahua, not by uid u3.
        assertEquals("ahua", sent("/token/dratetec/user/follow").get(0).params.get("fusername"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", follow.getText().toString());
        tap(activity, R.id.iv_area_lines_focus);
        assertEquals(1, sent("/token/dratetec/user/cancelFollow").size());
        assertEquals("关注", follow.getText().toString());

        tap(activity, R.id.area_lines_like);
        assertEquals("t7", sent("/token/dratetec/user/like").get(0).params.get("tid"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.area_lines_collect);
        Map<String, String> collect = sent("/token/dratetec/user/favorite").get(0).params;
        assertEquals("t7", collect.get("tid"));
        // A route is collected with type "3" next to its tid.
        assertEquals("3", collect.get("type"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        serve("rest/dratetec/share", "{\"result\":true}");
        tap(activity, R.id.area_lines_share);
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRouteWithoutItsFollowCollectAndLikeFlagsTakesEachTap() throws Exception {
        // The three flags are cut out of the route answer; each tap still sends follow, like or
        // favorite, so a missing flag counts as not yet done.
        serve("token/demo/tour/lineInfo", LINE.replace("\"followed\":\"0\",\"favorited\":\"0\",\"liked\":\"0\",", ""));
        AreaLinesActivity activity = open();
        for (String path : new String[] {"follow", "like", "favorite"}) {
            serve("token/dratetec/user/" + path, "{\"result\":true}");
        }
        tap(activity, R.id.iv_area_lines_focus);
        assertEquals("ahua", sent("/token/dratetec/user/follow").get(0).params.get("fusername"));
        tap(activity, R.id.area_lines_like);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.area_lines_collect);
        assertEquals("t7", sent("/token/dratetec/user/favorite").get(0).params.get("tid"));
    }

    @Test
    public void leavingBeforeTheRouteArrivesDropsItsRequest() throws Exception {
        // With the queue stopped, the route request is still pending while the activity goes
        // through its whole lifecycle.
        FWApplication.getHttpQueues().stop(); // a slow network: the route would come after the reader went back
        Robolectric.buildActivity(AreaLinesActivity.class, new Intent().putExtra("lineid", "l1")).setup().pause().stop().destroy();
        FWApplication.getHttpQueues().start();
        idle();
        // Nothing reaches the backend after the restart, so the request was cancelled on destroy,
        // not merely its answer ignored.
        assertTrue(sent("/token/demo/tour/lineInfo").isEmpty());
    }

    @Test
    public void commentsRepliesAndReports() throws Exception {
        AreaLinesActivity activity = open();
        serve("token/dratetec/comment/commentPublish", "{\"result\":true}");
        serve("token/dratetec/user/report", "{\"result\":true}");
        EditText input = activity.findViewById(R.id.et_wenti_woshuo);
        // With empty input the send is refused with a toast and no request.
        send(activity);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        input.setText("值得一走");
        // This tap comes right after send, so it is ignored and no comment is published.
        tap(activity, R.id.bt_wenti_huifu); // a second tap within a second is taken for a double tap
        assertTrue(sent("/token/dratetec/comment/commentPublish").isEmpty());
        send(activity);
        Map<String, String> comment = sent("/token/dratetec/comment/commentPublish").get(0).params;
        assertEquals("t7", comment.get("tid"));
        assertEquals("值得一走", comment.get("content"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // A successful comment reloads the comments, which gives the second ListForThread request.
        assertEquals(2, sent("/rest/demo/comment/ListForThread").size());

        // Laid out again because the reload rebuilt the rows.
        ListView comments = laidOut((ListView) activity.findViewById(R.id.area_lines_is_listview));
        // A tap on a comment's text picks it as the target for the reply and report actions tapped
        // next.
        comments.getChildAt(0).findViewById(R.id.bein_comment_content).performClick();
        tap(activity, R.id.bein_info_thread_comment_reply);
        // The hint names the chosen comment's nick.
        assertEquals("回复小李 : ", input.getHint().toString());
        input.setText("同感");
        send(activity);
        Map<String, String> reply = sent("/token/dratetec/comment/commentPublish").get(1).params;
        // A reply carries the parent id c1 as pid and has no tid.
        assertEquals("c1", reply.get("pid"));
        assertFalse(reply.containsKey("tid"));

        // Laid out again after the reply, because the list may have been rebuilt.
        laidOut(comments).getChildAt(0).findViewById(R.id.bein_comment_content).performClick();
        tap(activity, R.id.bein_info_thread_comment_report);
        tap(activity, R.id.bein_public_report_malice);
        // The malice option is sent as reason "1" against the commenter's username xiaoli.
        Map<String, String> report = sent("/token/dratetec/user/report").get(0).params;
        assertEquals("xiaoli", report.get("fusername"));
        assertEquals("1", report.get("reason"));
        assertEquals("举报成功！", ShadowToast.getTextOfLatestToast());

        input.setText("再去一次"); // a comment picked only to report it is no reply target
        send(activity);
        // The third publish is top-level again: it has tid t7 and no pid.
        Map<String, String> after = sent("/token/dratetec/comment/commentPublish").get(2).params;
        assertEquals("t7", after.get("tid"));
        assertFalse(after.containsKey("pid"));
    }

    @Test
    public void aReusedCommentRowShowsOnlyItsOwnReplies() throws Exception {
        // The replace gives c1 one reply by 小周 and adds a second comment, c2, with no replies, so
        // the two rows have different reply counts.
        serve("rest/demo/comment/ListForThread", COMMENTS.replace("[]}]}", "[{\"nick\":\"小周\",\"comment\":\"同意\"}]},"
                + "{\"threadcommentwithchildrsp_id\":\"c2\",\"nick\":\"老郑\",\"comment\":\"人多\",\"dateline\":\"1700000000\",\"likecount\":\"0\",\"liked\":\"0\",\"children\":[]}]}"));
        ListView comments = laidOut((ListView) open().findViewById(R.id.area_lines_is_listview));
        // Row 0 is c1, whose nested reply list holds its one reply.
        View row = comments.getChildAt(0);
        ListView replies = row.findViewById(R.id.bein_comment_comment_list_view);
        assertEquals(1, replies.getAdapter().getCount());
        // Passing row as convertView is what ListView does when it recycles a row.
        comments.getAdapter().getView(1, row, comments); // the list hands the row on to the next comment
        // The same nested ListView now holds zero items, so the row kept none of c1's replies.
        assertEquals(0, replies.getAdapter().getCount());
    }

    @Test
    public void aGuestIsAskedToLogInBeforeCommenting() throws Exception {
        AreaLinesActivity activity = open();
        // The token is cleared after open, so the route loaded as logged in but the send sees a
        // guest.
        BeinLocalUserDataModel.accessToken = null;
        ((EditText) activity.findViewById(R.id.et_wenti_woshuo)).setText("值得一走");
        send(activity);
        // A login prompt dialog appears instead of a publish request.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先登录！", shadowOf(dialog).getMessage().toString());
        assertTrue(sent("/token/dratetec/comment/commentPublish").isEmpty());
    }

    @Test
    public void aRouteThatFailsToLoadSaysSo() throws Exception {
        // A route answer with result false.
        serve("token/demo/tour/lineInfo", "{\"result\":false}");
        open();
        assertEquals("加载失败！请点击重新加载", ShadowToast.getTextOfLatestToast());
        // The comments are never requested, because the route's tid never arrived.
        assertTrue(sent("/rest/demo/comment/ListForThread").isEmpty());
    }
}
