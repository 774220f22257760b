/*
 * Callback interface for player events: completion, preparation, buffering percent, seek
 * completion, error and info codes, video size changes, and entering or leaving fullscreen.
 */
package com.dratetec.view.video;

/**
 * 用于连接各个View的控制类
 */
public interface JCMediaPlayerListener {


    void onCompletion();

    void onPrepared();

    void autoFullscreenLeft();

    void autoFullscreenRight();

    boolean goToOtherListener();

    void goBackThisListener();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    void autoQuitFullscreen();

    void onAutoCompletion();
}
