/*
 * Builds the discovery tab. onCreateView inflates the layout, indata wires the fixed controls, and
 * getbusinessMsgBeanList then fetches the page data. A successful reply fills four sections from
 * one response: the banner, a horizontal experience list, a horizontal area list and a vertical
 * line list. Each item click opens a detail screen keyed by an id read from the list that section
 * was built from. A failed or false reply shows a failure overlay; tapping it goes through
 * isNetWork to send the same request again. The city icon opens a picker under request code 513,
 * and onActivityResult stores the chosen city.
 */
package com.dratetec.usecase.life.newdiscovery.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.PreferenceUtils;
import com.dratetec.usecase.life.guide.ui.activity.CitySelect2Activity;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.dratetec.usecase.life.guide.ui.activity.SearchMainActivity;
import com.dratetec.usecase.life.newdiscovery.adapter.AreaBannerAdapter;
import com.dratetec.usecase.life.newdiscovery.adapter.ExperienceListAdapter;
import com.dratetec.usecase.life.newdiscovery.adapter.NewDiscoveryRecyclerAdapter;
import com.dratetec.usecase.life.newdiscovery.model.bean.NewDiscoveryBean;
import com.dratetec.usecase.life.newdiscovery.ui.activity.AreaGoActivity;
import com.dratetec.usecase.life.newdiscovery.ui.activity.AreaLinesActivity;
import com.dratetec.usecase.life.newdiscovery.ui.activity.AreaMoreActivity;
import com.dratetec.usecase.life.newdiscovery.ui.activity.NewPresentActivity;
import com.dratetec.utils.GlideImageLoader;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.CardSideView.CardViewPager;
import com.jude.utils.JUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *新发现页
 */
