/*
 * Drives the account-settings screens under Robolectric. Each test logs in, reaches settings or
 * the security screen through the My tab, triggers a control, and runs idle so queued work
 * finishes. It then checks the parameters recorded for a request path, the latest toast and the
 * resulting screen state. Replies are registered before the screen that sends the request is
 * opened, and some tests register a path again mid-test to switch from a refusing reply to an
 * accepting one. Screens started for a result are built by hand from the captured intent, and
 * their result is handed back with receiveResult.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.ui.activity.BeinSettingActivity;
import com.dratetec.usecase.life.my.ui.activity.BindPhoneActivity;
import com.dratetec.usecase.life.my.ui.activity.ChangePassActivity;
import com.dratetec.usecase.life.my.ui.activity.FinishedActivity;
import com.dratetec.usecase.life.my.ui.activity.PrivateSettingActivity;
import com.dratetec.usecase.life.my.ui.activity.ProtectPwdActivity;
import com.dratetec.usecase.life.my.ui.activity.SafetyManagerActivity;
import com.dratetec.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Log out, change the password, change the bound phone, set a security question, privacy. */
public class SettingsTest extends MyAccountCase {

    /**
     * Expects the My tab to be open already; tap returns the activity of the given class that the
     * tap on the settings row starts.
     */
    private BeinSettingActivity openSettings(MainActivity main) throws Exception {
        return tap(main, R.id.bein_my_rel_setting, BeinSettingActivity.class);
    }

    /**
     * Logging in comes first because a logged-out tap on the settings row only shows a login
     * prompt and starts nothing, as the refused-logout test shows.
     */
    private SafetyManagerActivity openSafety() throws Exception {
        logIn();
        return tap(openSettings(openMyTab()), R.id.lin_safemanage, SafetyManagerActivity.class);
    }

