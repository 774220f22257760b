/*
 * Builds one business-circle category page from the fid and title in its arguments. The page holds
 * a banner carousel, up to eight sub-category icons split over two rows, a large card for each
 * sub-category, and a ranked strip of activities under each card. onCreateView inflates the
 * layout, looks up the containers, then starts the banner and sub-category requests. The
 * sub-category response fills the icons and cards and then sends one activity request per card.
 * Responses may arrive in any order, so each handler creates the shared image loader lazily and
 * writes only into views located by position.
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
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.views.RoundedImageView;
import com.telribex.libs.views.WFYBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChildrenFragment extends BaseFragment {

    /**
     * Image loader shared by both refresh methods; whichever response arrives first creates it.
     */
    private ImageLoaderUtils ilu;
    private View view;
    private String fid;
    private String title;
    /**
     * 大轮播
     */
    private WFYBanner banner;
    private LayoutInflater inflater;
    /**
     * Icon rows: llFun1 holds sub-categories 0 to 3 and llFun2 holds 4 to 7.
     */
    private LinearLayout llFun1, llFun2;

    /**
     * Card containers by sub-category position; their count of eight caps both the cards drawn and
     * the activity requests sent.
     */
    private int[] includeID = {R.id.include_1, R.id.include_2, R.id.include_3, R.id.include_4,
            R.id.include_5, R.id.include_6, R.id.include_7, R.id.include_8};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 得到fragment的视图 读取对应的layout布局
        this.inflater = inflater;
        // Inflated without a parent, so the root's layout params from XML are not applied; the
        // arguments must be non-null and carry fid and title.
        view = inflater.inflate(R.layout.fragment_food, null, false);
        fid = getArguments().getString("fid");
        title = getArguments().getString("title");
        // initViews must run before the requests, because the response handlers use banner, llFun1
        // and llFun2.
        initViews();
        getBannerDatas();
        getDatas();
        return view;
    }

    @Override
    public void getBannerDatas() {
        // Runs the base getDatas hook before building the banner request, as getDatas below also
        // does.
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.server.example:8080/BussinessBanner", BannerResponse.class,
                new Response.Listener<BannerResponse>() {
                    @Override
                    public void onResponse(BannerResponse data) {
                        refreshBannerViews(data);
                    }
                }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            /**
             * POST请求参数在这里添加
             */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The banner is fetched for this page's fid, the same one used for the
                // sub-categories.
                params.put("fid", fid);
                return params;
            }
        };
        addRequest(request);
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.server.example:8080/BzSeclevelCategory", CitySubCategoryResponse.class,
                new Response.Listener<CitySubCategoryResponse>() {
                    @Override
                    public void onResponse(CitySubCategoryResponse data) {
                        refreshViews(data);
                        // Icons and cards are drawn first; activity strips are then requested for
                        // the same sub-categories.
                        getTopActivityDatas(data);
                    }
                }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            /**
             * POST请求参数在这里添加
             */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fid", fid);
                return params;
            }
        };
        addRequest(request);
    }

    /**
     * 刷新商家活动的TopView
     */
    private void getTopActivityDatas(CitySubCategoryResponse data) {
        // Each of the first eight sub-categories gets its own request. finalI carries the position
        // into the response, so the rows it fills do not depend on arrival order.
        for (int i = 0; i < data.getResults().size() && i < includeID.length; i++) {
            // Captured as final so that getParams, which Volley calls later when it sends the
            // request, reads this sub-category's fid.
            final CitySubCategoryResponse.CitySubCategory citySubCategory = data.getResults().get(i);
            final int finalI = i;
            JsonRequest request = new JsonRequest("http://www.server.example:8080/ActivityList", ActivityResponse.class,
                    new Response.Listener<ActivityResponse>() {
                        @Override
                        public void onResponse(ActivityResponse data) {
                            refreshTopBussinessViews(data, finalI);
                        }
                    }) {
                @Override
                public int compareTo(Object another) {
                    return 0;
                }

                /**
                 * POST请求参数在这里添加
                 */
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("fid", citySubCategory.getFid());
                    // Each request asks for page 0 with four activities, of which
                    // refreshTopBussinessViews places at most three.
                    params.put("page", "0");
                    params.put("count", "4");
                    return params;
                }
            };
            addRequest(request);
        }
    }

    /**
     * 商圈的TopView显示在这里
     */
    private void refreshTopBussinessViews(final ActivityResponse data, int position) {
        LogUtils.v("FoodFragment", "position = " + position);
        if (ilu == null) {
            ilu = new ImageLoaderUtils(getActivity());
        }
        for (int i = 0; i < data.getResults().size() && i < 3; i++) {
            final Activity activity = data.getResults().get(i);
            // Slot ids are built from the card and row numbers; for example, position 2 with i 0
            // looks up "include_31", so the layout needs ids include_11 through include_83. The
            // slot's parent is made visible once an activity fills it.
            View include = view.findViewById(getResources().getIdentifier("include_" + (position + 1) + (i + 1), "id", getActivity().getPackageName()));
            ((View) include.getParent()).setVisibility(View.VISIBLE);
            ilu.displayImage(activity.getImageUrl(), (ImageView) include.findViewById(R.id.iv_bg));
            ((TextView) include.findViewById(R.id.tv_nickname)).setText(activity.getNick());
            ((TextView) include.findViewById(R.id.tv_group)).setText(activity.getGroupName());
            ((TextView) include.findViewById(R.id.tv_business_name)).setText(activity.getBussinessName());
            ilu.displayImage(activity.getIconUrl(), (RoundedImageView) include.findViewById(R.id.riv_header));
            ((TextView) include.findViewById(R.id.tv_title)).setText(activity.getTitle());
            ((TextView) include.findViewById(R.id.tv_scan)).setText(activity.getWatchCount());
            ((TextView) include.findViewById(R.id.tv_shop)).setText(activity.getNumbers());
            // Rows 0, 1 and 2 get the one, two and three badges in list order.
            if (i == 0) {
                ((ImageView) include.findViewById(R.id.iv_count)).setImageResource(R.drawable.one);
            } else if (i == 1) {
                ((ImageView) include.findViewById(R.id.iv_count)).setImageResource(R.drawable.two);
            } else {
                ((ImageView) include.findViewById(R.id.iv_count)).setImageResource(R.drawable.three);
            }

            // Rows 0 and 2 get the primary background, white text and the alternate scan and shop
            // icons; row 1 keeps the layout's own styling.
            if (i % 2 == 0) {
                ((LinearLayout) include.findViewById(R.id.l_backgroup)).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                ((TextView) include.findViewById(R.id.tv_nickname)).setTextColor(Color.parseColor("#FFFFFF"));
                ((TextView) include.findViewById(R.id.tv_group)).setTextColor(Color.parseColor("#FFFFFF"));
                ((TextView) include.findViewById(R.id.tv_business_name)).setTextColor(Color.parseColor("#FFFFFF"));
                ((TextView) include.findViewById(R.id.tv_title)).setTextColor(Color.parseColor("#FFFFFF"));
                ((TextView) include.findViewById(R.id.tv_scan)).setTextColor(Color.parseColor("#FFFFFF"));
                ((TextView) include.findViewById(R.id.tv_shop)).setTextColor(Color.parseColor("#FFFFFF"));
                ((ImageView) include.findViewById(R.id.iv_scan)).setImageResource(R.mipmap.scan);
                ((ImageView) include.findViewById(R.id.iv_shop)).setImageResource(R.mipmap.shop);
            }

            // Only an insider value of "1" shows the certificate icon.
            if ("1".equals(activity.getInsider())) {
                include.findViewById(R.id.iv_cert).setVisibility(View.VISIBLE);
            }

            /**
             * 点击跳转到活动详情界面
             */
            include.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the activity detail screen keyed by the activity's tid.
                    Intent intent = new Intent(getActivity(), InfoActivityActivity.class);
                    intent.putExtra("tid", activity.getTid());
                    startActivity(intent);
                }
            });
        }
    }

    private void refreshBannerViews(BannerResponse data) {
        // 数据集合
        List<Map<String, String>> bannerDatas = new ArrayList<Map<String, String>>();

        // 遍历获取接口数据
        for (BannerResponse.Banner bannerStr : data.getResults()) {
            // Each banner entry becomes a map with keys id, url and text, the form passed to
            // WFYBanner.setAdapter.
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", bannerStr.getBid());
            map.put("url", bannerStr.getImageUrl());
            map.put("text", bannerStr.getTitle());
            bannerDatas.add(map);
        }
        // 将数据集合 添加到banner里展示图片
        if (bannerDatas.size() > 0) {
            // An empty result hides the carousel instead of showing it with no pages.
            banner.setVisibility(View.VISIBLE);
            banner.setAdapter(bannerDatas);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * 商圈的FunView显示在这里
     */
    private void refreshViews(CitySubCategoryResponse data) {
        if (ilu == null) {
            ilu = new ImageLoaderUtils(getActivity());
        }
        // 数据集长度
        int length = data.getResults().size();
        // Rows are cleared before refilling so that repeated responses do not stack icons; llFun2
        // is cleared and shown only when there are more than four entries.
        if (length > 0) {
            if (llFun1.getChildCount() != 0) {
                llFun1.removeAllViews();
            }
            llFun1.setVisibility(View.VISIBLE);
            if (length > 4) {
                if (llFun2.getChildCount() != 0) {
                    llFun2.removeAllViews();
                }
                llFun2.setVisibility(View.VISIBLE);
            }
        }

        // 遍历获取数据 刷新界面
        for (int i = 0; i < data.getResults().size() && i < 8; i++) {
            // At most eight entries are drawn; with six results, for instance, llFun1 gets four
            // icons, llFun2 gets two, and cards 1 to 6 are filled.
            final CitySubCategoryResponse.CitySubCategory citySubCategory = data.getResults().get(i);
            View item = inflater.inflate(R.layout.include_category_item, null);
            ilu.displayImage(citySubCategory.getIconUrl(), (ImageView) item.findViewById(R.id.iv_fun_icon));
            ((TextView) item.findViewById(R.id.tv_fun_title)).setVisibility(View.GONE);
            // 得到iv_fun_icon 调整其高度
            ImageView imageView = (ImageView) item.findViewById(R.id.iv_fun_icon);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The value is 200 raw pixels, written straight into the layout params with no density
            // scaling.
            params.height = 200;
            imageView.setLayoutParams(params);
            if (i < 4) {
                // A width of 0 with weight 1 gives every icon in a row an equal share of the row's
                // width.
                llFun1.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            } else {
                llFun2.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            // 图标点击到商圈列表
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fid", citySubCategory.getFid());
                    bundle.putString("title", citySubCategory.getTitle());
                    bundle.putString("cateid", citySubCategory.getCateid());
                    // The icon and the card each send fid, title and cateid to
                    // BusinessListActivity.
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), BusinessListActivity.class);
                    startActivity(intent);
                }
            });


            // 得到对应位置的include
            View include = view.findViewById(includeID[i]);
            // Card i is the include at includeID[i] and shows the same sub-category as icon i;
            // both open the same business list.
            include.setVisibility(View.VISIBLE);
            ilu.displayImage(citySubCategory.getImageUrl(), (ImageView) include.findViewById(R.id.iv_fun_img));
            ((TextView) include.findViewById(R.id.tv_fun_big_title)).setText(citySubCategory.getTitle());
            ((TextView) include.findViewById(R.id.tv_fun_sub_title)).setText(citySubCategory.getSubTitle());
            ((TextView) include.findViewById(R.id.tv_scan)).setText(String.format("已被%s人查看", citySubCategory.getWatchCount()));
            ((TextView) include.findViewById(R.id.tv_shop)).setText(String.format("已有%s人购买", citySubCategory.getSellCount()));
            ((TextView) include.findViewById(R.id.tv_content_count)).setText(String.format("共有%s人推荐", citySubCategory.getBussinessCount()));
            ((TextView) include.findViewById(R.id.tv_collect_count)).setText(String.format("已被%s人收藏", citySubCategory.getFavorCount()));
            // include点击到商圈列表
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
    }

    @Override
    public void initViews() {
        super.initViews();
        // 得到轮播图
        banner = (WFYBanner) view.findViewById(R.id.banner);
        // Both rows must exist in fragment_food, because refreshViews fills them without a null
        // check.
        llFun1 = (LinearLayout) view.findViewById(R.id.ll_fun_1);
        llFun2 = (LinearLayout) view.findViewById(R.id.ll_fun_2);
    }

}
