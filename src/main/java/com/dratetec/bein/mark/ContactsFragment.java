/*
 * Shows a paged, pull-to-refresh list of contacts fetched from the Contacts endpoint. onCreateView
 * inflates the layout, then initViews finds the list, setListeners attaches the refresh callbacks,
 * and getDatas loads page 0; this order matters because the listeners and the request callbacks
 * use mPullToRefreshListView. A pull-down resets page to 0 and a pull-up increments it. The
 * response handler replaces or appends to the shared datas list depending on the current pull
 * mode. When a pull-up returns nothing or fails, it rolls page back so the next pull-up asks for
 * the same page again.
 */
package com.dratetec.bein.mark;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.ContactsAdapter;
import com.dratetec.bein.bean.ContactsResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ContactsFragment extends BaseFragment {
    private View inflateContact;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private ContactsAdapter adapter;
    /**
     * This is the page index the next request sends. It starts at 0 and changes only on pulls, or
     * is decremented again after an empty or failed pull-up.
     */
    private int page = 0;
    /**
     * This list backs the adapter. It is cleared only on pull-down and appended to otherwise, so
     * the visible list grows page by page.
     */
    private ArrayList<ContactsResponse.ContactsList> datas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContact = inflater.inflate(R.layout.fragment_contacts, container, false);
        initViews();
        setListeners();
        getDatas();
        return inflateContact;
    }


    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView= (PullToRefreshListView) inflateContact.findViewById(R.id.pull_to_refresh_list_view);
        listView=mPullToRefreshListView.getRefreshableView();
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

        JsonRequest request=new JsonRequest("http://www.backend.example:8088/Contacts", ContactsResponse.class, new Response.Listener<ContactsResponse>() {
            @Override
            public void onResponse(ContactsResponse response) {
                // The refresh indicator is stopped first so it never stays spinning, even when the
                // handler returns early below.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response.getResults() == null || response.getResults().size() == 0) {
                    // An empty page only counts as the end of the data on a pull-up. For example,
                    // page 2 is shown, a pull-up makes page 3, and the empty reply sets it back to
                    // 2. On pull-down an empty reply returns here without clearing, so the old
                    // rows stay.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                    return;
                }
                //如果是下拉进来的  先清空原有的 再填充
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                    datas.clear();
                }
                datas.addAll(response.getResults());
                // The adapter is created on the first non-empty response and given the datas list.
                // After that, only that list is changed and the adapter is notified.
                if (adapter == null) {
                    adapter = new ContactsAdapter(getContext(), datas);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up undoes its page increment, just like an empty one, so retrying
                // requests the same page.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }
            }
        }){
            // every request is treated as equal in queue ordering
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The page is read from the field when the parameters are built. Each request asks
                // for 4 contacts per page.
                params.put("page", String.valueOf(page));
                params.put("count", "4");
                params.put("username", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                return params;
            }
        };
        addRequest(request);
    }
}