    @Test
    public void loggingOutClearsTheUserAndTheMyTab() throws Exception {
        // Registered before login and before the tab opens, so the reply is in place when the
        // logout button sends its request.
        serve("token/app/user/logout", "{\"result\":true}");
        logIn();
        MainActivity main = openMyTab();
        // The token is written straight into the user preferences so the test can check that
        // logout sends this exact value as accesstoken and then empties the file.
        main.getSharedPreferences(UserUtils.USER_FILE, Context.MODE_PRIVATE).edit().putString("accessToken", "tok-1").commit();
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_nick)).getText().toString());
        BeinSettingActivity settings = openSettings(main);
        Button button = settings.findViewById(R.id.btn_login);
        assertEquals("退出登录", button.getText().toString());

        // The click only starts the request; idle lets the reply be handled before the toast,
        // login state and both screens are read.
        button.performClick();
        idle();
        Map<String, String> sent = sent("/token/app/user/logout").get(0).params;
        assertEquals("13800000001", sent.get("username"));
        assertEquals("tok-1", sent.get("accesstoken"));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLogin());
        // Checks that the whole preferences file is emptied, not just the token key written above.
        assertTrue(main.getSharedPreferences(UserUtils.USER_FILE, Context.MODE_PRIVATE).getAll().isEmpty());
        // The same button instance now reads as a login button, and the My tab that is still alive
        // shows its login prompt instead of the nickname. Logout therefore updates open screens in
        // place.
        assertEquals("登录", button.getText().toString());
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals(android.view.View.GONE, main.findViewById(R.id.tv_nick).getVisibility());
    }

    @Test
    public void loggingOutAfterTheAppWasLeftAndStartedAgain() throws Exception {
        serve("token/app/user/logout", "{\"result\":true}");
        logIn();
        // A first main screen is set up, switched to the tab at child index 3 of the indicator,
        // and then fully torn down. The later logout therefore runs from a main screen built after
        // the earlier one was destroyed.
        org.robolectric.android.controller.ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        ((android.view.ViewGroup) left.get().findViewById(R.id.alphaIndicator)).getChildAt(3).performClick();
        idle();
        left.pause().stop().destroy();
        click(openSettings(openMyTab()).findViewById(R.id.btn_login));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedLogoutKeepsTheUserAndTheLoggedOutTabAsksForALogin() throws Exception {
        // A reply with result false carries a message; the test expects that message as the toast
        // and the user to stay logged in.
        serve("token/app/user/logout", "{\"result\":false,\"message\":\"会话已失效\"}");
        logIn();
        BeinSettingActivity settings = openSettings(openMyTab());
        click(settings.findViewById(R.id.btn_login));
        idle();
        assertEquals("会话已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(UserUtils.isLogin());

        // After logOut, tapping the settings row shows an alert asking for login, and no activity
        // is started.
        logOut();
        MainActivity main = openMyTab();
        click(main.findViewById(R.id.bein_my_rel_setting));
        idle();
        assertEquals("请先登录！", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void thePasswordIsChangedAfterTheNewOneIsConfirmed() throws Exception {
        // openSafety logs in; the phone shown on the security screen is the logged-in username.
        serve("token/lifeapp/user/resetPassword", "{\"result\":true}");
        SafetyManagerActivity safety = openSafety();
        assertEquals("13800000001", ((TextView) safety.findViewById(R.id.phone_text)).getText().toString());
        ChangePassActivity change = tap(safety, R.id.r3, ChangePassActivity.class);
        type(change, R.id.et_old_psw, "old");
        type(change, R.id.et_newpsw, "new1");
        // The confirmation differs from the new password, so the check fails on the device: a
        // toast is shown and, even after idle, no reset request is recorded.
        type(change, R.id.et_confirmpaw, "new2");
        click(change.findViewById(R.id.btn_next));
        assertEquals("输入的新密码与确认密码不符", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(sent("/token/lifeapp/user/resetPassword").isEmpty());

        // Only the confirm field is retyped; the old and new fields keep their values from the
        // first attempt.
        type(change, R.id.et_confirmpaw, "new1");
        click(change.findViewById(R.id.btn_next));
        idle();
        Map<String, String> sent = sent("/token/lifeapp/user/resetPassword").get(0).params;
        assertEquals("old", sent.get("oldPassword"));
        assertEquals("new1", sent.get("newPassword"));
        // Success is reported by a showing dialog that holds an ok button, not by a toast.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertNotNull(done.findViewById(R.id.btn_ok));
    }

    @Test
    public void theBoundPhoneIsChangedWithTheSmsCode() throws Exception {
        // replacePhone first refuses with a message and is registered again as accepting further
        // down, so the same screen is submitted twice.
        serve("rest/app/user/mobileCode", "{\"result\":true}");
        serve("token/app/user/replacePhone", "{\"result\":false,\"message\":\"验证码错误\"}");
        BindPhoneActivity bind = tap(openSafety(), R.id.r2, BindPhoneActivity.class);
        // Submitting with no code typed is refused before any request is sent, with a prompt to
        // enter the code.
        click(bind.findViewById(R.id.btn_ok));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_phoneNumber, "13900000002");
        idle();
        click(bind.findViewById(R.id.btn_getcode));
        idle();
        assertEquals("13900000002", sent("/rest/app/user/mobileCode").get(0).params.get("phone"));
        type(bind, R.id.et_code, "5678");
        click(bind.findViewById(R.id.btn_ok));
        idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        serve("token/app/user/replacePhone", "{\"result\":true}");
        click(bind.findViewById(R.id.btn_ok));
        idle();
        // Index 1 because the refused submit recorded the first replacePhone request. The accepted
        // second one carries the same number and code, since the fields are not cleared in
        // between.
        Map<String, String> sent = sent("/token/app/user/replacePhone").get(1).params;
        assertEquals("13900000002", sent.get("newUsername"));
        assertEquals("5678", sent.get("authcode"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSecurityQuestionIsSetAndTheDonePageClosesIt() throws Exception {
        // This path answers with the string "1" as its result, unlike the boolean result of the
        // token paths.
        serve("ProtectPwdSetting", "{\"result\":\"1\"}");
        ProtectPwdActivity protect = tap(openSafety(), R.id.rela_protect, ProtectPwdActivity.class);
        click(protect.findViewById(R.id.btn_ok));
        // With no answer typed, the screen refuses with a prompt to answer, and the test expects
        // no request in that case.
        assertEquals("请回答问题", ShadowToast.getTextOfLatestToast());
        ((Spinner) protect.findViewById(R.id.spinner1)).setSelection(2);
        // Run after the selection so any posted selection handling is done before the answer is
        // typed; position 2 decides the question text that is sent.
        idle();
        type(protect, R.id.et_answer1, "足球");
        click(protect.findViewById(R.id.btn_ok));
        idle();
        Map<String, String> sent = sent("/ProtectPwdSetting").get(0).params;
        assertEquals("你最喜欢什么运动", sent.get("question"));
        assertEquals("足球", sent.get("answer"));
        assertEquals("密保问题提交成功", ShadowToast.getTextOfLatestToast());

        // The done page is started for a result, so it is built from the captured intent. Its ok
        // button sets a result, and handing that result back to the question screen makes that
        // screen finish.
        Intent asked = shadowOf(protect).getNextStartedActivityForResult().intent;
        FinishedActivity done = Robolectric.buildActivity(FinishedActivity.class, asked).setup().get();
        assertEquals("更改成功", ((TextView) done.findViewById(R.id.tv_finish)).getText().toString());
        click(done.findViewById(R.id.btn_ok));
        shadowOf(protect).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        assertTrue(protect.isFinishing());
    }

    @Test
    public void privacyOptionsStartFromTheUserAndGoBackToSettings() throws Exception {
        serve("PrivacySetting", "{\"result\":\"1\"}");
        logIn();
        BeinSettingActivity settings = openSettings(openMyTab());
        click(settings.findViewById(R.id.lin_privacy));
        idle();
        // Settings starts the privacy screen for a result. The intent carries the user's current
        // options, which the checkboxes show: phone ticked, stranger not ticked.
        Intent asked = shadowOf(settings).getNextStartedActivityForResult().intent;
        PrivateSettingActivity privacy = Robolectric.buildActivity(PrivateSettingActivity.class, asked).setup().get();
        assertTrue(((CheckBox) privacy.findViewById(R.id.cb_phone)).isChecked());
        assertFalse(((CheckBox) privacy.findViewById(R.id.cb_stranger)).isChecked());

        ((CheckBox) privacy.findViewById(R.id.cb_stranger)).setChecked(true);
        click(privacy.findViewById(R.id.btn_ok));
        idle();
        // After ticking only the stranger box, the expected keys are findMe and dontViewHome at
        // "1" and recommendFriend at "0". The mapping from boxes to these keys lives in the
        // privacy screen.
        Map<String, String> sent = sent("/PrivacySetting").get(0).params;
        assertEquals("1", sent.get("findMe"));
        assertEquals("0", sent.get("recommendFriend"));
        assertEquals("1", sent.get("dontViewHome"));
        assertEquals("隐私设置成功", ShadowToast.getTextOfLatestToast());
        // The result code is RESULT_OK, and its result intent is what settings receives next.
        assertEquals(Activity.RESULT_OK, shadowOf(privacy).getResultCode());

        // settings keeps what came back and hands it to the next visit
        shadowOf(settings).receiveResult(asked, Activity.RESULT_OK, shadowOf(privacy).getResultIntent());
        click(settings.findViewById(R.id.lin_privacy));
        Intent again = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("1", again.getStringExtra("dontViewHome"));
    }
}
