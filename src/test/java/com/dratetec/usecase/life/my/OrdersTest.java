/*
 * Checks the order list screen from the 我的 tab: four pages of orders, the actions on each row,
 * multi-select delete, and the cart entry. Pages 0 and 1 load from PAY_USE and pages 2 and 3 from
 * DONE_REFUND, each page with its own type param, and the same two-order ORDERS body is served to
 * both paths. Row 0 of these lists is an extra row, so o1 sits at row 1 and o2 at row 2, and the
 * order count is getCount() - 1. Refused and accepted replies are served in turn so each test sees
 * the list keep or drop a row.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.BuyListActivity;
import com.dratetec.usecase.life.guide.ui.activity.PaymentActivity;
import com.dratetec.usecase.life.my.ui.activity.OrderActivity;
import com.dratetec.usecase.life.my.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My orders by state; pay, cancel, use, refund and delete them from the lists; my carts. */
public class OrdersTest extends ListScreenCase {
    /**
     * Shared with OrderDetailTest. o1 has status 8, minprice 25 and price 30; o2 has status -10,
     * minprice 12 and price 15.
     */
    static final String ORDERS = "{\"result\":true,\"data\":["
            + "{\"oid\":\"o1\",\"bname\":\"老街面馆\",\"content\":\"牛肉面,小菜\",\"dateline\":\"1500000000\",\"minprice\":\"25\",\"price\":\"30\",\"code\":\"123\",\"status\":\"8\"},"
            + "{\"oid\":\"o2\",\"bname\":\"河畔茶社\",\"content\":\"绿茶\",\"dateline\":\"1500000000\",\"minprice\":\"12\",\"price\":\"15\",\"code\":\"456\",\"status\":\"-10\"}]}";
    /**
     * Path of the unpaid and unused pages, requested with type 9 and 8.
     */
    private static final String PAY_USE = "/api2/rest/app/neworder/orderList";
    /**
     * Path of the finished and refund pages, requested with type 1 and 4.
     */
    private static final String DONE_REFUND = "/rest/app/neworder/orderList";

    private OrderActivity openOrders() throws Exception {
        logIn();
        return tap(openMyTab(), R.id.bein_my_rel_order, OrderActivity.class);
    }


    /**
     * The type param of each recorded request to path, in the order they were sent.
     */
    private List<String> types(String path) {
        List<String> out = new java.util.ArrayList<>();
        for (standin.backend.StandInBackend.Request r : sent(path)) {
            out.add(r.params.get("type"));
        }
        return out;
    }

    /**
     * Taps the first order on the shown page and checks that the detail opens for o1; callers then
     * read the type extra, which is 1, 2, 3 and 4 for pages 0 to 3.
     */
    private Intent detailOfFirstRow(OrderActivity orders) throws InterruptedException {
        tapRow(shownList(orders), 1);
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1", detail.getStringExtra("oid"));
        return detail;
    }

