package com.dratetec.usecase.life.live;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the portrait live player. Decoding and drawing the stream is a renderer that is
 * not rebuilt here: the screen shows the stream addresses it was given and lets the user leave.
 */
public class PLMediaPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("观看直播（播放不可用）");
        title.setTextSize(20);
        root.addView(title);
        TextView given = new TextView(this);
        given.setText("RTMP：" + getIntent().getStringExtra("url")
                + "\nHDL：" + getIntent().getStringExtra("urlH"));
        root.addView(given);
        Button close = new Button(this);
        close.setText("退出");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(close);
        setContentView(root);
    }
}
