/*
 * Reserves a seat at business 301. open logs in, loads the business page and builds
 * Reserve1Activity from the intent its reserve button starts. seats taps the seat row, builds
 * ReserveSeatActivity and stores the intent in seatAsk, which is the request the seat result must
 * later be delivered against with receiveResult; so seats has to run before that delivery. grid
 * picks the RecyclerView of the pager page that is currently visible. The form is filled with set,
 * submitted with tapOk, and the parameters of the addReserve request are checked.
 */
package com.dratetec.usecase.life.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.guide.ui.activity.RequireActivity;
import com.dratetec.usecase.life.guide.ui.activity.Reserve1Activity;
import com.dratetec.usecase.life.guide.ui.activity.ReserveSeatActivity;
import com.dratetec.usecase.life.guide.ui.activity.ReserveSeatDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Reserving a table, booth or room at a business, with remarks and a seat. */
public class ReserveTest extends BackendTestCase {

    /**
     * Seat list path; its type parameter picks the kind of page, "1" for the hall and "3" for
     * rooms in these tests.
     */
    private static final String SEATS = "token/app/reserve/list";

    @After
    public void logOut() {
        BusinessPageTest.logOut();
    }

    private Reserve1Activity open() throws Exception {
        BusinessPageTest.logIn();
        serve(BusinessPageTest.INFO, BusinessPageTest.business());
        Intent page = new Intent(RuntimeEnvironment.getApplication(), InfoBussiness1Activity.class).putExtra("bid", "301");
        InfoBussiness1Activity business = Robolectric.buildActivity(InfoBussiness1Activity.class, page).setup().get();
        idle();
        business.findViewById(R.id.bein_lin_reserve).performClick();
        Intent intent = shadowOf(business).getNextStartedActivity();
        assertEquals(Reserve1Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Reserve1Activity.class, intent).setup().get();
    }

    /**
     * Set by seats and read when the seat result is delivered.
     */
    private Intent seatAsk;

