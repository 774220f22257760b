/*
 * Tests the event page opened with aid 31, which loads the event from newactivity/info with the
 * stored uid and shows its text. Its single bottom button, activity_info_ok, acts on the event's
 * type, status and followed fields. For a paid event it opens ActivitySignActivity, which checks
 * the form before posting enroll. For a nectar event it posts enroll itself and shows a dialog,
 * and for an ended one it opens the winners list. When the host is not followed, sign-up stops at
 * a toast. The login fields are static, set before each test and cleared after it.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.ui.activity.ActivitySignActivity;
import com.dratetec.usecase.life.discovery.ui.activity.WinnersListActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An event's page; signing up for a paid event, applying with nectar for a free one. */
public class InfoActivity1ActivityTest extends BackendTestCase {
    private static final String INFO = "v2/rest/app/newactivity/info";

    @Before
    public void logIn() {
        BeinLocalUserDataModel.uid = "5";
        BeinLocalUserDataModel.userName = "u5";
        BeinLocalUserDataModel.accessToken = "tok";
    }

    @After
    public void logOut() {
        BeinLocalUserDataModel.uid = null;
        BeinLocalUserDataModel.userName = null;
        BeinLocalUserDataModel.accessToken = null;
    }

    /**
     * Serves one event whose type, status and followed values vary per test; the other fields stay
     * fixed, so the counts and texts below can be traced.
     */
    private void serveEvent(String type, String status, String followed) throws Exception {
        serve(INFO, "{\"result\":true,\"data\":{\"type\":\"" + type + "\",\"status\":\"" + status + "\",\"followed\":\"" + followed + "\","
                + "\"title\":\"春日品酒会\",\"bname\":\"老王火锅\",\"nick\":\"老王\",\"money\":\"20\",\"nectar\":\"50\",\"value\":\"99\","
                + "\"place\":\"中山路8号\",\"applycount\":\"3\",\"lastcount\":\"10\",\"sign\":\"0\",\"liked\":\"0\",\"favorited\":\"0\","
                + "\"fromtime\":\"1780000000\",\"totime\":\"1780086400\",\"applystarttime\":\"1770000000\",\"applyendtime\":\"1790000000\","
                + "\"coverurl\":\"\",\"hot\":\"12\",\"remark\":\"请准时\",\"cartList\":[],\"activityList\":[]}}");
    }

    /** As the 部落 tab's event rows open it. */
    private InfoActivity1Activity open() throws Exception {
        InfoActivity1Activity activity = Robolectric.buildActivity(InfoActivity1Activity.class,
                new Intent().putExtra("aid", "31")).setup().get();
        idle();
        return activity;
    }

    @Test
    public void showsAPaidEventAndSignsUp() throws Exception {
        serveEvent("21", "2", "1");
        InfoActivity1Activity activity = open();
        Map<String, String> asked = sent("/" + INFO).get(0).params;
        assertEquals("31", asked.get("aid"));
        assertEquals("5", asked.get("uid"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        // The page shows the fee from money, the places from lastcount and the place field,
        // together with the paid event's button text.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("春日品酒会", "报名费：20", "名额数：10", "活动地点：中山路8号", "我要报名")));

        activity.findViewById(R.id.activity_info_ok).performClick();
        Intent toSign = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySignActivity.class.getName(), toSign.getComponent().getClassName());
        // The places left are lastcount 10 − applycount 3 = 7, passed on as a string.
        assertEquals("7", toSign.getStringExtra("count"));

        ActivitySignActivity sign = Robolectric.buildActivity(ActivitySignActivity.class, toSign).setup().get();
        assertEquals("剩余名额 7", ((TextView) sign.findViewById(R.id.activity_sign_num)).getText().toString());
        sign.findViewById(R.id.activity_sign_ok).performClick();
        // The form is checked in order, name first and then gender; a failed check shows its toast
        // and sends nothing.
        assertEquals("请输入您的称呼", ShadowToast.getTextOfLatestToast());
        ((TextView) sign.findViewById(R.id.activity_sign_name)).setText("小张");
        idle();
        sign.findViewById(R.id.activity_sign_ok).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        ((RadioButton) sign.findViewById(R.id.activity_sign_man)).setChecked(true);
        ((TextView) sign.findViewById(R.id.activity_sign_phone)).setText("13800000000");
        serve("token/app/activity/enroll", "{\"result\":true}");
        idle();
        sign.findViewById(R.id.activity_sign_ok).performClick();
        idle();
        Map<String, String> enrol = sent("/token/app/activity/enroll").get(0).params;
        assertEquals("31", enrol.get("aid"));
        assertEquals("小张", enrol.get("nick"));
        // Checking the man button sends gender 2.
        assertEquals("2", enrol.get("gender"));
        // A successful enroll finishes the form.
        assertTrue(sign.isFinishing());
    }

    @Test
    public void signingUpNeedsTheHostFollowed() throws Exception {
        serveEvent("21", "2", "0");
        InfoActivity1Activity activity = open();
        activity.findViewById(R.id.activity_info_ok).performClick();
        // followed 0 stops the click at a toast, and no form is started.
        assertEquals("请先关注主办方", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aNectarEventTakesTheApplicationAndAnEndedOneShowsItsWinners() throws Exception {
        serveEvent("22", "3", "1");
        InfoActivity1Activity activity = open();
        // A type 22 event shows the nectar cost instead of a fee.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("需花蜜：50"));
        serve("token/app/activity/enroll", "{\"result\":true}");
        activity.findViewById(R.id.activity_info_ok).performClick();
        idle();
        // Here the click posts enroll directly, without a form, and reports success in a dialog.
        assertEquals("31", sent("/token/app/activity/enroll").get(0).params.get("aid"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("报名成功"));

        serveEvent("22", "4", "1");
        // Reopening with status 4 gives the ended event's button, which opens WinnersListActivity.
        activity = open();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("查看中奖名单"));
        activity.findViewById(R.id.activity_info_ok).performClick();
        assertEquals(WinnersListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
