/*
 * Drives the order detail screen the way a user reaches it: log in, open 我的 → 订单, switch to a
 * page, tap the first order, then build the detail activity from the intent that the tap recorded.
 * Each test first serves JSON replies for the endpoints the screen calls. It then checks both the
 * shown text and the params that sent() recorded for each endpoint. DETAIL is filled per test with
 * a uid, a pay type and a reason, so one body covers the unpaid, unused and refund cases, while
 * GOODS gives the goods list one usable and one used item.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.ShoppingCartResponse;
import com.dratetec.usecase.life.guide.ui.activity.PaymentActivity;
import com.dratetec.usecase.life.my.ui.activity.OrderActivity;
import com.dratetec.usecase.life.my.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** An order's detail and its own actions: pay or cancel, use at the shop, refund state, delete. */
public class OrderDetailTest extends ListScreenCase {
    /**
     * Format slots, in order: uid, paytype, reason. The tests pass 7 or 9 for uid and 0, 1 or 2
     * for paytype; the assertions show 1 read as 支付宝, 0 as 未支付 and 2 as 微信.
     */
    private static final String DETAIL = "{\"result\":true,\"data\":{\"oid\":\"o1\",\"uid\":\"%s\",\"nick\":\"阿花\",\"bname\":\"老街面馆\","
            + "\"code\":\"123\",\"status\":\"-10\",\"paytype\":\"%s\",\"price\":\"30\",\"minprice\":\"25\",\"paymoney\":\"20\",\"reason\":\"%s\","
            + "\"cartList\":[{\"cartrsp_id\":\"c1\",\"gid\":\"g1\",\"gname\":\"牛肉面\",\"dateline\":\"1500000000\",\"minprice\":\"12.5\",\"num\":\"2\",\"price\":\"15\"}],"
            + "\"couponLogList\":[{\"price\":\"5\"}]}}";
    /**
     * g1 has status 2 and shows 点击使用, g2 has status 3 and shows 已使用; code 777 is what the use
     * dialog of g1 shows.
     */
    private static final String GOODS = "{\"result\":true,\"data\":[{\"gid\":\"g1\",\"code\":\"777\",\"gname\":\"牛肉面\",\"status\":\"2\"},"
            + "{\"gid\":\"g2\",\"code\":\"778\",\"gname\":\"小菜\",\"status\":\"3\"}]}";

