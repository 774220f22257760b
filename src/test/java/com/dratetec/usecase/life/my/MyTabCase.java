package com.dratetec.usecase.life.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;

import org.junit.After;
import org.robolectric.Robolectric;

/** The 我的 tab's screens, opened as their callers open them, with or without a logged-in user. */
public abstract class MyTabCase extends BackendTestCase {

    /** The user that a login answer would leave in the model. */
    protected static void logIn() {
        BeinLocalUserDataModel.accessToken = "tok-1";
        BeinLocalUserDataModel.userName = "13800000001";
        BeinLocalUserDataModel.uid = "7";
        BeinLocalUserDataModel.nick = "小明";
        BeinLocalUserDataModel.avatar = "";
        BeinLocalUserDataModel.insider = "0";
        BeinLocalUserDataModel.vip = "0";
        BeinLocalUserDataModel.findMe = "1";
        BeinLocalUserDataModel.recommendFriend = "0";
        BeinLocalUserDataModel.dontViewHome = "0";
    }

    /**
     * Also waits for the answers to requests of the screens' own queues (BaseActivity.addRequest):
     * until the stand-in has seen no new request for a moment.
     */
    @Override
    protected void idle() throws InterruptedException {
        super.idle();
        int seen;
        do {
            seen = backend.requests().size();
            Thread.sleep(60);
            super.idle();
        } while (backend.requests().size() != seen);
        Thread.sleep(40);
        super.idle();
    }

    /** A tap, and what the main looper and the backend do with it. */
    protected void click(View view) throws InterruptedException {
        view.performClick();
        idle();
    }

    @After
    public void logOut() {
        BeinLocalUserDataModel.accessToken = null;
        BeinLocalUserDataModel.userName = null;
        BeinLocalUserDataModel.uid = null;
        BeinLocalUserDataModel.nick = null;
        BeinLocalUserDataModel.avatar = null;
        BeinLocalUserDataModel.insider = null;
        BeinLocalUserDataModel.vip = null;
        BeinLocalUserDataModel.findMe = null;
        BeinLocalUserDataModel.recommendFriend = null;
        BeinLocalUserDataModel.dontViewHome = null;
        BeinLocalUserDataModel.passWord = null;
        BeinLocalUserDataModel.bio = null;
        BeinLocalUserDataModel.gender = null;
        BeinLocalUserDataModel.birthmonth = null;
        BeinLocalUserDataModel.birthday = null;
        BeinLocalUserDataModel.imageList = null;
        BeinLocalUserDataModel.isLogin = false;
        // the 我的 tabs of this test's MainActivity listen to the static login observable
        FWApplication.userLoginObservable.deleteObservers();
    }

    /** The launcher, on its 我的 tab. */
    protected MainActivity openMyTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(3).performClick();
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        return main;
    }

    /** Clicks the view and starts the screen that the click opened, with the caller's Intent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T tap(Activity caller, int id, Class<T> screen) throws Exception {
        return tap(caller, caller.findViewById(id), screen);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T tap(Activity caller, View view, Class<T> screen) throws Exception {
        view.performClick();
        idle();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("opened " + intent + " instead of " + screen.getName());
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** A finger pull on a pull-to-refresh list: up loads the next page, down reloads the first. */
    protected void pull(View list, boolean up) throws InterruptedException {
        float from = up ? 600 : 100, to = up ? 100 : 600;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, from, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 50, (from + to) / 2, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 50, to, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 50, to, 0));
        idle();
    }

    /** Picks an image in the system picker that the screen opened (a small file of this test's own). */
    protected void pickImage(Activity screen) throws Exception {
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        if (asked == null || !Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction())) {
            throw new AssertionError("no picker opened: " + asked);
        }
        java.io.File image = java.io.File.createTempFile("pick", ".jpg");
        java.nio.file.Files.write(image.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static ViewPager pager(Activity a, int id) {
        return (ViewPager) a.findViewById(id);
    }
}
