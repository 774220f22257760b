/*
 * Builds a list player out of three stacked children: a cropping thumbnail that fills the view, a
 * padded white title along the top, and the inherited start button centred over both. setUp with a
 * title hands the address to the parent's setUp, which resets the state to normal, and then shows
 * the title.
 */
package com.dratetec.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A video list item: the video's thumbnail and title, with the start button over them.
 * Playing itself is not rebuilt (see JCVideoPlayer).
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {
    public ImageView thumbImageView;
    public TextView titleTextView;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first, so it is drawn under the title and the button.
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        // The shadow keeps the white text readable over a light thumbnail.
        titleTextView.setShadowLayer(2, 1, 1, Color.BLACK);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        titleTextView.setPadding(pad, pad, pad, pad);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // The parent constructor creates startButton without adding it, so it appears only because
        // it is added here, last and on top.
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setUp(String url, String title) {
        setUp(url);
        titleTextView.setText(title);
    }
}
