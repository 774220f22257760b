/*
 * Passes every message it receives to the given ProgressHandler's handleMessage, run on the thread
 * of the looper it was built with; built with the main looper, progress is handled on the UI
 * thread.
 */
package com.dratetec.usecase.life.guide.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers the messages of a ProgressHandler on the given looper.
 */
public class ResponseHandler extends Handler {

    private final ProgressHandler mProgressHandler;

    public ResponseHandler(ProgressHandler progressHandler, Looper looper) {
        super(looper);
        mProgressHandler = progressHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        mProgressHandler.handleMessage(msg);
    }
}
