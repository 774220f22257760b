/*
 * Shows thread categories as pages of a view pager, with a tab strip above it. onCreate reads an
 * optional start index and calls getDatas, whose response fills datas. The first successful
 * non-empty response builds the pager adapter, binds the tab strip through initMagicIndicator and
 * then moves both to the start index, while later responses only refresh the adapter. The back
 * view finishes the activity through onViewClicked.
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
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.discovery.adapter.ThreadCategoryAdapter;
import com.dratetec.usecase.life.discovery.model.bean.ThreadTagListRsp;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

public class ThreadCategoryActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Shared by the pager adapter and the tab adapter, so it is cleared and refilled in place to
     * keep both in step.
     */
    private List<ThreadTagListRsp.DataBean> datas = new ArrayList<>();
    private ThreadCategoryAdapter adapter;
    private CommonNavigator commonNavigator;
    /**
     * 从第几个加载的
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_thread_category);
        // Injection follows setContentView so the views exist before tvTitle is set below.
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("index")) {
            this.index = bundle.getInt("index");
        }
        tvTitle.setText("话题分类");
        getDatas();
    }

    /**
     * Called once, after the adapter is set on viewPager; ViewPagerHelper then forwards pager
     * scrolling and selection to the tab strip.
     */
    private void initMagicIndicator() {

        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return datas == null ? 0 : datas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(datas.get(index).getTitle());
                simplePagerTitleView.setNormalColor(Color.parseColor("#707070"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#F8B62D"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#F8B62D"));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(UIUtil.dip2px(context, 45));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Each page change redraws the tab titles and refreshes the pager adapter.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                commonNavigator.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Bound to the back view's click by the injector.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void getDatas() {
        super.getDatas();

        JsonRequest request = new JsonRequest("http://www.server.example/rest/app/thread/threadCateList", ThreadTagListRsp.class, new Response.Listener<ThreadTagListRsp>() {
            @Override
            public void onResponse(ThreadTagListRsp response) {
                if (response.isResult()) {
                    // A missing or empty data list leaves the current pages untouched.
                    if (response.getData() != null && response.getData().size() > 0) {
                        datas.clear();
                        datas.addAll(response.getData());
                        // The first time, the adapter must be set before initMagicIndicator binds
                        // to the pager. The jump to index comes last, so the tab strip and the
                        // pager both start on that page; for example, index 2 opens on the third
                        // category.
                        if (adapter == null) {

                            adapter = new ThreadCategoryAdapter(ThreadCategoryActivity.this, getSupportFragmentManager(), datas);
                            viewPager.setAdapter(adapter);
                            initMagicIndicator();
                            magicIndicator.onPageSelected(index);
                            viewPager.setCurrentItem(index);
                        } else {
                            // Later responses reuse the adapter over the refilled datas, so the
                            // start index is not applied again.
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A result flagged as failed shows the server's message and keeps any pages
                    // already shown.
                    ToastUtils.show(getContext(), response.getMessage());
                }


            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "1");
                return params;
            }
        };
        // The request is queued through the base activity's addRequest rather than added directly
        // to a global queue.
        addRequest(request);
    }
}
