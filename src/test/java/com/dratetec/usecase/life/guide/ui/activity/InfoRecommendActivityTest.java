/*
 * Covers the recommendation article page against served answers for its detail and its comment
 * list. It checks what the page shows, commenting with the empty-text and login checks, replying
 * to a chosen comment, and the like, favourite, follow and report actions. Setup only serves the
 * two bodies; each test decides whether to log in through the static user fields, and teardown
 * clears them.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A recommendation with its comments; comment, reply, like, favourite, follow, report. */
public class InfoRecommendActivityTest extends BackendTestCase {
    /**
     * Paths are served without a leading slash but read back with one, so checks use "/" + INFO
     * and "/" + COMMENTS.
     */
    private static final String INFO = "rest/lifeguide/recommend/recommendEverlushInfo";
    private static final String COMMENTS = "rest/lifeguide/comment/ListForThread";

    @Before
    public void serveArticle() throws Exception {
        // The bid 12 is what the shop button later passes on, and the username laotao is what a
        // follow sends. The single business in businessRecommendList is expected to make the
        // more-recommendations block visible.
        serve(INFO, "{\"result\":true,\"data\":{\"bid\":\"12\",\"title\":\"这家火锅值得排队\",\"reason\":\"汤底浓\",\"nick\":\"老饕\","
                + "\"bio\":\"吃遍兰州\",\"bname\":\"老王火锅\",\"level\":\"2\",\"uid\":\"9\",\"username\":\"laotao\",\"followed\":\"0\","
                + "\"liked\":\"0\",\"fovorited\":\"0\",\"businessRecommendList\":[{\"bid\":\"13\",\"bname\":\"小李烧烤\",\"level\":\"1\"}]}}");
        // The comment's threadcommentwithchildrsp_id c1 becomes a reply's pid, and its username
        // xiaoli is what a report sends.
        serve(COMMENTS, "{\"result\":true,\"data\":[{\"threadcommentwithchildrsp_id\":\"c1\",\"nick\":\"小李\",\"username\":\"xiaoli\","
                + "\"comment\":\"同意\",\"likecount\":\"0\",\"liked\":\"0\",\"dateline\":\"1780000000\",\"children\":[]}]}");
    }

    @After
    public void logOut() {
        BeinLocalUserDataModel.uid = null;
        BeinLocalUserDataModel.userName = null;
        BeinLocalUserDataModel.accessToken = null;
    }

    private static void logIn() {
        BeinLocalUserDataModel.uid = "5";
        BeinLocalUserDataModel.userName = "u5";
        BeinLocalUserDataModel.accessToken = "tok";
    }

    /** As the discovery home's banner and lists open it. */
    private InfoRecommendActivity open() throws Exception {
        InfoRecommendActivity activity = Robolectric.buildActivity(InfoRecommendActivity.class, new Intent().putExtra("tid", "t1")).setup().get();
        // Both requests go out on open; idle() lets their responses bind before any check.
        idle();
        return activity;
    }

