/*
 * Binds a group's topic posts to list rows and lets a manager pin, unpin, show or hide each post.
 * getView reuses rows via a ViewHolder tag, loads the cover and avatar with Glide, fills decoded
 * text and suffixed counts, and sets the insider and hot marks. The isTop and isDisplay codes pick
 * each toggle button's label and background, and a click passes the opposite code to
 * groupContentManage. That method enqueues a request with the stored credentials; on success it
 * updates the button, writes the code back into the list and calls notifyDataSetChanged so rows
 * rebind.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.TopicMyListResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGroupTopicAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; successful toggles change entries in the caller's list too.
     */
    private List<TopicMyListResponse.TopicMyList> datas;
    /**
     * Group id sent with every manage request from this adapter.
     */
    private String groupId;

    public MyGroupTopicAdapter(Context context,
                               List<TopicMyListResponse.TopicMyList> datas, String groupId) {
        super();
        this.context = context;
        this.datas = datas;
        this.groupId = groupId;
    }

    @Override
    public int getCount() {
        // Requires a non-null list; an empty one yields no rows.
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
        // Child views are looked up only when a row is first inflated; later binds take the holder
        // from the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.bein_group_topic_item, null);
            holder.iv_imageUrl = (ImageView) convertView
                    .findViewById(R.id.iv_imageUrl);
            holder.iv_photo = (ImageView) convertView
                    .findViewById(R.id.iv_photo);
            holder.iv_isd = (ImageView) convertView.findViewById(R.id.iv_isd);
            holder.iv_hot = (ImageView)convertView.findViewById(R.id.iv_hot);
            holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
            holder.tv_title = (TextView) convertView
                    .findViewById(R.id.tv_title);
            // tv_scan is bound to the tv_buy view, so the watch count appears there.
            holder.tv_scan = (TextView) convertView.findViewById(R.id.tv_buy);
            holder.tv_reply = (TextView) convertView
                    .findViewById(R.id.tv_reply);
            holder.tv_like = (TextView) convertView.findViewById(R.id.tv_like);
            holder.tv_top = (TextView)convertView.findViewById(R.id.tv_top);
            holder.tv_display = (TextView)convertView.findViewById(R.id.tv_display);
            holder.tv_content = (TextView) convertView
                    .findViewById(R.id.tv_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String imageUrl = (datas.get(position)).getImageUrl();
        // Empty or null cover URLs fall back to a bundled drawable so a recycled row does not keep
        // another post's image.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context)
                    .load(imageUrl)
                    .into(holder.iv_imageUrl);

        } else {
            holder.iv_imageUrl
                    .setImageResource(R.drawable.bein_myactiv_itemicon);
        }
        String iconUrl = (datas.get(position)).getIconUrl();
        // The avatar is loaded without an empty check or fallback image.
        Glide.with(context)
                .load(iconUrl)
                .into(holder.iv_photo);

        holder.tv_nick.setText(UserUtils
                .base64Decode((datas.get(position)).getNick()));
        holder.tv_title.setText(UserUtils.base64Decode(datas.get(position)
                .getTitle()));
        // Counts get a unit suffix, e.g. watchCount "5" gives "5次观看" and replyCount "2" gives
        // "2个回复".
        holder.tv_scan.setText(String.format("%s次观看", datas.get(position)
                .getWatchCount()));
        holder.tv_reply.setText(String.format("%s个回复", datas.get(position)
                .getReplyCount()));
        holder.tv_like.setText(String.format("%s个点赞", datas.get(position)
                .getLikeCount()));

        holder.tv_content.setText(UserUtils.base64Decode(datas.get(position)
                .getSubTitle()));
        // Only "1" shows each mark; other values use INVISIBLE, which keeps the mark's space in
        // the layout.
        holder.iv_isd.setVisibility("1".equals(datas.get(position).getInsider())?View.VISIBLE:View.INVISIBLE);
        holder.iv_hot.setVisibility("1".equals(datas.get(position).getHot())?View.VISIBLE:View.INVISIBLE);
        // Final so the listeners capture this row's codes; a rebind after a successful toggle
        // attaches listeners with the new codes.
        final String topType = datas.get(position).getIsTop();
        final String displayType = datas.get(position).getIsDisplay();
        final String tid = datas.get(position).getTid();
        // topType must be non-null since equals is called on it. "1" shows the cancel-pin label on
        // black; "2" and "0" show the pin label on orange.
        if (topType.equals("1")) {
            holder.tv_top.setText("取消置顶");
            holder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
        }else if (topType.equals("2")) {
            holder.tv_top.setText("置顶");
            holder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
        }else if (topType.equals("0")) {
            holder.tv_top.setText("置顶");
            holder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
        }
        // "3" shows the show label on orange; "4" and "0" show the hide label on black.
        if (displayType.equals("3")){
            holder.tv_display.setText("显示");
            holder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
        }else if (displayType.equals("4")){
            holder.tv_display.setText("禁止显示");
            holder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
        }else if (displayType.equals("0")) {
            holder.tv_display.setText("禁止显示");
            holder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
        }

        holder.tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" sends type "2"; "2" or "0" sends type "1".
                if(topType.equals("1")){
                    groupContentManage(tid,groupId,"2",holder,position);
                }else if(topType.equals("2")||topType.equals("0")){
                    groupContentManage(tid,groupId,"1",holder,position);
                }
            }
        });

        holder.tv_display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here "3" sends type "4", and "4" or "0" sends type "3".
                if(displayType.equals("3")){
                    groupContentManage(tid,groupId,"4",holder,position);
                }else if(displayType.equals("4")||displayType.equals("0")){
                    groupContentManage(tid,groupId,"3",holder,position);
                }
            }
        });

        return convertView;
    }

    /**
     * Posts a manage action for one post; type is the target code ("1" or "2" for pinning, "3" or
     * "4" for display) and is also what gets stored on success.
     */
    public void groupContentManage(String tid, final String groupId,final String type, final ViewHolder viewHolder, final int position){
        // The callbacks use the holder and position captured at bind time, so datas.get(position)
        // assumes the list is unchanged when the reply arrives.
        JsonRequest jsonRequest = new JsonRequest(
                "https://www.app.example/GroupContentManager", ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        // On a true result the button is restyled and the matching field set; on
                        // false nothing changes except a toast.
                        if (type.equals("1")) {
                            if (response.isResult()) {
                                viewHolder.tv_top.setText("取消置顶");
                                viewHolder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
                                MyGroupTopicAdapter.this.datas.get(position).setIsTop("1");
                                // Rebinding from the updated data gives the row listeners that
                                // send the opposite type next time.
                                MyGroupTopicAdapter.this.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(context, "置顶失败");
                            }
                        }else if(type.equals("2")){
                            if (response.isResult()) {
                                viewHolder.tv_top.setText("置顶");
                                viewHolder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
                                MyGroupTopicAdapter.this.datas.get(position).setIsTop("2");
                                MyGroupTopicAdapter.this.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(context, "取消置顶失败");
                            }
                        }else if(type.equals("3")){
                            // Stores isDisplay "3" or "4" so getView's labels and the next click
                            // follow the new state.
                            if (response.isResult()) {
                                viewHolder.tv_display.setText("显示");
                                viewHolder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
                                MyGroupTopicAdapter.this.datas.get(position).setIsDisplay("3");
                                MyGroupTopicAdapter.this.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(context, "禁止显示失败");
                            }
                        }else if(type.equals("4")){
                            if (response.isResult()) {
                                viewHolder.tv_display.setText("禁止显示");
                                viewHolder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
                                MyGroupTopicAdapter.this.datas.get(position).setIsDisplay("4");
                                MyGroupTopicAdapter.this.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(context, "显示失败");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Failures dismiss the shared progress dialog and show a generic toast; row state
                // is left as it was.
                CustomProcessDialog.dismiss();
                ToastUtils.show(context, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // All requests compare equal in ordering.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Credentials are read from static fields at the moment Volley requests the
                // params.
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("tid", tid);
                params.put("groupId",groupId);
                params.put("type",type);
                return params;
            }
        };
        // Enqueued on the app-wide queue; the call returns immediately and the listeners run
        // later.
        FWApplication.getHttpQueues().add(jsonRequest);
    }

    /**
     * Caches one row's child views; every field is filled on first inflate so recycled rows can be
     * rebound directly.
     */
    class ViewHolder {
        public TextView tv_content;
        public TextView tv_like;
        private ImageView iv_imageUrl;
        public TextView tv_nick;
        private ImageView iv_photo;
        public ImageView iv_hot;
        public TextView tv_reply;
        public ImageView iv_isd;
        public TextView tv_scan;
        public TextView tv_title;
        public TextView tv_top;
        public TextView tv_display;
    }
}
