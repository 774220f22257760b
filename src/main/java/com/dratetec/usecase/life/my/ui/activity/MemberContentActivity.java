/*
 * Lists a group's recommended content page by page for the "fid" extra. The user can enter an edit
 * mode, check items and remove them from the list. getDatas posts the page, a fixed count of 10,
 * credentials and fid, then replaces or appends datas depending on the pull direction.
 * onViewClicked switches edit mode on and off, selects or clears every row, and deletes checked
 * rows. selectedList tracks each item's checked flag, both here and through onShowItemClick, which
 * the activity registers on the adapter. Deleting only removes rows from the local list; no
 * request is sent.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dratetec.usecase.life.my.adapter.ManagerContentAdapter;
import com.dratetec.usecase.life.my.model.ManagerContentResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子内容
 */

public class MemberContentActivity extends BaseActivity implements ManagerContentAdapter.OnShowItemClickListener {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_cancel)
    TextView tvCancel;
    @InjectView(R.id.tv_edit)
    TextView tvEdit;
    @InjectView(R.id.tv_all)
    TextView tvAll;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.btn_delete)
    Button btnDelete;
    @InjectView(R.id.btn_top)
    Button btnTop;
    @InjectView(R.id.rela_bottom)
    RelativeLayout rela_bottom;
    /**
     * Rows shown by the adapter; the same list instance goes to ManagerContentAdapter, so in-place
     * changes appear after notifyDataSetChanged.
     */
    private List<ManagerContentResponse.ManagerContent> datas = new ArrayList<>();
    private ManagerContentAdapter adapter;
    /**
     * Items currently checked. The select-all and clear branches add or remove an item whenever
     * they change its checked flag. The list is emptied when entering or leaving edit mode and
     * after a delete.
     */
    private List<ManagerContentResponse.ManagerContent> selectedList = new ArrayList<>();
    private ListView listView;
    /**
     * Zero-based page index: pull-down resets it to 0, pull-up increments it, and an empty or
     * failed pull-up decrements it again.
     */
    private int page = 0;
    /**
     * Group id from the "fid" extra; it stays null when the extra is absent and is sent as is with
     * every request.
     */
    private String fid;
    /**
     * Edit-mode flag; because it is static, one value is shared by every instance of this
     * activity.
     */
    private static boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_member_content);
        ButterKnife.inject(this);

        // fid is read before initViews and getDatas so the first request already carries it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("fid")) {
            fid = bundle.getString("fid");
        }

        initViews();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        listView = mPullToRefreshListView.getRefreshableView();
        // The refresh listener is installed here rather than in a separate setListeners step.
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
        // On the first call adapter is still null, so nothing happens here; the listener is
        // attached in the response handler when the adapter is created.
        if (adapter != null) {
            adapter.setOnShowItemClickListener(this);
        }
    }


    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.app.example/GroupRecommendList", ManagerContentResponse.class,
                new Response.Listener<ManagerContentResponse>() {
                    @Override
                    public void onResponse(ManagerContentResponse response) {
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // An empty page on a pull-up shows the "load completed" toast and steps
                        // page back so the next pull-up retries the same index; an empty pull-down
                        // leaves rows as they are.
                        if (response.getResults() == null || response.getResults().size() == 0) {
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(), R.string.load_completed);
                                page--;
                            }
                        } else {
                            // Pull-down replaces the rows; any other mode appends the new page.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                datas.clear();
                            }
                            datas.addAll(response.getResults());
                            // The adapter is built on the first non-empty page and gets this
                            // activity as its item listener, so check changes in rows reach
                            // selectedList.
                            if (adapter == null) {
                                adapter = new ManagerContentAdapter(MemberContentActivity.this, datas);
                                adapter.setOnShowItemClickListener(MemberContentActivity.this);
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
                // Undoes the increment from a failed pull-up so a retry requests the same page.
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
                params.put("page", String.valueOf(page));
                // Fixed page size of ten items per request.
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("fid", fid);
                return params;
            }
        };
        addRequest(request);
    }

    @OnClick({R.id.back, R.id.tv_cancel, R.id.tv_edit, R.id.tv_all, R.id.btn_delete, R.id.btn_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Leaves edit mode. It restores edit and back and hides cancel, select-all and the
            // bottom bar. It also unchecks and un-shows every item and empties selectedList.
            case R.id.tv_cancel:
                tvEdit.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                selectedList.clear();
                for (ManagerContentResponse.ManagerContent bean : datas) {
                    bean.setChecked(false);
                    bean.setShow(false);
                }
                rela_bottom.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                isShow = false;
                break;
            case R.id.tv_edit:
                // Edit mode needs at least one row; with an empty list only a toast is shown and
                // nothing else changes.
                if (datas.size() != 0) {
                    tvEdit.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvAll.setVisibility(View.VISIBLE);
                    back.setVisibility(View.GONE);
                    isShow = true;
                    selectedList.clear();
                    // Marks every item as shown for edit mode; checked flags are not touched here.
                    for (ManagerContentResponse.ManagerContent item : datas) {
                        item.setShow(isShow);
                    }
                    rela_bottom.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(this, "数据为空");
                }

                break;
            case R.id.btn_delete:
                // Deleting needs at least one checked item; the early return ends the method just
                // as the break would.
                if (selectedList == null || selectedList.size() <= 0) {
                    Toast.makeText(getContext(), "请选择条目", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // removeAll matches items by equals, e.g. datas A, B, C with B selected
                    // becomes A, C. Only the local list changes.
                    datas.removeAll(selectedList);
                    adapter.notifyDataSetChanged();
                    selectedList.clear();
                }
                break;
            case R.id.tv_all:
                // The label picks the direction. When it reads "全选", every unchecked item is
                // checked and added once, and the label becomes "反选". That branch unchecks
                // everything, removes it from selectedList and restores the label.
                if ("全选".equals(tvAll.getText().toString())) {
                    for (ManagerContentResponse.ManagerContent bean : datas) {
                        if (!bean.isChecked()) {
                            //这里保证了，每次把item选择状态变化处理的时候,都添加到集合中一次
                            bean.setChecked(true);
                            if (!selectedList.contains(bean)) {
                                selectedList.add(bean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    tvAll.setText("反选");
                } else if ("反选".equals(tvAll.getText().toString())) {
                    // Clears every check, including ones made one at a time through the adapter.
                    for (ManagerContentResponse.ManagerContent bean : datas) {
                        bean.setChecked(false);
                        if (selectedList.contains(bean)) {
                            selectedList.remove(bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    tvAll.setText("全选");
                }

                break;
        }
    }

    @Override
    public void onShowItemClick(ManagerContentResponse.ManagerContent bean) {
        // Syncs selectedList with bean's current checked flag: it adds the bean when checked and
        // absent and removes it when unchecked and present. Otherwise nothing changes, so repeated
        // calls never create duplicates.
        if (bean.isChecked() && !selectedList.contains(bean)) {
            selectedList.add(bean);
        } else if (!bean.isChecked() && selectedList.contains(bean)) {
            selectedList.remove(bean);
        }
    }
}
