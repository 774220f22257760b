/*
 * Builds one experience card per call for the card-slider view, showing a large cover, the
 * author's icon, nickname and bio. A tap opens the recommendation detail screen with the item's
 * "tid". Card styling follows the same mode rule as the banner card handler, so both slider pages
 * share one look.
 */
package com.dratetec.usecase.life.newdiscovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.dratetec.usecase.life.newdiscovery.model.bean.NewDiscoveryBean;
import com.dratetec.view.CardSideView.CardHandler;

public class NewDiscoveryCardPagerTwo implements CardHandler<NewDiscoveryBean.DataBean.ExperienceListBean> {
    @Override
    public View onBind(final Context context, final NewDiscoveryBean.DataBean.ExperienceListBean data, int position, int mode) {
        View view = View.inflate(context, R.layout.fragment_bein_newdiscovery_galleryitem_two, null);
        CardView cardView = (CardView) view.findViewById(R.id.cardPager_two_card);//找到里面的CardView的ID
        cardView.setPreventCornerOverlap(mode == 0);//内容和边框距离的设置
        // With mode 0 both padding flags are true; any non-zero mode sets both to false.
        cardView.setUseCompatPadding(mode == 0);
        ImageView bigPic = (ImageView) view.findViewById(R.id.img_present_center);
        ImageView icon = (ImageView) view.findViewById(R.id.img_present_icon);
        ImageView guanzhu = (ImageView) view.findViewById(R.id.img_present_guanzhu);
        TextView name = (TextView) view.findViewById(R.id.tv_present_name);
        TextView tv_center = (TextView) view.findViewById(R.id.tv_present_center);
        // Cover and icon load independently through Glide, so either may appear first, or stay
        // blank if its URL fails to load.
        Glide.with(context).load(data.getCoverurl()).into(bigPic);
        Glide.with(context).load(data.getIconurl()).into(icon);
        name.setText(data.getNick());
        tv_center.setText(data.getBio());
        // The whole card is the tap target; taps on the images or texts also reach this listener
        // because none of them has a listener of its own.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InfoRecommendActivity.class);
                intent.putExtra("tid", data.getTid());
                context.startActivity(intent);
            }
        });
        return view;
    }
}
