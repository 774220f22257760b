/*
 * Lists a group order one row per member: the member's nick, the member's dishes joined into one
 * line, and a subtotal. getView works out the subtotal each time a row is drawn, by adding
 * quantity times price over the member's cart entries.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.OtherShopingResponse;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The goods of a group order being paid, one row a member: the member's name and the dishes they
 * chose, each with its quantity, and their subtotal.
 */
public class PaymentMoreAdapter extends BaseAdapter {
    private Context context;
    private List<OtherShopingResponse.DataBean> datas;

    public PaymentMoreAdapter(Context context, List<OtherShopingResponse.DataBean> datas) {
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
        OtherShopingResponse.DataBean bean = datas.get(position);
        // Dishes are joined with a full-width comma, for example "Rice x2，Tea x1".
        StringBuilder goods = new StringBuilder();
        double total = 0;
        if (bean.getCartRsp() != null) {
            for (OtherShopingResponse.DataBean.CartRspBean item : bean.getCartRsp()) {
                if (goods.length() > 0) {
                    goods.append("，");
                }
                goods.append(item.getGname()).append(" x").append(item.getNum());
                // An entry with a null or blank price adds nothing to the total but is still
                // listed.
                if (item.getMinprice() != null && item.getMinprice().trim().length() > 0) {
                    // For num "2" and minprice "12.5", the entry adds 25.0. Text that is not a
                    // number throws NumberFormatException.
                    total += Double.parseDouble(item.getNum()) * Double.parseDouble(item.getMinprice());
                }
            }
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getNick());
        ((TextView) view.findViewById(R.id.tv_num)).setText(goods.toString());
        ((TextView) view.findViewById(R.id.tv_price)).setText(String.format("共¥%s", new DecimalFormat("##0.00").format(total)));
        return view;
    }
}
