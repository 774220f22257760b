/*
 * Shows a paged list of followed entries with pull-to-refresh and a search box. getDatas and
 * search each queue a request whose parameters read the shared page field when they are built.
 * Their handlers fill the shared datas list, creating the FocusAdapter for the first non-empty
 * page and notifying it after that. Pull-down goes back to page 1 of the plain list, and pull-up
 * advances page and repeats whichever query is active, chosen by isSearch and text. The list's
 * current mode decides whether a response replaces rows or appends them, and open swipe rows
 * shared with the adapter are closed when touch scrolling starts.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.SwipeListLayout;
import com.dratetec.usecase.life.my.adapter.FocusAdapter;
import com.dratetec.usecase.life.my.model.CommunicateListResponse;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 关注
 */
public class FocusFragment extends BaseFragment {

    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView ;
    @InjectView(R.id.et_search)
    EditText etSearch;
    /**
     * Root view inflated in onCreateView; the injected fields and listView are all found inside
     * it.
     */
    private View view ;
    private ListView listView ;
    /**
     * One-based page index sent with each request. Pull-up raises it before the request, and an
     * empty or failed pull-up lowers it again: page 3 pulled up becomes 4, and an empty reply
     * returns it to 3.
     */
    private int page = 1 ;
    /**
     * Swipe rows handed to the adapter; the scroll listener closes and removes all of them once
     * the user starts touch scrolling.
     */
    private Set<SwipeListLayout> sets = new HashSet() ;
    /**
     * The one list instance the adapter shows; it is cleared and refilled in place so that
     * notifyDataSetChanged picks up new rows.
     */
    private List<CommunicateListResponse.DataBean> datas = new ArrayList<>();
    private FocusAdapter adapter ;
    /**
     * True while pull-up should page through search results for text instead of the plain list.
     */
    private boolean isSearch = false ;
    private String text = "" ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: injection fills the fields that initViews and setListeners read, and the
        // first page is requested only after the listeners exist.
        view = inflater.inflate(R.layout.bein_fragment_focus, container,false);
        ButterKnife.inject(this, view);
        initViews();
        setListeners();
        getDatas();
        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
        // setListeners attaches the scroll listener to this inner list view, so initViews must run
        // first.
        listView = mPullToRefreshListView.getRefreshableView() ;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing the box runs afterTextChanged with empty text, which changes no state,
                // so search mode is switched off here explicitly. Making the box unfocusable keeps
                // it from taking input until it is clicked again.
                page = 1 ;
                etSearch.setText("");
                etSearch.setFocusableInTouchMode(false);
                etSearch.setFocusable(false);
                isSearch = false ;
                BeinUtils.hideSoftKeyboard(getContext(),etSearch);
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page is raised before the request so that getParams sends the next page; the
                // response or error handler undoes this if nothing comes back.
                page++ ;
                if (isSearch){
                    search(text);
                }else{
                    getDatas();
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit starts a search from page 1, and empty text changes
                // nothing. Switching the list to pull-from-start and back makes that the current
                // mode, so the search response clears the list before adding results.
                if (!TextUtils.isEmpty(s)){
                    isSearch = true ;
                    text = s.toString() ;
                    page = 1 ;
                    PullToRefreshBase.Mode mode = mPullToRefreshListView.getMode();
                    mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mPullToRefreshListView.setMode(mode);
                    search(text);
                }
            }
        });
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores focus ability after a pull-down turned it off, so typing can start
                // again.
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        if (sets.size() > 0) {
                            // Loops over a copy because rows are removed from sets inside the
                            // loop, which would otherwise throw a concurrent modification error.
                            for (SwipeListLayout s : new ArrayList<>(sets)) {
                                s.setStatus(SwipeListLayout.Status.Close, true);
                                sets.remove(s);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // Asks for one page of the plain followed list; page 1 in pull-from-start mode replaces
        // the rows, and later pages append.
        JsonRequest request = new JsonRequest("https://www.lifeapp.example/token/app/user/followList", CommunicateListResponse.class,
                new Response.Listener<CommunicateListResponse>() {

                    @Override
                    public void onResponse(CommunicateListResponse response) {
                        // Stops the refresh indicator whether this load came from a pull gesture
                        // or from the first load in onCreateView.
                        if(mPullToRefreshListView.isRefreshing()){
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        if (response.isResult()){
                            // An empty page ends paging. In pull-from-end mode the user is told
                            // loading is complete, and page steps back so the next pull-up asks
                            // for the same page again; in other modes the current rows stay.
                            if (response.getData() == null || response.getData().size() == 0){
                                if (mPullToRefreshListView.getCurrentMode() ==  PullToRefreshBase.Mode.PULL_FROM_END){
                                    ToastUtils.show(getContext(),R.string.load_completed);
                                    page-- ;
                                }
                            }else{
                                // Only pull-from-start replaces rows; pull-from-end appends, so
                                // two pages of 10 give 20 rows.
                                if (mPullToRefreshListView.getCurrentMode() ==  PullToRefreshBase.Mode.PULL_FROM_START) {
                                    datas.clear();
                                }
                                datas.addAll(response.getData());
                                // The adapter is created once and kept; it holds datas and sets,
                                // so later pages only need a notify.
                                if (adapter == null){
                                    adapter = new FocusAdapter(getActivity(),datas,sets);
                                    listView.setAdapter(adapter);
                                }else{
                                    adapter.notifyDataSetChanged() ;
                                }
                            }
                        }else{
                            // A false result flag shows the server's message and leaves the rows
                            // as they are.
                            ToastUtils.show(getContext(),response.getMessage());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(mPullToRefreshListView.isRefreshing()){
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up steps page back so that the same page is requested next time; a
                // failed pull-down leaves page at 1.
                if (mPullToRefreshListView.getCurrentMode() ==  PullToRefreshBase.Mode.PULL_FROM_END){
                    page-- ;
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Built when the request is sent, so the page value used is the one at that
                // moment; 10 entries are requested per page.
                params.put("page", String.valueOf(page));
                params.put("count","10");
                // Credentials are read from the static user model for every request.
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(request);
    }

    /**
     * Requests one page of search results for idText, sending the same page, count and credentials
     * as getDatas plus the search term.
     */
    public void search(final String idText) {

        JsonRequest request = new JsonRequest("https://www.lifeapp.example/token/app/user/searchfollowList", CommunicateListResponse.class,
                new Response.Listener<CommunicateListResponse>() {

                    @Override
                    public void onResponse(CommunicateListResponse response) {
                        if(mPullToRefreshListView.isRefreshing()){
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // The result flag is not read here, unlike in getDatas. An empty reply in
                        // pull-from-end mode ends paging as getDatas does; otherwise the rows are
                        // cleared, so a search with no matches shows an empty list.
                        if (response.getData() == null || response.getData().size() <= 0){
                            if (mPullToRefreshListView.getCurrentMode() ==  PullToRefreshBase.Mode.PULL_FROM_END){
                                ToastUtils.show(getContext(),R.string.load_completed);
                                page-- ;
                            }else{
                                datas.clear();
                                if (adapter != null){
                                    adapter.notifyDataSetChanged() ;
                                }
                            }
                        }else{
                            // Uses the same replace-or-append rule by current mode as getDatas.
                            if (mPullToRefreshListView.getCurrentMode() ==  PullToRefreshBase.Mode.PULL_FROM_START) {
                                datas.clear();
                            }
                            datas.addAll(response.getData());
                            if (adapter == null){
                                adapter = new FocusAdapter(getActivity(),datas,sets);
                                listView.setAdapter(adapter);
                            }else{
                                adapter.notifyDataSetChanged() ;
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(mPullToRefreshListView.isRefreshing()){
                    mPullToRefreshListView.onRefreshComplete();
                }
                // As in getDatas, only a failed pull-up steps page back.
                if (mPullToRefreshListView.getCurrentMode() ==  PullToRefreshBase.Mode.PULL_FROM_END){
                    page-- ;
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("page", String.valueOf(page));
                params.put("count","10");
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("search",idText);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the view injector's reset, which nulls etSearch and mPullToRefreshListView until
        // the next onCreateView injects them again.
        ButterKnife.reset(this);
    }
}
