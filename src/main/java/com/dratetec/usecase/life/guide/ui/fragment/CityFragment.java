/*
 * Hosts a city guide screen that pairs a category pager with an AMap map of businesses around a
 * center point. On creation it checks the network, fetches categories for the user's city and
 * builds the tab strip and pager from the first one; once started it sets up the map and fetches
 * businesses for the current page and map center, drawing them as markers through the inner
 * helper. Dragging the map refetches around the new center, tapping a marker enlarges it and opens
 * a horizontal card list scrolled to it, and settling that list on a card enlarges that card's
 * marker. A "big" message from CenterFragment or the event bus switches to animated type icons and
 * shows a button that goes back to "small" spot icons. mapList, mMapMarks and the from mode are
 * shared by all these paths, and every marker rebuild first removes the helper's markers and
 * clears the map.
 */
package com.dratetec.usecase.life.guide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.PreferenceUtils;
import com.dratetec.usecase.life.guide.adapter.CityHomePagerAdapter;
import com.dratetec.usecase.life.guide.adapter.MapBottomAdapter;
import com.dratetec.usecase.life.guide.model.bean.AMapListResponse;
import com.dratetec.usecase.life.guide.model.bean.CityCategoryResponse;
import com.dratetec.usecase.life.guide.model.bean.EventNotify;
import com.dratetec.usecase.life.guide.ui.activity.CitySelect2Activity;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.guide.ui.activity.SearchMainActivity;
import com.dratetec.usecase.life.live.utils.Utils;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.CommonUpdate;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.jude.utils.JUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives map clicks, marker clicks, finished camera moves and touches, plus CenterFragment's
 * mode messages; the animation callbacks and onCameraChange do nothing.
 */
public class CityFragment extends BaseFragment implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, Animation.AnimationListener, AMap.OnMapTouchListener, CenterFragment.CallBackValue {

    /**
     * Static, so every instance of the class shares it; it is set true in onCreateView and false
     * in onDestroy.
     */
    public static boolean isForeground = false;// 应用是否处于可见状态
    /**
     * Mirrors the last visibility hint given in setUserVisibleHint.
     */
    private boolean mHasLoadedOnce = false;
    private AMap aMap;
    private MapView mapView;
    private UiSettings mUiSettings;

    private ViewPager mViewPager;
    private CityHomePagerAdapter mCityHomePagerAdapter;
    private MagicIndicator magicIndicator;

    private ImageView viewLoc;
    private ImageView viewSearch;
    private RelativeLayout imgLoadFail;

    private CommonNavigator commonNavigator;

    /**
     * Last city returned by the city picker in onActivityResult.
     */
    private String city;

    /**
     * destroyLocation stops and releases it only when it is non-null.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    private LocationSource.OnLocationChangedListener mListener = null;

    private boolean isFirstLoc = true;
    /**
     * Holds the map center with latitude and longitude swapped: the constructor takes (latitude,
     * longitude), so lp's latitude is 103.820489 and its longitude 36.059351, and every read of lp
     * swaps them back, as initMap does when it builds a LatLng at latitude 36.059351, longitude
     * 103.820489.
     */
    private LatLonPoint lp = new LatLonPoint(103.820489, 36.059351);
    /**
     * Same point in normal order; getAMapDatas sends these values as the query position, and
     * onCameraChangeFinish updates them after a drag.
     */
    private LatLonPoint lps = new LatLonPoint(36.059351, 103.820489);
    /**
     * Businesses from the latest successful map response; the markers, the card list adapter and
     * the scroll listener all index into it, so their positions must stay aligned with this list.
     */
    private List<AMapListResponse.DataBean> mapList = new ArrayList<>();
    /**
     * Marker whose info window onMapClick hides; set by marker clicks.
     */
    private Marker mlastMarker;
    /**
     * Selected pager page; getAMapDatas sends it as type cPos + 1, so page 0 requests type "1".
     */
    private int cPos;

    /**
     * Loaded once in initMap with this fragment as its listener.
     */
    private Animation centerMarker;
    /**
     * Horizontal manager for the card list; it is attached to the RecyclerView only when a marker
     * is clicked.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Marker style mode, "small" for spot icons or "big" for animated type icons; every map
     * refetch passes it on.
     */
    private String from = "small";
    /**
     * Set by any ACTION_MOVE touch on the map and cleared when the card list settles on a card;
     * while true, each finished camera move can trigger a refetch.
     */
    private boolean slide = false;

