/*
 * Shows one of five saved-favorite lists, chosen by the "type" argument "1" to "5", in a
 * pull-to-refresh list with search, paging, selection and deletion. Each fetch or search posts
 * page, a page size of 10 and the stored credentials through the shared Volley queue. Its reply
 * replaces the rows when the list reports the pull-from-start mode and appends them otherwise, and
 * it steps page back when a pull-up fails or brings nothing. Edit mode is switched from outside
 * through CommonUpdate notifications handled in update(). While edit mode is on, checked beans
 * gather in the matching selected list, which the delete button joins into an id string for
 * delFavorite.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.adapter.CollectActivityAdapter;
import com.dratetec.usecase.life.my.adapter.CollectAreasAdapter;
import com.dratetec.usecase.life.my.adapter.CollectLinesAdapter;
import com.dratetec.usecase.life.my.adapter.CollectTopicAdapter;
import com.dratetec.usecase.life.my.adapter.RecommendSubAdapter;
import com.dratetec.usecase.life.my.model.CollectActivityResponse;
import com.dratetec.usecase.life.my.model.CollectAreasBean;
import com.dratetec.usecase.life.my.model.CollectLinesBean;
import com.dratetec.usecase.life.my.model.MyCollectTopicResponse;
import com.dratetec.usecase.life.my.model.Recommend1Rsp;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.CommonUpdate;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Observes the CommonUpdate singleton between onCreateView and onDestroyView. Every notification
 * it receives must carry a Bundle with a "status" string, because update() casts and reads it
 * without checks.
 */
public class CollectFragment extends BaseFragment implements Observer {
    /**
     * One-based page index shared by every fetch and search. Pull-down and new search text set it
     * to 1, and pull-up adds one before sending. A pull-up that errors or brings no rows subtracts
     * one again, as does one with a false result flag where that flag is checked, so a failed page
     * 3 is asked for again on the next pull-up.
     */
    private int page = 1;
    @InjectView(R.id.searchView)
    SearchView searchView;
    /**
     * Decides what pull-up pages through. It becomes true once non-empty text is typed and false
     * again only on a pull-down. Deleting the text by typing leaves it true, because
     * afterTextChanged ignores empty text.
     */
    private boolean isSearch = false;
    /**
     * Latest non-empty search text. Each search reply compares its own query with this value and
     * is dropped once the value has moved on.
     */
    private String text = "";
    /**
     * Each type has a row list and a list of beans marked for deletion. The row list is the same
     * object given to that type's adapter constructor, and replies, select-all and deletion change
     * it in place and then call notifyDataSetChanged.
     */
    private List<Recommend1Rsp.DataBean> datas = new ArrayList<>();
    private List<Recommend1Rsp.DataBean> selectedList = new ArrayList<>();
    private List<MyCollectTopicResponse.DataBean> datasTopic = new ArrayList<>();
    private List<MyCollectTopicResponse.DataBean> selectedListT = new ArrayList<>();
    private List<CollectActivityResponse.DataBean> datasActivity = new ArrayList<>();
    private List<CollectActivityResponse.DataBean> selectedListA = new ArrayList<>();
    private List<CollectLinesBean.DataBean> linesList = new ArrayList<>();
    private List<CollectLinesBean.DataBean> sellectlinesList = new ArrayList<>();
    private List<CollectAreasBean.DataBean> areasList = new ArrayList<>();
    private List<CollectAreasBean.DataBean> sellectareaList = new ArrayList<>();
    private View view;
    /**
     * Value of the "type" argument, compared against "1" to "5" by every dispatch below.
     * onCreateView reads it with no null check, so the fragment must be created with that argument
     * set.
     */
    private String type;
    /**
     * Set in initViews. Its current mode is what every response handler reads to choose between
     * replacing rows, appending them, or stepping page back.
     */
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Inner ListView of the pull-to-refresh view. Adapters are set on it, and row taps come from
     * it.
     */
    private ListView listView;
    /**
     * The adapters start as null and are built by the first reply with rows for their type. They
     * stay in the fields for the fragment's life, so later replies only redraw, and a view made
     * again can reuse them.
     */
    private RecommendSubAdapter adapter;
    private CollectTopicAdapter adapterTopic;
    private CollectActivityAdapter activityAdapter;
    private CollectLinesAdapter collectLinesAdapter;
    private CollectAreasAdapter collectAreasAdapter;
    /**
     * Bottom bar holding the select-all and delete buttons. update() shows it when edit mode
     * starts and hides it when edit mode ends.
     */
    RelativeLayout relaBottom;
    @InjectView(R.id.btn_delete)
    Button btnDelete;
    @InjectView(R.id.btn_all)
    Button btnAll;
    /**
     * Edit-mode flag of this instance, which its onCreateView resets to false. It changes only
     * there and in update(). While it is false, row taps do nothing.
     */
    private boolean isShow;

