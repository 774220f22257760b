/*
 * Tests the voucher screen, whose opening request lists two vouchers for shop 12. The +/− controls
 * in each row change the counts and the bottom total, and the order button starts PaymentActivity
 * with the picked vouchers as JSON. PaymentActivity then sends them to buyCoupons, paid by Alipay
 * or by the preset WeChat, and a RESULT_OK handed back to the voucher screen clears its picks. The
 * login fields are static state set before and cleared after each test, and the voucher list is
 * served in setup so that every open finds it.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.R;
import com.dratetec.bein.wxapi.WXPayEntryActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.ui.activity.OrderActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Buying a shop's vouchers, paid through PaymentActivity (Alipay answers unpaid). */
public class BuyCouponActivityTest extends BackendTestCase {

    @Before
    public void logIn() throws Exception {
        BeinLocalUserDataModel.userName = "u5";
        BeinLocalUserDataModel.accessToken = "tok";
        serve("token/dratetec/order/couponList/withBid", "{\"result\":true,\"data\":["
                + "{\"cid\":\"1\",\"isopen\":\"1\",\"name\":\"50元代金券\",\"minprice\":\"45\"},"
                + "{\"cid\":\"2\",\"isopen\":\"1\",\"name\":\"100元代金券\",\"minprice\":\"90\"}]}");
    }

    @After
    public void logOut() {
        BeinLocalUserDataModel.userName = null;
        BeinLocalUserDataModel.accessToken = null;
    }

    /** As the business page's coupon row opens it. */
    private BuyCouponActivity open() throws Exception {
        Intent intent = new Intent().putExtra("name", "老王火锅").putExtra("bid", "12");
        BuyCouponActivity activity = Robolectric.buildActivity(BuyCouponActivity.class, intent).setup().get();
        // idle lets the voucher-list request finish, so the rows exist before the test touches
        // them.
        idle();
        return activity;
    }

    /** The i-th voucher's row (the list's first child is the pull-to-refresh header). */
    private static View row(BuyCouponActivity activity, int i) {
        // Only rows currently laid out are children of the ListView; i + 1 steps over the header.
        return ((ListView) activity.findViewById(android.R.id.list)).getChildAt(i + 1);
    }

    @Test
    public void picksVouchersAndPaysForThem() throws Exception {
        BuyCouponActivity activity = open();
        assertEquals("12", sent("/token/dratetec/order/couponList/withBid").get(0).params.get("bid"));
        assertEquals("50元代金券", ((TextView) row(activity, 0).findViewById(R.id.tv_price)).getText().toString());
        row(activity, 0).findViewById(R.id.iv_add).performClick();
        row(activity, 0).findViewById(R.id.iv_add).performClick();
        row(activity, 1).findViewById(R.id.iv_add).performClick();
        idle();
        // The total uses each voucher's minprice, not the amount in its name: 2 × 45 + 1 × 90 =
        // 180.0, written with one decimal.
        assertEquals("共¥180.0", activity.tvPrice.getText().toString()); // the bottom total (rows have a tv_price too)

        activity.findViewById(R.id.tv_order).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), order.getComponent().getClassName());
        // The voucher order goes out as type 2, and its price extra carries the same 180.0 as the
        // bottom total.
        assertEquals("2", order.getStringExtra("type"));
        assertEquals("180.0", order.getStringExtra("price"));
        JSONArray vouchers = JSON.parseArray(order.getStringExtra("couponJson"));
        assertEquals("1", vouchers.getJSONObject(0).getString("couponid"));
        // couponJson holds one entry per picked voucher with its couponid and count; the first
        // entry is voucher 1 with its two picks.
        assertEquals("2", vouchers.getJSONObject(0).getString("num"));

        serve("token/shop/order/buyCoupons", "{\"result\":true,\"data\":\"partner=1\"}");
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, order).setup().get();
        assertTrue(texts(pay.findViewById(R.id.listview)).contains("100元代金券"));
        pay.findViewById(R.id.rela_alipay).performClick();
        idle();
        pay.findViewById(R.id.btn_ok).performClick();
        idle();
        Map<String, String> bought = sent("/token/shop/order/buyCoupons").get(0).params;
        // Tapping rela_alipay before paying makes payType 1, and the couponJson string is passed
        // through unchanged.
        assertEquals("1", bought.get("payType"));
        assertEquals(order.getStringExtra("couponJson"), bought.get("couponJson"));
        // The next activity may start only after several idles, so the loop keeps idling until one
        // starts or ten seconds pass. If the deadline is hit, next stays null and the following
        // assertion fails.
        long deadline = System.currentTimeMillis() + 10_000;
        Intent next;
        while ((next = shadowOf(pay).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            idle();
        }
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("currentItem")); // unpaid
    }

    @Test
    public void afterAPaidOrderTheSameVouchersAreNotOrderedAgain() throws Exception {
        BuyCouponActivity activity = open();
        row(activity, 0).findViewById(R.id.iv_add).performClick();
        idle();
        activity.findViewById(R.id.tv_order).performClick();
        // receiveResult hands RESULT_OK to the voucher screen as if PaymentActivity had returned.
        // getNextStartedActivity has already taken that intent off the queue, so the later null
        // check sees only new starts.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent());
        idle();
        activity.findViewById(R.id.tv_order).performClick();
        // After the paid result the earlier pick is gone, so the same order button finds nothing
        // chosen.
        assertEquals("还没选择代金券", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void vouchersPaidWithWeChatResetTheVoucherScreen() throws Exception {
        BuyCouponActivity activity = open();
        row(activity, 0).findViewById(R.id.iv_add).performClick();
        idle();
        activity.findViewById(R.id.tv_order).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        // Here buyCoupons answers with a JSON object inside data, and the flow goes to
        // WXPayEntryActivity instead of the order list.
        serve("token/shop/order/buyCoupons", "{\"result\":true,\"data\":\"{\\\"appid\\\":\\\"wx1\\\"}\"}");
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, order).setup().get();
        pay.findViewById(R.id.btn_ok).performClick(); // WeChat is the preset method
        idle();
        Intent weChat = shadowOf(pay).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), weChat.getComponent().getClassName());
        assertFalse(pay.isFinishing()); // waits for WeChat's answer
        shadowOf(pay).receiveResult(weChat, Activity.RESULT_OK, new Intent());
        // PaymentActivity turns WeChat's RESULT_OK into its own result, and that result intent is
        // then given to the voucher screen.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        shadowOf(activity).receiveResult(order, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        // The bottom total falls back to its placeholder label instead of a price, which shows
        // that the picks were reset.
        assertEquals("支付金额", activity.tvPrice.getText().toString());
    }

    @Test
    public void noVoucherPickedOrdersNothingAndCountsStopAtZero() throws Exception {
        BuyCouponActivity activity = open();
        row(activity, 0).findViewById(R.id.iv_minus).performClick();
        assertEquals("再无法减了", ShadowToast.getTextOfLatestToast());
        // Minus at zero shows a toast and leaves the count at 0, so counts do not go below zero.
        assertEquals("0", ((TextView) row(activity, 0).findViewById(R.id.et_input)).getText().toString());
        activity.findViewById(R.id.tv_order).performClick();
        assertEquals("还没选择代金券", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
