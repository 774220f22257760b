/*
 * Keeps a timed flag: doExitAction sets isExit, then schedules a task on a new HandlerThread that
 * clears the flag after 1500 ms and stops that thread.
 */
package com.dratetec.usecase.life.common.utils;

import android.os.Handler;
import android.os.HandlerThread;

/**
 *  退出判断：调用 doExitAction 后 1.5 秒内 isExit 为 true
 */
public class ExitUtils {
    private boolean isExit = false;

    public void doExitAction() {
        isExit = true;
        // Each call starts its own thread, and quit() in the posted runnable ends it once the
        // reset has run.
        final HandlerThread ht = new HandlerThread("dotask");
        ht.start();
        final Handler h = new Handler(ht.getLooper());
        h.postDelayed(new Runnable() {
            public void run() {
                task.run();
                ht.quit();
            }
        }, 1500);
    }

    private Runnable task = new Runnable() {
        public void run() {
            isExit = false;
        }
    };

    public boolean isExit() {
        return isExit;
    }

    public void setExit(boolean isExit) {
        this.isExit = isExit;
    }
}
