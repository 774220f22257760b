/*
 * Publishes a mark from business 301's page. open logs in through BusinessPageTest, loads the
 * business page, taps its mark button and builds LaunchMakeActivity from the intent that tap
 * started. pickAPicture taps the grid's "+" cell, answers the content picker with a temporary
 * file, and waits until the grid holds the picture. The tests then check the fields of the publish
 * request and the toasts shown. The @After hook logs out so the login does not leak into other
 * tests.
 */
package com.dratetec.usecase.life.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.guide.ui.activity.LaunchMakeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Publishing a mark with pictures and text, here from a business's page. */
public class LaunchMakeTest extends BackendTestCase {

    /**
     * serve takes the path without a leading slash, while sent is given "/" + PUBLISH.
     */
    private static final String PUBLISH = "token/service/feed/feedPublish";

    @After
    public void logOut() {
        BusinessPageTest.logOut();
    }

    private LaunchMakeActivity open() throws Exception {
        BusinessPageTest.logIn();
        serve(BusinessPageTest.INFO, BusinessPageTest.business());
        Intent page = new Intent(RuntimeEnvironment.getApplication(), InfoBussiness1Activity.class).putExtra("bid", "301");
        InfoBussiness1Activity business = Robolectric.buildActivity(InfoBussiness1Activity.class, page).setup().get();
        idle();
        business.findViewById(R.id.bein_lin_mark).performClick();
        Intent intent = shadowOf(business).getNextStartedActivity();
        assertEquals(LaunchMakeActivity.class.getName(), intent.getComponent().getClassName());
        LaunchMakeActivity activity = Robolectric.buildActivity(LaunchMakeActivity.class, intent).setup().get();
        // Resets the fast-click guard, so the first tap in the new screen is not taken as too soon
        // after the mark button click.
        Screens.forgetLastTap();
        return activity;
    }

    /** Taps "+" and picks one picture in the system's picker. */
    private void pickAPicture(LaunchMakeActivity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recycler);
        Screens.laidOut(grid);
        // While no picture is chosen, child 0 is the "+" cell, which starts the picker.
        grid.getChildAt(0).performClick();
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A three-byte file under a file URI is what the picker result delivers here.
        File picture = Files.createTempFile("mark", ".jpg").toFile();
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Loading the picture can take several passes, so idle is run up to 100 times until the
        // grid grows to two items; if it never does, the assertion below fails.
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() < 2; i++) {
            idle();
        }
        assertEquals(2, grid.getAdapter().getItemCount()); // the picture and "+"
    }

    @Test
    public void publishesTheMarkWithItsPicturesForTheBusiness() throws Exception {
        serve(PUBLISH, "{\"result\":true,\"message\":\"\"}");
        LaunchMakeActivity activity = open();
        pickAPicture(activity);
        ((EditText) activity.findViewById(R.id.et_input)).setText("汤很清");
        activity.findViewById(R.id.tv_ok).performClick();
        idle();
        Map<String, String> sent = sent("/" + PUBLISH).get(0).params;
        assertEquals("汤很清", sent.get("content"));
        assertEquals("301", sent.get("bid"));
        // "tok" is the token the login helper leaves, and it is sent as accesstoken.
        assertEquals("tok", sent.get("accesstoken"));
        // images is a JSON array of upload URLs; one chosen picture gives exactly one URL under
        // the upload path.
        List<String> images = JSON.parseArray(sent.get("images"), String.class);
        assertEquals(1, images.size());
        assertTrue(images.get(0), images.get(0).startsWith("https://www.app.example/upload/images/7/"));
        assertEquals("印记发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAPictureNothingIsSentAndARefusalIsShown() throws Exception {
        // The refusal applies only to the second tap, since the first tap is stopped before any
        // request for lack of a picture.
        serve(PUBLISH, "{\"result\":false,\"message\":\"内容不合规\"}");
        LaunchMakeActivity activity = open();
        activity.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("请选择你要上传的图片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, sent("/" + PUBLISH).size());

        pickAPicture(activity);
        // The earlier ok tap was only just made, so the guard is reset again or this tap would be
        // ignored.
        Screens.forgetLastTap();
        activity.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals("内容不合规", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
