/*
 * Tests the purchase list built from the cartListVersion2_5 reply, grouped by shop, with +/-
 * buttons on each dish row and an order button for each shop. A plus click posts addToCart and
 * redraws the shop from the reply's count and total. The order button posts orderInit with the
 * shop's cart ids and, on an oid, starts PaymentActivity and finishes. Opened with a bid, the list
 * asks for that shop's cart; opened with type 3, it asks for every shop's cart. Setup stores the
 * login in static fields, which teardown clears, and serves a two-dish cart for shop 12.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

/** The purchase list, +/- per dish, and placing a shop's order. */
public class BuyListActivityTest extends BackendTestCase {
    private static final String CART = "bein2/rest/dratetec/neworder/cartListVersion2_5";

    @Before
    public void logIn() throws Exception {
        BeinLocalUserDataModel.userName = "u5";
        BeinLocalUserDataModel.accessToken = "tok";
        serveCart();
    }

    private void serveCart() throws Exception {
        serve(CART, "{\"result\":true,\"data\":[{\"bid\":\"12\",\"bname\":\"老王火锅\",\"cartRsp\":["
                + "{\"cartid\":\"91\",\"gid\":\"8\",\"gname\":\"拍黄瓜\",\"tagid\":\"3\",\"num\":\"2\",\"minprice\":\"10\",\"price\":\"12\"},"
                + "{\"cartid\":\"92\",\"gid\":\"7\",\"gname\":\"毛血旺\",\"tagid\":\"2\",\"num\":\"1\",\"minprice\":\"32\",\"price\":\"38\"}]}]}");
    }

    @After
    public void logOut() {
        BeinLocalUserDataModel.userName = null;
        BeinLocalUserDataModel.accessToken = null;
    }

