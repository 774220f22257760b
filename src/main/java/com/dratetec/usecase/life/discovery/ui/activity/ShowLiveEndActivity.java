/*
 * Displays the screen shown when video playback ends, with views for duration, follower and viewer
 * counts and a button that closes the screen. Only the button is wired up here; the three text
 * views are not filled in.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

/**
 * description: 播放视频结束界面
 */
public class ShowLiveEndActivity extends BaseActivity {
    @InjectView(R.id.activity_show_live_end_duration)
    TextView tvDuration;//直播时长

    @InjectView(R.id.activity_show_live_end_fans_num)
    TextView tvFansNum;//关注人数

    @InjectView(R.id.activity_show_live_end_watch_num)
    TextView tvWatchNum;//观看人数

    @InjectView(R.id.activity_show_live_end_go_back)
    Button btGoBack;//返回主页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_live_end);
        // Injection must finish before initViews, because initViews uses btGoBack.
        ButterKnife.inject(this);

        //初始化
        initViews();
    }

    @Override
    public void initViews() {
        // The base class's setup runs before the back button listener is attached.
        super.initViews();

        btGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
