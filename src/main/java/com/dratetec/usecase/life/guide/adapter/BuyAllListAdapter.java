/*
 * Shows the cart grouped into sections, one per DataBean, each with a name, a nested list of cart
 * lines, a total and an order button. The total is the sum of num times minprice over the
 * section's lines, with two decimals. The nested BuyListAdapter reports changes back: an empty
 * list removes the section, anything else redraws. The order button joins the section's cart ids
 * and calls orderInit. On success that opens PaymentActivity with the section's data, posts a Num
 * of type "3" on EventBus and finishes the host activity.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.Num;
import com.dratetec.usecase.life.guide.model.bean.OrderInitRsp;
import com.dratetec.usecase.life.guide.model.bean.ShoppingCartResponse;
import com.dratetec.usecase.life.guide.ui.activity.PaymentActivity;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;
import com.dratetec.view.DrateTecListView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BuyAllListAdapter extends BaseAdapter {

    private List<ShoppingCartResponse.DataBean> datas;
    private Activity context;
    /**
     * Scratch total that countPriceA overwrites on every call, so it only holds the sum of the
     * section counted last.
     */
    private double totalPrice1 = 0;
    private double totalMinPrice1 = 0;
    private DecimalFormat format;
    /**
     * When non-null, every section's title row is hidden.
     */
    private String bid;

    public BuyAllListAdapter(Activity context, List<ShoppingCartResponse.DataBean> datas, String bid) {
        this.context = context;
        this.datas = datas;
        this.bid = bid;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_buy_all_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(bid != null){
            holder.title_ll.setVisibility(View.GONE);
        }else {
            holder.title_ll.setVisibility(View.VISIBLE);
        }
        // A new nested adapter on each bind, over the cart-line list held by this section's
        // DataBean.
        BuyListAdapter buyListAdapter = new BuyListAdapter(context, datas.get(position).getCartRsp());
        holder.tv_Name.setText(datas.get(position).getBname());
        holder.lsitView.setAdapter(buyListAdapter);
        holder.tv_price.setText(String.format("共¥%s", countPriceA(datas.get(position).getCartRsp())));
        // An empty line list removes this section from datas. Otherwise the value returned by
        // countPriceA is dropped, and the new total reaches the screen through getView's own call
        // after notifyDataSetChanged.
        buyListAdapter.setOnNumChangeClickListener(new BuyListAdapter.OnNumChangeListener() {
            @Override
            public void onItemClick(List<ShoppingCartResponse.DataBean.CartRspBean> data) {
                if (data.size() == 0) {
                    datas.remove(position);
                    notifyDataSetChanged();
                } else {
                    countPriceA(data);
                    notifyDataSetChanged();
                }
            }
        });
        holder.tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cartids = "";
                // Only a section with cart lines can be ordered; otherwise a toast says no order
                // was made.
                if (datas.get(position).getCartRsp().size() > 0 && datas.get(position).getCartRsp() != null) {
                    long unixTime = System.currentTimeMillis();
                    String token = MD5Encode.encode(String.valueOf(unixTime));
                    // Joins the ids with commas and no trailing comma, e.g. ids 11, 12 and 13 give
                    // "11,12,13".
                    for (int i = 0; i < datas.get(position).getCartRsp().size(); i++) {
                        String cart_id = datas.get(position).getCartRsp().get(i).getCartid();
                        if (i == datas.get(position).getCartRsp().size() - 1) {
                            cartids = cartids + cart_id;
                        } else {
                            cartids = cartids + cart_id + ",";
                        }
                    }
                    orderInit(datas.get(position), cartids, token);
                } else {
                    ToastUtils.show(context, "未生成订单");
                }
            }
        });
        return convertView;
    }

    /**
     * Resets the totals, then adds num × minprice for each line, e.g. num "2" at "9.5" plus num
     * "1" at "3" gives 22.0, returned as "22.00". An empty list returns "0.00", and a non-numeric
     * num or minprice makes Double.parseDouble throw NumberFormatException.
     */
    private String countPriceA(List<ShoppingCartResponse.DataBean.CartRspBean> datas) {
        totalPrice1 = 0;
        totalMinPrice1 = 0;
        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                double num = Double.parseDouble(datas.get(i).getNum());
                String minprice = datas.get(i).getMinprice();
                double minpriceDouble = Double.parseDouble(minprice);
                Double totalMinPrice = num * minpriceDouble;
                totalPrice1 = totalPrice1
                        + totalMinPrice;
            }
        }
        // "##0.00" keeps at least one integer digit and exactly two decimals.
        format = new DecimalFormat("##0.00");
        return String.format(format.format(totalPrice1));
    }

    /**
     * Posts the section's bid as rid with the joined cart ids and a time-based token on the
     * application-wide queue, tagged "order" and given an 8000 ms timeout with one retry.
     */
    public void orderInit(final ShoppingCartResponse.DataBean dataBean, final String cartids, final String token) {
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/order/orderInit", OrderInitRsp.class,
                new Response.Listener<OrderInitRsp>() {
                    @Override
                    public void onResponse(OrderInitRsp response) {
                        if (response.isResult()) {
                            ToastUtils.show(context, "订单提交成功");
                            Bundle backBundle = new Bundle();
                            Intent backIntent = new Intent();
                            backIntent.putExtras(backBundle);
                            // Sets RESULT_OK with an empty bundle on the host activity, which is
                            // finished further down.
                            context.setResult(Activity.RESULT_OK, backIntent);
                            Intent intent = new Intent(context, PaymentActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            bundle.putString("oid", response.getData().getOid());
                            // Recounted right before use because every bind overwrites
                            // totalPrice1; the price is passed unformatted, so 22.0 travels as
                            // "22.0".
                            countPriceA(dataBean.getCartRsp());
                            bundle.putString("price", String.valueOf(totalPrice1));
                            bundle.putString("name", dataBean.getBname());
                            bundle.putString("bid", dataBean.getBid());
                            // The cast makes the list type passed in by the DataBean responsible
                            // for being Serializable; any other list would throw
                            // ClassCastException here.
                            bundle.putSerializable("list", (Serializable) dataBean.getCartRsp());
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                            Num numObject = new Num();
                            numObject.setType("3");
                            EventBus.getDefault().post(numObject);
                            context.finish();
                        } else {
                            ToastUtils.show(context, response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(FWApplication.getApp(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("rid", dataBean.getBid());
                params.put("cartids", cartids);
                params.put("token", token);
                return params;
            }
        };
        request.setTag("order");
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0F));
        FWApplication.getHttpQueues().add(request);
    }

    /**
     * ButterKnife.inject fills these fields from the ids in their annotations, through
     * BuyAllListAdapter$ViewHolder$$ViewInjector.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_bname)
        TextView tv_Name;
        @InjectView(R.id.list_goods)
        DrateTecListView lsitView;
        @InjectView(R.id.tv_price)
        TextView tv_price;
        @InjectView(R.id.tv_order)
        TextView tv_order;
        @InjectView(R.id.title_ll)
        LinearLayout title_ll;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
