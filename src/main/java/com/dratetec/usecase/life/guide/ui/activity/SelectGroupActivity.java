/*
 * Shows the user's groups in a pull-to-refresh list and lets them pick several in an edit mode.
 * getDatas fetches a page of groups for the stored user and fills datas, which the adapter shares.
 * The edit, cancel and select-all buttons switch modes by changing button visibility and the
 * per-item show and checked flags. Row taps and the adapter's callback keep selectedList in step
 * with the checked flags. The static isShow flag records whether the list is in selection mode.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.adapter.SelectGroupAdapter;
import com.dratetec.usecase.life.publish.model.GroupMyResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectGroupActivity extends BaseActivity implements SelectGroupAdapter.OnShowItemClickListener {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_cancel)
    TextView tvCancel;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_edit)
    TextView tvEdit;
    @InjectView(R.id.tv_ok)
    TextView tvOk;
    @InjectView(R.id.tv_all)
    TextView tvAll;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private List<GroupMyResponse.GroupMy> datas = new ArrayList<>();
    private List<GroupMyResponse.GroupMy> selectedList = new ArrayList<>();
    private SelectGroupAdapter adapter;
    /**
     * Static, so it is shared across instances of this activity; onCreate resets it to false so
     * each screen opens in view mode.
     */
    private static boolean isShow;
    /**
     * Pull-from-end failures and empty replies decrement it, so the next load-more asks for the
     * same page again.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_select_group);
        ButterKnife.inject(this);
        isShow = false;
        // setListeners runs before getDatas because it assigns listView, which the response
        // callback needs to attach the adapter.
        setListeners();
        getDatas();
    }

    @OnClick({R.id.back, R.id.tv_cancel, R.id.tv_edit, R.id.tv_ok, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            finish();
                break;
            case R.id.tv_cancel://取消
                // Cancel restores the normal toolbar, empties the selection and clears both flags
                // on every item before redrawing.
                tvEdit.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvAll.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                tvAll.setText("全选");
                selectedList.clear();
                for (GroupMyResponse.GroupMy bean : datas) {
                    bean.setChecked(false);
                    bean.setShow(false);
                }
                isShow = false;
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_edit://编辑
                // Edit mode is entered only when groups are loaded; with an empty list a toast is
                // shown and the toolbar stays unchanged.
                if (datas.size()!=0){
                    tvEdit.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    tvAll.setVisibility(View.VISIBLE);
                    back.setVisibility(View.GONE);
                    selectedList.clear();
                    isShow = true;
                    for (GroupMyResponse.GroupMy bean : datas) {
                        bean.setShow(isShow);
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    ToastUtils.show(this,"数据为空");
                }
                break;
            case R.id.tv_all:
                // The select-all button's label doubles as its state. With the first label, every
                // unchecked item is checked and added once. The label then switches, so the next
                // tap runs the clearing branch.
                if ("全选".equals(tvAll.getText().toString())) {
                    for (GroupMyResponse.GroupMy bean : datas) {
                        if (!bean.isChecked()) {
                            bean.setChecked(true);
                            if (!selectedList.contains(bean)) {
                                selectedList.add(bean);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    tvAll.setText("反选");
                } else if ("反选".equals(tvAll.getText().toString())) {
                    // Every item is unchecked and removed from selectedList, whether or not it was
                    // checked before.
                    for (GroupMyResponse.GroupMy bean : datas) {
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
    public void setListeners() {
        super.setListeners();
        listView = mPullToRefreshListView.getRefreshableView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps toggle selection only in edit mode; outside it they do nothing.
                if (isShow) {
                    // The refreshable list puts a header row before the data, so positions are
                    // offset by one. A tap on the first group arrives as position 1 and reads
                    // datas.get(0).
                    GroupMyResponse.GroupMy bean = datas.get(position - 1);
                    boolean isChecked = bean.isChecked();
                    if (isChecked) {
                        bean.setChecked(false);
                    } else {
                        bean.setChecked(true);
                    }
                    // The flag is flipped first, so onShowItemClick sees the new state and adds or
                    // removes the group to match.
                    onShowItemClick(bean);
                    adapter.notifyDataSetChanged();

                }
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.app.example/GroupMy", GroupMyResponse.class, new Response.Listener<GroupMyResponse>() {
            @Override
            public void onResponse(GroupMyResponse response) {
                // The refresh indicator is stopped before anything else, on both the success and
                // error paths, so it never stays spinning.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                if (response.getResults() != null && response.getResults().size() != 0) {
                    // A pull from the top replaces the list, while a load-more appends. For
                    // example, 10 loaded rows plus a 10-row load-more page give 20.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getResults());

                    // The adapter is built on the first non-empty reply and registered for item
                    // callbacks; later replies only notify it, since it shares datas.
                    if (adapter == null) {
                        adapter = new SelectGroupAdapter(SelectGroupActivity.this, datas);
                        adapter.setOnShowItemClickListener(SelectGroupActivity.this);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty load-more reply means no further pages: it shows the completion
                    // toast and undoes the page step. An empty pull-down reply changes nothing.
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
                // A failed load-more also undoes the page step, but without a message.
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
                // The request sends the stored user name and access token with the page number, a
                // page size of 10 and type "0".
                Map<String, String> map = new HashMap<String, String>();
                map.put("userName", BeinLocalUserDataModel.userName);
                map.put("accesstoken", BeinLocalUserDataModel.accessToken);
                map.put("page", String.valueOf(page));
                map.put("count", "10");
                map.put("type", "0");
                return map;
            }
        };
        addRequest(request);
    }
    @Override
    public void onShowItemClick(GroupMyResponse.GroupMy bean) {
        // The contains checks keep each group in selectedList at most once and make removal of an
        // absent group a no-op.
        if (bean.isChecked()) {
            if(!selectedList.contains(bean))
            selectedList.add(bean);
        } else {
            if (!bean.isChecked() && selectedList.contains(bean)) {
                selectedList.remove(bean);
            }
        }
    }
}
