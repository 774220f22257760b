/*
 * Fills in and submits four application forms reached from the My tab and settings: the two
 * insider forms, the anchor form and the cooperation form. Each test first submits an incomplete
 * form and checks the toast that blocks it, and where checked, that no request left. It then
 * completes the form, lets uploads and replies run, and reads the sent parameters back by name.
 * Photo fields pass through the image picker and the upload endpoint before the form is sent. The
 * ID-card form hands its outcome back to settings through an activity result.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.ui.activity.ApplicationAnchorActivity;
import com.dratetec.usecase.life.my.ui.activity.BeinSettingActivity;
import com.dratetec.usecase.life.my.ui.activity.CooperationActivity;
import com.dratetec.usecase.life.my.ui.activity.IsdAuthActivity;
import com.dratetec.usecase.life.my.ui.activity.MyInsiderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Apply for INSIDER (both forms), to be an anchor, and for business cooperation. */
public class ApplicationsTest extends MyAccountCase {
    /**
     * Kept with its leading slash for reading sent requests. serve is given UPLOAD.substring(1),
     * which drops that first character and leaves token/dratetec/upload/image.
     */
    private static final String UPLOAD = "/token/dratetec/upload/image";

    /**
     * Logging in comes first, so the My tab opens with a signed-in user.
     */
    private MainActivity loggedInTab() throws Exception {
        logIn();
        return openMyTab();
    }

    @Test
    public void anInsiderApplicationNeedsWeiboOrAPublicAccount() throws Exception {
        serve("token/app/user/insider", "{\"result\":true}");
        MyInsiderActivity insider = tap(loggedInTab(), R.id.rela_insider, MyInsiderActivity.class);
        assertEquals("INSIDER认证", ((TextView) insider.findViewById(R.id.tv_title)).getText().toString());
        type(insider, R.id.activity_my_insider_name, "王五");
        type(insider, R.id.activity_my_insider_phone, "13800000003");
        click(insider.findViewById(R.id.activity_my_insider_ok));
        // Name and phone alone are refused, because either the weibo field or the public-account
        // field must be filled.
        assertEquals("微博与公众号必须填一项", ShadowToast.getTextOfLatestToast());
        idle();
        // The refusal comes before any request. Idling lets anything queued run, so an empty list
        // here really means nothing was sent.
        assertTrue(sent("/token/app/user/insider").isEmpty());

        type(insider, R.id.activity_my_insider_public_signal, "wangwu_gz");
        type(insider, R.id.activity_my_insider_self_introduction, "美食作者");
        click(insider.findViewById(R.id.activity_my_insider_ok));
        idle();
        Map<String, String> sent = sent("/token/app/user/insider").get(0).params;
        assertEquals("王五", sent.get("realname"));
        // The public-account field is sent under the weixin key, and the self-introduction is sent
        // under introduce.
        assertEquals("wangwu_gz", sent.get("weixin"));
        assertEquals("美食作者", sent.get("introduce"));
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // A successful submission shows its toast and closes the form.
        assertTrue(insider.isFinishing());
    }

    @Test
    public void theIdCardFormSendsTheUploadedPhotoAndSettingsMarksTheInsider() throws Exception {
        serve("token/app/user/insider", "{\"result\":true}");
        serve(UPLOAD.substring(1), "{\"result\":true,\"data\":\"x\"}");
        BeinSettingActivity settings = tap(loggedInTab(), R.id.bein_my_rel_setting, BeinSettingActivity.class);
        click(settings.findViewById(R.id.lin_isd));
        idle();
        // Settings starts the ID-card form for a result. The test builds that screen itself from
        // the captured intent and later hands the form's result back by hand.
        Intent asked = shadowOf(settings).getNextStartedActivityForResult().intent;
        IsdAuthActivity isd = Robolectric.buildActivity(IsdAuthActivity.class, asked).setup().get();
        assertEquals("INSIDER认证", ((TextView) isd.findViewById(R.id.tv_title)).getText().toString());

        type(isd, R.id.et_name, "王五");
        type(isd, R.id.et_number, "1234");
        type(isd, R.id.et_address, "兰州");
        click(isd.findViewById(R.id.btn_ok));
        // A four-digit ID number is rejected. The 18-digit number below passes that check, and
        // only the missing photo is reported next.
        assertEquals("请输入正确的证件号码", ShadowToast.getTextOfLatestToast());
        type(isd, R.id.et_number, "110101199001011234");
        click(isd.findViewById(R.id.btn_ok));
        assertEquals("请添加身份证照片", ShadowToast.getTextOfLatestToast());

        click(isd.findViewById(R.id.iv_imageUrl));
        pickImage(isd);
        // The upload runs in the background, so the submit waits until exactly one upload request
        // has left.
        waitFor(() -> sent(UPLOAD).size() == 1);
        assertEquals(1, sent(UPLOAD).size());
        click(isd.findViewById(R.id.btn_ok));
        idle();
        Map<String, String> sent = sent("/token/app/user/insider").get(0).params;
        assertEquals("110101199001011234", sent.get("card"));
        assertEquals("兰州", sent.get("address"));
        // Only the prefix of imageurl is checked, because the upload reply's data is just x.
        assertTrue(sent.get("imageurl").startsWith("https://www.app.example/upload/images/7/"));
        assertEquals("isd认证已提交,等待审核", ShadowToast.getTextOfLatestToast());

        // Once settings receives the form's result intent, its label reads verified and the static
        // BeinLocalUserDataModel.insider holds 1. That field is shared state that other screens
        // and later tests can see.
        shadowOf(settings).receiveResult(asked, Activity.RESULT_OK, shadowOf(isd).getResultIntent());
        assertEquals("已认证", ((TextView) settings.findViewById(R.id.tv_isd)).getText().toString());
        assertEquals("1", BeinLocalUserDataModel.insider);
    }

