/*
 * Shows the detail page of one event, identified by the aid extra, and lets the user follow its
 * organiser, like it, collect it, share it, navigate to it, call it and sign up for it. Each
 * onStart posts a request with aid, plus the stored uid when present. The response fills the state
 * fields; activitySetting then lays out the type-specific part and stores the HTML body and the
 * related-event list, and initData applies the flags and fills the two galleries. Every wired
 * click goes through onViewClicked, which reads the string flags favorited, liked and followed and
 * updates them only after the server confirms a change.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.GalleryItem;
import com.dratetec.usecase.life.discovery.ui.activity.ActivitySignActivity;
import com.dratetec.usecase.life.discovery.ui.activity.WinnersListActivity;
import com.dratetec.usecase.life.guide.adapter.CartOverLordAdapter;
import com.dratetec.usecase.life.guide.adapter.OtherHotActivityAdapter;
import com.dratetec.usecase.life.guide.model.bean.ActivityInfoRsp;
import com.dratetec.usecase.life.guide.model.bean.RecommendRsp;
import com.dratetec.usecase.life.guide.ui.fragment.ImageTextPagerFragment;
import com.dratetec.usecase.life.newdiscovery.navigation.NavigationActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.MyScrollView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements MyScrollView.OnScrollListener so that onScroll can restyle the title bar and show or
 * hide the back-to-top icon as the page moves.
 */
public class InfoActivity1Activity extends BaseActivity  implements MyScrollView.OnScrollListener{

