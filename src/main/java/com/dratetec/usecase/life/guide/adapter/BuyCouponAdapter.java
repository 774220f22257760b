/*
 * Shows a list of coupon rows and lets the user raise or lower a count for each row. getView
 * inflates or reuses a row, binds its image, name and count from the shared list, and attaches
 * plus and minus listeners. Those listeners change the count in both the text field and the list
 * entry. After each change the whole list is posted on the default EventBus and the adapter
 * refreshes, so subscribers and the display both see the new counts.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.CouponListWithBidResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Buy Coupon List Adapter
 */
public class BuyCouponAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is kept as given, and clicks write counts into its entries, so the caller
     * sees each change too.
     */
    private List<CouponListWithBidResponse.DataBean> datas;

    public BuyCouponAdapter(Context context, List<CouponListWithBidResponse.DataBean> datas) {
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
        final ViewHolder holder;

        // A null convertView means there is no row to reuse, so one is inflated and its holder
        // stored as the tag; a reused row gets its holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_buy_coupon_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Cid values "1" to "4" each choose a drawable. Any other value sets nothing, so a reused
        // row keeps its previous image.
        String cType = datas.get(position).getCid();
        if (cType.equals("1")) {
            holder.ivImageUrl.setImageResource(R.drawable.bein_unuse_50);
        } else if (cType.equals("2")) {
            holder.ivImageUrl.setImageResource(R.drawable.bein_unuse_100);
        } else if (cType.equals("3")) {
            holder.ivImageUrl.setImageResource(R.drawable.bein_unuse_200);
        } else if (cType.equals("4")) {
            holder.ivImageUrl.setImageResource(R.drawable.bein_unuse_500);
        }

        holder.tvPrice.setText(datas.get(position).getName());
        holder.etInput.setText(datas.get(position).getNum());

        // An isopen of "0" dims the item to 30% opacity and shows the top layout as clickable. Any
        // other value restores full opacity and hides that layout.
        if (datas.get(position).getIsopen().equals("0")) {
            holder.frameItem.setAlpha(0.3f);
            holder.linItem.setClickable(true);
            holder.linItem.setVisibility(View.VISIBLE);
        } else {
            holder.frameItem.setAlpha(1f);
            holder.linItem.setClickable(false);
            holder.linItem.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so each one captures the current position and
        // holder.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = holder.etInput.getText().toString();
                // An empty field counts as 0; throws NumberFormatException if it is not a whole number.
                int i = num.isEmpty() ? 0 : Integer.valueOf(num);
                i = i + 1;

                holder.etInput.setText(String.valueOf(i));

                // 更新列表中的值
                datas.get(position).setNum(String.valueOf(i));

                EventBus.getDefault().post(datas);
                notifyDataSetChanged();
            }
        });

        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String num = holder.etInput.getText().toString();
                int i = num.isEmpty() ? 0 : Integer.valueOf(num);
                i = i - 1;
                // Only -1 is refused. From "0" or an empty field the toast shows, and neither the
                // field nor the list changes.
                if (i == -1) {

                    ToastUtils.show(context, "再无法减了");
                } else {
                    holder.etInput.setText(String.valueOf(i));
                    // 更新列表中的值
                    datas.get(position).setNum(String.valueOf(i));

                    EventBus.getDefault().post(datas);
                    notifyDataSetChanged();
                }


            }
        });


        return convertView;
    }


    static class ViewHolder {
        @InjectView(R.id.iv_imageUrl)
        ImageView ivImageUrl;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.iv_minus)
        ImageView ivMinus;
        @InjectView(R.id.et_input)
        EditText etInput;
        @InjectView(R.id.iv_add)
        ImageView ivAdd;
        @InjectView(R.id.item_bein_buy_coupon_list_top)
        LinearLayout linItem;
        @InjectView(R.id.item_bein_buy_coupon_list)
        FrameLayout frameItem;

        /**
         * Wires the annotated fields to the row's views through the matching ViewInjector.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
