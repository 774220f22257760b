/*
 * Starts a new mark from the centre tab's popup, opens the place chooser, and checks that it asks
 * for nearby shops around a fixed point. It then checks that the served shop is listed with its
 * name, address and level label. Picking that row closes the chooser with an OK result, and the
 * test hands that result to the mark screen, whose location text then shows the shop's address.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.LaunchMakeActivity;
import com.dratetec.usecase.life.my.ui.activity.ChooseLocationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** A mark's place is chosen among the shops near the given point. */
public class ChooseLocationTest extends ListScreenCase {

    @Test
    public void aNearbyShopsAddressBecomesTheMarksPlace() throws Exception {
        serve("token/lifeapp/tour/choice", "{\"result\":true,\"data\":[{\"bid\":\"b1\",\"bname\":\"老街面馆\",\"address\":\"滨河路8号\",\"level\":\"2\"}]}");
        logIn();
        MainActivity main = openMyTab();
        main.findViewById(R.id.main_alphaTab_center).performClick();
        LaunchMakeActivity make = tap(main, R.id.pop_window_main_bottom_marker, LaunchMakeActivity.class);
        ChooseLocationActivity choose = tap(make, R.id.bein_activity_launch_mark_loc, ChooseLocationActivity.class);
        // The chooser's first shop request sends this longitude and latitude as strings.
        assertEquals("103.893442", sent("/token/lifeapp/tour/choice").get(0).params.get("longitude"));
        assertEquals("36.067602", sent("/token/lifeapp/tour/choice").get(0).params.get("latitude"));
        ListView list = choose.findViewById(R.id.pull_to_refresh_list_view).findViewById(android.R.id.list);
        // Row 1 holds the served shop. Its level of 2 shows the label asserted last.
        assertTrue(texts(row(list, 1)).containsAll(List.of("老街面馆", "滨河路8号", "不容错过")));

        tapRow(list, 1);
        assertTrue(choose.isFinishing());
        ShadowActivity picked = shadowOf(choose);
        assertEquals(Activity.RESULT_OK, picked.getResultCode());
        // The mark screen started the chooser for a result, so the chooser's result intent is
        // delivered back to it by hand.
        shadowOf(make).receiveResult(shadowOf(make).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked.getResultIntent());
        assertEquals("滨河路8号", ((TextView) make.findViewById(R.id.bein_activity_launch_mark_loc_text)).getText().toString());
    }
}
