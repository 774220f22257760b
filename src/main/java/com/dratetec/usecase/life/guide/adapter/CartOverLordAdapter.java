/*
 * Feeds a ListView with cart items from an activity info response as an endless list, each row
 * showing the item's image, name and two prices. Row positions past the end wrap onto the data by
 * taking the position modulo the list size, so the data list must hold at least one item or the
 * modulo divides by zero. Rows are recycled through a ButterKnife-bound holder kept in the view's
 * tag.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.ActivityInfoRsp;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;

import java.util.List;

public class CartOverLordAdapter extends BaseAdapter {

    private List<ActivityInfoRsp.DataBean.CartListBean> datas;
    private Activity activity;

    public CartOverLordAdapter(InfoActivity1Activity activity, List<ActivityInfoRsp.DataBean.CartListBean> mData) {
        this.datas = mData;
        this.activity = activity;
    }

    // Endless list: positions wrap around the data.
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // With three items, position 7 gives 7 % 3 = 1, the second item.
        return datas.get(position % datas.size());
    }

    @Override
    public long getItemId(int position) {
        // This is the raw position, not the wrapped index, so two positions showing the same item
        // still get distinct ids.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.bein_list_view_item_recommend_menu, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ActivityInfoRsp.DataBean.CartListBean menuList = datas.get(position % datas.size());
        holder.tvMenuName.setText(menuList.getGname());
        Glide.with(activity).load(menuList.getGoods_image()).into(holder.ivImageUrl);
        // tvPrice shows the minprice value as the current price (现价), and tvMinPrice shows the
        // price value as the original price (原价). The original price is struck through by OR-ing
        // the strike-through flag into its existing paint flags.
        holder.tvPrice.setText(String.format("现价：¥%s", menuList.getMinprice()));
        holder.tvMinPrice.setText(String.format("原价：%s", menuList.getPrice()));
        holder.tvMinPrice.setPaintFlags(holder.tvMinPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The add image is hidden in every row of this list.
        holder.cbSelect.setVisibility(View.GONE);
        return convertView;
    }


    static class ViewHolder {

        @InjectView(R.id.iv_imageUrl)
        ImageView ivImageUrl;
        @InjectView(R.id.tv_menuName)
        TextView tvMenuName;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tv_minPrice)
        TextView tvMinPrice;
        @InjectView(R.id.bein_menu_goods_add)
        ImageView cbSelect;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
