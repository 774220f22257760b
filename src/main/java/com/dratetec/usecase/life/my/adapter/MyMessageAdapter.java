/*
 * Shows stored messages in a swipeable list. getView binds the title and formatted time, wires
 * each row's swipe layout to a listener that uses the caller's shared set to keep one row open at
 * a time, and handles two clicks. Tapping delete closes the swipe, removes matching rows from the
 * message table and from datas, then redraws. Tapping the row opens either the activity detail
 * screen or a plain message screen, depending on type.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.SwipeListLayout;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;
import com.dratetec.usecase.life.my.model.MyMessageResponse;
import com.dratetec.usecase.life.my.ui.activity.MessageInfoActivity;
import com.dratetec.utils.DatabaseHelper;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MyMessageAdapter extends BaseAdapter {
    private Context context;
    private List<MyMessageResponse> datas;
    /**
     * Swipe layouts currently open. The set is owned by the caller and shared with this adapter,
     * and MyOnSlipStatusListener keeps it to at most one entry.
     */
    private Set<SwipeListLayout> sets;

    public MyMessageAdapter(Context context, List<MyMessageResponse> datas, Set<SwipeListLayout> sets) {
        this.context = context;
        this.datas = datas;
        this.sets = sets;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_activity_message_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        String title = datas.get(position).getTitle();
        // Titles longer than 22 characters show their first 22 followed by "...", so a
        // 30-character title displays as 25 characters. A null or empty title clears the text.
        if (datas.size() != 0 && !TextUtils.isEmpty(title)) {
            if (title.length() > 22 && !TextUtils.isEmpty(title)) {
                title = title.substring(0, 22);
                holder.tvTitle.setText(title + "...");
            } else {
                holder.tvTitle.setText(title);
            }
        } else {
            holder.tvTitle.setText("");
        }
        // dateline serves both as the displayed time and as the key for deleting the stored row.
        long dateline = datas.get(position).getDateline();
        String time = UserUtils.unixToTime(dateline, "yyyy.MM.dd HH:mm");
        holder.tvTime.setText(time);
        // A fresh listener is set on each bind, so a recycled row's layout reports itself into the
        // shared set.
        holder.sllMain.setOnSwipeStatusListener(new MyOnSlipStatusListener(holder.sllMain));
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe is closed before removal, so the recycled row does not reappear open
                // for the item that moves into this position.
                holder.sllMain.setStatus(SwipeListLayout.Status.Close, true);
                DatabaseHelper db = new DatabaseHelper(context);
                SQLiteDatabase dbWrite = db.getWritableDatabase();
                long dateline = datas.get(position).getDateline();
                // Rows match on dateline alone, so every stored message with this timestamp is
                // deleted from the table, while only this one leaves datas.
                dbWrite.delete("message", "dateline=?", new String[]{String.valueOf(dateline)});
                dbWrite.close();
                db.close();
                // Removal uses the position captured at bind time, and notifyDataSetChanged
                // rebinds so later rows receive their new positions.
                datas.remove(position);
                notifyDataSetChanged();
            }
        });

        holder.itemLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getType must be non-null. Type "1" opens the activity screen with aid; any other
                // value passes the title and the raw dateline.
                if (datas.get(position).getType().equals("1")) {
                    Intent intent = new Intent(context, InfoActivity1Activity.class);
                    intent.putExtra("aid", datas.get(position).getAid());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, MessageInfoActivity.class);
                    intent.putExtra("title", datas.get(position).getTitle());
                    intent.putExtra("time", datas.get(position).getDateline());
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * 监听侧滑
     */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {

        /**
         * The layout this listener reports for; it is what enters and leaves the shared set.
         */
        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        /**
         * Opening closes and removes every other open layout before adding this one, so at most
         * one row stays open. Any other status just drops this layout from the set.
         */
        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
            if (status == SwipeListLayout.Status.Open) {
                //若有其他的item的状态为Open，则Close，然后移除
                if (sets.size() > 0) {
                    // Iterates over a copy, because removing from a standard set while looping
                    // over it directly throws ConcurrentModificationException.
                    for (SwipeListLayout s : new ArrayList<>(sets)) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(s);
                    }
                }
                sets.add(slipListLayout);
            } else {
                if (sets.contains(slipListLayout))
                    sets.remove(slipListLayout);
            }
        }

        /**
         * Animation start callbacks are left empty; only the final status changes the set.
         */
        @Override
        public void onStartOpenAnimation() {

        }

        @Override
        public void onStartCloseAnimation() {

        }
    }

    /**
     * Declared static, so holders keep no reference to the adapter; ButterKnife.inject fills the
     * fields.
     */
    static class ViewHolder {
        @InjectView(R.id.item_right)
        LinearLayout itemRight;
        @InjectView(R.id.tv_tip)
        TextView tvTip;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_delete)
        TextView tvDelete;
        @InjectView(R.id.item_left)
        LinearLayout itemLeft;
        @InjectView(R.id.sll_main)
        SwipeListLayout sllMain;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
