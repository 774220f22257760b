/*
 * Shows cart items grouped by store, one row per group, each row hosting a nested OtherBuyAdapter
 * over that group's items. getView shows the store name and the group total, and forwards quantity
 * changes from the nested adapter to this adapter's own listener, dropping a group whose item list
 * becomes empty. The order button joins the group's cart ids and calls orderInit. That method
 * computes the total into the shared totalPrice1 field and posts an order request; on success it
 * opens PaymentActivity with the order details and finishes the hosting Activity.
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
import android.widget.RelativeLayout;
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
import com.dratetec.usecase.life.guide.model.bean.OtherShopingResponse;
import com.dratetec.usecase.life.guide.ui.activity.PaymentActivity;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;
import com.dratetec.view.DrateTecListView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OtherBuyListAdapter extends BaseAdapter {

    private OnNumChangeListener onNumChangeClickListener = null;
    /**
     * Held by reference; removing an emptied group also shortens the caller's list.
     */
    private List<OtherShopingResponse.DataBean> datas;
    /**
     * Kept as an Activity so orderInit can start PaymentActivity and then finish it.
     */
    private Activity context;
    /**
     * Two decimal places always, e.g. 17 becomes "17.00" and 0.5 becomes "0.50".
     */
    private DecimalFormat format = new DecimalFormat("##0.00");
    /**
     * Replaced on every getView call, so it only refers to the adapter of the most recently bound
     * row.
     */
    private OtherBuyAdapter buyListAdapter;

    /**
     * Only compared with "1": the title row is shown either way, but the store nickname is written
     * only when type is not "1".
     */
    private String type;

    public void setOnNumChangeClickListener(OnNumChangeListener onNumChangeClickListener) {
        this.onNumChangeClickListener = onNumChangeClickListener;
    }

    public OtherBuyListAdapter(Activity context, List<OtherShopingResponse.DataBean> datas, String type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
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
        final ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_buy_all_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The nested adapter shares the group's item list, so its removals and count changes show
        // up in this adapter's data.
        buyListAdapter = new OtherBuyAdapter(context, datas.get(position).getCartRsp());
        if (type.equals("1")) {
            holder.title_ll.setVisibility(View.VISIBLE);
        } else {
            holder.title_ll.setVisibility(View.VISIBLE);
            holder.tv_Name.setText(datas.get(position).getNick());
        }
        // The per-group bottom price area is always hidden; the total goes into tv_price instead.
        holder.bottom_price_rl.setVisibility(View.GONE);
        holder.lsitView.setAdapter(buyListAdapter);
        // E.g. items with counts "2" and "1" and min prices "3.5" and "10" show "共¥17.00".
        holder.tv_price.setText(String.format("共¥%s", countPriceA(datas.get(position).getCartRsp())));
        buyListAdapter.setOnNumChangeClickListener(new OtherBuyAdapter.OnNumChangeListener() {
            @Override
            public void onItemClick(List<OtherShopingResponse.DataBean.CartRspBean> datas) {
                // An empty item list means the last item was removed, so the whole group at this
                // position is dropped; otherwise the rows are redrawn to show new totals. The
                // outer listener is called in both cases and must be set.
                if (datas.size() == 0) {
                    OtherBuyListAdapter.this.datas.remove(position);
                } else {
                    OtherBuyListAdapter.this.notifyDataSetChanged();
                }
                onNumChangeClickListener.onItemClick(OtherBuyListAdapter.this.datas);
            }
        });
        holder.tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cartids = "";
                // Only a group with at least one item places an order; otherwise a toast is shown.
                if (datas.get(position).getCartRsp().size() > 0 && datas.get(position).getCartRsp() != null) {
                    long l = System.currentTimeMillis();
                    final String token = MD5Encode.encode(String.valueOf(l));
                    // Joins the cart ids with commas and no trailing comma, e.g. "11", "12", "13"
                    // give "11,12,13".
                    for (int i = 0; i < datas.get(position).getCartRsp().size(); i++) {
                        String cart_id = datas.get(position).getCartRsp().get(i).getCartid();
                        if (i == datas.get(position).getCartRsp().size() - 1) {
                            cartids += cart_id;
                        } else {
                            cartids += cart_id + ",";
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
     * Written by countPriceA and countPrice; orderInit reads it right after calling countPrice.
     */
    private double totalPrice1 = 0;
    private double totalMinPrice1 = 0;

    /**
     * Sums count times min price over the items and returns the sum in the two-decimal format; an
     * empty list gives "0.00". A non-numeric count or price throws.
     */
    private String countPriceA(List<OtherShopingResponse.DataBean.CartRspBean> gwcListBeen) {
        totalPrice1 = 0;
        if (gwcListBeen.size() > 0) {
            for (int i = 0; i < gwcListBeen.size(); i++) {
                double NumInt = Double.parseDouble(gwcListBeen.get(i).getNum());
                String priceitem = gwcListBeen.get(i).getMinprice();
                double priceItemInt = Double.parseDouble(priceitem);
                Double itemTotalPrice = NumInt * priceItemInt;
                totalPrice1 += itemTotalPrice;
            }
            format = new DecimalFormat("##0.00");
            String.format("共¥%s", format.format(totalPrice1));

        }
        return String.format(format.format(totalPrice1));
    }

    /**
     * Does the same summing as countPriceA but only stores the result in totalPrice1 for
     * orderInit.
     */
    private void countPrice(List<OtherShopingResponse.DataBean.CartRspBean> gwcListBeen) {
        totalPrice1 = 0;
        totalMinPrice1 = 0;
        if (gwcListBeen.size() > 0) {
            for (int i = 0; i < gwcListBeen.size(); i++) {
                double NumInt = Double.parseDouble(gwcListBeen.get(i).getNum());
                String priceitem = gwcListBeen.get(i).getMinprice();
                double priceItemInt = Double.parseDouble(priceitem);
                Double itemTotalPrice = NumInt * priceItemInt;
                totalPrice1 += itemTotalPrice;
            }
            format = new DecimalFormat("##0.00");
        }
    }

    public interface OnNumChangeListener {
        /**
         * Receives this adapter's whole group list after any quantity change or group removal.
         */
        void onItemClick(List<OtherShopingResponse.DataBean> datas);
    }

    /**
     * Holds one group row's views; ButterKnife.inject fills the fields from their resource ids.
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
        @InjectView(R.id.bottom_price_rl)
        RelativeLayout bottom_price_rl;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public void orderInit(final OtherShopingResponse.DataBean dataBean, final String cartids, final String token) {
        // The total is computed before the request is sent and kept in a final local, so the
        // response handler uses the price of the items at submit time.
        countPrice(dataBean.getCartRsp());
        final double orderPrice = totalPrice1;

        final JsonRequest request = new JsonRequest("http://www.shop.example/token/store/order/orderInit", OrderInitRsp.class, new Response.Listener<OrderInitRsp>() {
            @Override
            public void onResponse(OrderInitRsp response) {
                // On success the order id, the price and the whole group are handed to
                // PaymentActivity, a type "3" Num is posted, and the current Activity closes.
                if (response.isResult()) {
                    ToastUtils.show(context, "订单提交成功");
                    Intent intent = new Intent(context,
                            PaymentActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("type", "1");
                    mBundle.putString("oid", response.getData().getOid());
                    // String.valueOf of a double, so 17 is passed as "17.0", not in the
                    // two-decimal display form.
                    mBundle.putString("price", String.valueOf(orderPrice));

                    mBundle.putString("bid", dataBean.getBid());
                    mBundle.putString("typeid", "1");
                    mBundle.putSerializable("otherlist",  dataBean);
                    intent.putExtras(mBundle);
                    context.startActivity(intent);
                    Num num1 = new Num();
                    num1.setType("3");
                    EventBus.getDefault().post(num1);
                    context.finish();
                } else {
                    // A failed result shows the server's message and leaves the screen open.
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
                Map<String, String> postParams = new HashMap<String, String>();
                postParams.put("username", BeinLocalUserDataModel.userName);
                postParams.put("accesstoken", BeinLocalUserDataModel.accessToken);
                // The server's rid parameter is filled with the group's bid.
                postParams.put("rid", dataBean.getBid());
                postParams.put("cartids", cartids);
                postParams.put("token", token);
                return postParams;
            }
        };
        // The tag lets every request tagged "order" be cancelled together through the queue.
        request.setTag("order");
        // Eight-second timeout with one retry; with a backoff multiplier of 1.0 the retry waits
        // 8000 + 8000 × 1.0 = 16000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getHttpQueues().add(request);
    }

}
