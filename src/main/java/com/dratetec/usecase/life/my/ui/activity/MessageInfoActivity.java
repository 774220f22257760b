/*
 * Shows one notification's details. onCreate binds the views, then fills them only when the
 * starting intent carries both a "title" and a "time" extra. The title text goes into the message
 * view, and the time, formatted with the "yyyy.MM.dd HH:mm" pattern, goes into the time view. The
 * back button closes the screen.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.utils.UserUtils;

/**
 * 消息通知详情
 */

public class MessageInfoActivity extends AppCompatActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_title2)
    TextView tvTitle2;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_message)
    TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_message_info);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        // Both keys must be present; with either one missing nothing is set, and the views keep
        // their layout text.
        if (bundle != null && bundle.containsKey("title") && bundle.containsKey("time")) {
            String title = bundle.getString("title");
            long time = bundle.getLong("time");
            // The "title" extra is written to tvMessage, not to tvTitle.
            tvMessage.setText(title);
            // The long from the "time" extra is formatted by UserUtils.unixToTime with the given
            // pattern.
            tvTime.setText(UserUtils.unixToTime(time, "yyyy.MM.dd HH:mm"));
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
