/*
 * Turns a list of today's activity entries into recycled list rows and routes taps on each row to
 * the right screen. getView shows or hides sections and picks images from each entry's start type
 * and type code, and it attaches new row and avatar listeners on every bind. A tap on a row with
 * type "10" or "11" starts a two-request chain: getLiveUrl fetches stream addresses. On a true
 * result, liveLogin fetches a chat token, connects through LiveKit and on success opens a
 * landscape or portrait player. Both requests go onto the shared FWApplication.queues queue and
 * show a toast when the network call fails.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.LiveDownUrlResponse;
import com.dratetec.usecase.life.discovery.model.bean.LiveLoginResponse;
import com.dratetec.usecase.life.discovery.model.bean.TodayActivityListResponse;
import com.dratetec.usecase.life.discovery.model.bean.TodayLiveListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;
import com.dratetec.usecase.life.live.HorPLMediaPlayerActivity;
import com.dratetec.usecase.life.live.LiveKit;
import com.dratetec.usecase.life.live.PLMediaPlayerActivity;
import com.dratetec.usecase.life.live.controller.RcLog;
import com.dratetec.utils.JsonRequest;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 今日活动列表
 */
public class TodayLiveAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list, so rows read the caller's
     * list directly and no copy is made.
     */
    private List<TodayActivityListResponse.DataBean> datas = new ArrayList<>();
    private Context context;

    /**
     * A null list would make getCount throw a NullPointerException on the first layout pass.
     */
    public TodayLiveAdapter(List<TodayActivityListResponse.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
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
        // The id is just the position, so an id names a slot in the list, not a particular entry,
        // once the list changes.
        return position;
    }

    /**
     * Reuses convertView when the list offers one; otherwise it inflates the row and caches its
     * child views in a ViewHolder stored as the view's tag, so the findViewById lookups run once
     * per created row rather than once per bind.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_item_today_live, null, false);

            viewHolder = new ViewHolder();

            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.item_today_live_icon);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.item_today_live_title);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.item_today_live_name);
            viewHolder.tv_address = (TextView) convertView.findViewById(R.id.item_today_live_address);
            viewHolder.tv_is_live = (ImageView) convertView.findViewById(R.id.item_activity_notice_top);
            viewHolder.iv_photo = (ImageView) convertView.findViewById(R.id.item_today_live_photo);
            viewHolder.iv_level = (ImageView) convertView.findViewById(R.id.iv_new_comment);
            viewHolder.lin_item = (LinearLayout) convertView.findViewById(R.id.lin_today_live);
            viewHolder.tv_user_sub = (TextView) convertView.findViewById(R.id.tv_user_sub);
            viewHolder.tv_present_center = (TextView) convertView.findViewById(R.id.tv_present_center);
            viewHolder.item_goin_store_btn = (ImageView)convertView. findViewById(R.id.item_goin_store_btn);
            viewHolder. type_store_rl = (RelativeLayout) convertView.findViewById(R.id.type_store_rl);
            viewHolder. item_today_live_lin = (LinearLayout) convertView.findViewById(R.id.item_today_live_lin);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        // The start type is compared with equals, so an entry whose start type is null throws
        // here.
        String startType = datas.get(position).getStarttype();

        // These defaults are set before the branch because rows are recycled: a view last bound to
        // a "2" entry would otherwise keep the store section visible and the address hidden when
        // reused for a "1" entry.
        viewHolder.tv_address.setVisibility(View.VISIBLE);
        viewHolder.type_store_rl.setVisibility(View.GONE);
        viewHolder.item_goin_store_btn.setVisibility(View.GONE);
        // Start types "1" and "3" keep the defaults above. Only "2" switches to the store layout
        // with a level badge.
        if (startType.equals("1")) {

        } else if (startType.equals("2")) { //商店
            viewHolder.tv_address.setVisibility(View.GONE);
            viewHolder.type_store_rl.setVisibility(View.VISIBLE);
            viewHolder.item_goin_store_btn.setVisibility(View.VISIBLE);
            // A level outside "1" to "3" clears the badge image.
            if (datas.get(position).getLevel().equals("1")) {
                viewHolder.iv_level.setImageResource(R.drawable.bein_level1);
            } else if (datas.get(position).getLevel().equals("2")) {
                viewHolder.iv_level.setImageResource(R.drawable.bein_level2);
            } else if (datas.get(position).getLevel().equals("3")) {
                viewHolder.iv_level.setImageResource(R.drawable.bein_level3);
            } else {
                viewHolder.iv_level.setImageDrawable(null);
            }
            Glide.with(context)
                    .load(datas.get(position).getIconurl())
                    .into(viewHolder.iv_icon);

        } else if (startType.equals("3")) {

        }

        viewHolder.tv_name.setText(datas.get(position).getNick());
        viewHolder.tv_address.setText(datas.get(position).getBio());
        viewHolder.tv_title.setText(datas.get(position).getTitle());

        viewHolder.tv_present_center.setText(datas.get(position).getPlace());

        // The icon is loaded for every start type, and Glide replaces any earlier request into the
        // same ImageView, so the second load for "2" rows ends on the same image.
        Glide.with(context)
                .load(datas.get(position).getIconurl())
                .into(viewHolder.iv_icon);

        // Captured as final so the click listener below can read it. Since the listener is
        // recreated on each bind, a recycled row always acts on the code of the entry it currently
        // shows.
        final String mark = datas.get(position).getType();

        // Reset the cover area before the type branch: the pending Glide load is cleared and the
        // placeholder set, so a row reused from a "22" entry for a "5" entry shows the placeholder
        // and no tag image instead of the old cover.
        viewHolder.item_today_live_lin.setVisibility(View.VISIBLE);
        Glide.clear(viewHolder.iv_photo);
        viewHolder.iv_photo.setImageResource(R.drawable.my_placeholder_image);
        viewHolder.tv_is_live.setImageDrawable(null);
        // "22" and "21" load the entry's cover with different tag images. "3" and "4" hide the
        // item_today_live_lin section and use fixed local drawables. "5" and any other code keep
        // the reset state.
        if (mark.equals("22")) {
            viewHolder.item_today_live_lin.setVisibility(View.VISIBLE);
            viewHolder.tv_is_live.setImageResource(R.drawable.bein_item_bwc);
            Glide.with(context)
                    .load(datas.get(position).getCoverurl())
                    .into(viewHolder.iv_photo);
        } else if (mark.equals("21")) {
            viewHolder.item_today_live_lin.setVisibility(View.VISIBLE);
            viewHolder.tv_is_live.setImageResource(R.drawable.bein_item_party);
            Glide.with(context)
                    .load(datas.get(position).getCoverurl())
                    .into(viewHolder.iv_photo);
        } else if (mark.equals("3")) {
            viewHolder.item_today_live_lin.setVisibility(View.GONE);
            viewHolder.iv_photo.setImageResource(R.drawable.bein_in_activity_rob_red_bag);
            viewHolder.tv_is_live.setImageResource(R.drawable.bein_item_red_bag);
        } else if (mark.equals("4")) {
            viewHolder.item_today_live_lin.setVisibility(View.GONE);
            viewHolder.iv_photo.setImageResource(R.drawable.bein_in_activity_rob_nectar);
            viewHolder.tv_is_live.setImageResource(R.drawable.bein_item_nectar);
        } else if (mark.equals("5")) {

        }

        // Codes "10" and "11" start the live chain, "22" and "21" open InfoActivity1Activity with
        // the entry's aid, and "3" and "4" open PersonPageActivity with its uid. Any other code
        // makes the tap do nothing.
        viewHolder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mark.equals("11")) {
                    getLiveUrl(datas.get(position));
                } else if (mark.equals("10")) {
                    getLiveUrl(datas.get(position));
                } else if (mark.equals("22") || mark.equals("21")) {
                    // 活动详情
                    Intent toDetail = new Intent(context, InfoActivity1Activity.class);
                    toDetail.putExtra("aid", datas.get(position).getAid());

                    context.startActivity(toDetail);

                } else if (mark.equals("3") || mark.equals("4")) {//红包与蜂蜜罐
                    // 个人主页
                    Intent toPerson = new Intent(context, PersonPageActivity.class);
                    toPerson.putExtra("uid", datas.get(position).getUid());
                    context.startActivity(toPerson);

                }
            }
        });


        // An avatar tap opens the personal page whatever the entry's type code is.
        viewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 个人主页
                Intent toPerson = new Intent(context, PersonPageActivity.class);
                toPerson.putExtra("uid", datas.get(position).getUid());
                context.startActivity(toPerson);
            }
        });

        return convertView;
    }


    /**
     * Posts the entry's stream name under keyA. A response with a true result hands its data and
     * the same entry to liveLogin. A false result ends the chain with no message, while a network
     * error shows a toast.
     */
    private void getLiveUrl(final TodayLiveListResponse.DataBean.ListBean dataBean) {
        JsonRequest request = new JsonRequest("http://www.social.example/rest/app/show/liveAddress", LiveDownUrlResponse.class, new Response.Listener<LiveDownUrlResponse>() {
            @Override
            public void onResponse(LiveDownUrlResponse response) {
                if (response.isResult()) {
                    //连接融云
                    liveLogin(response.getData(), dataBean);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(context, "请求数据失败");
            }
        }) {
            // Returning 0 makes this request compare equal to every other one, so the queue's
            // ordering gives it no priority or sequence position relative to other requests.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("keyA", dataBean.getStreamname());
                return params;
            }
        };

        // Adding to the shared queue sends the request asynchronously, so the listeners run later
        // and use the entry captured in the final parameter rather than re-reading by position.
        FWApplication.queues.add(request);

    }

    /**
     * Sends the current user's uid and the entry's roomid. A data code of "200" leads to
     * LiveKit.connect with the returned token; any other code shows the server's error message
     * instead.
     */
    private void liveLogin(final LiveDownUrlResponse.DataBean dataBean, final TodayLiveListResponse.DataBean.ListBean dataLiveBean) {
        JsonRequest request = new JsonRequest("http://www.social.example/rest/app/show/chatTokenPerson", LiveLoginResponse.class, new Response.Listener<LiveLoginResponse>() {
            @Override
            public void onResponse(LiveLoginResponse response) {

                if (!response.getData().getCode().equals("200")) {
                    Toast.makeText(context, response.getData().getErrorMessage().toString(), Toast.LENGTH_SHORT).show();
                } else {
                    LiveKit.connect(response.getData().getToken(), new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            // Connection failures here and in onError are logged and a
                            // message is shown.
                            RcLog.d(context.getPackageName(), "connect onTokenIncorrect");
                            ToastUtils.show(context, "请求数据失败");
                        }

                        @Override
                        public void onSuccess(String s) {
                            RcLog.d(context.getPackageName(), "connect onSuccess");

                            // Before the player opens, the local user's uid, nick and avatar from
                            // BeinLocalUserDataModel are registered as the current live user.
                            io.rong.imlib.model.UserInfo user = new io.rong.imlib.model.UserInfo(BeinLocalUserDataModel.uid, BeinLocalUserDataModel.nick, Uri.parse(BeinLocalUserDataModel.avatar));
                            LiveKit.setCurrentUser(user);

                            //跳转到播放页

                            Intent intent = new Intent();
                            // A screen value of "1" picks the landscape player; any other value
                            // picks the portrait one.
                            if (dataLiveBean.getScreen().equals("1")){
                                //横屏
                                intent.setClass(context, HorPLMediaPlayerActivity.class);
                            }else{
                                //竖屏
                                intent.setClass(context, PLMediaPlayerActivity.class);
                            }
                            // The player receives the two stream addresses under "url" and "urlH"
                            // and the whole live entry under "dataLiveBean". For that putExtra
                            // call to compile, the entry type must be Serializable or Parcelable.
                            intent.putExtra("url", dataBean.getRTMP_URL());
                            intent.putExtra("urlH", dataBean.getHDL_URL());
                            intent.putExtra("dataLiveBean", dataLiveBean);
                            context.startActivity(intent);

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            RcLog.d(context.getPackageName(), "connect onError = " + errorCode);
                            ToastUtils.show(context, "请求数据失败");
                        }
                    });


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(context, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", BeinLocalUserDataModel.getUid());
                params.put("roomid", dataLiveBean.getRoomid());
                return params;
            }
        };

        FWApplication.queues.add(request);
    }

    /**
     * Holds the child views looked up once per inflated row so later binds reuse them from the
     * view's tag.
     */
    private static class ViewHolder {
        private ImageView iv_icon;
        private TextView tv_title;
        private TextView tv_name;
        private TextView tv_address;
        private ImageView tv_is_live;
        private TextView tv_user_sub;
        private ImageView iv_photo;
        private ImageView iv_level;
        private LinearLayout lin_item;
        private TextView tv_present_center;
        private RelativeLayout type_store_rl;
        private ImageView item_goin_store_btn;
        private LinearLayout item_today_live_lin;
    }


}
