/*
 * Drives the older event page in Robolectric against served backend answers. It covers the event
 * detail request, signing up through SignUpActivity either free or after a payment order is made,
 * paging the comment list with a simulated finger drag, and publishing a comment from a popup.
 * Each test logs in through the static user fields in setup, serves the event body and opens the
 * page with a tid extra. It then checks what the screen shows and the parameters of the requests
 * it sent. Teardown clears those fields and the shared cart's order id so no state carries into
 * the next test.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.user.ActivityPayShopCart;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older event page, its comments, and signing up (free or with a fee). */
public class InfoActivityActivityTest extends BackendTestCase {

    @Before
    public void logIn() throws Exception {
        // The user fields are static, so they stay set across tests until teardown clears them.
        BeinLocalUserDataModel.uid = "5";
        BeinLocalUserDataModel.userName = "u5";
        BeinLocalUserDataModel.accessToken = "tok";
        // Every test starts with a fee-free event; a test that needs a fee serves the body again
        // before opening the page.
        serveEvent("0");
    }

    private void serveEvent(String fee) throws Exception {
        // Title and nick go out Base64-encoded, so the page only shows the readable title after
        // decoding it; open() waits on exactly that text.
        String title = Base64.getEncoder().encodeToString("春日品酒会".getBytes(StandardCharsets.UTF_8));
        serve("rest/app/activity/activityInfo", "{\"title\":\"" + title + "\",\"nick\":\"" + title + "\",\"uid\":\"9\","
                + "\"joined\":\"0\",\"followed\":\"0\",\"liked\":\"0\",\"favorited\":\"0\",\"minPrice\":\"" + fee + "\",\"content\":\"<p>品酒</p>\"}");
    }

    @After
    public void logOut() {
        BeinLocalUserDataModel.uid = null;
        BeinLocalUserDataModel.userName = null;
        BeinLocalUserDataModel.accessToken = null;
        // The cart is a singleton, and the fee test leaves its order id at P5, so it is reset
        // here.
        ActivityPayShopCart.getInstance().setOrderId(null);
    }

    /** As the discovery event rows open it. */
    private InfoActivityActivity open() throws Exception {
        // setup() runs the lifecycle through resume, which fires the event request carrying tid
        // 41.
        InfoActivityActivity activity = Robolectric.buildActivity(InfoActivityActivity.class, new Intent().putExtra("tid", "41")).setup().get();
        // The detail arrives asynchronously; waiting for the decoded title makes sure the response
        // has been bound before any assertion.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("春日品酒会"));
        return activity;
    }

    /**
     * Under Robolectric, tapping sign-up only records a started intent; the test checks its target
     * and builds the form from that intent so the form can be driven.
     */
    private SignUpActivity signUp(InfoActivityActivity activity) {
        activity.findViewById(R.id.rela_sign).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
    }

    /**
     * Fills name, phone and head count; the head count of 2 is later checked as the numbers
     * parameter.
     */
    private static void fill(SignUpActivity form) {
        ((TextView) form.findViewById(R.id.et_call)).setText("小张");
        ((TextView) form.findViewById(R.id.et_phoneNumber)).setText("13800000000");
        ((TextView) form.findViewById(R.id.et_personNumber)).setText("2");
    }

