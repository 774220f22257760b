/*
 * Drives the settings and about screens opened from the My tab and checks the texts, toasts,
 * dialogs and screens each tap produces. The version-list reply is set before each update check
 * that should see it, and the page-url reply is set before the about screen opens. Afterwards the
 * requests that left the app are read back to check their method and parameters.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.WelcomeActivity;
import com.dratetec.usecase.life.my.ui.activity.AboutBeinActivity;
import com.dratetec.usecase.life.my.ui.activity.AboutUsActivity;
import com.dratetec.usecase.life.my.ui.activity.BeinSettingActivity;
import com.dratetec.usecase.life.my.ui.activity.ProductintroductionActivity;
import com.dratetec.usecase.life.my.ui.activity.ProductionInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings extras (version, cache, update check, welcome), about pages and manuals. */
public class AboutTest extends MyAccountCase {
    /**
     * Version-list path without a leading slash, the form serve takes. Re-serving it between two
     * clicks changes what the next update check sees.
     */
    private static final String VERSIONS = "bein2/rest/isbein/version/versionList";

    @Test
    public void settingsShowTheVersionAndCheckForUpdates() throws Exception {
        logIn();
        BeinSettingActivity settings = tap(openMyTab(), R.id.bein_my_rel_setting, BeinSettingActivity.class);
        // Checked before any version reply has been served.
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.tv_update)).getText().toString());
        // Clearing the cache gives feedback only through a toast, so the latest toast text is the
        // thing checked.
        click(settings.findViewById(R.id.lin_clear));
        assertEquals("清理缓存完成", ShadowToast.getTextOfLatestToast());

        // A reply whose now_version and min_version are both 1 leads to the up-to-date toast, not
        // an offer dialog. The idle before the click lets anything already queued run first.
        serve(VERSIONS, "{\"result\":true,\"data\":{\"now_version\":\"1\",\"min_version\":\"1\",\"url\":\"https://x.example/a.apk\",\"description\":\"修复\"}}");
        idle();
        click(settings.findViewById(R.id.lin_update));
        idle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // Raising now_version to 2 turns the same click into an update offer. The offer dialog's
        // message is the reply's description field.
        serve(VERSIONS, "{\"result\":true,\"data\":{\"now_version\":\"2\",\"min_version\":\"1\",\"url\":\"https://x.example/a.apk\",\"description\":\"新功能\"}}");
        click(settings.findViewById(R.id.lin_update));
        idle();
        // getLatestAlertDialog gives the last dialog shown, so a null here would mean the click
        // raised no dialog.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(offer);
        assertEquals("新功能", shadowOf(offer).getMessage().toString());

        // The welcome screen opened from settings carries type 2 in its intent.
        WelcomeActivity welcome = tap(settings, R.id.lin_welcome, WelcomeActivity.class);
        assertEquals("2", welcome.getIntent().getStringExtra("type"));
    }

    @Test
    public void aboutLeadsToTheUsageManualsFromTheServer() throws Exception {
        // Served ahead of the navigation so that the manual page's URL request finds this reply
        // waiting.
        serve("h5pageurl", "{\"results\":[{\"pageUrl\":\"http://pages.example/usage4.html\"}]}");
        AboutBeinActivity about = tap(openMyTab(), R.id.rela_about, AboutBeinActivity.class);
        assertEquals("关于LIFEAPP", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        AboutUsActivity us = tap(about, R.id.tv_aboutUs, AboutUsActivity.class);
        assertEquals("关于我们", ((TextView) us.findViewById(R.id.tv_title)).getText().toString());

        ProductintroductionActivity manuals = tap(about, R.id.tv_intro, ProductintroductionActivity.class);
        ProductionInfoActivity manual = tap(manuals, R.id.lin_mine, ProductionInfoActivity.class);
        assertEquals("我的使用说明书", ((TextView) manual.findViewById(R.id.tv_title)).getText().toString());
        WebView web = manual.findViewById(R.id.webview);
        // The web view gets its URL only after the page-url reply is handled, so the test polls
        // until a loaded URL is reported.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://pages.example/usage4.html", shadowOf(web).getLastLoadedUrl());
        // The my-manual entry asks by GET with category usage4, the same key that appears as the
        // page name in the served URL.
        assertEquals("usage4", sent("/h5pageurl").get(0).params.get("category"));
        assertEquals("GET", sent("/h5pageurl").get(0).method);
    }
}
