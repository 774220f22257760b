/*
 * Tests the coupon list reached from the My tab through the wallet, one tab per coupon state. It
 * follows the chosen coupon into its detail screen and, for an unused coupon, through the refund
 * form to its confirmation. The same single-coupon reply is served for every state, so whatever
 * differs between details comes from the tab it was opened from. The requests' status parameters
 * show which tab asked.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.ui.activity.ApplicationForRefundActivity;
import com.dratetec.usecase.life.my.ui.activity.ApplyRefundActivity;
import com.dratetec.usecase.life.my.ui.activity.MyCouponActivity;
import com.dratetec.usecase.life.my.ui.activity.MyCouponDetailsActivity;
import com.dratetec.usecase.life.my.ui.activity.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** My coupons by state, a coupon's detail and code, and the refund form of an unused one. */
public class CouponsTest extends ListScreenCase {
    /**
     * One coupon: code 5566, price 100, order o9.
     */
    private static final String COUPONS = "{\"result\":true,\"data\":[{\"clid\":\"c1\",\"code\":\"5566\",\"couponid\":\"2\",\"dateline\":\"1500000000\","
            + "\"fromtime\":\"1500000000\",\"totime\":\"1600000000\",\"minprice\":\"100\",\"orderid\":\"o9\",\"price\":\"100\"}]}";

    /**
     * Logs in first, then taps My tab → wallet → coupons, each tap yielding the next activity.
     */
    private MyCouponActivity openCoupons() throws Exception {
        logIn();
        WalletActivity wallet = tap(openMyTab(), R.id.rela_wallet, WalletActivity.class);
        return tap(wallet, R.id.bein_my_wallet_coupon, MyCouponActivity.class);
    }

    /**
     * The status parameter of each coupon-list request, in the order sent.
     */
    private List<String> statuses() {
        List<String> out = new ArrayList<>();
        sent("/token/app/mybag/myCouponList").forEach(r -> out.add(r.params.get("status")));
        return out;
    }

    /**
     * Taps the first coupon (row 1), checks that the started intent targets the detail screen,
     * then builds that screen from it.
     */
    private MyCouponDetailsActivity detailOfFirst(MyCouponActivity coupons) throws Exception {
        tapRow(shownList(coupons), 1);
        Intent intent = shadowOf(coupons).getNextStartedActivity();
        assertEquals(MyCouponDetailsActivity.class.getName(), intent.getComponent().getClassName());
        MyCouponDetailsActivity detail = Robolectric.buildActivity(MyCouponDetailsActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnusedCouponShowsItsCodeAndAsksForARefund() throws Exception {
        serve("token/app/mybag/myCouponList", COUPONS);
        MyCouponActivity coupons = openCoupons();
        // The first tab asks for status "1", the unused coupons.
        assertTrue(statuses().contains("1"));
        ListView list = shownList(coupons);
        assertTrue(texts(row(list, 1)).contains("100元代金券"));
        // The use button shows the code 5566 in a dialog; its own button is tapped to leave it.
        row(list, 1).findViewById(R.id.btn_ok).performClick();
        AlertDialog code = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("D单码：5566", ((TextView) code.findViewById(R.id.tv_code)).getText().toString());
        code.findViewById(R.id.tv_ok).performClick();

        MyCouponDetailsActivity detail = detailOfFirst(coupons);
        // An unused coupon hides the used-on block and shows its price 100 as "100元人民币".
        assertEquals("未使用", text(detail, R.id.tv_coupon_type));
        assertEquals("o9", text(detail, R.id.tv_coupon_order));
        assertEquals("100元人民币", text(detail, R.id.tv_buy_sum));
        assertEquals("码券：5566", text(detail, R.id.tv_coupon_code));
        assertEquals(View.GONE, detail.findViewById(R.id.lin_already_use).getVisibility());
        // Applying for a refund opens the form and finishes the detail screen; the form repeats
        // order o9 and the coupon's worth.
        ApplyRefundActivity refund = tap(detail, R.id.tv_apply_refund, ApplyRefundActivity.class);
        assertTrue(detail.isFinishing());
        assertEquals("o9", text(refund, R.id.tv_oid));
        assertEquals("100元代金券", text(refund, R.id.tv_refund_price));
        ApplicationForRefundActivity done = tap(refund, R.id.btn_confirm_ok, ApplicationForRefundActivity.class);
        assertTrue(texts(done.getWindow().getDecorView()).contains("退款申请成功，请耐心等待。"));
    }

    @Test
    public void usedAndOverdueCouponsOfferNoRefund() throws Exception {
        serve("token/app/mybag/myCouponList", COUPONS);
        MyCouponActivity coupons = openCoupons();
        // The second tab asks for status "3" and its detail shows the used block without the
        // refund link.
        page(coupons, 1);
        assertTrue(statuses().contains("3"));
        MyCouponDetailsActivity used = detailOfFirst(coupons);
        assertEquals("已使用", text(used, R.id.tv_coupon_type));
        assertEquals(View.VISIBLE, used.findViewById(R.id.lin_already_use).getVisibility());
        assertEquals(View.GONE, used.findViewById(R.id.tv_apply_refund).getVisibility());

        // The third tab asks for status "-2"; an overdue coupon also offers no refund.
        page(coupons, 2);
        assertTrue(statuses().contains("-2"));
        MyCouponDetailsActivity overdue = detailOfFirst(coupons);
        assertEquals("已过期", text(overdue, R.id.tv_coupon_type));
        assertEquals(View.GONE, overdue.findViewById(R.id.tv_apply_refund).getVisibility());
    }
}
