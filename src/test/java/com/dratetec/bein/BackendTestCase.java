package com.dratetec.bein;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.dratetec.utils.BeinUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandInBackend;

/**
 * Runs the app (Robolectric starts FWApplication from the manifest) against the backend stand-in,
 * serving a data folder of this test's own: serve() puts a JSON answer under a request path.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {
    protected File data;
    protected StandInBackend backend;
    private final AtomicInteger inFlight = new AtomicInteger();

    @Before
    public void startBackend() throws Exception {
        // ButterKnife takes one click until its posted re-enable runs; Robolectric keeps that static
        // between tests, so a click that an earlier test left pending would swallow this test's clicks.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the same for the app's own double-tap guard
        Field lastClick = BeinUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        data = Files.createTempDirectory("bein-data").toFile();
        backend = new StandInBackend(data);
        backend.install();
        watch(FWApplication.getHttpQueues());
    }

    @After
    public void stopBackend() throws IOException {
        backend.close();
    }

    /** Counts the queue's requests in flight, so that idle() knows when the answers are in. */
    protected void watch(RequestQueue queue) {
        queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                inFlight.incrementAndGet();
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                inFlight.decrementAndGet();
            }
        });
    }

    protected void serve(String path, String json) throws IOException {
        File file = new File(data, path.replaceAll("^/+", "") + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until no request is in flight (Volley delivers there), 10 s at most. */
    protected void idle() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (inFlight.get() > 0 && System.currentTimeMillis() < deadline);
    }

    /** Runs the looper until the condition holds (work of other threads and queues), failing after 10 s. */
    protected void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
        }
        org.junit.Assert.assertTrue(condition.getAsBoolean());
    }

    /** The requests sent to a path, in order. */
    protected List<StandInBackend.Request> sent(String path) {
        List<StandInBackend.Request> out = new ArrayList<>();
        for (StandInBackend.Request r : backend.requests()) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Every text that a shown TextView under root holds, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