    /**
     * Builds the view, wires it and starts the first load for this type. Each step below depends
     * on the one before it, so their order matters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isShow = false;
        view = inflater.inflate(R.layout.bein_fragment_collect, container, false);
        relaBottom = (RelativeLayout) view.findViewById(R.id.Rela_bottom);
        // type must be set before setListeners and the dispatch below, which both branch on it.
        type = getArguments().getString("type");
        // Injection must come before setListeners, which attaches listeners to btnAll, btnDelete
        // and searchView.
        ButterKnife.inject(this, view);
        // Paired with deleteObserver in onDestroyView, so this fragment receives edit-mode
        // notifications only while its view exists.
        CommonUpdate.getInstance().addObserver(this);
        // initViews assigns listView, which both the adapter restore below and setListeners
        // dereference.
        initViews();
        // A view made again for this same instance takes back the adapter built before.
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        if (adapterTopic != null) {
            listView.setAdapter(adapterTopic);
        }
        if (activityAdapter != null) {
            listView.setAdapter(activityAdapter);
        }
        if (collectLinesAdapter != null) {
            listView.setAdapter(collectLinesAdapter);
        }
        if (collectAreasAdapter != null) {
            listView.setAdapter(collectAreasAdapter);
        }
        setListeners();
        //根据传来的type来区分是哪个模块的列表，不同模块接口不一样
        if (type.equals("1")) {
            getRecommend();
        } else if (type.equals("2")) {
            getMActivity();
        } else if (type.equals("3")) {
            getAreas();
        } else if (type.equals("4")) {
            getLines();
        } else if (type.equals("5")) {
            getTopic();
        }
        return view;
    }

    /**
     * Finds the pull-to-refresh view in the inflated layout and keeps its inner ListView. It must
     * run after view is inflated.
     */
    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();

    }

    /**
     * Attaches the row, button, pull and text listeners. Every handler branches on type, and all
     * of them except the row tap handler do nothing for a type outside "1" to "5".
     */
    @Override
    public void setListeners() {
        super.setListeners();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //得到不同类型的列表，点击item，选中状态改变
                if (type.equals("5")) {
                    // Outside edit mode a tap is ignored.
                    if (isShow) {
                        // position - 1 turns the list position into an index in datasTopic,
                        // treating position 0 as not a data row. The tap then flips only the
                        // bean's checked flag and redraws.
                        MyCollectTopicResponse.DataBean collect = datasTopic.get(position - 1);
                        boolean isChecked = collect.isChecked();
                        if (isChecked) {
                            collect.setChecked(false);
                        } else {
                            collect.setChecked(true);
                        }
                        adapterTopic.notifyDataSetChanged();
                    }
                } else if (type.equals("4")) {
                    if (isShow) {
                        // Same toggle for the lines list, indexed one below the tapped position.
                        CollectLinesBean.DataBean collect = linesList.get(position - 1);
                        boolean isChecked = collect.isChecked();
                        if (isChecked) {
                            collect.setChecked(false);
                        } else {
                            collect.setChecked(true);
                        }
                        collectLinesAdapter.notifyDataSetChanged();
                    }
                } else if (type.equals("3")) {
                    if (isShow) {
                        // Same toggle for the business list, indexed one below the tapped
                        // position.
                        CollectAreasBean.DataBean collect = areasList.get(position - 1);
                        boolean isChecked = collect.isChecked();
                        if (isChecked) {
                            collect.setChecked(false);
                        } else {
                            collect.setChecked(true);
                        }
                        collectAreasAdapter.notifyDataSetChanged();
                    }

                } else if (type.equals("1")) {
                    if (isShow) {
                        // Same toggle for the recommendation list, indexed one below the tapped
                        // position.
                        Recommend1Rsp.DataBean collect = datas.get(position - 1);
                        boolean isChecked = collect.isChecked();
                        if (isChecked) {
                            collect.setChecked(false);
                        } else {
                            collect.setChecked(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (isShow) {
                        // Type "2" and any value other than "1", "3", "4" and "5" fall through to
                        // the activity list here.
                        CollectActivityResponse.DataBean collect = datasActivity.get(position - 1);
                        boolean isChecked = collect.isChecked();
                        if (isChecked) {
                            collect.setChecked(false);
                        } else {
                            collect.setChecked(true);
                        }
                        activityAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        //点击删除，得到已选中对列表，传去筛选出字符串变量tids，走接口删除
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of the selected beans for the current type. An empty selection
                // sends nothing and shows a short toast asking the user to pick an item.
                String tids = "";
                if (type.equals("5")) {
                    if (selectedListT != null && selectedListT.size() > 0) {
                        // Joins the ids with commas and no trailing comma. For example, selected
                        // ids "7", "9" and "12" give "7,9,12".
                        for (int i = 0; i < selectedListT.size(); i++) {
                            String tid = selectedListT.get(i).getTid();
                            if (i == selectedListT.size() - 1 || selectedListT.size() == 1) {
                                tids = tids + tid;
                            } else {
                                tids = tids + tid + ",";
                            }
                        }
                        // The rows leave the screen only after delFavorite gets a reply with a
                        // true result flag.
                        delFavorite(tids);
                    } else {
                        Toast.makeText(getActivity(), "请选择条目", Toast.LENGTH_SHORT).show();
                    }

                } else if (type.equals("4")) {
                    if (sellectlinesList != null && sellectlinesList.size() > 0) {
                        for (int i = 0; i < sellectlinesList.size(); i++) {
                            String tid = sellectlinesList.get(i).getTid();
                            if (i == sellectlinesList.size() - 1 || sellectlinesList.size() == 1) {
                                tids = tids + tid;
                            } else {
                                tids = tids + tid + ",";
                            }
                        }
                        delFavorite(tids);
                    } else {
                        Toast.makeText(getActivity(), "请选择条目", Toast.LENGTH_SHORT).show();
                    }

                } else if (type.equals("3")) {
                    if (sellectareaList != null && sellectareaList.size() > 0) {
                        for (int i = 0; i < sellectareaList.size(); i++) {
                            // Business entries contribute getBid values, which are sent under the
                            // same tids parameter as the other types' tids.
                            String tid = sellectareaList.get(i).getBid();
                            if (i == sellectareaList.size() - 1 || sellectareaList.size() == 1) {
                                tids = tids + tid;
                            } else {
                                tids = tids + tid + ",";
                            }
                        }
                        delFavorite(tids);
                    } else {
                        Toast.makeText(getActivity(), "请选择条目", Toast.LENGTH_SHORT).show();
                    }

                } else if (type.equals("1")) {
                    if (selectedList != null && selectedList.size() > 0) {
                        for (int i = 0; i < selectedList.size(); i++) {
                            String tid = selectedList.get(i).getTid();
                            if (i == selectedList.size() - 1 || selectedList.size() == 1) {
                                tids = tids + tid;
                            } else {
                                tids = tids + tid + ",";
                            }
                        }
                        delFavorite(tids);
                    } else {
                        Toast.makeText(getActivity(), "请选择条目", Toast.LENGTH_SHORT).show();
                    }

                } else if (type.equals("2")) {
                    if (selectedListA != null && selectedListA.size() > 0) {
                        for (int i = 0; i < selectedListA.size(); i++) {
                            String tid = selectedListA.get(i).getTid();
                            if (i == selectedListA.size() - 1 || selectedListA.size() == 1) {
                                tids = tids + tid;
                            } else {
                                tids = tids + tid + ",";
                            }
                        }
                        delFavorite(tids);
                    } else {
                        Toast.makeText(getActivity(), "请选择条目", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
        //点击全选或反选
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("5")) {
                    // The button's own label holds the state. "全选" checks every bean and switches
                    // the label to "反选"; "反选" unchecks every bean and switches it back. Neither
                    // branch looks at isShow.
                    if ("全选".equals(btnAll.getText().toString())) {
                        for (MyCollectTopicResponse.DataBean bean : datasTopic) {
                            // Beans that are already checked are skipped. The contains test keeps
                            // a bean the adapter callback has already added from going in twice.
                            if (!bean.isChecked()) {
                                bean.setChecked(true);
                                if (!selectedListT.contains(bean)) {
                                    selectedListT.add(bean);
                                }
                            }
                        }
                        adapterTopic.notifyDataSetChanged();
                        btnAll.setText("反选");
                    } else if ("反选".equals(btnAll.getText().toString())) {
                        // Unchecks every row and removes each of them from selectedListT.
                        for (MyCollectTopicResponse.DataBean bean : datasTopic) {
                            bean.setChecked(false);
                            if (selectedListT.contains(bean)) {
                                selectedListT.remove(bean);
                            }
                        }
                        adapterTopic.notifyDataSetChanged();
                        btnAll.setText("全选");
                    }
                } else if (type.equals("4")) {
                    if ("全选".equals(btnAll.getText().toString())) {
                        // Same select-all pass over the lines list, with the same duplicate guard
                        // on sellectlinesList.
                        for (CollectLinesBean.DataBean bean : linesList) {
                            if (!bean.isChecked()) {
                                bean.setChecked(true);
                                if (!sellectlinesList.contains(bean)) {
                                    sellectlinesList.add(bean);
                                }
                            }
                        }
                        collectLinesAdapter.notifyDataSetChanged();
                        btnAll.setText("反选");
                    } else if ("反选".equals(btnAll.getText().toString())) {
                        // Unchecks every line and removes it from sellectlinesList.
                        for (CollectLinesBean.DataBean bean : linesList) {
                            bean.setChecked(false);
                            if (sellectlinesList.contains(bean)) {
                                sellectlinesList.remove(bean);
                            }
                        }
                        collectLinesAdapter.notifyDataSetChanged();
                        btnAll.setText("全选");
                    }
                } else if (type.equals("3")) {
                    if ("全选".equals(btnAll.getText().toString())) {
                        // Same select-all pass over the business list, with the same duplicate
                        // guard on sellectareaList.
                        for (CollectAreasBean.DataBean bean : areasList) {
                            if (!bean.isChecked()) {
                                bean.setChecked(true);
                                if (!sellectareaList.contains(bean)) {
                                    sellectareaList.add(bean);
                                }
                            }
                        }
                        collectAreasAdapter.notifyDataSetChanged();
                        btnAll.setText("反选");
                    } else if ("反选".equals(btnAll.getText().toString())) {
                        for (CollectAreasBean.DataBean bean : areasList) {
                            bean.setChecked(false);
                            if (sellectareaList.contains(bean)) {
                                sellectareaList.remove(bean);
                            }
                        }
                        collectAreasAdapter.notifyDataSetChanged();
                        btnAll.setText("全选");
                    }
                } else if (type.equals("2")) {
                    if ("全选".equals(btnAll.getText().toString())) {
                        // Same select-all pass over the activity list, with the same duplicate
                        // guard on selectedListA.
                        for (CollectActivityResponse.DataBean bean : datasActivity) {
                            if (!bean.isChecked()) {
                                bean.setChecked(true);
                                if (!selectedListA.contains(bean)) {
                                    selectedListA.add(bean);
                                }
                            }
                        }
                        activityAdapter.notifyDataSetChanged();
                        btnAll.setText("反选");
                    } else if ("反选".equals(btnAll.getText().toString())) {
                        for (CollectActivityResponse.DataBean bean : datasActivity) {
                            bean.setChecked(false);
                            if (selectedListA.contains(bean)) {
                                selectedListA.remove(bean);
                            }
                        }
                        activityAdapter.notifyDataSetChanged();
                        btnAll.setText("全选");
                    }
                } else if (type.equals("1")) {
                    if ("全选".equals(btnAll.getText().toString())) {
                        // Same select-all pass over the recommendation list, with the same
                        // duplicate guard on selectedList.
                        for (Recommend1Rsp.DataBean bean : datas) {
                            if (!bean.isChecked()) {
                                bean.setChecked(true);
                                if (!selectedList.contains(bean)) {
                                    selectedList.add(bean);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        btnAll.setText("反选");
                    } else if ("反选".equals(btnAll.getText().toString())) {
                        // Unchecks every recommendation and removes it from selectedList.
                        for (Recommend1Rsp.DataBean bean : datas) {
                            bean.setChecked(false);
                            if (selectedList.contains(bean)) {
                                selectedList.remove(bean);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        btnAll.setText("全选");
                    }
                }
            }
        });
        //下拉刷新，上拉加载更多
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resets to page 1 and leaves search mode. Setting the empty text fires
                // afterTextChanged, which ignores empty text, so only the plain fetch below runs
                // and no search is sent.
                page = 1;
                searchView.setText("");
                // Making the box non-focusable takes the focus off it, and the call after that
                // hides the keyboard.
                searchView.setFocusableInTouchMode(false);
                searchView.setFocusable(false);
                isSearch = false;
                BeinUtils.hideSoftKeyboard(getContext(), searchView);
                if (type.equals("5")) {
                    getTopic();
                } else if (type.equals("4")) {
                    getLines();
                } else if (type.equals("3")) {
                    getAreas();
                } else if (type.equals("2")) {
                    getMActivity();
                } else if (type.equals("1")) {
                    getRecommend();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page goes up before the call so that getParams sends the next page. The response
                // handlers take it back if that page fails or is empty.
                page++;
                // In search mode the stored text is sent again, so paging continues the same query
                // instead of the unfiltered list.
                if (isSearch) {
                    if (type.equals("5")) {
                        searchTopic(text);
                    } else if (type.equals("4")) {
                        searchLines(text);
                    } else if (type.equals("3")) {
                        searchBusiness(text);
                    } else if (type.equals("2")) {
                        searchActivity(text);
                    } else if (type.equals("1")) {
                        searchRecommend(text);
                    }
                } else {
                    if (type.equals("5")) {
                        getTopic();
                    } else if (type.equals("4")) {
                        getLines();
                    } else if (type.equals("3")) {
                        getAreas();
                    } else if (type.equals("2")) {
                        getMActivity();
                    } else if (type.equals("1")) {
                        getRecommend();
                    }
                }
            }
        });
        //搜索，与搜索框联动
        searchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text changes nothing, whether it comes from deleting characters or from
                // the pull-down reset.
                if (!TextUtils.isEmpty(s)) {
                    isSearch = true;
                    text = s.toString();
                    // A new query starts from its first page, and its reply replaces the rows
                    // because of the mode step below.
                    page = 1;
                    // Setting PULL_FROM_START makes getCurrentMode report it, and putting the
                    // earlier mode back keeps that report, so the response handler replaces the
                    // list instead of appending to it. Pull-up stays available for paging.
                    PullToRefreshBase.Mode mode = mPullToRefreshListView.getMode();
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mPullToRefreshListView.setMode(mode);
                    if (type.equals("5")) {
                        searchTopic(text);
                    } else if (type.equals("4")) {
                        searchLines(text);
                    } else if (type.equals("3")) {
                        searchBusiness(text);
                    } else if (type.equals("2")) {
                        searchActivity(text);
                    } else if (type.equals("1")) {
                        searchRecommend(text);
                    }
                }
            }
        });
    }

    /**
     * Loads one page of the user's saved recommendations. The reply fills datas and, on the first
     * non-empty reply, builds and installs the adapter along with its selection callback.
     */
    public void getRecommend() {
        super.getDatas();
        JsonRequest request = new JsonRequest(
                "https://www.service.example/token/app/user/favoriteRecommend",
                Recommend1Rsp.class, new Response.Listener<Recommend1Rsp>() {

            @Override
            public void onResponse(Recommend1Rsp response) {
                // The spinner is stopped first, so every branch below leaves the list idle.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A false result flag shows no rows and no toast; on a pull-up it steps page back.
                if (response.isResult()) {
                    if (response.getData() == null || response.getData().size() == 0) {
                        // Only a pull-up treats an empty page as the end: it toasts load_completed
                        // and steps page back, so a later pull-up asks for the same page again. An
                        // empty reply at any other time leaves the rows untouched.
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(FWApplication.getContext(), R.string.load_completed);
                            page--;
                        }
                    } else {
                        // Replaces the rows on the pull-from-start mode and appends them
                        // otherwise. For example, pages 1 and 2 of 10 rows each give 20 rows, and
                        // a pull-down brings back only the first 10.
                        if (mPullToRefreshListView
                                .getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            datas.clear();
                        }
                        datas.addAll(response.getData());
                        // The adapter is built on the first non-empty reply. Later replies have
                        // already changed datas in place and only need a redraw.
                        if (adapter == null) {
                            adapter = new RecommendSubAdapter(getActivity(), datas);
                            listView.setAdapter(adapter);
                            // Whenever the adapter calls back with a bean, selectedList is brought
                            // in line with the bean's checked flag. A checked bean is added if
                            // absent and an unchecked one is removed if present, so the list never
                            // holds duplicates.
                            adapter.setOnShowItemClickListener(new RecommendSubAdapter.OnShowItemClickListener() {
                                @Override
                                public void onShowItemClick(Recommend1Rsp.DataBean bean) {
                                    if (bean.isChecked() && !selectedList.contains(bean)) {
                                        selectedList.add(bean);
                                    } else if (!bean.isChecked() && selectedList.contains(bean)) {
                                        selectedList.remove(bean);
                                    }
                                }
                            });
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    }
                } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On an error the spinner is stopped and a pull-up's page step is undone. The rows
                // stay as they were, and no message is shown.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }
        }) {
            // Reports every comparison as equal, so this request claims no order relative to
            // others in the queue.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("uid",BeinLocalUserDataModel.uid);
                return params;
            }
        };
        // Queued on the application's shared queue. Volley delivers the callbacks on the main
        // thread after this method has returned.
        FWApplication.queues.add(request);
    }

    /**
     * Same flow as getRecommend, but for saved activities. It fills datasActivity and keeps
     * selectedListA in line through activityAdapter's callback.
     */
    public void getMActivity() {
        super.getDatas();
        JsonRequest request = new JsonRequest(
                "https://www.service.example/token/app/user/favoriteActivity",
                CollectActivityResponse.class, new Response.Listener<CollectActivityResponse>() {

            @Override
            public void onResponse(CollectActivityResponse response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A false result flag leaves the rows alone, and on a pull-up it steps page back.
                if (response.isResult()) {
                    if (response.getData() == null || response.getData().size() == 0) {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(FWApplication.getContext(), R.string.load_completed);
                            page--;
                        }
                    } else {
                        if (mPullToRefreshListView
                                .getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            datasActivity.clear();
                        }
                        datasActivity.addAll(response.getData());
                        if (activityAdapter == null) {
                            // Built once; the callback below keeps selectedListA matching each
                            // reported bean's checked flag.
                            activityAdapter = new CollectActivityAdapter(getActivity(), datasActivity);
                            listView.setAdapter(activityAdapter);
                            activityAdapter.setOnShowItemClickListener(new CollectActivityAdapter.OnShowItemClickListener() {
                                @Override
                                public void onShowItemClick(CollectActivityResponse.DataBean bean) {
                                    if (bean.isChecked() && !selectedListA.contains(bean)) {
                                        selectedListA.add(bean);
                                    } else if (!bean.isChecked() && selectedListA.contains(bean)) {
                                        selectedListA.remove(bean);
                                    }
                                }
                            });
                        } else {
                            activityAdapter.notifyDataSetChanged();
                        }

                    }
                } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the spinner and undoes a pull-up's page step; the rows are kept.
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
                Map<String, String> params = new HashMap<String, String>();
                // Sends the same paging and credential fields as getRecommend.
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("uid",BeinLocalUserDataModel.uid);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Same flow as getRecommend, but for saved topics. It fills datasTopic and keeps selectedListT
     * in line through adapterTopic's callback.
     */
    public void getTopic() {
        super.getDatas();
        JsonRequest request = new JsonRequest(
                "https://www.service.example/token/app/user/favoriteThread",
                MyCollectTopicResponse.class, new Response.Listener<MyCollectTopicResponse>() {

            @Override
            public void onResponse(MyCollectTopicResponse response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A false result flag leaves the rows alone, and on a pull-up it steps page back.
                if (response.isResult()) {
                    if (response.getData() == null || response.getData().size() == 0) {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(FWApplication.getContext(), R.string.load_completed);
                            page--;
                        }
                    } else {
                        // Replaces the rows on the pull-from-start mode and appends them
                        // otherwise.
                        if (mPullToRefreshListView
                                .getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            datasTopic.clear();
                        }
                        datasTopic.addAll(response.getData());
                        if (adapterTopic == null) {
                            adapterTopic = new CollectTopicAdapter(getActivity(), datasTopic);
                            listView.setAdapter(adapterTopic);
                            // The topic adapter takes its callback through
                            // setOnTopicShowItemClickListener, and the handler adds or removes the
                            // bean according to its checked flag.
                            adapterTopic.setOnTopicShowItemClickListener(new CollectTopicAdapter.OnTopicShowItemClickListener() {
                                @Override
                                public void onTopicShowItemClick(MyCollectTopicResponse.DataBean bean) {
                                    if (bean.isChecked() && !selectedListT.contains(bean)) {
                                        selectedListT.add(bean);
                                    } else if (!bean.isChecked() && selectedListT.contains(bean)) {
                                        selectedListT.remove(bean);
                                    }
                                }
                            });
                        } else {
                            adapterTopic.notifyDataSetChanged();
                        }

                    }
                } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the spinner and undoes a pull-up's page step; the rows are kept.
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("uid",BeinLocalUserDataModel.uid);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Same flow as getRecommend, but for saved lines. It fills linesList and keeps
     * sellectlinesList in line through collectLinesAdapter's callback.
     */
    public void getLines() {
        super.getDatas();
        JsonRequest request = new JsonRequest(
                "https://www.service.example/token/app/user/favoriteLine",
                CollectLinesBean.class, new Response.Listener<CollectLinesBean>() {

            @Override
            public void onResponse(CollectLinesBean response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A false result flag leaves the rows alone, and on a pull-up it steps page back.
                if (response.isResult()) {
                    if (response.getData() == null || response.getData().size() == 0) {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(FWApplication.getContext(), R.string.load_completed);
                            page--;
                        }
                    } else {
                        if (mPullToRefreshListView
                                .getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            linesList.clear();
                        }
                        linesList.addAll(response.getData());
                        if (collectLinesAdapter == null) {
                            collectLinesAdapter = new CollectLinesAdapter(getActivity(), linesList);
                            listView.setAdapter(collectLinesAdapter);
                            // Keeps sellectlinesList matching the checked flag of each bean the
                            // adapter reports, without duplicates.
                            collectLinesAdapter.setOnTopicShowItemClickListener(new CollectLinesAdapter.OnTopicShowItemClickListener() {
                                @Override
                                public void onTopicShowItemClick(CollectLinesBean.DataBean bean) {
                                    if (bean.isChecked() && !sellectlinesList.contains(bean)) {
                                        sellectlinesList.add(bean);
                                    } else if (!bean.isChecked() && sellectlinesList.contains(bean)) {
                                        sellectlinesList.remove(bean);
                                    }
                                }
                            });
                        } else {
                            collectLinesAdapter.notifyDataSetChanged();
                        }

                    }
                } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the spinner and undoes a pull-up's page step; the rows are kept.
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("uid",BeinLocalUserDataModel.uid);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Same flow as getRecommend, but for saved business entries. It fills areasList and keeps
     * sellectareaList in line through collectAreasAdapter's callback.
     */
    public void getAreas() {
        super.getDatas();
        JsonRequest request = new JsonRequest(
                "https://www.service.example/token/app/user/favoriteForBusiness",
                CollectAreasBean.class, new Response.Listener<CollectAreasBean>() {

            @Override
            public void onResponse(CollectAreasBean response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A false result flag leaves the rows alone, and on a pull-up it steps page back.
                if (response.isResult()) {
                    if (response.getData() == null || response.getData().size() == 0) {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(FWApplication.getContext(), R.string.load_completed);
                            page--;
                        }
                    } else {
                        if (mPullToRefreshListView
                                .getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            areasList.clear();
                        }
                        areasList.addAll(response.getData());
                        if (collectAreasAdapter == null) {
                            collectAreasAdapter = new CollectAreasAdapter(getActivity(), areasList);
                            listView.setAdapter(collectAreasAdapter);
                            // Keeps sellectareaList matching the checked flag of each bean the
                            // adapter reports, without duplicates.
                            collectAreasAdapter.setOnTopicShowItemClickListener(new CollectAreasAdapter.OnTopicShowItemClickListener() {
                                @Override
                                public void onTopicShowItemClick(CollectAreasBean.DataBean bean) {
                                    if (bean.isChecked() && !sellectareaList.contains(bean)) {
                                        sellectareaList.add(bean);
                                    } else if (!bean.isChecked() && sellectareaList.contains(bean)) {
                                        sellectareaList.remove(bean);
                                    }
                                }
                            });
                        } else {
                            collectAreasAdapter.notifyDataSetChanged();
                        }

                    }
                } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the spinner and undoes a pull-up's page step; the rows are kept.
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("uid",BeinLocalUserDataModel.uid);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Asks for one page of saved recommendations matching idText. The reply goes into the same
     * datas list the plain fetch uses, so search results replace or extend the rows shown.
     */
    public void searchRecommend(final String idText) {
        JsonRequest request = new JsonRequest(
                "https://www.service.example/token/app/user/searchFavoriteRecommend",
                Recommend1Rsp.class, new Response.Listener<Recommend1Rsp>() {

            @Override
            public void onResponse(Recommend1Rsp response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // Drops a reply whose query is no longer the latest text. If "ab" is answered
                // after the box reads "abc", that reply changes neither the rows nor page. The
                // spinner above has already been stopped by then.
                if (!idText.equals(text)) {
                    return;
                }
                // Data is read here without looking at the result flag. Null or empty data on a
                // pull-up toasts load_completed and steps page back.
                if (response.getData() == null || response.getData().size() == 0) {
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(FWApplication.getContext(), R.string.load_completed);
                        page--;
                    }
                } else {
                    if (mPullToRefreshListView
                            .getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                        datas.clear();
                    }
                    datas.addAll(response.getData());
                    if (adapter == null) {
                        adapter = new RecommendSubAdapter(getActivity(), datas);
                        listView.setAdapter(adapter);
                        adapter.setOnShowItemClickListener(new RecommendSubAdapter.OnShowItemClickListener() {
                            @Override
                            public void onShowItemClick(Recommend1Rsp.DataBean bean) {
                                if (bean.isChecked() && !selectedList.contains(bean)) {
                                    selectedList.add(bean);
                                } else if (!bean.isChecked() && selectedList.contains(bean)) {
                                    selectedList.remove(bean);
                                }
                            }
                        });
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On an error the spinner is stopped and a pull-up's page step is undone, whether
                // or not the query is still current.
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
                // Search requests send the query under "search" and do not send uid, unlike the
                // plain fetches.
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("search", idText);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Search counterpart of getMActivity. Its reply is dropped when idText is no longer the latest
     * text, and otherwise it fills datasActivity.
     */
    public void searchActivity(final String idText) {
        JsonRequest request = new JsonRequest(
                "https://www.service.example/token/app/user/searchfavoriteActivity",
                CollectActivityResponse.class, new Response.Listener<CollectActivityResponse>() {

            @Override
            public void onResponse(CollectActivityResponse response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (!idText.equals(text)) {
                    return;
                }
                // Reached only for the current query. A false result flag leaves the rows alone,
                // and on a pull-up it steps page back.
                if (response.isResult()) {
                    if (response.getData() == null || response.getData().size() == 0) {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(FWApplication.getContext(), R.string.load_completed);
                            page--;
                        }
                    } else {
                        if (mPullToRefreshListView
                                .getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            datasActivity.clear();
                        }
                        datasActivity.addAll(response.getData());
                        if (activityAdapter == null) {
                            activityAdapter = new CollectActivityAdapter(getActivity(), datasActivity);
                            listView.setAdapter(activityAdapter);

                            activityAdapter.setOnShowItemClickListener(new CollectActivityAdapter.OnShowItemClickListener() {
                                @Override
                                public void onShowItemClick(CollectActivityResponse.DataBean bean) {
                                    if (bean.isChecked() && !selectedListA.contains(bean)) {
                                        selectedListA.add(bean);
                                    } else if (!bean.isChecked() && selectedListA.contains(bean)) {
                                        selectedListA.remove(bean);
                                    }
                                }
                            });
                        } else {
                            activityAdapter.notifyDataSetChanged();
                        }

                    }
                } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the spinner and undoes a pull-up's page step; the rows are kept.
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
                Map<String, String> params = new HashMap<String, String>();
                // Sends page, a page size of 10, the credentials and the query taken when this
                // request was built.
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("search", idText);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Search counterpart of getTopic. Its reply is dropped when idText is no longer the latest
     * text, and otherwise it fills datasTopic.
     */
    public void searchTopic(final String idText) {
        JsonRequest request = new JsonRequest(
                "https://www.service.example/token/app/user/searchFavoriteThread",
                MyCollectTopicResponse.class, new Response.Listener<MyCollectTopicResponse>() {

            @Override
            public void onResponse(MyCollectTopicResponse response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (!idText.equals(text)) {
                    return;
                }
                // Reached only for the current query. A false result flag leaves the rows alone,
                // and on a pull-up it steps page back.
                if (response.isResult()) {
                    if (response.getData() == null || response.getData().size() == 0) {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(FWApplication.getContext(), R.string.load_completed);
                            page--;
                        }
                    } else {
                        if (mPullToRefreshListView
                                .getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            datasTopic.clear();
                        }
                        datasTopic.addAll(response.getData());
                        if (adapterTopic == null) {
                            adapterTopic = new CollectTopicAdapter(getActivity(), datasTopic);
                            listView.setAdapter(adapterTopic);
                            adapterTopic.setOnTopicShowItemClickListener(new CollectTopicAdapter.OnTopicShowItemClickListener() {
                                @Override
                                public void onTopicShowItemClick(MyCollectTopicResponse.DataBean bean) {
                                    if (bean.isChecked() && !selectedListT.contains(bean)) {
                                        selectedListT.add(bean);
                                    } else if (!bean.isChecked() && selectedListT.contains(bean)) {
                                        selectedListT.remove(bean);
                                    }
                                }
                            });
                        } else {
                            adapterTopic.notifyDataSetChanged();
                        }

                    }
                } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the spinner and undoes a pull-up's page step; the rows are kept.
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("search", idText);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Search counterpart of getLines. Its reply is dropped when idText is no longer the latest
     * text, and otherwise it fills linesList.
     */
    public void searchLines(final String idText) {
        JsonRequest request = new JsonRequest(
                "https://www.service.example/token/app/user/searchfavoriteLine",
                CollectLinesBean.class, new Response.Listener<CollectLinesBean>() {

            @Override
            public void onResponse(CollectLinesBean response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (!idText.equals(text)) {
                    return;
                }
                // Reached only for the current query. A false result flag leaves the rows alone,
                // and on a pull-up it steps page back.
                if (response.isResult()) {
                    if (response.getData() == null || response.getData().size() == 0) {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(FWApplication.getContext(), R.string.load_completed);
                            page--;
                        }
                    } else {
                        if (mPullToRefreshListView
                                .getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            linesList.clear();
                        }
                        linesList.addAll(response.getData());
                        if (collectLinesAdapter == null) {
                            collectLinesAdapter = new CollectLinesAdapter(getActivity(), linesList);
                            listView.setAdapter(collectLinesAdapter);
                            collectLinesAdapter.setOnTopicShowItemClickListener(new CollectLinesAdapter.OnTopicShowItemClickListener() {
                                @Override
                                public void onTopicShowItemClick(CollectLinesBean.DataBean bean) {
                                    if (bean.isChecked() && !sellectlinesList.contains(bean)) {
                                        sellectlinesList.add(bean);
                                    } else if (!bean.isChecked() && sellectlinesList.contains(bean)) {
                                        sellectlinesList.remove(bean);
                                    }
                                }
                            });
                        } else {
                            collectLinesAdapter.notifyDataSetChanged();
                        }

                    }
                } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the spinner and undoes a pull-up's page step; the rows are kept.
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("search", idText);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Search counterpart of getAreas. Its reply is dropped when idText is no longer the latest
     * text, and otherwise it fills areasList.
     */
    public void searchBusiness(final String idText) {
        JsonRequest request = new JsonRequest(
                "https://www.service.example/token/app/user/searchfavoriteForBusiness",
                CollectAreasBean.class, new Response.Listener<CollectAreasBean>() {

            @Override
            public void onResponse(CollectAreasBean response) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (!idText.equals(text)) {
                    return;
                }
                // Reached only for the current query. A false result flag leaves the rows alone,
                // and on a pull-up it steps page back.
                if (response.isResult()) {
                    if (response.getData() == null || response.getData().size() == 0) {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(FWApplication.getContext(), R.string.load_completed);
                            page--;
                        }
                    } else {
                        if (mPullToRefreshListView
                                .getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                            areasList.clear();
                        }
                        areasList.addAll(response.getData());
                        if (collectAreasAdapter == null) {
                            collectAreasAdapter = new CollectAreasAdapter(getActivity(), areasList);
                            listView.setAdapter(collectAreasAdapter);
                            collectAreasAdapter.setOnTopicShowItemClickListener(new CollectAreasAdapter.OnTopicShowItemClickListener() {
                                @Override
                                public void onTopicShowItemClick(CollectAreasBean.DataBean bean) {
                                    if (bean.isChecked() && !sellectareaList.contains(bean)) {
                                        sellectareaList.add(bean);
                                    } else if (!bean.isChecked() && sellectareaList.contains(bean)) {
                                        sellectareaList.remove(bean);
                                    }
                                }
                            });
                        } else {
                            collectAreasAdapter.notifyDataSetChanged();
                        }

                    }
                } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the spinner and undoes a pull-up's page step; the rows are kept.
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("search", idText);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Clears the injected views and stops listening for edit-mode changes. The lists, selections,
     * adapters and page stay in the fields, which is what lets onCreateView put the same adapter
     * back on a new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        CommonUpdate.getInstance().deleteObserver(this);
    }

    /**
     * Handles edit-mode notifications. Status "1" leaves edit mode: it clears the selection,
     * unchecks every bean, hides the marks and hides the bottom bar. Status "2" enters edit mode:
     * it clears the selection and shows the marks and the bar. Any other status does nothing.
     */
    @Override
    public void update(Observable o, Object arg) {
        // arg must be a Bundle holding a "status" string; any other object fails the cast, and a
        // missing status fails at equals.
        Bundle bundle = (Bundle) arg;
        String status = bundle.getString("status");
        if (type.equals("5")) {
            // With no rows loaded the notification changes nothing, so isShow and the bottom bar
            // keep their old state even for "2".
            if (datasTopic.size() > 0) {
                if (status.equals("1")) {
                    selectedListT.clear();
                    for (MyCollectTopicResponse.DataBean bean : datasTopic) {
                        bean.setChecked(false);
                        bean.setShow(false);
                        // Hiding the bar and redrawing inside the loop gives the same end state as
                        // doing it once, because the loop only runs over a non-empty list.
                        relaBottom.setVisibility(View.GONE);
                        adapterTopic.notifyDataSetChanged();
                    }
                    isShow = false;
                } else if (status.equals("2")) {
                    // isShow is set before the loop so that each row's show flag gets the new
                    // value.
                    isShow = true;
                    selectedListT.clear();
                    for (MyCollectTopicResponse.DataBean item : datasTopic) {
                        item.setShow(isShow);
                    }
                    relaBottom.setVisibility(View.VISIBLE);
                    adapterTopic.notifyDataSetChanged();
                }
            }
        } else if (type.equals("4")) {
            if (linesList.size() > 0) {
                if (status.equals("1")) {
                    sellectlinesList.clear();
                    for (CollectLinesBean.DataBean bean : linesList) {
                        bean.setChecked(false);
                        bean.setShow(false);
                        relaBottom.setVisibility(View.GONE);
                        collectLinesAdapter.notifyDataSetChanged();
                    }
                    isShow = false;
                } else if (status.equals("2")) {
                    isShow = true;
                    sellectlinesList.clear();
                    for (CollectLinesBean.DataBean item : linesList) {
                        item.setShow(isShow);
                    }
                    relaBottom.setVisibility(View.VISIBLE);
                    collectLinesAdapter.notifyDataSetChanged();
                }
            }
        } else if (type.equals("3")) {
            if (areasList.size() > 0) {
                if (status.equals("1")) {
                    sellectareaList.clear();
                    for (CollectAreasBean.DataBean bean : areasList) {
                        bean.setChecked(false);
                        bean.setShow(false);
                        relaBottom.setVisibility(View.GONE);
                        collectAreasAdapter.notifyDataSetChanged();
                    }
                    isShow = false;
                } else if (status.equals("2")) {
                    isShow = true;
                    sellectareaList.clear();
                    for (CollectAreasBean.DataBean item : areasList) {
                        item.setShow(isShow);
                    }
                    relaBottom.setVisibility(View.VISIBLE);
                    collectAreasAdapter.notifyDataSetChanged();
                }
            }
        } else if (type.equals("1")) {
            if (datas.size() > 0) {
                if (status.equals("1")) {
                    selectedList.clear();
                    for (Recommend1Rsp.DataBean bean : datas) {
                        bean.setChecked(false);
                        bean.setShow(false);
                        relaBottom.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        // Setting isShow inside the loop still leaves it false, because this
                        // branch only runs when datas has rows.
                        isShow = false;
                    }
                } else if (status.equals("2")) {
                    isShow = true;
                    selectedList.clear();
                    for (Recommend1Rsp.DataBean item : datas) {
                        item.setShow(isShow);
                    }
                    relaBottom.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Type "2" and any value outside "1" to "5" use the activity list here, as in the row
            // tap handler.
            if (datasActivity.size() > 0) {
                if (status.equals("1")) {
                    selectedListA.clear();
                    for (CollectActivityResponse.DataBean bean : datasActivity) {
                        bean.setChecked(false);
                        bean.setShow(false);
                        relaBottom.setVisibility(View.GONE);
                        activityAdapter.notifyDataSetChanged();
                        isShow = false;
                    }
                } else if (status.equals("2")) {
                    isShow = true;
                    selectedListA.clear();
                    for (CollectActivityResponse.DataBean item : datasActivity) {
                        item.setShow(isShow);
                    }
                    relaBottom.setVisibility(View.VISIBLE);
                    activityAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Sends the comma-joined ids with the user name and access token to one delete endpoint shared
     * by all five types. The request carries no type value.
     */
    public void delFavorite(final String tids) {
        super.getDatas();
        JsonRequest request = new JsonRequest(
                "https://www.service.example/token/app/user/delForFavorite",
                CommonBean.class, new Response.Listener<CommonBean>() {

            @Override
            public void onResponse(CommonBean response) {
                // Only a true result removes anything. removeAll takes each selected bean out of
                // the row list, the adapter redraws and the selection empties. A false result
                // leaves both lists as they were.
                if (response.isResult()) {
                    if (type.equals("1")) {
                        datas.removeAll(selectedList);
                        adapter.notifyDataSetChanged();
                        selectedList.clear();
                    } else if (type.equals("5")) {
                        datasTopic.removeAll(selectedListT);
                        adapterTopic.notifyDataSetChanged();
                        selectedListT.clear();
                    } else if (type.equals("4")) {
                        linesList.removeAll(sellectlinesList);
                        collectLinesAdapter.notifyDataSetChanged();
                        sellectlinesList.clear();
                    } else if (type.equals("3")) {
                        areasList.removeAll(sellectareaList);
                        collectAreasAdapter.notifyDataSetChanged();
                        sellectareaList.clear();
                    } else if (type.equals("2")) {
                        datasActivity.removeAll(selectedListA);
                        activityAdapter.notifyDataSetChanged();
                        selectedListA.clear();
                    }
                }
            }

        }, new Response.ErrorListener() {
            // Errors are dropped without a message. The selection stays, so pressing delete again
            // resends the same ids.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sends only the credentials and the id string, with no page or uid.
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("tids", tids);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }
}
