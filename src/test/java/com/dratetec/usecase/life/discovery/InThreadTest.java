/*
 * Checks the IN话题 screen reached from the 部落 home's "more topics" link, along with the full-screen
 * video screen and the talk list it leads to. openInThread serves the tribe home and hot-video
 * responses and then taps through. Each test inspects the requests recorded by sent(), the views
 * it binds by hand, and the toasts that are shown. item() builds a detached row for an adapter
 * position, so assertions never depend on the RecyclerView having laid itself out.
 */
package com.dratetec.usecase.life.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.InThreadActivity;
import com.dratetec.usecase.life.discovery.ui.activity.SmallVideoActivity;
import com.dratetec.usecase.life.discovery.ui.activity.VotePublishActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** IN话题's hot short videos and hot chats, and a short video full-screen. */
public class InThreadTest extends TribeCase {

    /**
     * Two hot videos with different type values and empty cover URLs. It is reused as the response
     * for both video-list paths.
     */
    static final String VIDEOS = "{\"result\":true,\"data\":[{\"type\":\"2\",\"title\":\"拉面师傅\",\"coverurl\":\"\",\"website\":\"https://v.example/1\",\"videourl\":\"https://v.example/1.mp4\"},"
            + "{\"type\":\"4\",\"title\":\"黄河铁桥\",\"coverurl\":\"\",\"website\":\"https://v.example/2\",\"videourl\":\"https://v.example/2.mp4\"}]}";

    /**
     * The tribe home must be served before the tab opens, and the video list before the IN话题
     * screen is created, because each screen asks as soon as it starts.
     */
    private InThreadActivity openInThread() throws Exception {
        serve("app2/rest/portal/newthread/tribe", TribeHomeTest.TRIBE);
        serve("rest/appco/video/videoList", VIDEOS);
        MainActivity main = openTribeTab();
        return tap(main, onTribe(main, R.id.bein_tribe_topic_more), InThreadActivity.class);
    }

    /**
     * Creates and binds a fresh holder for position i with the adapter's own view type. This gives
     * the row exactly as the adapter would draw it. A position past the adapter's count fails
     * inside the adapter, not in the test.
     */
    private static View item(RecyclerView list, int i) {
        RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
        list.getAdapter().bindViewHolder(h, i);
        return h.itemView;
    }

    @Test
    public void showsHotVideosAndPlaysOneFullScreen() throws Exception {
        InThreadActivity thread = openInThread();
        // The first video-list request asks for 15 items at a time.
        assertEquals("15", sent("/rest/appco/video/videoList").get(0).params.get("count"));
        RecyclerView grid = thread.findViewById(R.id.recyclerView);
        View second = item(grid, 1);
        // 梨视频 is not in the served data, so the adapter supplies it for this row.
        assertShows(second, "梨视频");
        second.performClick();
        Intent open = shadowOf(thread).getNextStartedActivity();
        assertEquals(SmallVideoActivity.class.getName(), open.getComponent().getClassName());

        // The full-screen screen loads from rest/app rather than rest/appco, so the same body is
        // served again under that path.
        serve("rest/app/video/videoList", VIDEOS);
        // The activity is built from the captured intent, so whatever extras the grid tap put on
        // it reach the new screen.
        SmallVideoActivity video = Robolectric.buildActivity(SmallVideoActivity.class, open).setup().get();
        idle();
        java.util.Map<String, String> asked = sent("/rest/app/video/videoList").get(0).params;
        // The full-screen list starts at page 1 with the same count of 15.
        assertEquals("1", asked.get("page"));
        assertEquals("15", asked.get("count"));
        assertShows(video.findViewById(R.id.videoList), "拉面师傅", "黄河铁桥");
        // the share service's stand-in reports the share as done
        video.findViewById(R.id.iv_share).performClick();
        idle();
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    /**
     * No video list is served here, so the screen is built directly with the extras a grid tap
     * would carry.
     */
    @Test
    public void sharingBeforeTheVideosCameDoesNothing() throws Exception {
        // no video list is served: the full-screen list stays empty
        SmallVideoActivity video = Robolectric.buildActivity(SmallVideoActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                SmallVideoActivity.class).putExtra("position", 0).putExtra("count", "15").putExtra("page", "1")).setup().get();
        idle();
        video.findViewById(R.id.iv_share).performClick();
        idle();
        // Sharing with no loaded video ends in the request-failure toast rather than a share.
        assertEquals("请求数据失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsHotChatsThatCanBeLikedCollectedAndOpened() throws Exception {
        logIn();
        serve("rest/app/thread/talkList", "{\"result\":true,\"data\":[{\"tid\":\"88\",\"typeidStr\":\"2\",\"title\":\"最爱哪碗面\",\"nick\":\"面客\",\"bio\":\"\",\"watchcount\":\"100\",\"likecount\":\"5\",\"favorcount\":\"2\",\"favorited\":\"0\",\"liked\":\"0\",\"voteed\":\"0\",\"iconurl\":\"\",\"imageurl\":\"\"}]}");
        InThreadActivity thread = openInThread();
        thread.findViewById(R.id.tv_talk).performClick();
        idle();
        // After logIn the talk list is asked for with uid 7.
        assertEquals("7", sent("/rest/app/thread/talkList").get(0).params.get("uid"));
        // The talk list lives in a fragment, found by type. If no TalkFragment is attached, list
        // stays null and item() fails.
        RecyclerView list = null;
        for (Fragment f : thread.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dratetec.usecase.life.discovery.ui.fragment.TalkFragment) {
                list = f.getView().findViewById(R.id.recyclerView);
            }
        }
        View row = item(list, 0);
        // 投票 and the counts with their suffixes are rendered from typeidStr 2 and the count
        // fields.
        assertShows(row, "最爱哪碗面", "投票", "100人浏览", "5人喜欢", "2人收藏");

        serve("token/dratetec/user/like", "{\"result\":true}");
        row.findViewById(R.id.lin_favorite).performClick();
        idle();
        assertEquals("88", sent("/token/dratetec/user/like").get(0).params.get("tid"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The favorite endpoint answers result false with 已收藏, so the collect tap must not change
        // the count.
        serve("token/dratetec/user/favorite", "{\"result\":false,\"message\":\"已收藏\"}");
        row.findViewById(R.id.lin_collection).performClick();
        idle();
        assertEquals(1, sent("/token/dratetec/user/favorite").size());
        // Rebinding reads the adapter's data again: likes went from 5 to 6 after the like
        // succeeded, while favourites stay at 2 after the refused collect.
        assertShows(item(list, 0), "6人喜欢");
        assertShows(item(list, 0), "2人收藏");

        // Tapping the row itself opens the vote screen for tid 88.
        row.performClick();
        Intent open = shadowOf(thread).getNextStartedActivity();
        assertEquals(VotePublishActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("88", open.getStringExtra("tid"));
    }
}
