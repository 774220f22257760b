/*
 * Lists groups for a category id (fid) passed in the intent. initViews reads fid and title; one
 * specific title hides the tab strip and shows a single GroupListFragment for fid. Any other title
 * makes getDatas fetch the sub-categories, and initTab builds one tab and one hidden fragment in
 * fl_container for each entry, then shows the first. A tab click hides every fragment and shows
 * the one whose index is stored in the tab's tag. customFragmentList and tabs are appended
 * together, so their indexes match the response list.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.discovery.model.bean.CommunicateCateResponse;
import com.dratetec.usecase.life.discovery.ui.fragment.GroupListFragment;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupListActivity extends BaseActivity {

    /**
     * Index i here, the frame at tabs index i and the tag i on its tab all refer to the same
     * sub-category.
     */
    private List<GroupListFragment> customFragmentList = new ArrayList<>();
    /**
     * Reused as a holder only; every use starts a fresh transaction before changing fragments.
     */
    private FragmentTransaction transaction;
    private List<FrameLayout> tabs = new ArrayList<>();
    private FragmentManager fm;
    private LinearLayout llTab;
    private ScrollView scrollView;
    private String fid;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_group_list);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        final Bundle bundle = getIntent().getExtras();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupListActivity.this.onBackPressed();
            }
        });
        llTab = (LinearLayout) findViewById(R.id.ll_tab);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        fm = getSupportFragmentManager();
        // Without an fid extra, fid stays null and is used as it is by both the fragment and the
        // request.
        if (bundle != null && bundle.containsKey("fid")) {
            fid = bundle.getString("fid");
        }
        if (bundle != null && bundle.containsKey("title")) {
            title = bundle.getString("title");
            ((TextView) findViewById(com.cjj.R.id.title)).setText(title);
        }
        // title must come from the extras, because equals is called on it directly.
        if (title.equals("发现家")) {
            scrollView.setVisibility(View.GONE);
            GroupListFragment customFragment = GroupListFragment.newInstance(fid);
            transaction = fm.beginTransaction();
            transaction.add(R.id.fl_container, customFragment);
            // commitAllowingStateLoss lets the commit go ahead even after the state is saved, at
            // the cost of losing it on restore.
            transaction.commitAllowingStateLoss();
        } else {
            getDatas();
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void getDatas() {
        super.getDatas();
        // 获取数据
        JsonRequest request = new JsonRequest("http://www.server.example/rest/app/thread/famous/lv2/cate",
                CommunicateCateResponse.class, new Response.Listener<CommunicateCateResponse>() {
            @Override
            public void onResponse(CommunicateCateResponse response) {
                // On a false result no tabs are built and nothing is shown.
                if (response.isResult()) {
                    initTab(response.getData());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(GroupListActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fid", fid);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    private void initTab(final List<CommunicateCateResponse.DataBean> results) {
        // Each entry becomes a FrameLayout that holds a tab TextView and a 1-pixel white line
        // along its bottom.
        for (int j = 0; j < results.size(); j++) {
            CommunicateCateResponse.DataBean entity = results.get(j);
            final FrameLayout frameLayout = new FrameLayout(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(layoutParams);
            View bottom = new View(this);
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            layoutParams1.gravity = Gravity.BOTTOM;
            bottom.setLayoutParams(layoutParams1);
            bottom.setBackgroundColor(Color.WHITE);
            TextView tab = new TextView(this);
            tab.setTextColor(Color.WHITE);
            tab.setText(entity.getTitle());
            tab.setGravity(Gravity.CENTER);
            // Minimum sizes and padding are raw pixels, while the text size is 15 sp.
            tab.setMinWidth(500);
            tab.setMinHeight(150);
            tab.setPadding(15, 20, 15, 20);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The tag holds the loop index, for example 2 for the third entry, and the click
            // handler uses it to pick the fragment.
            tab.setTag(j);
            tab.setBackgroundResource(R.color.colorPrimaryDark);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This loop assumes customFragmentList and tabs each have results.size()
                    // entries. It resets every tab to colorPrimaryDark and hides every fragment,
                    // one transaction each.
                    for (int i = 0; i < results.size(); i++) {
                        GroupListFragment customFragment = customFragmentList.get(i);
                        FrameLayout frameLayoutItem = tabs.get(i);
                        // Child 0 is the tab TextView, because it is added to the frame before the
                        // bottom line.
                        frameLayoutItem.getChildAt(0).setBackgroundResource(R.color.colorPrimaryDark);
                        frameLayoutItem.setBackgroundResource(R.color.colorPrimaryDark);
                        transaction = fm.beginTransaction();
                        transaction.hide(customFragment);
                        transaction.commitAllowingStateLoss();
                    }
                    transaction = fm.beginTransaction();
                    // The tag is an Integer; toString then valueOf turns tag 2 back into index 2.
                    int i = Integer.valueOf(view.getTag().toString());
                    transaction.show(customFragmentList.get(i));
                    transaction.commitAllowingStateLoss();

                    // Only the tapped tab turns orange, after the loop above has reset all the
                    // others.
                    TextView tv = (TextView) tabs.get(i).getChildAt(0);
                    tv.setBackgroundColor(getResources().getColor(R.color.orange));
                }
            });
            GroupListFragment customFragment = GroupListFragment.newInstance(entity.getTagid());
            transaction = fm.beginTransaction();
            transaction.add(R.id.fl_container, customFragment);
            // Each fragment is added hidden, so only the one shown after the loop is visible at
            // first.
            transaction.hide(customFragment);
            transaction.commitAllowingStateLoss();
            customFragmentList.add(customFragment);

            frameLayout.addView(tab, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.addView(bottom);
            // The first tab starts orange so the highlight matches the fragment shown below.
            if (j == 0) {
                tab.setBackgroundColor(getResources().getColor(R.color.orange));
            }
            llTab.addView(frameLayout);
            tabs.add(frameLayout);
        }

        // results must be non-empty, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        transaction = fm.beginTransaction();
        transaction.show(customFragmentList.get(0));
        transaction.commitAllowingStateLoss();
        // This colours the first frame, not its tab; a later tap resets the frame to
        // colorPrimaryDark.
        tabs.get(0).setBackgroundColor(getResources().getColor(R.color.orange));
    }

}
