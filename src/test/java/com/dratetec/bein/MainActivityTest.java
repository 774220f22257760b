/*
 * Drives MainActivity under Robolectric against JSON answers written with serve(), checking its
 * pages, menus, dialogs, toasts and the screens it starts. Each test calls start(), which builds a
 * fresh activity and waits in idle() for its requests. Any serve() therefore has to come before
 * start() for the launch to read that answer. Started screens are read from the shadow's queue of
 * started intents, which a test drains first when the launch itself may already have opened
 * something.
 */
package com.dratetec.bein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dratetec.supports.zxing.CaptureActivity;
import com.dratetec.usecase.life.guide.ui.activity.LaunchMakeActivity;
import com.dratetec.usecase.life.newdiscovery.ui.activity.CreateRouteActivity;
import com.dratetec.usecase.life.newdiscovery.ui.activity.RecommendShopsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher's shell: its tabs, the centre menu, the update prompt, push toasts and exit. */
public class MainActivityTest extends BackendTestCase {

    /**
     * setup() takes the activity through create, start and resume. idle() then runs the main
     * looper until no Volley request is in flight, so the launch's answers are already applied to
     * the views.
     */
    private MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void opensOnTheGuideTabFilledFromTheBackend() throws Exception {
        // The path has no leading slash here, while sent() below uses one. serve() strips leading
        // slashes when it names the file, but sent() compares request paths exactly.
        serve("rest/app/business/bzOneLevelCategory", "{\"result\":true,\"data\":[{\"title\":\"美食\",\"fid\":\"11\",\"subCount\":\"2\"}]}");
        MainActivity activity = start();
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.main_view_pager)).getCurrentItem());
        assertTrue(texts(activity.findViewById(R.id.main_view_pager)).contains("美食"));
        // A count of exactly one shows that the launch asked for the category list a single time.
        assertEquals(1, sent("/rest/app/business/bzOneLevelCategory").size());
    }

    @Test
    public void aTabShowsItsPageAndClosesTheCentreMenu() throws Exception {
        MainActivity activity = start();
        ViewGroup tabs = activity.findViewById(R.id.alphaIndicator);
        View menu = activity.findViewById(R.id.bein_main_bottom_menu);
        // The centre tab opens the bottom menu first, so that the later tab tap can be seen to
        // close it.
        activity.findViewById(R.id.main_alphaTab_center).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        // Child index 3 of the indicator maps to pager item 3, as the next assertion expects.
        tabs.getChildAt(3).performClick();
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.main_view_pager)).getCurrentItem());
        assertEquals(View.GONE, menu.getVisibility());
    }

    @Test
    public void theCentreMenuStartsEachCreationScreen() throws Exception {
        MainActivity activity = start();
        int[] items = {R.id.pop_window_main_bottom_marker, R.id.pop_window_main_bottom_line,
                R.id.pop_window_main_bottom_business, R.id.pop_window_main_bottom_scan};
        Class<?>[] screens = {LaunchMakeActivity.class, CreateRouteActivity.class,
                RecommendShopsActivity.class, CaptureActivity.class};
        // Empties the started-intent queue. Each getNextStartedActivity() in the loop then returns
        // the screen that pass's click opened, not one left over from the launch.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        // items[i] and screens[i] pair up by index. The menu is opened again on each pass because
        // every item click leaves it GONE.
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(R.id.main_alphaTab_center).performClick();
            activity.findViewById(items[i]).performClick();
            idle(); // ButterKnife takes the next click only after the main looper has run
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(View.GONE, activity.findViewById(R.id.bein_main_bottom_menu).getVisibility());
        }
    }

    @Test
    public void offersAnUpdateOnlyWhenTheServerHasANewerVersion() throws Exception {
        // With now_version 1 no dialog appears. The second answer, 3.0, overwrites the same file,
        // so the next start() prompts and shows the description as the message.
        serve("api/rest/app/version/versionList", "{\"result\":true,\"data\":{\"now_version\":\"1\",\"min_version\":\"1\",\"url\":\"https://x.example/a.apk\",\"description\":\"修复问题\"}}");
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        serve("api/rest/app/version/versionList", "{\"result\":true,\"data\":{\"now_version\":\"3.0\",\"min_version\":\"1\",\"url\":\"https://x.example/a.apk\",\"description\":\"修复问题\"}}");
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void anUpdateBelowTheMinimumVersionStaysAfterItsDownloadOpens() throws Exception {
        // With min_version 2, the dialog is expected to stay up even after its positive button has
        // started the download.
        serve("api/rest/app/version/versionList", "{\"result\":true,\"data\":{\"now_version\":\"3\",\"min_version\":\"2\",\"url\":\"https://x.example/a.apk\",\"description\":\"修复问题\"}}");
        MainActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        // The queue was drained just before this click, so the next started intent is the one the
        // click opens, a view of the answer's url, checked by its data string.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://x.example/a.apk", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aPushMessageIsShownAsAToast() throws Exception {
        MainActivity activity = start();
        // The broadcast carries the action and extra keys that MainActivity defines. idle() lets
        // the looper deliver it to the activity before the toast is read.
        activity.sendBroadcast(new Intent(MainActivity.MESSAGE_RECEIVED_ACTION)
                .putExtra(MainActivity.KEY_MESSAGE, "新活动上线").putExtra(MainActivity.KEY_EXTRAS, "{\"type\":1}"));
        idle();
        assertEquals("新活动上线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksForItsPermissionsAtStart() throws Exception {
        MainActivity activity = start();
        // The shadow keeps only the last permission request, so the camera has to be in that final
        // batch.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains("android.permission.CAMERA"));
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() throws Exception {
        MainActivity activity = start();
        // onKeyDown is called directly, so the two presses come close together. The first press
        // only shows the warning toast and leaves the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press, right after the first, finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
