/*
 * Drives the payment screen, opened with one dish and a 62.0 price, through three routes. Alipay
 * gets an after-pay report of unpaid, WeChat's pay screen comes back cancelled, and coupons or a
 * red packet lower the amount. Each route first settles the order through orderSettle, served in
 * setup with paymoney 62.00 and served again where a test needs another amount. The checks read
 * the payType, coupon and red packet parameters of that call and the activities it starts.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.R;
import com.dratetec.bein.wxapi.WXPayEntryActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.ShoppingCartResponse.DataBean.CartRspBean;
import com.dratetec.usecase.life.my.ui.activity.OrderActivity;

import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying a cart's order with Alipay (unpaid), WeChat (cancelled) or a coupon. */
public class PaymentActivityTest extends BackendTestCase {

    @Before
    public void logIn() throws Exception {
        BeinLocalUserDataModel.userName = "u5";
        BeinLocalUserDataModel.accessToken = "tok";
        // Settling is the first request of every pay route, and its payType tells which service
        // follows.
        serve("token/shop/order/orderSettle", "{\"result\":true,\"data\":{\"oid\":\"O77\",\"paymoney\":\"62.00\"}}");
    }

    @After
    public void logOut() {
        BeinLocalUserDataModel.userName = null;
        BeinLocalUserDataModel.accessToken = null;
    }

    /** As the purchase list's "下单" opens it. */
    private PaymentActivity open() throws Exception {
        // The dish is 3 at minprice 10 and price 12; the list travels as a serializable extra next
        // to the price extra.
        CartRspBean dish = new CartRspBean();
        dish.setGname("拍黄瓜");
        dish.setNum("3");
        dish.setMinprice("10");
        dish.setPrice("12");
        ArrayList<CartRspBean> list = new ArrayList<>();
        list.add(dish);
        // The price extra 62.0 appears on the button with two decimals, as ¥62.00.
        Intent intent = new Intent().putExtra("type", "1").putExtra("oid", "O77").putExtra("price", "62.0")
                .putExtra("name", "老王火锅").putExtra("bid", "12").putExtra("list", list);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void paysWithAlipayWhichAnswersUnpaid() throws Exception {
        PaymentActivity activity = open();
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("确认支付", "老王火锅", "拍黄瓜")));
        TextView ok = activity.findViewById(R.id.btn_ok);
        assertEquals("确定支付¥62.00", ok.getText().toString());

