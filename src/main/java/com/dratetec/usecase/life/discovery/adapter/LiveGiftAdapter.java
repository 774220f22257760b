/*
 * Shows a list of coupons as selectable rows, picking a checked or unchecked image from the
 * coupon's cid and cutting the decimals from its amounts. getView reuses row views through a
 * holder kept in each view's tag. A tap clears every item's checked flag, checks the tapped one,
 * redraws the list and passes the tapped position as a string to SendToChangeNecterNum, so right
 * after a tap only that item is checked.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.MyCouponRsp;
import com.dratetec.usecase.life.my.ui.viewholder.SendToChangeNecterNum;

import java.util.Iterator;
import java.util.List;

public class LiveGiftAdapter extends BaseAdapter {

    /**
     * Held by reference as passed in; the click handler changes checked flags on these same items.
     */
    private List<MyCouponRsp.DataBean> datas;
    private Context context;

    static class ViewHolder {
        @InjectView(R.id.item_live_gift_show_url)
        ImageView ivImageUrl;
        @InjectView(R.id.item_live_gift_show_name)
        TextView tvTitle;
        @InjectView(R.id.item_live_gift_show_price)
        TextView tvPrice;
        @InjectView(R.id.item_live_gift_show)
        LinearLayout linItem;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public LiveGiftAdapter(Context context, List<MyCouponRsp.DataBean> datas) {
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
        // The position doubles as the id, so an item's id changes if the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row gets a holder stored as its tag and a recycled row reuses that holder, so the
        // view lookups run once per row view rather than once per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_gift_show, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyCouponRsp.DataBean collect = datas.get(position);

        // A cid other than "1" to "4" sets no image here, so the image view keeps whatever the
        // reused row last showed.
        String cType=datas.get(position).getCid();
        if (collect.isChecked()) {


            if (cType.equals("1")){
                holder.ivImageUrl.setImageResource(R.drawable.bein_unuse_checked_50);

            }else if (cType.equals("2")){
                holder.ivImageUrl.setImageResource(R.drawable.bein_unuse_checked_100);

            }else if (cType.equals("3")){
                holder.ivImageUrl.setImageResource(R.drawable.bein_unuse_checked_200);

            }else if (cType.equals("4")){
                holder.ivImageUrl.setImageResource(R.drawable.bein_unuse_checked_500);
            }



        } else {
            if (cType.equals("1")){
                holder.ivImageUrl.setImageResource(R.drawable.bein_unuse_check_50);

            }else if (cType.equals("2")){
                holder.ivImageUrl.setImageResource(R.drawable.bein_unuse_check_100);

            }else if (cType.equals("3")){
                holder.ivImageUrl.setImageResource(R.drawable.bein_unuse_check_200);

            }else if (cType.equals("4")){
                holder.ivImageUrl.setImageResource(R.drawable.bein_unuse_check_500);
            }

        }

        String title =datas.get(position).getPrice();
        String price =datas.get(position).getMinprice();

        // Keeps only the text before the first '.', so "50.00" shows as "50元代金券". A text without
        // a '.' is shown whole.
        holder.tvTitle.setText((title.indexOf(".") < 0 ? title : title.substring(0,title.indexOf(".")))+"元代金券");
        // Same cutting for the minimum price, so "100.5" shows as "100元".
        holder.tvPrice.setText((price.indexOf(".") < 0 ? price : price.substring(0,price.indexOf(".")))+"元");

        holder.linItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags first keeps the tapped item as the only checked one; position
                // is the value captured when this row was last bound.
                for (MyCouponRsp.DataBean collect : datas) {
                    collect.setChecked(false);
                }
                datas.get(position).setChecked(true);
                notifyDataSetChanged();

                // The index is sent rather than the coupon itself, so tapping the third row sends
                // "2".
                SendToChangeNecterNum.getInstance().setNum(String.valueOf(position));

            }
        });

        return convertView;
    }
}
