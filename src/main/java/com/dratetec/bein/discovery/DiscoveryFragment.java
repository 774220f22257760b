/*
 * Builds a discovery screen: a pull-to-refresh list whose header holds a banner and three tabs
 * (topics, groups, people), plus a popup menu and launch shortcuts that require login. On creation
 * it sends the banner request and the first page of all three tab feeds at once. Each feed is a
 * two-stage fetch: a category list request fans out one top-list request per category, and a
 * per-feed counter decides when that batch is done and the tab's adapter is created or refreshed.
 * Pulling up loads the next page of the feed named by currentType. Tab clicks swap adapters on one
 * ListView, and item clicks index the matching backing list.
 */
package com.dratetec.bein.discovery;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.BestInFamousListViewAdapter;
import com.dratetec.bein.adapter.BestInGroupListViewAdapter;
import com.dratetec.bein.adapter.BestInTopicListViewAdapter;
import com.dratetec.bein.bean.BestInFamous;
import com.dratetec.bein.bean.BestInGroup;
import com.dratetec.bein.bean.BestInTopic;
import com.dratetec.bein.bean.ContactsResponse;
import com.dratetec.bein.bean.FamousCate;
import com.dratetec.bein.bean.FamousCateListResponse;
import com.dratetec.bein.bean.Forum;
import com.dratetec.bein.bean.ForumListResponse;
import com.dratetec.bein.bean.GroupCate;
import com.dratetec.bein.bean.GroupCateListResponse;
import com.dratetec.bein.bean.TopFamousResponse;
import com.dratetec.bein.bean.TopGroupResponse;
import com.dratetec.bein.bean.TopTopicResponse;
import com.dratetec.bein.bean.TopicBannerResponse;
import com.dratetec.bein.city.CategoryListActivity;
import com.dratetec.bein.city.GlobalSearchActivity;
import com.dratetec.bein.city.LaunchFeedActivity;
import com.dratetec.bein.city.LaunchRecommendActivity;
import com.dratetec.bein.city.LaunchTopicActivity;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.dratetec.bein.zxing.CaptureActivity;
import com.telribex.libs.impl.IWFYBannerOnClickListener;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.views.WFYBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every network request here is passed to addRequest from BaseFragment, and the class overrides
 * the initViews, setListeners and getBannerDatas hooks that BaseFragment declares.
 */
