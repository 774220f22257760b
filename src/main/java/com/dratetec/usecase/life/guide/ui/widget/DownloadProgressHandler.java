/*
 * Moves download progress onto the main thread. sendMessage wraps each ProgressBean in a message
 * for a handler bound to the main looper, and handleMessage unpacks it and passes bytes read,
 * content length and the done flag to onProgress.
 */
package com.dratetec.usecase.life.guide.ui.widget;

import android.os.Looper;
import android.os.Message;

import com.dratetec.usecase.life.guide.model.bean.ProgressBean;

public abstract class DownloadProgressHandler extends ProgressHandler {
    private static final int DOWNLOAD_PROGRESS = 1;

    protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());

    @Override
    protected void sendMessage(ProgressBean progressBean) {
        // 回到主线程中刷新 UI
        mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean).sendToTarget();
    }

    @Override
    protected void handleMessage(Message msg) {
        // Messages with any other what code are ignored.
        switch (msg.what) {
            case DOWNLOAD_PROGRESS:
                ProgressBean progressBean = (ProgressBean)msg.obj;
                onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
                break;
        }
    }
}