    /** The detail of the first order on the given page of 我的 → 订单, opened by a tap on its row. */
    private OrderDetailActivity detail(int page) throws Exception {
        // Both list paths get the same body because pages 0 and 1 read the api2 path and pages 2
        // and 3 read the other, so any page can be opened with one helper.
        serve("api2/rest/app/neworder/orderList", OrdersTest.ORDERS);
        serve("rest/app/neworder/orderList", OrdersTest.ORDERS);
        // Supplies the goods rows that the first test checks on the detail screen.
        serve("token/shop/order/itemList", GOODS);
        logIn();
        OrderActivity orders = tap(openMyTab(), R.id.bein_my_rel_order, OrderActivity.class);
        page(orders, page);
        // Row 1 is the first order, o1: these order lists hold one extra row at position 0, as the
        // getCount() - 1 checks in OrdersTest show.
        tapRow(filledList(orders), 1);
        // Robolectric records the started intent but does not launch the activity, so the detail
        // is built from that intent by hand, with setup() taking it through create, start and
        // resume; idle() is called before anything on it is read.
        Intent intent = shadowOf(orders).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    private static String text(OrderDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnusedOrderShowsItsAmountsAndIsUsedAtTheShop() throws Exception {
        // Pay type 1 on page 1, the unused-orders page, whose detail requests orderInfoWithId with
        // the order's oid.
        serve("token/shop/order/orderInfoWithId", String.format(DETAIL, "7", "1", ""));
        OrderDetailActivity detail = detail(1);
        assertEquals("o1", sent("/token/shop/order/orderInfoWithId").get(0).params.get("oid"));
        assertEquals("老街面馆", text(detail, R.id.tv_name));
        assertEquals("支付宝", text(detail, R.id.tv_type));
        // price 30 and minprice 25 are shown with a yen sign and two decimals.
        assertEquals("¥30.00", text(detail, R.id.tv_max));
        assertEquals("¥25.00", text(detail, R.id.tv_min));
        // The single coupon entry carries 5 and is shown as -¥5.00.
        assertEquals("-¥5.00", text(detail, R.id.tv_coupon_price));
        assertEquals("-¥5.00", text(detail, R.id.tv_discount_price));
        // With uid 7 the user block is hidden; the refund case below, with uid 9, shows the nick
        // 阿花.
        assertEquals(View.GONE, detail.findViewById(R.id.li_user).getVisibility());

        ListView goods = detail.findViewById(R.id.listview);
        // Row 0 is g1 (status 2), which can still be used; row 1 is g2 (status 3).
        TextView use = row(goods, 0).findViewById(R.id.tv_count);
        assertEquals("点击使用", use.getText().toString());
        assertEquals("已使用", ((TextView) row(goods, 1).findViewById(R.id.tv_count)).getText().toString());
        use.performClick();
        // Tapping the usable item shows that item's own code 777, with the prefix C单码.
        assertEquals("C单码：777", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_code)).getText().toString());

        // The bottom-right button shows the order's code 123 instead, with the prefix D单码.
        detail.findViewById(R.id.tv_bottom_two).performClick();
        AlertDialog code = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("D单码：123", ((TextView) code.findViewById(R.id.tv_code)).getText().toString());
        idle();

        assertEquals("输入桌位号", text(detail, R.id.tv_bottom_one));
        detail.findViewById(R.id.tv_bottom_one).performClick();
        Dialog seat = ShadowDialog.getLatestDialog();
        EditText name = seat.findViewById(R.id.ed_title);
        // Two spaces count as empty: the dialog sets an error on the field and sends no tableNum
        // request.
        name.setText("  ");
        seat.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("输入内如不能为空", name.getError().toString());
        assertTrue(sent("/shop2/rest/shop/neworder/tableNum").isEmpty());

        // The tableNum reply is served only now; get(0) below is the A3 request, because the blank
        // try sent nothing.
        serve("shop2/rest/shop/neworder/tableNum", "{\"result\":true,\"message\":\"已通知商家\"}");
        name.setText("A3");
        seat.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("A3", sent("/shop2/rest/shop/neworder/tableNum").get(0).params.get("name"));
        // The toast shows the server's message and the detail closes.
        assertEquals("已通知商家", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anUnpaidOrderIsPaidWithItsGoodsOrCancelled() throws Exception {
        // Pay type 0 on page 0, the unpaid-orders page.
        serve("token/shop/order/orderInfoWithId", String.format(DETAIL, "7", "0", ""));
        OrderDetailActivity detail = detail(0);
        assertEquals("未支付", text(detail, R.id.tv_type));
        assertEquals("付款", text(detail, R.id.tv_bottom_two));

        detail.findViewById(R.id.tv_bottom_two).performClick();
        idle();
        // Payment receives the raw price 30 rather than the formatted ¥30.00, plus the shop name
        // and the cart lines as a serialized list of CartRspBean.
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("30", pay.getStringExtra("price"));
        assertEquals("老街面馆", pay.getStringExtra("name"));
        List<ShoppingCartResponse.DataBean.CartRspBean> goods =
                (List<ShoppingCartResponse.DataBean.CartRspBean>) pay.getSerializableExtra("list");
        assertEquals("牛肉面", goods.get(0).getGname());
        // num 2 comes from DETAIL's cartList entry.
        assertEquals("2", goods.get(0).getNum());

        serve("token/dratetec/order/orderExit", "{\"result\":true}");
        // On this page tv_bottom_one cancels, and the chosen reason goes to orderExit as the
        // reason param.
        detail.findViewById(R.id.tv_bottom_one).performClick();
        choose("信息填写错误重新订");
        assertEquals("信息填写错误重新订", sent("/token/dratetec/order/orderExit").get(0).params.get("reason"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRefundShowsItsStateAndAFinishedOrderIsDeleted() throws Exception {
        // Page 3 is the refund page, served by refundInfo; uid 9, pay type 2 and an empty reason.
        serve("shop2/rest/shop/neworder/refundInfo", String.format(DETAIL, "9", "2", ""));
        OrderDetailActivity refund = detail(3);
        assertEquals("o1", sent("/shop2/rest/shop/neworder/refundInfo").get(0).params.get("oid"));
        // The refund page reads refundInfo only; orderInfoWithId is never requested.
        assertTrue(sent("/token/shop/order/orderInfoWithId").isEmpty());
        assertEquals("退款中", text(refund, R.id.tv_bottom_two));
        assertEquals("微信", text(refund, R.id.tv_type));
        // An empty reason is shown as 无, and its row stays visible.
        assertEquals("无", text(refund, R.id.tv_reason));
        assertEquals(View.VISIBLE, refund.findViewById(R.id.li_reason).getVisibility());
        assertEquals("阿花", text(refund, R.id.tv_user_name));

        // The finished order's info request is refused, and the toast shows the message; the
        // screen still deletes using its oid o1.
        serve("token/shop/order/orderInfoWithId", "{\"result\":false,\"message\":\"订单不存在\"}");
        OrderDetailActivity done = detail(2);
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        // A refused delete only shows its message.
        serve("token/dratetec/order/orderRemove", "{\"result\":false,\"message\":\"订单未完成\"}");
        done.findViewById(R.id.tv_bottom_two).performClick();
        idle();
        assertEquals("订单未完成", ShadowToast.getTextOfLatestToast());
        serve("token/dratetec/order/orderRemove", "{\"result\":true}");
        done.findViewById(R.id.tv_bottom_two).performClick();
        idle();
        // get(1), since the refused attempt is the first recorded orderRemove request.
        assertEquals("o1", sent("/token/dratetec/order/orderRemove").get(1).params.get("oid"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(done.isFinishing());
    }
}
