/*
 * Tests the comment screens against canned server replies, then checks both what each screen shows
 * and the requests it sent. The recommendation's comment list loads through ListForThreadPersonal.
 * It posts comments and replies through the dratetec publish path and likes through the dratetec
 * like path. Its "more" link hands one comment to the replies screen, which loads and posts under
 * the app paths. The shop-post screen nests each reply under the message it answers. Replies must
 * be registered with serve before an activity is built, and after logIn where the step needs an
 * account, because loading starts during setup.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.FriendCircleReplyActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.dratetec.usecase.life.my.ui.activity.CommentListActivity;
import com.dratetec.usecase.life.my.ui.activity.CommentSubActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The comments of a recommendation (with their replies) and of a shop's post. */
public class CommentsTest extends ListScreenCase {
    /**
     * One entry of a comment's children array; the format slot takes the reply text, and every
     * such reply has zero likes and is not liked.
     */
    private static final String CHILD = "{\"comment\":\"%s\",\"nick\":\"阿草\",\"dateline\":\"1500000000\",\"likecount\":\"0\",\"liked\":\"0\"}";
    /**
     * One top-level comment, c1 on thread t1, with three likes and three children; those three
     * children become the "3" count the replies screen receives.
     */
    private static final String COMMENTS = "{\"result\":true,\"data\":{\"activityModel\":{\"nick\":\"老街面馆\",\"title\":\"好吃的面\"},"
            + "\"commentList\":[{\"threadcommentwithchildrsp_id\":\"c1\",\"tid\":\"t1\",\"uid\":\"21\",\"nick\":\"阿花\",\"comment\":\"真香\","
            + "\"dateline\":\"1500000000\",\"likecount\":\"3\",\"liked\":\"0\",\"children\":["
            + String.format(CHILD, "同意") + "," + String.format(CHILD, "还行") + "," + String.format(CHILD, "排队久") + "]}]}}";

    /** What RecommendsAdapter (a person's 全部 list) hands on for an activity's comments. */
    private CommentListActivity openComments() throws Exception {
        // The aid and type extras come back as request parameters on the first list load, which
        // the first test checks.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("bid", "").putExtra("tid", "t1").putExtra("aid", "a1").putExtra("type", "2");
        // setup() drives the activity to resumed, which starts the list request; idle() lets it
        // finish before rows are read.
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        idle();
        return comments;
    }

