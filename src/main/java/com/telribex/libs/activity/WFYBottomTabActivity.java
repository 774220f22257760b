/*
 * Abstract bottom tab bar activity whose layouts, views, images and backgrounds are all looked up
 * by name at runtime under the package name of a target context. A subclass must call
 * setTargetContext and the setters for text, images and content before calling super.onCreate.
 * This is because onCreate reads that package name, and initViews builds one indicator per tab
 * text entry and pairs each with a content layout name. On each tab change, setBottomTabChange
 * restores the previously selected indicator to its normal look and styles the new one as
 * selected, tracking its position in iTabIndex.
 */
package com.telribex.libs.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

/**
 * 底部tab栏，继承本类，启用前须指定setTargetContext()为主项目的上下文
 * 默认显示第0个内容
 * 本类所有指定资源，均需在主项目中定义
 *
 */
public abstract class WFYBottomTabActivity extends FragmentActivity {
    // 主项目环境上下文
    private Context mTargetCtx;
    // 主项目环境包名
    private String mCtxName;
    // 主项目环境resource
    private Resources mRes;
    // 标签切换未选中的背景颜色
    private int mTabBackground;
    // 标签切换未选中的背景图
    private String mTabBackgrounRes;
    // 标签切换选中的背景颜色
    private int mTabBackgroundPressed;
    // 标签切换选中的背景图
    private String mTabBackgroundPreRes;
    // 标签文字名称
    private String[] mTabText;
    // 标签文字颜色
    private int mTabColor;
    // 标签选中后文字的颜色
    private int mTabPressedColor;
    // 未选中标签图片，选中标签图片
    private String[][] iTab;
    // 标签对应的内容，其值为布局名称
    private String[] mContent;
    // 切换选项卡
    private TabHost tabHost;
    // 选中项的序号
    private int iTabIndex = 0;
    // 底部分割线颜色
    private int mDividerColor = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if setTargetContext was not called first, since mTargetCtx is still null here.
        mCtxName = mTargetCtx.getPackageName();
        // Identifiers are looked up in this activity's own resources, but under the target
        // context's package name.
        mRes = getResources();
        setContentView(mRes.getIdentifier("wfy_bottom_tab_activity", "layout", mCtxName));
        initViews();
    }

    /**
     * 设置主项目中的上下文
     *
     * @param ctx
     */
    public void setTargetContext(Context ctx) {
        mTargetCtx = ctx;
    }

    /**
     * 设置标签背景颜色
     */
    public void setTabBackgroundColor(int background, int fbackground) {
        mTabBackground = background;
        mTabBackgroundPressed = fbackground;
    }

    /**
     * 设置标签背景图
     */
    public void setTabBackgroundResource(String background, String fbackground) {
        mTabBackgrounRes = background;
        mTabBackgroundPreRes = fbackground;
    }

    /**
     * 设置每个标签的图片
     *
     * @param tabImg{ {背景图}, {选中背景图} }
     */
    public void setTabImg(String[][] tabImg) {
        iTab = tabImg;
    }

    /**
     * 设置每个标签的文字及颜色
     */
    public void setTabText(String[] tabText, int tabColor, int tabPressColor) {
        mTabText = tabText;
        mTabColor = tabColor;
        mTabPressedColor = tabPressColor;
    }

    /**
     * 设置底部分割线颜色
     */
    public void setTabHorizontalDividerColor(int color) {
        mDividerColor = color;
    }

    /**
     * 设置页面布局名称
     */
    public void setContent(String[] content) {
        mContent = content;
    }

    /**
     * 设置view
     */
    @SuppressLint("InflateParams")
    private void initViews() {
        // mTabText decides how many indicators are built. iTab[0] and iTab[1] need at least that
        // many entries, and mContent at most that many, or an index goes out of bounds.
        RelativeLayout[] rl = new RelativeLayout[mTabText.length];
        for (int i = 0; i < mTabText.length; i++) {
            // Inflating with a null parent leaves each indicator unattached, so TabHost can take
            // it as a tab indicator later.
            rl[i] = (RelativeLayout) LayoutInflater.from(mTargetCtx).inflate(mRes.getIdentifier("wfy_bottom_tab", "layout", mCtxName), null);
            ImageView iv = (ImageView) rl[i].findViewById(mRes.getIdentifier("wfy_iv_bottom_tab", "id", mCtxName));
            TextView tv = (TextView) rl[i].findViewById(mRes.getIdentifier("wfy_tv_bottom_tab", "id", mCtxName));
            tv.setText(mTabText[i]);
            // Tab 0 starts in the selected style, which matches the initial iTabIndex of 0 and the
            // tab shown by default.
            switch (i) {
                case 0:
                    setViewBackgroundPre(rl[i]);
                    iv.setImageResource(mRes.getIdentifier(iTab[1][i], "mipmap", mCtxName));
                    tv.setTextColor(mTabPressedColor);
                    break;
                default:
                    setViewBackground(rl[i]);
                    iv.setImageResource(mRes.getIdentifier(iTab[0][i], "mipmap", mCtxName));
                    tv.setTextColor(mTabColor);
                    break;
            }
        }

        // 设置底部分割线
        if (mDividerColor != 0) {
            View vDivider = findViewById(mRes.getIdentifier("v_wfy_bottom_divider", "id", mCtxName));
            vDivider.setVisibility(View.VISIBLE);
            vDivider.setBackgroundColor(mDividerColor);
        }

        // 设置tab
        tabHost = (TabHost) findViewById(mRes.getIdentifier("wfy_tabhost", "id", mCtxName));
        // The tab strip uses the platform id android:tabs, which TabHost.setup expects to find in
        // the layout.
        TabWidget tabWidget = (TabWidget) findViewById(mRes.getIdentifier("tabs", "id", "android"));
        setViewBackground(tabWidget);

        // setup must run before addTab when the TabHost is found by findViewById rather than
        // hosted by a TabActivity.
        tabHost.setup();
        for (int i = 0; i < mContent.length; i++) {
            // Each tab's tag is its layout name, so the factory inflates content by looking up the
            // tag as a layout resource in the target package.
            TabHost.TabContentFactory contentFactory = new TabHost.TabContentFactory() {
                @Override
                public View createTabContent(String tag) {
                    return LayoutInflater.from(mTargetCtx).inflate(mRes.getIdentifier(tag, "layout", mCtxName), null);
                }
            };
            tabHost.addTab(tabHost.newTabSpec(mContent[i]).setIndicator(rl[i]).setContent(contentFactory));
        }

        // The first addTab already selects tab 0 before this listener exists, so the initial
        // selected style comes from the switch above rather than from setBottomTabChange.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String tabId) {
                setBottomTabChange();
            }
        });
        // 默认设置内容序号为0
        tabHost.setCurrentTab(0);
    }

    /**
     * 设置底部标签切换的图片
     */
    private void setBottomTabChange() {
        // 主要工作是把前一个tab换成未被选中的状态，当前的换成被选中的状态
        // 设置原被选中的tab状态为背景色
        View v = tabHost.getTabWidget().getChildAt(iTabIndex);
        setViewBackground(v);
        // 设置图片
        ImageView iv = (ImageView) v.findViewById(mRes.getIdentifier("wfy_iv_bottom_tab", "id", mCtxName));
        iv.setImageResource(mRes.getIdentifier(iTab[0][iTabIndex], "mipmap", mCtxName));
        // 文字
        TextView tv = (TextView) v.findViewById(mRes.getIdentifier("wfy_tv_bottom_tab", "id", mCtxName));
        tv.setTextColor(mTabColor);

        // 获取新选中的tab
        v = tabHost.getCurrentTabView();
        // iTabIndex is updated only here, after the old tab has been restyled, so it always names
        // the tab currently styled as selected. For example, switching from tab 0 to tab 2 resets
        // child 0 and then sets iTabIndex to 2.
        iTabIndex = tabHost.getCurrentTab();
        setViewBackgroundPre(v);
        // 图片
        iv = (ImageView) v.findViewById(mRes.getIdentifier("wfy_iv_bottom_tab", "id", mCtxName));
        iv.setImageResource(mRes.getIdentifier(iTab[1][iTabIndex], "mipmap", mCtxName));
        // 文字
        tv = (TextView) v.findViewById(mRes.getIdentifier("wfy_tv_bottom_tab", "id", mCtxName));
        tv.setTextColor(mTabPressedColor);
    }

    /**
     * 设置View未选中时的背景
     */
    private void setViewBackground(View v) {
        // A background image name takes priority. Without one, the plain color is used, which is 0
        // (transparent) if setTabBackgroundColor was never called.
        if (TextUtils.isEmpty(mTabBackgrounRes)) {
            v.setBackgroundColor(mTabBackground);
        } else {
            v.setBackgroundResource(mRes.getIdentifier(mTabBackgrounRes, "mipmap", mCtxName));
        }
    }

    /**
     * 设置选中的背景
     */
    private void setViewBackgroundPre(View v) {
        if (TextUtils.isEmpty(mTabBackgroundPreRes)) {
            // Unlike the normal background, a zero selected color is skipped, so the view keeps
            // the background it already had.
            if (mTabBackgroundPressed != 0) {
                v.setBackgroundColor(mTabBackgroundPressed);
            }
        } else {
            v.setBackgroundResource(mRes.getIdentifier(mTabBackgroundPreRes, "mipmap", mCtxName));
        }
    }

    /**
     * 使底部栏跳到指定的标签
     */
    public void setCurrentTab(int i) {
        // Only callable after onCreate, since tabHost is assigned in initViews. The change
        // listener then restyles the indicators.
        tabHost.setCurrentTab(i);
    }
}
