/*
 * Lists a group's activity posts with per-row buttons to pin or unpin a post and to show or hide
 * it. getView fills each row the same way as the personal activity list. It sets the two buttons'
 * labels and backgrounds from the entry's isTop and isDisplay codes. A tap sends the opposite code
 * through groupContentManage, which posts tid, the adapter's groupId, the code and the stored
 * credentials. On success, the callback updates the button, writes the new code into the shared
 * list entry and calls notifyDataSetChanged, so later binds show the same state. A false result or
 * a network error shows a toast instead.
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
import com.dratetec.usecase.life.my.model.ActivityMyListResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGroupActivityAdapter extends BaseAdapter {

    private Context context;
    private List<ActivityMyListResponse.ActivityMyList> datas;
    /**
     * Position most recently bound by getView; getIndex returns it.
     */
    private int index = 0;
    /**
     * Set once in the constructor and sent with every manage request from this adapter.
     */
    private String groupId;

    public MyGroupActivityAdapter(Context context, List<ActivityMyListResponse.ActivityMyList> datas, String groupId) {
        this.context = context;
        this.datas = datas;
        this.groupId = groupId;
    }

    @Override
    public int getCount() {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // New rows are inflated and their children cached, including the two manage buttons tv_top
        // and tv_display. tv_title holds R.id.tv_bio and tv_content holds R.id.tv_title.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_group_activity_item, null);
            holder.iv_imageUrl = (ImageView) convertView.findViewById(R.id.iv_imageUrl);
            holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_bio);
            holder.tv_adress = (TextView) convertView.findViewById(R.id.tv_locate);
            holder.tv_spical = (TextView) convertView.findViewById(R.id.tv_spical);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_top = (TextView) convertView.findViewById(R.id.tv_top);
            holder.tv_display = (TextView) convertView.findViewById(R.id.tv_display);
            holder.tv_scan = (TextView) convertView.findViewById(R.id.tv_scan);
            holder.tv_like = (TextView) convertView.findViewById(R.id.tv_like);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        index = position;

        String imageUrl = datas.get(position).getImageUrl();
        // Both branches set an image so a recycled row never keeps the previous entry's cover. An
        // empty URL gets the bundled placeholder.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into(holder.iv_imageUrl);
        } else {
            holder.iv_imageUrl.setImageResource(R.drawable.bein_myactiv_itemicon);
        }
        String iconUrl = datas.get(position).getIconUrl();
        Glide.with(context).load(iconUrl).into(holder.iv_photo);
        // The raw field is checked before decoding, so an empty or null nickname never reaches
        // base64Decode. The same pattern applies to the title and address below.
        String nick = datas.get(position).getNick();
        if (!TextUtils.isEmpty(nick)) {
            holder.tv_nick.setText(UserUtils.base64Decode(nick));
        } else {
            holder.tv_nick.setText("");
        }
        String title = datas.get(position).getTitle();
        if (!TextUtils.isEmpty(title)) {
            holder.tv_title.setText(UserUtils.base64Decode(title));
        } else {
            holder.tv_title.setText("");
        }
        String address = datas.get(position).getAddress();
        if (!TextUtils.isEmpty(address)) {
            holder.tv_adress.setText(UserUtils.base64Decode(address));
        } else {
            holder.tv_adress.setText("");
        }
        String watchCount = datas.get(position).getWatchCount();
        if (!TextUtils.isEmpty(watchCount)) {
            // For example, a watchCount of "12" shows 剩余12个名额 ("12 places remaining").
            holder.tv_count.setText(String.format("剩余%s个名额", datas.get(position).getWatchCount()));
        } else {
            holder.tv_count.setText("");
        }
        String time = datas.get(position).getTime();
        if (!TextUtils.isEmpty(time)) {
            holder.tv_time.setText(time);
        } else {
            holder.tv_time.setText("");
        }
        // tv_content repeats the decoded title. The scan and like views take the raw counts.
        holder.tv_content.setText(UserUtils.base64Decode(datas.get(position).getTitle()));
        holder.tv_scan.setText(datas.get(position).getWatchCount());
        holder.tv_like.setText(datas.get(position).getLikeCount());

        // getIsTop and getIsDisplay must return non-null, since equals is called on them. A code
        // outside the ones handled below leaves that button's text and background as the row last
        // had them.
        String topType = datas.get(position).getIsTop();
        String displayType = datas.get(position).getIsDisplay();
        final String tid = datas.get(position).getTid();

        // Top codes: "1" means pinned, so the button offers 取消置顶 (unpin) on the dark background.
        // "2" and "0" both mean not pinned and offer 置顶 (pin) on orange.
        if (topType.equals("1")) {
            holder.tv_top.setText("取消置顶");
            holder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
        } else if (topType.equals("2")) {
            holder.tv_top.setText("置顶");
            holder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
        } else if (topType.equals("0")) {
            holder.tv_top.setText("置顶");
            holder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
        }
        // Display codes: "3" shows the 显示 (show) label on orange. "4" and "0" both show 禁止显示
        // (hide) on the dark background.
        if (displayType.equals("3")) {
            holder.tv_display.setText("显示");
            holder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
        } else if (displayType.equals("4")) {
            holder.tv_display.setText("禁止显示");
            holder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
        } else if (displayType.equals("0")) {
            holder.tv_display.setText("禁止显示");
            holder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
        }

        // The holder captured by the click listeners, so a response updates the buttons of this
        // row view.
        final ViewHolder holder1 = holder;

        // The click sends the opposite top code: "1" sends "2", and "2" or "0" sends "1". topType
        // is read at bind time, so a click acts on the state from the last bind. The success
        // callback's notifyDataSetChanged rebinds the row and refreshes that state.
        holder.tv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (topType.equals("1")) {
                    groupContentManage(tid, groupId, "2", holder1, position);
                } else if (topType.equals("2") || topType.equals("0")) {
                    groupContentManage(tid, groupId, "1", holder1, position);
                }
            }
        });
        // Same scheme for display: "3" sends "4", and "4" or "0" sends "3".
        holder.tv_display.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (displayType.equals("3")) {
                    groupContentManage(tid, groupId, "4", holder1, position);
                } else if (displayType.equals("4") ||displayType.equals("0")) {
                    groupContentManage(tid, groupId, "3", holder1, position);
                }
            }
        });

        return convertView;
    }

    /**
     * type is the code to store: "1" or "2" for top, "3" or "4" for display. The request runs
     * asynchronously, and the callback branches on type to choose which button and which entry
     * field to update.
     */
    public void groupContentManage(final String tid, final String groupId, final String type, final ViewHolder viewHolder, final int position) {

        JsonRequest request = new JsonRequest("http://www.service.example" +
                "GroupContentManager",
                ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {

                        // Example: tapping 置顶 on an entry with isTop "2" sends type "1". A true
                        // result relabels the button 取消置顶 on the dark background and stores "1",
                        // so the next bind and the next click (which sends "2") agree.
                        if (type.equals("1")) {
                            if (response.isResult()) {
                                viewHolder.tv_top.setText("取消置顶");
                                viewHolder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
                                // position is the one captured at bind time. Writing the code back
                                // into the list keeps the entry's state in step with the button
                                // when the row is rebound.
                                datas.get(position).setIsTop("1");
                                notifyDataSetChanged();
                            }else {
                                ToastUtils.show(context,"置顶失败");
                            }
                        }else if (type.equals("2")) {
                            if (response.isResult()) {
                                viewHolder.tv_top.setText("置顶");
                                viewHolder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
                                datas.get(position).setIsTop("2");
                                notifyDataSetChanged();
                            }else {
                                ToastUtils.show(context,"取消置顶失败");
                            }
                        }else if (type.equals("3")) {
                            // On success for "3", the button reads 显示 and isDisplay becomes "3",
                            // which matches how getView renders code "3".
                            if (response.isResult()) {
                                viewHolder.tv_display.setText("显示");
                                viewHolder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
                                datas.get(position).setIsDisplay("3");
                                notifyDataSetChanged();
                            }else {
                                ToastUtils.show(context,"禁止显示失败");
                            }
                        }else if (type.equals("4")) {
                            // On success for "4", the button reads 禁止显示 on the dark background and
                            // isDisplay becomes "4", matching getView's rendering of code "4".
                            if (response.isResult()) {
                                viewHolder.tv_display.setText("禁止显示");
                                viewHolder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
                                datas.get(position).setIsDisplay("4");
                                notifyDataSetChanged();
                            }else {
                                ToastUtils.show(context,"显示失败");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, neither the list entry nor the buttons change, so the row
                // keeps its previous state.
                CustomProcessDialog.dismiss();
                ToastUtils.show(context, "请求数据失败");
            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley encodes this map as the request body's form fields. The credentials are
                // read from BeinLocalUserDataModel when the request is built for sending.
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("tid", tid);
                params.put("groupId", groupId);
                params.put("type", type);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // The request joins the app-wide Volley queue. Responses arrive later on the main thread,
        // which is why the callbacks can touch views directly.
        FWApplication.getHttpQueues().add(request);

    }

    /**
     * Caches one row's child views, including the two manage buttons that the response callbacks
     * update.
     */
    class ViewHolder {
        public ImageView iv_imageUrl;
        public ImageView iv_photo;
        public TextView tv_nick;
        public TextView tv_title;
        public TextView tv_adress;
        public TextView tv_spical;
        public TextView tv_count;
        public TextView tv_time;
        public TextView tv_content;
        public TextView tv_top;
        public TextView tv_display;
        public TextView tv_scan;
        public TextView tv_like;
    }
}
