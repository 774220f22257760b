/*
 * Opens DiscussActivity by tapping the first talk row on the tribe tab, with the tribe home and a
 * one-opinion list served, then drives the topic's buttons. Posting goes through MyPointActivity,
 * which the tests build by hand from the intent the topic started for a result. Handing a result
 * back with receiveResult() is what makes the topic fetch its opinions again.
 */
package com.dratetec.usecase.life.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.DiscussActivity;
import com.dratetec.usecase.life.discovery.ui.activity.MyPointActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A discussion topic's opinions, liking and collecting it, and posting an opinion. */
public class DiscussTest extends TribeCase {

    /**
     * A single opinion, so the number of list rows tells a replaced page from an appended one.
     */
    static final String OPINIONS = "{\"result\":true,\"data\":[{\"comment\":\"马子禄最好\",\"nick\":\"老饕\",\"likecount\":\"3\",\"liked\":\"0\",\"iconurl\":\"\",\"threadcommentwithchildrsp_id\":\"501\"}]}";

    private DiscussActivity openDiscussion() throws Exception {
        serve("app2/rest/portal/newthread/tribe", TribeHomeTest.TRIBE);
        serve("rest/service/comment/ListForThread", OPINIONS);
        MainActivity main = openTribeTab();
        ListView talk = (ListView) onTribe(main, R.id.tribe_talk_listView);
        // The row is made fresh through the adapter rather than found on screen, so the list does
        // not need to have been laid out.
        return tap(main, talk.getAdapter().getView(0, null, talk), DiscussActivity.class);
    }

    @Test
    public void showsTheOpinionsAndPostsOne() throws Exception {
        logIn();
        DiscussActivity discuss = openDiscussion();
        // The opinion request carries the tapped topic's id as tid, expected to be 77.
        assertEquals("77", sent("/rest/service/comment/ListForThread").get(0).params.get("tid"));
        assertShows(discuss.getWindow().getDecorView(), "牛肉面哪家强", "面客", "说说", "马子禄最好", "老饕");

        discuss.findViewById(R.id.head_discuss_detail_btn_opinion).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(discuss).getNextStartedActivityForResult();
        MyPointActivity point = Robolectric.buildActivity(MyPointActivity.class, asked.intent).setup().get();
        point.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入自己的观点", ShadowToast.getTextOfLatestToast());
        type(point, R.id.et_input, "还是安泊尔");
        // The counter counts characters: the five-character input shows as 5 of 140.
        assertEquals("5/140", ((android.widget.TextView) point.findViewById(R.id.tv_count)).getText().toString());
        serve("token/app/comment/commentPublish", "{\"result\":true}");
        idle();
        point.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> point.isFinishing()); // the screen sends through a queue of its own
        java.util.Map<String, String> sent = sent("/token/app/comment/commentPublish").get(0).params;
        assertEquals("77", sent.get("tid"));
        assertEquals("还是安泊尔", sent.get("content"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(point.isFinishing());
        // back on the topic, the opinions are read again
        shadowOf(discuss).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(point).getResultIntent());
        idle();
        // Two fetches in all: the one at opening and the one after the result came back.
        assertEquals(2, sent("/rest/service/comment/ListForThread").size());
    }

    @Test
    public void aPostedOpinionAfterLoadingMoreReloadsTheFirstPage() throws Exception {
        logIn();
        DiscussActivity discuss = openDiscussion();
        // The list is measured and laid out at 480 by 10000 px so its rows are in place before
        // pull() acts on its parent, the pull-to-refresh wrapper.
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) discuss.findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(10000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 10000);
        pull((android.view.View) list.getParent(), true);
        // The second opinion request asks for page 2, the load-more page.
        assertEquals("2", sent("/rest/service/comment/ListForThread").get(1).params.get("page"));
        discuss.findViewById(R.id.head_discuss_detail_btn_opinion).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(discuss).getNextStartedActivityForResult();
        // An empty result intent is enough here; RESULT_OK alone sets off the reload.
        shadowOf(discuss).receiveResult(asked.intent, Activity.RESULT_OK, new android.content.Intent());
        idle();
        // After a post the list goes back to page 1 and replaces its rows. Page 2 brought a second
        // copy of the one served opinion, yet only one row is left besides the headers.
        assertEquals("1", sent("/rest/service/comment/ListForThread").get(2).params.get("page"));
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount());
    }

    @Test
    public void likesCollectsAndSharesTheTopic() throws Exception {
        logIn();
        DiscussActivity discuss = openDiscussion();
        serve("token/dratetec/user/like", "{\"result\":true}");
        discuss.findViewById(R.id.iv_like).performClick();
        idle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // the topic came in collected: the tap takes it out
        serve("token/dratetec/user/delFavorite", "{\"result\":true}");
        discuss.findViewById(R.id.iv_collect).performClick();
        idle();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        serve("rest/dratetec/share", "{\"result\":true}");
        discuss.findViewById(R.id.iv_share).performClick();
        idle();
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
    }
}
