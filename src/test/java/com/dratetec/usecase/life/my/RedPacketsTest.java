/*
 * Opens 我的 → wallet → red packets, whose three pages request myRedbag with status 0, 1 and 2 in
 * turn, and checks the rows and deletion. These lists have no extra top row, so row 0 is the first
 * packet and getCount() is the packet count. button() finds the 删除 entry of the swipe menu by
 * walking the row's views, so the test clicks it without a swipe.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.ui.activity.MyRedPacketActivity;
import com.dratetec.usecase.life.my.ui.activity.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My red packets by state, and deleting one from the list. */
public class RedPacketsTest extends ListScreenCase {
    /**
     * g1 is worth 8 and g2 is worth 5; a row shows the price with 元, as in 8元.
     */
    private static final String BAGS = "{\"result\":true,\"data\":[{\"bagid\":\"g1\",\"bname\":\"老街面馆\",\"price\":\"8\",\"endtime\":\"2027-01-31\"},"
            + "{\"bagid\":\"g2\",\"bname\":\"河畔茶社\",\"price\":\"5\",\"endtime\":\"2027-02-28\"}]}";

    private MyRedPacketActivity openRedPackets() throws Exception {
        logIn();
        WalletActivity wallet = tap(openMyTab(), R.id.rela_wallet, WalletActivity.class);
        return tap(wallet, R.id.bein_my_wallet_red_bag, MyRedPacketActivity.class);
    }

    /**
     * The status param of each recorded myRedbag request, oldest first, so the last one belongs to
     * the page shown last.
     */
    private List<String> statuses() {
        List<String> out = new ArrayList<>();
        sent("/token/app/redbag/myRedbag").forEach(r -> out.add(r.params.get("status")));
        return out;
    }

    /** The button with this text in the row: the menu that a swipe shows. */
    private static View button(View row, String text) {
        // Depth first: the view itself if it is a TextView with exactly this text, otherwise the
        // first match among its children in order, or null if there is none.
        if (row instanceof TextView && text.equals(((TextView) row).getText().toString())) {
            return row;
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View found = button(((ViewGroup) row).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachStateListsItsRedPackets() throws Exception {
        serve("token/app/redbag/myRedbag", BAGS);
        MyRedPacketActivity bags = openRedPackets();
        assertEquals("我的红包", ((TextView) bags.findViewById(R.id.tv_title)).getText().toString());
        // Opening the screen requests only the status 0 page.
        assertEquals(List.of("0"), statuses());
        ListView list = shownList(bags);
        assertTrue(texts(row(list, 0)).containsAll(List.of("老街面馆", "8元", "2027-01-31")));

        page(bags, 1);
        assertEquals("1", statuses().get(statuses().size() - 1));
        assertTrue(texts(row(shownList(bags), 1)).contains("河畔茶社"));
        page(bags, 2);
        assertEquals("2", statuses().get(statuses().size() - 1));
        // Rows on the status 2 page carry no 删除 button.
        assertEquals(null, button(row(shownList(bags), 0), "删除"));
    }

    @Test
    public void aRedPacketIsDeletedFromItsSwipeMenu() throws Exception {
        serve("token/app/redbag/myRedbag", BAGS);
        serve("token/app/redbag/deleteRedbag", "{\"result\":false,\"message\":\"红包已使用\"}");
        MyRedPacketActivity bags = openRedPackets();
        ListView list = shownList(bags);
        // Deleting g2 sends bagid g2; the refusal shows its message and both rows stay.
        button(row(list, 1), "删除").performClick();
        idle();
        assertEquals("g2", sent("/token/app/redbag/deleteRedbag").get(0).params.get("bagid"));
        assertEquals("红包已使用", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());

        serve("token/app/redbag/deleteRedbag", "{\"result\":true}");
        // The accepted delete is the second recorded request, get(1), and drops g1, so g2 moves up
        // to row 0.
        button(row(list, 0), "删除").performClick();
        idle();
        assertEquals("g1", sent("/token/app/redbag/deleteRedbag").get(1).params.get("bagid"));
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(texts(row(list, 0)).contains("河畔茶社"));
    }
}