    private BuyListActivity open(Intent intent) throws Exception {
        BuyListActivity activity = Robolectric.buildActivity(BuyListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listsTheCartChangesADishAndPlacesTheOrder() throws Exception {
        // as the menu's cart icon opens it
        BuyListActivity activity = open(new Intent().putExtra("bid", "12").putExtra("tid", "3").putExtra("bussinessName", "老王火锅"));
        assertEquals("12", sent("/" + CART).get(0).params.get("bid"));
        View shop = ((ViewGroup) activity.findViewById(R.id.listview)).getChildAt(0);
        List<String> shown = texts(shop);
        // The shop total is built from minprice: 2 × 10 + 1 × 32 = 52.00.
        assertTrue(shown.toString(), shown.contains("拍黄瓜") && shown.contains("毛血旺") && shown.contains("共¥52.00"));

        serve("app2/rest/shop/neworder/addToCart", "{\"result\":true,\"data\":{\"tagnum\":\"3\",\"totalprice\":\"62.00\"}}");
        ViewGroup dishes = shop.findViewById(R.id.list_goods);
        // This is the plus button of the first dish row, dish 8, whose gid is what addToCart
        // receives.
        dishes.getChildAt(0).findViewById(R.id.ivAdd).performClick();
        idle();
        assertEquals("8", sent("/app2/rest/shop/neworder/addToCart").get(0).params.get("gid"));
        // The shop view is fetched again after the redraw rather than reusing the earlier
        // reference.
        shop = ((ViewGroup) activity.findViewById(R.id.listview)).getChildAt(0);
        // The count 3 and the total 62.00 are the tagnum and totalprice from the addToCart reply.
        assertEquals("3", ((TextView) ((ViewGroup) shop.findViewById(R.id.list_goods)).getChildAt(0).findViewById(R.id.tvNum2)).getText().toString());
        assertTrue(texts(shop).contains("共¥62.00"));

        serve("token/shop/order/orderInit", "{\"result\":true,\"data\":{\"oid\":\"O77\"}}");
        shop.findViewById(R.id.tv_order).performClick();
        idle();
        Map<String, String> order = sent("/token/shop/order/orderInit").get(0).params;
        // orderInit takes the shop's bid as rid, and the shop's cart ids joined with commas in
        // cart order.
        assertEquals("12", order.get("rid"));
        assertEquals("91,92", order.get("cartids"));
        assertEquals("订单提交成功", ShadowToast.getTextOfLatestToast());
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("type"));
        assertEquals("O77", pay.getStringExtra("oid"));
        // The price extra is the latest total, 62.00, written with one decimal, and the list
        // finishes once payment has started.
        assertEquals("62.0", pay.getStringExtra("price"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void allShopsListAndRefusals() throws Exception {
        // 我的 → shopping: every shop's cart, no bid
        serve(CART, "{\"result\":true,\"data\":[]" + ",\"message\":\"购物车是空的\"}");
        // An empty data array shows the reply's message as a toast.
        open(new Intent().putExtra("type", "3"));
        Map<String, String> asked = sent("/" + CART).get(0).params;
        assertEquals("3", asked.get("type"));
        // With type 3 the request carries type and no bid.
        assertNull(asked.get("bid"));
        assertEquals("购物车是空的", ShadowToast.getTextOfLatestToast());

        // Serving the two-dish cart again replaces the empty reply for the second opening.
        serveCart();
        BuyListActivity activity = open(new Intent().putExtra("type", "3"));
        View shop = ((ViewGroup) activity.findViewById(R.id.listview)).getChildAt(0);
        // In the all-shops list the shop's title row, title_ll, is visible.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.title_ll).getVisibility());
        serve("token/shop/order/orderInit", "{\"result\":false,\"message\":\"商家已打烊\"}");
        shop.findViewById(R.id.tv_order).performClick();
        idle();
        assertEquals("商家已打烊", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused order shows the server's message, starts nothing and leaves the list open.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void addsADishWhoseCountFieldWasCleared() throws Exception {
        BuyListActivity activity = open(new Intent().putExtra("bid", "12"));
        serve("app2/rest/shop/neworder/addToCart", "{\"result\":true,\"data\":{\"tagnum\":\"3\",\"totalprice\":\"62.00\"}}");
        // Opened with only a bid, list_goods is looked up straight from the activity, which
        // returns the first dish list in the layout.
        View dish = ((ViewGroup) activity.findViewById(R.id.list_goods)).getChildAt(0);
        ((TextView) dish.findViewById(R.id.tvNum2)).setText("");
        dish.findViewById(R.id.ivAdd).performClick();
        idle();
        dish = ((ViewGroup) activity.findViewById(R.id.list_goods)).getChildAt(0);
        // With the field cleared, adding one to the local count would give 1, so the 3 shown must
        // come from the reply's tagnum.
        assertEquals("3", ((TextView) dish.findViewById(R.id.tvNum2)).getText().toString());
    }

    @Test
    public void orderingAShopAboveAnotherPaysThatShopsTotal() throws Exception {
        serve(CART, "{\"result\":true,\"data\":[{\"bid\":\"12\",\"bname\":\"老王火锅\",\"cartRsp\":["
                + "{\"cartid\":\"91\",\"gid\":\"8\",\"gname\":\"拍黄瓜\",\"tagid\":\"3\",\"num\":\"2\",\"minprice\":\"10\",\"price\":\"12\"}]},"
                + "{\"bid\":\"13\",\"bname\":\"马子禄\",\"cartRsp\":[{\"cartid\":\"95\",\"gid\":\"9\",\"gname\":\"牛肉面\",\"tagid\":\"1\",\"num\":\"1\",\"minprice\":\"15\",\"price\":\"18\"}]}]}");
        BuyListActivity activity = open(new Intent().putExtra("type", "3"));
        serve("token/shop/order/orderInit", "{\"result\":true,\"data\":{\"oid\":\"O78\"}}");
        ((ViewGroup) activity.findViewById(R.id.listview)).getChildAt(0).findViewById(R.id.tv_order).performClick();
        idle();
        // rid is the bid of the first shop, 12, the one whose button was clicked.
        assertEquals("12", sent("/token/shop/order/orderInit").get(0).params.get("rid"));
        // Only the ordered shop is paid for: shop 12's 2 × 10 = 20.0, not 20 + 15 for both shops.
        assertEquals("20.0", shadowOf(activity).getNextStartedActivity().getStringExtra("price"));
    }
}