    @InjectView(R.id.iv_imageUrl)
    ImageView ivImageUrl;
    @InjectView(R.id.iv_photo)
    ImageView ivPhoto;
    @InjectView(R.id.tv_head)
    TextView tvHead;
    @InjectView(R.id.iv_spicalPan)
    ImageView ivSpicalPan;
    @InjectView(R.id.iv_isd)
    ImageView ivIsd;
    @InjectView(R.id.tv_group)
    TextView tvGroup;
    @InjectView(R.id.iv_focus)
    ImageView ivFocus;
    @InjectView(R.id.tv_shopName)
    TextView tvShopName;
    @InjectView(R.id.iv_honey_card)
    ImageView ivHoneyCard;
    @InjectView(R.id.info_activity_iv_phone)
    ImageView ivPhone;
    @InjectView(R.id.iv_address)
    ImageView ivAddress;
    /**
     * Receives the event's HTML content as an inline string with no base URL.
     */
    @InjectView(R.id.wv)
    WebView wv;
    @InjectView(R.id.bein_scroll_view)
    MyScrollView scrollView;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_collect)
    ImageView ivCollect;
    @InjectView(R.id.iv_like)
    ImageView ivLike;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.lin_top)
    RelativeLayout linTop;
    @InjectView(R.id.ll_title)
    LinearLayout llTitle;
    @InjectView(R.id.iv_top)
    ImageView ivTop;
    @InjectView(R.id.activity_info_nend_nectar)
    TextView tvNendNectar;
    @InjectView(R.id.activity_info_nend_num)
    TextView tvNendNum;
    @InjectView(R.id.activity_info_price)
    TextView tvPrice;
    @InjectView(R.id.activity_info_applyed)
    TextView tvApplyed;
    @InjectView(R.id.activity_info_date)
    TextView tvDate;
    @InjectView(R.id.activity_info_last_time)
    TextView tvLastTime;
    @InjectView(R.id.activity_info_activity_stop)
    ImageView ivIsActivityStop;
    @InjectView(R.id.activity_info_notes)
    TextView tvNotes;
    @InjectView(R.id.activity_info_join_num)
    TextView tvJoinNum;
    /**
     * Horizontal gallery of related events. initData makes it visible only when the response lists
     * at least one.
     */
    @InjectView(R.id.activity_info_list_gallery)
    GalleryItem otherHotList;
    @InjectView(R.id.activity_info_activity_lin)
    LinearLayout linActivity;
    @InjectView(R.id.activity_info_sign_type)
    TextView tvSignType;
    @InjectView(R.id.activity_info_address)
    TextView tvAcAddress;
    /**
     * Container that acts as the sign-up button. activitySetting changes its colour and whether it
     * is clickable according to the event's type and status.
     */
    @InjectView(R.id.activity_info_ok)
    LinearLayout linOk;
    @InjectView(R.id.activity_info_activity_ok_text)
    TextView tvOK;
    @InjectView(R.id.activity_info_iv_ok)
    ImageView ivOk;
    @InjectView(R.id.bein__horizontal_button)
    Button btFollowed;
    @InjectView(R.id.bein_gostore_button)
    Button btGostore;
    @InjectView(R.id.info_activity_store_ll)
    LinearLayout llActivitystore;
    @InjectView(R.id.bein_business_level)
    ImageView ivLevel;
    @InjectView(R.id.tv_type)
    TextView tv_type;
    @InjectView(R.id.activity_info_overlord_food)
    LinearLayout overLord_ll;
    /**
     * Horizontal gallery of the cart entries. initData hides its section when the list is empty.
     */
    @InjectView(R.id.activity_info_overlord_list)
    GalleryItem overLord_list;


    /**
     * Starts empty but is replaced by the list object from each successful response, so it always
     * reflects the last loaded data.
     */
    private List<ActivityInfoRsp.DataBean.CartListBean> cartList=new ArrayList<ActivityInfoRsp.DataBean.CartListBean>();
    /**
     * Rebuilt from cartList on every gallery item click, converting each entry to the bean type
     * the image screen receives.
     */
    private List<RecommendRsp.DataBean.CartRspListBean> goodsList = new ArrayList<RecommendRsp.DataBean.CartRspListBean>();
    /**
     * Replaced in activitySetting, which therefore has to run before initData reads this list.
     */
    private List<ActivityInfoRsp.DataBean.ActivityListBean> activityList=new ArrayList<ActivityInfoRsp.DataBean.ActivityListBean>();

    /**
     * Null until the first successful response. The click branches that need server state return
     * early while it is null.
     */
    private ActivityInfoRsp.DataBean datas;
    /**
     * Read from the launching intent's extras in onCreate and sent with every data request; it
     * stays null if the extra is absent.
     */
    private String aid;
    /**
     * Event type as a string. "21" and "22" select the two layouts in activitySetting and the two
     * sign-up flows in onViewClicked.
     */
    private String aType;
    private  String wvString;
    private String tid;
    private String title;
    private String shopName;
    /**
     * Falls back to the noPhoneNum string resource when the response has no tel. That same value
     * is later compared to decide whether dialing is offered.
     */
    private String phoneNumber;
    private String bio;// 商家类型
    private String longitude;// 经度
    private String latitude;// 纬度
    /**
     * Server flags held as strings. The click handlers switch them between "1" and "0" after each
     * confirmed change.
     */
    private String favorited;
    private String liked;
    private String followed;
    private String username;
    private String grade;// 评级
    private String uid;
    private String nick;
    private String iconUrl;
    private String isd;
    private String address;
    private String imageUrl;
    /**
     * Event status as a string. Together with aType, it selects which button text, colour and
     * click flow apply.
     */
    private String aStatus;
    /**
     * Time left until applications close, in the units of the two unix timestamps. With an end
     * time of 1000 and a current time of 400 it is 600, while 0 or less shows a zero countdown.
     */
    private long aTime;
    private String bid;//商家id

    /**
     * Loading dialog of the current enroll request. Each response path of toServerSign dismisses
     * it.
     */
    private Dialog dialog;

    /**
     * Passed to each share call. Only the success and failure callbacks react; start and cancel do
     * nothing.
     */
    private UMShareListener umShareListener= new UMShareListener() {
        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.show(InfoActivity1Activity.this, "分享成功啦");
            UserUtils.isToAddNectar();
        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(InfoActivity1Activity.this, "分享失败啦");
            // The failure cause may be null, so it is logged only when present.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Marked for API 19 because FLAG_TRANSLUCENT_STATUS exists from that level. With a translucent
     * status bar, setFitsSystemWindows on the decor view lets the layout pad itself below the bar.
     */
    @TargetApi(19)
    private void highApiEffects() {
        getWindow().getDecorView().setFitsSystemWindows(true);
        // 透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_activity1);
        // inject must follow setContentView, since the injector looks the views up in the content
        // that has just been set.
        ButterKnife.inject(this);
        highApiEffects();
        // getExtras is null when the intent carries no extras, hence the check; aid then stays
        // null.
        Bundle bundle = getIntent().getExtras();
        if ((bundle != null)) {
            if (bundle.containsKey("aid")) {
                aid = bundle.getString("aid");
            }
        }
        // Registered only after inject, because scrollView is assigned there.
        scrollView.setOnScrollListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refreshes the flags and counts each time the
        // screen becomes visible again, for example after returning from the sign-up or winners
        // screen.
        getDatas();
    }

    /**
     * Applies the loaded state to the views. It reads the flags set in the response handler and
     * the content and list stored by activitySetting, so it is only called after both.
     */
    private void initData() {
        String type ="1";
        if (type.equals("1")) {
            btGostore.setVisibility(View.GONE);
            btFollowed.setVisibility(View.VISIBLE);
            llActivitystore.setVisibility(View.GONE);
            tv_type.setText(bio);
        } else if(type.equals("2")){
            btFollowed.setVisibility(View.GONE);
            btGostore.setVisibility(View.VISIBLE);
            llActivitystore.setVisibility(View.VISIBLE);
            tv_type.setText("火锅");
        }

        // Only grades "1" to "3" set an image; any other value leaves the level icon unchanged.
        if (grade.equals("1")) {
            ivLevel.setImageResource(R.drawable.bein_business_info_level_1);
        } else if (grade.equals("2")) {
            ivLevel.setImageResource(R.drawable.bein_business_info_level_2);
        } else if (grade.equals("3")) {
            ivLevel.setImageResource(R.drawable.bein_business_info_level_3);
        }

        if (liked.equals("1")) {
            ivLike.setImageResource(R.drawable.bein_like_sel);
        }else {
            ivLike.setImageResource(R.drawable.bein_like_unsel);
        }

        if (favorited.equals("1")) {
            ivCollect.setImageResource(R.drawable.collect_sel);
        }else {
            ivCollect.setImageResource(R.drawable.collect_usl);
        }

        if (followed.equals("1")) {
            ivFocus.setImageResource(R.drawable.bein_focus_sel);
        }else {
            ivFocus.setImageResource(R.drawable.bein_focus_unsel);
        }

        if (followed.equals("1")) {
            btFollowed.setText("已关注");
        }else {
            btFollowed.setText("关注");
        }

        // Any stored honey card value other than "0" shows the card icon.
        if (BeinLocalUserDataModel.getHonyCard().equals("0")) {
            ivHoneyCard.setVisibility(View.GONE);
        }else {
            ivHoneyCard.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(this).load(iconUrl).into(ivPhoto);
        }

        // The insider badge shows only for "1". An empty or null value hides it, as does any other
        // value.
        if (!TextUtils.isEmpty(isd)) {
            if (isd.equals("1")) {
                ivIsd.setVisibility(View.VISIBLE);
            }else {
                ivIsd.setVisibility(View.GONE);
            }
        }else {
            ivIsd.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            tvHead.setText(title);
        }
        // Prefers the nick and falls back to the business name when nick is empty or null.
        if (!TextUtils.isEmpty(nick)) {
            tvShopName.setText(nick);
        }else {
            tvShopName.setText(shopName);
        }
        // The content is loaded only when non-empty, so an empty body leaves the WebView showing
        // whatever it had before.
        if (!TextUtils.isEmpty(wvString)) {
            wv.loadDataWithBaseURL(null, wvString, "text/html", "utf8", null);
        }


        // When the list is empty, this section's visibility is not touched here, unlike the cart
        // section below, which is hidden explicitly.
        if(activityList.size()>0){
            linActivity.setVisibility(View.VISIBLE);
            OtherHotActivityAdapter adapter1 = new  OtherHotActivityAdapter(this,activityList);
            otherHotList.setAdapter(adapter1);
            otherHotList.supportSwipeBack(true);
            // Starting the selection at the middle of the adapter's count lets the user swipe in
            // either direction from the start.
            otherHotList.setSelection(otherHotList.getCount()/2);//设置默认图片的位置
            otherHotList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(InfoActivity1Activity.this,InfoActivity1Activity.class);
                    Bundle bundle=new Bundle();
                    // position is reduced modulo the list size, so a gallery position beyond the
                    // list maps back onto it: with 3 events, position 7 opens the event at index
                    // 1. The event opens in a new instance of this same activity, with that aid.
                    bundle.putString("aid",activityList.get(position%activityList.size()).getAid());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }


        if (cartList.size()>0){
            overLord_ll.setVisibility(View.VISIBLE);
            CartOverLordAdapter adapter = new CartOverLordAdapter(this,cartList);
            overLord_list.setAdapter(adapter);
            overLord_list.supportSwipeBack(true);
            overLord_list.setSelection(overLord_list.getCount()/2);//设置默认图片的位置
            overLord_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(InfoActivity1Activity.this, SimpleImageActivity.class);
                    Bundle bundle = new Bundle();
                    // goodsList is cleared and rebuilt on each click, so repeated clicks do not
                    // append duplicates. Fields the cart entries lack are set to empty strings.
                    goodsList.clear();
                    for (int i=0;i<cartList.size();i++) {
                        RecommendRsp.DataBean.CartRspListBean data =new RecommendRsp.DataBean.CartRspListBean();
                        data.setContent(cartList.get(i).getContent());
                        data.setDateline("");
                        data.setDescription(cartList.get(i).getDescription());
                        data.setGid(cartList.get(i).getGid());
                        data.setGname(cartList.get(i).getGname());
                        data.setGoods_image(cartList.get(i).getGoods_image());
                        data.setCartrsp_id("");
                        data.setMinprice(cartList.get(i).getMinprice());
                        data.setNum("");
                        data.setPrice(cartList.get(i).getPrice());
                        goodsList.add(data);
                    }

                    // The list is cast to Serializable for the bundle. pos uses the same modulo
                    // mapping as the gallery above, and frIndex passes the fragment index constant
                    // to the image screen.
                    bundle.putSerializable("recommendItem", (Serializable) goodsList);
                    bundle.putInt("pos", position % cartList.size());
                    bundle.putInt("frIndex", ImageTextPagerFragment.INDEX);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }else{
            overLord_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Handles clicks from every id listed in the annotation, all wired by the view injector.
     * intent and bundle are created up front but used only by the navigation branches.
     */
    @OnClick({R.id.back, R.id.iv_collect, R.id.iv_like, R.id.iv_share, R.id.iv_top, R.id.activity_info_ok
            , R.id.info_activity_iv_phone, R.id.iv_address, R.id.bein_gostore_button, R.id.bein__horizontal_button, R.id.bein_business_level,R.id.iv_focus})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_collect:
                // Returning early while datas is null keeps this branch from reading favorited and
                // tid before a response has set them.
                if (datas == null) {
                    break;
                }
                // The current flag decides which call runs. The icon and the flag change only in
                // the success callback, so a failed request leaves both as they were.
                if (favorited.equals("1")) {
                    UserUtils.delCollect(this, tid, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ivCollect.setImageResource(R.drawable.collect_usl);
                            ToastUtils.show(InfoActivity1Activity.this, "取消收藏");
                            favorited = "0";
                        }
                    });
                } else {
                    // The literal "2" is passed through to doCollect unchanged together with the
                    // event's tid.
                    UserUtils.doCollect(InfoActivity1Activity.this, tid, "2", new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ivCollect.setImageResource(R.drawable.collect_sel);
                            ToastUtils.show(InfoActivity1Activity.this, "收藏成功");
                            favorited = "1";
                        }
                    });
                }

                break;
            case R.id.iv_like:
                if (datas == null) {
                    break;
                }
                // Only tid is sent, and the same call serves both like and unlike. The callback
                // picks the direction from the flag as it stands when the response arrives.
                Map<String, String> params = new HashMap<>();
                params.put("tid", tid);
                UserUtils.doLike(InfoActivity1Activity.this, params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (liked.equals("1")) {
                            ToastUtils.show(InfoActivity1Activity.this, "取消成功");
                            ivLike.setImageResource(R.drawable.bein_like_unsel);
                            liked = "0";
                        } else {
                            ToastUtils.show(InfoActivity1Activity.this, "点赞成功");
                            ivLike.setImageResource(R.drawable.bein_like_sel);
                            liked = "1";
                        }

                    }
                });
                break;
            case R.id.iv_share:
                // Shares the event's aid, business name, title and cover image; the outcome
                // arrives at umShareListener.
                UserUtils.beinOutShare("3", this, aid, "", shopName, title, "推荐理由", imageUrl, umShareListener);
                break;
            case R.id.iv_top:
                // The scroll is posted to the view's queue, so it runs after the current click has
                // been handled. The title background is set back to transparent because the cover
                // image is visible again at the top.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                        llTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                });
                // Hidden straight away; onScroll would hide it anyway once the position drops
                // below 1000.
                ivTop.setVisibility(View.GONE);
                break;
            case R.id.activity_info_ok:
                if (datas == null) {
                    break;
                }
                // Sign-up first requires that the organiser is followed.
                if(!followed.equals("1")){
                    ToastUtils.show(this,"请先关注主办方");
                }else{
                    // For type "21", statuses "2" and "3" allow action and "4" shows the ended
                    // message; any other status does nothing.
                    if(aType.equals("21")){
                        if(aStatus.equals("2")||aStatus.equals("3")){
                            // The counts are compared as strings, so the event counts as full only
                            // when both strings are identical.
                            if(datas.getApplycount().equals(datas.getLastcount())){
                                ToastUtils.show(this,"名额已经抢光啦！下次早点儿哦");
                            }else{
                                if(datas.getSign().equals("1")){
                                    Intent toResult = new Intent(this, WinnersListActivity.class);
                                    toResult.putExtra("aid", aid);
                                    toResult.putExtra("type",aType);
                                    startActivity(toResult);
                                }else{
                                    Intent toSign = new Intent(this, ActivitySignActivity.class);
                                    toSign.putExtra("aid",aid);
                                    toSign.putExtra("image",datas.getCoverurl());
                                    toSign.putExtra("title",datas.getTitle());
                                    // Remaining places are lastcount minus applycount: with
                                    // lastcount "10" and applycount "4", the sign screen receives
                                    // "6". parseInt throws on a non-numeric count.
                                    toSign.putExtra("count",String.valueOf(Integer.parseInt(datas.getLastcount())-Integer.parseInt(datas.getApplycount())));
                                    startActivity(toSign);
                                }
                            }
                        }else if(aStatus.equals("4")){
                            ToastUtils.show(this,"活动已经结束了！下次早点儿哦");
                        }
                    }else if(aType.equals("22")){
                        // For type "22", statuses "2" and "3" enroll directly through the server,
                        // while "4" and "5" open the winners list.
                        if(aStatus.equals("2")||aStatus.equals("3")){
                            toServerSign();
                        }else if(aStatus.equals("5")||aStatus.equals("4")){
                            Intent toResult = new Intent(this, WinnersListActivity.class);
                            toResult.putExtra("aid", aid);
                            toResult.putExtra("type",aType);
                            startActivity(toResult);
                        }
                    }
                }
                break;
            case R.id.iv_address:
                intent.setClass(this, NavigationActivity.class);
                // Empty or null coordinates fall back to fixed values, so the navigation screen
                // always receives both.
                if (TextUtils.isEmpty(longitude)) {
                    bundle.putString("longitude", "103.73");
                } else {
                    bundle.putString("longitude", longitude);
                }
                if (TextUtils.isEmpty(latitude)) {
                    bundle.putString("latitude", "36.03");
                } else {
                    bundle.putString("latitude", latitude);
                }
                bundle.putString("name", shopName);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.info_activity_iv_phone:
                final android.app.AlertDialog.Builder customizeDialog = new android.app.AlertDialog.Builder(this);
                final View dialogView = LayoutInflater.from(this)
                        .inflate(R.layout.bein_phone, null);
                TextView tv_flase = (TextView) dialogView.findViewById(R.id.tv_flase);
                TextView tv_ture = (TextView) dialogView.findViewById(R.id.tv_ture);
                customizeDialog.setView(dialogView);
                // The dialog is shown before its buttons are wired. The confirm button gets a
                // listener only when a real number was loaded, so with the placeholder it does
                // nothing and only cancel closes the dialog.
                final android.app.AlertDialog show = customizeDialog.show();
                if (!phoneNumber.equals(getString(R.string.noPhoneNum))){
                    tv_ture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call. The new-task flag is added to the intent.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneNumber));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            show.dismiss();
                        }
                    });
                }
                tv_flase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show.dismiss();
                    }
                });
                break;
            case R.id.bein_gostore_button:
                // Opens the business screen with bid as its only extra.
                intent.setClass(this, InfoBussiness1Activity.class);
                bundle.putString("bid", bid);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bein__horizontal_button:
                if (datas == null) {
                    break;
                }
                // Follows when the flag is exactly "0" and unfollows otherwise. This button
                // updates only its own text and the iv_focus branch only its icon, while both
                // write the shared followed flag.
                if(followed.equals("0")){
                    UserUtils.doFollow(this,username,new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(InfoActivity1Activity.this,"关注成功");
                            btFollowed.setText("已关注");
                            followed = "1";
                        }
                    });
                }else{
                    UserUtils.cancelFollow(this,username,new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(InfoActivity1Activity.this,"取消成功");
                            btFollowed.setText("关注");
                            followed = "0";
                        }
                    });
                }
                break;
            case R.id.bein_business_level:
                intent.setClass(this, StandardActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_focus:
                if (datas == null) {
                    break;
                }
                // Same toggle as the follow button, driven by the shared followed flag, but on
                // success it changes the icon instead of the button text.
                if (followed.equals("0")) {
                    UserUtils.doFollow(this, username, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(InfoActivity1Activity.this, "关注成功");
                            ivFocus.setImageResource(R.drawable.bein_focus_sel);
                            followed = "1";
                        }
                    });
                } else {
                    UserUtils.cancelFollow(this, username, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(InfoActivity1Activity.this, "取消成功");
                            ivFocus.setImageResource(R.drawable.bein_focus_unsel);
                            followed = "0";
                        }
                    });
                }
                break;
        }

    }

    /**
     * Calls the base hook first, then adds the request to the application-wide queue, so it
     * completes asynchronously; datas stays null until its response arrives.
     */
    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest(
                "http://www.app-server.example/v2/rest/app/newactivity/info",
                ActivityInfoRsp.class, new Response.Listener<ActivityInfoRsp>() {

            @Override
            public void onResponse(
                    ActivityInfoRsp response) {
                // A false result or missing data only shows the server's message, and every state
                // field keeps its previous value.
                if (!response.isResult() || response.getData() == null) {
                    ToastUtils.show(InfoActivity1Activity.this,response.getMessage());
                } else {
                    datas=response.getData();
                    cartList=response.getData().getCartList();
                    // The cover image is loaded asynchronously by Glide, while its URL is also
                    // kept for sharing.
                    Glide.with(InfoActivity1Activity.this).load(datas.getCoverurl()).into(ivImageUrl);
                    imageUrl = datas.getCoverurl();
                    address = datas.getAddress();
                    tid = datas.getTid();

                    title = datas.getTitle();
                    shopName = datas.getBname();
                    if (datas.getTel() != null) {
                        phoneNumber = datas.getTel();
                    }else {
                        phoneNumber = getString(R.string.noPhoneNum);
                    }
                    bio = datas.getBio();
                    longitude = datas.getLongitude();
                    latitude = datas.getLatitude();
                    favorited = datas.getFavorited();
                    liked = datas.getLiked();
                    followed = datas.getFollowed();
                    username = datas.getUsername();
                    grade = datas.getFavorited();
                    uid = datas.getUid();
                    nick = datas.getNick();
                    iconUrl = datas.getIconurl();
                    isd = datas.getInsider();
                    aType = datas.getType();
                    aStatus=datas.getStatus();
                    // applyendtime is parsed as a long, and its difference from the current time
                    // drives the countdown text in activitySetting.
                    aTime = Long.parseLong(datas.getApplyendtime()) - UserUtils.getCurrentUnixTime();
                    // activitySetting runs first because it stores the HTML content and the
                    // related-event list that initData then reads.
                    activitySetting();
                    initData();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(InfoActivity1Activity.this, "请求数据失败");
            }
        }) {

            // Reports this request as equal to any other when the queue compares requests.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            // Always sends aid, and adds uid only when a user id is stored locally.
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("aid", aid);

                if (!TextUtils.isEmpty(BeinLocalUserDataModel.uid)) {
                    params.put("uid", BeinLocalUserDataModel.uid);
                }

                return params;
            }

        };
        FWApplication.queues.add(request);
    }
    /**
     * Shows a loading dialog, then posts the enroll request with the stored user name, access
     * token and the aid from the launching intent. The dialog is dismissed on success, on a false
     * result and on a network error alike, and only success goes on to toSign.
     */
    private void toServerSign(){
        dialog = BeinUtils.createLoadingDialog(this, "报名中");
        JsonRequest jsonRequest = new JsonRequest("http://www.app-server.example/token/app/activity/enroll", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (!response.isResult()) {
                    dialog.dismiss();
                    ToastUtils.show(InfoActivity1Activity.this, response.getMessage());
                } else {
                    dialog.dismiss();
                    toSign();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(InfoActivity1Activity.this, "请求数据失败");
                dialog.dismiss();
            }
        }) {

            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("aid", getIntent().getStringExtra("aid"));

                return params;
            }
        };
        FWApplication.queues.add(jsonRequest);
    }
    /**
     * Fills the type-specific part of the page from datas and aStatus, then the fields shared by
     * every type, and stores wvString and activityList for initData. A type other than "21" or
     * "22" skips straight to the shared part.
     */
    public void activitySetting() {
        if(aType.equals("21")){

            tvPrice.setVisibility(View.GONE);
            tvNendNectar.setText(String.format("报名费：%s", datas.getMoney()));
            tvNendNum.setText(String.format("名额数：%s", datas.getLastcount()));
            tvAcAddress.setText(String.format("活动地点：%s",datas.getPlace()));

            // For status "1" the button shows the formatted start time, takes the inactive colour
            // and is made non-clickable, so clicks on it do not reach onViewClicked.
            if (aStatus.equals("1")) {
                String lastTime = UserUtils.unixToTime(Long.parseLong(datas.getApplystarttime()),
                        "yyyy年MM月dd日 HH：mm");
                tvLastTime.setText(String.format("%s开始报名",lastTime));
                linOk.setBackgroundResource(R.color.entity_layout);
                linOk.setClickable(false);
                tvOK.setText("我要报名");
                ivOk.setVisibility(View.VISIBLE);
                tvSignType.setText("人已报名");
            } else {
                tvLastTime.setText("名额有限，先到先得");
                tvLastTime.setTextSize(16);
                linOk.setBackgroundResource(R.color.bein_text_f5be1d);
                ivOk.setVisibility(View.VISIBLE);
                // A sign value of "1" turns the button into a link to the list; both cases leave
                // it clickable.
                if(datas.getSign().equals("1")){
                    linOk.setClickable(true);
                    tvOK.setText("查看活动名单");
                }else{
                    tvOK.setText("我要报名");
                    linOk.setClickable(true);
                }
                // The full label again relies on the two count strings being identical.
                if(datas.getApplycount().equals(datas.getLastcount())){
                    tvSignType.setText("已报满");
                }else{
                    tvSignType.setText("人已报名");
                }
            }
        }else if(aType.equals("22")) {
            tvNendNectar.setText(String.format("需花蜜：%s",datas.getNectar()));
            tvNendNum.setText(String.format("提供数：%s",datas.getLastcount()));
            tvPrice.setText(String.format("市场价：%s",datas.getValue()));
            tvSignType.setText("人已申请");
            tvAcAddress.setVisibility(View.GONE);
            if (aStatus.equals("1")) {
                String lastTime = UserUtils.unixToTime(Long.parseLong(datas.getApplystarttime()),
                        "yyyy年MM月dd日 HH：mm");
                tvLastTime.setText(String.format("%s开始报名",lastTime));
                linOk.setBackgroundResource(R.color.entity_layout);
                linOk.setClickable(false);
                tvOK.setText("我要报名");
                ivOk.setVisibility(View.VISIBLE);
            } else if(aStatus.equals("5")||aStatus.equals("4")) {
                tvLastTime.setText(String.format("距报名结束%s", "0小时0分钟0秒"));
                ivIsActivityStop.setVisibility(View.VISIBLE);
                linOk.setClickable(true);
                linOk.setBackgroundResource(R.color.bein_text_f5be1d);
                tvOK.setText("查看中奖名单");
                ivOk.setVisibility(View.GONE);
            } else {
                // A countdown of zero or less is shown as the zero text instead of being
                // formatted; an aTime of -30 gives the zero text.
                if(aTime<=0){
                    tvLastTime.setText("距报名结束" + String.format("%s",
                            "0小时0分钟0秒"));
                }else {
                    tvLastTime.setText("距报名结束" + String.format("%s",
                            UserUtils.getTimeSlot(aTime)));
                }
                linOk.setBackgroundResource(R.color.bein_text_f5be1d);
                ivOk.setVisibility(View.VISIBLE);
                // Once signed, the button is made non-clickable, so a further click cannot start a
                // second enroll.
                if(datas.getSign().equals("1")){
                    linOk.setClickable(false);
                    tvOK.setText("我已报名");
                }else{
                    tvOK.setText("我要报名");
                    linOk.setClickable(true);
                }
            }

        }
        tvApplyed.setText(datas.getApplycount());
        // fromtime and totime are parsed as longs, formatted as dates and joined by a dash into
        // the event period line.
        String startTime = UserUtils.unixToTime(Long.parseLong(datas.getFromtime()),"yyyy年MM月dd日");
        String endTime = UserUtils.unixToTime(Long.parseLong(datas.getTotime()),"yyyy年MM月dd日");
        tvDate.setText(String.format("活动时间：%s",startTime + "——" + endTime));
        wvString = datas.getContent();
        activityList = datas.getActivityList();
        tvNotes.setText(datas.getRemark());
        tvJoinNum.setText(datas.getHot());
    }

    /**
     * getLocalVisibleRect returns true while any part of the cover image is on screen; rect only
     * receives the visible area. The title bar therefore stays transparent over the image and
     * takes the primary colour once the image has scrolled off.
     */
    @Override
    public void onScroll(int scrollY) {
        Point p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        int width = p.x;
        int height = p.y;
        Rect rect = new Rect(0, 0, width, height);
        if (ivImageUrl.getLocalVisibleRect(rect)) {
            llTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        }else {
            llTitle.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        // Above 1000 the top icon shows, and from 0 to 999 it hides. A value of exactly 1000 or a
        // negative value leaves it as it was.
        if (scrollY > 1000) {
            ivTop.setVisibility(View.VISIBLE);
        } else if (scrollY >= 0 && scrollY < 1000) {
            ivTop.setVisibility(View.GONE);
        }
    }
    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollEnd() {

    }
    /**
     * Shows the success dialog, which touching outside does not close. Its button is the only way
     * out: it marks the sign-up button as signed and closes the screen.
     */
    private void toSign() {
        BounceTopEnter mBasIn = new BounceTopEnter();
        SlideBottomExit mBasOut = new SlideBottomExit();
        // A local final dialog is used here, so the loading dialog held in the field is not
        // replaced.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.title("报名成功")
                .titleTextSize(20)
                .titleTextColor(R.color.bein_text_333333)
                .content("请耐心等待抽奖结果")
                .isTitleShow(true)
                .cornerRadius(10)
                .style(NormalDialog.STYLE_TWO)
                .contentTextColor(R.color.bein_text_333333)
                .btnText("确定")
                .btnTextColor(R.color.bein_text_f5be1d)
                .btnTextSize(18f)
                .contentTextSize(18f)
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .widthScale(0.72f)
                .heightScale(0.28f)
                .show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                linOk.setClickable(false);
                tvOK.setText("我已报名");
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the share API, so results from share screens it
        // started reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
