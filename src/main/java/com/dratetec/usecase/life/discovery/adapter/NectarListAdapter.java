/*
 * Shows a list of nectar entries, each row with an avatar, nickname, bio and a claim button, and
 * drives claiming through two popups and one network request. When a user is logged in, a tap on
 * the button of an unclaimed row stores that entry in nectarInfo and shows the unopened-envelope
 * popup. Its open button dismisses it and calls goRobRedBag, which posts the user's name, access
 * token and the entry's nid through the application's Volley queue. A successful response stores
 * the returned amount in nectarMoney and shows the result popup, whose dismissal marks the entry
 * claimed and redraws the list. Each popup dims the activity window while it is up and restores
 * full opacity when dismissed.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.GoNectarResponse;
import com.dratetec.usecase.life.discovery.model.bean.NectarRespone;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.utils.CircleTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NectarListAdapter extends BaseAdapter {
    /**
     * The caller's list object, kept as is; redBagPopupWindow writes the claimed state back into
     * its entries.
     */
    private List<NectarRespone.DataBean> datas;
    private FragmentActivity context;
    /**
     * Entry last tapped. It is set in the click handler and read by both popups; each claim request
     * keeps its own copy and restores it before showing the result popup.
     */
    private NectarRespone.DataBean nectarInfo;
    /**
     * Amount text from the last successful claim response, read by redBagPopupWindow.
     */
    private String nectarMoney;
    private String rob;
    public NectarListAdapter(FragmentActivity context_, List<NectarRespone.DataBean> list_) {
        context = context_;
        datas = list_;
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
    public View getView(final int position, View view_, final ViewGroup parent) {
        View view = view_;
        ViewHolder holder;
        // The holder is created and bound only when no row is recycled; a recycled view carries
        // its holder in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.bein_square_home_ver, null, false);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        // These visibility settings run on every bind, so a recycled row never keeps the state of
        // the entry it showed before.
        holder.redIcon.setVisibility(View.VISIBLE);
        holder.redIcon.setImageResource(R.drawable.little_nectar);//花蜜

        Glide.with(context).load(datas.get(position).getIconurl()).into(holder.ivIcon);
        holder.btnGet.setVisibility(View.VISIBLE);
        holder.btnFollow.setVisibility(View.GONE);

        Glide.with(context).load(datas.get(position).getIconurl()).error(R.drawable.bein_avatar)
                .centerCrop()
                .into(holder.ivIcon);

        holder.tvTitle.setText(datas.get(position).getNick());
        holder.tvTitleSub.setText(datas.get(position).getBio());

        // Only rob equal to "0" counts as unclaimed and gets a claim listener; any other value
        // falls to the claimed label.
        if (datas.get(position).getRob().equals("0")) {
            //登录
            if (!UserUtils.isLogin()) {
                // With no user logged in, a tap on the button asks the user to log in first.
                holder.btnGet.setText("领花蜜");
                holder.btnGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("请先登录！");
                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }
                });
            } else {
                holder.btnGet.setText("领花蜜");
                holder.btnGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the tapped entry for the popup to read; position is the final
                        // parameter captured when this row was bound.
                        nectarInfo = datas.get(position);
                        redBagNoPopupWindow(parent,position);
                    }
                });
            }
        } else {
                // The listener has to be removed because a recycled row may still carry the claim
                // listener of an unclaimed entry.
                holder.btnGet.setText("已领取");
                holder.btnGet.setOnClickListener(null);
        }

        // The avatar opens the person page for the entry's uid, whether or not the row is claimed.
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PersonPageActivity.class);
                intent.putExtra("uid", datas.get(position).getUid());
                context.startActivity(intent);

            }
        });
        return view;
    }

    static class ViewHolder{
        @InjectView(R.id.bein_square_home_ver_icon)
        ImageView ivIcon;
        @InjectView(R.id.bein_square_home_ver_redicon)
        ImageView redIcon;
        @InjectView(R.id.bein_square_home_ver_nick)
        TextView tvTitle;
        @InjectView(R.id.bein_square_home_ver_bio)
        TextView tvTitleSub;
        @InjectView(R.id.bein_square_home_ver_follow)
        Button btnFollow;
        @InjectView(R.id.bein_square_home_ver_get)
        Button btnGet;

        ViewHolder(View view){
            ButterKnife.inject(this, view);//初始化ButterKnife
        }
    }

    // 拆开红包
    private void redBagNoPopupWindow(View parent, final int pos) {
        // Builds the unopened popup from nectarInfo, so nectarInfo must be set before the call;
        // pos is only passed on to goRobRedBag.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_window_red_bag_open_no, null);
        FrameLayout frameBackg = (FrameLayout) layout.findViewById(R.id.frame_backgroud);
        frameBackg.setBackgroundResource(R.drawable.bein_nectar_isopen_no);

        ImageView imgClose = (ImageView) layout.findViewById(R.id.pop_window_red_bag_close);
        ImageView imgPic = (ImageView) layout.findViewById(R.id.pop_window_red_bag_shop_url);
        ImageView imgOpen = (ImageView) layout.findViewById(R.id.pop_window_red_bag_open);

        TextView tvShopName = (TextView) layout.findViewById(R.id.pop_window_red_bag_shop_name);
        TextView tvShopSay = (TextView) layout.findViewById(R.id.pop_window_red_bag_shop_say);

        tvShopName.setText(nectarInfo.getUsername());
        Glide.with(context)
                .load(nectarInfo.getIconurl())
                .dontAnimate()
                .error(R.drawable.ic_launcher)
                .centerCrop()
                .transform(new CircleTransform(context))
                .into(imgPic);

        tvShopSay.setText(nectarInfo.getBio());


        // Creation of popup
        final PopupWindow mRedBagNoPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mRedBagNoPopupWindow.setTouchable(true);
        mRedBagNoPopupWindow.setOutsideTouchable(false); // true点击外部能消失。
        mRedBagNoPopupWindow.setFocusable(true);
        // Dims the whole activity window to half opacity; the dismiss listener below sets it back
        // to 1, whether the popup closes through the open button or the close button.
        setBackgroundAlpha(0.5f);
        // A BitmapDrawable with a null bitmap draws nothing, so the popup gets a background that
        // leaves only its layout visible.
        mRedBagNoPopupWindow.setBackgroundDrawable(new BitmapDrawable(Resources.getSystem(), (Bitmap) null));

        mRedBagNoPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return false;
                }
                return false;
            }
        });


        // Handler for clicking on the open button
        imgOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing restores full opacity through the dismiss listener; if the claim
                // succeeds, the result popup dims the window again.
                mRedBagNoPopupWindow.dismiss();
                goRobRedBag(pos);
            }
        });

        // 拆开红包点x
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedBagNoPopupWindow.dismiss();
            }
        });

        mRedBagNoPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

        // Displaying the popup at the specified location, + offsets.
        mRedBagNoPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    // 拆开红包
    private void redBagPopupWindow(final int pos) {
        // Shows the claim result from nectarInfo and nectarMoney, so both must be set before the
        // call, as goRobRedBag does.
        View layout = LayoutInflater.from(context).inflate(R.layout.pop_window_red_bag_open, null);
        FrameLayout frameBackg = (FrameLayout) layout.findViewById(R.id.frame_backgroud);
        frameBackg.setBackgroundResource(R.drawable.bein_nectar_isopen);

        ImageView close= (ImageView) layout.findViewById(R.id.pop_window_red_bag_close);
        ImageView imgPic = (ImageView) layout.findViewById(R.id.pop_window_red_bag_shop_url);

        TextView tvShopName = (TextView) layout.findViewById(R.id.pop_window_red_bag_shop_name);
        TextView tvRedPrice = (TextView) layout.findViewById(R.id.pop_window_red_bag_price);
        TextView tvShopFrom = (TextView) layout.findViewById(R.id.pop_window_red_bag_shop_from);
        TextView tvtag = (TextView) layout.findViewById(R.id.tag_tv);
        tvtag.setText("罐");
        tvShopName.setText(nectarInfo.getUsername());
        Glide.with(context)
                .load(nectarInfo.getIconurl())
                .dontAnimate()
                .error(R.drawable.ic_launcher)
                .centerCrop()
                .transform(new CircleTransform(context))
                .into(imgPic);

        // String.format with %s writes the stored amount unchanged, or the text "null" if none was
        // stored.
        tvRedPrice.setText(String.format("%s", nectarMoney));

        // For example, a username of "ShopA" gives "该花蜜可在ShopA消费使用".
        tvShopFrom.setText(String.format("该花蜜可在%s消费使用",nectarInfo.getUsername()));

        // Creation of popup
        final PopupWindow mRedBagPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mRedBagPopupWindow.setTouchable(true);
        mRedBagPopupWindow.setOutsideTouchable(false); // true点击外部能消失。
        mRedBagPopupWindow.setFocusable(true);
        setBackgroundAlpha(0.5f);
        mRedBagPopupWindow.setBackgroundDrawable(new BitmapDrawable(Resources.getSystem(), (Bitmap) null));
        mRedBagPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return false;
                }
                return false;
            }
        });
        // 拆开红包点x
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedBagPopupWindow.dismiss();
            }
        });
        // Setting rob to "1" and notifying makes getView relabel that row as claimed and drop its
        // listener. This happens on any dismissal of this popup only, so closing the unopened
        // popup leaves the entry claimable.
        mRedBagPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                datas.get(pos).setRob("1");
                notifyDataSetChanged();
            }
        });
        // Anchored to the activity's decor view, since this popup is opened from the response
        // callback and has no list view passed in.
        mRedBagPopupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the alpha of the activity's whole window, which covers the list and everything else in
     * it; 1 is fully opaque and 0.5 is half transparent.
     */
    public void setBackgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }


    private void goRobRedBag(final int pos) {
        // Another tap can replace nectarInfo while the request is in flight; this local keeps the
        // entry that was opened.
        final NectarRespone.DataBean info = nectarInfo;
        String urlstr = "https://www.shop.example/app2/rest/app/newredbag/robNectar";
        JsonRequest request = new JsonRequest<GoNectarResponse>(urlstr,
                GoNectarResponse.class,
                new Response.Listener<GoNectarResponse>() {
                    @Override
                    public void onResponse(GoNectarResponse response) {
                        // Only a true result shows the popup and, through its dismissal, marks the
                        // entry claimed; a false result changes nothing and shows nothing.
                        if (response.isResult()) {
                            nectarInfo = info;
                            nectarMoney = response.getData();
                            redBagPopupWindow(pos);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error only shows a toast; the entry stays unclaimed, so the button can be
                // tapped again.
                ToastUtils.show(context, "数据到了遥远的二次元");
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams() when it builds the body; the entry captured when the
                // request was created is used.
                Map<String, String> params = new HashMap<String, String>();
                // The user name and access token are read from static fields at the moment the
                // body is built, not when the request was created.
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("nid", info.getNid());
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // The request is only queued here; the listeners run once Volley has a response or an
        // error.
        FWApplication.queues.add(request);
    }

}
