/*
 * Publishes a preview with a name and a time but no cover. It checks that no thread ends with an
 * uncaught throwable and that no preview request is sent. A default uncaught-exception handler
 * records anything a thread throws. Threads missing from a snapshot taken before the click are
 * joined for up to 10 s each.
 */
package com.dratetec.usecase.life.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.ForeShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Set;

/** A live preview published without a cover. */
public class ForeShowTest extends TribeCase {

    @Test
    public void aPreviewWithoutACoverFailsAsAnUploadDoesAndTheAppGoesOn() throws Exception {
        ForeShowActivity fore = Robolectric.buildActivity(ForeShowActivity.class).setup().get();
        type(fore, R.id.pop_window_live_to_live_input, "跨年直播");
        // Sets the time through getData instead of the picker dialogs.
        fore.getData("2027-01-16 20:30");
        final Throwable[] ended = new Throwable[1];
        Thread.UncaughtExceptionHandler given = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> ended[0] = e);
        try {
            Set<Thread> running = Thread.getAllStackTraces().keySet();
            fore.findViewById(R.id.pop_window_live_to_live_start).performClick();
            // the upload runs on a thread of its own: wait until it is over
            for (Thread started : Thread.getAllStackTraces().keySet()) {
                if (!running.contains(started)) {
                    started.join(10_000);
                }
            }
        } finally {
            // Restored in finally, so later tests get the earlier handler back even if this block
            // throws.
            Thread.setDefaultUncaughtExceptionHandler(given);
        }
        idle();
        assertNull("the upload thread ended the app", ended[0]);
        // Without a cover, nothing reaches liveForecast.
        assertEquals(0, sent("/rest/app/show/liveForecast").size());
    }
}
