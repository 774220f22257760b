/*
 * Hosts a two-tab welfare screen: a pager driven by WelfarePagerAdapter over the tab labels in
 * datas, and a MagicIndicator tab bar built from the same array. onCreate injects the views, sets
 * the pager adapter, then builds the indicator and binds it to the pager so swipes and tab taps
 * stay in step. initViews sets the header text and makes the back icon finish the activity. Both
 * the tab click and the page-change listener refresh the pager adapter and the navigator after a
 * selection.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.discovery.adapter.WelfarePagerAdapter;
import com.dratetec.view.NoScrollViewPager;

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

/**   
* @Description 福利中心
*/

public class WelfareActivity extends BaseActivity {
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.back)
	ImageView ivBack;
	@InjectView(R.id.bein_magic_indicator)
	MagicIndicator magicIndicator;
	@InjectView(R.id.main_view_pager)
	NoScrollViewPager mViewPager;

	private WelfarePagerAdapter adapter;
	private CommonNavigator commonNavigator;
	
	/**
	 * Sets both the page count given to the adapter and the tab count, so adding a label adds a
	 * tab and a page together; here that count is 2.
	 */
	private String[] datas=new String[]{"抢红包","抢花蜜"};

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_in_activity);
		ButterKnife.inject(this);
		
		adapter=new WelfarePagerAdapter(this, getSupportFragmentManager(), datas);
		mViewPager.setAdapter(adapter);
		
		initMagicIndicator();
		initViews();
	}
	
	@Override
	public void initViews() {
		super.initViews();
		
		tvTitle.setText("福利中心");
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	private void initMagicIndicator() {
		commonNavigator = new CommonNavigator(this);
		// Adjust mode spreads the titles across the indicator's full width instead of letting them
		// scroll.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {

			@Override
			public int getCount() {
				return datas == null ? 0 : datas.length;
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				// ColorTransitionPagerTitleView blends from the normal to the selected color as
				// the pager scrolls between tabs.
				SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
				simplePagerTitleView.setText(datas[index]);
				simplePagerTitleView.setNormalColor(Color.parseColor("#FF6B6B6B"));
				simplePagerTitleView.setSelectedColor(Color.parseColor("#FF353535"));
				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// index is captured per title, so tapping the second title (index 1) moves
						// the pager to page 1. If that changes the page, onPageSelected below
						// repeats the same refresh.
						mViewPager.setCurrentItem(index);
						adapter.notifyDataSetChanged();
						commonNavigator.notifyDataSetChanged();
					}
				});
				return simplePagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setColors(Color.parseColor("#FFF5BE1D"));
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				// MODE_EXACTLY draws the line at this fixed width regardless of title width; 54 dp
				// becomes about 108 px on a screen of density 2.
				indicator.setLineWidth(UIUtil.dip2px(context, 54));
				return indicator;
			}
		});
		magicIndicator.setNavigator(commonNavigator);
		// Forwards pager scroll and selection events to the indicator so the line and title colors
		// follow swipes.
		ViewPagerHelper.bind(magicIndicator, mViewPager);
	
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
			@Override
			public void onPageSelected(int position) {
				adapter.notifyDataSetChanged();
				commonNavigator.notifyDataSetChanged();
			}});
	}
}
