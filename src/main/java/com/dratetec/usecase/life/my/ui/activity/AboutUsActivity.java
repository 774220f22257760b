/*
 * Fills the text-page layout with a title from the launching intent and a body of the app name
 * plus, when it can be read, the version name.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.utils.UserUtils;

/**
 * 关于我们: the title the caller passes, the app name and its version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_text_page);
        // A missing or empty title extra falls back to 关于我们.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "关于我们" : title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StringBuilder text = new StringBuilder(getString(R.string.app_name));
        PackageInfo info = UserUtils.getAppVersion(this);
        // When getAppVersion gives null the version line is left out; with versionName 2.0 the
        // body reads the app name, a new line, then 版本 2.0.
        if (info != null) {
            text.append("\n版本 ").append(info.versionName);
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text);
    }
}
