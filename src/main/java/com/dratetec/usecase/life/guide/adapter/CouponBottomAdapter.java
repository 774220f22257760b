/*
 * Lists coupons so that at most one is chosen. Each row shows a coupon image picked by coupon id,
 * a price-and-name label and a check mark. Tapping the check mark changes the checked flags stored
 * on the coupon beans themselves, redraws the list, and posts an EventNotify on the default
 * EventBus telling subscribers which position is now selected, or that none is.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dratetec.usecase.life.guide.model.bean.EventNotify;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponBottomAdapter extends BaseAdapter {
    private Context context;
    private List<CouponRsp.DataBean> datas;
    private int index;
    private int num;


    public CouponBottomAdapter(Context context, List<CouponRsp.DataBean> datas) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_coupon_bottom_list_item, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = datas.get(position).getName();
        // When the name is non-empty the text is price + "元" + name, e.g. "50元"
        // followed by the name; otherwise the text is cleared.
        if (!TextUtils.isEmpty(name)) {
            holder.tvName.setText(datas.get(position).getPrice() + "元" + datas.get(position).getName());
        } else {
            holder.tvName.setText("");
        }
        // The coupon id must be non-null, since equals is called on it. Ids "1" to "4" choose the
        // 50, 100, 200 and 500 images; any other id sets no image, so a recycled row keeps the
        // image it last showed.
        String cType = datas.get(position).getCouponid();
        if (cType.equals("1")) {
            holder.ivCoupon.setImageResource(R.drawable.bein_unuse_50);
        } else if (cType.equals("2")) {
            holder.ivCoupon.setImageResource(R.drawable.bein_unuse_100);
        } else if (cType.equals("3")) {
            holder.ivCoupon.setImageResource(R.drawable.bein_unuse_200);
        } else if (cType.equals("4")) {
            holder.ivCoupon.setImageResource(R.drawable.bein_unuse_500);
        }
        // The check mark follows the bean's checked flag, so the selection survives scrolling and
        // redraws.
        if (datas.get(position).isChecked()) {
            holder.ivChecked.setImageResource(R.drawable.bein_menu_sel);

        } else {
            holder.ivChecked.setImageResource(R.drawable.bein_menu_unsel);
        }
        holder.ivChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventNotify eventNotify = new EventNotify();
                // Tapping a checked coupon unchecks it and posts an empty type, meaning nothing is
                // selected.
                if (datas.get(position).isChecked()) {
                    datas.get(position).setChecked(false);
                    eventNotify.setType("");
                } else {
                    // Otherwise every coupon is unchecked first so that only one stays selected.
                    // This one is then checked and its position posted as text; for example,
                    // tapping row 2 posts type "2".
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setChecked(false);
                    }
                    datas.get(position).setChecked(true);
                    eventNotify.setType(String.valueOf(position));
                }
                // notifyDataSetChanged redraws all rows, so the previously checked row loses its
                // mark too.
                notifyDataSetChanged();
                EventBus.getDefault().post(eventNotify);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_coupon)
        ImageView ivCoupon;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.iv_union_sel)
        ImageView ivChecked;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
