/*
 * Drives the pay-at-shop screen with a discount of 8: typed amounts update the price labels, and
 * the OK button posts the bill to arrivalPay. On an oid in the reply it opens PaymentActivity,
 * which asks signForWechat and hands off to WXPayEntryActivity. Setup puts a user name and token
 * into BeinLocalUserDataModel's static fields and teardown clears them, so no test inherits
 * another's login. Further tests cover entering amounts in either order, the amount field's input
 * limits, a missing total and a refusal from the server.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.R;
import com.dratetec.bein.wxapi.WXPayEntryActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Paying the bill at the shop with its discount, then through PaymentActivity. */
public class ArrivalPay1ActivityTest extends BackendTestCase {
    private static final String PAY = "token/payapp/order/arrivalPay";

    @Before
    public void logIn() {
        BeinLocalUserDataModel.userName = "u5";
        BeinLocalUserDataModel.accessToken = "tok";
    }

    @After
    public void logOut() {
        BeinLocalUserDataModel.userName = null;
        BeinLocalUserDataModel.accessToken = null;
    }

    /** As the business page's 到付 row opens it. */
    private ArrivalPay1Activity open() {
        Intent intent = new Intent().putExtra("bid", "12").putExtra("rid", "3").putExtra("name", "老王火锅").putExtra("discount", "8");
        return Robolectric.buildActivity(ArrivalPay1Activity.class, intent).setup().get();
    }

    @Test
    public void paysTheDiscountedBill() throws Exception {
        ArrivalPay1Activity activity = open();
        assertEquals("可享受8折优惠", ((TextView) activity.findViewById(R.id.tv_discount)).getText().toString());
        ((TextView) activity.findViewById(R.id.et_totalPrice)).setText("100");
        // The discount of 8 charges 80 percent of the bill: 100 × 0.8 = 80.00.
        assertEquals("共¥80.00", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        activity.findViewById(R.id.ivUnsel).performClick(); // an amount without discount
        ((TextView) activity.findViewById(R.id.et_price)).setText("20");
        // Only the part outside the discount is reduced: (100 − 20) × 0.8 + 20 = 64 + 20 = 84.00,
        // shown on the OK button rather than in tv_price.
        assertEquals("共¥84.00", ((TextView) activity.findViewById(R.id.btn_ok)).getText().toString());

        serve(PAY, "{\"result\":true,\"data\":{\"oid\":\"O80\"}}");
        idle();
        activity.findViewById(R.id.btn_ok).performClick();
        idle();
        Map<String, String> sentPay = sent("/" + PAY).get(0).params;
        assertEquals("12", sentPay.get("bid"));
        assertEquals("3", sentPay.get("rid"));
        // Price and outprice are sent as decimals ("84.0", "20.0"), while discount is passed on as
        // the string the intent carried.
        assertEquals("84.0", sentPay.get("price"));
        assertEquals("20.0", sentPay.get("outprice"));
        assertEquals("8", sentPay.get("discount"));
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("3", order.getStringExtra("type"));
        assertEquals("O80", order.getStringExtra("oid"));

        serve("token/shop/order/signForWechat", "{\"result\":true,\"data\":\"{}\"}");
        // PaymentActivity is built from the very intent the pay screen started, so it reads the
        // extras asserted above, and its button repeats the 84.00 total.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, order).setup().get();
        assertEquals("确定支付¥84.00", ((TextView) pay.findViewById(R.id.btn_ok)).getText().toString());
        pay.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals("O80", sent("/token/shop/order/signForWechat").get(0).params.get("oid"));
        // No payment method is chosen here, so the click goes from signForWechat straight to
        // WXPayEntryActivity.
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAmountWithoutDiscountTypedBeforeTheTotalStillCounts() {
        ArrivalPay1Activity activity = open();
        activity.findViewById(R.id.ivUnsel).performClick();
        ((TextView) activity.findViewById(R.id.et_price)).setText("20");
        ((TextView) activity.findViewById(R.id.et_totalPrice)).setText("100");
        // Entering the excluded part before the total gives the same 84.00, so changing the total
        // recomputes with the excluded amount already in place.
        assertEquals("共¥84.00", ((TextView) activity.findViewById(R.id.btn_ok)).getText().toString());
    }

    @Test
    public void theAmountKeepsOnePointAndTwoDecimals() {
        TextView total = open().findViewById(R.id.et_totalPrice);
        total.setText("12.3");
        total.getEditableText().append("1.5"); // pasted digits with a second point
        total.getEditableText().append("4");
        total.getEditableText().insert(3, "5"); // a third decimal, typed right after the point
        total.getEditableText().insert(0, "1");
        // Trace: the pasted text that would bring a second point is refused whole, leaving 12.3.
        // Appending 4 gives 12.34. The 5 after the point would make a third decimal and is
        // refused, and the leading 1 is kept, giving 112.34.
        assertEquals("112.34", total.getText().toString());
    }

    @Test
    public void noTotalSendsNothingAndARefusalShowsItsMessage() throws Exception {
        ArrivalPay1Activity activity = open();
        activity.findViewById(R.id.btn_ok).performClick();
        idle();
        // With the total empty, the click stops at a toast, and the empty sent list shows that no
        // request was made.
        assertEquals("请输入消费金额", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/" + PAY).isEmpty());

        serve(PAY, "{\"result\":false,\"message\":\"商家未开通到店付\"}");
        ((TextView) activity.findViewById(R.id.et_totalPrice)).setText("50");
        activity.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals("商家未开通到店付", ShadowToast.getTextOfLatestToast());
        // A reply with result false shows its message as a toast, starts nothing, and leaves the
        // pay screen open.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
