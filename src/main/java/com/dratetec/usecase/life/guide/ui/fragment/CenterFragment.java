/*
 * Shows a category list in a ListView whose header holds a screen-tall view over a map area plus a
 * horizontal tag row, and moves the list between shown and collapsed states. onCreateView reads
 * the arguments, registers with CommonUpdate and calls isNetWork, which picks one of two requests
 * to the same endpoint by the "pos" argument. A successful reply sets an adapter and sends a
 * handler message that scrolls past most of the tall header. Scrolling down into that header, or
 * tapping it, hides the list and notifies the host activity and EventBus; an update with status
 * "small" brings the list back. The host activity must implement CallBackValue.
 */
package com.dratetec.usecase.life.guide.ui.fragment;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.guide.adapter.CityAdapter;
import com.dratetec.usecase.life.guide.adapter.GuideOtherAdapter;
import com.dratetec.usecase.life.guide.adapter.TagTitleListAdapter;
import com.dratetec.usecase.life.guide.model.bean.CateHomeResponse;
import com.dratetec.usecase.life.guide.model.bean.EventNotify;
import com.dratetec.usecase.life.guide.model.bean.GuideHomeOtherReponse;
import com.dratetec.utils.BeinSpaceItemDecoration;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.CommonUpdate;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.jude.utils.JUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as an observer of CommonUpdate in onCreateView and removed in onDestroy.
 */
public class CenterFragment extends BaseFragment implements Observer{

    private String fid;
    private List<CateHomeResponse.DataBean.BusinessListBean> cateHome = new ArrayList<>();
    private View view;
    private View header;
    private ListView listView;
    private CityAdapter adapter;
    private RelativeLayout loadFail;
    private LayoutInflater inflater;
    private RecyclerView tagTitleList;
    private LinearLayout linRecommendTag;
    private int lastVisibleItemPosition;//最后可见的item的position
    private int mLastTopPixel; //滑动过程中保持上一个的top的偏移值
    private String title;
    private int subCount;
    /**
     * Distinct markers compared only with each other inside onScroll.
     */
    private int SCROLL_STOP = -1;
    private int SCROLL_UP = 6;
    private int SCROLL_DOWN = 9;
    private View headView;
    private View typeView;
    private int scrollFrom = 0;//判断从哪里滑动的 0 默认，1 地图，2 列表
    private boolean isFistShow = true;//每次会有一次滑动，我只让第一次滑动不触发事件
    private CallBackValue callBackValue;
    private boolean isDataShow = true;//每次进入gride块，判断是否有网络请求，有的话不在加载数据，返回后退刷新

    /**
     * Receives the strings "start", "end" and "big" from the scroll and click handlers.
     */
    public interface CallBackValue{
        void SendMessageValue(String str);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(getContext());
        //缓存引用
        callBackValue = (CallBackValue) getActivity();
    }

