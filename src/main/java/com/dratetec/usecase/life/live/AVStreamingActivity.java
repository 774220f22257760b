package com.dratetec.usecase.life.live;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the live streaming (push) screen. Capturing and encoding the camera stream is a
 * device and a renderer that are not rebuilt here: the screen shows the room it was given
 * (push address, chat room, live id, orientation) and lets the user leave.
 */
public class AVStreamingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("直播（推流不可用）");
        title.setTextSize(20);
        root.addView(title);
        TextView given = new TextView(this);
        given.setText("推流地址：" + getIntent().getStringExtra("INPUT_TEXT")
                + "\n聊天室：" + getIntent().getStringExtra("chatId")
                + "\n直播ID：" + getIntent().getStringExtra("qid")
                + "\n横竖屏：" + getIntent().getStringExtra("screen"));
        root.addView(given);
        Button end = new Button(this);
        end.setText("结束直播");
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(end);
        setContentView(root);
    }
}
