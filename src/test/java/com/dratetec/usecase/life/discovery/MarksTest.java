/*
 * Checks three 印记 flows: replying to a comment in the mark list, the picture grid in a mark's
 * detail, and the group picker of a new mark. mark() builds one mark's JSON with an injectable
 * comment list, and it is reused both as a served list item and as a parsed detail extra.
 * rowShowing() finds the list child that holds a given text. The last test destroys its screen so
 * a later test is not reached by this screen's picture subscription.
 */
package com.dratetec.usecase.life.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.FeedDetailActivity;
import com.dratetec.usecase.life.guide.ui.activity.LaunchMakeActivity;
import com.dratetec.usecase.life.guide.ui.activity.SelectGroupActivity;
import com.dratetec.usecase.life.my.ListScreenCase;
import com.dratetec.usecase.life.my.ui.activity.MakeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Marks (印记): the feed's replies, a mark's detail with its pictures, and the group choice of a new mark. */
public class MarksTest extends ListScreenCase {

    /**
     * comments is inserted raw as a JSON array, so callers pass "[]" for none. Every mark has uid
     * 31, nick 阿蛮 and no images.
     */
    private static String mark(String feedid, String content, String comments) {
        return "{\"feedid\":\"" + feedid + "\",\"uid\":\"31\",\"nick\":\"阿蛮\",\"content\":\"" + content + "\",\"dateline\":\"1700000000\","
                + "\"liked\":\"0\",\"likeCount\":\"0\",\"commentCount\":\"1\",\"insider\":\"0\",\"iconurl\":\"\",\"images\":[],"
                + "\"commentList\":" + comments + ",\"likeList\":[]}";
    }

    /**
     * row(list, 0) is called only for its side effect before the children are scanned. Only the
     * child views that already exist are searched.
     */
    private static View rowShowing(ListView list, String text) {
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The message lists every text in the list, so a missing row shows what was there instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    @Test
    public void aReplyInTheMarkListGoesToTheMarkOfItsComment() throws Exception {
        // Only the first mark, f-1001, has a comment (cm-11), so a reply to it must name both ids.
        serve("token/app/feed/feedList", "{\"result\":true,\"data\":[" + mark("f-1001", "面很香",
                "[{\"idStr\":\"cm-11\",\"uid\":\"8\",\"nick\":\"食客\",\"pnick\":\"\",\"comment\":\"在哪家\",\"rpid\":\"\"}]")
                + "," + mark("f-1002", "茶很浓", "[]") + "]}");
        serve("token/dratetec/comment/commentPublish", "{\"result\":true}");
        logIn();
        MakeActivity marks = Robolectric.buildActivity(MakeActivity.class).setup().get();
        idle();
        ListView list = marks.findViewById(R.id.pull_to_refresh_list_view).findViewById(android.R.id.list);
        ViewGroup comments = rowShowing(list, "面很香").findViewById(R.id.bein_feed_item_comment_content);
        // Tapping the comment row, not the mark, makes the reply target that comment.
        comments.getChildAt(0).findViewById(R.id.ll_item_pinglun_item).performClick();
        type(marks, R.id.et_wenti_woshuo, "同去");
        click(marks.findViewById(R.id.bt_wenti_huifu));
        Map<String, String> reply = sent("/token/dratetec/comment/commentPublish").get(0).params;
        // The reply carries the mark's feedid and the tapped comment's id as pid.
        assertEquals("f-1001", reply.get("feedid"));
        assertEquals("cm-11", reply.get("pid"));
        // The row is looked up again after the reply, and the new comment text must now appear in
        // it.
        assertTrue(texts(rowShowing(list, "面很香")).toString().contains("同去"));
    }

    @Test
    public void aMarkWithPicturesShowsThemInItsDetail() throws Exception {
        serve("token/app/feed/CommentList", "{\"result\":true,\"data\":[]}");
        serve("token/app/feed/likeList", "{\"result\":true,\"data\":[]}");
        logIn();
        // The detail takes a parsed DataBean extra. The images array is replaced by two URLs so
        // that the grid has something to show.
        FeedListResponse.DataBean feed = JSON.parseObject(mark("f-1001", "面很香", "[]").replace("\"images\":[]",
                "\"images\":[\"http://www.images.example/a.jpg\",\"http://www.images.example/b.jpg\"]"), FeedListResponse.DataBean.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FeedDetailActivity.class).putExtra("feed", feed);
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class, open).setup().get();
        idle();
        View root = detail.getWindow().getDecorView();
        // The decor view is measured and laid out before the grid's visibility is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
        GridView pictures = detail.findViewById(R.id.gv_images);
        assertTrue(pictures.isShown());
        // One grid cell per image URL.
        assertEquals(2, pictures.getAdapter().getCount());
    }

    @Test
    public void theGroupChoiceOfANewMarkListsMyGroups() throws Exception {
        // The group picker lists the groups returned by GroupMy, here one group with id g1.
        serve("GroupMy", "{\"result\":true,\"results\":[{\"groupId\":\"g1\",\"groupName\":\"576O6aOf57uE\",\"imageUrl\":\"\",\"fanCount\":\"12\"}]}");
        logIn();
        org.robolectric.android.controller.ActivityController<LaunchMakeActivity> screen = Robolectric.buildActivity(LaunchMakeActivity.class).setup();
        LaunchMakeActivity make = screen.get(); // the centre menu's 印记
        make.findViewById(R.id.cb).performClick(); // 发布到小组 shows the group row
        SelectGroupActivity groups = tap(make, R.id.tv_select, SelectGroupActivity.class);
        ListView list = groups.findViewById(R.id.pull_to_refresh_list_view).findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null);
        // The group request is sent with accesstoken tok-1.
        assertEquals("tok-1", sent("/GroupMy").get(0).params.get("accesstoken"));
        // The group appears at list row 1, with its name shown as 美食组.
        assertTrue(texts(row(list, 1)).contains("美食组"));
        // Edit mode reveals the select-all control.
        click(groups.findViewById(R.id.tv_edit));
        assertEquals(View.VISIBLE, groups.findViewById(R.id.tv_all).getVisibility());
        CheckBox box = row(list, 1).findViewById(R.id.cb);
        click(box); // picks the group
        assertTrue(box.isChecked());
        screen.pause().stop().destroy(); // leaves the picture bus, which a later test's picks reach
    }
}
