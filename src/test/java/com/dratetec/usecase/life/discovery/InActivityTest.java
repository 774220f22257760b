/*
 * Covers InActivityActivity, reached from the tribe tab's more control with a today list, a month
 * list and the tribe home served. shownList() takes rows from the ViewPager's pages and builds
 * them through the adapter. Screens the activity starts are checked by class name or built from
 * their intents with opened(). Anchor tests set the static BeinLocalUserDataModel.lived before
 * opening the screen. noAnchor() clears it after each test, since a static value would otherwise
 * carry into the next one. Uploads and publishing are awaited on the request count with waitFor().
 */
package com.dratetec.usecase.life.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.ui.activity.ForeShowActivity;
import com.dratetec.usecase.life.discovery.ui.activity.InActivityActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;
import com.dratetec.usecase.life.live.AVStreamingActivity;
import com.dratetec.usecase.life.live.PLMediaPlayerActivity;
import com.dratetec.usecase.life.my.ui.activity.ApplicationAnchorActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** IN活动's today and this month's lists, and an anchor's live broadcast and preview. */
public class InActivityTest extends TribeCase {

    /**
     * Kept with its leading slash because sent() matches request paths exactly; serve() gets it
     * with the slash cut off.
     */
    static final String UPLOAD = "/token/dratetec/upload/image";

    @After
    public void noAnchor() {
        BeinLocalUserDataModel.lived = null;
    }

    private InActivityActivity openInActivity() throws Exception {
        return openInActivity("{\"type\":\"21\",\"aid\":\"61\",\"uid\":\"9\",\"starttype\":\"1\",\"level\":\"1\",\"nick\":\"黄河文化\",\"title\":\"皮影戏专场\",\"place\":\"中山桥\",\"bio\":\"\"}");
    }

    /**
     * today is the single JSON item of the today list, so each test chooses the kind of row it
     * taps. The month list always holds one status-2 item with a different aid, 62.
     */
    private InActivityActivity openInActivity(String today) throws Exception {
        serve("app2/rest/portal/newthread/tribe", TribeHomeTest.TRIBE);
        serve("app2/rest/portal/newactivity/activityList", "{\"result\":true,\"data\":[" + today + "]}");
        serve("api2/rest/app/newactivity/activityList", "{\"result\":true,\"data\":[{\"type\":\"21\",\"aid\":\"62\",\"uid\":\"9\",\"starttype\":\"1\",\"level\":\"1\",\"nick\":\"黄河文化\",\"title\":\"秦腔夜\",\"status\":\"2\",\"applycount\":\"8\",\"place\":\"南关\",\"bio\":\"\"}]}");
        MainActivity main = openTribeTab();
        return tap(main, onTribe(main, R.id.bein_tribe_activity_more), InActivityActivity.class);
    }

