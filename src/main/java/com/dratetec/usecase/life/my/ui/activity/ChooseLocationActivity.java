/*
 * Lists places near a given position and returns the one the user picks. initViews reads longitude
 * and latitude from the launching intent and, only when longitude is present, calls getDatas.
 * getDatas posts the coordinates plus the stored user name and token to the application-wide
 * queue. Results fill datas, replacing it on a pull-from-start load, and show through one adapter
 * built on the first non-empty result. Tapping a row puts its address into the result intent under
 * "address" with RESULT_OK and closes the screen.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.adapter.ChooseLocationAdapter;
import com.dratetec.usecase.life.my.model.ChooseLocationResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseLocationActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.back)
    ImageView ivBack;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    private ListView mListView;
    /**
     * Starts at 1 and drops by one when a pull-from-end load comes back empty or fails.
     */
    private int page = 1;
    private String longitude;
    private String latitude;
    private ChooseLocationAdapter adapter;
    /**
     * The adapter is built on this same list, so clearing or adding here followed by
     * notifyDataSetChanged updates the rows in place.
     */
    private List<ChooseLocationResponse.DataBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_location);
        ButterKnife.inject(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("选择地点");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = mPullToRefreshListView.getRefreshableView();
        Bundle bundle = getIntent().getExtras();
        // Without extras carrying longitude no request is sent and the list stays empty.
        if (null != bundle && bundle.containsKey("longitude")) {
            longitude = bundle.getString("longitude");
            latitude = bundle.getString("latitude");
            getDatas();
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The click position runs one ahead of the index in datas, so subtracting one maps
                // position 1 to datas.get(0).
                intent.putExtra("address", datas.get(position - 1).getAddress());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest jsonRequest = new JsonRequest("http://www.lifeapp.example/token/lifeapp/tour/choice", ChooseLocationResponse.class, new Response.Listener<ChooseLocationResponse>() {
            @Override
            public void onResponse(ChooseLocationResponse response) {
                if (response.isResult()) {
                    // On a true result the refresh indicator stops before the rows are handled.
                    if (mPullToRefreshListView.isRefreshing()) {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                    // An empty pull-from-end page shows the load-completed toast and steps page
                    // back by one; an empty pull-from-start result leaves the current rows
                    // untouched.
                    if (response.getData() == null || response.getData().size() == 0) {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(getContext(), R.string.load_completed);
                            page--;
                        }
                    } else {
                        // A pull-from-start load replaces the rows, while any other mode appends
                        // the new ones after those already shown.
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            datas.clear();
                        }
                        datas.addAll(response.getData());
                        // The adapter is created once, on the first non-empty result; later
                        // results only notify it.
                        if (adapter == null) {
                            adapter = new ChooseLocationAdapter(ChooseLocationActivity.this, datas);
                            mListView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtils.show(ChooseLocationActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request ends the refresh and steps page back on a pull-from-end load,
                // but shows no message.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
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
                Map<String, String> params = new HashMap<>();
                params.put("longitude", longitude);
                params.put("latitude", latitude);
                // A null or empty stored user name or token is sent as an empty string, so both
                // keys are always present.
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName)) {
                    params.put("username", BeinLocalUserDataModel.userName);
                } else {
                    params.put("username", "");
                }
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                } else {
                    params.put("accesstoken", "");
                }
                return params;
            }
        };
        FWApplication.queues.add(jsonRequest);
    }
}
