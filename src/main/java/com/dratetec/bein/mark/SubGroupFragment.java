/*
 * Shows pages of the user's groups in a pull-to-refresh list, either created (type "1") or joined
 * (type "2"), as chosen by the "type" argument. onCreateView runs initViews, setListeners and
 * getDatas in that order, because setListeners reads the type and the views that getDatas and its
 * callbacks use. Pulling down resets page to 0 and reloads, and pulling up increments page and
 * appends. Results go into the datas list that backs whichever adapter the type selects. A
 * RESULT_OK return from group creation (request 2457) reloads from page 0.
 */
package com.dratetec.bein.mark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.CreateGroupAdapter;
import com.dratetec.bein.adapter.JoinGroupAdapter;
import com.dratetec.bein.bean.GroupMyResponse;
import com.dratetec.bein.discovery.GroupListActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubGroupFragment extends BaseFragment {

    /**
     * Root view of the fragment; initViews finds its children through it, so it must be set before
     * initViews runs.
     */
    private View viewGroup;
    private TextView tv_type;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private String type;
    /**
     * The one backing list shared with whichever adapter is created; it is cleared only when a
     * page-0 response arrives, so earlier rows stay visible until then.
     */
    private List<GroupMyResponse.GroupMy> datas = new ArrayList<GroupMyResponse.GroupMy>();
    /**
     * Zero-based page index sent to the server; it is stepped back when a load-more returns
     * nothing or fails, so the next pull-up asks for the same page again.
     */
    private int page = 0;
    private CreateGroupAdapter createGroupAdapter;
    private JoinGroupAdapter joinGroupAdapter;
    private RelativeLayout rela_create;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewGroup = inflater.inflate(R.layout.fragment_sub_group, container, false);
        initViews();
        setListeners();
        getDatas();
        return viewGroup;
    }

    @Override
    public void onDestroyView() {
        // Dropping the adapters makes the first response after the view is recreated build a new
        // adapter for the new list view, instead of notifying one bound to the old view.
        joinGroupAdapter = null;
        createGroupAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_type = (TextView) viewGroup.findViewById(R.id.tv_type);
        mPullToRefreshListView = (PullToRefreshListView) viewGroup.findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();
        rela_create = (RelativeLayout) viewGroup.findViewById(R.id.rela_create);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Expects a "type" argument; a type other than "1" or "2" leaves the create row without a
        // click listener, and no adapter is ever created.
        type = getArguments().getString("type");
        if (type.equals("1")) {
            tv_type.setText("创建新的小组");
            rela_create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), CreateGroupActivity.class);
                    // Request code 2457 is matched in onActivityResult to reload after a group is
                    // created.
                    startActivityForResult(intent, 2457);
                }
            });
        }
        if (type.equals("2")) {
            tv_type.setText("加入新的小组");
            rela_create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), GroupListActivity.class);
                    // Opens the group list with fid "5" and the title 最热门, so the user can pick a
                    // group to join.
                    intent.putExtra("fid", "5");
                    intent.putExtra("title", "最热门");
                    startActivity(intent);
                }
            });
        }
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
        JsonRequest request = new JsonRequest("http://server.example:8080/GroupMy", GroupMyResponse.class, new Response.Listener<GroupMyResponse>() {
            @Override
            public void onResponse(GroupMyResponse response) {
                // Ends the pull indicator first, whether or not the page brought any rows.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A non-empty page replaces the list on page 0 and appends on later pages, e.g. 10
                // rows from page 0 and then 4 from page 1 give 14 rows. The adapter for the
                // current type is created once and only notified after that.
                if (response.getResults() != null && response.getResults().size() != 0) {
                    if (page == 0) {
                        datas.clear();
                    }
                    datas.addAll(response.getResults());
                    if (type.equals("2")) {
                        if (joinGroupAdapter == null) {
                            joinGroupAdapter = new JoinGroupAdapter(getContext(), datas);
                            listView.setAdapter(joinGroupAdapter);
                        } else {
                            joinGroupAdapter.notifyDataSetChanged();
                        }

                    }
                    if (type.equals("1")) {
                        if (createGroupAdapter == null) {
                            createGroupAdapter = new CreateGroupAdapter(getContext(), datas);
                            listView.setAdapter(createGroupAdapter);
                        } else {
                            createGroupAdapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    // An empty page 0 empties the list. An empty load-more page shows the
                    // loaded-all message and steps page back, e.g. an empty page 3 sets page to 2.
                    if (page == 0) {
                        datas.clear();
                        if (joinGroupAdapter != null) {
                            joinGroupAdapter.notifyDataSetChanged();
                        }
                        if (createGroupAdapter != null) {
                            createGroupAdapter.notifyDataSetChanged();
                        }
                    } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // Rolls page back only for a failed pull-up with page above 0; a failed refresh
                // leaves page at 0 and the list as it was.
                if (page > 0 && mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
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
                // Sends the static user name and token, the current page, a fixed page size of 10
                // and the list type.
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("type", type);
                return params;
            }


        };
        addRequest(request);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2457) {
            // Reloads from the first page after creation returns RESULT_OK, so the new group is
            // listed.
            page = 0;
            getDatas();
        }
    }
}
