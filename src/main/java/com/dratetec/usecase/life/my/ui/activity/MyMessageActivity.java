/*
 * Stores an incoming push notification as a row in the local message table, then lists every
 * stored message, newest first. onCreate reads the alert text and the extra JSON from the
 * launching intent. insertDatas writes them as a row, readDatas loads all rows into datas, and the
 * adapter displays them. insertDatas must run before readDatas for the new message to show up. The
 * set of open swipe rows is shared between the adapter and the scroll listener, which closes them
 * when the user starts dragging.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.SwipeListLayout;
import com.dratetec.usecase.life.my.adapter.MyMessageAdapter;
import com.dratetec.usecase.life.my.model.MyMessageResponse;
import com.dratetec.utils.DatabaseHelper;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageActivity extends BaseActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.listview)
    ListView listview;

    private MyMessageAdapter adapter;
    private List<MyMessageResponse> datas = new ArrayList<>();
    /**
     * SwipeListLayout rows currently held open; the adapter receives this set and the scroll
     * listener empties it.
     */
    private Set<SwipeListLayout> sets = new HashSet<>();

    private String title;
    private String content;
    private int aid;
    private int type;
    private long dateline;
    private String aidStr;
    private String typeStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_my_message);
        ButterKnife.inject(this);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString(JPushInterface.EXTRA_ALERT);
            content = bundle.getString(JPushInterface.EXTRA_EXTRA);
        }

        insertDatas();
        readDatas();
        // When there are no stored rows, no adapter is attached, so the list stays empty and
        // adapter stays null.
        if (datas.size() != 0) {
            adapter = new MyMessageAdapter(this, datas, sets);
            listview.setAdapter(adapter);
        }

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 开始拖动时关闭所有已展开的条目
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        if (sets.size() > 0) {
                            // Loops over a copy, because removing from the HashSet while iterating
                            // it directly would throw ConcurrentModificationException.
                            for (SwipeListLayout s : new ArrayList<>(sets)) {
                                s.setStatus(SwipeListLayout.Status.Close, true);
                                sets.remove(s);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void insertDatas() {
        try {
            if (!TextUtils.isEmpty(content)) {
                JSONObject extraJson = new JSONObject(content);
                // If content is empty, or the JSON fails before a key is read, that field keeps
                // its default 0 and is stored as "0".
                aid = (int) extraJson.get("aid");
                type = (int) extraJson.get("cls");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DatabaseHelper db = new DatabaseHelper(MyMessageActivity.this);
        SQLiteDatabase dbWrite = db.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Nothing is written when the intent carried no alert text, for example when the screen is
        // opened directly; the database is still opened and closed.
        if (!TextUtils.isEmpty(title)) {
            cv.put("title", title);
            // dateline is the column readDatas sorts on.
            cv.put("dateline", UserUtils.getCurrentUnixTime());
            cv.put("aid", String.valueOf(aid));
            cv.put("type", String.valueOf(type));
            // 参数依次是：表名 列名 列数据
            dbWrite.replace("message", null, cv);
        }
        // 关闭SQLiteDatabase
        dbWrite.close();
        db.close();
    }

    private void readDatas() {
        DatabaseHelper db = new DatabaseHelper(getContext());
        SQLiteDatabase dbRead = db.getReadableDatabase();
        // Rows come back sorted by dateline descending, so the most recently stored message is
        // first in datas.
        Cursor c = dbRead.rawQuery("select * from message order by dateline desc", null);
        // 循环取出数据库里的数据
        while (c.moveToNext()) {
            title = c.getString(c.getColumnIndex("title"));
            dateline = c.getLong(c.getColumnIndex("dateline"));
            aidStr = c.getString(c.getColumnIndex("aid"));
            typeStr = c.getString(c.getColumnIndex("type"));
            // Rows with an empty title are read but not added to the list.
            if (!TextUtils.isEmpty(title)) {
                MyMessageResponse message = new MyMessageResponse();
                message.setTitle(title);
                message.setDateline(dateline);
                message.setAid(aidStr);
                message.setType(typeStr);
                datas.add(message);
            }
        }
        c.close();
        dbRead.close();
        db.close();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
