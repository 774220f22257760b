/*
 * Exercises the shop menu screen against served menu, cart and count answers. It covers the side
 * list of tags, the dish list with per-dish plus and minus, the running badge count and total, and
 * opening the cart. It also covers ordering together, where an invite yields a group id and a
 * socket brings another diner's choices. The controller is kept in a field so teardown can run the
 * activity down to destroy. The group test waits on the static MyMenuActivity.wsc reporting a
 * connection.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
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
import org.robolectric.android.controller.ActivityController;

import standin.backend.StandInBackend;

/** A shop's menu with +/- per dish, and ordering together over the socket. */
public class MyMenuActivityTest extends BackendTestCase {
    /**
     * Held so teardown can destroy the activity; it stays null when a test never opened the
     * screen.
     */
    private ActivityController<MyMenuActivity> controller;

    @Before
    public void logIn() throws Exception {
        BeinLocalUserDataModel.uid = "5";
        BeinLocalUserDataModel.userName = "u5";
        BeinLocalUserDataModel.accessToken = "tok";
        // Dish 7 is listed under two tags, 1 and 2, with the same id; dish 8 sits under tag 3,
        // whose tagnum of 2 matches the cart.
        serve("rest/neworder/menuList", "{\"result\":true,\"data\":["
                + "{\"tagname\":\"热销\",\"tagnum\":\"0\",\"goodList\":[{\"goodslistrspmodel_id\":\"7\",\"name\":\"毛血旺\",\"price\":\"38\",\"minprice\":\"32\",\"num\":\"0\",\"tagId\":\"1\"}]},"
                + "{\"tagname\":\"热菜\",\"tagnum\":\"0\",\"goodList\":[{\"goodslistrspmodel_id\":\"7\",\"name\":\"毛血旺\",\"price\":\"38\",\"minprice\":\"32\",\"num\":\"0\",\"tagId\":\"2\"}]},"
                + "{\"tagname\":\"凉菜\",\"tagnum\":\"2\",\"goodList\":[{\"goodslistrspmodel_id\":\"8\",\"name\":\"拍黄瓜\",\"price\":\"12\",\"minprice\":\"10\",\"num\":\"0\",\"tagId\":\"3\"}]}]}");
        // The cart already holds two of dish 8 under tag 3, so that row starts at 2.
        serve("rest/neworder/cartListVersion2_5", "{\"result\":true,\"data\":[{\"bid\":\"12\",\"cartRsp\":"
                + "[{\"cartid\":\"91\",\"gid\":\"8\",\"tagid\":\"3\",\"num\":\"2\",\"minprice\":\"10\",\"price\":\"12\"}]}]}");
        // goodsNum supplies the starting badge count of 2 and the total of 20.00.
        serve("rest/neworder/goodsNum", "{\"result\":true,\"data\":{\"num\":\"2\",\"sum\":\"20.00\"}}");
    }

    @After
    public void logOut() {
        if (controller != null) {
            controller.pause().stop().destroy(); // closes the menu's socket
        }
        BeinLocalUserDataModel.uid = null;
        BeinLocalUserDataModel.userName = null;
        BeinLocalUserDataModel.accessToken = null;
    }

    /** As the business page's "menu" opens it. */
    private MyMenuActivity open() throws Exception {
        Intent intent = new Intent().putExtra("bid", "12").putExtra("tid", "3").putExtra("bussinessName", "老王火锅");
        controller = Robolectric.buildActivity(MyMenuActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /**
     * Searches only the dish rows currently laid out as children, not the adapter, so a dish
     * scrolled out of view counts as not shown.
     */
    private static View row(MyMenuActivity activity, String dish) {
        ListView dishes = activity.findViewById(R.id.menu_lvmenu);
        for (int i = 0; i < dishes.getChildCount(); i++) {
            if (texts(dishes.getChildAt(i)).contains(dish)) {
                return dishes.getChildAt(i);
            }
        }
        throw new AssertionError(dish + " is not shown");
    }

    /**
     * The count is read from the row's editable field, which the plus and minus controls also
     * update.
     */
    private static String count(View row) {
        return ((TextView) row.findViewById(R.id.et_input)).getText().toString();
    }

    @Test
    public void showsTheMenuWithTheCartAndAddsADish() throws Exception {
        MyMenuActivity activity = open();
        assertEquals("本店菜单", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        List<String> shown = texts(activity.findViewById(R.id.side_menu_lv));
        assertTrue(shown.toString(), shown.contains("热菜") && shown.contains("凉菜"));
        // The starting state comes from the cart and goodsNum answers: 2 of dish 8 and a total of
        // 20.00.
        assertEquals("2", count(row(activity, "拍黄瓜")));
        assertEquals("共￥20.00元", ((TextView) activity.findViewById(R.id.tv_minprice)).getText().toString());
        assertEquals("12", sent("/rest/neworder/menuList").get(0).params.get("bid"));
        ListView side = activity.findViewById(R.id.side_menu_lv);
        // Tapping the second tag moves the dish list's selection to position 1.
        side.performItemClick(side.getChildAt(1), 1, 1);
        assertEquals(1, ((ListView) activity.findViewById(R.id.menu_lvmenu)).getSelectedItemPosition());

        serve("rest/neworder/addToCart", "{\"result\":true,\"data\":{\"tagnum\":\"1\",\"totalprice\":\"58.00\"}}");
        // The row found by name sends tagid 2, its 热菜 entry, together with typeid 1.
        row(activity, "毛血旺").findViewById(R.id.iv_add).performClick();
        idle();
        Map<String, String> add = sent("/rest/neworder/addToCart").get(0).params;
        assertEquals("7", add.get("gid"));
        assertEquals("2", add.get("tagid"));
        assertEquals("1", add.get("typeid"));
        // The row's count and the price line follow the answer, tagnum 1 and totalprice 58.00,
        // while the badge rises from 2 to 3 for one add.
        assertEquals("1", count(row(activity, "毛血旺")));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_count_price)).getText().toString());
        assertEquals("共￥58.00元", ((TextView) activity.findViewById(R.id.tv_minprice)).getText().toString());

        // With no group, the cart icon opens the single purchase list with the shop's bid and
        // name.
        activity.findViewById(R.id.iv_add_cart).performClick();
        Intent cart = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyListActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("12", cart.getStringExtra("bid"));
        assertEquals("老王火锅", cart.getStringExtra("bussinessName"));
    }

