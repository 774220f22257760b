/*
 * Opens the small-video layout and builds a SmallVideo from the launching intent's count, page and
 * position extras. It posts that object on the default EventBus, so registered subscribers receive
 * the starting point.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.SmallVideo;

import org.greenrobot.eventbus.EventBus;

/**
 * 小视频播放器
 */
public class SmallVideoActivity extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_video);
        SmallVideo smallVideo=new SmallVideo();
        smallVideo.setCount(getIntent().getStringExtra("count"));
        smallVideo.setPage(getIntent().getStringExtra("page"));
        // Position defaults to 0 when the extra is absent; count and page are null in that case.
        smallVideo.setPosition(getIntent().getIntExtra("position",0));
        EventBus.getDefault().post(smallVideo);
    }
}
