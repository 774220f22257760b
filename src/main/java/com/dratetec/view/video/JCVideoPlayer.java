package com.dratetec.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Stand-in for a list video player. Decoding and drawing video is a renderer that is not rebuilt
 * here: the view keeps the player's states and its start button, so that a list can start one
 * player and release them all, and it shows that playing is not available.
 */
public class JCVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 7;

    private static WeakReference<JCVideoPlayer> current;

    public int currentState = CURRENT_STATE_NORMAL;
    public TextView startButton;
    protected String url;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        startButton = new TextView(context);
        startButton.setText("▶");
        startButton.setTextSize(32);
        startButton.setTextColor(Color.WHITE);
        startButton.setGravity(Gravity.CENTER);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }

    /** Unless the layout fixes its height, the player is 16:9 to its width. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * 9 / 16;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setUp(String url) {
        this.url = url;
        setState(CURRENT_STATE_NORMAL);
    }

    private void start() {
        releaseAllVideos();
        current = new WeakReference<>(this);
        setState(CURRENT_STATE_PLAYING);
    }

    protected void setState(int state) {
        currentState = state;
        startButton.setText(state == CURRENT_STATE_PLAYING ? "视频播放不可用" : "▶");
        startButton.setTextSize(state == CURRENT_STATE_PLAYING ? 14 : 32);
    }

    /** Stops the player that is playing, if any. */
    public static void releaseAllVideos() {
        JCVideoPlayer player = current == null ? null : current.get();
        if (player != null) {
            player.setState(CURRENT_STATE_NORMAL);
        }
        current = null;
    }
}
