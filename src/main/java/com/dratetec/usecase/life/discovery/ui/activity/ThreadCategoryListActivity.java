/*
 * Shows forum thread categories as a row of tabs, each backed by its own thread-list fragment in
 * one shared container. onCreate sets the layout, wires the back button and fragment manager in
 * initViews, then getDatas sends a category request whose response is handed to initTab. initTab
 * adds one hidden fragment and one tab view per category, keeping customFragmentList and tabs
 * index-aligned so that a tab's integer tag picks its fragment. Clicking a tab hides every
 * fragment, resets every tab's colour, then shows the chosen fragment and highlights its label.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.discovery.model.bean.ThreadTagListResponse;
import com.dratetec.usecase.life.discovery.ui.fragment.ThreadListFragment;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreadCategoryListActivity extends BaseActivity {

    /**
     * Receives one FrameLayout per category, in the order the response lists them.
     */
    private LinearLayout llTab;
    private FragmentManager fm;

    /**
     * Index i here matches index i in tabs and the tag i on that tab's label; the click handler
     * depends on this alignment.
     */
    private List<ThreadListFragment> customFragmentList = new ArrayList<ThreadListFragment>();// fragment的存放集合
    /**
     * Reassigned before every use; each transaction is begun and committed straight away, so no
     * pending state carries over between calls.
     */
    private FragmentTransaction transaction;
    private List<FrameLayout> tabs = new ArrayList<>();
    private String fid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_thread_category_list);
        initViews();
        // getDatas runs after initViews because the response callback uses llTab and fm, which
        // initViews sets.
        getDatas();

    }

    @Override
    public void initViews() {
        super.initViews();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        llTab = (LinearLayout) findViewById(R.id.ll_tab);

        fm = getSupportFragmentManager();

    }

    @Override
    public void getDatas() {
        super.getDatas();

        // The response listener copies the category list and passes it to initTab, which builds
        // the whole tab bar in one pass.
        JsonRequest request = new JsonRequest("http://www.forum-host.example/rest/forum/thread/threadCateList",
                ThreadTagListResponse.class, new Response.Listener<ThreadTagListResponse>() {
            @Override
            public void onResponse(ThreadTagListResponse response) {

                ArrayList<ThreadTagListResponse.DataBean> results = new ArrayList<>();
                 // A null data list becomes an empty list, so initTab builds nothing and returns
                 // before showing any fragment.
                 if (response.getData() != null) {
                     results.addAll(response.getData());
                 }

                initTab(results);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        })

        {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The form parameters for this request hold only the fixed type value.
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "1");
                return params;
            }
        }

                ;
        // Only queues the request; the tabs appear later, when the response listener runs.
        FWApplication.queues.add(request);
    }

    /**
     * Builds a tab and a hidden fragment per category, then shows the first. With no entries,
     * nothing is built or shown.
     */
    private void initTab(final ArrayList<ThreadTagListResponse.DataBean> results){
        // j is both the list index and the tag stored on the label.
        for (int j = 0; j < results.size(); j++) {

            final ThreadTagListResponse.DataBean entity = results.get(j);

            // Each tab is a FrameLayout holding the label and a 1-pixel white line along its
            // bottom; the label is added first so it is child 0, which the click handler reads
            // back.
            FrameLayout frameLayout = new FrameLayout(ThreadCategoryListActivity.this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(layoutParams);

            View bottom = new View(ThreadCategoryListActivity.this);
            FrameLayout.LayoutParams bottomLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
            bottomLayoutParams.gravity = Gravity.BOTTOM;
            bottom.setLayoutParams(bottomLayoutParams);
            bottom.setBackgroundColor(Color.WHITE);


            TextView tab = new TextView(ThreadCategoryListActivity.this);
            tab.setTextColor(Color.WHITE);
            tab.setText(entity.getTitle());
            tab.setGravity(Gravity.CENTER);
            // The minimum size and the padding are raw pixels, while the text size below is in sp.
            tab.setMinWidth(300);
            tab.setMinHeight(150);
            tab.setPadding(15, 20, 15, 20);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The tag is boxed as an Integer and turned back into an index on click; for example,
            // the third tab carries tag 2 and shows customFragmentList.get(2).
            tab.setTag(j);
            tab.setBackgroundResource(R.color.colorPrimaryDark);

            tab.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Once initTab has finished, results.size() equals the size of both lists,
                    // because each loop pass appends one entry to each.
                    for (int i = 0; i < results.size(); i++) {
                        ThreadListFragment customFragment = customFragmentList.get(i);
                        FrameLayout frameLayoutItem = tabs.get(i);
                        // Resets both the label and its frame to the default colour, since the
                        // first tab's frame may have been coloured orange at startup.
                        frameLayoutItem.getChildAt(0).setBackgroundResource(R.color.colorPrimaryDark);
                        frameLayoutItem.setBackgroundResource(R.color.colorPrimaryDark);

                        transaction = fm.beginTransaction();
                        transaction.hide(customFragment);
                        transaction.commitAllowingStateLoss();
                    }


                    transaction = fm.beginTransaction();
                    // Reads the clicked label's own tag, so the index comes from the view that was
                    // tapped.
                    int i = Integer.valueOf(view.getTag().toString());
                    transaction.show(customFragmentList.get(i));
                    transaction.commitAllowingStateLoss();

                    TextView tv = (TextView) tabs.get(i).getChildAt(0);
                    // Only the chosen label turns orange, after the loop above has reset all of
                    // them.
                    tv.setBackgroundColor(getResources().getColor(R.color.orange));

                }
            });

            // Each fragment gets its category's fid and is added hidden to the same container, so
            // switching tabs only toggles visibility.
            ThreadListFragment customFragment = ThreadListFragment.newInstance(entity.getFid());
            transaction = fm.beginTransaction();
            transaction.add(R.id.fl_container, customFragment);
            transaction.hide(customFragment);
            // commitAllowingStateLoss lets the commit go through even if the activity state has
            // already been saved; in that case the change may be lost when the state is restored.
            transaction.commitAllowingStateLoss();
            customFragmentList.add(customFragment);


            frameLayout.addView(tab, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.addView(bottom);
            // Colours the first label at creation so the default selection already looks selected
            // before any click.
            if (j == 0) {
                tab.setBackgroundColor(getResources().getColor(R.color.orange));
            }
            llTab.addView(frameLayout);
            tabs.add(frameLayout);

        }

       /*
        * 第一个默认先显示出来
        */
        if (customFragmentList.isEmpty()) {
            return;
        }
        transaction = fm.beginTransaction();
        transaction.show(customFragmentList.get(0));
        transaction.commitAllowingStateLoss();
        // Colours the first tab's frame as well; the click handler resets it when another tab is
        // chosen.
        tabs.get(0).setBackgroundColor(getResources().getColor(R.color.orange));

    }
}
