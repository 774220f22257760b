/*
 * Screen for building a route. It lists tours page by page from a server in a pull-to-refresh list
 * and lets the user search them by name from the keyboard's search action. It also collects tours
 * picked elsewhere, delivered as EventBus events, into a selection that the next-step button hands
 * to RouteSortingActivity. getDatas and getSearchDatas both fill the shared datas list shown by
 * one adapter, and the page field steers paging. onCreate injects views and registers with
 * EventBus before the first load, onDestroy resets and unregisters, and a RESULT_OK from the
 * sorting screen finishes this one too.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.newdiscovery.adapter.GreateRouteAdapter;
import com.dratetec.usecase.life.newdiscovery.model.bean.CreatLinesData;
import com.dratetec.usecase.life.newdiscovery.model.bean.GreateRouteResponse;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateRouteActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.bein_activity_create_route_input)
    EditText etInput;
    @InjectView(R.id.bein_activity_create_route_search)
    ImageView ivSearch;

    /**
     * Inner list of mPullToRefreshListView; set in initViews and used to attach the adapter once
     * the first data arrives.
     */
    private ListView mListView;
    /**
     * 1-based page number sent with the list request; pull-down resets it to 1, pull-up raises it,
     * and an empty or failed pull-up lowers it back.
     */
    private int page = 1;
    private GreateRouteAdapter adapter;
    /**
     * The adapter is built on this list, and the code only clears and appends to it, each time
     * followed by notifyDataSetChanged.
     */
    private List<GreateRouteResponse.DataBean> datas = new ArrayList<>();
    /**
     * Tours the user has chosen, maintained by onEventMainThread and sent as the "list" extra by
     * onClick.
     */
    private List<GreateRouteResponse.DataBean> list = new ArrayList<>();
    /**
     * Trimmed text taken from the input field; the search request sends it as bname.
     */
    private String keyWord;

    /**
     * Runs on whichever thread posts the event. Type "1" adds the event's bean to the selection,
     * and any other type removes the first element equal to it. A null event is ignored, and
     * adding the same bean twice keeps two entries.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(CreatLinesData creatLinesData) {
        if (creatLinesData != null) {
            if (creatLinesData.getType().equals("1")) {
                list.add(creatLinesData.getDataBean());
            } else {
                list.remove(creatLinesData.getDataBean());
            }

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_route);
        ButterKnife.inject(this);
        // Registering here, after inject, means selection events are received from creation until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initViews();
        getDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("创建路线");
        tvRight.setText("下一步");
        tvRight.setVisibility(View.VISIBLE);
        mListView = mPullToRefreshListView.getRefreshableView();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at page 1; the success handler then clears datas because the
                // mode is PULL_FROM_START.
                page = 1;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for the next page; the handlers undo this increment when that page
                // comes back empty or the request fails.
                page++;
                getDatas();
            }
        });
        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field makes it editable again and hides the search icon; the
                // empty-search branch below turns focusability back off.
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                ivSearch.setVisibility(View.GONE);
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etInput.getText().toString().trim();
                    // An empty query puts the field back into its idle state (icon shown, not
                    // focusable, keyboard hidden) and reloads the plain list, while a non-empty
                    // one loads search results instead. Both branches clear the rows first so old
                    // entries vanish at once.
                    if (TextUtils.isEmpty(keyWord)) {
                        ivSearch.setVisibility(View.VISIBLE);
                        etInput.setFocusable(false);
                        BeinUtils.hideSoftKeyboard(CreateRouteActivity.this, etInput);
                        datas.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        getDatas();
                    } else {
                        datas.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        getSearchDatas();
                    }
                }
                // Returning false lets the editor continue its default handling of the action.
                return false;
            }
        });
        // The delete key is handled here: the selection, or else the character before the cursor, is removed
        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press removes one character. Returning true
                // consumes the key, so the field does not delete a second character itself.
                if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // keyWord is read before the key is passed on, so it holds the text as it was
                    // before this deletion. Deleting from "a" leaves the icon as it is; only a
                    // press on an already empty field hides it.
                    keyWord = etInput.getText().toString().trim();
                    etInput.onKeyDown(keyCode, event);
                    if (TextUtils.isEmpty(keyWord)) {
                        ivSearch.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Handles the back view and the next-step text, both bound by the view injector.
     */
    @OnClick({R.id.back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(CreateRouteActivity.this, RouteSortingActivity.class);
                // The cast holds because list is created as an ArrayList.
                intent.putExtra("list", (Serializable) list);
                // 7889 is the request code that onActivityResult checks before closing this
                // screen.
                startActivityForResult(intent, 7889);
                break;
            default:
                break;
        }
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // Fetches one page of the tour list; the response is parsed into GreateRouteResponse and
        // handled by the listener below.
        JsonRequest req = new JsonRequest("https://www.travelapp.example/token/app/tour/list", GreateRouteResponse.class,
                new Response.Listener<GreateRouteResponse>() {
                    @Override
                    public void onResponse(GreateRouteResponse response) {
                        // ButterKnife.reset in onDestroy nulls this view, so a response that
                        // arrives after the screen is gone is dropped here.
                        if (mPullToRefreshListView == null) {
                            return;
                        }
                        if (response.isResult()) {
                            if (mPullToRefreshListView.isRefreshing()) {
                                mPullToRefreshListView.onRefreshComplete();
                            }
                            if (response.getData() == null || response.getData().size() == 0) {
                                // An empty page only matters on pull-up, where the user is told
                                // everything is loaded and page goes back. For example, page 3
                                // becomes 4 on pull-up; if 4 returns nothing, page drops to 3, so
                                // the next pull-up asks for 4 again. On the first load or a
                                // pull-down, an empty result leaves the rows as they are.
                                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                    ToastUtils.show(getContext(), R.string.load_completed);
                                    page--;
                                }
                            } else {
                                // A pull-down replaces the rows; other modes append the page to
                                // them.
                                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                    datas.clear();
                                }
                                datas.addAll(response.getData());
                                // The adapter is created with the first non-empty page and reused
                                // afterwards.
                                if (adapter == null) {
                                    adapter = new GreateRouteAdapter(CreateRouteActivity.this, datas);
                                    mListView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        } else {
                            // When result is false, the server's message is shown and
                            // onRefreshComplete is not called.
                            ToastUtils.show(CreateRouteActivity.this, response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView == null) {
                    return;
                }
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up rolls page back so the same page is requested next time; the
                // failure is not shown to the user.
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
                Map<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("page", String.valueOf(page));
                // Requests 10 tours per page.
                hashMap.put("count", "10");
                // A missing user name or access token is sent as an empty string, so both keys are
                // always present.
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName)) {
                    hashMap.put("username", BeinLocalUserDataModel.userName);
                } else {
                    hashMap.put("username", "");
                }
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    hashMap.put("accesstoken", BeinLocalUserDataModel.accessToken);
                } else {
                    hashMap.put("accesstoken", "");
                }
                return hashMap;
            }
        };
        // The request runs asynchronously on the shared queue, so getDatas returns before any
        // listener runs.
        FWApplication.queues.add(req);
    }

    /**
     * Handles the response the same way as getDatas, but posts the keyword to the search endpoint
     * and sends no page or count.
     */
    public void getSearchDatas() {
        JsonRequest req = new JsonRequest("https://www.travelapp.example/token/app/tour/search", GreateRouteResponse.class,
                new Response.Listener<GreateRouteResponse>() {
                    @Override
                    public void onResponse(GreateRouteResponse response) {
                        if (mPullToRefreshListView == null) {
                            return;
                        }
                        if (response.isResult()) {
                            if (mPullToRefreshListView.isRefreshing()) {
                                mPullToRefreshListView.onRefreshComplete();
                            }
                            if (response.getData() == null || response.getData().size() == 0) {
                                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                    ToastUtils.show(getContext(), R.string.load_completed);
                                    page--;
                                }
                            } else {
                                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                    datas.clear();
                                }
                                datas.addAll(response.getData());
                                if (adapter == null) {
                                    adapter = new GreateRouteAdapter(CreateRouteActivity.this, datas);
                                    mListView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        } else {
                            ToastUtils.show(CreateRouteActivity.this, response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView == null) {
                    return;
                }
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
                Map<String, String> hashMap = new HashMap<String, String>();
                // Sends the keyword captured by the editor listener's search branch.
                hashMap.put("bname", keyWord);
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName)) {
                    hashMap.put("username", BeinLocalUserDataModel.userName);
                } else {
                    hashMap.put("username", "");
                }
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    hashMap.put("accesstoken", BeinLocalUserDataModel.accessToken);
                } else {
                    hashMap.put("accesstoken", "");
                }
                return hashMap;
            }
        };
        FWApplication.queues.add(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and 7889 must match, so a cancelled sorting screen leaves this one
        // open.
        if (resultCode == RESULT_OK && requestCode == 7889) {
            finish();
        }
    }
}
