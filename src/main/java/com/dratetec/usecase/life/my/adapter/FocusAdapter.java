/*
 * Fills a list of followed users, one row per item of the caller's list, with avatar, nickname and
 * a swipe-to-reveal delete action. Tapping delete closes the row and asks for confirmation;
 * confirming queues one unfollow request whose success removes the entry and refreshes the list.
 * Tapping the left area opens the person's page with the entry's uid. MyOnSlipStatusListener keeps
 * the caller-supplied set of open swipe layouts down to the most recently opened row.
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.SwipeListLayout;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.my.model.CommunicateListResponse;
import com.dratetec.utils.BaseDialog;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FocusAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so the entry removed in cancelFocus also disappears from the caller's
     * list.
     */
    private List<CommunicateListResponse.DataBean> datas;
    /**
     * Open swipe layouts, shared with the caller; only MyOnSlipStatusListener changes it here.
     */
    private Set<SwipeListLayout> sets;

    public FocusAdapter(Context context, List<CommunicateListResponse.DataBean> datas, Set<SwipeListLayout> sets) {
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
        // Position doubles as id, so ids are not stable across removals.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // New rows are inflated and tagged with their holder; recycled rows reuse the tagged
        // holder, so only data and listeners are rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_list_focus_item, null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
             holder= (ViewHolder) convertView.getTag();
        }
        // bein_avatar is shown when the icon URL cannot be loaded.
        Glide.with(context).load(datas.get(position).getIconurl()).error(R.drawable.bein_avatar).into(holder.ivIconUrl);
        holder.tvName.setText(datas.get(position).getNick());
        holder.sllMain.setOnSwipeStatusListener(new MyOnSlipStatusListener(holder.sllMain));
        // A final alias is needed because holder is reassigned above and the anonymous listener
        // may only capture final or effectively final locals.
        final ViewHolder finalHolder = holder;
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalHolder.sllMain.setStatus(SwipeListLayout.Status.Close, true);
                showDialog(position);
            }
        });
        holder.itemLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Only the entry's uid is handed to PersonPageActivity.
                intent.putExtra("uid", datas.get(position).getUid());
                intent.setClass(context, PersonPageActivity.class);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Confirming calls cancelFocus with the row's username and dismisses the dialog; cancelling
     * just dismisses.
     */
    private void showDialog(final int position) {
        new BaseDialog(context).builder().setMessage("确认取消关注?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelFocus(datas.get(position).getUsername(), position);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * 取消关注
     *
     * @param name
     */
    private void cancelFocus(final String name, final int position) {
        // Captured before the request so the callback removes this object rather than whatever
        // sits at position when the response returns.
        final CommunicateListResponse.DataBean item = datas.get(position);
        // The name parameter receives the row's username. The progress dialog is dismissed on every
        // outcome. On success the tapped entry is removed and the list
        // refreshed.
        JsonRequest request = new JsonRequest("https://www.social.example/token/social/user/cancelFollow", CommonBean.class, new Response.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean commonBean) {
                CustomProcessDialog.dismiss();
                // A false result shows the server's message and keeps the entry.
                if (commonBean.isResult()) {
                    ToastUtils.show(context, "取消关注成功");
                    datas.remove(item);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(context, commonBean.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(context, "数据获取失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("fusername", name);
                return params;
            }
        };
        // Only queued here; removal and the refresh happen later in the listener.
        FWApplication.getHttpQueues().add(request);
    }

    /**
     * On Open, every layout in sets is closed and removed before this one is added, so opening one
     * row closes the previously open ones. On any other status this layout is removed.
     */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {
        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
            if (status == SwipeListLayout.Status.Open) {
                if (sets.size() > 0) {
                    // A copy is iterated so entries can be removed from sets inside the loop. For
                    // example, with sets {A}, row B opens: A is closed and removed, then B is
                    // added, giving {B}.
                    for (SwipeListLayout s : new ArrayList<>(sets)) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(s);
                    }
                }
                sets.add(slipListLayout);
            } else {
                // Closing a row that is not in the set leaves the set unchanged.
                if (sets.contains(slipListLayout)) {
                    sets.remove(slipListLayout);
                }
            }
        }

        /**
         * Animation start callbacks are left empty; the set is updated only on final status
         * changes.
         */
        @Override
        public void onStartOpenAnimation() {

        }

        @Override
        public void onStartCloseAnimation() {

        }
    }
    /**
     * Row view holder whose annotated fields are filled by ButterKnife.inject through
     * FocusAdapter$ViewHolder$$ViewInjector.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_delete)
        TextView tvDelete;
        @InjectView(R.id.iv_iconUrl)
        ImageView ivIconUrl;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.item_left)
        LinearLayout itemLeft;
        @InjectView(R.id.item_right)
        LinearLayout itemRight;
        @InjectView(R.id.sll_main)
        SwipeListLayout sllMain;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