    /**
     * Markers the helper has added; removeFromMap takes these off the map before each rebuild.
     */
    private ArrayList<Marker> mMapMarks = new ArrayList<Marker>();
    /**
     * Replaced with a new helper on each successful map response, before any marker is added; the
     * helper works on the fragment's lists, so a new instance still sees the old markers.
     */
    private mapMarkUtils addMarkToMap;
    private RecyclerView mapBottomRecyclerView;
    private Button btnGoList;

    private View view;

    /**
     * Categories shown as tabs and pages; the pager adapter and the tab navigator both read this
     * same list.
     */
    private List<CityCategoryResponse.DataBean> datas = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks visibility only; nothing is loaded here.
        if (isVisibleToUser) {
            mHasLoadedOnce = true;
        } else {
            mHasLoadedOnce = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = null;
        // Inflated without a parent, so no container layout params are applied to the root.
        view = inflater.inflate(R.layout.fragment_bein_city, null);

        // Resetting aMap makes initMap take the map from this new MapView when onStart runs.
        aMap = null;
        mapView = (MapView) view.findViewById(R.id.bein_main_map);
        // The AMap MapView has to receive the host's lifecycle calls; onResume, onPause, onDestroy
        // and onSaveInstanceState below forward the rest.
        mapView.onCreate(savedInstanceState);

        // initViews must run before initMagicIndicator1, which binds to mViewPager, and before
        // isNetWork and setListeners, which use the views it looks up.
        initViews();
        initMagicIndicator1();
        isNetWork();
        setListeners();
        isForeground = true;

        // Resets the shared CommonUpdate status to "clear" for each new view.
        CommonUpdate.getInstance().setStatus("clear");

        return view;
    }

    /**
     * Shows the progress dialog, then either shows the failure view or fetches categories; the
     * failure view and the category response both dismiss the dialog.
     */
    public void isNetWork() {
        CustomProcessDialog.show(getActivity());
        if (!JUtils.isNetWorkAvilable()){
            Toast.makeText(getActivity(), "网络连接不可用，请稍后重试", Toast.LENGTH_SHORT).show();
            toLoadFail();
        }else {
            imgLoadFail.setVisibility(View.GONE);
            getDatas();
        }
    }

