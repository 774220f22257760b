/*
 * Lists overdue coupons and opens MyCouponDetailsActivity when a row is tapped. getView inflates a
 * row only when no recycled view is given and keeps its views in a ViewHolder stored as the view's
 * tag. It then sets the coupon artwork, the price text and a click listener from datas at that
 * position. The list is held by reference, so changes to it appear only after
 * notifyDataSetChanged.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.CouponRsp;
import com.dratetec.usecase.life.my.ui.activity.MyCouponDetailsActivity;

import java.util.List;

public class MyOverdueCouponAdapter extends BaseAdapter{

    private Context context;
    /**
     * Used as given, not copied. getCount, getItem and getView all read it, so it must be
     * non-null.
     */
    private List<CouponRsp.DataBean> datas ;
    public MyOverdueCouponAdapter(Context context, List<CouponRsp.DataBean> datas){
        this.context=context;
        this.datas=datas;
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
        // Row ids are just positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse. Otherwise the ViewHolder stored as
        // its tag is taken back, which skips the id lookups.
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.bein_mycoupon_over_due_item,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // couponid "1" to "4" picks the 50, 100, 200 or 500 artwork. Any other value clears the
        // image here.
        String cType=datas.get(position).getCouponid();
        // couponid must be non-null, because equals is called on it.
        if (cType.equals("1")){
            viewHolder.ivImageUrl.setImageResource(R.drawable.bein_unuse_50);
        }else  if (cType.equals("2")){
            viewHolder.ivImageUrl.setImageResource(R.drawable.bein_unuse_100);
        }else if (cType.equals("3")){
            viewHolder.ivImageUrl.setImageResource(R.drawable.bein_unuse_200);
        }else  if (cType.equals("4")){
            viewHolder.ivImageUrl.setImageResource(R.drawable.bein_unuse_500);
        }else {
            viewHolder.ivImageUrl.setImageDrawable(null);
        }
        viewHolder.tvPrice.setText(datas.get(position).getPrice() + "元代金券");
        // The listener is replaced on every bind, so a recycled row opens the details of its
        // current position and not the one it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyCouponDetailsActivity.class);
                // This list sends type 2, while the used and unused adapters send 1 and 0. Only
                // the unused one also sends the code.
                intent.putExtra("type",2);
                intent.putExtra("data",datas.get(position).getMinprice());
                intent.putExtra("oid",datas.get(position).getOrderid());
                intent.putExtra("fromTime",datas.get(position).getFromtime());
                intent.putExtra("toTime",datas.get(position).getTotime());
                intent.putExtra("dateline",datas.get(position).getDateline());
                intent.putExtra("clid",datas.get(position).getClid());
                intent.putExtra("couponid",datas.get(position).getCouponid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    static class ViewHolder {
        @InjectView(R.id.iv_imageUrl)
        ImageView ivImageUrl;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
