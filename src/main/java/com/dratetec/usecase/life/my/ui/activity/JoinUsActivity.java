/*
 * Uses the same text-page layout as AboutUsActivity, filling it with a title from the launching
 * intent and the app name as the body.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

/**
 * 加入我们: the title the caller passes over the app name.
 */
public class JoinUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_text_page);
        // A missing or empty title extra falls back to 加入我们.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "加入我们" : title);
        // The back button only closes this screen; no result is set for the caller.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.app_name);
    }
}