    @Test
    public void showsTheEventAndSignsUpForFree() throws Exception {
        InfoActivityActivity activity = open();
        assertEquals("41", sent("/rest/app/activity/activityInfo").get(0).params.get("tid"));
        SignUpActivity form = signUp(activity);
        assertEquals("41", form.getIntent().getStringExtra("tid"));
        assertEquals("春日品酒会", form.getIntent().getStringExtra("shopName"));

        // Tapping OK with empty fields is rejected by a toast asking for a name, before any apply
        // request.
        form.findViewById(R.id.btn_ok).performClick();
        assertEquals("请输入称呼", ShadowToast.getTextOfLatestToast());
        fill(form);
        serve("ActivityApply", "{\"result\":\"1\"}");
        form.findViewById(R.id.btn_ok).performClick();
        // A result of 1 counts as success: the form closes itself, and the test waits for that
        // before reading the request.
        waitFor(form::isFinishing);
        // The event's tid travels to the apply call under the name aid.
        Map<String, String> apply = sent("/ActivityApply").get(0).params;
        assertEquals("41", apply.get("aid"));
        assertEquals("小张", apply.get("name"));
        assertEquals("2", apply.get("numbers"));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFeeMakesAPaymentOrderFirst() throws Exception {
        // A minimum price of 30 turns the sign-up into a paid flow.
        serveEvent("30");
        serve("ActivityPay", "{\"results\":[{\"orderid\":\"P5\",\"minprice\":\"30\"}]}");
        InfoActivityActivity activity = open();
        SignUpActivity form = signUp(activity);
        // With a fee, the form asks ActivityPay for an order as it opens, before any input, and
        // keeps the returned order id in the shared cart singleton.
        waitFor(() -> "P5".equals(ActivityPayShopCart.getInstance().getOrderId()));
        Map<String, String> pay = sent("/ActivityPay").get(0).params;
        assertEquals("41", pay.get("aid"));
        // The fee goes out as amount1, taken from the event's minPrice.
        assertEquals("30", pay.get("amount1"));
        // In the paid flow the OK button is relabelled as a next step.
        assertEquals("下一步", ((TextView) form.findViewById(R.id.btn_ok)).getText().toString());
        fill(form);
        form.findViewById(R.id.btn_ok).performClick();
        // Submitting the filled form hands the stored order id P5 to PayActivity instead of
        // applying, so no ActivityApply request is sent.
        Intent toPay = shadowOf(form).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), toPay.getComponent().getClassName());
        assertEquals("P5", toPay.getStringExtra("orderid"));
        assertTrue(sent("/ActivityApply").isEmpty());
    }

    @Test
    public void commentsLoadPageByPageAndACommentIsPublished() throws Exception {
        // The same single comment row is served for every page request, page 1 and page 2 alike.
        serve("rest/app/comment/ListForThread", "{\"results\":[{\"tid\":\"41\",\"nick\":\"小李\",\"comment\":\"好活动\",\"dateline\":\"1780000000\",\"likeCount\":\"0\",\"replyCount\":\"0\"}]}");
        InfoActivityActivity activity = open();
        // the first page comes with the event; a pull-up asks for the next
        waitFor(() -> !sent("/rest/app/comment/ListForThread").isEmpty());
        Map<String, String> page = sent("/rest/app/comment/ListForThread").get(0).params;
        // Pages are numbered from 1.
        assertEquals("1", page.get("page"));
        assertEquals("41", page.get("tid"));
        PullToRefreshListView list = activity.findViewById(R.id.pull_to_refresh_list_view);
        // After the first page, the pull-up gesture should request page 2 with the same tid.
        pullUp(list);
        waitFor(() -> sent("/rest/app/comment/ListForThread").size() == 2);
        assertEquals("2", sent("/rest/app/comment/ListForThread").get(1).params.get("page"));
        // Rows only exist after a measure and layout pass, and the adapter may fill after the
        // response; each poll lays the list out again at 480 by 2000 until the comment text is
        // rendered.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            return texts(list).contains("好活动");
        });

        // The write-comment control is found by its label among the touchable views. The last
        // match wins, and if nothing matches, the click below throws.
        View write = null;
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (View v : content.getTouchables()) {
            if (v instanceof TextView && "写评论".contentEquals(((TextView) v).getText())) {
                write = v;
            }
        }
        write.performClick();
        // The comment form opens as a popup window, read from the application shadow rather than
        // from the activity's views.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.btn_comment).performClick();
        // An empty comment is rejected with a toast before any request.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        serve("token/dratetec/comment/commentPublish", "{\"result\":true}");
        ((TextView) pop.getContentView().findViewById(R.id.et_comment)).setText("一定去");
        pop.getContentView().findViewById(R.id.btn_comment).performClick();
        // idle() runs the posted publish work and its callback on the main looper.
        idle();
        Map<String, String> comment = sent("/token/dratetec/comment/commentPublish").get(0).params;
        assertEquals("41", comment.get("tid"));
        assertEquals("一定去", comment.get("content"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // A successful publish stays on the page; no other activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Drags the list's content up past its end, as a finger does. */
    private static void pullUp(PullToRefreshListView view) {
        // The first layout gives the list a size so its rows can be measured; selecting the last
        // row and laying out again scrolls it to its end, so the drag starts from there.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        ListView rows = view.getRefreshableView();
        rows.setSelection(rows.getCount() - 1);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        // One gesture with a shared down time: down at y 600, moves to 500 then 200 and lifts
        // there, an upward drag of 400 pixels over 150 ms.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 200, 0));
    }
}