    private ReserveSeatActivity seats(Reserve1Activity reserve) throws Exception {
        reserve.findViewById(R.id.lin_reserve).performClick();
        idle();
        // The seat picker's intent is kept in seatAsk and also checked to carry the business id.
        Intent intent = seatAsk = shadowOf(reserve).getNextStartedActivity();
        assertEquals("301", intent.getStringExtra("bid"));
        ReserveSeatActivity activity = Robolectric.buildActivity(ReserveSeatActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Goes through all fragments and keeps the last one that is user-visible and has a view; it
     * returns null if none matches.
     */
    private static RecyclerView grid(ReserveSeatActivity seats) {
        RecyclerView grid = null;
        for (android.support.v4.app.Fragment f : seats.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                grid = f.getView().findViewById(R.id.recyclerView);
            }
        }
        return grid;
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The idle lets the click's async work and toasts settle before the checks.
     */
    private void tapOk(Activity activity) throws Exception {
        activity.findViewById(R.id.btn_ok).performClick();
        idle();
    }

    @Test
    public void reservesAHallTableWithRemarks() throws Exception {
        // Status "1" is a free seat, so choosing it goes through the confirm dialog.
        serve(SEATS, "{\"result\":true,\"data\":[{\"boxid\":\"b1\",\"name\":\"A1\",\"size\":\"4\",\"minPrice\":\"100\",\"status\":\"1\"}]}");
        serve("token/venue/reserve/addReserve", "{\"result\":true,\"data\":\"1\"}");
        Reserve1Activity activity = open();
        set(activity, R.id.et_call, "王先生");
        activity.findViewById(R.id.rb_male).performClick();
        idle(); // ButterKnife takes the next click only after the main looper has run
        set(activity, R.id.et_phone, "13800000000");
        set(activity, R.id.et_number, "4");

        // the arrival time: a date, then a time
        activity.findViewById(R.id.tv_time).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the date opens the time dialog, which after this idle is the latest dialog and
        // is accepted in turn.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        String time = ((TextView) activity.findViewById(R.id.tv_time)).getText().toString();
        // The chosen moment is shown as yyyy-MM-dd HH:mm, and that text is what is later sent as
        // reachtime.
        assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // remarks
        activity.findViewById(R.id.lin_require).performClick();
        idle();
        // The remarks intent is kept so their result can be delivered back against it.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        RequireActivity require = Robolectric.buildActivity(RequireActivity.class, ask).setup().get();
        ((CheckBox) require.findViewById(R.id.cb_birth)).setChecked(true);
        set(require, R.id.et_input, "靠窗");
        tapOk(require);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, shadowOf(require).getResultIntent());
        // The ticked box's text comes first, then the typed text, joined by a comma.
        assertEquals("有人生日,靠窗", ((TextView) activity.findViewById(R.id.bein_reserve_more)).getText().toString());

        // no seat yet: nothing is sent
        tapOk(activity);
        // The form is otherwise complete, so the missing seat alone blocks the request.
        assertEquals("请选择预定桌位", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("/token/venue/reserve/addReserve").size());

        ReserveSeatActivity seats = seats(activity);
        java.util.Set<String> kinds = new java.util.HashSet<>();
        // Collects the type of every seat request, since the pager loads pages next to the visible
        // one as well.
        for (standin.backend.StandInBackend.Request r : sent("/" + SEATS)) {
            kinds.add(r.params.get("type"));
        }
        assertTrue(kinds.toString(), kinds.contains("1")); // the hall's page (the pager also makes the next one)
        RecyclerView hall = grid(seats);
        Screens.rowWith(hall, "A1").performClick();
        // A free hall seat asks for confirmation with its minimum charge; the dialog's ok chooses
        // the seat and finishes the picker.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("最低消费：100元"));
        confirm.findViewById(R.id.tv_ok).performClick();
        assertTrue(seats.isFinishing());
        shadowOf(activity).receiveResult(seatAsk, Activity.RESULT_OK, shadowOf(seats).getResultIntent());
        // The shown seat is the area name followed by the seat name.
        assertEquals("大厅 A1", ((TextView) activity.findViewById(R.id.bein_reserve_seat)).getText().toString());

        tapOk(activity);
        Map<String, String> sent = sent("/token/venue/reserve/addReserve").get(0).params;
        assertEquals("王先生", sent.get("customer"));
        // The rb_male choice is sent as gender "1".
        assertEquals("1", sent.get("gender"));
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("4", sent.get("numbers"));
        assertEquals(time, sent.get("reachtime"));
        assertEquals("有人生日,靠窗", sent.get("remark"));
        assertEquals("b1", sent.get("boxid"));
        assertEquals("301", sent.get("bid"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyFormSendsNothingAndATakenSeatCannotBeChosen() throws Exception {
        // Status "3" marks a taken seat, which is refused with a toast.
        serve(SEATS, "{\"result\":true,\"data\":[{\"boxid\":\"b2\",\"name\":\"A2\",\"size\":\"4\",\"minPrice\":\"100\",\"status\":\"3\"}]}");
        Reserve1Activity activity = open();
        // Checks run in order: the name first, then the gender, and nothing is sent until both
        // pass.
        tapOk(activity);
        assertEquals("请输入称呼", ShadowToast.getTextOfLatestToast());
        set(activity, R.id.et_call, "王先生");
        tapOk(activity);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("/token/venue/reserve/addReserve").size());

        // remarks with nothing ticked or typed are refused
        activity.findViewById(R.id.lin_require).performClick();
        idle();
        RequireActivity require = Robolectric.buildActivity(RequireActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        tapOk(require);
        assertEquals("请填写或选择需求", ShadowToast.getTextOfLatestToast());
        assertTrue(!require.isFinishing());

        ReserveSeatActivity seats = seats(activity);
        Screens.rowWith(grid(seats), "A2").performClick();
        assertEquals("该桌位已被预订,请选择其它桌位", ShadowToast.getTextOfLatestToast());
        assertTrue(!seats.isFinishing());
    }

    @Test
    public void aRoomOpensItsDetailAndIsChosenThere() throws Exception {
        serve(SEATS, "{\"result\":true,\"data\":[{\"boxid\":\"r1\",\"name\":\"牡丹厅\",\"size\":\"10\",\"minPrice\":\"800\",\"status\":\"1\"}]}");
        serve("token/app/reserve/boxInfo", "{\"result\":true,\"data\":{\"name\":\"牡丹厅\",\"size\":\"10\",\"minPrice\":\"800\",\"status\":\"1\"}}");
        ReserveSeatActivity seats = seats(open());
        ((android.support.v4.view.ViewPager) seats.findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        assertEquals("3", sent("/" + SEATS).get(sent("/" + SEATS).size() - 1).params.get("type"));
        Screens.rowWith(grid(seats), "牡丹厅").performClick();
        Intent intent = shadowOf(seats).getNextStartedActivity();
        assertEquals(ReserveSeatDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("r1", intent.getStringExtra("boxid"));

        ReserveSeatDetailActivity detail = Robolectric.buildActivity(ReserveSeatDetailActivity.class, intent).setup().get();
        idle();
        assertEquals("r1", sent("/token/app/reserve/boxInfo").get(0).params.get("boxid"));
        // The detail shows the room's name, its size with a unit for people, its minimum charge
        // and a not-booked status for status "1".
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("牡丹厅", "10人", "800", "未预订")));
        detail.findViewById(R.id.activity_reserve_seat_detail_ok).performClick();
        idle();
        // Confirming in the detail finishes the seat picker too, and its result carries type "3",
        // the room name as code and the boxid.
        assertTrue(seats.isFinishing());
        Intent chosen = shadowOf(seats).getResultIntent();
        assertEquals("3", chosen.getStringExtra("type"));
        assertEquals("牡丹厅", chosen.getStringExtra("code"));
        assertEquals("r1", chosen.getStringExtra("boxid"));
    }
}
