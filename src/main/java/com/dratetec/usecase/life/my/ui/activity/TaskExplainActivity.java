/*
 * Shows a fixed text page: the title is set in code, the body comes from the string resource
 * my_task_explain, and the back view only finishes the activity, with nothing loaded from the
 * network.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

/**
 * 任务说明: the daily tasks that TaskListActivity counts.
 */
public class TaskExplainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_text_page);
        ((TextView) findViewById(R.id.tv_title)).setText("任务说明");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.my_task_explain);
    }
}