    @Test
    public void anAnchorApplicationSendsTheUploadedPhoto() throws Exception {
        serve("token/app/user/live", "{\"result\":true}");
        serve(UPLOAD.substring(1), "{\"result\":true,\"data\":\"http://img.example/anchor.jpg\"}");
        ApplicationAnchorActivity anchor = tap(loggedInTab(), R.id.rela_application_anchor, ApplicationAnchorActivity.class);
        click(anchor.findViewById(R.id.btn_submit_audit));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(anchor, R.id.edt_real_name, "赵六");
        type(anchor, R.id.edt_phone_number, "13800000004");
        type(anchor, R.id.edt_introduce, "唱歌");
        // The counter shows typed characters against a limit of 140, so a two-character
        // introduction reads 2/140.
        assertEquals("2/140", ((TextView) anchor.findViewById(R.id.tv_word_number)).getText().toString());

        // Backing out of the picker leaves the loading dialog, which the back key closes.
        click(anchor.findViewById(R.id.img_anchor_add));
        idle();
        shadowOf(anchor).receiveResult(shadowOf(anchor).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // This time the picker returns an image. The upload reply's data, an image URL, becomes
        // the imageUrl sent with the application.
        click(anchor.findViewById(R.id.img_anchor_add));
        pickImage(anchor);
        waitFor(() -> sent(UPLOAD).size() == 1);
        idle();
        click(anchor.findViewById(R.id.btn_submit_audit));
        idle();
        Map<String, String> sent = sent("/token/app/user/live").get(0).params;
        // The anchor form uses the keys realName and imageUrl, unlike the insider forms' realname
        // and imageurl.
        assertEquals("赵六", sent.get("realName"));
        assertEquals("唱歌", sent.get("introduce"));
        assertEquals("http://img.example/anchor.jpg", sent.get("imageUrl"));
        assertEquals("申请主播成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCooperationRequestNeedsEveryFieldAndShowsARefusal() throws Exception {
        // The first reply refuses with a message. The form shows it as a toast and stays open.
        serve("token/app/user/sbbPartner", "{\"result\":false,\"message\":\"已提交过\"}");
        MainActivity main = loggedInTab();
        CooperationActivity co = tap(main, R.id.rela_cooperation, CooperationActivity.class);
        // Despite their password-like ids, the four fields carry business name, contact name,
        // phone and address, as the sent parameters below show.
        type(co, R.id.et_currentPsw, "面馆");
        type(co, R.id.et_newPsw, "钱七");
        click(co.findViewById(R.id.btn_ok));
        // With phone and address still empty, the phone prompt is shown and nothing is sent.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(sent("/token/app/user/sbbPartner").isEmpty());

        type(co, R.id.et_confirmPsw, "0931-1234567");
        type(co, R.id.et_protectPsw, "城关区");
        click(co.findViewById(R.id.btn_ok));
        idle();
        assertEquals("已提交过", ShadowToast.getTextOfLatestToast());
        // A refused request leaves the form open, so the same typed fields can be resent.
        assertTrue(!co.isFinishing());

        // Re-serving a success reply and clicking again reuses the fields already typed. The
        // second request, at index 1, is the one read back.
        serve("token/app/user/sbbPartner", "{\"result\":true}");
        click(co.findViewById(R.id.btn_ok));
        idle();
        Map<String, String> sent = sent("/token/app/user/sbbPartner").get(1).params;
        assertEquals("面馆", sent.get("businessName"));
        assertEquals("钱七", sent.get("name"));
        assertEquals("0931-1234567", sent.get("phone"));
        assertEquals("城关区", sent.get("address"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(co.isFinishing());
    }
}
