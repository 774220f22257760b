/*
 * Reports download progress as the amount done, the total and a finished flag.
 */
package com.dratetec.usecase.life.guide.ui.widget;

public interface ProgressListener {
    /**
     * download progress notification
     */
    public void onProgress(long progress, long total, boolean done);
}