    @Test
    public void removesADishOnlyWhenTheServerAgrees() throws Exception {
        MyMenuActivity activity = open();
        // A false result must leave the count unchanged: the request goes out with gid 8, yet the
        // row stays at 2.
        serve("v2/rest/cart/single/remove", "{\"result\":false,\"message\":\"失败\"}");
        row(activity, "拍黄瓜").findViewById(R.id.iv_minus).performClick();
        idle();
        assertEquals("8", sent("/v2/rest/cart/single/remove").get(0).params.get("gid"));
        assertEquals("2", count(row(activity, "拍黄瓜")));

        serve("v2/rest/cart/single/remove", "{\"result\":true,\"data\":{\"tagnum\":\"1\",\"totalprice\":\"10.00\"}}");
        // On success the row drops to the served tagnum of 1, and the badge falls from 2 to 1.
        row(activity, "拍黄瓜").findViewById(R.id.iv_minus).performClick();
        idle();
        assertEquals("1", count(row(activity, "拍黄瓜")));
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_count_price)).getText().toString());
    }

    @Test
    public void addsToACountThatWasClearedInTheField() throws Exception {
        MyMenuActivity activity = open();
        serve("rest/neworder/addToCart", "{\"result\":true,\"data\":{\"tagnum\":\"3\",\"totalprice\":\"30.00\"}}");
        ((TextView) row(activity, "拍黄瓜").findViewById(R.id.et_input)).setText("");
        row(activity, "拍黄瓜").findViewById(R.id.iv_add).performClick();
        idle();
        assertEquals("3", count(row(activity, "拍黄瓜")));
    }

    @Test
    public void ordersTogetherOverTheSocket() throws Exception {
        MyMenuActivity activity = open();
        // The invite's data 66 becomes the group id used by later requests.
        serve("rest/neworder/invite", "{\"result\":true,\"data\":\"66\"}");
        // the other diner's order, as the socket answers each message
        serve("ws/online", "{\"type\":3,\"data\":{\"calctype\":1,\"gid\":8,\"tagid\":3,\"uid\":9,\"gname\":\"拍黄瓜\",\"nick\":\"小李\",\"icon\":\"\",\"sum\":\"4\"}}");
        // The title's search icon starts the group order: it posts the invite with the shop's bid,
        // and the test then waits for the socket to connect.
        activity.findViewById(R.id.iv_title_search).performClick();
        idle();
        assertEquals("12", sent("/rest/neworder/invite").get(0).params.get("bid"));
        waitFor(MyMenuActivity.wsc::isConnected);

        serve("rest/neworder/addToCart", "{\"result\":true,\"data\":{\"tagnum\":\"1\",\"totalprice\":\"58.00\"}}");
        row(activity, "毛血旺").findViewById(R.id.iv_add).performClick();
        idle();
        // Once grouped, adds carry groupid 66.
        assertEquals("66", sent("/rest/neworder/addToCart").get(0).params.get("groupid"));
        // The socket reply arrives asynchronously; the top hint becomes visible once it has been
        // handled.
        waitFor(() -> activity.findViewById(R.id.rl_top_hint).getVisibility() == View.VISIBLE);
        List<StandInBackend.Request> socket = sent("/ws/online");
        // The first socket message the screen sends contains groupid 66 as a number; the message
        // text is printed on failure.
        assertTrue(socket.get(0).params.get("message"), socket.get(0).params.get("message").contains("\"groupid\":66"));
        assertEquals("小李点了", ((TextView) activity.findViewById(R.id.top_name)).getText().toString());
        // The served message (calctype 1 on gid 8 in tag 3) moves that row from 2 to 3, and the
        // badge reads 4, matching the message's sum.
        assertEquals("3", count(row(activity, "拍黄瓜")));
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_count_price)).getText().toString());

        // In a group, the cart icon opens the group purchase list with groupid 66 instead.
        activity.findViewById(R.id.iv_add_cart).performClick();
        Intent cart = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherBuyListActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("66", cart.getStringExtra("groupid"));
    }

}
