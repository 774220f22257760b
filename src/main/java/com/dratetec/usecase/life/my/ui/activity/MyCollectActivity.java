/*
 * Runs the favourites pager, a tab strip built in code above it, and an edit toggle in the title
 * bar. onCreate sets the adapter, builds one tab per entry of datas, and then listens for page
 * changes. A tab tap calls setCurrentItem, and every page change, from a tap or a swipe, reaches
 * selectTab, which recolours the whole strip. The editing flag drives both the button label and
 * the status sent to CommonUpdate, and both change only through setEditing.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.my.adapter.CollectAdapter;
import com.dratetec.utils.CommonUpdate;

/**
 * 我的 → 收藏: my favourites in five pages (推荐, 活动, 商家, 路线, 话题), each a CollectFragment.
 * 编辑 switches every page into edit mode through CommonUpdate ("2"), 完成 leaves it ("1").
 */
public class MyCollectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The same array sets the tab count and goes to CollectAdapter, so tabs and pages stay in
     * step.
     */
    private String[] datas = new String[]{"推荐", "活动", "商家", "路线", "话题"};
    private ViewPager viewPager;
    private LinearLayout linTabs;
    private TextView tvEdit;
    /**
     * Starts false each time the activity is created, so the screen opens out of edit mode.
     */
    private boolean editing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_my_collect);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        String title = getIntent().getStringExtra("title");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty one, so either falls
        // back to 收藏.
        tvTitle.setText(TextUtils.isEmpty(title) ? "收藏" : title);
        findViewById(R.id.back).setOnClickListener(this);
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(this);
        linTabs = (LinearLayout) findViewById(R.id.lin_tabs);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new CollectAdapter(this, getSupportFragmentManager(), datas));
        // initTabs highlights tab 0 itself, because no page-change event fires for the first page.
        initTabs();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
    }

    private void initTabs() {
        for (int i = 0; i < datas.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(datas[i]);
            tab.setGravity(android.view.Gravity.CENTER);
            tab.setTextSize(14);
            tab.setPadding(0, 24, 0, 24);
            // Copied into a final local so each click listener keeps its own tab's index rather
            // than the loop variable.
            final int index = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            // Width 0 with weight 1 splits the strip evenly, so five tabs take a fifth each.
            linTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        selectTab(0);
    }

    private void selectTab(int position) {
        // Casts every child, so linTabs must hold only the TextViews added by initTabs. The tab at
        // position gets the first colour of each pair and all others the second; an out-of-range
        // position leaves every tab unselected.
        for (int i = 0; i < linTabs.getChildCount(); i++) {
            TextView tab = (TextView) linTabs.getChildAt(i);
            tab.setTextColor(Color.parseColor(i == position ? "#FF2B2B2B" : "#FF6B6B6B"));
            tab.setBackgroundColor(Color.parseColor(i == position ? "#FFF5BE1D" : "#FFFFFFFF"));
        }
    }

    private void setEditing(boolean editing) {
        this.editing = editing;
        tvEdit.setText(editing ? "完成" : "编辑");
        CommonUpdate.getInstance().setStatus(editing ? "2" : "1");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_edit:
                // Each tap flips the flag: the first shows 完成, the next goes back to 编辑.
                setEditing(!editing);
                break;
        }
    }
}