    @Test
    public void aRecommendationsCommentsAreListedAnsweredAndLiked() throws Exception {
        serve("rest/app/user/ListForThreadPersonal", COMMENTS);
        serve("token/dratetec/comment/commentPublish", "{\"result\":true}");
        serve("token/dratetec/user/like", "{\"result\":true}");
        logIn();
        CommentListActivity comments = openComments();
        assertEquals("a1", sent("/rest/app/user/ListForThreadPersonal").get(0).params.get("aid"));
        assertEquals("2", sent("/rest/app/user/ListForThreadPersonal").get(0).params.get("type"));
        assertTrue(texts(comments.getWindow().getDecorView()).containsAll(List.of("老街面馆", "好吃的面")));
        // The inner ListView sits under android.R.id.list inside the pull-to-refresh wrapper; the
        // first comment is at row 1, and each child shows as "nick: text".
        ListView list = comments.findViewById(R.id.pull_to_refresh_list_view).findViewById(android.R.id.list);
        assertTrue(texts(row(list, 1)).containsAll(List.of("阿花", "真香", "3", "阿草: 同意")));

        // An empty input only raises a toast and sends nothing.
        comments.findViewById(R.id.bt_wenti_huifu).performClick();
        idle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/token/dratetec/comment/commentPublish").isEmpty());

        ((EditText) comments.findViewById(R.id.et_wenti_woshuo)).setText("我也想去");
        comments.findViewById(R.id.bt_wenti_huifu).performClick();
        idle();
        assertEquals("t1", sent("/token/dratetec/comment/commentPublish").get(0).params.get("tid"));
        assertEquals("我也想去", sent("/token/dratetec/comment/commentPublish").get(0).params.get("content"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // A successful publish reloads the list, so the list path has now been asked twice.
        assertEquals(2, sent("/rest/app/user/ListForThreadPersonal").size());

        // Tapping a comment's title sets the input hint to "回复<nick> : " rather than sending
        // anything. The next publish then carries pid c1, answering that comment instead of the
        // thread.
        row(list, 1).findViewById(R.id.tv_title).performClick();
        waitFor(() -> "回复阿花 : ".equals(String.valueOf(((EditText) comments.findViewById(R.id.et_wenti_woshuo)).getHint())));
        ((EditText) comments.findViewById(R.id.et_wenti_woshuo)).setText("谢谢");
        comments.findViewById(R.id.bt_wenti_huifu).performClick();
        idle();
        assertEquals("c1", sent("/token/dratetec/comment/commentPublish").get(1).params.get("pid"));

        // A like sends the comment's id as cid and raises the shown count locally from 3 to 4.
        row(list, 1).findViewById(R.id.iv_like).performClick();
        idle();
        assertEquals("c1", sent("/token/dratetec/user/like").get(0).params.get("cid"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", ((TextView) row(list, 1).findViewById(R.id.tv_like)).getText().toString());

        // The "more" link starts the replies screen with the child count, three here, in the
        // "count" extra.
        row(list, 1).findViewById(R.id.tv_more).performClick();
        Intent replies = shadowOf(comments).getNextStartedActivity();
        assertEquals(CommentSubActivity.class.getName(), replies.getComponent().getClassName());
        assertEquals("3", replies.getStringExtra("count"));
        // the replies screen asks for them, under the comment it answers (nick and text as they came)
        serve("rest/app/comment/ListForThread", "{\"results\":[{\"id\":\"r1\",\"nick\":\"6Zi/6I2J\",\"comment\":\"6K+05b6X5a+5\",\"dateline\":\"1500000000\",\"liked\":\"0\"}]}");
        serve("token/app/comment/commentPublish", "{\"result\":true}");
        // The replies screen is built from the very intent the list screen started.
        CommentSubActivity sub = Robolectric.buildActivity(CommentSubActivity.class, replies).setup().get();
        ListView subList = sub.findViewById(R.id.pull_to_refresh_list_view).findViewById(android.R.id.list);
        // getRootView() makes the search cover the whole window; the wait ends once the loaded
        // reply's text has been drawn.
        waitFor(() -> texts(row(subList, 0).getRootView()).contains("说得对"));
        assertEquals("t1", sent("/rest/app/comment/ListForThread").get(0).params.get("tid"));
        assertTrue(texts(sub.getWindow().getDecorView()).containsAll(List.of("3条回复", "阿花", "真香", "阿草", "说得对")));
        ((EditText) sub.findViewById(R.id.et_wenti_woshuo)).setText("是啊");
        sub.findViewById(R.id.bt_wenti_huifu).performClick();
        waitFor(() -> !sent("/token/app/comment/commentPublish").isEmpty());
        // A reply posted from this screen names the answered comment as rpid, where the list
        // screen used pid.
        assertEquals("c1", sent("/token/app/comment/commentPublish").get(0).params.get("rpid"));
        idle();
        // Tapping the recommendation header on the list screen opens the recommendation itself.
        comments.findViewById(R.id.bein_comment_lin_recommend).performClick();
        assertEquals(InfoRecommendActivity.class.getName(), shadowOf(comments).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLikeTappedTwiceBeforeItsAnswersIsTakenBack() throws Exception {
        // No publish reply is registered here, since this test only likes.
        serve("rest/app/user/ListForThreadPersonal", COMMENTS);
        serve("token/dratetec/user/like", "{\"result\":true}");
        logIn();
        ListView list = openComments().findViewById(R.id.pull_to_refresh_list_view).findViewById(android.R.id.list);
        row(list, 1).findViewById(R.id.iv_like).performClick();
        // Both taps land before either reply is handled. Both requests still go out, and the
        // second undoes the first: the toast says it was taken back and the count returns from 4
        // to 3.
        row(list, 1).findViewById(R.id.iv_like).performClick();
        idle();
        assertEquals(2, sent("/token/dratetec/user/like").size());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", ((TextView) row(list, 1).findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void aPullUpLoadsTheNextPageOfComments() throws Exception {
        // Paging needs no login; the pull-up sends a second list request with page "2".
        serve("rest/app/user/ListForThreadPersonal", COMMENTS);
        CommentListActivity comments = openComments();
        pullUp(comments.findViewById(R.id.pull_to_refresh_list_view).findViewById(android.R.id.list));
        assertEquals(2, sent("/rest/app/user/ListForThreadPersonal").size());
        assertEquals("2", sent("/rest/app/user/ListForThreadPersonal").get(1).params.get("page"));
    }

    @Test
    public void aSecondTapOnARepliedCommentsLikeTakesItBack() throws Exception {
        // This like reply gives result "1" instead of true, and no list reply is registered.
        serve("token/app/user/like", "{\"result\":\"1\"}");
        logIn();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CommentSubActivity.class).putExtra("tid", "t1")
                .putExtra("dateline", "1500000000").putExtra("likecount", "3").putExtra("liked", "0").putExtra("count", "0");
        CommentSubActivity sub = Robolectric.buildActivity(CommentSubActivity.class, intent).setup().get();
        // Row 1 is the header showing the answered comment and its like control.
        android.view.View header = row(sub.findViewById(R.id.pull_to_refresh_list_view).findViewById(android.R.id.list), 1);
        header.findViewById(R.id.iv_like).performClick();
        // Each tap waits for its own request, so the second tap takes the like back: 3 becomes 4,
        // then 3 again.
        waitFor(() -> sent("/token/app/user/like").size() == 1);
        idle();
        assertEquals("4", ((TextView) header.findViewById(R.id.tv_like)).getText().toString());
        header.findViewById(R.id.iv_like).performClick();
        waitFor(() -> sent("/token/app/user/like").size() == 2);
        idle();
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("3", ((TextView) header.findViewById(R.id.tv_like)).getText().toString());
    }

    @Test
    public void loggedOutACommentAsksForALogin() throws Exception {
        // No logIn here, so publishing stops at a login dialog and nothing is sent.
        serve("rest/app/user/ListForThreadPersonal", COMMENTS);
        CommentListActivity comments = openComments();
        ((EditText) comments.findViewById(R.id.et_wenti_woshuo)).setText("我也想去");
        comments.findViewById(R.id.bt_wenti_huifu).performClick();
        idle();
        assertEquals("请先登录！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(sent("/token/dratetec/comment/commentPublish").isEmpty());
    }

    @Test
    public void aShopPostsCommentIsAnswered() throws Exception {
        // m1 and m3 are top-level (rpid "0") and m2 answers m1. So m2 is drawn inside m1's row,
        // the one child of ll_pinglun_content, and m3 becomes row 2.
        serve("rest/life/comment/ListForThread", "{\"results\":[{\"id\":\"m1\",\"rpid\":\"0\",\"nick\":\"阿花\",\"pnick\":\"阿花\",\"comment\":\"几点开门\",\"tid\":\"s1\"},"
                + "{\"id\":\"m2\",\"rpid\":\"m1\",\"nick\":\"老街面馆\",\"pnick\":\"阿花\",\"comment\":\"九点\",\"tid\":\"s1\"},"
                + "{\"id\":\"m3\",\"rpid\":\"0\",\"nick\":\"阿草\",\"pnick\":\"\",\"comment\":\"能停车吗\",\"tid\":\"s1\"}]}");
        serve("token/life/comment/commentPublish", "{\"result\":true}");
        logIn();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FriendCircleReplyActivity.class).putExtra("tid", "s1");
        FriendCircleReplyActivity post = Robolectric.buildActivity(FriendCircleReplyActivity.class, intent).setup().get();
        ListView list = post.findViewById(R.id.pull_to_refresh_list_view).findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("s1", sent("/rest/life/comment/ListForThread").get(0).params.get("tid"));
        assertTrue(texts(row(list, 1)).containsAll(List.of("阿花", "几点开门")));
        assertEquals(1, ((android.view.ViewGroup) row(list, 1).findViewById(R.id.ll_pinglun_content)).getChildCount());
        assertTrue(texts(row(list, 1).findViewById(R.id.ll_pinglun_content)).toString().contains("九点"));

        // With nothing typed, publishing is refused with the same toast as on the recommendation
        // screen.
        post.findViewById(R.id.bt_wenti_huifu).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // Tapping reply on m3's row targets that message, so the publish carries rpid m3 and m3's
        // author nick as pnick.
        row(list, 2).findViewById(R.id.tv_huifu).performClick();
        idle();
        ((EditText) post.findViewById(R.id.et_wenti_woshuo)).setText("好的");
        post.findViewById(R.id.bt_wenti_huifu).performClick();
        waitFor(() -> !sent("/token/life/comment/commentPublish").isEmpty());
        assertEquals("m3", sent("/token/life/comment/commentPublish").get(0).params.get("rpid"));
        assertEquals("阿草", sent("/token/life/comment/commentPublish").get(0).params.get("pnick"));
        assertEquals("好的", sent("/token/life/comment/commentPublish").get(0).params.get("content"));
    }
}
