/*
 * Drives the comment screen for post s1 against a served page of two comments, pulls the list
 * down, and checks two things. The second ListForThread request must ask for page 0, and the list
 * must still hold only two comment rows afterwards.
 */
package com.dratetec.usecase.life.guide;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.FriendCircleReplyActivity;
import com.dratetec.usecase.life.my.ListScreenCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A shop post's comments (FriendCircleReplyActivity): a pull-down loads the first page again in place of the shown one. */
public class ShopPostCommentsTest extends ListScreenCase {

    @Test
    public void aPullDownShowsEachCommentOnce() throws Exception {
        serve("rest/life/comment/ListForThread", "{\"results\":[{\"id\":\"m1\",\"rpid\":\"0\",\"nick\":\"阿花\",\"pnick\":\"\",\"comment\":\"几点开门\",\"tid\":\"s1\"},"
                + "{\"id\":\"m3\",\"rpid\":\"0\",\"nick\":\"阿草\",\"pnick\":\"\",\"comment\":\"能停车吗\",\"tid\":\"s1\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendCircleReplyActivity.class).putExtra("tid", "s1");
        FriendCircleReplyActivity post = Robolectric.buildActivity(FriendCircleReplyActivity.class, intent).setup().get();
        ListView list = post.findViewById(R.id.pull_to_refresh_list_view).findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null);
        pullDown(list);
        // The opening load is the first recorded request, so a count of two means the pull-down's
        // request has gone out.
        waitFor(() -> sent("/rest/life/comment/ListForThread").size() == 2);
        idle();
        assertEquals("0", sent("/rest/life/comment/ListForThread").get(1).params.get("page"));
        // Header and footer views are subtracted because the adapter counts them too; a result of
        // four would mean the refreshed page was appended to the shown one instead of replacing
        // it.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
