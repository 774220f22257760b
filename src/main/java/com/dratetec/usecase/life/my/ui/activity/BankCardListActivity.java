/*
 * Shows the user's bound bank cards in a pull-to-refresh list filled five at a time from the
 * server. In edit mode the user can check cards and remove them. When opened with type "2", the
 * user can instead pick one card to return to the caller. onCreate injects views, builds the
 * footer, registers listeners, starts the first request and then attaches the adapter over datas.
 * The static isShow flag switches between browsing and edit mode, and selectedList holds the cards
 * checked while editing.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.adapter.BankCardListAdapter;
import com.dratetec.usecase.life.my.model.AccountCardListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 绑定银行卡列表
 */
public class BankCardListActivity extends BaseActivity implements BankCardListAdapter.OnShowItemClickListener {
    /**
     * Zero-based page index sent with each request. Pull-down resets it to 0 and pull-up adds one,
     * while an empty or failed pull-up subtracts it again so the same page is asked for next time.
     */
    private int page = 0;

    @InjectView(R.id.tv_cancel)
    TextView tvCancel;
    @InjectView(R.id.tv_edit)
    TextView tvEdit;
    @InjectView(R.id.back)
    ImageView ivBack;

    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.btn_delete)
    Button btnDelete;

    /**
     * Backing list shared with the adapter; it is changed in place and never reassigned, so the
     * adapter always reads the current cards.
     */
    private List<AccountCardListResponse.CardList> datas = new ArrayList<>();

    private BankCardListAdapter adapter;
    private ListView listView;

    /**
     * Add-card row below the list; tapping it opens AddAccountActivity. It is removed while
     * editing and added back on cancel.
     */
    private View footer;
    /**
     * Taken from the optional "type" extra; only "2" turns a card tap into a selection returned to
     * the caller.
     */
    private String type;
    /**
     * Cards checked in edit mode. Entries are added only through onShowItemClick, while cancel,
     * edit and delete clear the list.
     */
    private List<AccountCardListResponse.CardList> selectedList = new ArrayList<>();

    /**
     * True while in edit mode; being static it is shared by all instances, so onCreate sets it
     * back to false.
     */
    private static boolean isShow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShow = false;
        setContentView(R.layout.bein_activity_bank_card_list);
        ButterKnife.inject(this);
        initViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("type"))
                type = extras.getString("type");
        }
        setListeners();
        // The request is asynchronous. The adapter is attached here, after the footer below has
        // been added, so the footer shows even when no card is loaded.
        getDatas();
        listView.addFooterView(footer);
        adapter = new BankCardListAdapter(this, datas);
        listView.setAdapter(adapter);
        adapter.setOnShowItemClickListener(this);
    }


    @OnClick({R.id.back, R.id.tv_cancel, R.id.tv_edit, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_cancel:
                // Cancel acts only in edit mode: it clears the checked and show flags on every
                // card, empties the selection and restores the browsing header and footer.
                if (isShow) {
                    selectedList.clear();
                    for (AccountCardListResponse.CardList bean : datas) {
                        bean.setChecked(false);
                        bean.setShow(false);
                    }
                    adapter.notifyDataSetChanged();
                    isShow = false;
                    listView.addFooterView(footer);
                    tvEdit.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                    btnDelete.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_edit:
                // Edit mode needs at least one card; with an empty list only a toast appears.
                // Removing the footer keeps the add-card row out of reach while selecting.
                if (datas.size() > 0) {
                    isShow = true;
                    selectedList.clear();
                    for (AccountCardListResponse.CardList bean : datas) {
                        bean.setShow(isShow);
                    }
                    listView.removeFooterView(footer);
                    ivBack.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    btnDelete.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(this, "数据为空");
                }

                break;
            case R.id.btn_delete:
                // Deletion only drops the selected cards from datas and redraws; this method sends
                // no request.
                if (selectedList != null && selectedList.size() > 0) {
                    datas.removeAll(selectedList);
                    adapter.notifyDataSetChanged();
                    selectedList.clear();
                } else {
                    Toast.makeText(this, "请选择条目", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public void initViews() {
        listView = mPullToRefreshListView.getRefreshableView();
        // Inflated without a parent because it is attached as a list footer.
        footer = LayoutInflater.from(this).inflate(R.layout.bein_bank_list_footer, null);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // positions are shifted by one for the pull-to-refresh header
                if (isShow) {
                    // For example, a tap on the first card arrives as position 1 and reads
                    // datas.get(0).
                    AccountCardListResponse.CardList cardList = datas.get(position - 1);
                    boolean checked = cardList.isChecked();
                    if (checked) {
                        cardList.setChecked(false);
                    } else {
                        cardList.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // In pick mode, the tapped card's bankId and account go back to the caller
                    // with RESULT_OK, and the list closes.
                    if ("2".equals(type)) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("bankId", datas.get(position - 1).getBankId());
                        bundle.putString("account", datas.get(position - 1).getAccount());
                        intent.putExtras(bundle);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BankCardListActivity.this, AddAccountActivity.class);
                startActivity(intent);
            }
        });

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts again from page 0, and the response then clears datas because
                // the mode is PULL_FROM_START.
                page = 0;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with pages 0 and 1 loaded, a pull-up requests page 2; if that comes
                // back empty, page falls back to 1.
                page++;
                getDatas();
            }
        });

    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest<AccountCardListResponse> request = new JsonRequest<AccountCardListResponse>("https://www.cardapp.example/token/cardapp/user/MyBankCard", AccountCardListResponse.class, new Response.Listener<AccountCardListResponse>() {
            @Override
            public void onResponse(AccountCardListResponse response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                List<AccountCardListResponse.CardList> results = response.getResults();
                if (results != null && results.size() != 0) {
                    // A pull-down replaces the list, and any other mode appends the new page after
                    // the cards already shown.
                    if (PullToRefreshBase.Mode.PULL_FROM_START == mPullToRefreshListView.getCurrentMode()) {
                        datas.clear();
                    }
                    datas.addAll(response.getResults());
                    // The adapter is created in onCreate and wraps datas itself. Later changes to
                    // datas show up through notifyDataSetChanged.
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page after a pull-up means no more cards, so the user is told
                    // loading is complete and page is rolled back.
                    if (PullToRefreshBase.Mode.PULL_FROM_END == mPullToRefreshListView.getCurrentMode()) {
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
                // A failed pull-up rolls page back so the next pull-up retries that page; a failed
                // request leaves datas untouched.
                if (PullToRefreshBase.Mode.PULL_FROM_END == mPullToRefreshListView.getCurrentMode()) {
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
                // Each request carries the page index, a fixed page size of five, and the user
                // name and access token read from BeinLocalUserDataModel when the params are
                // built.
                Map<String, String> params = new HashMap<>();
                params.put("page", String.valueOf(page));
                params.put("count", "5");
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                return params;
            }


        };
        addRequest(request);
    }

    @Override
    public void onShowItemClick(AccountCardListResponse.CardList bean) {
        if (bean.isChecked() && !selectedList.contains(bean)) {
            selectedList.add(bean);
        } else if (!bean.isChecked() && selectedList.contains(bean)) {
            selectedList.remove(bean);
        }
    }
}