    /**
     * Argument "pos": 0 selects the business-list request; it is also sent as type pos + 1, so pos
     * 2 is sent as "3".
     */
    private int cPos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.bein_fragment_center, container, false);
        // Arguments are read without a null check, so this fragment must always be created with a
        // Bundle.
        fid = getArguments().getString("fid");
        title = getArguments().getString("title");
        subCount = getArguments().getInt("subCount");
        cPos = getArguments().getInt("pos");

        CommonUpdate.getInstance().addObserver(this);
        mLastTopPixel = 0;
        // initViews must run before isNetWork, because the network path uses loadFail and
        // linRecommendTag, which initViews assigns.
        initViews();
        isNetWork();
        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
        loadFail = (RelativeLayout) view.findViewById(R.id.img_load_fail);
        listView = (ListView) view.findViewById(R.id.listview);
        header = LayoutInflater.from(getActivity()).inflate(R.layout.bein_header_city, null);
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.bein_main_list_view_footer, null);
        // Header and footer are added here, before either request sets an adapter.
        listView.addHeaderView(header);
        listView.addFooterView(footer);

        tagTitleList = (RecyclerView) header.findViewById(R.id.bein_tag_title_list);
        typeView = header.findViewById(R.id.bein_header_city_view_h);
        linRecommendTag = (LinearLayout) header.findViewById(R.id.bein_main_recommend_tag) ;
        headView = header.findViewById(R.id.header_map_up);


        //设置头部表头距离
        Point point = BeinUtils.getRealScreenSize(getActivity());
        // Saved because listToPosition scrolls by this same height later.
        pH = point.y;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)headView.getLayoutParams(); //取控件headView当前的布局参数
        linearParams.height = pH;// 控件的高设成屏幕高度
        headView.setLayoutParams(linearParams);


        //设置tagTitleList
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagTitleList.setLayoutManager(llm);
        tagTitleList.addItemDecoration(new BeinSpaceItemDecoration(BeinUtils.dp2px(getActivity(), 6), 100));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are reinstalled on each resume; the check skips a resume that comes before the
        // views exist.
        if (listView != null){
            setListeners();
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        listView.setOnScrollListener(new AbsListView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // On idle, "end" is sent unless the list was collapsed by scrolling; a finger drag
                // sends "start".
                if(scrollState==SCROLL_STATE_IDLE){
                    if (scrollFrom != 2){
                        callBackValue.SendMessageValue("end");
                    }
                } else if(SCROLL_STATE_TOUCH_SCROLL==scrollState){
                    callBackValue.SendMessageValue("start");
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View v = view.getChildAt(0);
                int top = (v == null) ? 0 : v.getTop();
                int scrollDirection;
                //判断当前是上拉还是下拉
                if(firstVisibleItem > lastVisibleItemPosition) {
                    /**
                     * 上拉操作
                     */
                    scrollDirection = SCROLL_UP;
                } else if(firstVisibleItem < lastVisibleItemPosition) {
                    /**
                     * 下拉操作
                     */
                    scrollDirection = SCROLL_DOWN;
                } else {

                    if(top < mLastTopPixel) {
                        /**
                         * 上拉操作
                         */
                        scrollDirection = SCROLL_UP;
                    } else if(top > mLastTopPixel) {
                        /**
                         * 下拉操作
                         */
                        scrollDirection = SCROLL_DOWN;
                    } else {
                        /**
                         * 几乎不动的状态也算静止
                         */
                        scrollDirection = SCROLL_STOP;
                    }
                }
                // Saved for comparison on the next scroll callback.
                lastVisibleItemPosition = firstVisibleItem;
                mLastTopPixel = top;
                final Rect rt = new Rect();
                headView.getGlobalVisibleRect(rt);
                int headviewH = headView.getHeight();
                if (scrollDirection == SCROLL_DOWN ){
                    Point p = new Point();
                    getActivity().getWindowManager().getDefaultDisplay().getSize(p);
                    int width = p.x;
                    int height = p.y;
                    final Rect rect = new Rect(0,0,width,height);
                    // Collapses only when the tall header view is partly on screen and the type
                    // view is not, so scrolling back to the top of the content hides the list and
                    // reports "big" through EventBus.
                    if (!isFistShow && headView.getLocalVisibleRect(rect) && !typeView.getLocalVisibleRect(rect)){
                        Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_out);
                        listView.setAnimation(out);
                        listView.setVisibility(View.GONE);
                        callBackValue.SendMessageValue("start");
                        EventNotify eventNotify = new EventNotify();
                        eventNotify.setData("big");
                        EventBus.getDefault().post(eventNotify);
                        scrollFrom = 2;
                    }
                    // The first downward event only clears the flag and cannot collapse; upward or
                    // still events leave the flag set.
                    if (isFistShow){
                        isFistShow = false;
                    }
                }else if (scrollDirection == SCROLL_UP){

                }
            }
        });
        //点击头部地图上部分
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_out);
                listView.setAnimation(out);
                listView.setVisibility(View.GONE);
                callBackValue.SendMessageValue("start");

                callBackValue.SendMessageValue("big");

                EventNotify eventNotify = new EventNotify();
                eventNotify.setData("big");
                EventBus.getDefault().post(eventNotify);
                scrollFrom = 1;

            }
        });

    }

    /**
     * Estimates the scroll offset by assuming every row is as tall as the first visible one:
     * height 100, position 3 and top -20 give 320.
     */
    private int listViewScorllY() {
        int firstDistance = 0;  //第一个条目距离父类的距离
        View view = listView.getChildAt(0);
        if (view != null){
            int index = listView.getFirstVisiblePosition();
            int top = view.getTop();
            firstDistance = view.getHeight() * index - top;
        }
        return firstDistance;
    }


    /**
     * With no network the failure view is shown. Position 0 loads only while isDataShow is set,
     * which toLoadFail and a "clear" update re-arm. Other positions reload every time and hide the
     * recommend tag row.
     */
    public void isNetWork(){
        if (!JUtils.isNetWorkAvilable()){
            toLoadFail();
        }else {
            loadFail.setVisibility(View.GONE);
            if (cPos == 0){
                if (isDataShow){
                    getGuideDatas();
                    isDataShow = false;
                }
            }else {
                getGuideOtherDatas();
                linRecommendTag.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The scroll is posted so it runs after the newly set adapter has laid out. It moves by screen
     * height minus a dimension: 1920 and 230 give 1690 px over 600 ms. The argument is not used.
     */
    public void listToPosition(int pos){
        listView.post(new Runnable() {
            @Override
            public void run() {
                int heig = Math.round( getContext().getResources().getDimension( R.dimen.px_to_dip_230) );
                listView.smoothScrollBy(pH - heig,600);
            }
        });
        // Installs the listeners when no downward scroll has happened yet, for a call that comes
        // before onResume has set them.
        if (isFistShow){
            setListeners();
        }
    }

    private int pH;
    private List<String> pList = new ArrayList<>();


    /**
     * The business list is replaced in place and a new CityAdapter is set each time. The tag row
     * gets an adapter only when the reply has types. A false result flag is treated like a network
     * error.
     */
    public void getGuideDatas(){
        JsonRequest request = new JsonRequest( "http://api.example/rest/app/business/bizCateHome_new", CateHomeResponse.class, new Response.Listener<CateHomeResponse>() {
            @Override
            public void onResponse(CateHomeResponse response) {
                if (response.isResult()){
                    cateHome.clear();
                    cateHome.addAll(response.getData().getBusinessList());
                    if (response.getData().getTypeList().size() > 0){
                        //tagTitleList
                        tagTitleList.setAdapter(new TagTitleListAdapter(getActivity(),response.getData().getTypeList()));
                    }
                    adapter = new CityAdapter(getActivity(),cateHome);
                    listView.setAdapter(adapter);
                    CustomProcessDialog.dismiss();
                    loadFail.setVisibility(View.GONE);
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = 0;
                    mHandler.sendMessage(message);
                }else {
                    toLoadFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getActivity(), "请求失败");
                toLoadFail();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("fid", fid);
                params.put("city", UserUtils.getCityloc());
                params.put("type", String.valueOf(cPos + 1));
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // The tag lets the queue cancel this request by name. The policy allows an 8000 ms
        // timeout, one retry and no growth of the timeout.
        request.setTag("getGuideDatas");
        request.setRetryPolicy(new DefaultRetryPolicy(8000,1,1.0f));
        FWApplication.queues.add(request);
    }

    /**
     * Same endpoint and parameters as getGuideDatas, but parsed into the other response type. This
     * path leaves the progress dialog open.
     */
    public void getGuideOtherDatas(){
        JsonRequest request = new JsonRequest( "http://api.example/rest/app/business/bizCateHome_new", GuideHomeOtherReponse.class, new Response.Listener<GuideHomeOtherReponse>() {
            @Override
            public void onResponse(GuideHomeOtherReponse response) {
                if (response.isResult()){
                    GuideOtherAdapter adapterOther = new GuideOtherAdapter(response.getData(),getActivity());
                    listView.setAdapter(adapterOther);
                    loadFail.setVisibility(View.GONE);
                    Message message = new Message();
                    message.what = 1;
                    message.arg1 = 0;
                    mHandler.sendMessage(message);
                }else {
                    toLoadFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getActivity(), "请求失败");
                toLoadFail();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("fid", fid);
                params.put("city", UserUtils.getCityloc());
                params.put("type", String.valueOf(cPos + 1));
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // Shares the tag with getGuideDatas, so cancelling that tag also stops this request.
        request.setTag("getGuideDatas");
        request.setRetryPolicy(new DefaultRetryPolicy(8000,1,1.0f));
        FWApplication.queues.add(request);

    }


    /**
     * Re-arms isDataShow so the next attempt reloads position 0, and makes the failure view retry
     * through isNetWork when tapped.
     */
    private void toLoadFail(){
        CustomProcessDialog.dismiss();
        isDataShow = true;
        loadFail.setVisibility(View.VISIBLE);
        loadFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetWork();
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // The argument must be a Bundle holding "status"; a missing status throws at equals.
        String status = ((Bundle) arg).getString("status");
        if (status.equals("small")){
            Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
            listView.setAnimation(out);
            listView.setVisibility(View.VISIBLE);
            callBackValue.SendMessageValue("end");

            // Only a collapse caused by scrolling is followed by the automatic scroll past the
            // header; a header tap (scrollFrom 1) is not.
            if (scrollFrom == 2){
                Message message = new Message();
                message.what = 1;
                message.arg1 = 0;
                mHandler.sendMessage(message);
                scrollFrom = 0;
            }

        }else if (status.equals("clear")){
            // Empties the list without notifying the adapter and allows the next isNetWork to
            // request again.
            cateHome.clear();
            isDataShow = true;
        }
    }

    /**
     * Created with the default constructor, so it runs on the looper of the thread that builds the
     * fragment; code 1 scrolls by way of listToPosition and other codes are ignored.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    listToPosition(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with addObserver in onCreateView, so CommonUpdate no longer calls back into a
        // destroyed fragment.
        CommonUpdate.getInstance().deleteObserver(this);
    }

}
