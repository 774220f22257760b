/*
 * Fills ActivitySignActivity's form and taps OK, then checks either the enroll request the served
 * answer receives or the toast that stopped it. The form is opened from a hand-built intent
 * carrying the extras listed below. The toasts show that fields are checked in the order name,
 * gender, phone.
 */
package com.dratetec.usecase.life.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.ActivitySignActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Enrolling in an activity, the form that guide's InfoActivity1Activity opens. */
public class ActivitySignTest extends TribeCase {

    private ActivitySignActivity openSign() throws Exception {
        // the extras that InfoActivity1Activity puts: aid, cover, title, and places left (lastcount - applycount)
        Intent toSign = new Intent(RuntimeEnvironment.getApplication(), ActivitySignActivity.class)
                .putExtra("aid", "61").putExtra("image", "").putExtra("title", "皮影戏专场").putExtra("count", "7");
        ActivitySignActivity sign = Robolectric.buildActivity(ActivitySignActivity.class, toSign).setup().get();
        idle();
        return sign;
    }

    /**
     * idle() after the click waits for the enroll request, if one was sent, so that its toast or
     * the finish has already happened.
     */
    private void ok(ActivitySignActivity sign) throws Exception {
        sign.findViewById(R.id.activity_sign_ok).performClick();
        idle();
    }

    @Test
    public void enrollsWithNameGenderAndPhone() throws Exception {
        logIn();
        serve("token/app/activity/enroll", "{\"result\":true}");
        ActivitySignActivity sign = openSign();
        assertShows(sign.getWindow().getDecorView(), "皮影戏专场", "剩余名额 7");
        type(sign, R.id.activity_sign_name, "小明");
        ((RadioButton) sign.findViewById(R.id.activity_sign_man)).setChecked(true);
        type(sign, R.id.activity_sign_phone, "13800000001");
        ok(sign);
        java.util.Map<String, String> sent = sent("/token/app/activity/enroll").get(0).params;
        assertEquals("61", sent.get("aid"));
        assertEquals("小明", sent.get("nick"));
        // The man button sends gender 2; the other test shows that the woman button sends 1.
        assertEquals("2", sent.get("gender"));
        assertEquals("13800000001", sent.get("phone"));
        assertTrue(sign.isFinishing());
    }

    @Test
    public void eachFieldIsRequiredAndARefusalIsShown() throws Exception {
        logIn();
        serve("token/app/activity/enroll", "{\"result\":false,\"message\":\"名额已满\"}");
        ActivitySignActivity sign = openSign();
        ok(sign);
        assertEquals("请输入您的称呼", ShadowToast.getTextOfLatestToast());
        type(sign, R.id.activity_sign_name, "小明");
        ok(sign);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        ((RadioButton) sign.findViewById(R.id.activity_sign_woman)).setChecked(true);
        ok(sign);
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        // None of the three refusals reaches the server: the request goes out only once every
        // field is set.
        assertTrue(sent("/token/app/activity/enroll").isEmpty());
        type(sign, R.id.activity_sign_phone, "13800000001");
        ok(sign);
        assertEquals("1", sent("/token/app/activity/enroll").get(0).params.get("gender"));
        // A result of false shows the server's message as a toast and keeps the form open.
        assertEquals("名额已满", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
    }
}
