/*
 * Shows a paged list of threads for one forum category, taken from the fid and title extras, with
 * pull-down to reload page 1 and pull-up to load the next page. page holds the page number for the
 * next request: getDatas reads it when building its parameters. The response callback then
 * replaces or appends to datas according to the pull mode, and steps page back when a next-page
 * load returns nothing or fails. Tapping a row opens the thread with its tid and the category fid.
 * A back-to-top button shows once the list is scrolled past its first rows.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.TopicListViewAdapter;
import com.dratetec.usecase.life.discovery.model.bean.HotListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class ThreadListActivity extends SwipeBackActivity {
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    /**
     * The page count starts at 1. A pull-up increments it before sending, and a rollback on an
     * empty or failed result keeps it at the last page that loaded.
     */
    private int page = 1;
    private ImageView iv_top;
    private TopicListViewAdapter adapter;
    /**
     * The adapter wraps this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private List<HotListResponse.DataBean> datas = new ArrayList<>();
    private String fid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_thread_list);
        // Shown before the first load; getDatas dismisses it as soon as the request is queued.
        CustomProcessDialog.show(this);
        initViews();
        setListeners();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the first page on resume only while the list is still empty, so returning from a
        // thread keeps the pages already shown.
        if (datas.isEmpty()) {
            getDatas();
        }
    }

    public void initViews() {
        Bundle bundle = this.getIntent().getExtras();
        // The title extra is optional; without it the layout's own title text stays.
        if (bundle != null && bundle.containsKey("title")) {
            ((TextView) findViewById(com.cjj.R.id.title)).setText(bundle.getString("title"));
        }
        // fid is sent with every page request and is passed on to the thread screen.
        if (bundle != null && bundle.containsKey("fid")) {
            fid = bundle.getString("fid");
        }

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        iv_top = (ImageView) findViewById(R.id.iv_top);

        listView = mPullToRefreshListView.getRefreshableView();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ThreadListActivity.this, InfoThreadRichActivity.class);
                Bundle bundle = new Bundle();
                // position counts one header row ahead of the data, so the row at position 1 maps
                // to datas index 0.
                bundle.putString("tid", datas.get(position - 1).getTid());
                bundle.putString("fid", fid);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem also counts the header row, so the button appears once the
                // first visible position is 2 or more.
                if (firstVisibleItem > 1) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setListeners() {

        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first row without scrolling through the others.
                listView.setSelection(0);
            }
        });


        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 pairs with the PULL_FROM_START branch in the callback, which
                // clears datas before adding the fresh page.
                page = 1;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Increments before sending; for example, page 3 becomes 4, and if page 4 comes
                // back empty the callback sets it back to 3, so the next pull-up asks for 4 again.
                page += 1;
                getDatas();
            }
        });

    }

    public void getDatas() {

        JsonRequest request = new JsonRequest("http://www.forum-host.example/rest/forum/thread/shareList",
                HotListResponse.class, new Response.Listener<HotListResponse>() {
            @Override
            public void onResponse(HotListResponse response) {
                // Ends the refresh indicator on every response, whether or not it carries data.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.getData() == null || response.getData().size() == 0) {
                    // An empty next page shows the load-completed toast and undoes the increment;
                    // an empty result in any other mode leaves the list unchanged.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(ThreadListActivity.this, R.string.load_completed);
                        page -= 1;
                    }

                } else {
                    // Only a pull-down replaces the current rows; loads in other modes append.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getData());

                    // The adapter is created on the first non-empty response and reused after
                    // that.
                    if (adapter == null) {
                        adapter = new TopicListViewAdapter(ThreadListActivity.this, datas);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed next-page load undoes the increment, so the same page is asked for
                // again on the next pull-up.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page -= 1;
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
                if (TextUtils.isEmpty(BeinLocalUserDataModel.uid)) {    //如果未登录，默认 uid＝＝ 空字符串
                    params.put("uid", "");
                } else {
                    params.put("uid", BeinLocalUserDataModel.uid);
                }

                params.put("fid", fid);
                params.put("page", String.valueOf(page));
                // Each request asks for 10 threads.
                params.put("count", "10");

                return params;
            }

        };
        FWApplication.queues.add(request);
        // Runs right after queuing, not when the response arrives.
        CustomProcessDialog.dismiss();
    }

}
