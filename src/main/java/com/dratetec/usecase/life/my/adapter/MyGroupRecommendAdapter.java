/*
 * Binds a list of recommended posts to list rows and lets a group manager toggle each post's
 * pinned and displayed state from its row. getView reuses rows through a ViewHolder stored as the
 * view's tag, fills images with Glide and text from the row's data, then picks a label and
 * background for the two toggle buttons from the post's isTop and isDisplay codes. A click sends
 * the opposite code through groupContentManage, which enqueues a request carrying the stored user
 * name and access token. On success the reply updates the button, writes the new code back into
 * the list and calls notifyDataSetChanged.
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
import com.dratetec.usecase.life.my.model.RecommendMyListResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGroupRecommendAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, so successful toggles write into the caller's list entries as well as
     * this adapter's view of them.
     */
    private List<RecommendMyListResponse.RecommendMyList> datas;
    /**
     * Position of the row most recently bound by getView, returned by getIndex; rows bind in
     * scroll order, so this is not a selection.
     */
    private int index;
    /**
     * Group id sent with every manage request from this adapter.
     */
    private String groupId;

    public MyGroupRecommendAdapter(Context context,
                                   List<RecommendMyListResponse.RecommendMyList> datas, String groupId) {
        super();
        this.context = context;
        this.datas = datas;
        this.groupId = groupId;
    }

    @Override
    public int getCount() {
        // Requires datas to be non-null; an empty list yields zero rows.
        return datas.size();
    }

    public int getIndex() {
        return index;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change if entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Child views are looked up only on a fresh inflate; recycled rows reuse the holder from
        // the tag, which is why setTag must run before the view is returned.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.bein_group_recommend_item, null);
            holder.iv_imageUrl = (ImageView) convertView.findViewById(R.id.iv_imageUrl);
            holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
            // tv_title is bound to the tv_bio view and tv_content to the tv_title view, so the
            // post title lands in tv_bio and the nick in tv_title.
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_bio);
            holder.tv_scan = (TextView) convertView.findViewById(R.id.tv_scan);
            holder.tv_like = (TextView) convertView.findViewById(R.id.tv_like);
            holder.tv_content = (TextView) convertView
                    .findViewById(R.id.tv_title);
            holder.tv_intro = (TextView) convertView
                    .findViewById(R.id.tv_subtitle);
            holder.tv_buy = (TextView) convertView.findViewById(R.id.tv_buy);
            holder.tv_group = (TextView) convertView.findViewById(R.id.tv_group);
            holder.tv_top = (TextView)convertView.findViewById(R.id.tv_top);
            holder.tv_display = (TextView)convertView.findViewById(R.id.tv_display);
            holder.iv_inside = (ImageView)convertView.findViewById(R.id.iv_inside);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        index = position;
        String imageUrl = datas.get(position).getImageUrl();
        // An empty or null URL falls back to a bundled drawable; without the else branch a
        // recycled row would keep the previous post's picture.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context)
                    .load(imageUrl)
                    .into(holder.iv_imageUrl);
        } else {
            holder.iv_imageUrl
                    .setImageResource(R.drawable.bein_myactiv_itemicon);
        }

        String iconUrl = datas.get(position).getIconUrl();
        // The icon is handed to Glide without an empty check or fallback image.
        Glide.with(context)
                .load(iconUrl)
                .into(holder.iv_photo);

        holder.tv_title.setText(UserUtils.base64Decode(datas.get(position)
                .getTitle()));

        String sellCount = datas.get(position).getSellCount();
        // The count is inserted as-is, e.g. "12" gives "12次购买".
        holder.tv_buy.setText(String.format("%s次购买", sellCount));

        holder.tv_nick.setText(UserUtils.base64Decode(datas.get(position)
                .getBussinessName()));
        holder.tv_group.setText(UserUtils.base64Decode(datas.get(position)
                .getGroupName()));
        // Four leading spaces indent the decoded intro text.
        holder.tv_intro.setText(String.format("    %s",
                UserUtils.base64Decode(datas.get(position).getIntro())));
        // Watch and like counts are shown without decoding or a suffix.
        holder.tv_scan.setText(datas.get(position).getWatchCount());
        holder.tv_like.setText(datas.get(position).getLikeCount());
        holder.tv_content.setText(UserUtils.base64Decode(datas.get(position)
                .getNick()));
        // Final so the click listeners below capture this row's codes at bind time; after
        // notifyDataSetChanged a rebind attaches new listeners with the updated codes.
        final String topType = datas.get(position).getIsTop();
        final String displayType = datas.get(position).getIsDisplay();
        final String tid = datas.get(position).getTid();

        String insider = datas.get(position).getInsider();
        // Only the exact string "1" shows the insider mark; null or any other value hides it with
        // GONE, so it takes no space.
        if("1".equals(insider)){
            holder.iv_inside.setVisibility(View.VISIBLE);
        } else {
            holder.iv_inside.setVisibility(View.GONE);
        }

        // topType must be non-null because equals is called on it. Code "1" shows the cancel-pin
        // label on black; "2" and "0" both show the pin label on orange.
        if (topType.equals("1")) {
            holder.tv_top.setText("取消置顶");
            holder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
        }else if (topType.equals("2")){
            holder.tv_top.setText("置顶");
            holder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
        }else if (topType.equals("0")){
            holder.tv_top.setText("置顶");
            holder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
        }
        // Same rule for displayType: "3" shows the show label on orange, while "4" and "0" show
        // the hide label on black.
        if (displayType.equals("3")){
            holder.tv_display.setText("显示");
            holder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
        }else if (displayType.equals("4")){
            holder.tv_display.setText("禁止显示");
            holder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
        }else if (displayType.equals("0")){
            holder.tv_display.setText("禁止显示");
            holder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
        }

        // Code "1" sends type "2" and codes "2" or "0" send type "1"; e.g. a post at "0" becomes
        // "1" after one successful click.
        holder.tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(topType.equals("1")){
                    groupContentManage(tid,groupId,"2",holder,position);
                }else if(topType.equals("2")||topType.equals("0")){
                    groupContentManage(tid,groupId,"1",holder,position);
                }
            }
        });

        // Codes "3" or "0" send type "4", and "4" sends type "3".
        holder.tv_display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(displayType.equals("3")||displayType.equals("0")){
                    groupContentManage(tid,groupId,"4",holder,position);
                }else if (displayType.equals("4")){
                    groupContentManage(tid,groupId,"3",holder,position);
                }
            }
        });
        return convertView;
    }

    /**
     * 圈内管理员置顶/取消置顶、显示/禁止显示帖子接口
     *
     */
    public void groupContentManage(String tid, final String groupId,final String type, final ViewHolder viewHolder, final int position){
        // One request per click; the callbacks reuse the holder and position captured at bind
        // time, so datas.get(position) assumes the list has not shifted before the reply. Views
        // and data change only after the server reports success.
        JsonRequest jsonRequest = new JsonRequest(
                "https://www.app.example/GroupContentManager", ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        // Type "1" success shows the cancel-pin label on black and stores isTop
                        // "1"; a false result leaves view and data untouched and only shows a
                        // toast.
                        if (type.equals("1")) {
                            if (response.isResult()) {
                                viewHolder.tv_top.setText("取消置顶");
                                viewHolder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
                                MyGroupRecommendAdapter.this.datas.get(position).setIsTop("1");
                                // Rebinding from the updated data also rebuilds the listeners, so
                                // the next click sends the opposite type.
                                MyGroupRecommendAdapter.this.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(context, "置顶失败");
                            }
                        }else if(type.equals("2")){
                            if (response.isResult()) {
                                viewHolder.tv_top.setText("置顶");
                                MyGroupRecommendAdapter.this.datas.get(position).setIsTop("2");
                                viewHolder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
                                MyGroupRecommendAdapter.this.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(context, "取消置顶失败");
                            }
                        }else if(type.equals("3")){
                            // Types "3" and "4" store the same code in isDisplay that getView
                            // reads back, keeping the label and next click consistent.
                            if (response.isResult()) {
                                viewHolder.tv_display.setText("显示");
                                viewHolder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
                                MyGroupRecommendAdapter.this.datas.get(position).setIsDisplay("3");
                                MyGroupRecommendAdapter.this.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(context, "禁止显示失败");
                            }
                        }else if(type.equals("4")){
                            if (response.isResult()) {
                                viewHolder.tv_display.setText("禁止显示");
                                viewHolder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
                                MyGroupRecommendAdapter.this.datas.get(position).setIsDisplay("4");
                                MyGroupRecommendAdapter.this.notifyDataSetChanged();
                            } else {
                                ToastUtils.show(context, "显示失败");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or server errors dismiss the shared progress dialog and show a generic
                // toast; the row keeps its previous state.
                CustomProcessDialog.dismiss();
                ToastUtils.show(context, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Every request compares equal to any other in ordering.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // User name and token are read from static fields when Volley asks for params, not
                // when the request is built.
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("tid", tid);
                params.put("groupId",groupId);
                params.put("type",type);
                return params;
            }
        };
        // Enqueuing starts the request asynchronously; the method returns at once and results
        // arrive in the listeners above.
        FWApplication.getHttpQueues().add(jsonRequest);
    }

    /**
     * Caches one row's child views so recycled rows skip findViewById; getView fills every field
     * on first inflate.
     */
    class ViewHolder {
        public TextView tv_group;
        public TextView tv_nick;
        public ImageView iv_photo;
        public TextView tv_buy;
        public TextView tv_intro;
        public TextView tv_like;
        public TextView tv_scan;
        public TextView tv_title;
        public TextView tv_content;
        public ImageView iv_imageUrl;
        public TextView tv_top;
        public TextView tv_display;
        public ImageView iv_inside;
    }

}
