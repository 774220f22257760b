/*
 * Keeps static weak references to a current and a previous JCMediaPlayerListener, shared across
 * the whole process. Each setter wraps a non-null listener in a new WeakReference, or clears its
 * slot on null. The getters return null when the slot is empty or the listener has been
 * garbage-collected, so callers must null-check every result.
 */
package com.dratetec.view.video;

import java.lang.ref.WeakReference;

/**
 * Holds weak references to the current and the previous media player listener.
 */
public class JCVideoPlayerManager {


    /**
     * Instances hold no state, because every field and accessor is static.
     */
    public JCVideoPlayerManager() {
    }

    private static WeakReference<JCMediaPlayerListener> LISTENER;
    private static WeakReference<JCMediaPlayerListener> LAST_LISTENER;


    public static JCMediaPlayerListener listener() {
        return LISTENER == null ? null : LISTENER.get();
    }

    public static JCMediaPlayerListener lastListener() {
        return LAST_LISTENER == null ? null : LAST_LISTENER.get();
    }

    public static void setListener(JCMediaPlayerListener listener) {
        if (listener == null) {
            LISTENER = null;
            return;
        }
        LISTENER = new WeakReference<>(listener);
    }

    public static void setLastListener(JCMediaPlayerListener lastListener) {
        if (lastListener == null) {
            LAST_LISTENER = null;
            return;
        }
        LAST_LISTENER = new WeakReference<>(lastListener);
    }

}
