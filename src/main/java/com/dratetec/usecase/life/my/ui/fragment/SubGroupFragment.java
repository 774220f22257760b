/*
 * Shows a paged, pull-to-refresh list of groups fetched for the logged-in user, in one of two
 * modes chosen by the "type" argument ("1" or "2"). That value picks the adapter, the header label
 * and the screen the header opens. Creating the view loads page 0 from GroupMy and registers the
 * fragment with SearchUpdate. A search notification then switches the list, including later pulls,
 * to SearchGroup with the posted text. Both request paths share datas, page and the adapters: page
 * 0 replaces the list, later pages append, and an empty or failed pull-up rolls page back.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.ui.activity.GroupListActivity;
import com.dratetec.usecase.life.my.adapter.CreateGroupAdapter;
import com.dratetec.usecase.life.my.adapter.JoinGroupAdapter;
import com.dratetec.usecase.life.my.model.SearchUpdate;
import com.dratetec.usecase.life.my.ui.activity.CreateGroupActivity;
import com.dratetec.usecase.life.publish.model.GroupMyResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class SubGroupFragment extends BaseFragment implements Observer {

    private View viewGroup;
    /**
     * Read from the arguments in setListeners, and every later branch compares it to "1" or "2".
     * Any other value leaves the header without a click handler and the list without an adapter.
     */
    private String type = "";
    private PullToRefreshListView mPullToRefreshListView;
    private TextView tv_type;
    private ListView listView;
    private JoinGroupAdapter joinGroupAdapter;
    private CreateGroupAdapter createGroupAdapter;
    private LinearLayout lin_create;
    /**
     * This is the single backing list handed to whichever adapter gets created. It is changed in
     * place and the adapter is then notified, so it outlives onDestroyView while the adapters do
     * not.
     */
    private List<GroupMyResponse.GroupMy> datas = new ArrayList<>();
    /**
     * Zero-based page index sent with every request. It is advanced before a pull-up request and
     * stepped back if that page comes back empty or fails, e.g. 2 becomes 3, then back to 2 on an
     * empty page.
     */
    private int page = 0;
    /**
     * Holds the last search text from SearchUpdate, which the pull handlers installed by update
     * read on each pull.
     */
    private String text;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewGroup = inflater.inflate(R.layout.fragment_sub_group, container, false);
        initViews();
        setListeners();
        // Fires the first GroupMy request with page 0, which needs the views and type set by the
        // two calls above.
        getDatas();
        // From here on, every notification from this observable lands in update.
        SearchUpdate.getInstance().addObserver(this);
        return viewGroup;
    }

    @Override
    public void onDestroyView() {
        // Unregisters so update is no longer called once the view is gone. Nulling the adapters
        // makes the next onCreateView build fresh ones bound to the new ListView, while datas
        // keeps its rows.
        SearchUpdate.getInstance().deleteObserver(this);
        joinGroupAdapter = null;
        createGroupAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_type = (TextView) viewGroup.findViewById(R.id.tv_type);
        mPullToRefreshListView = (PullToRefreshListView) viewGroup.findViewById(R.id.pull_to_refresh_list_view);
        // The wrapper owns the refresh callbacks, while adapters and item data go on this inner
        // ListView.
        listView = mPullToRefreshListView.getRefreshableView();
        lin_create = (LinearLayout) viewGroup.findViewById(R.id.lin_create);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // The arguments must carry a "type" string, or the equals calls below throw.
        type = getArguments().getString("type");

        if (type.equals("2")) {
            tv_type.setText("创建新的小组");
            lin_create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CreateGroupActivity.class);
                    // onActivityResult checks this same request code to reload after a successful
                    // creation.
                    startActivityForResult(intent, 2457);
                }
            });
        }

        if (type.equals("1")) {
            tv_type.setText("加入新的小组");
            lin_create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), GroupListActivity.class);
                    intent.putExtra("fid", "296");
                    intent.putExtra("category", "1");
                    intent.putExtra("title", "小组列表");
                    startActivity(intent);
                }
            });
        }


        // These default handlers page through GroupMy. update later replaces them with handlers
        // that page through SearchGroup.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 0;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances before the request so the parameters carry the new page. The response
                // or error handler steps it back when nothing arrives.
                ++page;
                getDatas();
            }
        });


    }

    @Override
    public void getDatas() {
        super.getDatas();
        String URL = "http://www.app.example/GroupMy";
        JsonRequest request = new JsonRequest(URL, GroupMyResponse.class, new Response.Listener<GroupMyResponse>() {
            @Override
            public void onResponse(GroupMyResponse response) {

                // The spinner is stopped first, whatever the result, so the list can be pulled
                // again.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                // A null or empty results list is taken as the end of data, not as an error.
                if (response.getResults() != null && response.getResults().size() != 0) {
                    //第一页重置datas
                    if (page == 0) {
                        datas.clear();
                    }

                    // For page > 0 rows are appended, e.g. page 1 adds up to 10 rows after the
                    // first 10.
                    datas.addAll(response.getResults());
                    // Only the adapter that matches type is built. The first non-empty response
                    // sets it on the ListView, and later ones just notify it, since it already
                    // wraps datas.
                    if (type.equals("1")) {
                        if (joinGroupAdapter == null) {
                            joinGroupAdapter = new JoinGroupAdapter(getContext(), datas);
                            listView.setAdapter(joinGroupAdapter);
                        } else {
                            joinGroupAdapter.notifyDataSetChanged();
                        }
                    }

                    if (type.equals("2")) {
                        if (createGroupAdapter == null) {
                            createGroupAdapter = new CreateGroupAdapter(getContext(), datas);
                            listView.setAdapter(createGroupAdapter);
                        } else {
                            createGroupAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    //第一页为空时清空列表，否则显示底了
                    if (page == 0) {
                        // An empty first page, on a fresh load or a reload, empties the list. Both
                        // adapters are notified because whichever one exists is bound to datas.
                        datas.clear();
                        if (joinGroupAdapter != null) {
                            joinGroupAdapter.notifyDataSetChanged();
                        }
                        if (createGroupAdapter != null) {
                            createGroupAdapter.notifyDataSetChanged();
                        }
                    } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        // Only a pull-up past the end shows the toast and undoes the page
                        // increment, so the next pull-up asks for the same page again.
                        ToastUtils.show(getContext(), R.string.load_completed);
                        --page;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                //加载失败时还原页码
                if (page > 0 && mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    // The page > 0 check keeps the index from going below 0, e.g. a failure at
                    // page 3 returns it to 2.
                    --page;
                }
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Every request compares equal, so this method ranks none ahead of another.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The map is built each time Volley asks for the parameters, so page is whatever
                // it holds at that moment.
                Map<String, String> map = new HashMap<>();
                map.put("userName", BeinLocalUserDataModel.userName);
                map.put("accessToken", BeinLocalUserDataModel.accessToken);
                map.put("page", String.valueOf(page));
                // count is fixed at 10 rows per page.
                map.put("count", "10");
                map.put("type", type);
                return map;
            }
        };
        addRequest(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the creation screen's request code with RESULT_OK. page goes back to 0
        // so the reply replaces datas.
        if (resultCode == Activity.RESULT_OK && requestCode == 2457) {
            page = 0;
            getDatas();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg must be a String or null, or this cast throws ClassCastException.
        text = (String) arg;
        page = 0;
        // Clearing and notifying before the search makes the old rows vanish at once, even if the
        // search returns nothing.
        datas.clear();
        if (joinGroupAdapter != null) {
            joinGroupAdapter.notifyDataSetChanged();
        }
        if (createGroupAdapter != null) {
            createGroupAdapter.notifyDataSetChanged();
        }
        search(text, type);

        // From now on pulls run SearchGroup with the stored text, until setListeners runs again in
        // a new onCreateView.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 0;
                // Reads the fields at pull time, so a newer search text is picked up on the next
                // pull.
                search(SubGroupFragment.this.text, SubGroupFragment.this.type);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ++page;
                search(SubGroupFragment.this.text, SubGroupFragment.this.type);
            }
        });


    }

    /**
     * Uses the same paging and list handling as getDatas, but against SearchGroup and with idText
     * added. The caller sets page first; update, for example, sets it to 0 so the reply replaces
     * datas.
     */
    public void search(final String idText, final String type) {
        String URL = "http://www.app.example/SearchGroup";
        JsonRequest request = new JsonRequest(URL, GroupMyResponse.class, new Response.Listener<GroupMyResponse>() {
            @Override
            public void onResponse(GroupMyResponse response) {

                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }

                if (response.getResults() != null && response.getResults().size() != 0) {
                    //第一页重置datas
                    if (page == 0) {
                        datas.clear();
                    }

                    datas.addAll(response.getResults());
                    // type here is the parameter, which each call in this class fills from the
                    // field.
                    if (type.equals("1")) {
                        if (joinGroupAdapter == null) {
                            joinGroupAdapter = new JoinGroupAdapter(getContext(), datas);
                            listView.setAdapter(joinGroupAdapter);
                        } else {
                            joinGroupAdapter.notifyDataSetChanged();
                        }
                    }

                    if (type.equals("2")) {
                        if (createGroupAdapter == null) {
                            createGroupAdapter = new CreateGroupAdapter(getContext(), datas);
                            listView.setAdapter(createGroupAdapter);
                        } else {
                            createGroupAdapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    //第一页为空时清空列表，否则显示底了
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
                        --page;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                //加载失败时还原页码
                if (page > 0 && mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    --page;
                }
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("userName", BeinLocalUserDataModel.userName);
                map.put("accessToken", BeinLocalUserDataModel.accessToken);
                map.put("page", String.valueOf(page));
                map.put("count", "10");
                // idText carries the search text into the request.
                map.put("idText", idText);
                map.put("type", type);
                return map;
            }
        };
        addRequest(request);
    }
}
