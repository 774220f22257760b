/*
 * Reads a topic opened from the tribe home's 热聊 list, then comments on it, replies to a comment
 * and reports a commenter. openThread serves the tribe home with the talk row's type changed, plus
 * the thread's details and its comments, then taps the row. The tests assert on the parameters
 * each request sent and on toasts and dialogs. The order of steps matters in each test: a comment
 * needs text before the login check is reached, and a reply or report acts on the comment tapped
 * just before.
 */
package com.dratetec.usecase.life.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.discovery.ui.activity.ReportOthersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Reading a topic, following its author, commenting and replying, and reporting a commenter. */
public class ThreadTest extends TribeCase {

    /**
     * One comment, id 601, by the user with username 13900000061. That id is what a reply must
     * send as pid, and that username is what a report must send as fusername.
     */
    static final String COMMENTS = "{\"result\":true,\"data\":[{\"threadcommentwithchildrsp_id\":\"601\",\"comment\":\"写得真好\",\"nick\":\"路人甲\",\"username\":\"13900000061\",\"dateline\":\"1700000000\",\"likecount\":\"2\",\"liked\":\"0\",\"children\":[]}]}";

    private InfoThreadRichActivity openThread() throws Exception {
        // typeidStr 1 instead of the home's 3 makes the same talk row open InfoThreadRichActivity
        // rather than DiscussActivity. The talk row keeps tid 77.
        serve("app2/rest/portal/newthread/tribe", TribeHomeTest.TRIBE.replace("\"typeidStr\":\"3\"", "\"typeidStr\":\"1\""));
        // The key spellings fllowed and replucount are what this answer is built with. replucount
        // 1 is expected to show as 评论(1).
        serve("rest/forum/thread/threadInfo", "{\"result\":true,\"data\":{\"title\":\"兰州的夜市\",\"nick\":\"夜猫子\",\"uid\":\"33\",\"username\":\"13900000033\",\"fllowed\":\"0\",\"liked\":\"0\",\"favorited\":\"0\",\"replucount\":\"1\",\"content\":\"<p>正宁路</p>\",\"imageurl\":\"\",\"iconurl\":\"\"}}");
        serve("rest/forum/comment/ListForThread", COMMENTS);
        MainActivity main = openTribeTab();
        ListView talk = (ListView) onTribe(main, R.id.tribe_talk_listView);
        return tap(main, talk.getAdapter().getView(0, null, talk), InfoThreadRichActivity.class);
    }

