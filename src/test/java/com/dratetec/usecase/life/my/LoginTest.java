/*
 * Runs the account flows that start from the logged-out 我的 tab. A login's answer fills the static
 * user model, the saved preferences and the tab itself. Input checks come before any request, and
 * a refusal leaves the user out. Registration uses an SMS code, after which the login screen logs
 * in with the phone and password it receives back. A password reset picks a security question on a
 * screen opened for result. Screens opened for result are built from the recorded Intent, and
 * their results are handed back with receiveResult.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.user.ForgetPwdActivity;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.user.RegisterActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.ui.activity.SelectPwdProblemActivity;
import com.dratetec.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Log in from the 我的 tab, register and log in with the new account, reset a forgotten password. */
public class LoginTest extends MyAccountCase {
    /**
     * Login path, used as given both to serve the answer and to read the sent requests.
     */
    private static final String LOGIN = "/rest/dratetec/user/login";

    /**
     * Opens the login screen from the 登录 entry that the logged-out tab shows.
     */
    private LoginActivity openLogin(MainActivity main) throws Exception {
        return tap(main, R.id.tv_login, LoginActivity.class);
    }

    @Test
    public void loggingInFillsTheUserAndTheMyTab() throws Exception {
        // Token t9 and uid 9 are expected in the model, nick 阿九 on the tab, and insider 1 turns
        // the insider mark on.
        serve(LOGIN, "{\"result\":true,\"data\":{\"accessToken\":\"t9\",\"uid\":\"9\",\"userName\":\"13800000009\","
                + "\"nick\":\"阿九\",\"insider\":\"1\",\"vip\":\"0\",\"avatar\":\"\"}}");
        MainActivity main = openMyTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        LoginActivity login = openLogin(main);
        type(login, R.id.et_account, "13800000009");
        type(login, R.id.et_pwd, "secret");
        click(login.findViewById(R.id.btn_login));
        idle();

        Map<String, String> sent = sent(LOGIN).get(0).params;
        assertEquals("13800000009", sent.get("username"));
        assertEquals("secret", sent.get("password"));
        assertEquals("t9", BeinLocalUserDataModel.accessToken);
        assertEquals("9", BeinLocalUserDataModel.uid);
        // kept for the next start of the app
        assertEquals("t9", main.getSharedPreferences(UserUtils.USER_FILE, Context.MODE_PRIVATE).getString("accessToken", null));
        // The login screen closes itself, and the main screen, still open behind it, shows the new
        // user without being rebuilt.
        assertTrue(login.isFinishing());
        assertEquals("阿九", ((TextView) main.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_nick).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_insider).getVisibility());
    }

    @Test
    public void aLoginIsCheckedBeforeItIsSentAndARefusalKeepsTheUserOut() throws Exception {
        LoginActivity login = openLogin(openMyTab());
        click(login.findViewById(R.id.btn_login));
        // One toast per click, checked in order: an empty name first.
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, "1380000000");
        click(login.findViewById(R.id.btn_login));
        // A 10-digit number is refused as a user name; the 11-digit one below passes on to the
        // password check.
        assertEquals("请输入正确的用户名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, "13800000009");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        idle();
        // None of the refused attempts reached the backend.
        assertTrue(sent(LOGIN).isEmpty());

        serve(LOGIN, "{\"result\":false,\"message\":\"密码错误\"}");
        type(login, R.id.et_pwd, "wrong");
        click(login.findViewById(R.id.btn_login));
        idle();
        assertEquals(1, sent(LOGIN).size());
        // A refusal toasts the server's own message, leaves no token in the model and keeps the
        // login screen open.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(BeinLocalUserDataModel.accessToken);
        assertTrue(!login.isFinishing());
    }

    @Test
    public void aNewAccountIsRegisteredWithItsSmsCodeAndThenLoggedIn() throws Exception {
        serve("rest/shop/user/mobileCode", "{\"result\":true}");
        serve("rest/shop/user/userRegister", "{\"result\":true}");
        LoginActivity login = openLogin(openMyTab());
        click(login.findViewById(R.id.btn_regist));
        idle();
        // Registration is opened for result, so its Intent comes from the for-result record.
        Intent asked = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), asked.getComponent().getClassName());
        RegisterActivity register = org.robolectric.Robolectric.buildActivity(RegisterActivity.class, asked).setup().get();

        type(register, R.id.et_phone, "13900000001");
        click(register.findViewById(R.id.tv_get_code));
        idle();
        assertEquals("13900000001", sent("/rest/shop/user/mobileCode").get(0).params.get("phone"));

        type(register, R.id.et_check_code, "4321");
        type(register, R.id.et_pwd, "pw1");
        type(register, R.id.et_re_pwd, "pw2");
        click(register.findViewById(R.id.btn_next));
        // Mismatched passwords pw1 and pw2 are stopped on the device, and no registration request
        // goes out.
        assertEquals("两次输入的密码不匹配", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(sent("/rest/shop/user/userRegister").isEmpty());

        type(register, R.id.et_re_pwd, "pw1");
        click(register.findViewById(R.id.btn_next));
        idle();
        Map<String, String> sent = sent("/rest/shop/user/userRegister").get(0).params;
        assertEquals("13900000001", sent.get("username"));
        // The phone goes as username and the SMS code as authcode.
        assertEquals("4321", sent.get("authcode"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());

        // the login screen logs in with what the register screen hands back
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        // The returned result makes the login screen send a login with the registered phone and
        // the first password, pw1.
        idle();
        assertEquals("13900000001", sent(LOGIN).get(0).params.get("username"));
        assertEquals("pw1", sent(LOGIN).get(0).params.get("password"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        serve("rest/shop/user/mobileCode", "{\"result\":true}");
        serve("rest/shop/user/forgotPassword", "{\"result\":true}");
        LoginActivity login = openLogin(openMyTab());
        ForgetPwdActivity forget = tap(login, R.id.tv_forget_pwd, ForgetPwdActivity.class);
        // Opening the reset screen closes the login screen; after success the reset screen starts
        // a fresh one.
        assertTrue(login.isFinishing());

        click(forget.findViewById(R.id.linearLayout3));
        // The question picker is opened for result; ticking rb_3 and confirming sets the result
        // handed back next.
        Intent asked = shadowOf(forget).getNextStartedActivityForResult().intent;
        SelectPwdProblemActivity select = org.robolectric.Robolectric.buildActivity(SelectPwdProblemActivity.class, asked).setup().get();
        ((RadioButton) select.findViewById(R.id.rb_3)).setChecked(true);
        click(select.findViewById(R.id.btn_ok));
        shadowOf(forget).receiveResult(asked, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // The reset screen shows the chosen button's own text, whatever its wording.
        assertEquals(((RadioButton) select.findViewById(R.id.rb_3)).getText().toString(),
                ((TextView) forget.findViewById(R.id.tv_question)).getText().toString());

        type(forget, R.id.et_name, "13800000009");
        click(forget.findViewById(R.id.tv_get_code));
        idle();
        assertEquals("13800000009", sent("/rest/shop/user/mobileCode").get(0).params.get("phone"));
        click(forget.findViewById(R.id.btn_login));
        // Without a code, the reset stops at a toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_code, "1111");
        type(forget, R.id.et_psw, "new1");
        type(forget, R.id.et_confirmpsw, "new1");
        click(forget.findViewById(R.id.btn_login));
        idle();
        // The reset sends the phone as username, the new password, and the SMS code as authcode.
        Map<String, String> sent = sent("/rest/shop/user/forgotPassword").get(0).params;
        assertEquals("13800000009", sent.get("username"));
        assertEquals("new1", sent.get("password"));
        assertEquals("1111", sent.get("authcode"));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
    }
}
