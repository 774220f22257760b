package com.dratetec.usecase.life.guide.ui.widget;

import android.os.Message;

import com.dratetec.usecase.life.guide.model.bean.ProgressBean;

/**
 * A progress listener that hands each report on as a message; subclasses choose the thread.
 */
public abstract class ProgressHandler implements ProgressListener {

    protected abstract void sendMessage(ProgressBean progressBean);

    protected abstract void handleMessage(Message msg);
}
