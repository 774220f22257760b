/*
 * Opens the profile editor through 我的 → settings and checks what it shows, what updateUserProfile
 * receives and what changes after a save. The editor reads and writes the static fields of
 * BeinLocalUserDataModel. openProfile therefore sets those fields before the screen is built, and
 * the tests check them after a save. main is kept so the 我的 tab can still be checked once the
 * editor has closed.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.ui.activity.BeinSettingActivity;
import com.dratetec.usecase.life.my.ui.activity.MyDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Edit my profile from settings, and show my QR card. */
public class ProfileTest extends MyAccountCase {

    /**
     * Set by openProfile; the save test reads tv_nick from it after the editor finishes.
     */
    private MainActivity main;

    private MyDataActivity openProfile() throws Exception {
        logIn();
        // Set before the screen opens because it fills its fields from them: birthmonth 3 and
        // birthday 5 show as 3-5, and gender 2 checks the female button.
        BeinLocalUserDataModel.avatar = "http://img.example/me.jpg";
        BeinLocalUserDataModel.bio = "爱吃面";
        BeinLocalUserDataModel.birthmonth = "3";
        BeinLocalUserDataModel.birthday = "5";
        BeinLocalUserDataModel.gender = "2";
        BeinLocalUserDataModel.imageList = Arrays.asList("http://img.example/w1.jpg");
        main = openMyTab();
        BeinSettingActivity settings = tap(main, R.id.bein_my_rel_setting, BeinSettingActivity.class);
        return tap(settings, R.id.lin_file, MyDataActivity.class);
    }

    @Test
    public void theProfileIsSavedAndShownOnTheMyTab() throws Exception {
        serve("token/app/user/updateUserProfile", "{\"result\":true}");
        MyDataActivity data = openProfile();
        assertEquals("用户名：13800000001", ((TextView) data.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("3-5", ((TextView) data.findViewById(R.id.tv_birthday)).getText().toString());
        assertTrue(((RadioButton) data.findViewById(R.id.rb_female)).isChecked());

        // Male turns into gender 1; fields left alone are sent with the values set in openProfile.
        type(data, R.id.et_nick, "大明");
        ((RadioButton) data.findViewById(R.id.rb_male)).setChecked(true);
        click(data.findViewById(R.id.iv_ok));
        idle();
        Map<String, String> sent = sent("/token/app/user/updateUserProfile").get(0).params;
        assertEquals("大明", sent.get("nick"));
        assertEquals("1", sent.get("gender"));
        assertEquals("爱吃面", sent.get("bio"));
        assertEquals("3", sent.get("birthmonth"));
        assertEquals("http://img.example/me.jpg", sent.get("iconurl"));
        // The image list is sent as a JSON array string.
        assertEquals("[\"http://img.example/w1.jpg\"]", sent.get("imageUrl"));
        assertEquals("更新资料成功", ShadowToast.getTextOfLatestToast());
        // A saved nick is copied into the local model and onto the 我的 tab.
        assertEquals("大明", BeinLocalUserDataModel.nick);
        assertTrue(data.isFinishing());
        assertEquals("大明", ((TextView) main.findViewById(R.id.tv_nick)).getText().toString());
    }

    @Test
    public void anUnknownGenderShownCheckedIsSent() throws Exception {
        serve("token/app/user/updateUserProfile", "{\"result\":true}");
        // openProfile runs only for its login and field setup; the editor is then rebuilt directly
        // so that it reads gender 0.
        openProfile().finish();
        BeinLocalUserDataModel.gender = "0";
        MyDataActivity data = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        // Gender 0 checks the unknown button and is sent back unchanged.
        assertTrue(((RadioButton) data.findViewById(R.id.rb_unknown)).isChecked());
        click(data.findViewById(R.id.iv_ok));
        idle();
        assertEquals("0", sent("/token/app/user/updateUserProfile").get(0).params.get("gender"));
    }

    @Test
    public void aProfileWithoutNickOrBioIsNotSentAndARefusalIsShown() throws Exception {
        serve("token/app/user/updateUserProfile", "{\"result\":false,\"message\":\"昵称已存在\"}");
        MyDataActivity data = openProfile();
        // An empty nick and a whitespace-only bio are each stopped with a toast before any
        // request, with the nick checked first.
        type(data, R.id.et_nick, "");
        click(data.findViewById(R.id.iv_ok));
        assertEquals("请输入你的昵称", ShadowToast.getTextOfLatestToast());
        type(data, R.id.et_nick, "大明");
        type(data, R.id.et_bio, " ");
        click(data.findViewById(R.id.iv_ok));
        assertEquals("请输入你的个性签名", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(sent("/token/app/user/updateUserProfile").isEmpty());

        type(data, R.id.et_bio, "爱吃面");
        click(data.findViewById(R.id.iv_ok));
        idle();
        // A refusal shows the server's message and leaves the local nick at its earlier value 小明.
        assertEquals("昵称已存在", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", BeinLocalUserDataModel.nick);
    }

    @Test
    public void myQrCardShowsMyNickAndCode() throws Exception {
        MyDataActivity data = openProfile();
        click(data.findViewById(R.id.my_code_pop));
        idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View card = pop.getContentView();
        // The card shows the nick 小明 and an image that holds a bitmap.
        assertEquals("小明", ((TextView) card.findViewById(R.id.tv_nick)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_code)).getDrawable()).getBitmap());
    }
}