    /**
     * Does its setup once per map, because aMap stays set afterwards; onStart calls it on every
     * start, but only the first call after onCreateView does any work.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            centerMarker = AnimationUtils.loadAnimation(getActivity(), R.anim.center_map_bounds);
            mUiSettings = aMap.getUiSettings();
            // Reads lp with its getters swapped to undo the stored order, centering on latitude
            // 36.059351, longitude 103.820489 at zoom 15.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lp.getLongitude(), lp.getLatitude()), 15.0f));
            //设置地图事件监听
            aMap.setOnMapClickListener(this);
            //设置marker事件监听
            aMap.setOnMarkerClickListener(this);
            aMap.setOnCameraChangeListener(this);
            centerMarker.setAnimationListener(this);
            mUiSettings.setScrollGesturesEnabled(true);
            mUiSettings.setZoomControlsEnabled(false);

            //地图样式
            BeinUtils.CopyAssets(getContext(), "mystyle_sdk_1507540019_0100.data", Utils.getInternalCacheDirectory(getContext(), "map_style") + "/mystyle_sdk_1507540019_0100.data");
            // The style file is copied from assets into the internal cache directory in the line
            // above, and the map then loads it from that same path, so the copy has to come first.
            aMap.setCustomMapStylePath(Utils.getInternalCacheDirectory(getContext(), "map_style") + "/mystyle_sdk_1507540019_0100.data");
            aMap.setMapCustomEnable(true);
            aMap.setOnMapTouchListener(this);
            // Moves the map's center point to half the real screen width and 286 px down, for
            // example (540, 286) on a screen 1080 pixels wide, so the camera target sits there
            // instead of in the middle of the view.
            aMap.setPointToCenter(BeinUtils.getRealScreenSize(getActivity()).x / 2, 286);
            // First business fetch, using the starting center in lps and the current mode.
            getAMapDatas(from);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Built on the still empty datas list; getDatas replaces it once categories arrive.
        mCityHomePagerAdapter = new CityHomePagerAdapter(getActivity(), getChildFragmentManager(), datas);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mViewPager.setAdapter(mCityHomePagerAdapter);

        viewLoc = (ImageView) view.findViewById(R.id.bein_main_title_city_loc);
        viewSearch = (ImageView) view.findViewById(R.id.bein_main_title_search);
        imgLoadFail = (RelativeLayout) view.findViewById(R.id.img_load_fail);
        btnGoList = (Button) view.findViewById(R.id.bein_fragment_center_go_list);

        mapBottomRecyclerView = (RecyclerView) view.findViewById(R.id.map_bottom_recycler_view);
        // When the card list comes to rest, the first fully visible card is matched to a marker
        // and that marker is enlarged.
        mapBottomRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records whether the last scroll moved right; only the bottom-of-list check below
            // reads it.
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取第一个完全显示的ItemPosition
                    int adapterNowPos = manager.findFirstCompletelyVisibleItemPosition();

                    int totalItemCount = manager.getItemCount();
                    // -1 means no card is fully visible, so nothing is matched.
                    if (adapterNowPos > -1) {
                        // Clears the drag flag, so finished camera moves stop refetching until the
                        // map is dragged again.
                        slide = false;
                        // Markers are matched on longitude alone, compared exactly with the parsed
                        // string; adapterNowPos can index mapList because the card adapter is
                        // built from that list.
                        for (int i = 0; i < mMapMarks.size(); i++) {
                            Marker mar = mMapMarks.get(i);
                            Double lon = mar.getPosition().longitude;
                            if (lon.doubleValue() == Double.parseDouble(mapList.get(adapterNowPos).getLongitude())) {
                                // removeFromMap empties mMapMarks and doClickedMark refills it, so
                                // this loop carries on over the rebuilt list.
                                addMarkToMap.removeFromMap();
                                aMap.clear();
                                addMarkToMap.doClickedMark(mar);
                            }
                        }
                    }

                    // 判断是否滚动到底部，并且是向右滚动
                    if (adapterNowPos == totalItemCount - 1 && isSlidingToLast) {
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Right scrolls have positive dx; zero counts as not moving right.
                if (dx > 0) {
                    //大于0表示，正在向右滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0 表示停止或向左滚动
                    isSlidingToLast = false;
                }
            }
        });
        // LinearSnapHelper settles each fling with a card centered, which gives the idle state a
        // card to match.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mapBottomRecyclerView);
        // Kept for onMarkerClick, which attaches it; stackFromEnd lays the items out from the end
        // of the list.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setStackFromEnd(true);
    }

    /**
     * Builds the tab strip from datas and binds it to mViewPager, so tabs and pages move together.
     */
    private void initMagicIndicator1() {

        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator1);
        commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // An empty datas gives no tabs until getDatas fills it and notifies the navigator.
                return datas == null ? 0 : datas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(datas.get(index).getTitle());
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF6B6B6B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF232323"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener selects its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FFF5BE1D"));
                // MODE_EXACTLY draws the underline at the fixed width set below, 90 dp, rather
                // than the title's width, and 2 dp tall.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 90));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A new page changes the type sent to the server, so markers are refetched for it.
                cPos = position;
                commonNavigator.notifyDataSetChanged();
                mCityHomePagerAdapter.notifyDataSetChanged();
                getAMapDatas(from);
                // Only pages after the second reset the shared status to "clear".
                if (position > 1) {
                    CommonUpdate.getInstance().setStatus("clear");
                }
                // Shows the pager again, since the "big" event may have hidden it.
                mViewPager.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setListeners() {
        super.setListeners();
        viewLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CitySelect2Activity.class);
                // onActivityResult matches request code 513 to read the chosen city.
                startActivityForResult(intent, 513);
            }
        });
        viewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchMainActivity.class));
            }
        });
        btnGoList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to spot icons: refetches in "small" mode, hides the card list and this
                // button, and shows the pager again.
                from = "small";
                getAMapDatas(from);
                mapBottomRecyclerView.setVisibility(View.GONE);
                btnGoList.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                CommonUpdate.getInstance().setStatus("small");
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest<CityCategoryResponse> request = new JsonRequest<CityCategoryResponse>("http://www.service.example/rest/app/business/bzOneLevelCategory",
                CityCategoryResponse.class,
                new Response.Listener<CityCategoryResponse>() {
                    @Override
                    public void onResponse(CityCategoryResponse response) {
                        // Cleared before the empty check, so an empty response also leaves no old
                        // category behind.
                        datas.clear();
                        // Only the first category in the response is kept, so there is one page
                        // and one tab. An empty list shows the failure view.
                        if (response.getData().isEmpty()) {
                            toLoadFail();
                            return;
                        }
                        datas.add(response.getData().get(0));
                        if (datas != null) {
                            if (mCityHomePagerAdapter != null){
                                CommonUpdate.getInstance().setStatus("clear");
                                // A new adapter is set rather than notifying the old one, so the
                                // pager builds its pages again from the new list.
                                mCityHomePagerAdapter = new CityHomePagerAdapter(getActivity(), getChildFragmentManager(), datas);
                                mViewPager.setAdapter(mCityHomePagerAdapter);
                                commonNavigator.notifyDataSetChanged();
                                // The dialog is dismissed here only when an adapter already
                                // exists, which initViews ensures.
                                CustomProcessDialog.dismiss();
                                imgLoadFail.setVisibility(View.GONE);
                            }
                        } else {
                            toLoadFail();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        toLoadFail();
                    }
                }) {
            @Override
            public int compareTo(Object another) {
                // Reports every other request as equal in the queue's ordering.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The city comes from UserUtils, which onActivityResult updates before it calls
                // isNetWork.
                params.put("city", UserUtils.getCityloc());
                return params;
            }
        };

        // The tag lets onDestroy cancel this request.
        request.setTag("getCityCategory");
        // 8000 ms timeout, one retry and backoff multiplier 1.0, so the retry may wait up to 8000
        // + 8000 × 1.0 = 16000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getHttpQueues().add(request);
    }

    /**
     * Dismisses the dialog, shows the failure view and makes a tap on it run isNetWork again,
     * which checks the network once more and refetches.
     */
    private void toLoadFail() {
        CustomProcessDialog.dismiss();
        imgLoadFail.setVisibility(View.VISIBLE);
        imgLoadFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetWork();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's result with RESULT_OK is handled; the picker returns the name
        // under the "city" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 513) {
            Bundle extras = data.getExtras();
            city = extras.getString("city");
            // Saves the city to preferences and to UserUtils, then reloads categories for it
            // through isNetWork.
            PreferenceUtils.write(getActivity(), "userInfo.json", "city", city);
            UserUtils.setCityloc(city);
            isNetWork();
        }
    }

    /**
     * Fetches businesses around lps for the current page's type and redraws all markers in the
     * given style; the parameter is captured when the call is made, so a later change to the from
     * field does not change how a pending response is drawn.
     */
    public void getAMapDatas(final String from) {
        JsonRequest<AMapListResponse> request = new JsonRequest<AMapListResponse>("http://www.service.example/rest/app/business/everlushList",
                AMapListResponse.class,
                new Response.Listener<AMapListResponse>() {
                    @Override
                    public void onResponse(AMapListResponse response) {
                        // The response can arrive after the fragment is detached; without an
                        // activity the views and resources used below cannot be used, so it
                        // returns.
                        if (getActivity() == null) {
                            return;
                        }
                        // A false result leaves the old list and markers in place.
                        if (response.isResult()) {
                            mapList.clear();
                            mapList.addAll(response.getData());
                            // The new helper can still remove the old markers, because mMapMarks
                            // belongs to the fragment.
                            addMarkToMap = new mapMarkUtils();
                            addMarkToMap.removeFromMap();
                            // aMap stays null until initMap runs in onStart, so an earlier
                            // response skips the clear.
                            if (aMap != null) {
                                aMap.clear();
                            }
                            // Any open card list is hidden, since its positions refer to the
                            // previous list.
                            mapBottomRecyclerView.setVisibility(View.GONE);
                            // "big" adds animated type icons; any other value adds spot icons.
                            if (from.equals("big")) {
                                addMarkToMap.addBigToMap();
                            } else {
                                addMarkToMap.addToMap();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failure only shows a toast; the markers stay as they were.
                        ToastUtils.show(getActivity(), "请求失败");
                    }
                }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The position comes from lps, which holds the last map center in normal order;
                // type is cPos + 1, so the second page sends "2".
                params.put("longitude", String.valueOf(lps.getLongitude()));
                params.put("latitude", String.valueOf(lps.getLatitude()));
                params.put("type", String.valueOf(cPos + 1));
                return params;
            }
        };

        // The tag lets onDestroy cancel this request.
        request.setTag("getAMapDatas");
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.getHttpQueues().add(request);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop so the calls stay paired; EventBus rejects a
        // second registration of the same subscriber.
        EventBus.getDefault().register(this);
        // Runs after onCreateView, so mapView is already created.
        initMap();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Category and map requests keep running across a stop; onDestroy cancels them by their
        // tags.
        FWApplication.getHttpQueues().cancelAll("getGuideDatas");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FWApplication.getHttpQueues().cancelAll("getCityCategory");
        FWApplication.getHttpQueues().cancelAll("getAMapDatas");
        // Releases any location client before the MapView is destroyed.
        destroyLocation();
        mapView.onDestroy();
        isForeground = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Refetches only after the user has dragged the map; camera moves without a drag leave the
        // markers alone.
        if (slide) {
            LatLng finishTarget = cameraPosition.target;
            // lp is stored swapped, so its latitude is compared with the target's longitude and
            // its longitude with the target's latitude; the refetch is skipped when either
            // coordinate equals the stored one.
            if (finishTarget.longitude != lp.getLatitude() && finishTarget.latitude != lp.getLongitude()) {

                // lps takes the target in normal order and lp in swapped order: a target at
                // latitude 36.07, longitude 103.83 gives lps latitude 36.07 and lp latitude
                // 103.83, and the request then sends longitude 103.83 and latitude 36.07.
                lps.setLatitude(finishTarget.latitude);
                lps.setLongitude(finishTarget.longitude);

                lp.setLatitude(finishTarget.longitude);
                lp.setLongitude(finishTarget.latitude);
                getAMapDatas(from);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on the map hides the info window of the last clicked marker and forgets that
        // marker.
        if (mlastMarker != null) {
            mlastMarker.hideInfoWindow();
            mlastMarker = null;
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Only ACTION_MOVE has an effect: it marks the map as dragged so onCameraChangeFinish
        // refetches, and lifting the finger does not reset it.
        int touch = motionEvent.getAction();
        switch (touch) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                slide = true;
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Does its work only when BeinUtils.isFastClick() returns true; the method returns true
        // either way, which tells the map the click was consumed.
        if (BeinUtils.isFastClick()) {
            // Rebuilds every marker with the clicked one enlarged; the old markers are taken off
            // first because doClickedMark clears mMapMarks without removing them.
            addMarkToMap.removeFromMap();
            aMap.clear();
            addMarkToMap.doClickedMark(marker);

            // position ends as the last mapList entry whose parsed coordinates exactly equal the
            // marker's, or 0 if none match.
            int position = 0;
            for (int i = 0; i < mapList.size(); i++) {
                if (Double.parseDouble(mapList.get(i).getLatitude()) == marker.getPosition().latitude &&
                        Double.parseDouble(mapList.get(i).getLongitude()) == marker.getPosition().longitude) {
                    position = i;
                }
            }

            // The scroll is requested before the manager is attached, so the list's first layout
            // starts at that card.
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
            mapBottomRecyclerView.setLayoutManager(linearLayoutManager);
            // A new adapter over mapList is made on each click, so item positions index mapList
            // directly.
            final MapBottomAdapter adapter = new MapBottomAdapter(getActivity(), mapList);
            mapBottomRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickLitener(new MapBottomAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent toDetail = new Intent(getActivity(), InfoBussiness1Activity.class);
                    // Opens the business detail screen with the entry's bid.
                    toDetail.putExtra("bid", mapList.get(position).getBid());
                    startActivity(toDetail);
                }
            });
            mapBottomRecyclerView.setVisibility(View.VISIBLE);

            // A marker carrying an object becomes mlastMarker and replaces any earlier one; a
            // marker with no object clears it.
            if (marker.getObject() != null) {
                try {
                    if (mlastMarker == null) {
                        mlastMarker = marker;
                    } else {
                        mlastMarker = null;
                        mlastMarker = marker;
                    }
                } catch (Exception e) {
                    return true;
                }
            } else {
                mlastMarker = null;
            }
        }
        return true;
    }

    /**
     * Gives every marker that carries a DataBean the small type-15 icon, whatever its own type;
     * markers with other objects are left as they are.
     */
    public void resetImg(List<Marker> mPoiMarks) {
        for (int j = 0; j < mPoiMarks.size(); j++) {
            Object object = mPoiMarks.get(j).getObject();
            if (object instanceof AMapListResponse.DataBean) {
                mPoiMarks.get(j).setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_15)));
            }
        }
    }

    /**
     * Sets the big type-15 icon on the marker only if it is among the markers AMap reports on
     * screen, once per match in that list.
     */
    public void doClickedMark(Marker marker) {
        final List<Marker> list = aMap.getMapScreenMarkers();
        for (int i = 0; i < list.size(); i++) {
            if (marker.equals(list.get(i))) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_15)));
            }
        }
    }

    /**
     * Stops and releases the client only if one exists, then nulls both fields, so repeated calls
     * do nothing.
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void SendMessageValue(String strValue) {
        // Called by CenterFragment; "big" switches to animated type icons and shows the button
        // back to the list, while "small" and other values change nothing. Unlike the event
        // handler, it leaves the pager visible.
        if (strValue.equals("small")) {

        } else if (strValue.equals("big")) {
            from = "big";
            getAMapDatas(from);
            btnGoList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * POSTING runs this on whatever thread posts the event, so the view changes below need the
     * poster to be on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(EventNotify en) {
        // "big" switches to animated icons, shows the button back to the list and hides the pager;
        // "small" and other values change nothing.
        if (en.getData().equals("small")) {

        } else if (en.getData().equals("big")) {
            from = "big";
            getAMapDatas(from);
            btnGoList.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Draws and rebuilds the business markers from mapList and records each one in mMapMarks, so
     * removeFromMap can take them off the map later.
     */
    private class mapMarkUtils {

        public void addToMap() {

            // Each marker carries its DataBean as its object, which onMarkerClick and resetImg
            // check.
            for (int i = 0; i < mapList.size(); i++) {
                Log.e("", mapList.get(i).getName());
                // Entries are skipped while there is no map, so mMapMarks can hold fewer markers
                // than mapList has entries.
                if (aMap != null) {
                    Marker marker = aMap.addMarker(new MarkerOptions().position(
                            new LatLng(Double.valueOf(mapList.get(i).getLatitude()).doubleValue(), Double.valueOf(mapList.get(i).getLongitude()).doubleValue()))
                            .title(mapList.get(i).getName())
                            .icon(getBitmapDescriptor2(i)));
                    AMapListResponse.DataBean databean = mapList.get(i);
                    marker.setObject(databean);
                    mMapMarks.add(marker);
                }
            }
        }

        public void addBigToMap() {
            //缩放动画
            com.amap.api.maps.model.animation.Animation emergeAnimation = new ScaleAnimation(0f, 1.1f, 0f, 1.1f);
            long durationE = 500;
            emergeAnimation.setDuration(durationE);

            for (int i = 0; i < mapList.size(); i++) {
                Log.e("服务器后台停车场", mapList.get(i).getName());
                // Icons are the normal-size type bitmaps from getBitmap with j = 0.
                Marker marker = aMap.addMarker(new MarkerOptions().position(
                        new LatLng(Double.valueOf(mapList.get(i).getLatitude()).doubleValue(), Double.valueOf(mapList.get(i).getLongitude()).doubleValue()))
                        .title(mapList.get(i).getName())
                        .icon(BitmapDescriptorFactory.fromBitmap(getBitmap(i, 0))));
                AMapListResponse.DataBean databean = mapList.get(i);
                marker.setObject(databean);
                marker.setAnimation(emergeAnimation);
                marker.startAnimation();
                mMapMarks.add(marker);
            }
        }

        /**
         * Renders the spot drawable for the entry's type into a descriptor through an ImageView;
         * types outside "1" to "16" give an ImageView with no image, and a position past the end
         * of mapList returns null.
         */
        protected BitmapDescriptor getBitmapDescriptor2(int position) {
            BitmapDescriptor des = null;
            if (position < mapList.size()) {
                ImageView imageView = new ImageView(getActivity());
                ViewGroup.LayoutParams viewParams =
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(viewParams);
                String type = mapList.get(position).getType();
                if (type.equals("1")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_1);
                } else if (type.equals("2")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_2);
                } else if (type.equals("3")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_3);
                } else if (type.equals("4")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_4);
                } else if (type.equals("5")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_5);
                } else if (type.equals("6")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_6);
                } else if (type.equals("7")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_7);
                } else if (type.equals("8")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_8);
                } else if (type.equals("9")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_9);
                } else if (type.equals("10")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_10);
                } else if (type.equals("11")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_11);
                } else if (type.equals("12")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_12);
                } else if (type.equals("13")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_13);
                } else if (type.equals("14")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_14);
                } else if (type.equals("15")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_15);
                } else if (type.equals("16")) {
                    imageView.setImageResource(R.drawable.bein_map_spot_16);
                }
                des = BitmapDescriptorFactory.fromView(imageView);
            }
            return  des;
        }

        /**
         * Rebuilds all markers with the clicked point enlarged: first each entry at a different
         * point with its normal icon, then each entry at the same point with its big icon. It
         * clears mMapMarks without removing markers, so callers run removeFromMap and aMap.clear
         * first.
         */
        public void doClickedMark(Marker marker) {
            mMapMarks.clear();
            //设置图片
            for (int i = 0; i < mapList.size(); i++) {
                MarkerOptions mo = new MarkerOptions();
                mo.position(new LatLng(Double.valueOf(mapList.get(i).getLatitude()).doubleValue(), Double.valueOf(mapList.get(i).getLongitude()).doubleValue()))
                        .title(mapList.get(i).getName());

                double lat = Double.parseDouble(mapList.get(i).getLatitude());
                double lon = Double.parseDouble(mapList.get(i).getLongitude());
                // Matching is by exact coordinates, so entries that share the clicked point all
                // get the big icon and none gets a small one.
                if (marker.getPosition().latitude != lat || marker.getPosition().longitude != lon) {
                    mo.icon(BitmapDescriptorFactory.fromBitmap(getBitmap(i, 0)));
                    Marker mk = aMap.addMarker(mo);
                    mk.setObject(mapList.get(i));
                    mMapMarks.add(mk);
                }
            }
            //marker图片放大
            for (int i = 0; i < mapList.size(); i++) {
                double lat = Double.parseDouble(mapList.get(i).getLatitude());
                double lon = Double.parseDouble(mapList.get(i).getLongitude());

                if (marker.getPosition().latitude == lat && marker.getPosition().longitude == lon) {
                    MarkerOptions mo = new MarkerOptions();
                    mo.position(new LatLng(Double.valueOf(mapList.get(i).getLatitude()).doubleValue(), Double.valueOf(mapList.get(i).getLongitude()).doubleValue()))
                            .title(mapList.get(i).getName());
                    mo.icon(BitmapDescriptorFactory.fromBitmap(getBitmap(i, 1)));
                    Marker mk = aMap.addMarker(mo);
                    mk.setObject(mapList.get(i));
                    mMapMarks.add(mk);
                }
            }
        }

        /**
         * Decodes the type icon for entry i: j == 1 picks the big variant and any other j the
         * normal one; types outside "1" to "16" return null.
         */
        private Bitmap getBitmap(int i, int j) {
            Bitmap bitmap = null;
            String type = mapList.get(i).getType();
            if (type.equals("1")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_1);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_1);
                }
            } else if (type.equals("2")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_2);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_2);
                }
            } else if (type.equals("3")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_3);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_3);
                }
            } else if (type.equals("4")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_4);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_4);
                }
            } else if (type.equals("5")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_5);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_5);
                }
            } else if (type.equals("6")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_6);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_6);
                }
            } else if (type.equals("7")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_7);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_7);
                }
            } else if (type.equals("8")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_8);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_8);
                }
            } else if (type.equals("9")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_9);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_9);
                }
            } else if (type.equals("10")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_10);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_10);
                }
            } else if (type.equals("11")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_11);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_11);
                }
            } else if (type.equals("12")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_12);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_12);
                }
            } else if (type.equals("13")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_13);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_13);
                }
            } else if (type.equals("14")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_14);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_14);
                }
            } else if (type.equals("15")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_15);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_15);
                }
            } else if (type.equals("16")) {
                if (j == 1) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_big_16);
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bein_map_type_16);
                }
            }
            return bitmap;
        }

        /**
         * Removes the markers from the map and empties mMapMarks.
         */
        public void removeFromMap() {
            // doClickedMark depends on this having run, since it empties mMapMarks without taking
            // the markers off the map.
            for (Marker mark : mMapMarks) {
                mark.remove();
            }
            mMapMarks.clear();
        }
    }

}