    @Test
    public void myOrdersAreListedByStateAndOpenTheirDetail() throws Exception {
        serve(PAY_USE, ORDERS);
        serve(DONE_REFUND, ORDERS);
        OrderActivity orders = openOrders();
        // The first page requests type 9.
        assertEquals("9", sent(PAY_USE).get(0).params.get("type"));
        // content 牛肉面,小菜 is shown as its first item plus 等商品, and the price column shows minprice
        // 25, not price 30.
        assertTrue(texts(row(shownList(orders), 1)).containsAll(List.of("老街面馆", "牛肉面等商品", "¥25")));
        assertEquals("1", detailOfFirstRow(orders).getStringExtra("type"));

        page(orders, 1);
        assertEquals("8", sent(PAY_USE).get(1).params.get("type"));
        assertEquals("2", detailOfFirstRow(orders).getStringExtra("type"));
        // The edit button is hidden on the unused page and shown on the finished page below.
        assertEquals(View.GONE, orders.findViewById(R.id.tv_edit).getVisibility());

        page(orders, 2);
        // Checked with contains rather than an index into the recorded requests.
        assertTrue(types(DONE_REFUND).contains("1"));
        assertEquals("3", detailOfFirstRow(orders).getStringExtra("type"));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tv_edit).getVisibility());

        page(orders, 3);
        ListView refunds = filledList(orders);
        assertTrue(types(DONE_REFUND).contains("4"));
        // On the refund page, row 2 (o2) shows ¥15, its price, whereas the first page shows
        // minprice; its state reads 退款中.
        assertTrue(texts(row(refunds, 2)).containsAll(List.of("河畔茶社", "¥15", "退款中")));
        assertEquals("4", detailOfFirstRow(orders).getStringExtra("type"));
    }

    @Test
    public void anUnpaidOrderIsPaidThroughAlipayWhichLeavesItUnpaid() throws Exception {
        serve(PAY_USE, ORDERS);
        // orderSettle returns paymoney 30.00, the amount the pay button shows as 确定支付¥30.00.
        serve("token/shop/order/orderSettle", "{\"result\":true,\"data\":{\"oid\":\"o1\",\"paymoney\":\"30.00\"}}");
        serve("token/shop/order/signForAli", "{\"result\":true,\"data\":\"partner=bein&out_trade_no=o1\"}");
        serve("token/shop/order/afterpay", "{\"result\":true,\"message\":\"支付未完成\"}");
        OrderActivity orders = openOrders();
        PaymentActivity pay = tap(orders, row(shownList(orders), 1).findViewById(R.id.btn_pay), PaymentActivity.class);
        assertEquals("老街面馆", ((TextView) pay.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("确定支付¥30.00", ((TextView) pay.findViewById(R.id.btn_ok)).getText().toString());

        // Choosing the Alipay row makes orderSettle carry payType 1; signForAli then gets the
        // settled oid.
        pay.findViewById(R.id.rela_alipay).performClick();
        idle();
        pay.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals("1", sent("/token/shop/order/orderSettle").get(0).params.get("payType"));
        assertEquals("o1", sent("/token/shop/order/signForAli").get(0).params.get("oid"));
        // afterpay is sent some time after the click, so the test waits until a request is
        // recorded before reading it.
        waitFor(() -> !sent("/token/shop/order/afterpay").isEmpty());
        // The afterpay call carries status 2 and its reply says 支付未完成; the payment screen then
        // returns to the order list with currentItem 0, the unpaid page.
        assertEquals("2", sent("/token/shop/order/afterpay").get(0).params.get("status"));
        Intent back = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("0", back.getStringExtra("currentItem"));
    }

    @Test
    public void anUnpaidOrderIsCancelledForTheChosenReason() throws Exception {
        serve(PAY_USE, ORDERS);
        // The first cancel is refused with 订单已出餐: the toast shows that message and both orders
        // stay.
        serve("token/dratetec/order/orderExit", "{\"result\":false,\"message\":\"订单已出餐\"}");
        OrderActivity orders = openOrders();
        ListView list = shownList(orders);
        row(list, 1).findViewById(R.id.btn_cancel).performClick();
        choose("距离太远");
        assertEquals("o1", sent("/token/dratetec/order/orderExit").get(0).params.get("oid"));
        assertEquals("距离太远", sent("/token/dratetec/order/orderExit").get(0).params.get("reason"));
        assertEquals("订单已出餐", ShadowToast.getTextOfLatestToast());
        // getCount() - 1 leaves out row 0, so 2 means both orders remain.
        assertEquals(2, list.getAdapter().getCount() - 1);

        serve("token/dratetec/order/orderExit", "{\"result\":true}");
        row(list, 1).findViewById(R.id.btn_cancel).performClick();
        choose("我不想订了");
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // After an accepted cancel o1 is gone, and o2 (河畔茶社) moves up to row 1.
        assertEquals(1, list.getAdapter().getCount() - 1);
        assertTrue(texts(row(list, 1)).contains("河畔茶社"));
    }

    @Test
    public void anUnusedOrderShowsItsCodeOrIsRefunded() throws Exception {
        serve(PAY_USE, ORDERS);
        OrderActivity orders = openOrders();
        page(orders, 1);
        ListView list = shownList(orders);
        TextView use = row(list, 1).findViewById(R.id.btn_use);
        // On the unused page status 8 (o1) reads 待使用 and status -10 (o2) reads 使用中.
        assertEquals("待使用", use.getText().toString());
        assertEquals("使用中", ((TextView) row(list, 2).findViewById(R.id.btn_use)).getText().toString());
        use.performClick();
        AlertDialog code = ShadowAlertDialog.getLatestAlertDialog();
        // The code dialog shows the order code 123, and its ok button closes it.
        assertEquals("D单码：123", ((TextView) code.findViewById(R.id.tv_code)).getText().toString());
        code.findViewById(R.id.tv_ok).performClick();
        assertTrue(!code.isShowing());

        // No reply is served for the refund path yet, so this first request fails with 退款申请失败 and
        // both rows stay; it is still recorded, which is why the accepted one below is get(1).
        row(list, 1).findViewById(R.id.btn_refund).performClick();
        choose("其他原因");
        assertEquals("退款申请失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount() - 1);

        serve("app2/rest/order/refund/refund", "{\"result\":true}");
        row(list, 1).findViewById(R.id.btn_refund).performClick();
        choose("信息填写错误重新订");
        // The chosen reason travels as content here, not as reason as in orderExit.
        assertEquals("o1", sent("/app2/rest/order/refund/refund").get(1).params.get("oid"));
        assertEquals("信息填写错误重新订", sent("/app2/rest/order/refund/refund").get(1).params.get("content"));
        assertEquals(1, list.getAdapter().getCount() - 1);
        // Success is shown in a popup, which a tap on its text dismisses.
        android.widget.PopupWindow done = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(done.isShowing());
        TextView words = done.getContentView().findViewById(R.id.success_tv);
        assertEquals("退款申请成功，请耐心等待。", words.getText().toString());
        words.performClick();
        assertFalse(done.isShowing());
    }

    @Test
    public void finishedOrdersAreChosenAndDeleted() throws Exception {
        serve(DONE_REFUND, ORDERS);
        serve("token/dratetec/order/orderRemove", "{\"result\":true}");
        OrderActivity orders = openOrders();
        page(orders, 2);
        ListView list = shownList(orders);
        // The list's grandparent is the page view that holds the bottom bar with btn_all and
        // btn_delete.
        View page = (View) list.getParent().getParent();
        // The delete controls stay hidden until tv_edit switches the list into edit mode.
        assertFalse(page.findViewById(R.id.btn_delete).isShown());
        orders.findViewById(R.id.tv_edit).performClick();
        idle();
        assertEquals(View.VISIBLE, orders.findViewById(R.id.tv_cancel).getVisibility());
        page.findViewById(R.id.btn_delete).performClick();
        idle();
        // Deleting with nothing checked only shows 请选择条目 and sends no request.
        assertEquals("请选择条目", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/token/dratetec/order/orderRemove").isEmpty());

        // Checking row 2 selects o2, so only its oid is sent.
        row(list, 2).findViewById(R.id.cb).performClick();
        page.findViewById(R.id.btn_delete).performClick();
        idle();
        assertEquals("o2", sent("/token/dratetec/order/orderRemove").get(0).params.get("oid"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount() - 1);

        // The body is served again before the pull-down so that the refreshed list holds both
        // orders once more.
        serve(DONE_REFUND, ORDERS);
        pullDown(list);
        // btn_all checks every row; their oids are then sent joined by commas in list order,
        // o1,o2.
        page.findViewById(R.id.btn_all).performClick();
        page.findViewById(R.id.btn_delete).performClick();
        idle();
        assertEquals("o1,o2", sent("/token/dratetec/order/orderRemove").get(1).params.get("oid"));
        assertEquals(0, list.getAdapter().getCount() - 1);
        // tv_cancel leaves edit mode and hides the bottom bar.
        orders.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertEquals(View.GONE, page.findViewById(R.id.Rela_bottom).getVisibility());
    }

    @Test
    public void theCartEntryListsMyCartsOfAllShops() throws Exception {
        serve("bein2/rest/dratetec/neworder/cartListVersion2_5", "{\"result\":true,\"data\":[{\"bid\":\"b3\",\"bname\":\"老街面馆\","
                + "\"cartRsp\":[{\"cartid\":\"c1\",\"gid\":\"g1\",\"gname\":\"牛肉面\",\"minprice\":\"12\",\"num\":\"2\",\"price\":\"15\"}]}]}");
        logIn();
        BuyListActivity cart = tap(openMyTab(), R.id.bein_my_rel_shopping, BuyListActivity.class);
        // The cart list is requested with type 3; each shop becomes a row with its name, starting
        // at row 0 with no extra row.
        assertEquals("3", sent("/bein2/rest/dratetec/neworder/cartListVersion2_5").get(0).params.get("type"));
        assertTrue(texts(row(cart.findViewById(R.id.listview), 0)).contains("老街面馆"));
    }
}
