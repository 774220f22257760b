/*
 * Shows followed users with their avatar, decoded nickname and an insider badge, and lets the user
 * unfollow from each row. Tapping a row's cancel button calls cancelFocus with that row's uid and
 * position. cancelFocus queues a Volley request carrying the stored userName and accessToken, the
 * uid and type "0". If the result is "1", the entry is removed from the shared list and the
 * adapter redraws. Otherwise, or on a network error, a toast reports the failure and the list is
 * left unchanged.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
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
import com.dratetec.usecase.life.common.bean.FollowResponse;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.CommunicateListResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommunityAdapter extends BaseAdapter {

    private Context context;
    private List<CommunicateListResponse.DataBean> datas;
    /**
     * Position most recently bound by getView; it is overwritten on every bind.
     */
    private int index;

    public MyCommunityAdapter(Context context, List<CommunicateListResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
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
        // Inflates and caches child views only for new rows; a recycled row reuses the holder from
        // its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_mycircle_item_likeperson, null);
            holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
            holder.tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
            holder.iv_photo = (ImageView) convertView.findViewById(R.id.photo);
            holder.iv_insider = (ImageView) convertView.findViewById(R.id.iv_isd);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String iconUrl = datas.get(position).getIconurl();
        Glide.with(context).load(iconUrl).into(holder.iv_photo);
        holder.tv_nick.setText(UserUtils.base64Decode(datas.get(position).getNick()));
        // getInsider must return non-null, since equals is called on it. "1" shows the badge; any
        // other value sets GONE, so a recycled row does not keep the previous user's badge and the
        // space collapses.
        String insider = datas.get(position).getInsider();
        index = position;
        if (insider.equals("1")) {
            holder.iv_insider.setVisibility(View.VISIBLE);
        } else {
            holder.iv_insider.setVisibility(View.GONE);
        }

        // Replacing the listener on every bind keeps a recycled row's button tied to the position
        // it now shows. The uid is read from the list when the button is clicked.
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = datas.get(position).getUid();
                cancelFocus(uid, position);
            }
        });

        return convertView;
    }

    private void cancelFocus(final String uid, final int position) {
        // The bean is captured before the request is sent and later removed with
        // List.remove(Object). If the list shifts while the request is in flight, the captured
        // entry is removed, not whatever then sits at position.
        final CommunicateListResponse.DataBean bean = datas.get(position);

        JsonRequest request = new JsonRequest("http://www.service.example/token/app/user/follow",
                FollowResponse.class,
                new Response.Listener<FollowResponse>() {
                    @Override
                    public void onResponse(FollowResponse response) {
                        // Volley delivers this callback on the main thread, so the list and views
                        // can be touched directly.
                        CustomProcessDialog.dismiss();

                        // getResult must be non-null, since equals is called on it. Only "1"
                        // counts as success.
                        if (response.getResult().equals("1")) {

                            ToastUtils.show(context, "取消关注成功");
                            // Removing the bean from the caller's list makes getCount drop by one.
                            // notifyDataSetChanged then makes the list rebind its rows.
                            datas.remove(bean);
                            notifyDataSetChanged();

                        } else {
                            ToastUtils.show(context, "取消关注失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(context, "数据获取失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("uid", uid);
                params.put("type","0");
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // The request goes on the app-wide Volley queue held by FWApplication; the method returns
        // before any response arrives.
        FWApplication.getHttpQueues().add(request);
    }

    class ViewHolder {
        public TextView tv_cancel;
        public ImageView iv_photo;
        public TextView tv_nick;
        public ImageView iv_insider;
    }
}