    /**
     * Asks the adapter for the first comment row with no view to reuse.
     */
    private static View comment(InfoThreadRichActivity thread) {
        ListView list = thread.findViewById(R.id.bein_info_thread_comment_list_view);
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void showsTheTopicAndItsCommentsAndFollowsTheAuthor() throws Exception {
        logIn();
        InfoThreadRichActivity thread = openThread();
        // The thread's details are requested with the talk row's tid, 77.
        assertEquals("77", sent("/rest/forum/thread/threadInfo").get(0).params.get("tid"));
        java.util.List<String> shown = texts(thread.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("兰州的夜市", "夜猫子", "评论(1)")));
        assertShows(comment(thread), "写得真好", "路人甲");

        serve("token/dratetec/user/follow", "{\"result\":true}");
        thread.findViewById(R.id.iv_focus).performClick();
        idle();
        // The follow request names the author by username (13900000033), not by uid 33. The uid is
        // what the author's page gets.
        assertEquals("13900000033", sent("/token/dratetec/user/follow").get(0).params.get("fusername"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        thread.findViewById(R.id.iv_photo).performClick();
        Intent person = shadowOf(thread).getNextStartedActivity();
        assertEquals(PersonPageActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("33", person.getStringExtra("uid"));

        serve("token/dratetec/user/favorite", "{\"result\":true}");
        thread.findViewById(R.id.iv_collect).performClick();
        idle();
        // A favorite of this topic is sent with type 3.
        assertEquals("3", sent("/token/dratetec/user/favorite").get(0).params.get("type"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentsAndRepliesNeedTextAndALogin() throws Exception {
        InfoThreadRichActivity thread = openThread();
        // With the input still empty, the text check comes first and shows its toast.
        thread.findViewById(R.id.bt_wenti_huifu).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        type(thread, R.id.et_wenti_woshuo, "去过");
        thread.findViewById(R.id.bt_wenti_huifu).performClick();
        // With text entered but no login, a dialog asks for login, and nothing is published.
        assertEquals("请先登录！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(sent("/token/dratetec/comment/commentPublish").isEmpty());

        logIn();
        serve("token/dratetec/comment/commentPublish", "{\"result\":true}");
        thread.findViewById(R.id.bt_wenti_huifu).performClick();
        idle();
        java.util.Map<String, String> sent = sent("/token/dratetec/comment/commentPublish").get(0).params;
        assertEquals("77", sent.get("tid"));
        assertEquals("去过", sent.get("content"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // A successful comment reloads the comments, so the list has been asked for twice: once on
        // open and once after publishing.
        assertEquals(2, sent("/rest/forum/comment/ListForThread").size());

        // a reply goes to the comment tapped
        comment(thread).findViewById(R.id.bein_comment_content).performClick();
        idle();
        thread.findViewById(R.id.bein_info_thread_comment_reply).performClick();
        type(thread, R.id.et_wenti_woshuo, "同感");
        // The server refuses this reply with a message, so the publish fails.
        serve("token/dratetec/comment/commentPublish", "{\"result\":false,\"message\":\"评论太频繁\"}");
        thread.findViewById(R.id.bt_wenti_huifu).performClick();
        idle();
        assertEquals("601", sent("/token/dratetec/comment/commentPublish").get(1).params.get("pid"));
        // The refused reply does not reload the comments, so the count stays at two.
        assertEquals(2, sent("/rest/forum/comment/ListForThread").size());
    }

    @Test
    public void reportsACommenterForAReasonOrInTheirOwnWords() throws Exception {
        logIn();
        InfoThreadRichActivity thread = openThread();
        comment(thread).findViewById(R.id.bein_comment_content).performClick();
        idle();
        // Report acts on the comment selected just before, and shows the report panel.
        thread.findViewById(R.id.bein_info_thread_comment_report).performClick();
        idle();
        assertEquals(View.VISIBLE, thread.findViewById(R.id.bein_public_report).getVisibility());
        serve("token/dratetec/user/report", "{\"result\":true}");
        // The advert reason sends reason 2 with the commenter's username, then hides the panel.
        thread.findViewById(R.id.bein_public_report_advert).performClick();
        idle();
        java.util.Map<String, String> sent = sent("/token/dratetec/user/report").get(0).params;
        assertEquals("13900000061", sent.get("fusername"));
        assertEquals("2", sent.get("reason"));
        assertEquals("举报成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, thread.findViewById(R.id.bein_public_report).getVisibility());

        thread.findViewById(R.id.bein_info_thread_comment_report).performClick();
        idle();
        thread.findViewById(R.id.bein_public_report_others).performClick();
        // The report screen is built from the intent the thread started, so it gets the commenter
        // the thread passed it.
        ReportOthersActivity others = Robolectric.buildActivity(ReportOthersActivity.class, shadowOf(thread).getNextStartedActivity()).setup().get();
        others.findViewById(R.id.activity_report_others_ok).performClick();
        idle();
        // An empty report is refused before any request is sent, so the second report request seen
        // below is the only one it makes.
        assertEquals("举报内容不能为空！", ShadowToast.getTextOfLatestToast());
        type(others, R.id.activity_report_others_input, "骚扰私信");
        idle();
        others.findViewById(R.id.activity_report_others_ok).performClick();
        idle();
        sent = sent("/token/dratetec/user/report").get(1).params;
        assertEquals("13900000061", sent.get("fusername"));
        assertEquals("骚扰私信", sent.get("content"));
        assertEquals("举报成功！", ShadowToast.getTextOfLatestToast());
        // A successful report in the user's own words leaves this screen open.
        assertFalse(others.isFinishing());
    }
}
