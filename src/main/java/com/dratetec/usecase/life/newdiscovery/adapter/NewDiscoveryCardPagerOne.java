/*
 * Builds one banner card per call for the card-slider view: it inflates the banner layout, shows
 * the banner's cover image and, on tap, opens the recommendation detail screen with the banner's
 * "tid".
 */
package com.dratetec.usecase.life.newdiscovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.dratetec.usecase.life.newdiscovery.model.bean.NewDiscoveryBean;
import com.dratetec.view.CardSideView.CardHandler;

public class NewDiscoveryCardPagerOne implements CardHandler<NewDiscoveryBean.DataBean.BannerListBean> {
    @Override
    public View onBind(final Context context, final NewDiscoveryBean.DataBean.BannerListBean data, int position, int mode) {
        View view = View.inflate(context, R.layout.banner_img, null);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);//找到里面的CardView的ID
        // Only mode 0 turns on corner-overlap prevention and compat padding; every other mode
        // draws the card without that extra inset.
        cardView.setPreventCornerOverlap(mode == 0);//内容和边框距离的设置
        cardView.setUseCompatPadding(mode == 0);
        ImageView imgUrl = (ImageView) view.findViewById(R.id.banner_new_img);
        Glide.with(context).load(data.getCoverurl()).into(imgUrl);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context and data are final so this listener can read them later; the tid sent
                // belongs to the banner bound in this call.
                Intent intent = new Intent(context, InfoRecommendActivity.class);
                intent.putExtra("tid", data.getTid());
                context.startActivity(intent);
            }
        });
        return view;
    }
}
