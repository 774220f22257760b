/*
 * Shows a pull-to-refresh list of threads fetched page by page and opens a thread's detail on tap.
 * onCreateView inflates the layout and then runs initViews, setListeners and getDatas in that
 * order, since the listeners and the request use the views found in initViews. Pulling down
 * reloads page 0 and replaces the items, while pulling up asks for the next page and appends it.
 * The shared page counter steps back when a pull-up gets no items or fails, so the next pull asks
 * for the same page again.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.discovery.adapter.ImageTextAdapter;
import com.dratetec.usecase.life.discovery.model.bean.HotListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoteFragment extends BaseFragment {

    private ListView listView;
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Created on the first non-empty response and reused afterwards. Later loads only notify it.
     */
    private ImageTextAdapter adapter;


    private List<HotListResponse.DataBean> datas = new ArrayList<>();//列表数据
    private int page = 0;//页数-0，1，2，3……

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_image_text, container, false);
        initViews();
        setListeners();
        getDatas();

        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();

    }

    @Override
    public void setListeners() {
        super.setListeners();

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //执行刷新操作
                page = 0;
                getDatas();


            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getDatas();

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                // position - 1 assumes one list row sits ahead of the data, so row 1 opens
                // datas[0]. The tid goes to InfoThreadRichActivity as the "tid" extra.
                String tid = datas.get(position-1).getTid();
                intent.putExtra("tid", tid);
                intent.setClass(getContext(), InfoThreadRichActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.appserver.example/rest/app/thread/threadList", HotListResponse.class
                , new Response.Listener<HotListResponse>() {

            @Override
            public void onResponse(HotListResponse response) {
                // The refresh indicator is closed on both success and error, which leaves the list
                // ready for the next pull.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.getData() != null && response.getData().size() != 0) {

                    // Only a pull from the top replaces the items. A pull from the end appends
                    // each page.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getData());

                    if (adapter == null) {
                        adapter = new ImageTextAdapter(getActivity(), datas);
                        listView.setAdapter(adapter);

                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page at the end shows the load-completed toast and undoes the
                    // page++ from onPullUpToRefresh. Example: page 3 returns nothing, page goes
                    // back to 2, and the next pull-up asks for 3 again.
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
                // Steps back on failure as well, so a failed pull-up retries the same page.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }

            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Ranks this request equal with all others in the Volley queue's ordering.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // typeid and hot are fixed values, and page follows the counter changed by the
                // pull listeners.
                params.put("typeid", "1");
                params.put("hot", "1");
                params.put("page", String.valueOf(page));

                return params;
            }
        };
        addRequest(request);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
