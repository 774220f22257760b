/*
 * Builds the tribe discovery page from one Volley request: horizontal lists of users and videos, a
 * month-activity strip, a today list and a talk list. onCreateView injects the views, hides the
 * scroll container and calls initViews, which sets up layout managers and then calls
 * getTribeDatas. A successful reply goes to initData, which installs the adapters and shows the
 * page. A network error instead shows the loadFail overlay, whose click runs isNetWork to check
 * the connection and retry. Header buttons open other screens through onClick, and a city picked
 * on the city screen comes back through onActivityResult.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.PreferenceUtils;
import com.dratetec.usecase.life.discovery.adapter.MonthListAdapter;
import com.dratetec.usecase.life.discovery.adapter.NewTribeTadayAdapter;
import com.dratetec.usecase.life.discovery.adapter.TribeLiveAdapter;
import com.dratetec.usecase.life.discovery.adapter.TribeSquareAdapter;
import com.dratetec.usecase.life.discovery.adapter.TribeTalkAdapter;
import com.dratetec.usecase.life.discovery.model.bean.TribeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.InActivityActivity;
import com.dratetec.usecase.life.discovery.ui.activity.InThreadActivity;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.discovery.ui.activity.SquareActivity;
import com.dratetec.usecase.life.discovery.ui.activity.WelfareActivity;
import com.dratetec.usecase.life.guide.ui.activity.CitySelect2Activity;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;
import com.dratetec.usecase.life.guide.ui.activity.SearchMainActivity;
import com.dratetec.utils.BeinSpaceItemDecoration;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.dratetec.utils.Utility;
import com.dratetec.view.DrateTecListView;
import com.jude.utils.JUtils;

import java.util.HashMap;
import java.util.Map;

public class TribeFragment extends BaseFragment {

    private MonthListAdapter monthListAdapter;
    private NewTribeTadayAdapter tribeTodayAdapter;

    /**
     * Filled by ButterKnife.inject in onCreateView; these fields must not be private, so the
     * injector can assign them.
     */
    @InjectView(R.id.bein_tribe_square_list_view)
    RecyclerView squareListView;
    @InjectView(R.id.tribe_month_gallery)
    RecyclerView monthListView;
    @InjectView(R.id.bein_tribe_live_list_view)
    RecyclerView liveListView;
    @InjectView(R.id.tribe_today_listView)
    ListView todayListView;
    @InjectView(R.id.tribe_talk_listView)
    DrateTecListView talkListView;
    @InjectView(R.id.bein_fragment_tribe_scroll_view)
    ScrollView scrollView;

    @InjectView(R.id.lin_today_live)
    LinearLayout welfare_ll;

    /**
     * Overlay shown after a failed request; clicking it retries.
     */
    private RelativeLayout loadFail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tribe, container, false);
        // Injection must come before any use of the annotated fields, including the calls made in
        // initViews.
        ButterKnife.inject(this, view);
        loadFail = (RelativeLayout) view.findViewById(R.id.img_load_fail);
        // Kept hidden so the page appears only after initData has filled it.
        scrollView.setVisibility(View.GONE);

        initViews();

        return view;
    }

    @OnClick({R.id.lin_today_live, R.id.bein_tribe_square_more, R.id.bein_tribe_activity_more, R.id.bein_tribe_topic_more, R.id.bein_main_title_city_loc, R.id.bein_main_title_search})
    public void onClick(View v) {
        // Each case opens a screen. Only the city picker is started for a result, with request
        // code 545, which onActivityResult checks for.
        switch (v.getId()) {
            case R.id.bein_main_title_city_loc://城市
                Intent intent = new Intent(getActivity(), CitySelect2Activity.class);
                startActivityForResult(intent, 545);
                break;
            case R.id.bein_main_title_search://搜索
                startActivity(new Intent(getActivity(), SearchMainActivity.class));
                break;
            case R.id.bein_tribe_square_more://我的好友
                startActivity(new Intent(getActivity(), SquareActivity.class));
                break;
            case R.id.bein_tribe_activity_more://热门活动
                startActivity(new Intent(getActivity(), InActivityActivity.class));
                break;
            case R.id.bein_tribe_topic_more://热门话题
                startActivity(new Intent(getActivity(), InThreadActivity.class));
                break;
            case R.id.lin_today_live://公益
                Intent toPerson = new Intent(getContext(), WelfareActivity.class);
                startActivity(toPerson);
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        squareListView.setLayoutManager(llm);
        // Spacing decoration built from 13 dp converted to pixels for the current display.
        squareListView.addItemDecoration(new BeinSpaceItemDecoration((BeinUtils.dp2px(getActivity(), 13)), 100));

        LinearLayoutManager llm2 = new LinearLayoutManager(getActivity());
        llm2.setOrientation(LinearLayoutManager.HORIZONTAL);
        liveListView.setLayoutManager(llm2);
        liveListView.addItemDecoration(new BeinSpaceItemDecoration((BeinUtils.dp2px(getActivity(), 13)), 100));

        // Layout managers are set before the request, so the square and live lists are ready when
        // initData installs their adapters.
        getTribeDatas();

    }


    public void getTribeDatas() {
        JsonRequest request = new JsonRequest("http://www.portal.example/app2/rest/portal/newthread/tribe",
                TribeResponse.class,
                new Response.Listener<TribeResponse>() {
                    @Override
                    public void onResponse(TribeResponse response) {
                        // Dismisses the progress dialog that isNetWork opens before a retry.
                        CustomProcessDialog.dismiss();
                        // Only a flagged success that carries data fills the page; otherwise the
                        // server's message is toasted and the page stays hidden.
                        if (response.isResult() && response.getData() != null) {
                            initData(response);
                        } else {
                            ToastUtils.show(getActivity(), response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport error, unlike a negative reply, brings up the retry overlay.
                ToastUtils.show(getActivity(), "请求数据失败");
                toLoadFail();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Sends the logged-in uid from the static user model.
                params.put("uid", BeinLocalUserDataModel.uid);
                return params;
            }
        };
        request.setTag("getTribeDatas");
        // 6000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                6000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        FWApplication.queues.add(request);
    }

    /**
     * Installs an adapter for each section from response.getData() and then shows the page; it is
     * called only after result and data have been checked.
     */
    private void initData(final TribeResponse response) {
        //广场
        squareListView.setAdapter(new TribeSquareAdapter(getActivity(), response.getData().getUserslist()));
        //本月活动
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // monthListView gets its horizontal layout manager here, while the square and live lists
        // got theirs in initViews.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        monthListView.setLayoutManager(layoutManager);
        monthListAdapter = new MonthListAdapter(getActivity(), response.getData().getMonthActivity());
        monthListView.setAdapter(monthListAdapter);
        //月活点击事件
        monthListAdapter.setOnItemClickListener(new MonthListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener keeps a reference to response, so position indexes the same month
                // list the adapter was built from. Types "21" and "22" open the activity detail
                // with the aid, types "3" and "4" open the person page with the uid, and any other
                // type does nothing.
                String mark = response.getData().getMonthActivity().get(position).getType();
                if (mark.equals("21") || mark.equals("22")) {
                    Intent toDetail = new Intent(getActivity(), InfoActivity1Activity.class);
                    toDetail.putExtra("aid", response.getData().getMonthActivity().get(position).getAid());
                    startActivity(toDetail);
                } else if (mark.equals("3") || mark.equals("4")) {
                    Intent toPerson = new Intent(getActivity(), PersonPageActivity.class);
                    toPerson.putExtra("uid", response.getData().getMonthActivity().get(position).getUid());
                    startActivity(toPerson);
                }
            }
        });
        //今日活动

        if (response.getData().getTodayActivity() != null && response.getData().getTodayActivity().size() > 0) {
            // The today list is bound only when it has items; otherwise todayListView keeps
            // whatever adapter it had before.
            tribeTodayAdapter = new NewTribeTadayAdapter(response.getData().getTodayActivity(), getActivity());
            tribeTodayAdapter.setDatas(response.getData().getTodayActivity());
            todayListView.setAdapter(tribeTodayAdapter);
            // Sizes the ListView from its rows, so it runs after the adapter is set.
            Utility.setListViewHeightBasedOnChildren(todayListView);
        }
        //直播
        liveListView.setAdapter(new TribeLiveAdapter(getActivity(), response.getData().getVideoList()));
        //热聊
        if (response.getData().getTalkList().size() > 0) {
            // Likewise, the talk list is bound only when it has items.
            talkListView.setAdapter(new TribeTalkAdapter(getActivity(), response.getData().getTalkList()));
        }
        // The loadFail overlay is not hidden here; only isNetWork hides it, before it retries.
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the city picker is handled. The chosen city is saved under
        // "city" in the userInfo.json preferences and is also passed to UserUtils.setCityloc.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 545:
                    String city = data.getExtras().getString("city");
                    PreferenceUtils.write(getActivity(), "userInfo.json", "city", city);
                    UserUtils.setCityloc(city);
                    break;
            }
        }
    }

    /**
     * Dismisses the progress dialog and shows the overlay; each call sets its click listener
     * again.
     */
    private void toLoadFail() {
        CustomProcessDialog.dismiss();
        loadFail.setVisibility(View.VISIBLE);
        loadFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetWork();
            }
        });
    }

    public void isNetWork() {
        // Opens the progress dialog first. With no network it toasts and calls toLoadFail, which
        // closes the dialog and keeps the overlay. Otherwise the overlay is hidden, the request is
        // sent again, and the reply closes the dialog.
        CustomProcessDialog.show(getActivity());
        if (!JUtils.isNetWorkAvilable()) {
            Toast.makeText(getActivity(), "网络连接不可用，请稍后重试", Toast.LENGTH_SHORT).show();
            toLoadFail();
        } else {
            loadFail.setVisibility(View.GONE);
            getTribeDatas();
        }
    }
}
