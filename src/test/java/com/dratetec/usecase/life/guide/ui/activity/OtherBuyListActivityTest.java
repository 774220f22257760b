/*
 * Checks the group purchase list opened from a group menu. The screen requests the group cart with
 * groupid and type, lists each diner's dishes with a running total, and changes a dish's count. It
 * then places one order for all diners, which leads to the payment screen. Only userName and
 * accessToken are set here. One test also builds the payment screen from the started intent to
 * check each diner's subtotal.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Ordering together: the group's purchase list, +/-, and the group's order. */
public class OtherBuyListActivityTest extends BackendTestCase {
    /**
     * Served without a leading slash and read back as "/" + CART.
     */
    private static final String CART = "app2/rest/shop/neworder/cartListVersion2_5";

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

    /** As the group menu's cart icon opens it. */
    private OtherBuyListActivity open() throws Exception {
        Intent intent = new Intent().putExtra("bid", "12").putExtra("bussinessName", "老王火锅")
                .putExtra("groupid", "66").putExtra("type", "2");
        OtherBuyListActivity activity = Robolectric.buildActivity(OtherBuyListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listsEachDinersDishesAndPlacesTheGroupOrder() throws Exception {
        serve(CART, "{\"result\":true,\"data\":["
                + "{\"nick\":\"我\",\"cartRsp\":[{\"cartid\":\"91\",\"gid\":\"8\",\"gname\":\"拍黄瓜\",\"num\":\"2\",\"minprice\":\"10\",\"price\":\"12\"}]},"
                + "{\"nick\":\"小李\",\"cartRsp\":[{\"cartid\":\"95\",\"gid\":\"7\",\"gname\":\"毛血旺\",\"num\":\"1\",\"minprice\":\"32\",\"price\":\"38\"}]}]}");
        OtherBuyListActivity activity = open();
        Map<String, String> asked = sent("/" + CART).get(0).params;
        assertEquals("66", asked.get("groupid"));
        assertEquals("2", asked.get("type"));
        List<String> shown = texts(activity.findViewById(R.id.listview));
        assertTrue(shown.toString(), shown.contains("小李") && shown.contains("毛血旺") && shown.contains("拍黄瓜"));
        TextView total = activity.findViewById(R.id.tv_bottom_price);
        // The total uses minprice, not price: 2 × 10 + 1 × 32 = 52.00.
        assertEquals("52.00", total.getText().toString());

        serve("v2/store2/rest/store/cart/more/change", "{\"result\":true}");
        View mine = ((ViewGroup) activity.findViewById(R.id.listview)).getChildAt(0);
        ((ViewGroup) mine.findViewById(R.id.list_goods)).getChildAt(0).findViewById(R.id.ivAdd).performClick();
        idle();
        Map<String, String> change = sent("/v2/store2/rest/store/cart/more/change").get(0).params;
        assertEquals("91", change.get("cartid"));
        // A plus tap sends calctype 1 for that cart line, and the total rises by one minprice: 3 ×
        // 10 + 32 = 62.00.
        assertEquals("1", change.get("calctype"));
        assertEquals("62.00", total.getText().toString());

        serve("v2/app2/rest/shop/order/more/init", "{\"result\":true,\"data\":{\"oid\":\"O78\"}}");
        activity.findViewById(R.id.tv_bottom_order).performClick();
        idle();
        Map<String, String> order = sent("/v2/app2/rest/shop/order/more/init").get(0).params;
        // The cart ids of both diners are joined with commas in list order, and the shop's bid
        // goes out as rid.
        assertEquals("91,95", order.get("cartids"));
        assertEquals("66", order.get("groupid"));
        assertEquals("12", order.get("rid"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("typeid"));
        assertEquals("O78", pay.getStringExtra("oid"));
        // otherlist holds one entry per diner.
        assertEquals(2, ((List<?>) pay.getSerializableExtra("otherlist")).size());
        // the payment screen shows each diner's subtotal
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        List<String> members = texts(payment.findViewById(R.id.new_listview));
        // After the add, the first diner's subtotal is 3 × 10 = 30.00 and the second's is 1 × 32 =
        // 32.00.
        assertTrue(members.toString(), members.contains("共¥30.00") && members.contains("共¥32.00"));
    }

    @Test
    public void aDinerWithNothingChosenYetIsListedWithTheOthers() throws Exception {
        // The first diner's cartRsp is empty; the other diner must still be listed.
        serve(CART, "{\"result\":true,\"data\":[{\"nick\":\"我\",\"cartRsp\":[]},"
                + "{\"nick\":\"小李\",\"cartRsp\":[{\"cartid\":\"95\",\"gid\":\"7\",\"gname\":\"毛血旺\",\"num\":\"1\",\"minprice\":\"32\",\"price\":\"38\"}]}]}");
        OtherBuyListActivity activity = open();
        List<String> shown = texts(activity.findViewById(R.id.listview));
        assertTrue(shown.toString(), shown.contains("小李") && shown.contains("毛血旺"));
    }

    @Test
    public void anEmptyGroupCartSaysSoAndOrdersNothing() throws Exception {
        // An empty data array makes the screen toast on open.
        serve(CART, "{\"result\":true,\"data\":[]}");
        OtherBuyListActivity activity = open();
        assertEquals("您还没有添加菜单", ShadowToast.getTextOfLatestToast());
        // Ordering with nothing in the cart shows a toast and sends no request whose path contains
        // /order/.
        activity.findViewById(R.id.tv_bottom_order).performClick();
        idle();
        assertEquals("未生成订单", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.contains("/order/")));
    }
}
