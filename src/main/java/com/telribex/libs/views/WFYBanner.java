/*
 * Shows a full-size ViewPager of pages built by WFYBannerAdapter from a list of string maps, with
 * a strip along the bottom holding an optional caption and one indicator dot per page. setAdapter
 * copies the data, installs a fresh adapter, creates the strip once and rebuilds its contents on
 * every call. It then attaches the page listener that moves the selected dot and the caption. The
 * click listener can be set before or after setAdapter, since each side passes it on once both
 * exist. The indicator drawable and strip color come from XML attributes, so the code-only
 * constructor leaves both at 0.
 */
package com.telribex.libs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.telribex.libs.R;
import com.telribex.libs.adapter.WFYBannerAdapter;
import com.telribex.libs.impl.IWFYBannerOnClickListener;
import com.telribex.libs.utils.ComplexUnitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WFYBanner extends FrameLayout {
    private static final String TAG = WFYBanner.class.getSimpleName();

    private Context mContext;

    private ViewPager vp;
    private WFYBannerAdapter adapter;
    private WFYBannerIndicator wfyBannerIndicator;

    //选择器
    private int indicatorSelector;
    //背景
    private int indicatorBackground;

    private IWFYBannerOnClickListener onClickListener;

    /**
     * Owned copy of the caller's list; onPageSelected indexes it by page position.
     */
    private List<Map<String, String>> bannerData;

    /**
     * Created by addTextSwitch and never reset to null, so once created it keeps receiving
     * captions on page changes.
     */
    private TextSwitcher textSwitcher;

    /**
     * Bottom strip, created on the first setAdapter call and reused afterwards.
     */
    private LinearLayout linearLayout;

    /**
     * Every constructor creates vp, and setAdapter uses it.
     */
    public WFYBanner(Context context) {
        super(context);
        initViews(context);

        // add viewpager
        vp = new ViewPager(mContext);
        vp.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(vp);
    }

    public WFYBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);

        // Values are copied into fields before recycle(), which must come last because a recycled
        // TypedArray may not be read.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.WFYBanner, defStyle, 0);

        // add viewpager
        vp = new ViewPager(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        vp.setLayoutParams(layoutParams);
        addView(vp);

        indicatorSelector = ta.getResourceId(R.styleable.WFYBanner_indicatorSelector, 0);
        // Without the attribute the color is 0, which makes the strip fully transparent.
        indicatorBackground = ta.getColor(R.styleable.WFYBanner_indicatorBackground, 0);

        ta.recycle();
    }

    public WFYBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化View
     *
     * @param context
     */
    private void initViews(Context context) {
        this.mContext = context;
    }

    /**
     * 添加适配器
     *
     * @param bannerData
     */
    public void setAdapter(List<Map<String, String>> bannerData) {
        if (this.bannerData == null) {
            this.bannerData = new ArrayList<>();
        }
        this.bannerData.clear();
        // Clearing before addAll lets repeated calls replace the data; the caller's list is
        // copied, and a null argument throws NullPointerException here.
        this.bannerData.addAll(bannerData);
        adapter = new WFYBannerAdapter(mContext, this.bannerData);
        vp.setAdapter(adapter);
        if (onClickListener != null) {
            // A listener set earlier is applied again because each call creates a new adapter.
            adapter.setOnClickListener(onClickListener);
        }
        if (linearLayout == null) {
            linearLayout = new LinearLayout(mContext);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setBackgroundColor(indicatorBackground);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            // The addView call below installs lp, so the full-width frame params with bottom
            // gravity are the ones in effect.
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = ComplexUnitUtils.dp2pxInt(mContext, 5);
            linearLayout.setPadding(padding, padding, padding, padding);
            addView(linearLayout, lp);
        }
        // Removes the previous caption and dots so repeated calls don't stack them.
        linearLayout.removeAllViews();

        // Only the first item decides. If it has a text key, the caption is added first and the
        // dots follow it, centered vertically; otherwise the dots are centered in the strip.
        if (bannerData != null && bannerData.size() > 0 && bannerData.get(0) != null && bannerData.get(0).containsKey("text")) {
            addTextSwitch();
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            linearLayout.setGravity(Gravity.CENTER);
        }
        wfyBannerIndicator = new WFYBannerIndicator(mContext, linearLayout, indicatorSelector, vp.getAdapter().getCount());
        wfyBannerIndicator.build();
        setViewPagerListener();
    }

    private void addTextSwitch() {
        textSwitcher = new TextSwitcher(mContext);
        // The factory supplies the views the switcher alternates between, each white, 12sp and cut
        // to one ellipsized line.
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(mContext);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                return textView;
            }
        });
        Animation in = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
        Animation out = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_out);
        textSwitcher.setInAnimation(in);
        textSwitcher.setOutAnimation(out);
        textSwitcher.setText(bannerData.get(0).get("text"));
        // Zero width with weight 1 makes the caption take the space the dots leave.
        linearLayout.addView(textSwitcher, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * 点击监听
     *
     * @param l
     */
    public void setOnClickListener(IWFYBannerOnClickListener l) {
        // This overload takes a different parameter type than View.setOnClickListener, so the
        // frame's own click listener is untouched.
        this.onClickListener = l;
        if (adapter != null) {
            adapter.setOnClickListener(onClickListener);
        }
    }

    /**
     * 添加滚动监听
     */
    private void setViewPagerListener() {
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing every dot before selecting the new one leaves a single selected dot; a
                // map without a text key yields a null caption.
                wfyBannerIndicator.setAllUnSelected();
                wfyBannerIndicator.setSelected(position);
                if (textSwitcher != null) {
                    textSwitcher.setText(bannerData.get(position).get("text"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
