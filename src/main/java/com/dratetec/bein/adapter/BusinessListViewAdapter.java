/*
 * Binds a list of Business records into rows of a list view, recycling inflated rows through a
 * ViewHolder kept in each row's tag. getView fills in images through a shared ImageLoaderUtils,
 * shows or hides badge icons from "1" flag fields, and formats the counters. It also attaches
 * click handlers that share, collect, or open the pay, together and seat-reservation screens. The
 * field business holds the record of the row being bound, and it is overwritten on every getView
 * call.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.Business;
import com.dratetec.usecase.life.guide.ui.activity.PayActivity;
import com.dratetec.bein.city.ReservateSeatActivity;
import com.dratetec.usecase.life.guide.ui.activity.TogetherActivity;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.ArrayList;

/**
 * Desc : 商家列表
 */
public class BusinessListViewAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, create the image loader, and launch activities from the click
     * handlers.
     */
    private Context context;
    /**
     * Backing list read directly by getCount, getItem and getView; a list position is its index
     * here.
     */
    private ArrayList<Business> datas;

    private ImageLoaderUtils ilu;

    /**
     * Reassigned at the start of every getView, so it only describes the current row while that
     * call runs.
     */
    private Business business;
    private Request queue;

    public BusinessListViewAdapter(Context context, ArrayList<Business> datas) {
        super();
        this.context = context;
        this.datas = datas;

        // A single loader serves every row the adapter binds.
        ilu = new ImageLoaderUtils(context);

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
        // The id is just the position, so ids do not stay with a record when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        business = datas.get(position);

        final ViewHolder holder;
        // A new row is inflated only when the list has no recycled view to offer; recycled rows
        // reuse the cached holder and skip the findViewById lookups.
        if (view == null) {
            // With a null parent, the layout_ attributes on the item layout's root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.list_view_business_item, null, false);

            holder = new ViewHolder();
            holder.ivBg = view.findViewById(R.id.iv_bg);
            holder.rivHeader = view.findViewById(R.id.riv_header);
            holder.ivCoupon = view.findViewById(R.id.iv_coupon);
            holder.ivArrivalPay = view.findViewById(R.id.iv_arrivalpay);
            holder.ivRecommendMenu = view.findViewById(R.id.iv_recommend_menu);
            holder.ivGroup = view.findViewById(R.id.iv_group);
            holder.ivHot = view.findViewById(R.id.iv_hot);
            holder.tvBuy = view.findViewById(R.id.tv_buy);
            holder.tvReserve = view.findViewById(R.id.tv_reserve);
            holder.tvNickname = view.findViewById(R.id.tv_nickname);
            holder.tvBusinessName = view.findViewById(R.id.tv_business_name);
            holder.tvGroupName = view.findViewById(R.id.tv_group);
            holder.ivCert = view.findViewById(R.id.iv_cert);
            holder.tvScan = view.findViewById(R.id.tv_scan);
            holder.tvZan = view.findViewById(R.id.tv_zan);
            holder.tvTitle = view.findViewById(R.id.tv_title);
            holder.tvContent = view.findViewById(R.id.tv_content);
            holder.ivShare = view.findViewById(R.id.iv_share);
            holder.ivCollect = view.findViewById(R.id.iv_collect);
            holder.ivBuy = view.findViewById(R.id.iv_buy);
            holder.ivOrder = view.findViewById(R.id.iv_location);
            holder.ivTogether = view.findViewById(R.id.iv_together);

            // Storing the holder in the tag lets a recycled row get it back in the else branch.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both images are reloaded on every bind, so a recycled row does not keep the previous
        // record's pictures.
        ilu.displayImage(business.getImageUrl(), holder.ivBg);
        ilu.displayImage(business.getIconUrl(), holder.rivHeader);
        // Each flag shows its badge only when it is exactly "1"; any other value, null included,
        // hides it. INVISIBLE keeps the space, so the row layout does not shift.
        holder.ivCoupon.setVisibility("1".equals(business.getCoupon()) ? View.VISIBLE : View.INVISIBLE);
        holder.ivArrivalPay.setVisibility("1".equals(business.getArrivalPay()) ? View.VISIBLE : View.INVISIBLE);
        holder.ivRecommendMenu.setVisibility("1".equals(business.getGoods()) ? View.VISIBLE : View.INVISIBLE);

        // Counters are inserted with %s, so a sell count of "12" displays as "12人购买".
        holder.tvBuy.setText(String.format("%s人购买", business.getSellCount()));
        holder.tvReserve.setText(String.format("%s次预定", business.getReserveCount()));
        holder.tvScan.setText(String.format("%s次浏览", business.getWatchCount()));
        holder.tvNickname.setText(business.getNick());
        holder.ivCert.setVisibility("1".equals(business.getInsider()) ? View.VISIBLE : View.INVISIBLE);

        holder.tvTitle.setText(business.getTitle());

        holder.tvContent.setText(business.getIntro());

        // Listeners are replaced on every bind, so a recycled row never keeps a handler from the
        // record it showed before.
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUtils.showShare(context);
            }
        });

        // Keep the item bound to this row; the shared field changes with every getView call
        final Business item = business;
        holder.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the captured row's tid together with this row's collect icon.
                UserUtils.collect(context, item.getTid(), holder.ivCollect, "1");

            }
        });
        // Buy, together and reserve open their screens with an empty intent, so what they show
        // does not depend on which row was tapped.
        holder.ivBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, PayActivity.class);
                context.startActivity(intent);

            }
        });
        holder.ivTogether.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(context, TogetherActivity.class);
                context.startActivity(intent);
            }
        });

        // This icon is looked up by the iv_location id and opens the seat-reservation screen.
        holder.ivOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(context, ReservateSeatActivity.class);
                context.startActivity(intent);

            }
        });

        return view;
    }

    /**
     * Static, so cached rows hold no reference to the adapter; one instance lives in each inflated
     * row's tag.
     */
    private static class ViewHolder {
        private ImageView ivBg;
        private RoundedImageView rivHeader;
        private ImageView ivCoupon;
        private ImageView ivArrivalPay;
        private ImageView ivRecommendMenu;
        private ImageView ivGroup;
        private ImageView ivHot;
        private TextView tvBuy;
        private TextView tvReserve;
        private TextView tvNickname;
        private TextView tvBusinessName;
        private TextView tvGroupName;
        private RoundedImageView rivGroupHeader;
        private ImageView ivCert;
        private TextView tvScan;
        private TextView tvZan;
        private TextView tvTitle;
        private TextView tvContent;
        private ImageView ivShare;
        private ImageView ivCollect;
        private ImageView ivBuy;
        private ImageView ivOrder;
        private ImageView ivTogether;
    }
}
