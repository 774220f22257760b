/*
 * Tests the task list screen reached from the My tab. The list path's reply sets each task's
 * label, matched by tname, and the sign-in and publish labels act as buttons. Sign-in sends the
 * usertask_id taken from the list reply. Progress labels pair num with a target: 20 for share and
 * reply, 5 for read, as the assertions show.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.LaunchMakeActivity;
import com.dratetec.usecase.life.my.ui.activity.TaskExplainActivity;
import com.dratetec.usecase.life.my.ui.activity.TaskListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Today's tasks, the daily sign-in, and where the other tasks lead. */
public class TasksTest extends MyAccountCase {
    /**
     * Registered in each test; registering it again mid-test changes what the next opening shows.
     */
    private static final String TASKS = "token/app/task/list";

    private TaskListActivity openTasks() throws Exception {
        logIn();
        return tap(openMyTab(), R.id.bein_my_rel_task, TaskListActivity.class);
    }

    private String text(TaskListActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theTasksShowTheirProgressAndTheSignInIsSent() throws Exception {
        // Status "0" means not done. The sign label offers the action and the publish label offers
        // to go publish, while the share, reply and read tasks show num against their targets.
        serve(TASKS, "{\"result\":true,\"data\":[{\"tname\":\"签到\",\"usertask_id\":\"55\",\"status\":\"0\"},"
                + "{\"tname\":\"发布印记\",\"status\":\"0\"},{\"tname\":\"分享\",\"num\":\"3\"},"
                + "{\"tname\":\"回复\",\"num\":\"1\"},{\"tname\":\"阅读\",\"num\":\"2\"}]}");
        serve("token/app/task/sign", "{\"result\":true}");
        TaskListActivity tasks = openTasks();
        assertEquals("签到", text(tasks, R.id.tv_sign));
        assertEquals("去发布", text(tasks, R.id.tv_feed));
        assertEquals("已完成3/20", text(tasks, R.id.tv_share));
        assertEquals("已完成1/20", text(tasks, R.id.tv_reply));
        assertEquals("已完成2/5", text(tasks, R.id.tv_read));

        // The sign request carries usertask_id 55 under the key usertaskid. On success the label
        // turns to signed without the list being reloaded.
        click(tasks.findViewById(R.id.tv_sign));
        idle();
        assertEquals("55", sent("/token/app/task/sign").get(0).params.get("usertaskid"));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已签到", text(tasks, R.id.tv_sign));

        click(tasks.findViewById(R.id.tv_feed));
        idle();
        // An unfinished publish task starts the publish screen for a result.
        assertEquals(LaunchMakeActivity.class.getName(),
                shadowOf(tasks).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tap(tasks, R.id.bein_my_task_explain, TaskExplainActivity.class);
    }

    @Test
    public void doneTasksAreNotOfferedAgainAndAFailedAnswerIsShown() throws Exception {
        // Status "1" on both tasks shows them as done, and tapping publish only gives a
        // daily-limit toast and starts nothing.
        serve(TASKS, "{\"result\":true,\"data\":[{\"tname\":\"签到\",\"usertask_id\":\"55\",\"status\":\"1\"},"
                + "{\"tname\":\"发布印记\",\"status\":\"1\"}]}");
        TaskListActivity tasks = openTasks();
        assertEquals("已签到", text(tasks, R.id.tv_sign));
        assertEquals("已发布", text(tasks, R.id.tv_feed));
        click(tasks.findViewById(R.id.tv_feed));
        idle();
        assertEquals("已达发布的最大限,请改天再发", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(tasks).getNextStartedActivity());

        // A refusing list reply makes the next opening toast its message. No sign request was sent
        // at any point in this test.
        serve(TASKS, "{\"result\":false,\"message\":\"登录已过期\"}");
        openTasks();
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("/token/app/task/sign").size());
    }
}