    @Test
    public void showsTheArticleItsCommentsAndItsShop() throws Exception {
        logIn();
        InfoRecommendActivity activity = open();
        assertEquals("t1", sent("/" + INFO).get(0).params.get("tid"));
        assertEquals("t1", sent("/" + COMMENTS).get(0).params.get("tid"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        // The shown texts include the follow label for followed 0 and "(1条)" for the single served
        // comment; the failure message lists everything shown.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("这家火锅值得排队", "汤底浓", "老饕", "老王火锅", "关注", "(1条)", "同意")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bein_info_recommend_lin_more_recommend).getVisibility());

        activity.findViewById(R.id.bein__horizontal_button).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoBussiness1Activity.class.getName(), shop.getComponent().getClassName());
        // The shop page gets the article's bid, not the tid used to open it.
        assertEquals("12", shop.getStringExtra("bid"));
    }

    @Test
    public void commentingNeedsTextAndALoginThenRepliesToThePickedComment() throws Exception {
        InfoRecommendActivity activity = open();
        TextView input = activity.findViewById(R.id.et_wenti_woshuo);
        // Sending with an empty field is rejected by a toast.
        activity.findViewById(R.id.bt_wenti_huifu).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        input.setText("好文");
        // idle() after each setText lets any work the text change posts run before the tap.
        idle();
        activity.findViewById(R.id.bt_wenti_huifu).performClick();
        // With text but no login, a dialog asks the user to log in and nothing is published.
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先登录！", shadowOf(login).getMessage().toString());
        assertTrue(sent("/token/dratetec/comment/commentPublish").isEmpty());

        logIn();
        serve("token/dratetec/comment/commentPublish", "{\"result\":true}");
        idle();
        // Logging in without reopening the page is enough, so the login state is read on each tap.
        activity.findViewById(R.id.bt_wenti_huifu).performClick();
        idle();
        Map<String, String> comment = sent("/token/dratetec/comment/commentPublish").get(0).params;
        assertEquals("t1", comment.get("tid"));
        assertEquals("好文", comment.get("content"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, sent("/" + COMMENTS).size()); // the list is fetched again

        ViewGroup comments = activity.findViewById(R.id.bein_info_recommend_comment_list_view);
        // Tapping a comment's content opens its action bar; the reply option there switches the
        // input into reply mode with the commenter's nick in the hint.
        comments.getChildAt(0).findViewById(R.id.bein_comment_content).performClick();
        idle();
        activity.findViewById(R.id.bein_info_thread_comment_reply).performClick();
        assertEquals("回复小李 : ", input.getHint().toString());
        input.setText("谢谢");
        idle();
        activity.findViewById(R.id.bt_wenti_huifu).performClick();
        idle();
        // The reply is the second publish request; it carries the chosen comment's id as pid and
        // leaves tid out.
        Map<String, String> reply = sent("/token/dratetec/comment/commentPublish").get(1).params;
        assertEquals("c1", reply.get("pid"));
        assertEquals(null, reply.get("tid"));
    }

    @Test
    public void likesFavouritesFollowsAndReports() throws Exception {
        logIn();
        InfoRecommendActivity activity = open();
        serve("token/dratetec/user/like", "{\"result\":true}");
        serve("token/dratetec/user/favorite", "{\"result\":true}");
        serve("token/dratetec/user/follow", "{\"result\":true}");
        serve("token/dratetec/user/report", "{\"result\":true}");
        // Each action is tapped, then idled, so its toast or label change has happened before the
        // check.
        activity.findViewById(R.id.bein_info_recommend_iv_like).performClick();
        idle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.bein_info_recommend_iv_collect).performClick();
        idle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A favourite of this article is sent with type 1.
        assertEquals("1", sent("/token/dratetec/user/favorite").get(0).params.get("type"));
        activity.findViewById(R.id.bein_info_recommend_follow).performClick();
        idle();
        assertEquals("laotao", sent("/token/dratetec/user/follow").get(0).params.get("fusername"));
        // After a successful follow, the button's label flips to the followed text.
        assertEquals("已关注", ((TextView) activity.findViewById(R.id.bein_info_recommend_follow)).getText().toString());

        ViewGroup comments = activity.findViewById(R.id.bein_info_recommend_comment_list_view);
        comments.getChildAt(0).findViewById(R.id.bein_comment_content).performClick();
        // The same comment action bar offers report, which shows the report panel. Picking the
        // advert reason sends reason 2 with the commenter's username, and success hides the panel
        // again.
        activity.findViewById(R.id.bein_info_thread_comment_report).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bein_public_report).getVisibility());
        idle();
        activity.findViewById(R.id.bein_public_report_advert).performClick();
        idle();
        Map<String, String> report = sent("/token/dratetec/user/report").get(0).params;
        assertEquals("xiaoli", report.get("fusername"));
        assertEquals("2", report.get("reason"));
        assertEquals("举报成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.bein_public_report).getVisibility());
    }
}