public class DiscoveryFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView; initViews finds the non-header views through it, so it
     * must be set before initViews runs.
     */
    private View view;
    private View viewPop;
    /**
     * viewStart toggles the visibility of viewFun, and a click on viewFun itself hides it again.
     */
    private View viewStart;
    private View viewFun;
    private View viewRecommend;
    private View viewActivity;
    private View viewTopic;
    private View viewMark;

    /**
     * Header tab labels. Their selected state records the tab the user picked, even while its data
     * is still loading, and the batch handlers read it before attaching a new adapter.
     */
    private TextView tvTopic;
    private TextView tvGroup;
    private TextView tvPeople;

    /**
     * Keys passed to start() to choose which activity a shortcut opens; the switch there compares
     * them with String.equals.
     */
    private static final String RECOMMEND = "recommend";
    private static final String ACTIVITY = "activity";
    private static final String TOPIC = "topic";
    private static final String MARK = "mark";

    /**
     * Values of currentType; they choose which page counter a pull-up advances and which backing
     * list an item click reads.
     */
    private static final int BEST_IN_TOPIC = 0;
    private static final int BEST_IN_GROUP = 1;
    private static final int BEST_IN_PEOPLE = 2;

    private ListView listView;
    private PullToRefreshListView mPullToRefreshListView;
    private BestInTopicListViewAdapter bestInTopicListViewAdapter;
    private BestInGroupListViewAdapter bestInGroupListViewAdapter;
    private BestInFamousListViewAdapter bestInFamousListViewAdapter;

    /**
     * Backing lists passed to the adapters. Each answered top-list request appends one entry, so
     * they grow with every page and nothing here clears them.
     */
    private ArrayList<BestInTopic> bestInTopics = new ArrayList<>();
    private ArrayList<BestInGroup> bestInGroups = new ArrayList<>();
    private ArrayList<BestInFamous> bestInFamouses = new ArrayList<>();

    /**
     * Page indexes sent with each category list request. A pull-up increments one before fetching,
     * and an empty response decrements it again, so the next pull-up asks for the same page.
     */
    private int topicPage = 0;
    private int groupPage = 0;
    private int peoplePage = 0;

    /**
     * Starts as the topic type to match tvTopic being selected in initViews, and changes only when
     * an adapter is actually set on the list.
     */
    private int currentType = BEST_IN_TOPIC;

    private ArrayList<ContactsResponse.ContactsList> datas = new ArrayList<>();

    /**
     * The banner sits in the list header; its click listener is created in onCreateView after
     * initViews has found it.
     */
    private WFYBanner banner;
    private IWFYBannerOnClickListener onBannerClick;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the framework attaches the returned
        // view itself.
        view = inflater.inflate(R.layout.fragment_discovery, container, false);
        // initViews must run before setListeners, which registers on the views it finds, and
        // before the requests, whose handlers use mPullToRefreshListView and the tab labels.
        initViews();
        setListeners();

        // The four requests are independent and may answer in any order; each tab's adapter is
        // built whenever its own batch completes, regardless of the other feeds.
        getBannerDatas();
        getForumDatas();
        getGroupCateDatas();
        getFamousCateDatas();

        // The data string the banner passes back is sent as both the tid and the fid extra.
        onBannerClick = new IWFYBannerOnClickListener() {
            @Override
            public void onClick(int position, String data) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(getContext(), InfoThreadRichActivity.class);
                bundle.putString("tid", data);
                bundle.putString("fid", data);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        banner.setOnClickListener(onBannerClick);
        return view;
    }

    /**
     * Finds the shortcut views in the root layout, then inflates header_discovery and looks up the
     * tab labels and banner inside that header rather than the root.
     */
    @Nullable
    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();
        // Inflated without a parent because addHeaderView below places it in the list.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_discovery, null);
        viewStart = view.findViewById(R.id.iv_start);
        viewPop = view.findViewById(R.id.iv_pop);
        viewFun = view.findViewById(R.id.ll_fun1);
        viewRecommend = view.findViewById(R.id.ll_recommend);
        viewActivity = view.findViewById(R.id.ll_activity);
        viewTopic = view.findViewById(R.id.ll_topic);
        viewMark = view.findViewById(R.id.ll_mark);
        tvTopic = (TextView) header.findViewById(R.id.tv_in_topic);
        // The topic tab starts selected, matching the initial currentType; onForumTopAnswered
        // checks this before attaching the first topic adapter.
        tvTopic.setSelected(true);
        tvGroup = (TextView) header.findViewById(R.id.tv_in_group);
        tvPeople = (TextView) header.findViewById(R.id.tv_in_people);
        // Added before any setAdapter call, which older ListView versions require. Together with
        // the pull-to-refresh view's own header, this puts the first data row at position 2.
        listView.addHeaderView(header);
        banner = (WFYBanner) header.findViewById(R.id.banner);

    }

    @Override
    public void setListeners() {
        super.setListeners();
        // The popup menu is inflated anew on every click, and each instance wires its own search
        // and scan entries.
        viewPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu, null);
                DisplayMetrics dm = new DisplayMetrics();
                // Focusable, and with a background drawable and outside touches enabled, a touch
                // outside the popup dismisses it.
                final PopupWindow pop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.setOutsideTouchable(true);
                // Shown below the anchor, shifted 200 pixels right and 30 pixels down.
                pop.showAsDropDown(v, 200, 30);
                View search = inflate.findViewById(R.id.lin_search);
                View scan = inflate.findViewById(R.id.lin_scan);

                search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), GlobalSearchActivity.class));
                        // Each menu entry dismisses the popup after launching its activity, so the
                        // menu does not stay open on return.
                        pop.dismiss();
                    }
                });

                scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), CaptureActivity.class));
                        pop.dismiss();
                    }
                });
            }
        });

        viewStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the shortcut panel; this handler is the only one here that shows it.
                if (viewFun.getVisibility() == View.VISIBLE) {
                    viewFun.setVisibility(View.GONE);
                } else {
                    viewFun.setVisibility(View.VISIBLE);
                }
            }
        });

        // A click anywhere on the open panel hides it, without launching anything.
        viewFun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
            }
        });

        // All four shortcuts go through start(), which checks login first.
        viewRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(RECOMMEND);
            }
        });

        viewActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(ACTIVITY);
            }
        });

        viewTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(TOPIC);
            }
        });

        viewMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(MARK);
            }
        });

        // OnRefreshListener2 separates the two gestures; only pull-up does work here, and the
        // pull-down handler is empty.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Only the visible feed pages. For example, on the topic tab with topicPage 0 a
                // pull-up requests page 1; if that page is empty, the handler resets topicPage to
                // 0.
                switch (currentType) {
                    case BEST_IN_TOPIC:
                        topicPage++;
                        getForumDatas();
                        break;
                    case BEST_IN_GROUP:
                        groupPage++;
                        getGroupCateDatas();
                        break;
                    case BEST_IN_PEOPLE:
                        peoplePage++;
                        getFamousCateDatas();
                        break;
                    default:
                        break;
                }

            }
        });

        // Acts only when the tab is not already selected, so tapping the current tab again does
        // not reset its adapter.
        tvTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvTopic.isSelected()) {
                    tvTopic.setSelected(true);
                    tvGroup.setSelected(false);
                    tvPeople.setSelected(false);
                    // Before the first topic batch completes, the adapter is null. The tab is
                    // still marked selected, but currentType and the list keep the previous type
                    // until that batch completes and attaches the adapter of the selected tab.
                    if (bestInTopicListViewAdapter == null) {
                        Toast.makeText(getActivity(), "数据加载中", Toast.LENGTH_SHORT).show();
                    } else {
                        listView.setAdapter(bestInTopicListViewAdapter);
                        currentType = BEST_IN_TOPIC;
                    }

                }
            }
        });

        // Same flow as the topic tab, for the group feed and its adapter.
        tvGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvGroup.isSelected()) {
                    tvTopic.setSelected(false);
                    tvGroup.setSelected(true);
                    tvPeople.setSelected(false);
                    if (bestInGroupListViewAdapter == null) {
                        Toast.makeText(getActivity(), "数据加载中", Toast.LENGTH_SHORT).show();
                    } else {
                        listView.setAdapter(bestInGroupListViewAdapter);
                        currentType = BEST_IN_GROUP;
                    }

                }
            }
        });

        // Same flow as the topic tab, for the people feed and its adapter.
        tvPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvPeople.isSelected()) {
                    tvTopic.setSelected(false);
                    tvGroup.setSelected(false);
                    tvPeople.setSelected(true);
                    if (bestInFamousListViewAdapter == null) {
                        Toast.makeText(getActivity(), "数据加载中", Toast.LENGTH_SHORT).show();
                    } else {
                        listView.setAdapter(bestInFamousListViewAdapter);
                        currentType = BEST_IN_PEOPLE;
                    }

                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is offset by the pull-to-refresh header and the discovery header
                if (position < 2) {
                    return;
                }
                // The adapter on screen always matches currentType, because both change together.
                // The lookup treats row n as element n minus 2 of that type's list; for example,
                // position 5 on the group tab reads bestInGroups.get(3).
                switch (currentType) {
                    case BEST_IN_TOPIC:
                        Bundle bundle = new Bundle();
                        BestInTopic bestInTopic = bestInTopics.get(position - 2);
                        Forum forum = bestInTopic.getForum();
                        bundle.putString("title", forum.getTitle());
                        bundle.putString("fid", forum.getFid());

                        // The target screen receives the forum title and fid as extras; the group
                        // and people cases pass the same two keys from their own category.
                        Intent intent = new Intent(getActivity(), ThreadListActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case BEST_IN_GROUP:
                        Bundle bundle2 = new Bundle();
                        BestInGroup bestInGroup = bestInGroups.get(position - 2);
                        GroupCate groupCate = bestInGroup.getGroupCate();
                        bundle2.putString("title", groupCate.getTitle());
                        bundle2.putString("fid", groupCate.getFid());

                        Intent intent2 = new Intent(getActivity(), GroupListActivity.class);
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                        break;
                    case BEST_IN_PEOPLE:
                        Bundle bundle3 = new Bundle();
                        BestInFamous bestInPeople = bestInFamouses.get(position - 2);
                        FamousCate famousCate = bestInPeople.getFamousCate();
                        bundle3.putString("title", famousCate.getTitle());
                        bundle3.putString("fid", famousCate.getFid());

                        Intent intent3 = new Intent(getActivity(), FamousListActivity.class);
                        intent3.putExtras(bundle3);
                        startActivity(intent3);
                        break;
                    default:
                        break;
                }

            }
        });

    }

    /**
     * Only a success listener is supplied, so a failed banner request leaves the banner in its
     * initial state.
     */
    @Override
    public void getBannerDatas() {
        super.getBannerDatas();
        JsonRequest<TopicBannerResponse> request = new JsonRequest<TopicBannerResponse>("http://api.example:8080/ThreadBanner",
                TopicBannerResponse.class, new Response.Listener<TopicBannerResponse>() {
            @Override
            public void onResponse(TopicBannerResponse o) {
                TopicBannerResponse bannerResponse = o;
                refreshBannerViews(bannerResponse);
            }
        });
        addRequest(request);
    }

    /**
     * Turns each banner into a map with id, url and text keys for the banner's setAdapter.
     */
    private void refreshBannerViews(TopicBannerResponse bannerResponse) {
        List<Map<String, String>> datas = new ArrayList<>();
        for (TopicBannerResponse.Banner banner : bannerResponse.getResults()) {
            Map<String, String> map = new HashMap<>();
            map.put("id", banner.getTid());
            map.put("url", banner.getImageUrl());
            map.put("text", banner.getTitle());
            datas.add(map);
        }
        // An empty result hides the banner entirely instead of showing an empty slider.
        if (datas.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(datas);
        } else {
            banner.setVisibility(View.GONE);
        }

    }

    // counters of sub-requests answered in the current batch
    int forumListPos = 1;
    /**
     * The counters start at 1 because each handler compares before incrementing: the n-th response
     * of a batch sees n, so the last one matches the batch size.
     */
    int groupCateListPos = 1;
    int famousCateListPos = 1;

    /**
     * Fetches the top four topics of one forum. A success appends a BestInTopic pairing the forum
     * with those topics. Both success and error reach onForumTopAnswered, so a failed forum still
     * counts toward finishing the batch.
     */
    public void getForumTopDatas(final Forum forum, final int forumListSize) {
        JsonRequest request = new JsonRequest("http://api.example:8080/ThreadTopList",
                TopTopicResponse.class, new Response.Listener<TopTopicResponse>() {
            @Override
            public void onResponse(TopTopicResponse response) {
                TopTopicResponse topTopicResponse = response;
                LogUtils.v("DiscoveryFragment", "TopTopicResponse size = " + topTopicResponse.getResults().size());
                BestInTopic bestInTopic = new BestInTopic();
                bestInTopic.setForum(forum);
                bestInTopic.setTopics(topTopicResponse.getResults());
                // Entries are appended in arrival order, so the rows may not follow the order of
                // the forum list.
                bestInTopics.add(bestInTopic);
                onForumTopAnswered(forumListSize);
            }
        }) {
            @Override
            public void deliverError(VolleyError error) {
                // Passes the error on first, then counts this forum as answered; without this, one
                // failure would keep the batch from finishing.
                super.deliverError(error);
                onForumTopAnswered(forumListSize);
            }

            // Returning 0 makes any two of these requests compare as equal, so this method imposes
            // no ordering between them in the queue.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            // Page and count are fixed for every forum; only fid varies, taken from the forum
            // captured by this request.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("page", "0");
                params.put("count", "4");
                params.put("fid", forum.getFid());
                return params;
            }
        };
        addRequest(request);
    }

    /**
     * Called once for every top-list response of a topic batch, from both the success and the
     * error path.
     */
    private void onForumTopAnswered(int forumListSize) {
        // The batch counts as finished only when this counter reaches the number of forums
        // in the list response that started it. Each earlier sub-response, answered or failed,
        // just increments it. For example, with four forums the first three responses move it
        // from 1 to 4, the fourth finds 4 == forumListSize, and the counter resets to 1 for the
        // next page.
        if (forumListPos == forumListSize) {
            // The pull-up spinner stops only when the whole batch is done, not after the first
            // forum answers.
            if (mPullToRefreshListView.isRefreshing()) {
                mPullToRefreshListView.onRefreshComplete();
            }
            // The adapter holds bestInTopics itself, so later pages only need
            // notifyDataSetChanged. The new adapter goes on the list only if the topic tab
            // is selected; otherwise the tab click attaches it later.
            if (bestInTopicListViewAdapter == null) {
                bestInTopicListViewAdapter = new BestInTopicListViewAdapter(getActivity(), bestInTopics);
                if (tvTopic.isSelected()) {
                    listView.setAdapter(bestInTopicListViewAdapter);
                    currentType = BEST_IN_TOPIC;
                }
            } else {
                bestInTopicListViewAdapter.notifyDataSetChanged();
            }
            forumListPos = 1;
        } else {
            forumListPos++;
        }
    }

    /**
     * Requests page topicPage of the forum list, four forums per page. A non-empty response fans
     * out one getForumTopDatas call per forum, each carrying the list size as the batch size; with
     * four forums, the adapter updates after the fourth top-list answer.
     */
    public void getForumDatas() {
        JsonRequest request = new JsonRequest("http://api.example:8080/ForumList",
                ForumListResponse.class, new Response.Listener<ForumListResponse>() {
            @Override
            public void onResponse(ForumListResponse o) {
                ForumListResponse forumListResponse = o;
                LogUtils.v("DiscoveryFragment", "ForumListResponse size = "
                        + (forumListResponse.getResults() == null ? 0 : forumListResponse.getResults().size()));
                // A null or empty list means there are no more pages: stop the refresh, show the
                // end toast and undo the page increment made by the pull-up.
                if (forumListResponse.getResults() == null || forumListResponse.getResults().size() == 0) {
                    if (mPullToRefreshListView.isRefreshing()) {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                    Toast.makeText(getActivity(), "已加载全部", Toast.LENGTH_SHORT).show();
                    topicPage--;
                    return;
                }
                for (Forum forum : forumListResponse.getResults()) {
                    // Every sub-request of this page gets the same size, which is the value
                    // onForumTopAnswered waits for.
                    getForumTopDatas(forum, forumListResponse.getResults().size());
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
                params.put("page", String.valueOf(topicPage));
                params.put("count", "4");
                return params;
            }
        };
        addRequest(request);
    }

    /**
     * Group counterpart of getForumDatas: four categories per page from groupPage, then one
     * top-group request per category.
     */
    public void getGroupCateDatas() {
        JsonRequest requestGroupCate = new JsonRequest("http://api.example:8080/GroupCateList",
                GroupCateListResponse.class, new Response.Listener<GroupCateListResponse>() {
            @Override
            public void onResponse(GroupCateListResponse o) {
                GroupCateListResponse groupCateListResponse = o;
                LogUtils.v("DiscoveryFragment", "GroupCateListResponse size = "
                        + (groupCateListResponse.getResults() == null ? 0 : groupCateListResponse.getResults().size()));
                // No more group categories: stop the refresh, show the toast and step groupPage
                // back.
                if (groupCateListResponse.getResults() == null || groupCateListResponse.getResults().size() == 0) {
                    if (mPullToRefreshListView.isRefreshing()) {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                    Toast.makeText(getActivity(), "已加载全部", Toast.LENGTH_SHORT).show();
                    groupPage--;
                    return;
                }
                for (GroupCate groupCate : groupCateListResponse.getResults()) {
                    getGroupCateTopDatas(groupCate, groupCateListResponse.getResults().size());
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
                params.put("page", String.valueOf(groupPage));
                params.put("count", "4");
                return params;
            }
        };
        addRequest(requestGroupCate);
    }

    /**
     * Fetches the top ten groups of one category and appends a BestInGroup in arrival order;
     * success and error both count the category as answered.
     */
    public void getGroupCateTopDatas(final GroupCate groupCate, final int groupCateListSize) {
        JsonRequest requestTopGroup = new JsonRequest("http://api.example:8080/GroupTopList",
                TopGroupResponse.class, new Response.Listener<TopGroupResponse>() {
            @Override
            public void onResponse(TopGroupResponse o) {
                TopGroupResponse topGroupResponse = o;
                LogUtils.v("DiscoveryFragment", "TopGroupResponse size = " + topGroupResponse.getResults().size());
                BestInGroup bestInGroup = new BestInGroup();
                bestInGroup.setGroupCate(groupCate);
                bestInGroup.setGroups(topGroupResponse.getResults());
                bestInGroups.add(bestInGroup);

                onGroupCateTopAnswered(groupCateListSize);
            }
        }) {
            @Override
            public void deliverError(VolleyError error) {
                super.deliverError(error);
                onGroupCateTopAnswered(groupCateListSize);
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("page", "0");
                params.put("count", "10");
                params.put("fid", groupCate.getFid());
                return params;
            }
        };
        addRequest(requestTopGroup);
    }

    /**
     * Shares the shape of onForumTopAnswered, but counts with groupCateListPos and attaches the
     * group adapter only if tvGroup is selected.
     */
    private void onGroupCateTopAnswered(int groupCateListSize) {
        // The adapter is created or refreshed only after the last group category of this
        // page has answered or failed. The counter then resets to 1.
        if (groupCateListPos == groupCateListSize) {
            if (mPullToRefreshListView.isRefreshing()) {
                mPullToRefreshListView.onRefreshComplete();
            }
            if (bestInGroupListViewAdapter == null) {
                bestInGroupListViewAdapter = new BestInGroupListViewAdapter(getActivity(), bestInGroups);
                if (tvGroup.isSelected()) {
                    listView.setAdapter(bestInGroupListViewAdapter);
                    currentType = BEST_IN_GROUP;
                }
            } else {
                bestInGroupListViewAdapter.notifyDataSetChanged();
            }
            groupCateListPos = 1;
        } else {
            groupCateListPos++;
        }
    }

    /**
     * Fetches the top ten people of one category and appends a BestInFamous in arrival order;
     * success and error both call onFamousCateTopAnswered.
     */
    public void getFamousCateTopDatas(final FamousCate famousCate, final int famousCateListSize) {
        JsonRequest requestTopFamous = new JsonRequest("http://api.example:8080/FamousTopList",
                TopFamousResponse.class, new Response.Listener<TopFamousResponse>() {
            @Override
            public void onResponse(TopFamousResponse o) {
                TopFamousResponse TopFamousResponse = o;
                LogUtils.v("DiscoveryFragment", "TopFamousResponse size = " + TopFamousResponse.getResults().size());
                BestInFamous bestInFamous = new BestInFamous();
                bestInFamous.setFamousCate(famousCate);
                bestInFamous.setFamouses(TopFamousResponse.getResults());
                bestInFamouses.add(bestInFamous);

                onFamousCateTopAnswered(famousCateListSize);
            }
        }) {
            @Override
            public void deliverError(VolleyError error) {
                super.deliverError(error);
                onFamousCateTopAnswered(famousCateListSize);
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("page", "0");
                params.put("count", "10");
                params.put("fid", famousCate.getFid());
                return params;
            }
        };
        addRequest(requestTopFamous);
    }

    /**
     * People counterpart of onForumTopAnswered, using famousCateListPos and tvPeople's selected
     * state.
     */
    private void onFamousCateTopAnswered(int famousCateListSize) {
        // The adapter is created or refreshed only after the last famous category of this
        // page has answered or failed. The counter then resets to 1.
        if (famousCateListPos == famousCateListSize) {
            if (mPullToRefreshListView.isRefreshing()) {
                mPullToRefreshListView.onRefreshComplete();
            }
            if (bestInFamousListViewAdapter == null) {
                bestInFamousListViewAdapter = new BestInFamousListViewAdapter(getActivity(), bestInFamouses);
                if (tvPeople.isSelected()) {
                    listView.setAdapter(bestInFamousListViewAdapter);
                    currentType = BEST_IN_PEOPLE;
                }
            } else {
                bestInFamousListViewAdapter.notifyDataSetChanged();
            }
            famousCateListPos = 1;
        } else {
            famousCateListPos++;
        }
    }

    /**
     * People counterpart of getForumDatas: four categories per page from peoplePage, then one
     * top-list request per category.
     */
    public void getFamousCateDatas() {
        JsonRequest requestFamousCate = new JsonRequest("http://api.example:8080/FamousCateList",
                FamousCateListResponse.class, new Response.Listener<FamousCateListResponse>() {
            @Override
            public void onResponse(FamousCateListResponse o) {
                FamousCateListResponse famousCateListResponse = o;
                LogUtils.v("DiscoveryFragment", "FamousCateListResponse size = "
                        + (famousCateListResponse.getResults() == null ? 0 : famousCateListResponse.getResults().size()));
                // No more people categories: stop the refresh, show the toast and step peoplePage
                // back.
                if (famousCateListResponse.getResults() == null || famousCateListResponse.getResults().size() == 0) {
                    if (mPullToRefreshListView.isRefreshing()) {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                    Toast.makeText(getActivity(), "已加载全部", Toast.LENGTH_SHORT).show();
                    peoplePage--;
                    return;
                }
                for (FamousCate famousCate : famousCateListResponse.getResults()) {
                    getFamousCateTopDatas(famousCate, famousCateListResponse.getResults().size());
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
                params.put("page", String.valueOf(peoplePage));
                params.put("count", "4");
                return params;
            }
        };
        addRequest(requestFamousCate);
    }

    /**
     * Opens the screen for one shortcut key, but only for a logged-in user.
     */
    private void start(String str) {
        // Without a login it only shows a dialog whose positive button opens the login screen;
        // nothing here reopens the shortcut afterwards, so the user must tap it again.
        if (!UserUtils.isLogin()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("请先登录！");
            builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            });
            // A null listener means the cancel button only closes the dialog.
            builder.setNegativeButton("取消", null);
            builder.show();
        } else {
            // A key matching none of the four constants falls through to default and opens
            // nothing.
            switch (str) {
                case RECOMMEND:
                    startActivity(new Intent(getActivity(), LaunchRecommendActivity.class));
                    break;
                case ACTIVITY:
                    // The activity shortcut reuses the category list screen, choosing its mode
                    // with the categoryType extra set to 1 and also passing an fid extra.
                    Intent cateIntent = new Intent(getActivity(), CategoryListActivity.class);
                    cateIntent.putExtra("categoryType", 1);
                    cateIntent.putExtra("fid", "");
                    startActivity(cateIntent);
                    break;
                case TOPIC:
                    startActivity(new Intent(getActivity(), LaunchTopicActivity.class));
                    break;
                case MARK:
                    startActivity(new Intent(getActivity(), LaunchFeedActivity.class));
                    break;
                default:
                    break;
            }
        }
    }


}
