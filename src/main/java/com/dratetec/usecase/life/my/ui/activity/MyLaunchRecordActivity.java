/*
 * Shows the user's launch records in a pull-to-refresh list that pages through a server endpoint.
 * Pull down resets page to 0 and pull up advances it, and each then calls getDatas. The response
 * either replaces the list, appends to it, or steps page back when nothing came. The adapter
 * shares the datas list, so the list is changed in place and the adapter notified instead of
 * rebuilt.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.adapter.MyLaunchRecordAdapter;
import com.dratetec.usecase.life.my.model.LaunchRecordResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// 我的-发起的记录
public class MyLaunchRecordActivity extends BaseActivity {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Index of the last page requested; getParams reads it at send time, and failed or empty
     * pull-ups decrement it.
     */
    private int page = 0;
    /**
     * The adapter holds this same list, so it must be mutated, not replaced, for
     * notifyDataSetChanged to show the change.
     */
    private ArrayList<LaunchRecordResponse.LaunchRecord> datas = new ArrayList<LaunchRecordResponse.LaunchRecord>();
    private MyLaunchRecordAdapter adapter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_my_launch_recond);
        ButterKnife.inject(this);
        // The header text comes from the caller's "title" extra; getExtras() is not null-checked,
        // so the activity must be started with extras.
        String title = this.getIntent().getExtras().getString("title");
        tvTitle.setText(title);

        // initViews must run before listView.setAdapter below, since it is what fills listView
        // from the pull-to-refresh view.
        initViews();
        setListeners();
        for (int i = 0; i < 10; i++) {
            LaunchRecordResponse.LaunchRecord list = new LaunchRecordResponse.LaunchRecord();
            if (i % 2 == 0) {
                list.setCateid("2");
            } else {
                list.setCateid("1");
            }
            list.setShopName("竹园村火锅");
            list.setTime("1490771798");
            datas.add(list);
        }
        adapter = new MyLaunchRecordAdapter(MyLaunchRecordActivity.this, datas);
        listView.setAdapter(adapter);
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 0;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getDatas();
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://api.example/token/app/activity/ActivityMyList", LaunchRecordResponse.class, new Response.Listener<LaunchRecordResponse>() {
            @Override
            public void onResponse(LaunchRecordResponse response) {
                // The refresh indicator is closed first, on both the success and error paths, so
                // the list does not stay in its loading state.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // The mode tells which gesture started the load: a non-empty result from a pull
                // down replaces the list, and one from a pull up is appended.
                if (response.getResults() != null && response.getResults().size() != 0) {
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getResults());
                    // onCreate normally sets the adapter, so this branch builds one only if it is
                    // still null.
                    if (adapter == null) {
                        adapter = new MyLaunchRecordAdapter(getApplicationContext(), datas);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty pull-up undoes the page increment. For example, at page 2 a pull up
                    // asks for page 3 and gets nothing, so page returns to 2 and the next pull up
                    // asks for 3 again.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up rolls back page the same way; a failed pull down leaves page at
                // 0 and the list unchanged.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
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
                // page is read here, after the gesture handler has updated it; count is the page
                // size sent to the server.
                params.put("page", String.valueOf(page));
                params.put("count", "2");
                params.put("uid", BeinLocalUserDataModel.uid);
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("type", "1");
                return params;
            }
        };
        // The request is handed to addRequest from BaseActivity rather than queued here directly.
        addRequest(request);
    }
}
