/*
 * ListView subclass that adds only the XML-inflation constructor and changes no list behavior.
 */
package com.dratetec.usecase.life.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ChatListView extends ListView{

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