public class NewDiscoveryFragmnet extends BaseFragment {
    private View view;
    private Banner ivBanner;
    private CardViewPager cardbanner;
    private List<ImageView> imageViewList;
    /**
     * Holds the banner entries from the latest successful reply; banner gets the same list as its
     * argument and indexes it on click.
     */
    private ArrayList<NewDiscoveryBean.DataBean.BannerListBean> bannerListBeen;
    private ImageView viewSearch;
    private ImageView viewLoc;
    private NewDiscoveryRecyclerAdapter newDiscoveryRecyclerAdapter;
    private RecyclerView recyclerView;
    /**
     * The line, experience and area lists are kept as fields because their click listeners look
     * entries up by adapter position. Each successful reply replaces them.
     */
    private ArrayList<NewDiscoveryBean.DataBean.LineListBean> lineListBeen;
    private ExperienceListAdapter experienceListAdapter;
    private ArrayList<NewDiscoveryBean.DataBean.ExperienceListBean> experienceListBeen;
    private AreaBannerAdapter areaBannerAdapter;
    /**
     * This is the failure overlay. toLoadFail shows it and isNetWork hides it again before
     * retrying.
     */
    private RelativeLayout loadFail;
    private RecyclerView inventorPager;
    private LinearLayout presentMmore;
    private RecyclerView areaPager;
    private LinearLayout areaMore;
    private ArrayList<NewDiscoveryBean.DataBean.AreaListBean> areaListBeen;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // view must be assigned before indata, which finds every child through it. The fetch
        // starts right after, and its callbacks use the fields that indata has just set.
        view = inflater.inflate(R.layout.newdiscovery_menu, null);
        indata();
        getbusinessMsgBeanList();
        return view;
    }
    //控件初始化
    private void indata() {
        loadFail = (RelativeLayout) view.findViewById(R.id.img_load_fail);
        viewLoc = (ImageView) view.findViewById(R.id.bein_main_title_city_loc);
        viewSearch= (ImageView) view.findViewById(R.id.bein_main_title_search);
        viewLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CitySelect2Activity.class);
                // The fragment itself starts the picker, so the result comes back to this
                // fragment's onActivityResult, where 513 is matched.
                startActivityForResult(intent, 513);
            }
        });
        //跳转搜索界面
        viewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchMainActivity.class));
            }
        });
        //广告轮播
        ivBanner = (Banner) view.findViewById(R.id.newdaiscovery_banner);
        cardbanner = (CardViewPager) view.findViewById(R.id.card_banner);
        //创意发明
        inventorPager = (RecyclerView) view.findViewById(R.id.newdiscovery_inventor_pager);
        presentMmore = (LinearLayout) view.findViewById(R.id.newdiscovery_presentMore_ll);
        // Both side sections scroll horizontally. Each RecyclerView gets its own layout manager,
        // because one instance cannot serve two lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        inventorPager.setLayoutManager(layoutManager);
        //特色区域
        areaPager = (RecyclerView) view.findViewById(R.id.newdiscovery_areaMore_pager);
        areaMore = (LinearLayout) view.findViewById(R.id.newdiscovery_areaMore_ll);
        LinearLayoutManager areaLinearManager = new LinearLayoutManager(getActivity());
        areaLinearManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        areaPager.setLayoutManager(areaLinearManager);
        //精品线路
        recyclerView = (RecyclerView) view.findViewById(R.id.newdiscovery_lines_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);//这里用线性显示 类似于listview
        // The line list is declared fixed-size so that changes to the adapter's content do not
        // make the RecyclerView measure itself again.
        recyclerView.setHasFixedSize(true);
        presentMmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), NewPresentActivity.class);
                startActivity(intent);
            }
        });
        areaMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), AreaMoreActivity.class);
                startActivity(intent);
            }
        });
    }
    //广告轮播图加载
    void banner(final List<NewDiscoveryBean.DataBean.BannerListBean> bannerListBeen) {
        ivBanner.setBannerStyle(1);//广告类型设置
        ivBanner.setImageLoader(new GlideImageLoader());//设置图片加载器
        ivBanner.setBannerAnimation(Transformer.Default);//设置动画
        // The URLs are added in list order, so the banner's page position maps back to the same
        // index in bannerListBeen.
        List<String> imageUrlList = new ArrayList<>();
        for(int i = 0;i<bannerListBeen.size();i++){
            String imageUrl = bannerListBeen.get(i).getCoverurl();
            imageUrlList.add(imageUrl);
        }
        ivBanner.setImages(imageUrlList);//设置图片网址
        ivBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //跳转推荐页
                Intent intent = new Intent(getContext(), InfoRecommendActivity.class);
                // The modulo keeps the index inside the list when the banner reports a position
                // past the end. For example, with 3 banners, position 4 opens index 1.
                intent.putExtra("tid",bannerListBeen.get(position%bannerListBeen.size()).getTid());
                startActivity(intent);
            }
        });
        ivBanner.isAutoPlay(false);//关闭自动轮播
        ivBanner.setIndicatorGravity(6);//设置圆点位置
        ivBanner.start();
    }
    //卡片轮播样式
    private void switchNormal() {
        cardbanner.setCardTransformer(120.0F, 0.1F);
        cardbanner.setCardPadding(30.0F);
        cardbanner.setCardMargin(0.0F);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取数据  新发现页面数据
     */
    public void getbusinessMsgBeanList() {
        // The request posts an empty form, and a single reply carries all four sections.
        JsonRequest jsonRequest = new JsonRequest
                ("http://www.travelguide.example/rest/app/area/find",
                        NewDiscoveryBean.class, new Response.Listener<NewDiscoveryBean>() {
                    @Override
                    public void onResponse(final NewDiscoveryBean response) {
                        if (response.isResult()) {
                            // The progress dialog is dismissed here on success. On a false result
                            // and on a network error, toLoadFail dismisses it, so the show in
                            // isNetWork is matched by a dismiss on each outcome.
                            CustomProcessDialog.dismiss();
                            //广告轮播图数据
                            bannerListBeen = (ArrayList<NewDiscoveryBean.DataBean.BannerListBean>) response.getData().getBannerList();
                            banner(bannerListBeen);
                            //创业创意
                            experienceListBeen = (ArrayList<NewDiscoveryBean.DataBean.ExperienceListBean>) response.getData().getExperienceList();
                            // When the experience list is empty no adapter is set, so the section
                            // keeps whatever it showed before. The area list below works the same
                            // way.
                            if (experienceListBeen.size()!=0){
                                experienceListAdapter=new ExperienceListAdapter(getActivity(),experienceListBeen);
                                inventorPager.setAdapter(experienceListAdapter);
                                experienceListAdapter.setOnItemClickListener(new ExperienceListAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent intent = new Intent(getActivity(), InfoRecommendActivity.class);
                                        intent.putExtra("tid",experienceListBeen.get(position).getTid());
                                        startActivity(intent);
                                    }
                                });
                            }
                            //特色区域数据
                            areaListBeen = (ArrayList<NewDiscoveryBean.DataBean.AreaListBean>) response.getData().getAreaList();
                            if (areaListBeen.size()!=0){
                                areaBannerAdapter=new AreaBannerAdapter(getActivity(),areaListBeen);
                                areaPager.setAdapter(areaBannerAdapter);
                                areaBannerAdapter.setOnItemClickListener(new AreaBannerAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        Intent intent=new Intent(getActivity(), AreaGoActivity.class);
                                        intent.putExtra("tagId",areaListBeen.get(position).getTagid());
                                        intent.putExtra("title",areaListBeen.get(position).getTagname());
                                        startActivity(intent);
                                    }
                                });
                            }
                            //线路数据
                            lineListBeen = (ArrayList<NewDiscoveryBean.DataBean.LineListBean>) response.getData().getLineList();
                            // Unlike the two sections above, the line list gets an adapter even
                            // when it is empty.
                            newDiscoveryRecyclerAdapter = new NewDiscoveryRecyclerAdapter(getActivity(), lineListBeen);
                            recyclerView.setAdapter(newDiscoveryRecyclerAdapter);
                            //recycleview及Item点击事件
                            newDiscoveryRecyclerAdapter.setOnItemClickListener(new NewDiscoveryRecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view1, int position) {
                                    // Opening a line requires login. Without it, a dialog offers
                                    // the login screen and the line is not opened, so the user
                                    // must tap the line again after logging in.
                                    if (!UserUtils.isLogin()) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                        builder.setMessage("请先登录！");
                                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                            }
                                        });
                                        builder.setNegativeButton("取消", null);
                                        builder.show();
                                    }else {
                                        Intent intent=new Intent(getActivity(), AreaLinesActivity.class);
                                        // The id comes from lineListBeen at the clicked position,
                                        // which is the same list the adapter was built from, so
                                        // the position and the entry match.
                                        intent.putExtra("lineid",lineListBeen.get(position).getLineid());
                                        Log.d("linesid",lineListBeen.get(position).getLineid());
                                        startActivity(intent);
                                    }
                                }
                            });
                        } else {
                            toLoadFail();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        toLoadFail();
                    }
                }) {
                    @Override
                    public int compareTo(Object another) {
                        return 0;
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        return new HashMap<>();
                    }
                };

        // The tag lets the queue cancel this request by name through cancelAll.
        jsonRequest.setTag("getbusinessMsgBeanList");
        // The first attempt times out after 8 seconds and there is one retry. With a multiplier of
        // 1.0, Volley runs that retry with a 16-second timeout.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                8 * 1000,
                1,
                1.0f
        ));

        FWApplication.getHttpQueues().add(jsonRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city picked for request 513 is kept as the tribe and guide tabs keep theirs.
        if (resultCode == Activity.RESULT_OK && requestCode == 513) {
            // data is read only when the result is RESULT_OK. The city goes both to the
            // userInfo.json preferences and to UserUtils, so the stored value and the in-memory
            // value match.
            String city = data.getExtras().getString("city");
            PreferenceUtils.write(getActivity(), "userInfo.json", "city", city);
            UserUtils.setCityloc(city);
        }
    }

    private void toLoadFail() {
        // Dismissing here covers both the false-result path and the error path, as well as the
        // offline branch of isNetWork.
        CustomProcessDialog.dismiss();
        //显示加载失败图
        loadFail.setVisibility(View.VISIBLE);
        // Setting the listener again on every failure causes no harm, because setOnClickListener
        // replaces the previous listener.
        loadFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetWork();
            }
        });
    }

    public void isNetWork() {
        // The dialog is shown first so that both branches end in a dismiss. The offline branch
        // dismisses at once through toLoadFail, and the online branch dismisses through the
        // request's callbacks.
        CustomProcessDialog.show(getActivity());
        if (!JUtils.isNetWorkAvilable()) {
            Toast.makeText(getActivity(), "网络连接不可用，请稍后重试", Toast.LENGTH_SHORT).show();
            //网络不可用时显示加载失败
            toLoadFail();
        } else {
            //隐藏控件无内容图
            loadFail.setVisibility(View.GONE);
            // The overlay is hidden before the request goes out and comes back only if this
            // attempt fails too.
            getbusinessMsgBeanList();
        }
    }
}
