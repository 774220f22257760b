/*
 * Shows a list of merchants' red bags, one row per entry with avatar, nickname, bio and a claim
 * button whose text and action depend on the entry's rob flag and on whether a user is logged in.
 * Claiming runs in three steps: the button stores the entry in redBagInfo and shows an open popup;
 * the open button dismisses it and adds a claim request to the shared Volley queue; a successful
 * reply stores the amount and shows a result popup. Dismissing that result popup sets the entry's
 * rob to 1 and refreshes the list, which turns the button into the claimed label. Both popups dim
 * the activity window through setBackgroundAlpha and restore it when dismissed.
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.GoRedbagResponse;
import com.dratetec.usecase.life.discovery.model.bean.RedbagRespone;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.utils.CircleTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//红包列表适配器
public class RedbagListAdapter extends BaseAdapter {
    /**
     * Held as a FragmentActivity rather than a plain Context because setBackgroundAlpha and the
     * result popup both use its window.
     */
    private FragmentActivity context;
    /**
     * The list is kept by reference, so the rob changes made after a claim show up in the caller's
     * list too.
     */
    private List<RedbagRespone.DataBean> datas;  //商家信息
    /**
     * Rewritten on every getView call with the bound entry's flag and only read within that call.
     */
    private String rob;    //是否领取过红包
    /**
     * Amount text from the last successful claim reply, shown by redBagPopupWindow.
     */
    private String redBagMoney;     //红包金额
    /**
     * Set when a "领红包" button is tapped and read by both popups; each claim request keeps its own
     * copy and restores it before showing the result popup.
     */
    private RedbagRespone.DataBean redBagInfo;   //当前红包信息

    public RedbagListAdapter(FragmentActivity context, List<RedbagRespone.DataBean> datas) {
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
        // The position doubles as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_square_home_ver, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //初始设置
        holder.redIcon.setVisibility(View.VISIBLE);
        // These views are reset on each bind because a recycled row may come from any entry; the
        // follow button is always hidden in this list.
        holder.redIcon.setImageResource(R.drawable.little_redbag);
        holder.btnGet.setVisibility(View.VISIBLE);
        holder.btnFollow.setVisibility(View.GONE);

        Glide.with(context).load(datas.get(position).getIconurl()).into(holder.ivIcon);
        holder.tvTitle.setText(datas.get(position).getNick());
        holder.tvTitleSub.setText(datas.get(position).getBio());
        // rob must not be null, since it is compared with equals; 0 means not yet claimed, and any
        // other value shows the claimed state.
        rob = datas.get(position).getRob();

        //判断是否领取过红包   rob  0:没领
        if (rob.equals("0")) {
            /**
             * 若红包未领取，则需判断用户是否登录
             */
            if (!UserUtils.isLogin()) {
                // Login is checked when the row is bound, not when it is tapped, so a user who
                // logs in meanwhile still gets the login prompt until the list rebinds.
                holder.btnGet.setText("领红包");
                holder.btnGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //若未登录，则提示登录
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("请先登录！");
                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //跳转到登录界面
                                context.startActivity(new Intent(context, LoginActivity.class));
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }
                });
            } else {
                holder.btnGet.setText("领红包");   //未领取状态下的按钮   领红包
                // Setting redBagInfo before showing the popup is required, because
                // redBagNoPopupWindow and goRobRedBag read the entry from that field instead of
                // taking it as a parameter.
                holder.btnGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //得到所要领取红包的信息
                        redBagInfo = datas.get(position);
                        /**
                         * 显示打开红包请求
                         */
                        redBagNoPopupWindow(parent, position);
                    }
                });
            }
        } else {
            holder.btnGet.setText("已领取");   //设置为已领取状态
            // Clearing the listener matters for recycled rows, which could otherwise keep a claim
            // handler from the unclaimed entry they last showed.
            holder.btnGet.setOnClickListener(null);
        }
        // The avatar always opens the person page for the entry's uid, whether or not the bag was
        // claimed.
        holder.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonPageActivity.class);
                intent.putExtra("uid", datas.get(position).getUid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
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

        /**
         * ButterKnife.inject runs the matching RedbagListAdapter$ViewHolder$$ViewInjector, which
         * fills all six fields or fails if the layout lacks one.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }


    //   领取红包弹窗
    private void redBagNoPopupWindow(View view, final int pos) {
        //创建弹出窗体
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_window_red_bag_open_no, null);
        // The unopened-bag layout is filled from redBagInfo, which the claim button set just
        // before this call.
        FrameLayout frameLayout = (FrameLayout) contentView.findViewById(R.id.frame_backgroud);
        frameLayout.setBackgroundResource(R.drawable.bein_red_bag_isopen_no);    //设置背景
        ImageView close = (ImageView) contentView.findViewById(R.id.pop_window_red_bag_close);
        ImageView icon = (ImageView) contentView.findViewById(R.id.pop_window_red_bag_shop_url);
        ImageView open = (ImageView) contentView.findViewById(R.id.pop_window_red_bag_open);
        TextView shopName = (TextView) contentView.findViewById(R.id.pop_window_red_bag_shop_name);
        TextView shopSay = (TextView) contentView.findViewById(R.id.pop_window_red_bag_shop_say);

        //传递要展示的界面内容
        shopName.setText(redBagInfo.getBname());
        // Loads the avatar without animation, center-cropped and then passed through
        // CircleTransform, falling back to the launcher icon when the load fails.
        Glide.with(context).load(redBagInfo.getIconurl()).dontAnimate().error(R.drawable.ic_launcher).centerCrop().transform(new BitmapTransformation[]{new CircleTransform(context)}).into(icon);
        shopSay.setText(redBagInfo.getBio());


        //窗体参数设置
        final PopupWindow mRedBagNoPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mRedBagNoPopupWindow.setTouchable(true);
        mRedBagNoPopupWindow.setOutsideTouchable(false);
        mRedBagNoPopupWindow.setFocusable(true);

        // The window is dimmed as soon as the popup is built, and only the dismiss listener undoes
        // it, so every path that closes the popup must go through dismiss.
        setBackgroundAlpha(0.5f);
        mRedBagNoPopupWindow.setBackgroundDrawable(new BitmapDrawable(Resources.getSystem(), (Bitmap) null));
        // Returning false lets every touch go on to the popup's own views, so the open and close
        // buttons still get their clicks.
        mRedBagNoPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        //点击事件
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores full brightness before the request is sent; the result
                // popup dims again only if the reply reports success.
                mRedBagNoPopupWindow.dismiss();  //关闭当前窗口
                goRobRedBag(pos);    //获取红包信息，获取成功则打开红包
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedBagNoPopupWindow.dismiss();
            }
        });

        //添加pop窗口关闭事件
        mRedBagNoPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        //设置popupWindow的位置
        mRedBagNoPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }




     //打开红包   页面显示
    private void redBagPopupWindow(final int pos) {
        //创建弹出窗体
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_window_red_bag_open, null);
        // Builds the opened-bag view from redBagInfo and redBagMoney, which onResponse sets just
        // before calling this.
        FrameLayout frameLayout = (FrameLayout) contentView.findViewById(R.id.frame_backgroud);
        frameLayout.setBackgroundResource(R.drawable.bein_red_bag_isopen);    //设置背景
        ImageView close = (ImageView) contentView.findViewById(R.id.pop_window_red_bag_close);
        ImageView icon = (ImageView) contentView.findViewById(R.id.pop_window_red_bag_shop_url);
        TextView shopName = (TextView) contentView.findViewById(R.id.pop_window_red_bag_shop_name);
        TextView redPrice = (TextView) contentView.findViewById(R.id.pop_window_red_bag_price);
        TextView shopFrom = (TextView) contentView.findViewById(R.id.pop_window_red_bag_shop_from);
        TextView tag = (TextView) contentView.findViewById(R.id.tag_tv);

        tag.setText("元");
        //传递要展示的界面内容
        shopName.setText(redBagInfo.getBname());
        Glide.with(context).load(redBagInfo.getIconurl()).dontAnimate().error(R.drawable.ic_launcher).centerCrop().transform(new BitmapTransformation[]{new CircleTransform(context)}).into(icon);
        // For a reply whose data is 5.00, the price reads 5.00 next to the 元 tag; a null amount
        // would print as null through %s.
        redPrice.setText(String.format("%s", redBagMoney));
        shopFrom.setText(String.format("该红包可在%s消费使用", redBagInfo.getBname()));


        //参数设置
        final PopupWindow mRedBagPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mRedBagPopupWindow.setTouchable(true);
        mRedBagPopupWindow.setOutsideTouchable(false);
        mRedBagPopupWindow.setFocusable(true);

        setBackgroundAlpha(0.5f);
        mRedBagPopupWindow.setBackgroundDrawable(new BitmapDrawable(Resources.getSystem(), (Bitmap) null));
        mRedBagPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedBagPopupWindow.dismiss();
            }
        });
        //添加pop窗口关闭事件
        mRedBagPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                // The entry is marked claimed only when this popup closes, not when the reply
                // arrives. notifyDataSetChanged then rebinds the row, so its button shows the
                // claimed text with no listener.
                datas.get(pos).setRob("1");
                RedbagListAdapter.this.notifyDataSetChanged();
            }
        });


        //设置popupWindow的位置
        mRedBagPopupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, from 0 for fully transparent to 1 for
        // opaque; both popups pass 0.5 when shown and 1 when dismissed.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
       context.getWindow().setAttributes(lp);
    }


    //抢红包方法
    private void goRobRedBag(final int pos) {
        final RedbagRespone.DataBean info = redBagInfo;
        JsonRequest jsonRequest = new JsonRequest("https://www.app.example/api/rest/newredbag/robRedbag", GoRedbagResponse.class, new Response.Listener<GoRedbagResponse>() {
            @Override
            public void onResponse(GoRedbagResponse response) {
                // Only a reply whose result is true shows the amount. A false result does nothing,
                // so no popup opens and the entry stays claimable.
                if (response.isResult()) {
                    redBagInfo = info;
                    redBagMoney = response.getData();
                    redBagPopupWindow(pos);    //显示红包结果界面
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only shows a toast; the entry's rob is left unchanged, so the
                // user can tap again.
                ToastUtils.show(context, "数据到了遥远的二次元");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Volley orders queued requests through compareTo; returning 0 makes this request
                // rank equal to every other instead of by priority and sequence.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The credentials come from static fields. bagid comes from the entry captured when
                // the request was created.
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("bagid", info.getBagid());
                return params;
            }
        };
        // Adding to the application-wide queue sends the request asynchronously, and the listeners
        // above run when the reply or error arrives.
        FWApplication.queues.add(jsonRequest);
    }

}
