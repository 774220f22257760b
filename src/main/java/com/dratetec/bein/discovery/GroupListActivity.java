/*
 * Shows a row of tabs, one per group tag returned by the server for the intent's "fid". Each tab
 * has its own GroupListFragment, and all of them sit in one container. onCreate clears fragments
 * the system restored after recreation, then fetches the tags. initTab builds a tab view and a
 * hidden fragment for each tag, then shows the first one. A tab click hides every fragment and
 * resets every tab's color, then shows the clicked fragment and highlights its tab.
 * customFragmentList and tabs are filled together in the same loop, so one index picks out both a
 * tab and its fragment.
 */
package com.dratetec.bein.discovery;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.GroupTagListResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupListActivity extends BaseActivity {

    private String fid;

    /**
     * Indexed in parallel with tabs; entry i is the fragment for the tab whose tag is i.
     */
    private List<GroupListFragment> customFragmentList = new ArrayList<GroupListFragment>();
    private LinearLayout llTab;
    private FragmentManager fm;
    /**
     * A single field that is reassigned for each transaction; every transaction is committed
     * straight after it is set up.
     */
    private FragmentTransaction transaction;
    private List<FrameLayout> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        // Runs first because fm is only assigned inside initViews.
        initViews();
        if (savedInstanceState != null) {
            Fragment restored;
            // After recreation the fragment manager puts back the fragments that were added
            // before. Each one is removed, and executePendingTransactions applies that removal at
            // once so the next findFragmentById sees the next fragment instead of the same one
            // again. getDatas then builds a fresh set of tabs.
            while ((restored = fm.findFragmentById(R.id.fl_container)) != null) {
                fm.beginTransaction().remove(restored).commit();
                fm.executePendingTransactions();
            }
        }

        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null&&bundle.containsKey("title"))
            ((TextView)findViewById(R.id.title)).setText(bundle.getString("title"));
        if (bundle!=null&&bundle.containsKey("fid"))
            fid=bundle.getString("fid");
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
        JsonRequest request=new JsonRequest("http://www.app-server.example:8080/GroupTagList", GroupTagListResponse.class, new Response.Listener<GroupTagListResponse>() {

            @Override
            public void onResponse(GroupTagListResponse response) {
                // With no results nothing is built, and the tab row stays empty.
                if (response.getResults() == null) {
                    return;
                }
                LogUtils.v(ThreadListActivity.class, "response size = " + response.getResults().size());
               initTab(response.getResults());

            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fid", fid);
                params.put("count", "100");

                return params;
            }
        };
        addRequest(request);
    }

    // Builds one tab and one hidden fragment per group tag; the first tab is selected
    private void initTab(ArrayList<GroupTagListResponse.GroupTagList> results) {
        // Each tab is a FrameLayout holding the label TextView as child 0 and a 1-pixel white line
        // pinned to its bottom edge.
        for (int j = 0; j < results.size(); j++) {
            final GroupTagListResponse.GroupTagList entity = results.get(j);
            FrameLayout frameLayout = new FrameLayout(this);
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(layoutParams1);

            View bottom = new View(this);
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            layoutParams2.gravity = Gravity.BOTTOM;
            bottom.setLayoutParams(layoutParams2);
            bottom.setBackgroundColor(Color.WHITE);

            TextView tab = new TextView(this);
            tab.setTextColor(Color.WHITE);
            tab.setText(entity.getGroupName());
            tab.setGravity(Gravity.CENTER);
            tab.setMinWidth(300);
            tab.setMinHeight(150);
            tab.setPadding(15,20,15,20);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            // The loop index stored as the view tag is how the click handler finds the matching
            // fragment and tab.
            tab.setTag(j);
            tab.setBackgroundResource(R.color.colorPrimaryDark);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets the text and frame background of every tab and hides every fragment,
                    // one committed transaction each, before the clicked one is shown.
                    for (int i = 0; i < results.size(); i++) {
                        GroupListFragment customFragment = customFragmentList.get(i);
                        FrameLayout frameLayout = tabs.get(i);
                        frameLayout.getChildAt(0).setBackgroundResource(R.color.colorPrimaryDark);
                        frameLayout.setBackgroundResource(R.color.colorPrimaryDark);
                        transaction = fm.beginTransaction();
                        transaction.hide(customFragment);
                        transaction.commit();
                    }
                    transaction = fm.beginTransaction();
                    // The tag holds a boxed int, so toString then valueOf gives the index back;
                    // for example, tapping the third tab gives 2.
                    int i= Integer.valueOf(view.getTag().toString());
                    transaction.show( customFragmentList.get(i));
                    transaction.commit();
                    TextView tv = (TextView) tabs.get( i).getChildAt(0);
                    // Only the label is highlighted on click; the frame keeps the dark color that
                    // the reset loop gave it.
                    tv.setBackgroundColor(getResources().getColor(R.color.orange));

                }
            });

            // Each fragment is added hidden at once, so all of them stay in the container and keep
            // their state while tabs switch.
            GroupListFragment customFragment=GroupListFragment.newInstance(entity.getFid());
            transaction = fm.beginTransaction();
            transaction.add(R.id.fl_container, customFragment);
            transaction.hide(customFragment);
            transaction.commit();
            customFragmentList.add(customFragment);

            frameLayout.addView(tab, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.addView(bottom);
            // The first tab's label starts highlighted, to match the fragment that is shown after
            // the loop.
            if (j == 0) {
                tab.setBackgroundColor(getResources().getColor(R.color.orange));
            }
            llTab.addView(frameLayout);

            tabs.add(frameLayout);


        }
        // Guards the get(0) calls below when the server sent an empty list.
        if (customFragmentList.isEmpty()) {
            return;
        }
        transaction = fm.beginTransaction();
        transaction.show(customFragmentList.get(0));
        transaction.commit();
        // This highlights the first tab's frame, while the click handler highlights the label.
        tabs.get(0).setBackgroundColor(getResources().getColor(R.color.orange));
    }
}
