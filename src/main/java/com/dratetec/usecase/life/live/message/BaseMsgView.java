/*
 * Abstract RelativeLayout for showing one chat message; each subclass renders a MessageContent
 * passed to setContent.
 */
package com.dratetec.usecase.life.live.message;

import android.content.Context;
import android.widget.RelativeLayout;

import io.rong.imlib.model.MessageContent;

public abstract class BaseMsgView extends RelativeLayout {

    public BaseMsgView(Context context) {
        super(context);
    }

    public abstract void setContent(MessageContent content);

}
