/*
 * Renders a fitness category screen: a banner, a grid of up to eight subcategory tiles, and
 * headline rows of up to three items each, switchable between a recommend tab and an activity tab.
 * onCreateView reads fid from the arguments and sends a banner request and a subcategory request
 * through the base fragment's addRequest. The subcategory response is split by cateid into
 * recommend and activity subsets, and the recommend subset is drawn first. One list request is
 * then sent per subcategory. Each list response is stored and drawn into the next headline row if
 * its kind matches currentType, and a tab click redraws the tiles from the matching subset and
 * replays the stored responses.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.Activity;
import com.dratetec.bein.bean.ActivityResponse;
import com.dratetec.bein.bean.BannerResponse;
import com.dratetec.bein.bean.CitySubCategoryResponse;
import com.dratetec.bein.bean.Recommend;
import com.dratetec.bein.bean.RecommendResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.views.RoundedImageView;
import com.telribex.libs.views.WFYBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class BodyBuildingFragment extends BaseFragment implements View.OnClickListener {

    private ImageLoaderUtils ilu;
    private LayoutInflater inflater;
    private View view;
    private WFYBanner banner;
    private String title;
    private LinearLayout llFun1, llFun2;
    /**
     * Both codes are compared with a subcategory's cateid, both to split the subcategory list and
     * to choose which list request a subcategory gets.
     */
    private final static String BODY_BUILD_RECOMMEND = "2";//推荐
    private final static String BODY_BUILD_ACTIVITY = "1";//活动
    /**
     * Starts on the recommend tab to match the tab that initViews selects; the two
     * refreshTopBussinessViews overloads draw only when this matches their kind.
     */
    private String currentType = BODY_BUILD_RECOMMEND;

    /**
     * Slot i shows the i-th subcategory of the current subset; refreshViews hides the slots past
     * the result count.
     */
    private int[] includeID = {R.id.include_1, R.id.include_2, R.id.include_3, R.id.include_4, R.id.include_5,
            R.id.include_6, R.id.include_7,R.id.include_8};

    /**
     * Filled by spliteDatas and null until the subcategory response arrives, which is why
     * refreshViews returns early on null.
     */
    private CitySubCategoryResponse activityDatas;
    private CitySubCategoryResponse recommendDatas;

    private String fid;

    /**
     * Count the list responses received so far, so each response is drawn into the next headline
     * row in arrival order, not in the order the requests were sent.
     */
    private int activityPos=0;
    private int recommendPos=0;

    /**
     * Kept so a tab click can redraw every row; a response's index in its list equals the position
     * it was first drawn with.
     */
    private List<ActivityResponse> activityResponseList=new ArrayList<ActivityResponse>();
    private List<RecommendResponse> recommendResponseList=new ArrayList<RecommendResponse>();

    public BodyBuildingFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // The root is kept in the view field because every later lookup, including the ones in
        // network callbacks, searches from it.
        view = inflater.inflate(R.layout.fragment_food, null, false);
        // The arguments must carry fid, which is sent with the banner and subcategory requests,
        // and title.
        fid = getArguments().getString("fid");
        title = getArguments().getString("title");
        initViews();
        // Both requests are queued at once, and their responses may arrive in either order,
        // because they update separate views.
        getBannerDatas();
        getDatas();
        return view;
    }


    @Override
    public void getBannerDatas() {
        super.getDatas();
        // The callback passes the parsed BannerResponse straight to refreshBannerViews.
        JsonRequest request = new JsonRequest("http://api.server.example:8080/BussinessBanner",
                BannerResponse.class, new Response.Listener<BannerResponse>() {
            @Override
            public void onResponse(BannerResponse response) {
                refreshBannerViews(response);
            }
        }) {
            // Returning 0 makes this request compare equal to every other request, so Volley's
            // queue ordering gets no priority signal from it.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("fid", fid);
                return map;
            }
        };
        addRequest(request);
    }


    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://api.server.example:8080/BzSeclevelCategory",
                CitySubCategoryResponse.class, new Response.Listener<CitySubCategoryResponse>() {
            @Override
            public void onResponse(CitySubCategoryResponse response) {
                // spliteDatas must run first, because refreshViews reads the recommendDatas it
                // builds. getTopDatas still receives the full, unsplit response.
                spliteDatas(response);
                refreshViews(recommendDatas);

                getTopDatas(response);

            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("fid", fid);
                return map;
            }
        };
        addRequest(request);
    }

    /**
     * Sends one list request per subcategory in the response. The activity kind goes to the
     * activity list, and every other cateid goes to the recommend list, including codes that
     * spliteDatas drops.
     */
    private void getTopDatas(CitySubCategoryResponse response) {
        for (int i = 0; i < response.getResults().size(); i++) {
            final CitySubCategoryResponse.CitySubCategory citySubCategory= response.getResults().get(i);
            if(BODY_BUILD_ACTIVITY.equals(citySubCategory.getCateid())){
                // 健身活动
                JsonRequest request = new JsonRequest("http://api.server.example:8080/ActivityList",
                        ActivityResponse.class, new Response.Listener<ActivityResponse>() {
                    @Override
                    public void onResponse(ActivityResponse response){
                        // The position is read before it is incremented. For example, the second
                        // activity response to arrive is drawn with position 1, into the ids named
                        // include_2x.
                        activityResponseList.add(response);
                        refreshTopBussinessViews(response,activityPos);
                        activityPos++;
                    }

                }) {
                    @Override
                    public int compareTo(Object another) {
                        return 0;
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("fid", citySubCategory.getFid());
                        // Asks for the first page of up to 4 items; the drawing loop uses at most
                        // the first 3.
                        map.put("page", "0");
                        map.put("count", "4");
                        return map;
                    }


                };
                addRequest(request);
            }else {
                // 健身推荐
                JsonRequest request = new JsonRequest("http://api.server.example:8080/RecommendList",
                        RecommendResponse.class, new Response.Listener<RecommendResponse>() {
                    @Override
                    public void onResponse(RecommendResponse response){
                        recommendResponseList.add(response);
                        refreshTopBussinessViews(response,recommendPos);
                        recommendPos++;
                    }

                }) {
                    @Override
                    public int compareTo(Object another) {
                        return 0;
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("fid", citySubCategory.getFid());
                        map.put("page", "0");
                        map.put("count", "4");
                        return map;
                    }


                };
                addRequest(request);
            }
        }
    }

    // 刷新头条指定item的推荐头条
    private void refreshTopBussinessViews(final RecommendResponse response, int position) {
        // Draws up to three recommend items into the headline row for this position. When the
        // activity tab is current, nothing is drawn, but the caller has already stored the
        // response for replay.
        LogUtils.v("BodyBuildFragment","recommmend position = "+position);
        if(currentType.equals(BODY_BUILD_RECOMMEND)){
            // The image loader is created lazily, because whichever of this method or refreshViews
            // runs first must create it.
            if (ilu == null)
                ilu = new ImageLoaderUtils(getActivity());
            for (int i = 0; i < response.getResults().size()&&i<3; i++) {
                final Recommend recommend= response.getResults().get(i);
                // The view id is resolved by name from the position and the item index. For
                // example, position 1 and i 2 give "include_" + 2 + 3, which is include_23.
                View include=view.findViewById(getResources().getIdentifier("include_"+(position+1) + (i+1), "id", getActivity().getPackageName()));
                ((View)include.getParent()).setVisibility(View.VISIBLE);
                ilu.displayImage(recommend.getImageUrl(),(ImageView) include.findViewById(R.id.iv_bg));
                ((TextView)include.findViewById(R.id.tv_nickname)).setText(recommend.getNick());
                ((TextView)include.findViewById(R.id.tv_group)).setText(recommend.getGroupName());
                ilu.displayImage(recommend.getIconUrl(),(RoundedImageView) include.findViewById(R.id.riv_header));
                ((TextView)include.findViewById(R.id.tv_title)).setText(recommend.getTitle());
                ((TextView)include.findViewById(R.id.tv_scan)).setText(recommend.getWatchCount());
                // Index 0, 1 and 2 get the rank badges one, two and three.
                if(i==0){
                    ((ImageView)include.findViewById(R.id.iv_count)).setImageResource(R.drawable.one);
                }else if(i==1){
                    ((ImageView)include.findViewById(R.id.iv_count)).setImageResource(R.drawable.two);
                }else {
                    ((ImageView)include.findViewById(R.id.iv_count)).setImageResource(R.drawable.three);
                }
                // Items 0 and 2 get the primary-colour background with white text and the
                // alternate scan and shop icons, and item 1 keeps the layout's look. Nothing here
                // resets these styles when a slot is drawn again.
                if(i%2==0){
                    ((LinearLayout)include.findViewById(R.id.l_backgroup)).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    ((TextView)include.findViewById(R.id.tv_nickname)).setTextColor(Color.parseColor("#FFFFFF"));
                    ((TextView)include.findViewById(R.id.tv_group)).setTextColor(Color.parseColor("#FFFFFF"));
                    ((TextView)include.findViewById(R.id.tv_business_name)).setTextColor(Color.parseColor("#FFFFFF"));
                    ((TextView)include.findViewById(R.id.tv_title)).setTextColor(Color.parseColor("#FFFFFF"));
                    ((TextView)include.findViewById(R.id.tv_scan)).setTextColor(Color.parseColor("#FFFFFF"));
                    ((TextView)include.findViewById(R.id.tv_shop)).setTextColor(Color.parseColor("#FFFFFF"));
                    ((ImageView)include.findViewById(R.id.iv_scan)).setImageResource(R.mipmap.scan);
                    ((ImageView)include.findViewById(R.id.iv_shop)).setImageResource(R.mipmap.shop);
                }
                // The certificate mark is shown only when insider is "1" and is never hidden here.
                if("1".equals(recommend.getInsider()))
                    include.findViewById(R.id.iv_cert).setVisibility(View.VISIBLE);
                include.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The recommend screen receives the item's tid under the key "bid".
                        bundle.putString("bid", recommend.getTid());
                        startActivity(new Intent(getActivity(),InfoRecommendActivity.class).putExtras(bundle));

                    }
                });
            }
        }
    }

    // 刷新头条指定item的活动头条
    private void refreshTopBussinessViews(final ActivityResponse response, int position) {
        // Same row layout and naming as the recommend overload, for activity items. It also fills
        // the business name and puts getNumbers into tv_shop, and it draws only while the activity
        // tab is current.
        LogUtils.v("BodyBuildFragment","activity position = "+position);
        if(currentType.equals(BODY_BUILD_ACTIVITY)){
            if (ilu == null)
                ilu = new ImageLoaderUtils(getActivity());
            for (int i = 0; i < response.getResults().size()&&i<3; i++) {
                final Activity activity= response.getResults().get(i);
                View include=view.findViewById(getResources().getIdentifier("include_"+(position+1) + (i+1), "id", getActivity().getPackageName()));
                ((View)include.getParent()).setVisibility(View.VISIBLE);
                ilu.displayImage(activity.getImageUrl(),(ImageView) include.findViewById(R.id.iv_bg));
                ((TextView)include.findViewById(R.id.tv_nickname)).setText(activity.getNick());
                ((TextView)include.findViewById(R.id.tv_group)).setText(activity.getGroupName());
                ((TextView)include.findViewById(R.id.tv_business_name)).setText(activity.getBussinessName());
                ilu.displayImage(activity.getIconUrl(),(RoundedImageView) include.findViewById(R.id.riv_header));
                ((TextView)include.findViewById(R.id.tv_title)).setText(activity.getTitle());
                ((TextView)include.findViewById(R.id.tv_scan)).setText(activity.getWatchCount());
                ((TextView)include.findViewById(R.id.tv_shop)).setText(activity.getNumbers());
                if(i==0){
                    ((ImageView)include.findViewById(R.id.iv_count)).setImageResource(R.drawable.one);
                }else if(i==1){
                    ((ImageView)include.findViewById(R.id.iv_count)).setImageResource(R.drawable.two);
                }else {
                    ((ImageView)include.findViewById(R.id.iv_count)).setImageResource(R.drawable.three);
                }
                if(i%2==0){
                    ((LinearLayout)include.findViewById(R.id.l_backgroup)).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    ((TextView)include.findViewById(R.id.tv_nickname)).setTextColor(Color.parseColor("#FFFFFF"));
                    ((TextView)include.findViewById(R.id.tv_group)).setTextColor(Color.parseColor("#FFFFFF"));
                    ((TextView)include.findViewById(R.id.tv_business_name)).setTextColor(Color.parseColor("#FFFFFF"));
                    ((TextView)include.findViewById(R.id.tv_title)).setTextColor(Color.parseColor("#FFFFFF"));
                    ((TextView)include.findViewById(R.id.tv_scan)).setTextColor(Color.parseColor("#FFFFFF"));
                    ((TextView)include.findViewById(R.id.tv_shop)).setTextColor(Color.parseColor("#FFFFFF"));
                    ((ImageView)include.findViewById(R.id.iv_scan)).setImageResource(R.mipmap.scan);
                    ((ImageView)include.findViewById(R.id.iv_shop)).setImageResource(R.mipmap.shop);
                }
                if("1".equals(activity.getInsider()))
                    include.findViewById(R.id.iv_cert).setVisibility(View.VISIBLE);
                include.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The activity screen receives the item's tid under the key "tid".
                        bundle.putString("tid", activity.getTid());
                        Intent intent = new Intent(getActivity(), InfoActivityActivity.class);
                        startActivity(intent.putExtras(bundle));

                    }
                });

            }
        }


    }


    /**
     * Converts each banner into a map with the keys id, url and text for the banner adapter,
     * keeping the server's order.
     */
    private void refreshBannerViews(BannerResponse rs) {
        List<Map<String, String>> viewpages = new ArrayList<Map<String, String>>();
        for (BannerResponse.Banner bannerData : rs.getResults()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", bannerData.getBid());
            map.put("url", bannerData.getImageUrl());
            map.put("text", bannerData.getTitle());
            viewpages.add(map);
        }
        // An empty result list hides the banner entirely instead of showing an empty pager.
        if (viewpages.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(viewpages);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    private void refreshViews(final CitySubCategoryResponse rs) {
        if (ilu == null)
            ilu = new ImageLoaderUtils(getActivity());

        // Returns when the subset is still null, which happens on a tab click before the
        // subcategory response has arrived.
        if (rs == null)
            return;
        int resultCount = rs.getResults().size();
        // Both rows are cleared so a tab switch replaces the old tiles instead of appending to
        // them.
        if (llFun1.getChildCount() != 0)
            llFun1.removeAllViews();
        if (llFun2.getChildCount() != 0)
            llFun2.removeAllViews();
        // The second row is needed only past four results. For example, 5 results put 4 tiles in
        // row one and 1 tile in row two.
        if (resultCount > 0) {
            llFun1.setVisibility(View.VISIBLE);
            if (resultCount > 4) {
                llFun2.setVisibility(View.VISIBLE);
            }
        }
        int maxViewCount = 8;

        // Hides the unused slots. For example, 3 results hide slots 4 through 8. With 8 or more
        // results, no slot is hidden.
        for (int i = resultCount; i < includeID.length; i++) {
            view.findViewById(includeID[i]).setVisibility(View.GONE);
        }

        // At most 8 subcategories are drawn, matching the eight tile positions and the eight
        // include slots.
        for (int i = 0; i < rs.getResults().size() && i < maxViewCount; i++) {
            final CitySubCategoryResponse.CitySubCategory citySubCategory = rs.getResults().get(i);
            View item = inflater.inflate(R.layout.include_category_item, null);
            //网络图片
            ilu.displayImage(citySubCategory.getIconUrl(), (ImageView) item.findViewById(R.id.iv_fun_icon));
            //文字
            ((TextView) item.findViewById(R.id.tv_fun_title)).setVisibility(View.GONE);

            //重新设置图标大小
            ImageView foodImg = ((ImageView) item.findViewById(R.id.iv_fun_icon));
            ViewGroup.LayoutParams params = foodImg.getLayoutParams();
            // The icon is forced to 200 by 200 pixels, because the layout params take raw pixels,
            // not density-independent units.
            params.height = 200;
            params.width = 200;
            foodImg.setLayoutParams(params);

            // A width of 0 with weight 1 and a height of -2, which is WRAP_CONTENT, gives each
            // tile an equal share of its row. Indexes 0 to 3 go to row one and 4 to 7 to row two.
            if (i < 4)
                llFun1.addView(item, new LinearLayout.LayoutParams(0, -2, 1));
            else
                llFun2.addView(item, new LinearLayout.LayoutParams(0, -2, 1));
            // Opens the business list for this subcategory, passing its fid, title and cateid. The
            // include slot below does the same on click.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fid", citySubCategory.getFid());
                    bundle.putString("title", citySubCategory.getTitle());
                    bundle.putString("cateid",citySubCategory.getCateid());
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), BusinessListActivity.class);
                    startActivity(intent);
                }
            });

            // Tile i and include slot i both show subcategory i.
            View include=view.findViewById(includeID[i]);
            include.setVisibility(View.VISIBLE);
            ilu.displayImage(citySubCategory.getImageUrl(), (ImageView) include.findViewById(R.id.iv_fun_img));
            ((TextView) include.findViewById(R.id.tv_fun_big_title)).setText(citySubCategory.getTitle());
            ((TextView) include.findViewById(R.id.tv_fun_sub_title)).setText(citySubCategory.getSubTitle());

            ((TextView) include.findViewById(R.id.tv_scan)).setText(String.format("已被%s人查看", citySubCategory.getWatchCount()));
            ((TextView) include.findViewById(R.id.tv_shop)).setText(String.format("已有%s人购买", citySubCategory.getSellCount()));
            ((TextView) include.findViewById(R.id.tv_content_count)).setText(String.format("共有%s人推荐", citySubCategory.getBussinessCount()));
            ((TextView) include.findViewById(R.id.tv_collect_count)).setText(String.format("已被%s人收藏", citySubCategory.getFavorCount()));

            include.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fid", citySubCategory.getFid());
                    bundle.putString("title", citySubCategory.getTitle());
                    bundle.putString("cateid",citySubCategory.getCateid());
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), BusinessListActivity.class);
                    startActivity(intent);
                }
            });

        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Caches the banner and the two tile rows, which the refresh methods use without null
        // checks, so this must run before any response is handled.
        banner = (WFYBanner) view.findViewById(R.id.banner);
        View vRecommend = view.findViewById(R.id.tv_in_recommend);
        View vActivity = view.findViewById(R.id.tv_in_activity);

        vRecommend.setVisibility(View.VISIBLE);
        vRecommend.setOnClickListener(this);
        // Recommend starts selected to agree with the initial currentType.
        vRecommend.setSelected(true);
        // Each tab's tag holds the other tab, so onClick can deselect the sibling without knowing
        // which tab was pressed.
        vRecommend.setTag(vActivity);

        vActivity.setVisibility(View.VISIBLE);
        vActivity.setOnClickListener(this);
        vActivity.setTag(vRecommend);

        llFun1 = (LinearLayout) view.findViewById(R.id.ll_fun_1);
        llFun2 = (LinearLayout) view.findViewById(R.id.ll_fun_2);
    }


    @Override
    public void onClick(View v) {
        // Selects the pressed tab and deselects the one stored in its tag. This happens even when
        // the pressed tab is already selected.
        v.setSelected(true);
        ((View) v.getTag()).setSelected(false);
        switch (v.getId()) {
            case R.id.tv_in_recommend:
                // currentType must change before the replay, because the refreshTopBussinessViews
                // overloads skip drawing when it does not match their kind.
                currentType = BODY_BUILD_RECOMMEND;
                refreshViews(recommendDatas);
                // Replays stored responses with their list index as the position, redrawing the
                // same rows they were first drawn into.
                for (int i = 0; i < recommendResponseList.size(); i++) {
                    refreshTopBussinessViews(recommendResponseList.get(i),i);
                }
                break;
            case R.id.tv_in_activity:
                currentType = BODY_BUILD_ACTIVITY;
                refreshViews(activityDatas);
                for (int i = 0; i < activityResponseList.size(); i++) {
                    refreshTopBussinessViews(activityResponseList.get(i),i);
                }
                break;
        }
    }


    /**
     * Rebuilds both subsets from the full response. Cateid "1" goes to activityDatas and "2" to
     * recommendDatas, and any other code appears in neither.
     */
    private void spliteDatas(CitySubCategoryResponse response) {
        recommendDatas = new CitySubCategoryResponse();
        activityDatas = new CitySubCategoryResponse();

        ArrayList<CitySubCategoryResponse.CitySubCategory> tmpRecommendList = new ArrayList<CitySubCategoryResponse.CitySubCategory>();
        ArrayList<CitySubCategoryResponse.CitySubCategory> tmpActivityList = new ArrayList<CitySubCategoryResponse.CitySubCategory>();
        for (int i = 0; i < response.getResults().size(); i++) {
            CitySubCategoryResponse.CitySubCategory citySubCategory = response.getResults().get(i);
            // A switch on a String throws NullPointerException if the cateid is null.
            switch (citySubCategory.getCateid()) {
                case BODY_BUILD_ACTIVITY:
                    tmpActivityList.add(citySubCategory);
                    break;
                case BODY_BUILD_RECOMMEND:
                    tmpRecommendList.add(citySubCategory);
                    break;
            }
        }
        // Both subsets are always replaced, so a repeated response never leaves entries from an
        // earlier one.
        recommendDatas.setResults(tmpRecommendList);
        activityDatas.setResults(tmpActivityList);
    }

}
