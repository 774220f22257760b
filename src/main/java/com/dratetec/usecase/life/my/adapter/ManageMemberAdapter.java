/*
 * Lists group members in swipe-to-reveal rows whose hidden panel offers appointing or revoking a
 * manager and removing the member. getView fills each row from its GroupMember and wires both
 * buttons. Each button closes the swipe, asks for confirmation through a BaseDialog, then sends a
 * Volley request to the group API. On a true result the adapter updates or removes the item in
 * datas and calls notifyDataSetChanged so the rows are rebound. A Set of open swipe layouts,
 * shared with the caller, lets a row close every other open row when it opens, so at most one
 * stays open.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.content.DialogInterface;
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
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.SwipeListLayout;
import com.dratetec.usecase.life.my.model.GroupMemberResponse;
import com.dratetec.utils.BaseDialog;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ManageMemberAdapter extends BaseAdapter {

    private Context context;
    private List<GroupMemberResponse.GroupMember> datas;
    /**
     * Holds the swipe rows that are currently open. The caller owns the set and
     * MyOnSlipStatusListener changes it, so recycled and rebound rows all see the same set.
     */
    private Set<SwipeListLayout> sets;

    public ManageMemberAdapter(Context context, List<GroupMemberResponse.GroupMember> datas, Set<SwipeListLayout> sets) {
        super();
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_listview_group_manage_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 用户头像
        Glide.with(context).load(datas.get(position).getIconUrl()).into(holder.ivIconUrl);
        // 姓名
        holder.tvName.setText(UserUtils.base64Decode(datas.get(position).getNick()));
        // A new listener tied to this row's swipe layout is set on every call, because the layout
        // may be a recycled one.
        holder.sllMain.setOnSwipeStatusListener(new MyOnSlipStatusListener(holder.sllMain));

        final ViewHolder finalHolder = holder;
        // Manager codes are "1" for the creator (button disabled), "2" for a manager (button
        // revokes) and "0" for a member (button appoints). Any other value leaves the text and
        // enabled state the recycled row already had.
        final String manager = datas.get(position).getManager();
        if (manager.equals("1")) {
            holder.tvManage.setText("创建者");
            holder.tvManage.setEnabled(false);
        } else if (manager.equals("2")) {
            holder.tvManage.setText("取消任命");
            holder.tvManage.setEnabled(true);
        } else if (manager.equals("0")) {
            holder.tvManage.setText("任命管理");
            holder.tvManage.setEnabled(true);
        }
        // uid and fid are captured now so the click handlers act on the member bound by this call.
        final String uid = datas.get(position).getUid();
        final String fid = datas.get(position).getFid();
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the swipe first, with animation, hides the row's buttons before the
                // dialog appears.
                finalHolder.sllMain.setStatus(SwipeListLayout.Status.Close, true);
                showDialog1(position, uid, fid);
            }
        });
        holder.tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalHolder.sllMain.setStatus(SwipeListLayout.Status.Close, true);
                showDialog(position, manager, uid, fid, finalHolder);
            }
        });
        return convertView;
    }

    /**
     * On confirm, the requested type is the opposite of the current state: "2" sends "0" to revoke
     * and "0" sends "2" to appoint. For "1", confirm sends nothing. The dialog is passed on so the
     * response handler can close it.
     */
    private void showDialog(final int position, final String manager, final String uid, final String fid, final ViewHolder finalHolder1) {
        BaseDialog baseDialog = new BaseDialog(context);
        baseDialog.builder().setMessage("确认任命管理?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (manager.equals("2")) {
                    groupManage(uid, fid, finalHolder1, "0", position, dialog);
                } else if (manager.equals("0")) {
                    groupManage(uid, fid, finalHolder1, "2", position, dialog);
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Confirm sends the removal request and passes the dialog along so the response handler closes
     * it; cancel only closes the dialog.
     */
    private void showDialog1(final int position, final String uid, final String groupId) {
        BaseDialog baseDialog = new BaseDialog(context);
        baseDialog.builder().setMessage("确认移除小组?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                groupDeleteMember(uid, groupId, position, dialog);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Keeps the shared set of open rows in step with one swipe layout's status changes.
     */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {
        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
            // On open, every row already in the set is closed and dropped, then this one is added.
            // With row A open and row B opening, A is closed and the set ends as {B}.
            if (status == SwipeListLayout.Status.Open) {
                // 若有其他的item的状态为Open，则Close，然后移除
                if (sets.size() > 0) {
                    // Iterating over a copy lets the loop remove from sets without a
                    // ConcurrentModificationException.
                    for (SwipeListLayout s : new ArrayList<>(sets)) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(s);
                    }
                }
                sets.add(slipListLayout);
            } else {
                // Any status other than Open removes this layout from the set.
                if (sets.contains(slipListLayout))
                    sets.remove(slipListLayout);
            }
        }

        @Override
        public void onStartOpenAnimation() {
        }

        @Override
        public void onStartCloseAnimation() {
        }
    }

    static class ViewHolder {
        @InjectView(R.id.tv_manage)
        TextView tvManage;
        @InjectView(R.id.tv_delete)
        TextView tvDelete;
        @InjectView(R.id.item_right)
        LinearLayout itemRight;
        @InjectView(R.id.iv_iconUrl)
        ImageView ivIconUrl;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.item_left)
        LinearLayout itemLeft;
        @InjectView(R.id.sll_main)
        SwipeListLayout sllMain;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * 任命或取消任命管理
     */
    private void groupManage(final String uid, final String groupId, final ViewHolder viewHolder, final String type, final int position, final DialogInterface dialog) {
        // Posts to GroupGrantMember with the parameters from getParams; type "2" appoints and "0"
        // revokes. On a true result the holder's text is set and the item's manager field is
        // updated before notifyDataSetChanged. The next bind then works out the button from the
        // new value.
        JsonRequest manageRequest = new JsonRequest<ResultResponse>("http://www.lifeapp.example" + "/GroupGrantMember", ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        if (type.equals("2")) {
                            if (response.isResult()) {
                                ToastUtils.show(context, "任命成功");
                                viewHolder.tvManage.setText("取消任命");
                                datas.get(position).setManager("2");
                                notifyDataSetChanged();
                            } else {
                                ToastUtils.show(context, "任命失败");
                            }
                        } else if (type.equals("0")) {
                            if (response.isResult()) {
                                ToastUtils.show(context, "取消任命成功");
                                viewHolder.tvManage.setText("任命管理");
                                datas.get(position).setManager("0");
                                notifyDataSetChanged();
                            } else {
                                ToastUtils.show(context, "取消任命失败");
                            }
                        }
                        // The confirmation dialog is closed after any parsed response, whether it
                        // reports success or failure.
                        dialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A request error shows a failure toast and leaves datas unchanged.
                CustomProcessDialog.dismiss();
                ToastUtils.show(context, "请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("username", BeinLocalUserDataModel.userName);
                map.put("accessToken", BeinLocalUserDataModel.accessToken);
                map.put("uid", uid);
                map.put("groupId", groupId);
                map.put("type", type);
                return map;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        RequestQueue queue = FWApplication.getHttpQueues();
        queue.add(manageRequest);
    }

    /**
     * 删除小组成员
     */
    private void groupDeleteMember(final String uid, final String groupId, final int position, final DialogInterface dialog) {
        // item is captured before the request, so the response removes this member object rather
        // than whatever sits at position when the response arrives.
        final GroupMemberResponse.GroupMember item = datas.get(position);
        JsonRequest deleteRequest = new JsonRequest<ResultResponse>("http://www.lifeapp.example" + "/GroupDeleteMember", ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        // Only a true result removes the item; otherwise datas stays as it is and
                        // a failure toast appears.
                        if (response.isResult()) {
                            ToastUtils.show(context, "移出小组成功");
                            datas.remove(item);
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.show(context, "移出小组失败");
                        }
                        dialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(context, "请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The keys here are userName, accessToken, uid and groupId, filled from the static
                // login data and the values captured at the click.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("userName", BeinLocalUserDataModel.userName);
                map.put("accessToken", BeinLocalUserDataModel.accessToken);
                map.put("uid", uid);
                map.put("groupId", groupId);
                return map;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // The application-wide queue sends the request asynchronously, and the listeners above run
        // when it completes.
        RequestQueue queue = FWApplication.getHttpQueues();
        queue.add(deleteRequest);
    }
}
