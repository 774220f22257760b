/*
 * Shows a fixed title and text from string resources, with a back button that closes the screen;
 * nothing is loaded or returned.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

/**
 * Explains the business levels whose badges the business and event pages show.
 */
public class StandardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity_standard);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.guide_standard_title);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.guide_standard_content);
        // Back only finishes the activity and sets no result for the caller.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
