/*
 * Shows the user's orders as four swipeable tabs. onCreate reads an optional starting tab, builds
 * the OrderAdapter pager and then the title bar. initMagicIndicator links the title bar and the
 * pager; its page listener keeps currentItem in step and decides whether the edit button shows.
 * onClick toggles between a normal mode and an edit mode, where back is hidden and cancel is
 * shown, and publishes the mode as "1" or "2" through CommonUpdate.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.my.adapter.OrderAdapter;
import com.dratetec.utils.CommonUpdate;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OrderActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private CommonNavigator commonNavigator;
    private OrderAdapter adapter;
    /**
     * Tab titles. Their count sets both the pager size and the number of title views, and index 2
     * is the only tab that can show the edit button.
     */
    private String[] datas = {"待付款", "待使用", "交易成功", "退款/售后"};
    /**
     * Index of the selected tab, taken from the intent at start and updated on every page
     * selection.
     */
    private int currentItem = 0;
    @InjectView(R.id.tv_cancel)
    TextView tvCancel;
    @InjectView(R.id.tv_edit)
    TextView tvEdit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_order);
        // Must follow setContentView, since the injector looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);
        // The extra arrives as a string, so it is parsed here; a non-numeric value makes parseInt
        // throw NumberFormatException.
        if (getIntent().getStringExtra("currentItem") != null) {
            currentItem = Integer.parseInt(getIntent().getStringExtra("currentItem"));
        }
        // The adapter must exist before initMagicIndicator, whose page listener calls
        // adapter.notifyDataSetChanged.
        adapter = new OrderAdapter(this, getSupportFragmentManager(), datas);
        viewPager.setAdapter(adapter);
        initMagicIndicator();
    }

    @OnClick({R.id.back, R.id.tv_cancel, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.tv_cancel://取消
                // Leaving edit mode brings the edit button back only if the current tab is index
                // 2, the same rule onPageSelected applies.
                tvEdit.setVisibility(currentItem == 2 ? View.VISIBLE : View.GONE);
                tvCancel.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                CommonUpdate.getInstance().setStatus("1");
                break;
            case R.id.tv_edit://编辑
                tvEdit.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                back.setVisibility(View.GONE);
                CommonUpdate.getInstance().setStatus("2");
                break;
        }

    }


    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the bar's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return datas == null ? 0 : datas.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A color-transition title blends between the normal and selected colors set below
                // as the page scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(datas[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF6B6B6B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF2B2B2B"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each title selects its own page when tapped.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#F8B62D"));
                // MODE_EXACTLY draws the underline at the fixed width set next, 60 dp converted to
                // pixels, rather than at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 60));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                commonNavigator.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
                currentItem = viewPager.getCurrentItem();
                // 只有“交易成功”页面显示编辑按钮
                if (currentItem == 2 && tvCancel.getVisibility() != View.VISIBLE) {
                    // Reached only on tab index 2 outside edit mode, which a visible tvCancel
                    // marks. For example, in edit mode on tab 2, swiping to tab 1 hides tvEdit,
                    // and returning to tab 2 keeps it hidden until cancel is tapped.
                    tvEdit.setVisibility(View.VISIBLE);
                } else {
                    tvEdit.setVisibility(View.GONE);
                }
            }
        });
        // Runs after the listener is added, so a non-zero starting tab passes through
        // onPageSelected and the edit button is set for it.
        viewPager.setCurrentItem(currentItem);
    }
}
