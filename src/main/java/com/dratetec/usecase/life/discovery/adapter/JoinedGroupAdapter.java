/*
 * Shows the user's joined groups in a list. The constructor starts a Volley request to GROUP_MY.
 * When the answer arrives, the list is refilled and the view is notified. getView fills a recycled
 * row from the group at that position, and a tap opens InfoGroupActivity with the group's id.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.ui.activity.InfoGroupActivity;
import com.dratetec.usecase.life.publish.model.GroupMyResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The groups the logged-in user has joined (GroupMy type "1"). The adapter asks for them itself
 * when it is made; a tap opens the group's page.
 */
public class JoinedGroupAdapter extends BaseAdapter {
    private Context context;
    /**
     * Empty until the first successful response, so the list shows no rows at first.
     */
    private List<GroupMyResponse.GroupMy> datas = new ArrayList<>();

    public JoinedGroupAdapter(Context context) {
        this.context = context;
        // The fetch starts as soon as the adapter is built. There is no separate load call to
        // make.
        getDatas();
    }

    private void getDatas() {
        JsonRequest request = new JsonRequest(com.dratetec.bein.constants.UrlConstants.GROUP_MY, GroupMyResponse.class,
                new Response.Listener<GroupMyResponse>() {
                    @Override
                    public void onResponse(GroupMyResponse response) {
                        // A non-null result replaces the whole list, and an empty result empties
                        // it. A null result keeps the old rows and shows the server's message.
                        if (response.getResults() != null) {
                            datas.clear();
                            datas.addAll(response.getResults());
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.show(context, response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The network error itself is not shown. The user sees only a fixed toast.
                ToastUtils.show(context, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Always returns 0, so this request ranks equal with any request it is compared
                // with.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("userName", BeinLocalUserDataModel.userName);
                map.put("accessToken", BeinLocalUserDataModel.accessToken);
                // Asks for page 1 with a count of 100, so the list holds at most the first 100
                // groups of type "1".
                map.put("page", "1");
                map.put("count", "100");
                map.put("type", "1");
                return map;
            }
        };
        FWApplication.queues.add(request);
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
        // A row view is inflated only when there is none to reuse. Its child views are found once
        // and kept in the tag, so later binds skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_joined_group_item, null, false);
            holder = new ViewHolder();
            holder.ivImage = (ImageView) convertView.findViewById(R.id.bein_joined_group_item_image);
            holder.tvName = (TextView) convertView.findViewById(R.id.bein_joined_group_item_name);
            holder.tvFans = (TextView) convertView.findViewById(R.id.bein_joined_group_item_fans);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GroupMyResponse.GroupMy group = datas.get(position);
        Glide.with(context).load(group.getImageUrl()).into(holder.ivImage);
        // The server sends group names base64-encoded. The fan count is shown as sent.
        holder.tvName.setText(UserUtils.base64Decode(group.getGroupName()));
        holder.tvFans.setText("成员 " + group.getFanCount());
        // The listener is replaced on every bind and captures this position's group, so a recycled
        // row opens the group it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InfoGroupActivity.class);
                intent.putExtra("fid", group.getGroupId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvFans;
    }
}
