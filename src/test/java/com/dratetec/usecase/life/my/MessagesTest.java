/*
 * Stores messages on the device by opening the inbox the way a tapped JPush notification would,
 * with the alert text and a JSON extra, then opens the inbox from the 我的 tab and checks its rows.
 * With cls 2 a row opened the message detail, and with cls 1 it opened the activity named by aid.
 * A deleted row also leaves storage, so a later inbox shows nothing.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;
import com.dratetec.usecase.life.my.ui.activity.MessageInfoActivity;
import com.dratetec.usecase.life.my.ui.activity.MyMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.jpush.android.api.JPushInterface;

/** Pushed messages are kept on the device and read from 我的 → 消息. */
public class MessagesTest extends MyAccountCase {

    /** A push notification that is opened lands on the inbox with its alert and extras, which it stores. */
    private void pushArrives(String alert, String extra) {
        // The built screen is dropped; only what it stored is left for the inbox opened later.
        Robolectric.buildActivity(MyMessageActivity.class, new Intent()
                .putExtra(JPushInterface.EXTRA_ALERT, alert).putExtra(JPushInterface.EXTRA_EXTRA, extra)).setup();
    }

    @Test
    public void aStoredMessageIsListedAndOpensItsDetail() throws Exception {
        pushArrives("您的订单已发货", "{\"aid\":0,\"cls\":2}");
        logIn();
        MyMessageActivity inbox = tap(openMyTab(), R.id.bein_my_rel_message, MyMessageActivity.class);
        ListView list = inbox.findViewById(R.id.listview);
        // One stored message, with no extra row before it.
        assertEquals(1, list.getAdapter().getCount());
        // populateItems creates the row views so their children can be read and clicked.
        shadowOf(list).populateItems();
        assertEquals("您的订单已发货", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        click(list.getChildAt(0).findViewById(R.id.item_left));
        Intent detail = shadowOf(inbox).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), detail.getComponent().getClassName());
        MessageInfoActivity info = Robolectric.buildActivity(MessageInfoActivity.class, detail).setup().get();
        assertEquals("您的订单已发货", ((TextView) info.findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void anActivityMessageOpensTheActivityAndADeletedOneLeavesTheDevice() throws Exception {
        pushArrives("新活动上线了", "{\"aid\":12,\"cls\":1}");
        logIn();
        MyMessageActivity inbox = tap(openMyTab(), R.id.bein_my_rel_message, MyMessageActivity.class);
        ListView list = inbox.findViewById(R.id.listview);
        shadowOf(list).populateItems();
        click(list.getChildAt(0).findViewById(R.id.item_left));
        Intent activity = shadowOf(inbox).getNextStartedActivity();
        assertEquals(InfoActivity1Activity.class.getName(), activity.getComponent().getClassName());
        // The numeric aid 12 in the extra reaches the activity screen as the String "12".
        assertEquals("12", activity.getStringExtra("aid"));

        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        assertEquals(0, list.getAdapter().getCount());
        // Built without push extras, so it can only show what is stored; it gets no adapter once
        // the deleted message is gone.
        MyMessageActivity again = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        assertEquals(null, ((ListView) again.findViewById(R.id.listview)).getAdapter());
    }
}