        serve("token/shop/order/signForAli", "{\"result\":true,\"data\":\"partner=1&out_trade_no=O77\"}");
        serve("token/shop/order/afterpay", "{\"result\":true,\"message\":\"支付未完成\"}");
        // Tapping the Alipay row switches the method away from the preset WeChat.
        activity.findViewById(R.id.rela_alipay).performClick();
        idle();
        ok.performClick();
        // The Alipay steps finish asynchronously, so the test waits for the after-pay report
        // before checking.
        waitFor(() -> !sent("/token/shop/order/afterpay").isEmpty());
        idle();
        // Alipay settles with payType 1, and the order id is then signed.
        assertEquals("1", sent("/token/shop/order/orderSettle").get(0).params.get("payType"));
        assertEquals("O77", sent("/token/shop/order/signForAli").get(0).params.get("oid"));
        Map<String, String> after = sent("/token/shop/order/afterpay").get(0).params;
        assertEquals("O77", after.get("oid"));
        assertEquals("2", after.get("status")); // not paid
        // After an unpaid result, the screen opens the order list at tab "0" and shows the
        // server's message.
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("0", orders.getStringExtra("currentItem"));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paysWithWeChatWhichAnswersCancelled() throws Exception {
        PaymentActivity activity = open();
        serve("token/shop/order/signForWechat", "{\"result\":true,\"data\":\"{\\\"appid\\\":\\\"wx1\\\",\\\"prepayid\\\":\\\"p1\\\"}\"}");
        activity.findViewById(R.id.btn_ok).performClick(); // WeChat is the preset method
        idle();
        // WeChat settles with payType 2, then starts WXPayEntryActivity with the order id.
        assertEquals("2", sent("/token/shop/order/orderSettle").get(0).params.get("payType"));
        Intent weChat = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), weChat.getComponent().getClassName());
        assertEquals("O77", weChat.getStringExtra("oid"));

        // Here the entry activity finishes at once with RESULT_CANCELED; that result is handed
        // back to the payment screen, which must stay open.
        ActivityController<WXPayEntryActivity> pay = Robolectric.buildActivity(WXPayEntryActivity.class, weChat).setup();
        assertTrue(pay.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay.get()).getResultCode());
        shadowOf(activity).receiveResult(weChat, Activity.RESULT_CANCELED, shadowOf(pay.get()).getResultIntent());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCouponThatCoversTheOrderPaysItWithoutAPaymentService() throws Exception {
        PaymentActivity activity = open();
        serve("token/shop/mybag/myCouponList", "{\"result\":true,\"data\":[{\"clid\":\"c9\",\"couponid\":\"3\",\"name\":\"代金券\",\"price\":\"100\"}]}");
        // Ticking the coupon box loads coupons with status 1 and shows them in a dialog sheet.
        activity.findViewById(R.id.cb_coupon).performClick();
        idle();
        assertEquals("1", sent("/token/shop/mybag/myCouponList").get(0).params.get("status"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup coupons = sheet.findViewById(R.id.listview);
        // The row label puts the price before the name, so price 100 and name 代金券 read "100元代金券".
        assertEquals("100元代金券", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Picking a coupon closes the sheet; a 100 coupon against 62.00 leaves ¥0.00.
        coupons.getChildAt(0).findViewById(R.id.iv_union_sel).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("确定支付¥0.00", ((TextView) activity.findViewById(R.id.btn_ok)).getText().toString());

        // Settling now answers 0.00, so no payment service is used: the screen toasts success and
        // finishes, and no WeChat signing is requested.
        serve("token/shop/order/orderSettle", "{\"result\":true,\"data\":{\"oid\":\"O77\",\"paymoney\":\"0.00\"}}");
        idle();
        activity.findViewById(R.id.btn_ok).performClick();
        idle();
        // The chosen coupon goes out by its clid c9, not by its couponid 3.
        assertEquals("c9", sent("/token/shop/order/orderSettle").get(0).params.get("couponids"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(sent("/token/shop/order/signForWechat").isEmpty());
    }

    @Test
    public void aRedPacketAndACouponBothComeOffAndTheRedPacketIsSent() throws Exception {
        PaymentActivity activity = open();
        serve("token/shop/mybag/myCouponList", "{\"result\":true,\"data\":[{\"clid\":\"c9\",\"couponid\":\"3\",\"name\":\"代金券\",\"price\":\"10\"}]}");
        serve("token/shop/redbag/list", "{\"result\":true,\"data\":[{\"redbagid\":\"r4\",\"price\":\"6\"}]}");
        activity.findViewById(R.id.cb_coupon).performClick();
        idle();
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        rows.getChildAt(0).findViewById(R.id.iv_union_sel).performClick();
        // Ticking the red packet box fills a new sheet, so the rows are looked up again from the
        // latest dialog.
        activity.findViewById(R.id.cb_red_envelope).performClick();
        idle();
        rows = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        rows.getChildAt(0).findViewById(R.id.iv_union_sel).performClick();
        TextView ok = activity.findViewById(R.id.btn_ok);
        // Both come off the price: 62 − 10 − 6 = 46.00.
        assertEquals("确定支付¥46.00", ok.getText().toString());
        activity.findViewById(R.id.cb_coupon).performClick(); // the sheet again lists the coupons, not the red packets
        idle();
        rows = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals("10元代金券", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        idle();
        ok.performClick();
        idle();
        Map<String, String> settled = sent("/token/shop/order/orderSettle").get(0).params;
        // The settle call carries the coupon's clid and the red packet's redbagid together.
        assertEquals("c9", settled.get("couponids"));
        assertEquals("r4", settled.get("redbagid"));
    }
}