    /**
     * A ViewPager also keeps pages other than the current one as children, so the list is picked
     * by content. It is the first list whose adapter has more items than its header and footer
     * views, meaning at least one data row.
     */
    private static ListView shownList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = ((PullToRefreshListView) pager.getChildAt(i).findViewById(R.id.bein_live_today_list_view)).getRefreshableView();
            if (list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount()) {
                return list;
            }
        }
        // If no page has data rows, the test fails here rather than with a null later.
        throw new AssertionError("no list shown");
    }

    /** The given screen, started by the IN活动 screen and shown (the other screens it started are passed over). */
    private static View opened(InActivityActivity in, Class<? extends Activity> screen) {
        // Each intent read is taken off the shadow's queue, so screens started before the match
        // are skipped for good. An intent without a component is also skipped.
        for (Intent opened; (opened = shadowOf(in).getNextStartedActivity()) != null; ) {
            if (opened.getComponent() != null && screen.getName().equals(opened.getComponent().getClassName())) {
                return Robolectric.buildActivity(screen, opened).setup().get().getWindow().getDecorView();
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not opened");
    }

    @Test
    public void showsTodaysActivitiesAndThisMonthsPreviews() throws Exception {
        InActivityActivity in = openInActivity();
        // The today list is asked for with status 1; the month list below is asked for with status
        // 2.
        assertEquals("1", sent("/app2/rest/portal/newactivity/activityList").get(0).params.get("status"));
        ListView today = shownList(in.findViewById(R.id.main_view_pager));
        // The first data row sits after the list's headers, so the header count is its position.
        View row = today.getAdapter().getView(today.getHeaderViewsCount(), null, today);
        assertShows(row, "皮影戏专场");
        // Tapping this type-21 row opens InfoActivity1Activity with the row's aid, 61.
        row.findViewById(R.id.lin_today_live).performClick();
        android.content.Intent open = shadowOf(in).getNextStartedActivity();
        assertEquals(InfoActivity1Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("61", open.getStringExtra("aid"));

        // The month page is shown by tapping its tab title in the indicator; idle() then lets its
        // request finish.
        WelfareTest.findText(in.findViewById(R.id.bein_magic_indicator), "本月预告").performClick();
        idle();
        assertEquals("2", sent("/api2/rest/app/newactivity/activityList").get(0).params.get("status"));
        assertShows(in.findViewById(R.id.main_view_pager), "秦腔夜");
    }

    @Test
    public void aMonthAnswerWithoutAListClosesTheLoadingDialog() throws Exception {
        InActivityActivity in = openInActivity();
        // An answer with result true but no data field; the loading dialog must still be
        // dismissed.
        serve("api2/rest/app/newactivity/activityList", "{\"result\":true}");
        WelfareTest.findText(in.findViewById(R.id.bein_magic_indicator), "本月预告").performClick();
        idle();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aLiveRowOpensThePlayerWithItsAddresses() throws Exception {
        logIn();
        serve("rest/app/show/liveAddress", "{\"result\":true,\"data\":{\"RTMP_URL\":\"rtmp://play.example/live/s1\",\"HDL_URL\":\"http://play.example/live/s1.flv\"}}");
        serve("rest/app/show/chatTokenPerson", "{\"result\":true,\"data\":{\"code\":\"200\",\"token\":\"tk\"}}");
        // A type-10 row with stream s1, room r9 and screen 0.
        InActivityActivity in = openInActivity("{\"type\":\"10\",\"uid\":\"9\",\"starttype\":\"1\",\"nick\":\"黄河文化\",\"title\":\"夜游黄河\",\"streamname\":\"s1\",\"roomid\":\"r9\",\"screen\":\"0\"}");
        ListView today = shownList(in.findViewById(R.id.main_view_pager));
        View row = today.getAdapter().getView(today.getHeaderViewsCount(), null, today);
        row.findViewById(R.id.lin_today_live).performClick();
        idle();
        // The stream name goes out as keyA. The chat token is asked for with uid 7, not the row's
        // uid 9, together with the row's room.
        assertEquals("s1", sent("/rest/app/show/liveAddress").get(0).params.get("keyA"));
        java.util.Map<String, String> asked = sent("/rest/app/show/chatTokenPerson").get(0).params;
        assertEquals("7", asked.get("uid"));
        assertEquals("r9", asked.get("roomid"));
        // the chat service's stand-in connects: the portrait player (screen "0") shows the stream's addresses
        assertShows(opened(in, PLMediaPlayerActivity.class), "RTMP：rtmp://play.example/live/s1\nHDL：http://play.example/live/s1.flv");

        // a refused chat token shows the server's message
        serve("rest/app/show/chatTokenPerson", "{\"result\":true,\"data\":{\"code\":\"1004\",\"errorMessage\":\"直播已结束\"}}");
        // The same row view is tapped again after the chat token answer is overwritten with code
        // 1004, and its errorMessage comes back as a toast.
        row.findViewById(R.id.lin_today_live).performClick();
        idle();
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyACertifiedAnchorMayPublish() throws Exception {
        logIn();
        // With lived at 0, the preview button shows a prompt instead of the form, and confirming
        // it opens ApplicationAnchorActivity.
        BeinLocalUserDataModel.lived = "0";
        InActivityActivity in = openInActivity();
        in.findViewById(R.id.live_fore_show).performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertShows(asked.getWindow().getDecorView(), "您还未认证为主播哦\n请先认证");
        WelfareTest.findText(asked.getWindow().getDecorView(), "确定").performClick();
        assertEquals(ApplicationAnchorActivity.class.getName(), shadowOf(in).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAnchorOpensTheirVideos() throws Exception {
        logIn();
        // With lived at 1, the videos button goes straight to AVStreamingActivity.
        BeinLocalUserDataModel.lived = "1";
        InActivityActivity in = openInActivity();
        in.findViewById(R.id.live_my_video).performClick();
        assertEquals(AVStreamingActivity.class.getName(), shadowOf(in).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAnchorStartsABroadcast() throws Exception {
        logIn();
        BeinLocalUserDataModel.lived = "1";
        // The upload answer's data is the cover URL that createPublish must carry as coverurl.
        // createPublish's own answer supplies the push address, room and ids that the broadcast
        // screen shows.
        serve(UPLOAD.substring(1), "{\"result\":true,\"data\":\"http://img.example/cover.jpg\"}");
        serve("rest/app/show/createPublish", "{\"result\":true,\"data\":{\"PUSHURL\":\"rtmp://push.example/live/1\",\"ROOM_ID\":\"r1\",\"Q_ID\":\"q1\",\"RYTOKEN\":{\"token\":\"tk\"}}}");
        InActivityActivity in = openInActivity();
        // Camera and audio are granted before the live button is tapped.
        shadowOf(in).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        in.findViewById(R.id.live_to_live).performClick();
        // The popup is read from the application shadow's latest PopupWindow.
        View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.pop_window_live_to_live_start_h).performClick();
        // The checks run in order, name then cover, and neither refusal sends createPublish.
        assertEquals("请填写直播间名称", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.pop_window_live_to_live_input)).setText("黄河夜景");
        pop.findViewById(R.id.pop_window_live_to_live_start_h).performClick();
        assertEquals("请添加直播封面", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("/rest/app/show/createPublish").size());

        pop.findViewById(R.id.pop_window_live_to_live_icon).performClick();
        pickCover(in);
        pop.findViewById(R.id.pop_window_live_to_live_start_h).performClick();
        // waitFor() polls until createPublish has been sent, then idle() delivers its answer. If
        // the count is wrong, the assertion's message is the latest toast.
        waitFor(() -> sent("/rest/app/show/createPublish").size() == 1);
        idle();
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, sent("/rest/app/show/createPublish").size());
        java.util.Map<String, String> sent = sent("/rest/app/show/createPublish").get(0).params;
        assertEquals("黄河夜景", sent.get("roomname"));
        assertEquals("http://img.example/cover.jpg", sent.get("coverurl"));
        // The start_h button sends screen 1, which the broadcast screen shows back.
        assertEquals("1", sent.get("screen"));
        // the chat service's stand-in connects: the broadcast screen shows its push address and room
        assertShows(opened(in, AVStreamingActivity.class), "推流地址：rtmp://push.example/live/1\n聊天室：r1\n直播ID：q1\n横竖屏：1");
    }

    @Test
    public void anAnchorPublishesAPreview() throws Exception {
        logIn();
        BeinLocalUserDataModel.lived = "1";
        serve(UPLOAD.substring(1), "{\"result\":true,\"data\":\"http://img.example/fore.jpg\"}");
        serve("rest/app/show/liveForecast", "{\"result\":true}");
        InActivityActivity in = openInActivity();
        in.findViewById(R.id.live_fore_show).performClick();
        // ForeShowActivity is built from the intent that the preview button started.
        ForeShowActivity fore = Robolectric.buildActivity(ForeShowActivity.class, shadowOf(in).getNextStartedActivity()).setup().get();
        fore.findViewById(R.id.pop_window_live_to_live_start).performClick();
        // The name is checked first; the time only once the name is filled.
        assertEquals("房间名称不能为空！", ShadowToast.getTextOfLatestToast());
        type(fore, R.id.pop_window_live_to_live_input, "跨年直播");
        idle();
        fore.findViewById(R.id.pop_window_live_to_live_start).performClick();
        assertEquals("直播时间不能为空！", ShadowToast.getTextOfLatestToast());

        idle();
        // The time field opens two AlertDialogs one after the other. Each is confirmed with its
        // positive button, and idle() in between lets the next one show.
        fore.findViewById(R.id.pop_window_fore_show_time_input).performClick();
        idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        fore.findViewById(R.id.pop_window_live_to_live_icon).performClick();
        pickCover(fore);
        idle();
        fore.findViewById(R.id.pop_window_live_to_live_start).performClick();
        waitFor(() -> sent("/rest/app/show/liveForecast").size() == 1);
        java.util.Map<String, String> sent = sent("/rest/app/show/liveForecast").get(0).params;
        assertEquals("跨年直播", sent.get("livename"));
        // Only the shape of period is checked, yyyy-MM-dd HH:mm, since the dialogs are confirmed
        // without choosing a value.
        assertTrue(sent.get("period").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // imageurl is the upload answer's data.
        assertEquals("http://img.example/fore.jpg", sent.get("imageurl"));
        assertEquals("发布预告成功", ShadowToast.getTextOfLatestToast());
    }
}
