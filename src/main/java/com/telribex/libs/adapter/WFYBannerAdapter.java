/*
 * Pager adapter that shows one center-cropped image per banner entry. It loads each entry's url
 * value into a new ImageView, and reports taps with the page position and the entry's id value.
 */
package com.telribex.libs.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telribex.libs.impl.IWFYBannerOnClickListener;
import com.telribex.libs.utils.ImageLoaderUtils;

import java.util.List;
import java.util.Map;

/**
 * banner适配器
 */
public class WFYBannerAdapter extends PagerAdapter {
    // 数据
    private List<Map<String, String>> bannerData;
    // 上下文
    private Context mContext;
    // 加载图片
    private ImageLoaderUtils ilu;
    // 条目点击监听
    private IWFYBannerOnClickListener onClickListener;

    public WFYBannerAdapter(Context ctx, List<Map<String, String>> data) {
        bannerData = data;
        mContext = ctx;
        ilu = new ImageLoaderUtils(ctx);
    }

    @Override
    public int getCount() {
        // The list given to the constructor is kept by reference, not copied, so its current size
        // is the page count.
        return bannerData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the ImageView that instantiateItem returns, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same ImageView that instantiateItem added for this position.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ilu.displayImage(bannerData.get(position).get("url"), iv, android.R.color.darker_gray);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after pages are built still
                // receives taps.
                if(onClickListener != null){
                    onClickListener.onClick(position, bannerData.get(position).get("id"));
                }
            }
        });
        container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return iv;
    }

    public void setOnClickListener(IWFYBannerOnClickListener l){
        onClickListener = l;
    }
}
