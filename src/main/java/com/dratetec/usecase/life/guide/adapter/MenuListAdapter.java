/*
 * Shows a list of goods and keeps each row's count in step with a server cart. Each row has an
 * image, a name, a price and a count field between minus and add buttons. getView binds a row and
 * wires both buttons. When the user is logged in, a button sends an addSub or minusSub request
 * through the app-wide Volley queue. On success, the handler writes the new count into the row's
 * field and the backing item, refreshes the list and posts a Num event on EventBus.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dratetec.usecase.life.guide.model.bean.AddResonse;
import com.dratetec.usecase.life.guide.model.bean.MenuListRsp;
import com.dratetec.usecase.life.guide.model.bean.Num;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MenuListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, not copied, so the count changes made by the response handlers also show
     * in the caller's list.
     */
    private List<MenuListRsp.DataBean.GoodListBean> datas;


    public MenuListAdapter(Context context, List<MenuListRsp.DataBean.GoodListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Last count computed by a successful add or minus reply. One value is shared by all rows and
     * overwritten on each success.
     */
    private int num;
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
        // The id is the row index itself.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the view tag. A recycled row reuses that
        // tag, so every row view carries a ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_menu_list_item, null,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        final MenuListRsp.DataBean.GoodListBean bean = datas.get(position);
        holder. tvName.setText(bean.getName());
        // Puts the yuan sign before the price: a minprice of "12.5" shows "¥12.5".
        holder.tvPrice.setText(String.format("¥%s",bean.getMinprice()));
        String smallpic = bean.getSmallpic();
        // Rows without a picture URL load the bundled default drawable, so a recycled row never
        // keeps the previous item's image.
        if (!TextUtils.isEmpty(smallpic)) {
            Glide.with(context).load(smallpic).into(holder.ivImageUrl);
        } else {
            Glide.with(context).load(R.drawable.bein_menu).into(holder.ivImageUrl);
        }
        String num1 = bean.getNum();
        // An item without a count clears the field, so a recycled row shows no old count.
        if (!TextUtils.isEmpty(num1)) {
            holder.etInput.setText(num1);
        } else {
            holder.etInput.setText("");
        }
        // Final copy so the click listeners can reach this row's views. The listeners are replaced
        // on every bind, so they refer to the item now at this position.
        final ViewHolder itemHolder = holder;
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets a dialog whose positive button opens LoginActivity. No
                // request is sent.
                if (!UserUtils.isLogin()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            context.startActivity(new Intent(context,LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }else {
                    // Each request carries a token made by MD5Encode from the current time in
                    // milliseconds, written as text.
                    long l = System.currentTimeMillis();
                    String token = MD5Encode.encode(String.valueOf(l));
                   // The count is read at click time, not when the reply arrives, and the success
                   // handler adds one to this snapshot.
                   String num = itemHolder.etInput.getText().toString().trim();
                    addSub(bean.getGoodslistrspmodel_id(),token,itemHolder,position,num);
                }
            }
        });
        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isLogin()){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            context.startActivity(new Intent(context,LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }else {
                    String id = bean.getGoodslistrspmodel_id();
                    // Unlike add, minus needs the item's goods id. An empty id shows a toast and
                    // sends nothing.
                    if (!TextUtils.isEmpty(id)) {
                        String num = itemHolder.etInput.getText().toString().trim();
                        long l = System.currentTimeMillis();
                        String token = MD5Encode.encode(String.valueOf(l));
                        minusSub(bean.getGoodslistrspmodel_id(), token, itemHolder, position, num);
                    } else {
                        ToastUtils.show(context, "请先加入购物车");
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * Sends one add-to-cart request for goods gid. The field, the item and the list change only
     * inside the success callback, on the thread Volley delivers responses to.
     */
    public void addSub(final String gid, final String token, final  ViewHolder holder, final int position, final String etNum ){
        JsonRequest jsonRequest = new JsonRequest(
                "https://www.shop.example/app2/rest/shop/neworder/addToCart", AddResonse.class, new Response.Listener<AddResonse>() {
            @Override
            public void onResponse(AddResonse response) {
                if (response.isResult()) {
                    // Stores the cart record id from the reply on the item through setCateid.
                    datas.get(position).setCateid(response.getData().getCartinfoversion2_4_id());
                    // The request always sends num "1". The new count is the field's text at click
                    // time plus one, so a field of "3" becomes 4. An empty field counts as 0.
                    // Integer.valueOf throws NumberFormatException on non-numeric text.
                    num = (TextUtils.isEmpty(etNum) ? 0 : Integer.valueOf(etNum).intValue()) + 1;
                    holder.etInput.setText(String.valueOf(num));
                    datas.get(position).setNum(String.valueOf(num));
                    // Rebinds the visible rows from datas, which now holds the same count as the
                    // field.
                    notifyDataSetChanged();
                    // Sends the new count with type "2" to EventBus subscribers.
                    Num num1 = new Num();
                    num1.setNum(num);
                    num1.setType("2");
                    EventBus.getDefault().post(num1);
                } else {
                    // A failed result shows the server's message. If that message equals the
                    // not-logged-in text, LoginActivity starts from the application context, and a
                    // start from that context needs FLAG_ACTIVITY_NEW_TASK.
                    ToastUtils.show(FWApplication.getContext(), response.getMessage());
                    if (response.getMessage().equals("未登录")) {
                        Intent intent =
                                new Intent(FWApplication.getContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        FWApplication.getContext().startActivity(intent);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or parse errors only show a toast. The field and the list stay
                // unchanged.
                ToastUtils.show(FWApplication.getContext(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Every request compares equal to any other, so the queue's priority ordering
                // gives none of them precedence.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("username", BeinLocalUserDataModel.userName);
                map.put("accesstoken", BeinLocalUserDataModel.accessToken);
                map.put("num", "1");
                map.put("gid", gid);
                map.put("token", token);
                map.put("typeid", "1");

                return map;
            }
        };
        // Queues the request on the shared Volley queue and returns at once. The result comes
        // later through the listeners.
        FWApplication.queues.add(jsonRequest);
    }
    /**
     * Sends one single-item remove request for goods gid and updates the row only when the reply
     * reports success.
     */
    public void minusSub(final String gid, final String token,final ViewHolder holder, final int position, final String etNum) {
        JsonRequest jsonRequest = new JsonRequest(
                "https://www.shop.example/v2/app2/rest/shop/cart/single/remove", CommonBean.class, new Response.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean response) {
                if (response.isResult()) {
                    // The new count is the click-time snapshot minus one: a field of "3" gives 2.
                    // An empty field or "0" gives -1, which only shows a toast and leaves the row
                    // and the item unchanged.
                    num = (TextUtils.isEmpty(etNum) ? 0 : Integer.valueOf(etNum).intValue()) - 1;
                    if (num <= -1) {
                        ToastUtils.show(context, "不能再减了");
                    } else {
                        holder.etInput.setText(String.valueOf(num));
                        datas.get(position).setNum(String.valueOf(num));
                        datas.get(position).setNum(String.valueOf(num));
                        notifyDataSetChanged();
                        Num num1 = new Num();
                        num1.setNum(num);
                        num1.setType("2");
                        EventBus.getDefault().post(num1);

                    }
                } else {
                    ToastUtils.show(FWApplication.getContext(), response.getMessage());
                    if (response.getMessage().equals("未登录")) {
                        Intent intent =
                                new Intent(FWApplication.getContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        FWApplication.getContext().startActivity(intent);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // As in addSub, failures only show a toast.
                ToastUtils.show(FWApplication.getContext(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Builds the same parameters as addSub, so the two requests differ only in their
                // endpoint.
                Map<String, String> map = new HashMap<>();
                map.put("username", BeinLocalUserDataModel.userName);
                map.put("accesstoken", BeinLocalUserDataModel.accessToken);
                map.put("num", "1");
                map.put("gid", gid);
                map.put("token", token);
                map.put("typeid", "1");
                return map;
            }
        };
        FWApplication.queues.add(jsonRequest);
    }
    /**
     * Holds one row's views. The constructor fills the six annotated fields through
     * ButterKnife.inject, which needs each id in the row layout.
     */
    static
    class ViewHolder {
        @InjectView(R.id.iv_imageUrl)
        ImageView ivImageUrl;
        @InjectView(R.id.tv_name)
        TextView  tvName;
        @InjectView(R.id.tv_price)
        TextView  tvPrice;
        @InjectView(R.id.iv_minus)
        ImageView ivMinus;
        @InjectView(R.id.et_input)
        EditText  etInput;
        @InjectView(R.id.iv_add)
        ImageView ivAdd;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
