/*
 * Builds a category screen for the category id passed in the fragment arguments: a banner of
 * promoted items, up to eight subcategory shortcut tiles in two rows, and up to eight subcategory
 * cards, each later filled with up to three top-ranked items. onCreateView inflates the layout,
 * reads the arguments, binds views, then queues the banner request and the subcategory request
 * through addRequest. The subcategory reply drives refreshViews, which draws tiles and cards and
 * then sends one top-list request per card, choosing the business, activity or recommend endpoint
 * by the subcategory's cateid. The root view, fid, the lazily made image loader and the banner
 * results list are shared by these callbacks, and every tap opens a detail or list screen with ids
 * passed in a Bundle.
 */
package com.dratetec.bein.city;

import android.content.Intent;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.Activity;
import com.dratetec.bein.bean.ActivityResponse;
import com.dratetec.bein.bean.BannerResponse;
import com.dratetec.bein.bean.Business;
import com.dratetec.bein.bean.BusinessResponse;
import com.dratetec.bein.bean.CitySubCategoryResponse;
import com.dratetec.bein.bean.Recommend;
import com.dratetec.bein.bean.RecommendResponse;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.impl.IWFYBannerOnClickListener;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.views.RoundedImageView;
import com.telribex.libs.views.WFYBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodFragment extends BaseFragment {
    /**
     * Carousel at the top of the screen; it is made visible only when refreshBannerViews receives
     * at least one entry.
     */
    private WFYBanner banner;
    /**
     * First shortcut row; receives tiles 0 to 3, or tiles 0 to 2 when fid is "53".
     */
    private LinearLayout llFun1;
    /**
     * Second shortcut row; receives the remaining tiles up to index 7.
     */
    private LinearLayout llFun2;
    /**
     * Kept from onCreateView so refreshViews can still inflate tiles when the network reply
     * arrives later.
     */
    private LayoutInflater inflater;

    /**
     * Image loader made lazily by whichever refresh method runs first, since the replies may
     * arrive in any order.
     */
    private ImageLoaderUtils ilu;
    /**
     * One map per slide with the keys "id", "url" and "text", handed to the banner adapter.
     */
    private List<Map<String, String>> bannerDatas;
    /**
     * fid comes from the arguments, is sent with the banner and subcategory requests, and is
     * forwarded to the detail screens.
     */
    private String fid, title;
    /**
     * Click handler for banner slides, built in onCreateView.
     */
    private IWFYBannerOnClickListener onBannerClick;

    private CitySubCategoryResponse activityDatas;
    private CitySubCategoryResponse recommendDatas;

    private static final String BODY_BUILD_ACTIVITY = "1";
    private static final String BODY_BUILD_RECOMMEND = "2";
    /**
     * Slides from the latest banner reply; the banner click handler indexes it by position to read
     * the tapped slide's cateid.
     */
    private ArrayList<BannerResponse.Banner> results;

    /**
     * Root layout; every later view lookup, including the ones in network callbacks, goes through
     * it.
     */
    private View view;

    /**
     * Card containers in display order: subcategory i is drawn into includeID[i]. Its length of
     * eight caps how many cards and how many top-list requests one reply can produce.
     */
    private int[] includeID = {R.id.include_1, R.id.include_2, R.id.include_3, R.id.include_4,
            R.id.include_5, R.id.include_6, R.id.include_7, R.id.include_8};

    /**
     * Expects arguments holding "fid"; getArguments() is dereferenced without a check, so a
     * fragment made without arguments throws here. view must be assigned before initViews, because
     * initViews finds its children through it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_food, null, false);
        fid = getArguments().getString("fid");
        title = getArguments().getString("title");
        initViews();
        getBannerDatas();
        getDatas();

        // Dispatches on the tapped slide's cateid: "0" opens the business detail with the id as
        // "bid", "1" opens the activity detail and "2" the recommend detail, both with the id as
        // "tid". fid is always forwarded, and any other cateid does nothing.
        onBannerClick = new IWFYBannerOnClickListener() {
            @Override
            public void onClick(int position, String id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // position lines up with results because refreshBannerViews builds bannerDatas in
                // the same order; tapping the third slide reads results.get(2).
                String cateid = results.get(position).getCateid();
                if (cateid.equals("0")) {
                    intent.setClass(getContext(), InfoBussinessActivity.class);
                    bundle.putString("bid", id);
                    bundle.putString("fid", fid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (cateid.equals("1")) {
                    intent.setClass(getContext(), InfoActivityActivity.class);
                    bundle.putString("tid", id);
                    bundle.putString("fid", fid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (cateid.equals("2")) {
                    intent.setClass(getContext(), InfoRecommendActivity.class);
                    bundle.putString("tid", id);
                    bundle.putString("fid", fid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        };

        // Attached after the requests are queued; taps can only arrive once slides exist, and by
        // then results has been set.
        banner.setOnClickListener(onBannerClick);
        return view;
    }

    /**
     * Fetches the banner slides for fid. The listener stores results before drawing, so a tap on a
     * newly shown slide always finds its matching entry.
     */
    @Override
    public void getBannerDatas() {
        JsonRequest request = new JsonRequest("http://www.app.example:8080/BussinessBanner",
                BannerResponse.class, new Response.Listener<BannerResponse>() {
            @Override
            public void onResponse(BannerResponse response) {
                results = response.getResults();
                refreshBannerViews(response);
            }
        }) {
            // Returns 0 for any other request, so this request reports no ordering relative to the
            // rest of the queue; each request built in this class does the same.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            // Volley calls this while building the request body, so fid is read at send time, not
            // when the request object is made.
            @Override
            protected Map<String, String> getParams() throws
                    AuthFailureError {
                Map<String, String> params = new HashMap();
                params.put("fid", fid);

                return params;
            }
        };
        addRequest(request);
    }

    /**
     * Calls the base class first, then fetches the subcategory list for fid; the reply goes to
     * refreshViews, which in turn starts the top-list requests.
     */
    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.app.example:8080/BzSeclevelCategory", CitySubCategoryResponse.class, new Response.Listener<CitySubCategoryResponse>() {
            @Override
            public void onResponse(CitySubCategoryResponse response) {
                refreshViews(response);
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The subcategory list is keyed only by the category id; city is not sent here,
                // unlike the top-list requests.
                Map<String, String> params = new HashMap<>();
                params.put("fid", fid);
                return params;
            }
        };
        addRequest(request);
    }


    /**
     * Requests the top businesses for every subcategory with cateid "0" among the first eight in
     * the response. Each reply is drawn into the card row at the same index.
     */
    private void getTopBusinessDatas(final CitySubCategoryResponse response) {
        String url = "http://www.app.example:8080/BussinessTopList";
        // Stops at the shorter of the reply and includeID, so index i always names an existing
        // card row.
        for (int i = 0; i < response.getResults().size() && i < includeID.length; i++) {
            final CitySubCategoryResponse.CitySubCategory citySubCategory = response.getResults().get(i);
            if (!"0".equals(citySubCategory.getCateid())) {
                continue;
            }
            // The row index is copied into a final local so the asynchronous reply draws into row
            // i after the loop has moved on. For cateids "0", "1", "0", requests go out for rows 0
            // and 2 only.
            final int finalI = i;
            JsonRequest request = new JsonRequest(url,
                    BusinessResponse.class, new Response.Listener<BusinessResponse>() {
                @Override
                public void onResponse(BusinessResponse response) {
                    refreshTopBussinessViews(response, finalI);
                }
            }) {
                @Override
                public int compareTo(Object another) {
                    return 0;
                }

                // Asks for the first page of four items in the user's city, read from
                // UserUtils.getCityloc() when the body is built; refreshTopBussinessViews draws at
                // most three of them.
                @Override
                protected Map<String, String> getParams() throws
                        AuthFailureError {
                    Map<String, String> params = new HashMap();
                    String city = UserUtils.getCityloc();

                    params.put("fid", citySubCategory.getFid());
                    params.put("page", "0");
                    params.put("count", "4");
                    params.put("city", city);

                    return params;
                }
            };
            addRequest(request);
        }

    }

    /**
     * Same pattern as the business fetch, but sends a request to the recommend top list for each
     * entry whose cateid is "2", and routes the reply to refreshTopRecommendViews with the entry's
     * index.
     */
    private void getTopRecommedDatas(final CitySubCategoryResponse response) {
        String url = "http://www.app.example:8080/RecommendList";
        // The same bound as the other two fetches keeps the index inside the eight card rows.
        for (int i = 0; i < response.getResults().size() && i < includeID.length; i++) {
            final CitySubCategoryResponse.CitySubCategory citySubCategory = response.getResults().get(i);
            if (!"2".equals(citySubCategory.getCateid())) {
                continue;
            }
            // Captured index so the reply lands in the card row of the entry that produced it.
            final int finalI = i;
            JsonRequest request = new JsonRequest(url,
                    RecommendResponse.class, new Response.Listener<RecommendResponse>() {
                @Override
                public void onResponse(RecommendResponse response) {
                    refreshTopRecommendViews(response, finalI);
                }
            }) {
                @Override
                public int compareTo(Object another) {
                    return 0;
                }

                @Override
                protected Map<String, String> getParams() throws
                        AuthFailureError {
                    // Parameters match the other top-list requests: the subcategory's own fid,
                    // page "0", count "4" and the current city.
                    Map<String, String> params = new HashMap();
                    params.put("fid", citySubCategory.getFid());
                    params.put("page", "0");
                    params.put("count", "4");
                    params.put("city", UserUtils.getCityloc());
                    return params;
                }
            };
            addRequest(request);
        }
    }

    /**
     * Same pattern for entries whose cateid is "1", querying the activity top list and routing
     * replies to refreshTopActivityViews.
     */
    private void getTopActivityDatas(final CitySubCategoryResponse response) {
        String url = "http://www.app.example:8080/ActivityList";
        for (int i = 0; i < response.getResults().size() && i < includeID.length; i++) {
            final CitySubCategoryResponse.CitySubCategory citySubCategory = response.getResults().get(i);
            if (!"1".equals(citySubCategory.getCateid())) {
                continue;
            }
            // Captured index keeps each reply tied to its own card row.
            final int finalI = i;
            JsonRequest request = new JsonRequest(url,
                    ActivityResponse.class, new Response.Listener<ActivityResponse>() {
                @Override
                public void onResponse(ActivityResponse response) {
                    refreshTopActivityViews(response, finalI);
                }
            }) {
                @Override
                public int compareTo(Object another) {
                    return 0;
                }

                @Override
                protected Map<String, String> getParams() throws
                        AuthFailureError {
                    Map<String, String> params = new HashMap();
                    params.put("fid", citySubCategory.getFid());
                    params.put("page", "0");
                    params.put("count", "4");
                    params.put("city", UserUtils.getCityloc());
                    return params;
                }
            };
            addRequest(request);
        }
    }

    /**
     * Fills up to three ranked slots in card row position. The slot id is looked up by name, so
     * position 2 and i 0 resolve "include_31". The slot's parent is made visible, so a row of
     * slots appears only once data for it arrives.
     */
    private void refreshTopRecommendViews(RecommendResponse response, final int position) {
        LogUtils.v("FoodFragment", "position = " + position);
        if (ilu == null) {
            ilu = new ImageLoaderUtils(getActivity());
        }
        // The bound of three limits drawing to three slots, even though four items are requested.
        for (int i = 0; i < response.getResults().size() && i < 3; i++) {
            final Recommend recommend = response.getResults().get(i);
            // item views are named include_<category><rank>
            View include = view.findViewById(getResources().getIdentifier("include_" + (position + 1) + (i + 1),
                    "id", getActivity().getPackageName()));
            ((View) include.getParent()).setVisibility(View.VISIBLE);
            // Background image and round header icon are loaded through the shared loader; text
            // fields are set straight from the item.
            ilu.displayImage(recommend.getImageUrl(), (ImageView) include.findViewById(R.id.iv_bg));
            ((TextView) include.findViewById(R.id.tv_nickname)).setText(recommend.getNick());
            ((TextView) include.findViewById(R.id.tv_group)).setText(recommend.getGroupName());
            ((TextView) include.findViewById(R.id.tv_business_name)).setText(recommend.getBussinessName());
            ilu.displayImage(recommend.getIconUrl(), (RoundedImageView) include.findViewById(R.id.riv_header));
            ((TextView) include.findViewById(R.id.tv_title)).setText(recommend.getTitle());
            ((TextView) include.findViewById(R.id.tv_scan)).setText(recommend.getWatchCount());
            ((TextView) include.findViewById(R.id.tv_shop)).setText(recommend.getLikeCount());
            // Rank badge: i 0 also shows the top marker and badge one, i 1 badge two; the loop
            // bound means the else branch only ever handles i 2.
            if (i == 0) {
                ((ImageView) include.findViewById(R.id.iv_top)).setVisibility(View.VISIBLE);
                ((ImageView) include.findViewById(R.id.iv_count)).setImageResource(R.drawable.one);

            } else if (i == 1) {
                ((ImageView) include.findViewById(R.id.iv_count)).setImageResource(R.drawable.two);
            } else {
                ((ImageView) include.findViewById(R.id.iv_count)).setImageResource(R.drawable.three);
            }
            // The certification icon is shown only when insider is "1"; this method only ever
            // makes it visible, never hides it.
            if ("1".equals(recommend.getInsider())) {
                include.findViewById(R.id.iv_cert).setVisibility(View.VISIBLE);
            }
            // Opens the recommend detail with the item's own tid and fid, not the fragment's fid.
            include.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tid", recommend.getTid());
                    bundle.putString("fid", recommend.getFid());
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), InfoRecommendActivity.class);
                    startActivity(intent);
                }

            });
        }


    }

    /**
     * Same slot filling as the recommend version, for activity items; row position comes from the
     * card index captured in getTopActivityDatas.
     */
    private void refreshTopActivityViews(final ActivityResponse response, final int position) {
        LogUtils.v("FoodFragment", "position = " + position);
        if (ilu == null) {
            ilu = new ImageLoaderUtils(getActivity());
        }
        // Up to three items, drawn into slots include_<position+1>1 to include_<position+1>3.
        for (int i = 0; i < response.getResults().size() && i < 3; i++) {
            final Activity activity = response.getResults().get(i);
            View include = view.findViewById(getResources().getIdentifier("include_" + (position + 1) + (i + 1),
                    "id", getActivity().getPackageName()));
            ((View) include.getParent()).setVisibility(View.VISIBLE);
            ilu.displayImage(activity.getImageUrl(), (ImageView) include.findViewById(R.id.iv_bg));
            ((TextView) include.findViewById(R.id.tv_nickname)).setText(activity.getNick());
            ((TextView) include.findViewById(R.id.tv_group)).setText(activity.getGroupName());
            ((TextView) include.findViewById(R.id.tv_business_name)).setText(activity.getBussinessName());
            ilu.displayImage(activity.getIconUrl(), (RoundedImageView) include.findViewById(R.id.riv_header));
            ((TextView) include.findViewById(R.id.tv_title)).setText(activity.getTitle());
            ((TextView) include.findViewById(R.id.tv_scan)).setText(activity.getWatchCount());
            ((TextView) include.findViewById(R.id.tv_shop)).setText(activity.getLikeCount());
            // Rank badge by index, with the top marker only on the first item.
            if (i == 0) {
                ((ImageView) include.findViewById(R.id.iv_count)).setImageResource(R.drawable.one);
                ((ImageView) include.findViewById(R.id.iv_top)).setVisibility(View.VISIBLE);
            } else if (i == 1) {
                ((ImageView) include.findViewById(R.id.iv_count)).setImageResource(R.drawable.two);
            } else {
                ((ImageView) include.findViewById(R.id.iv_count)).setImageResource(R.drawable.three);
            }
            // Certification icon shown only for insider "1".
            if ("1".equals(activity.getInsider())) {
                include.findViewById(R.id.iv_cert).setVisibility(View.VISIBLE);
            }
            // Opens the activity detail with the item's tid and the fragment's own fid.
            include.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tid", activity.getTid());
                    bundle.putString("fid", fid);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), InfoActivityActivity.class);
                    startActivity(intent);
                }

            });
        }


    }

    /**
     * Same slot filling for business items, with two differences: tv_shop shows the sell count
     * instead of a like count, and tv_content shows the intro.
     */
    private void refreshTopBussinessViews(final BusinessResponse response, final int position) {
        LogUtils.v("FoodFragment", "position = " + position);
        if (ilu == null) {
            ilu = new ImageLoaderUtils(getActivity());
        }
        // At most three slots per row, indexed as in the other refresh methods.
        for (int i = 0; i < response.getResults().size() && i < 3; i++) {
            final Business business = response.getResults().get(i);
            View include = view.findViewById(getResources().getIdentifier("include_" + (position + 1) + (i + 1),
                    "id", getActivity().getPackageName()));
            ((View) include.getParent()).setVisibility(View.VISIBLE);
            ilu.displayImage(business.getImageUrl(), (ImageView) include.findViewById(R.id.iv_bg));
            ((TextView) include.findViewById(R.id.tv_nickname)).setText(business.getNick());
            ((TextView) include.findViewById(R.id.tv_group)).setText(business.getGroupName());
            ((TextView) include.findViewById(R.id.tv_business_name)).setText(business.getBussinessName());
            ilu.displayImage(business.getIconUrl(), (RoundedImageView) include.findViewById(R.id.riv_header));
            ((TextView) include.findViewById(R.id.tv_title)).setText(business.getTitle());
            ((TextView) include.findViewById(R.id.tv_scan)).setText(business.getWatchCount());
            ((TextView) include.findViewById(R.id.tv_shop)).setText(business.getSellCount());
            ((TextView) include.findViewById(R.id.tv_content)).setText(business.getIntro());
            // Rank badge by index, with the top marker only on the first item.
            if (i == 0) {
                ((ImageView) include.findViewById(R.id.iv_count)).setImageResource(R.drawable.one);
                ((ImageView) include.findViewById(R.id.iv_top)).setVisibility(View.VISIBLE);
            } else if (i == 1) {
                ((ImageView) include.findViewById(R.id.iv_count)).setImageResource(R.drawable.two);
            } else {
                ((ImageView) include.findViewById(R.id.iv_count)).setImageResource(R.drawable.three);
            }
            // Certification icon shown only for insider "1".
            if ("1".equals(business.getInsider())) {
                include.findViewById(R.id.iv_cert).setVisibility(View.VISIBLE);
            }
            // Opens the business detail with the item's bid and the fragment's fid.
            include.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bid", business.getBid());
                    bundle.putString("fid", fid);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), InfoBussinessActivity.class);
                    startActivity(intent);
                }
            });
        }


    }


    /**
     * Rebuilds the slide list from scratch on each reply. An empty reply leaves the banner hidden
     * and its adapter unchanged.
     */
    private void refreshBannerViews(BannerResponse response) {
        bannerDatas = new ArrayList<>();
        for (BannerResponse.Banner bannerData : response.getResults()) {
            Map<String, String> map = new HashMap<>();
            map.put("id", bannerData.getBid());
            map.put("url", bannerData.getImageUrl());
            map.put("text", bannerData.getTitle());
            bannerDatas.add(map);
        }
        // The banner becomes visible only once it has at least one slide to show.
        if (bannerDatas.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(bannerDatas);
        }

    }

    /**
     * Draws the shortcut tiles and the subcategory cards, then starts the top-list requests that
     * fill the cards.
     */
    private void refreshViews(CitySubCategoryResponse response) {
        if (ilu == null) {
            ilu = new ImageLoaderUtils(getActivity());
        }
        int size = response.getResults().size();
        // Clearing both rows first keeps a repeated reply from appending duplicate tiles. llFun2
        // is cleared and shown only when there are more than four entries.
        if (size > 0) {
            if (this.llFun1.getChildCount() != 0) {
                this.llFun1.removeAllViews();
            }
            this.llFun1.setVisibility(View.VISIBLE);

            if (size > 4) {
                if (this.llFun2.getChildCount() != 0) {
                    this.llFun2.removeAllViews();
                }
                this.llFun2.setVisibility(View.VISIBLE);
            }
        }

        // Handles at most eight entries, matching includeID; each entry yields one tile and one
        // card.
        for (int i = 0; i < response.getResults().size() && i < 8; i++) {
            final CitySubCategoryResponse.CitySubCategory citySubCategory = response.getResults().get(i);
            View item = inflater.inflate(R.layout.include_category_item, null);
            // Only entries with a non-empty icon URL are placed in a row; for the others the tile
            // is inflated and given a listener but never attached.
            if (!citySubCategory.getIconUrl().equals("")) {
                ilu.displayImage(citySubCategory.getIconUrl(), (ImageView) item.findViewById(R.id.iv_fun_icon));

                // For any fid other than "53" the tile shows its title; for "53" the title is
                // hidden and the icon is enlarged instead.
                if (!fid.equals("53")) {
                    ((TextView) item.findViewById(R.id.tv_fun_title)).setText(citySubCategory.getTitle());
                }
                // Row placement: with fid "53", indices 0 to 2 go to llFun1 with a full-width icon
                // (-1 is MATCH_PARENT) and the rest go to llFun2. Otherwise indices 0 to 3 go to
                // llFun1 and 4 to 7 to llFun2, so six entries give four tiles and two tiles. A
                // width of 0 with weight 1 makes the tiles share the row width equally.
                if (i < 3 && fid.equals("53")) {

                    ViewGroup.LayoutParams para = item.findViewById(R.id.iv_fun_icon).getLayoutParams();
                    item.findViewById(R.id.tv_fun_title).setVisibility(View.GONE);
                    para.width = -1;
                    item.findViewById(R.id.iv_fun_icon).setLayoutParams(para);
                    this.llFun1.addView(item, new LinearLayout.LayoutParams(0, -2, 1.0f));
                } else if (i < 4 && !fid.equals("53")) {
                    this.llFun1.addView(item, new LinearLayout.LayoutParams(0, -2, 1.0f));
                } else if (fid.equals("53")) {
                    // Gives second-row icons for fid "53" a fixed height of 200 pixels and hides
                    // their title.
                    ViewGroup.LayoutParams para = item.findViewById(R.id.iv_fun_icon).getLayoutParams();
                    para.height = -2;
                    para.height = 200;
                    item.findViewById(R.id.tv_fun_title).setVisibility(View.GONE);
                    item.findViewById(R.id.iv_fun_icon).setLayoutParams(para);
                    this.llFun2.addView(item, new LinearLayout.LayoutParams(0, -2, 1.0f));
                } else {
                    this.llFun2.addView(item, new LinearLayout.LayoutParams(0, -2, 1.0f));
                }
            }

            // Tapping a tile opens the business list with the subcategory's fid, title and cateid.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fid", citySubCategory.getFid());
                    bundle.putString("title", citySubCategory.getTitle());
                    bundle.putString("cateid", citySubCategory.getCateid());
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), BusinessListActivity.class);
                    startActivity(intent);
                }
            });

            // includeID[i] is always valid here because the loop stops at eight, and the card is
            // made visible before it is filled.
            View include = view.findViewById(includeID[i]);
            include.setVisibility(View.VISIBLE);

            // One title, compared literally, gets a bundled animated GIF through Glide with source
            // disk caching; every other card loads its image URL through the shared loader.
            if (citySubCategory.getTitle().equals("潮流新派")) {
                Glide.with(getContext()).load(R.drawable.test).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) include.findViewById(R.id.iv_fun_img));
            } else {
                ilu.displayImage(citySubCategory.getImageUrl(), (ImageView) include.findViewById(R.id.iv_fun_img));
            }
            ((TextView) include.findViewById(R.id.tv_fun_big_title)).setText(citySubCategory.getTitle());
            ((TextView) include.findViewById(R.id.tv_fun_sub_title)).setText(citySubCategory.getSubTitle());
            ((TextView) include.findViewById(R.id.tv_scan)).setText(String.format("%s人查看", citySubCategory.getWatchCount()));
            ((TextView) include.findViewById(R.id.tv_shop)).setText(String.format("%s人购买", citySubCategory.getSellCount()));
            ((TextView) include.findViewById(R.id.tv_content_count)).setText(String.format("%s个商家", citySubCategory.getBussinessCount()));
            ((TextView) include.findViewById(R.id.tv_collect_count)).setText(String.format("%s人收藏", citySubCategory.getFavorCount()));

            //默认图片
            if (fid.equals("49")) {
                // Picks a bundled side image by fid and index: fid "49" and "53" have one for each
                // index 0 to 7, "52" for 0 to 3, and "50" and "51" for 0 to 2. For any other fid,
                // or an index beyond these ranges, iv_sub keeps what the layout shows.
                if (i == 0) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.food_sub1);
                } else if (i == 1) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.food_sub2);
                } else if (i == 2) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.food_sub3);
                } else if (i == 3) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.food_sub4);
                } else if (i == 4) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.food_sub5);
                } else if (i == 5) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.food_sub6);
                } else if (i == 6) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.food_sub7);
                } else if (i == 7) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.food_sub8);
                }
            } else if (fid.equals("50")) {
                // Indices 3 to 7 keep the layout's default image under this fid.
                if (i == 0) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.perform_sub1);
                } else if (i == 1) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.perform_sub2);
                } else if (i == 2) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.perform_sub3);
                }

            } else if (fid.equals("51")) {
                // Same three-image range as the previous fid.
                if (i == 0) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.fitness_sub1);
                } else if (i == 1) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.fitness_sub2);
                } else if (i == 2) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.fitness_sub3);
                }

            } else if (fid.equals("52")) {
                // Four images here; indices 4 to 7 keep the default.
                if (i == 0) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.popular_sub1);
                } else if (i == 1) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.popular_sub2);
                } else if (i == 2) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.popular_sub3);
                } else if (i == 3) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.popular_sub4);
                }

            } else if (fid.equals("53")) {
                // Full set of eight, matching the most cards a reply can produce.
                if (i == 0) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.child_sub1);
                } else if (i == 1) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.child_sub2);
                } else if (i == 2) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.child_sub3);
                } else if (i == 3) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.child_sub4);
                } else if (i == 4) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.child_sub5);
                } else if (i == 5) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.child_sub6);
                } else if (i == 6) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.child_sub7);
                } else if (i == 7) {
                    ((ImageView) include.findViewById(R.id.iv_sub)).setImageResource(R.drawable.child_sub8);
                }

            }

            // Tapping a card opens the same business list as the matching tile, with the same
            // three extras.
            include.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fid", citySubCategory.getFid());
                    bundle.putString("title", citySubCategory.getTitle());
                    bundle.putString("cateid", citySubCategory.getCateid());
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), BusinessListActivity.class);
                    startActivity(intent);
                }
            });

        }

        // Each subcategory's cateid decides which top-list endpoint is queried for it. A value
        // other than "0", "1" or "2" triggers no request.
        getTopBusinessDatas(response);
        // All three scans walk the same list. A single cateid equals at most one of "0", "1" and
        // "2", so each card row receives at most one top-list reply.
        getTopActivityDatas(response);
        getTopRecommedDatas(response);

    }


    /**
     * Must run after onCreateView has assigned view; binds the banner and both shortcut rows that
     * the network callbacks fill later.
     */
    @Override
    public void initViews() {
        super.initViews();
        banner = (WFYBanner) view.findViewById(R.id.banner);
        llFun1 = (LinearLayout) view.findViewById(R.id.ll_fun_1);
        llFun2 = (LinearLayout) view.findViewById(R.id.ll_fun_2);
    }


}
