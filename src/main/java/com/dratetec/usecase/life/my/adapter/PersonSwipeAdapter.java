/*
 * Binds people (avatar, nick) to swipeable rows, each with two actions. A tap on the left part
 * starts the page activity with the person's uid. The delete text closes the row, asks for
 * confirmation, then sends url with the user's name, access token and the person's username
 * through the app's Volley queue. On a success result the person leaves the list and the rows
 * redraw; otherwise a toast shows the server message or a failure text. The shared set tracks open
 * swipe layouts, which MyOnSlipStatusListener trims to the newest one.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.SwipeListLayout;
import com.dratetec.usecase.life.my.model.CommunicateListResponse;
import com.dratetec.utils.BaseDialog;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rows of a people list whose rows swipe open to show one remove action (a request with the
 * person's username as fusername); tapping a row's left part opens the page of that person. The
 * list and the set of open rows are the caller's own objects. ContactsAdapter and
 * DefriendListAdapter differ only in the request, the texts and the page they open.
 */
public class PersonSwipeAdapter extends BaseAdapter {
    private Context context;
    private List<CommunicateListResponse.DataBean> datas;
    /**
     * The caller's set of swipe layouts that are currently open. Every row's listener reads and
     * changes this same set.
     */
    private Set<SwipeListLayout> sets;
    /**
     * Endpoint that remove sends to. The parameters are username, accesstoken and fusername.
     */
    private String url;
    /**
     * Message of the confirmation dialog. okText is the toast shown after a successful removal.
     */
    private String confirm;
    private String okText;
    /**
     * Activity started with the "uid" extra when a row's left part is tapped.
     */
    private Class<?> page;

    public PersonSwipeAdapter(Context context, List<CommunicateListResponse.DataBean> datas, Set<SwipeListLayout> sets,
                              String url, String confirm, String okText, Class<?> page) {
        this.context = context;
        this.datas = datas;
        this.sets = sets;
        this.url = url;
        this.confirm = confirm;
        this.okText = okText;
        this.page = page;
    }

    @Override
    public int getCount() {
        // The count follows datas, which shrinks when a removal succeeds.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_list_fans_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar falls back to bein_avatar when loading fails.
        Glide.with(context).load(datas.get(position).getIconurl()).error(R.drawable.bein_avatar).into(holder.ivIconUrl);
        holder.tvName.setText(datas.get(position).getNick());
        // A new listener is made on each bind for this row's own layout. The listener needs that
        // layout to add it to sets or remove it.
        holder.sllMain.setOnSwipeStatusListener(new MyOnSlipStatusListener(holder.sllMain));
        // The anonymous listener needs a final reference, so the holder is copied into one.
        final ViewHolder finalHolder = holder;
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is closed before the dialog appears, so it does not stay open behind it.
                finalHolder.sllMain.setStatus(SwipeListLayout.Status.Close, true);
                showDialog(position);
            }
        });
        holder.itemLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Reads the uid of the person at the position captured when the row was bound.
                intent.putExtra("uid", datas.get(position).getUid());
                intent.setClass(context, page);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Confirm runs remove and then dismisses; cancel only dismisses. Nothing is sent until confirm
     * is pressed.
     */
    private void showDialog(final int position) {
        new BaseDialog(context).builder().setMessage(confirm)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The person's username is what the request sends as fusername.
                        remove(datas.get(position).getUsername(), position);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    private void remove(final String name, final int position) {
        // The item is fetched before the request starts. On success it is removed as an object,
        // not by index, so a shift in positions in the meantime does not drop a different person.
        final CommunicateListResponse.DataBean item = datas.get(position);
        JsonRequest request = new JsonRequest(url, CommonBean.class, new Response.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean commonBean) {
                // isResult true counts as success: show okText, drop the person, redraw. Otherwise
                // the server's message is shown and the list stays as it is.
                if (commonBean.isResult()) {
                    ToastUtils.show(context, okText);
                    datas.remove(item);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(context, commonBean.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any network or parse error shows a fixed failure text and leaves the list
                // unchanged.
                ToastUtils.show(context, "数据获取失败");
            }
        }) {
            // Returning 0 makes this request compare equal to every other request in the queue's
            // ordering.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The user's own name and token are read from BeinLocalUserDataModel's static
                // fields when the request builds its body, not when the row was bound.
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("fusername", name);
                return params;
            }
        };
        // Adding the request to the shared queue sends it asynchronously. remove returns at once,
        // and the list changes only in onResponse.
        FWApplication.getHttpQueues().add(request);
    }

    /** Keeps at most one row open, as the fans list does. */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {
        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
            // Opening closes every layout listed in sets and then leaves this one as the only
            // entry. With A open and B then opened, A is closed and sets becomes {B}.
            if (status == SwipeListLayout.Status.Open) {
                for (SwipeListLayout s : sets) {
                    s.setStatus(SwipeListLayout.Status.Close, true);
                }
                sets.clear();
                sets.add(slipListLayout);
            } else {
                // Any other status drops this layout from sets. Removing a layout that is not in
                // the set does nothing.
                sets.remove(slipListLayout);
            }
        }

        /**
         * Animation starts need no handling here; only the final status matters.
         */
        @Override
        public void onStartOpenAnimation() {
        }

        @Override
        public void onStartCloseAnimation() {
        }
    }

    /**
     * Caches a row's views: sllMain is the swipe container, itemLeft the tappable left part and
     * tvDelete the action shown when the row is swiped open.
     */
    static class ViewHolder {
        SwipeListLayout sllMain;
        LinearLayout itemLeft;
        ImageView ivIconUrl;
        TextView tvName;
        TextView tvDelete;

        ViewHolder(View view) {
            sllMain = (SwipeListLayout) view.findViewById(R.id.sll_main);
            itemLeft = (LinearLayout) view.findViewById(R.id.item_left);
            ivIconUrl = (ImageView) view.findViewById(R.id.iv_iconUrl);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        }
    }
}
