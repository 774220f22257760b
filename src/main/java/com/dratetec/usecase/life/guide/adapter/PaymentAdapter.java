/*
 * Lists the goods of the order being paid, one row each with name, quantity and price. The list is
 * held by reference, and a null list shows no rows.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.ShoppingCartResponse;

import java.util.List;

/**
 * The goods of the order being paid: name, quantity and price.
 */
public class PaymentAdapter extends BaseAdapter {
    private Context context;
    private List<ShoppingCartResponse.DataBean.CartRspBean> datas;

    public PaymentAdapter(Context context, List<ShoppingCartResponse.DataBean.CartRspBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.guide_item_payment, null);
        }
        ShoppingCartResponse.DataBean.CartRspBean bean = datas.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getGname());
        ((TextView) view.findViewById(R.id.tv_num)).setText(String.format("x%s", bean.getNum()));
        ((TextView) view.findViewById(R.id.tv_price)).setText(bean.getMinprice() == null ? "" : String.format("¥%s", bean.getMinprice()));
        return view;
    }
}
