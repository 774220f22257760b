/*
 * Opens 我的 → reservations and checks the list and one reservation's detail. From the detail it
 * then checks dialing, the map, and cancelling through a popup. The detail is opened as in the
 * order tests: the intent from the tapped row is read and the detail activity is built from it by
 * hand. An empty reply shows the tv_empty message instead of rows.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.MapActivity;
import com.dratetec.usecase.life.my.ui.activity.MyReserveActivity;
import com.dratetec.usecase.life.my.ui.activity.MyReserveDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My table reservations, one reservation's detail, calling and finding the shop, and cancelling. */
public class ReservationsTest extends ListScreenCase {

    private MyReserveActivity openReservations() throws Exception {
        logIn();
        return tap(openMyTab(), R.id.bein_my_rel_reserve, MyReserveActivity.class);
    }

    @Test
    public void aReservationIsOpenedCalledFoundAndCancelled() throws Exception {
        // type 2 with numbers 4 shows as 卡座, two spaces, then 4人.
        serve("token/app/reserve/reverseList", "{\"result\":true,\"data\":[{\"reserveid\":\"r5\",\"bname\":\"河畔茶社\","
                + "\"dateline\":\"1500000000\",\"numbers\":\"4\",\"type\":\"2\"}]}");
        serve("token/app/reserve/info", "{\"result\":true,\"data\":{\"reserveid\":\"r5\",\"bname\":\"河畔茶社\",\"level\":\"2\","
                + "\"minPrice\":\"200\",\"address\":\"滨河路8号\",\"tel\":\"0931-1234567\",\"longitude\":\"103.8\",\"latitude\":\"36.1\","
                + "\"dateline\":\"1500000000\",\"reachtime\":\"18:30\",\"type\":\"2\",\"size\":\"6\",\"numbers\":\"4\",\"name\":\"K8\","
                + "\"customer\":\"小明\",\"phone\":\"13800000001\",\"remark\":\"靠窗\"}}");
        MyReserveActivity reservations = openReservations();
        ListView list = reservations.findViewById(R.id.listview);
        assertTrue(texts(row(list, 0)).containsAll(List.of("河畔茶社", "卡座  4人")));
        assertEquals(View.GONE, reservations.findViewById(R.id.tv_empty).getVisibility());
        tapRow(list, 0);
        Intent intent = shadowOf(reservations).getNextStartedActivity();
        assertEquals("r5", intent.getStringExtra("reserveid"));
        // The reservation id travels as reserveid in the intent; the info request carries it under
        // reverseid.
        MyReserveDetailActivity detail = Robolectric.buildActivity(MyReserveDetailActivity.class, intent).setup().get();
        idle();
        assertEquals("r5", sent("/token/app/reserve/info").get(0).params.get("reverseid"));
        // Texts of the whole window are checked, so labels such as 预定详情 and 桌位编号 count along with
        // the values.
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(
                List.of("预定详情", "卡座", "K8", "200", "6", "小明", "4", "18:30", "靠窗", "滨河路8号", "桌位编号")));

        // The phone icon asks first; only tv_ture in that dialog starts ACTION_DIAL with the tel:
        // number.
        detail.findViewById(R.id.activity_my_reserve_detail_iv_phone).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_ture).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0931-1234567", dial.getData().toString());
        idle();

        // The position icon opens the map with the shop's longitude and latitude passed as
        // strings.
        detail.findViewById(R.id.activity_my_reserve_detail_iv_position).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("103.8", map.getStringExtra("longitude"));
        assertEquals("36.1", map.getStringExtra("latitude"));
        idle();

        detail.findViewById(R.id.activity_my_reserve_detail_cancel).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // No cancel reply is served yet, so this first ok leaves the detail open; the accepted
        // request is the second recorded one, get(1).
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        idle();
        assertFalse(detail.isFinishing());
        serve("token/app/reserve/cancel", "{\"result\":true}");
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("r5", sent("/token/app/reserve/cancel").get(1).params.get("reserveid"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void withoutReservationsTheListSaysSo() throws Exception {
        serve("token/app/reserve/reverseList", "{\"result\":true,\"data\":[]}");
        MyReserveActivity reservations = openReservations();
        // With an empty data array the empty message is shown.
        assertEquals(View.VISIBLE, reservations.findViewById(R.id.tv_empty).getVisibility());
    }
}
