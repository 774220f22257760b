/*
 * Votes in a poll opened from the tribe home's 热聊 row, then checks the ranking screen. openPoll
 * changes the talk row's type to 2 so that a tap opens VotePublishActivity, which loads its
 * options from voteInfo. A vote is sent only after a choice and a login. A successful vote
 * finishes the screen and starts the results screen, which the test builds from that started
 * intent.
 */
package com.dratetec.usecase.life.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.VotePublishActivity;
import com.dratetec.usecase.life.discovery.ui.activity.VoteResultsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Voting in a poll from the 部落 home's 热聊, and its ranking. */
public class VoteTest extends TribeCase {

    private VotePublishActivity openPoll() throws Exception {
        // typeidStr 2 makes the home's talk row open the poll instead of a discussion, still with
        // tid 77.
        serve("app2/rest/portal/newthread/tribe", TribeHomeTest.TRIBE.replace("\"typeidStr\":\"3\"", "\"typeidStr\":\"2\""));
        serve("token/forum/vote/voteInfo", "{\"result\":true,\"data\":[{\"vid\":\"1\",\"content\":\"清汤\",\"imageUrl\":\"\"},{\"vid\":\"2\",\"content\":\"红油\",\"imageUrl\":\"\"}]}");
        MainActivity main = openTribeTab();
        ListView talk = (ListView) onTribe(main, R.id.tribe_talk_listView);
        return tap(main, talk.getAdapter().getView(0, null, talk), VotePublishActivity.class);
    }

    /**
     * Option i lives at header count plus i, because the adapter counts the header views first.
     */
    private static CheckBox option(VotePublishActivity poll, int i) {
        ListView list = poll.findViewById(R.id.listview);
        return (CheckBox) list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list).findViewById(R.id.cb_vote);
    }

    @Test
    public void votesAndShowsTheRanking() throws Exception {
        logIn();
        VotePublishActivity poll = openPoll();
        assertEquals("77", sent("/token/forum/vote/voteInfo").get(0).params.get("tid"));
        assertShows(poll.findViewById(R.id.listview), "牛肉面哪家强", "面客", "清汤", "红油");
        option(poll, 0).setChecked(true);
        option(poll, 1).setChecked(true);
        serve("token/forum/vote/vote", "{\"result\":true}");
        poll.findViewById(R.id.btn_ok).performClick();
        idle();
        // Both chosen options are sent as their vids joined by commas, in list order: 1,2.
        assertEquals("1,2", sent("/token/forum/vote/vote").get(0).params.get("vids"));
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        assertTrue(poll.isFinishing());

        Intent next = shadowOf(poll).getNextStartedActivity();
        // Served before the results screen is built, so the request it makes on opening gets this
        // answer.
        serve("token/app/vote/voteResult", "{\"result\":true,\"data\":[{\"content\":\"清汤\",\"count\":\"12\",\"totalCount\":\"20\",\"imageUrl\":\"\"}]}");
        VoteResultsActivity results = Robolectric.buildActivity(VoteResultsActivity.class, next).setup().get();
        idle();
        assertEquals("77", sent("/token/app/vote/voteResult").get(0).params.get("tid"));
        // A count of 12 is expected to show as 12票, next to the topic's title.
        assertShows(results.getWindow().getDecorView(), "牛肉面哪家强", "清汤", "12票");
    }

    @Test
    public void aVoteNeedsAChoiceALoginAndTheServersYes() throws Exception {
        VotePublishActivity poll = openPoll();
        // With nothing checked, the choice check comes first and shows its toast.
        poll.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择投票选项", ShadowToast.getTextOfLatestToast());
        option(poll, 1).setChecked(true);
        poll.findViewById(R.id.btn_ok).performClick();
        // A choice without a login shows the login dialog, and no vote is sent.
        assertEquals("请先登录！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, sent("/token/forum/vote/vote").size());

        logIn();
        serve("token/forum/vote/vote", "{\"result\":false,\"message\":\"投票已结束\"}");
        poll.findViewById(R.id.btn_ok).performClick();
        idle();
        // Only option 1 is checked, and its vid is 2.
        assertEquals("2", sent("/token/forum/vote/vote").get(0).params.get("vids"));
        assertEquals("投票已结束", ShadowToast.getTextOfLatestToast());
        // A refused vote shows the server's message and keeps the poll open.
        assertTrue(!poll.isFinishing());
    }
}
