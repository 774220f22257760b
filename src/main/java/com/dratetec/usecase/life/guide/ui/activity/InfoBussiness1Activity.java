/*
 * Shows one business's detail page. Opening the screen reads the business id from the intent, and
 * every `onStart` posts a request for the page data. The response handler copies fields from the
 * response into this activity's fields, then calls `initViews` to draw the banner, hours,
 * galleries, reviews and toggle icons from those fields. The cart badge count is fetched
 * separately by `goodsNumber` and is also pushed in through the shared cart observer in `update`.
 * Taps come in through `onViewClicked`, which reads the same fields to open other screens or to
 * flip the like, favorite and follow states after the server confirms.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.shopcart.ShoppingCart;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.GalleryItem;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.FeedDetailActivity;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.adapter.BusinessMakeAdapter;
import com.dratetec.usecase.life.guide.adapter.GoodsListAdapter;
import com.dratetec.usecase.life.guide.adapter.ScrollActivityAdapter;
import com.dratetec.usecase.life.guide.adapter.ScrollBussinessAdapter;
import com.dratetec.usecase.life.guide.adapter.TagServiceAdapter;
import com.dratetec.usecase.life.guide.model.bean.BuyBean;
import com.dratetec.usecase.life.guide.model.bean.GoodsNumberRsp;
import com.dratetec.usecase.life.guide.model.bean.RecommendRsp;
import com.dratetec.usecase.life.guide.ui.fragment.ImageTextPagerFragment;
import com.dratetec.usecase.life.newdiscovery.navigation.NavigationActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.GlideImageLoader;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.DrateTecListView;
import com.dratetec.view.MyScrollView;
import com.dratetec.view.tagview.TagCloudLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * The activity observes the shared cart, receives banner taps, and receives scroll callbacks from
 * the custom scroll view. Each of these arrives through one of the interface methods at the end of
 * the class.
 */
public class InfoBussiness1Activity extends SwipeBackActivity implements Observer, OnBannerListener
        , MyScrollView.OnScrollListener {
    /**
     * The annotated view fields are filled by the injector when `ButterKnife.inject(this)` runs in
     * `onCreate`. They are null before that call and after the injector's `reset`.
     */
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_photo)
    ImageView ivPhoto;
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
    @InjectView(R.id.iv_phone)
    ImageView ivPhone;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.iv_address)
    ImageView ivAddress;
    /**
     * Shows the thread's HTML body, which `initViews` loads from `data`. The open and close
     * controls show and hide it.
     */
    @InjectView(R.id.wv)
    WebView wv;
    /**
     * The three `GalleryItem` fields hold the recommended-goods, more-recommendations and
     * activities strips, each given its adapter in `initViews`.
     */
    @InjectView(R.id.bein_recommend_menu_list_view)
    GalleryItem recommendMenuGallery;
    @InjectView(R.id.bein_recommend_more_list_view)
    GalleryItem moreRecommendListView;
    @InjectView(R.id.lin_menu)
    LinearLayout linMenu;
    @InjectView(R.id.lin_arrivalPay)
    LinearLayout linArrivalPay;
    @InjectView(R.id.lin_coupon)
    LinearLayout linCoupon;
    @InjectView(R.id.lin_activity)
    LinearLayout linActivity;
    @InjectView(R.id.tv_morningStartTime)
    TextView tvMorningStartTime;
    @InjectView(R.id.tv_morningendTime)
    TextView tvMorningEndTime;
    @InjectView(R.id.tv_launchStartTime)
    TextView tvLaunchStartTime;
    @InjectView(R.id.tv_launchendTime)
    TextView tvLaunchendTime;
    @InjectView(R.id.tv_dinnerStartTime)
    TextView tvDinnerStartTime;
    @InjectView(R.id.tv_dinnerendTime)
    TextView tvDinnerendTime;
    @InjectView(R.id.tv_allStartTime)
    TextView tvAllStartTime;
    @InjectView(R.id.tv_allendTime)
    TextView tvAllendTime;
    @InjectView(R.id.lin_service)
    LinearLayout linService;
    @InjectView(R.id.tv_prompt)
    TextView tvPrompt;
    @InjectView(R.id.lin_prompt)
    LinearLayout linPrompt;
    @InjectView(R.id.activity_gallery)
    GalleryItem activityGallery;
    @InjectView(R.id.tv_activity)
    TextView tvActivity;
    @InjectView(R.id.tv_activity_join)
    TextView tvActivityJoin;
    @InjectView(R.id.bein_business_banner)
    Banner ivBanner;
    @InjectView(R.id.tv_buynum)
    TextView tvBuynum;
    @InjectView(R.id.lin_bottom)
    LinearLayout linBottom;
    @InjectView(R.id.bein_info_bussiness_scroll_view)
    MyScrollView scroll_view;
    @InjectView(R.id.bein_info_bussiness_title)
    LinearLayout ll_title;
    @InjectView(R.id.iv_top)
    ImageView iv_top;
    @InjectView(R.id.iv_close)
    ImageView iv_close;
    @InjectView(R.id.iv_shopping)
    ImageView ivShopping;
    @InjectView(R.id.lin_remove)
    LinearLayout linRemove;
    /**
     * Handed to the shared cart singleton in `onCreate` along with `tvBuynum`, so both this
     * activity and the cart object change its state.
     */
    @InjectView(R.id.fl_shoppingCart)
    FrameLayout flShoppingcart;
    @InjectView(R.id.service_container_list)
    TagCloudLayout serviceTagList;
    @InjectView(R.id.bein_business_about_mark_list_view)
    DrateTecListView markListView;
    @InjectView(R.id.bein_business_reason)
    TextView tvReason;
    @InjectView(R.id.bein_business_content_close)
    ImageView ivClose;
    @InjectView(R.id.bein_business_content_open)
    ImageView ivOpen;
    @InjectView(R.id.bein_business_lin_more_recommend)
    LinearLayout linRecommend;
    @InjectView(R.id.bein_business_level)
    ImageView ivLevel;
    @InjectView(R.id.bein_business_level_text)
    TextView tvLevel;
    @InjectView(R.id.bein_business_fuser_nick)
    TextView tvNick;
    @InjectView(R.id.bein_business_fuser_url)
    ImageView ivFIcon;
    @InjectView(R.id.bein_business_recommend_url)
    ImageView ivRecomUrl;
    @InjectView(R.id.bein_business_recommend_title)
    TextView tvRecomTitle;
    @InjectView(R.id.bein_business_recommend_follow)
    Button btnFollow;
    @InjectView(R.id.bein_business_bio)
    TextView tvBBio;
    @InjectView(R.id.bein_business_tv_focus)
    TextView tvBFocus;
    @InjectView(R.id.bein_business_lin_show_time)
    LinearLayout linShowTime;
    @InjectView(R.id.bein_business_mark_num)
    TextView tvMarkNum;
    @InjectView(R.id.iv_like)
    ImageView ivLike;
    @InjectView(R.id.iv_collect)
    ImageView ivCollect;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Starts as the intent's `bid` extra and is sent as a parameter by every request here. After a
     * successful response it is replaced with the id the server returns.
     */
    private String bid;
    private String isd;
    private String shopName;
    private String bio;
    private String address;
    private String coupon;
    /**
     * `launchFrom`/`launchTo` hold the noon opening times and `nightFrom`/`nightTo` the night
     * times from the response. `initViews` builds the hours text from them.
     */
    private String launchFrom;
    private String launchTo;
    private String nightFrom;
    private String nightTo;
    /**
     * The intent's `from` extra. When it is non-empty, `initViews` leaves the hours, prompt,
     * services, goods and activity sections hidden and hides the bottom bar.
     */
    private String afrom;
    private String uid;
    private String nick;
    private String data;
    private String title;
    private String imageUrl;
    /**
     * Local copies of the server's like and favorite state. The tap handlers flip them only inside
     * the success callbacks, so they follow confirmed server changes.
     */
    private boolean liked;
    private boolean favorited;
    private String tid;
    private String recommendReason;
    private String iconUrl;
    private String disCount;
    private String arrivalPay;
    private String bUsername;
    /**
     * `bFollowed` is the follow state for the business account `bUsername`, and `fFollow` is for
     * the recommending user `username`. Each is toggled by its own button.
     */
    private boolean bFollowed;
    private String username;
    private boolean fFollow;
    private String fid;
    /**
     * Stays null until the first cart-count response. `onResume` uses that null to skip the count
     * request before a count has ever been loaded.
     */
    private String goodsNumber;
    private BusinessMakeAdapter businessMark;
    private Dialog dialogInfo;
    /**
     * The whole response payload. It is null until the first successful response, and the tap
     * cases that read it (`iv_photo`, `bein_business_fuser_url`) assume it has been set.
     */
    private RecommendRsp.DataBean datas;
    private String longitude;
    private String latitude;
    /**
     * Both lists start empty and are replaced wholesale by the response's lists. `initViews` and
     * the gallery click handlers read whatever list is current.
     */
    private List<RecommendRsp.DataBean.CartRspListBean> goodsList = new ArrayList<>();
    private List<RecommendRsp.DataBean.ActivitiesBean> activityList = new ArrayList<>();
    /**
     * Either the business phone number or the `noPhoneNum` string resource when the response has
     * none. The phone dialog compares against that resource to decide whether dialing is offered.
     */
    private String phoneNumber;
    private int[] location = new int[2];

    /**
     * Marked for API 19, the level that added the translucent status flag. Fitting system windows
     * keeps the content from drawing under the now-transparent bar.
     */
    @TargetApi(19)
    private void highApiEffects() {
        this.getWindow().getDecorView().setFitsSystemWindows(true);
        // 透明状态栏
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }


    /**
     * The order matters: the layout must be set before injection, and injection must come before
     * the cart and scroll setup, which use injected views. No data is loaded here, because
     * `onStart` does that on every start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_bussiness_info);
        ButterKnife.inject(this);
        highApiEffects();
        Bundle bundle = getIntent().getExtras();
        // Missing extras leave `bid` and `afrom` null. `getParams` then puts a null `bid` into the
        // request map.
        if ((bundle != null) && bundle.containsKey("bid")) {
            bid = bundle.getString("bid");
        }
        if ((bundle != null) && bundle.containsKey("from")) {
            afrom = bundle.getString("from");
        }
        ShoppingCart.getInstance().initControls(flShoppingcart, tvBuynum);
        // Registers for cart changes, which arrive in `update`. `onDestroy` removes this observer
        // so the singleton stops holding the activity.
        ShoppingCart.getInstance().addObserver(this);
        // The loading dialog is created once here and dismissed by both the success and the error
        // paths of `getDatas`.
        dialogInfo = BeinUtils.createLoadingDialog(this, "加载中");
        scroll_view.setOnScrollListener(this);
    }

    /**
     * Refreshes the badge when returning from another screen, but only for a logged-in user,
     * because the count request sends the stored uid.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (UserUtils.isLogin()) {
            goodsNumber();
        }
    }


    /**
     * Runs on every start, including a return from another screen. Each start refetches the page
     * and calls `initViews` again, which reapplies adapters and listeners from the fresh fields.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getDatas();

    }

    /**
     * One dispatch point for the ids bound in the injector. Ids with no case here, such as
     * `tv_activity` and `bein_business_content_close`, fall through the switch without effect.
     */
    @RequiresApi(api = 3)
    @OnClick({R.id.back, R.id.iv_photo, R.id.iv_address, R.id.bein_business_level, R.id.iv_focus, R.id.iv_honey_card,
            R.id.iv_collect, R.id.iv_like, R.id.iv_share, R.id.bein_lin_together, R.id.bein_lin_menu,
            R.id.bein_business_menu_more, R.id.bein_lin_reserve,
            R.id.bein_lin_mark, R.id.bein_business_more_mark, R.id.iv_phone, R.id.bein_business_fuser_url,
            R.id.bein_business_recommend_follow, R.id.bein_business_content_open, R.id.lin_coupon,
            R.id.lin_arrivalPay, R.id.fl_shoppingCart, R.id.tv_activity, R.id.bein_business_content_close})
    public void onViewClicked(View view) {
        // Created for every tap even though only the navigation cases use them. Each case fills
        // its own extras.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_photo://用户信息
                intent.setClass(this, PersonPageActivity.class);
                // Reads the business owner's uid straight from the loaded payload, so this case
                // relies on `datas` having been set by a prior response.
                intent.putExtra("uid", datas.getBusiness().getBuid());
                startActivity(intent);
                break;
            case R.id.iv_address://导航
                intent.setClass(this, NavigationActivity.class);
                // Each value falls back to a fixed default when the response gave none. With a
                // loaded business that has coordinates, the real longitude, latitude and name are
                // passed instead.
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
                if (TextUtils.isEmpty(shopName)) {
                    bundle.putString("name", "西关十字");
                } else {
                    bundle.putString("name", shopName);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.bein_business_level://店铺等级
                intent.setClass(this, StandardActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_focus://关注商家
            {
                // The request goes out based on the current flag, and the label and flag change
                // only in `onSuccess`. A failed request leaves both as they were, so the next tap
                // retries the same action.
                if (!bFollowed) {
                    UserUtils.doFollow(this, bUsername, new BeinCallBackListener() {

                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(InfoBussiness1Activity.this, "关注成功");
                            tvBFocus.setText("已关注");
                            bFollowed = true;
                        }
                    });
                } else {
                    UserUtils.cancelFollow(this, bUsername, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(InfoBussiness1Activity.this, "取消成功");
                            tvBFocus.setText("关注");
                            bFollowed = false;
                        }
                    });
                }
            }
            break;
            case R.id.iv_honey_card:// 蜜汁卡
            {
                AlertDialog.Builder customizeDialog1 = new AlertDialog.Builder(this);
                final View dialogView1 = LayoutInflater.from(this)
                        .inflate(R.layout.bein_honey_list_dialog, null);
                ImageView img = (ImageView) dialogView1.findViewById(R.id.iv_qrcode);
                TextView tvOk = (TextView) dialogView1.findViewById(R.id.tv_ok);
                try {
                    // Builds a one-key JSON object such as {"tid":"42"} for `tid` = 42. If `tid`
                    // is still null, Java string concatenation writes the text null into the
                    // value.
                    String qrcode = "{\"tid\":" + "\"" + tid + "\"" + "}";
                    img.setImageBitmap(MatrixToImageWriter.Create2DCode(qrcode));
                } catch (WriterException e) {
                    e.printStackTrace();
                }

                customizeDialog1.setView(dialogView1);
                // `show()` returns the dialog it displayed, and the OK listener keeps that
                // instance so it can dismiss exactly this dialog.
                final AlertDialog show1 = customizeDialog1.show();
                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show1.dismiss();
                    }
                });
                break;
            }
            case R.id.iv_collect://收藏
                // Chooses remove or add from the current flag. Both the icon and the flag are set
                // only when the server call succeeds.
                if (favorited) {
                    UserUtils.delCollectBusiness(this, bid, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ivCollect.setImageResource(R.drawable.collect_usl);
                            ToastUtils.show(InfoBussiness1Activity.this, "取消收藏");
                            favorited = false;
                        }
                    });
                } else {
                    // Passes the business id with a fixed type code string to the collect call.
                    UserUtils.doCollectBusiness(this, bid, "5", new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ivCollect.setImageResource(R.drawable.collect_sel);
                            ToastUtils.show(InfoBussiness1Activity.this, "收藏成功");
                            favorited = true;
                        }
                    });
                }

                break;
            case R.id.iv_like:// 点赞
            {
                // One like request serves both directions, keyed by `bid` and a fixed type. The
                // client decides which way it went from its own `liked` flag once the server
                // answers.
                Map<String, String> params = new HashMap<>();
                params.put("bid", bid);
                params.put("type", "4");
                UserUtils.doLike(this, params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        // Only the exact text true counts as success and flips the icon. Any other
                        // response text is shown to the user as a toast and the state is left as
                        // it was.
                        if (data.equals("true")) {
                            if (liked) {
                                ToastUtils.show(InfoBussiness1Activity.this, "取消成功");
                                ivLike.setImageResource(R.drawable.like_usl);
                                liked = false;
                            } else {
                                ToastUtils.show(InfoBussiness1Activity.this, "点赞成功");
                                ivLike.setImageResource(R.drawable.like_sel);
                                liked = true;
                            }
                        } else {
                            ToastUtils.show(InfoBussiness1Activity.this, data);
                        }

                    }
                });
                break;
            }
            case R.id.iv_share://分享
                // Shares with the fields loaded from the response. The result is reported to
                // `umShareListener` below.
                UserUtils.beinOutShare("1", this, bid, "", shopName, title, recommendReason, imageUrl, umShareListener);
                break;
            case R.id.bein_lin_together:
                // The same login gate guards the together, menu, reserve, mark, more-mark and cart
                // cases. Without a login it offers a jump to the login screen and does not open
                // the target screen.
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(InfoBussiness1Activity.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    intent.setClass(this, TogetherActivity.class);
                    bundle.putString("shopName", shopName);
                    bundle.putString("imageUrl", imageUrl);
                    bundle.putString("address", address);
                    bundle.putString("tid", tid);
                    bundle.putString("nick", nick);
                    bundle.putString("bid", bid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // Two ids share this case by fallthrough, so both open the menu screen with the same
            // extras.
            case R.id.bein_lin_menu:
            case R.id.bein_business_menu_more://菜单
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(InfoBussiness1Activity.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    intent.putExtra("bid", bid);
                    intent.putExtra("tid", tid);
                    intent.putExtra("bussinessName", shopName);
                    intent.setClass(this, MyMenuActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.bein_lin_reserve:// 预约

                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(InfoBussiness1Activity.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    intent.putExtra("bid", bid);
                    intent.setClass(this, Reserve1Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.bein_lin_mark:
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(InfoBussiness1Activity.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    intent.putExtra("bid", bid);
                    intent.setClass(this, LaunchMakeActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.iv_phone:// 电话
            {
                AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
                final View dialogView = LayoutInflater.from(this)
                        .inflate(R.layout.bein_phone, null);
                TextView tv_flase = (TextView) dialogView.findViewById(R.id.tv_flase);
                TextView tv_ture = (TextView) dialogView.findViewById(R.id.tv_ture);
                customizeDialog.setView(dialogView);
                final AlertDialog show = customizeDialog.show();
                // The confirm button gets a listener only when a real number was loaded. With the
                // fallback text or no data yet, tapping confirm does nothing and only cancel
                // closes the dialog.
                if (phoneNumber != null && !phoneNumber.equals(getString(R.string.noPhoneNum))) {
                    tv_ture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                                    .parse("tel:" + phoneNumber));
                            // `ACTION_DIAL` opens the dialer prefilled with the number rather than
                            // placing the call.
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
            }
            break;
            case R.id.bein_business_fuser_url:
                intent.setClass(this, PersonPageActivity.class);
                intent.putExtra("uid", datas.getUser().getUid());
                startActivity(intent);
                break;
            case R.id.bein_business_recommend_follow://推荐关注
            {
                if (!fFollow) {
                    UserUtils.doFollow(this, username, new BeinCallBackListener() {

                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(InfoBussiness1Activity.this, "关注成功");
                            btnFollow.setText("已关注");
                            fFollow = true;
                        }
                    });
                } else {
                    UserUtils.cancelFollow(this, username, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(InfoBussiness1Activity.this, "取消成功");
                            btnFollow.setText("关注");
                            fFollow = false;
                        }
                    });
                }
            }
            break;
            // Shows the web content and reason text and swaps the open control for the close
            // control. `iv_close`'s listener in `initViews` does the reverse.
            case R.id.bein_business_content_open:
                wv.setVisibility(View.VISIBLE);
                tvReason.setVisibility(View.VISIBLE);
                iv_close.setVisibility(View.VISIBLE);
                ivOpen.setVisibility(View.GONE);
                break;
            case R.id.lin_coupon://优惠券
                intent.setClass(this, BuyCouponActivity.class);
                intent.putExtra("name", shopName);
                intent.putExtra("bid", bid);
                startActivity(intent);
                break;
            // The arrival-pay screen gets `tid` under the key `rid`, along with the name and the
            // discount string from the response.
            case R.id.lin_arrivalPay://到付
                intent.setClass(this, ArrivalPay1Activity.class);
                intent.putExtra("bid", bid);
                intent.putExtra("rid", tid);
                intent.putExtra("name", shopName);
                intent.putExtra("discount", disCount);
                startActivity(intent);
                break;
            case R.id.bein_business_more_mark:
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(InfoBussiness1Activity.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    intent.putExtra("bid", bid);
                    intent.setClass(this, BusinessMoreMarkActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.fl_shoppingCart:
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(InfoBussiness1Activity.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    intent.putExtra("bid", bid);
                    intent.putExtra("tid", tid);
                    intent.putExtra("bussinessName", shopName);
                    intent.setClass(this, BuyListActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Draws the page from fields set by the response handler, so it must run only after `datas`
     * and those fields are assigned. It is called again on each refetch.
     */
    public void initViews() {

        // The banner is set up only when there are wall photos, and its image list is rebuilt from
        // the payload each time. With no photos the banner keeps whatever it showed before.
        if (datas.getBusinessPhotowallModes().size() > 0) {
            ivBanner.setBannerStyle(2);
            ivBanner.setImageLoader(new GlideImageLoader());
            ivBanner.setBannerAnimation(Transformer.Default);
            List<String> imageUrlList = new ArrayList<>();
            for (int i = 0; i < datas.getBusinessPhotowallModes().size(); i++) {
                String imageUrl = datas.getBusinessPhotowallModes().get(i).getImageurl();
                imageUrlList.add(imageUrl);
            }
            ivBanner.setImages(imageUrlList);
            ivBanner.setOnBannerListener(this);
            ivBanner.isAutoPlay(false);
            ivBanner.setIndicatorGravity(6);
            ivBanner.start();
        }

        // These blocks make the icons and follow labels match the server state loaded just before
        // this call, overriding any earlier local toggles.
        if (liked) {
            ivLike.setImageResource(R.drawable.like_sel);
        } else {
            ivLike.setImageResource(R.drawable.like_usl);
        }

        if (favorited) {
            ivCollect.setImageResource(R.drawable.collect_sel);
        } else {
            ivCollect.setImageResource(R.drawable.collect_usl);
        }

        if (bFollowed) {
            tvBFocus.setText("已关注");
        } else {
            tvBFocus.setText("关注");
        }
        if (fFollow) {
            btnFollow.setText("已关注");
        } else {
            btnFollow.setText("关注");
        }

        // Hidden only when the locally stored honey card value is exactly 0. Any other value shows
        // the QR code button.
        if (BeinLocalUserDataModel.getHonyCard().equals("0"))
            ivHoneyCard.setVisibility(View.GONE);
        else
            ivHoneyCard.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(this).load(iconUrl).into(ivPhoto);
        }
        if (!TextUtils.isEmpty(isd) && isd.equals("1")) {
            ivIsd.setVisibility(View.GONE);
        } else {
            ivIsd.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(shopName)) {
            tvShopName.setText(shopName);
        }
        if (!TextUtils.isEmpty(bio)) {
            tvBBio.setText(bio);
        }
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        }
        // Coupon and arrival pay only get switched to visible when the value is 1. Nothing here
        // hides them, so their initial visibility comes from the layout.
        if (!TextUtils.isEmpty(coupon) && coupon.equals("1")) {
            linCoupon.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(arrivalPay) && arrivalPay.equals("1")) {
            linArrivalPay.setVisibility(View.VISIBLE);
        }
        // Hours appear only when not opened with `from` and at least one noon or night time is
        // present. For example, with no morning time, `launchFrom` 11:00 and `nightTo` 21:00, the
        // all-day label becomes 11:00—21:00.
        if ((TextUtils.isEmpty(afrom)) &&
                (!TextUtils.isEmpty(launchFrom) || !TextUtils.isEmpty(launchTo) ||
                        !TextUtils.isEmpty(nightFrom) || !TextUtils.isEmpty(nightTo))) {
            linShowTime.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(datas.getBusiness().getMorning_fromtime())) {
                // With a morning start time, the all-day range runs from the morning start to the
                // night end instead of from the noon start.
                tvMorningStartTime.setText(datas.getBusiness().getMorning_fromtime() + "—" + datas.getBusiness().getMorning_totime());
                tvMorningEndTime.setText(datas.getBusiness().getMorning_totime());
                tvAllStartTime.setText(datas.getBusiness().getMorning_fromtime() + "—" + nightTo);
            } else {
                tvAllStartTime.setText(launchFrom + "—" + nightTo);
            }
            tvAllendTime.setText(nightTo);
            tvDinnerStartTime.setText(nightFrom + "—" + nightTo);
            tvDinnerendTime.setText(nightTo);
            tvLaunchStartTime.setText(launchFrom + "—" + launchTo);
            tvLaunchendTime.setText(launchTo);
        }
        if (TextUtils.isEmpty(afrom)) {
            linPrompt.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data)) {
            // The HTML text is loaded with a null base URL, and `wv` is skipped when the thread
            // had no content.
            wv.loadDataWithBaseURL(null, data, "text/html", "utf8", null);
        }

        // The recommendations strip is shown only for a non-empty list. The gallery starts
        // positioned at the middle of the adapter's count.
        if (datas.getMoreRecommendedModeList() != null && datas.getMoreRecommendedModeList().size() > 0) {
            linRecommend.setVisibility(View.VISIBLE);
            ScrollBussinessAdapter adapter = new ScrollBussinessAdapter(this, datas.getMoreRecommendedModeList());
            moreRecommendListView.setAdapter(adapter);
            moreRecommendListView.supportSwipeBack(true);
            moreRecommendListView.setSelection(moreRecommendListView.getCount() / 2);
        }

        if (!TextUtils.isEmpty(datas.getBusiness().getEquipment()) && TextUtils.isEmpty(afrom)) {
            linService.setVisibility(View.VISIBLE);
            String equipment = datas.getBusiness().getEquipment();
            String convertList[];
            // A comma-separated equipment string is split by the utility into one tag per item.
            // Without a comma the whole string becomes a single tag.
            if (equipment.contains(",")) {
                convertList = BeinUtils.convertStrToArray(equipment);
            } else {
                convertList = new String[]{equipment};
            }
            TagServiceAdapter tagServiceAdapter = new TagServiceAdapter(this, convertList);
            serviceTagList.setAdapter(tagServiceAdapter);

        }
        if (goodsList.size() > 0 && TextUtils.isEmpty(afrom)) {
            linMenu.setVisibility(View.VISIBLE);
            GoodsListAdapter adapter = new GoodsListAdapter(this, goodsList);
            recommendMenuGallery.setAdapter(adapter);
            recommendMenuGallery.supportSwipeBack(true);
            recommendMenuGallery.setSelection(recommendMenuGallery.getCount() / 2);
            recommendMenuGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(InfoBussiness1Activity.this, SimpleImageActivity.class);
                    Bundle bundle = new Bundle();
                    // Sends the whole goods list plus the tapped position, so the image viewer can
                    // page through every item from that starting point.
                    bundle.putSerializable("recommendItem", (Serializable) goodsList);
                    bundle.putInt("pos", position);
                    bundle.putInt("frIndex", ImageTextPagerFragment.INDEX);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
        if (activityList.size() > 0 && TextUtils.isEmpty(afrom)) {
            linActivity.setVisibility(View.VISIBLE);
            ScrollActivityAdapter adapter = new ScrollActivityAdapter(this, activityList);
            activityGallery.setAdapter(adapter);
            activityGallery.supportSwipeBack(true);
            activityGallery.setSelection(activityGallery.getCount() / 2);
            activityGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(InfoBussiness1Activity.this, InfoActivity1Activity.class);
                    Bundle bundle = new Bundle();
                    // Maps a gallery position back into the list with modulo. With 3 activities,
                    // position 7 opens the activity at index 1.
                    bundle.putString("aid", activityList.get(position % activityList.size()).getAid());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
        if (datas.getFeedList().size() > 0) {
            businessMark = new BusinessMakeAdapter(InfoBussiness1Activity.this, datas.getFeedList());
            markListView.setAdapter(businessMark);
            markListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent toDetail = new Intent(InfoBussiness1Activity.this, FeedDetailActivity.class);
                    // Copies the review's fields into the feed type the detail screen takes,
                    // because the payload's review class is a different type.
                    RecommendRsp.DataBean.FeedListBean feedListBean = datas.getFeedList().get(position);

                    FeedListResponse.DataBean feed = new FeedListResponse.DataBean();
                    feed.setCommentCount(feedListBean.getCommentCount());
                    feed.setContent(feedListBean.getContent());
                    feed.setDateline(feedListBean.getDateline());
                    feed.setFeedid(feedListBean.getFeedid());
                    feed.setIconurl(feedListBean.getIconurl());
                    feed.setInsider(feedListBean.getInsider());
                    feed.setLikeCount(feedListBean.getLikeCount());
                    feed.setNick(feedListBean.getNick());
                    feed.setUid(feedListBean.getUid());
                    feed.setLiked(feedListBean.getLiked());
                    toDetail.putExtra("feed", feed);
                    startActivity(toDetail);
                }
            });
        }

        // Set on every `initViews` call, replacing the previous listener. Scrolling is posted to
        // the scroll view so it runs after pending layout, then the button is hidden and the title
        // bar made transparent.
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scroll_view.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll_view.fullScroll(View.FOCUS_UP);
                    }
                });
                iv_top.setVisibility(View.GONE);
                ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wv.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
                ivOpen.setVisibility(View.VISIBLE);
                // After the content collapses, the scroll view jumps to y = 1000 once layout has
                // run. That is the same value `onScroll` uses as its threshold for showing
                // `iv_top`.
                scroll_view.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll_view.scrollTo(0, 1000);
                    }
                });
            }
        });

        // When opened with `from`, the bottom bar is hidden. Without it, the bar's visibility
        // comes from the layout.
        if (!TextUtils.isEmpty(afrom)) {
            linBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge only once a count has been loaded before. The first count comes from
        // the data response or `onRestart`.
        if (goodsNumber != null)
            goodsNumber();
    }

    /**
     * Posts the page request on the application's shared queue. On success it copies the payload
     * into fields and then calls `initViews`. Every outcome dismisses the loading dialog.
     */
    public void getDatas() {
        JsonRequest request = new JsonRequest("https://www.shop.example/rest/app/recommend/recommendInfo",
                RecommendRsp.class, new Response.Listener<RecommendRsp>() {
            @Override
            public void onResponse(RecommendRsp response) {
                // Success needs both the result flag and a non-null payload. Otherwise the
                // server's message is shown and the fields keep their old values.
                if (response.isResult() && response.getData() != null) {
                    dialogInfo.dismiss();
                    datas = response.getData();
                    RecommendRsp.DataBean.BusinessBean business = datas.getBusiness();
                    RecommendRsp.DataBean.UserBean user = datas.getUser();
                    RecommendRsp.DataBean.ThreadBean thread = datas.getThread();
                    if (business != null) {
                        bid = datas.getBid();
                        iconUrl = business.getCoverurl();
                        address = business.getAddress();
                        arrivalPay = business.getArrivalpay();
                        shopName = business.getName();
                        bio = business.getBio();
                        // A null phone is replaced by the `noPhoneNum` string, which is the value
                        // the phone dialog checks for.
                        if (business.getTel() != null) {
                            phoneNumber = business.getTel();
                        } else {
                            phoneNumber = getString(R.string.noPhoneNum);
                        }
                        longitude = business.getLongitude();
                        latitude = business.getLatitude();
                        coupon = business.getCoupon();
                        launchFrom = business.getNoon_fromtime();
                        launchTo = business.getNoon_totime();
                        nightFrom = business.getNight_fromtime();
                        nightTo = business.getNight_totime();
                        disCount = business.getDiscount();
                        bUsername = business.getBusername();
                        // Grades 1 to 3 each pick a level drawable. Any other grade leaves the
                        // level image unchanged.
                        String grade = business.getGrade();

                        if (grade.equals("1")) {
                            ivLevel.setImageResource(R.drawable.bein_business_info_level_1);
                        } else if (grade.equals("2")) {
                            ivLevel.setImageResource(R.drawable.bein_business_info_level_2);
                        } else if (grade.equals("3")) {
                            ivLevel.setImageResource(R.drawable.bein_business_info_level_3);
                        }

                    }
                    // The cart count is requested only for a logged-in user, because that request
                    // sends the stored uid.
                    if (UserUtils.isLogin()) {
                        goodsNumber();
                    }

                    if (thread != null) {
                        Glide.with(InfoBussiness1Activity.this).load(thread.getCoverurl()).into(ivRecomUrl);
                        imageUrl = thread.getCoverurl();
                        tvRecomTitle.setText(thread.getTitle());
                        tvReason.setText(datas.getReason());
                        fid = thread.getFid();

                    }

                    if (datas != null) {
                        // Replaces the lists `initViews` reads, so a refetch with fewer goods or
                        // activities shows only the new ones.
                        goodsList = response.getData().getCartRspList();
                        activityList = response.getData().getActivities();
                        favorited = datas.isFovorited();
                        liked = datas.isLiked();
                        bFollowed = datas.isFollowedBusi();
                        tid = datas.getTid();
                        recommendReason = datas.getReason();
                    }
                    // Fills the recommending user's name, insider flag, username, follow state and
                    // avatar. `username` is what the recommend-follow button sends.
                    if (user != null) {
                        uid = user.getUid();
                        nick = user.getNick();
                        tvNick.setText(nick);
                        isd = user.getInsider();
                        username = user.getUsername();
                        fFollow = response.getData().isFollowed();
                        Glide.with(InfoBussiness1Activity.this).load(user.getIconurl()).into(ivFIcon);
                    }

                    // Keeps the thread's title for sharing and its content for the web view.
                    if (thread != null && !TextUtils.isEmpty(thread.toString())) {
                        title = thread.getTitle();
                        data = thread.getContent();
                    }
                    // Wraps the review count in the format text, so a count of 12 becomes (12
                    // followed by the suffix and the closing parenthesis.
                    tvMarkNum.setText(String.format("(%s条)", response.getData().getNum()));

                    initViews();
                } else {
                    dialogInfo.dismiss();
                    ToastUtils.show(InfoBussiness1Activity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialogInfo.dismiss();
                ToastUtils.show(InfoBussiness1Activity.this, "请求数据失败");
            }
        }) {
            // Returning 0 makes the request queue rank every request of this type as equal when
            // ordering its waiting requests.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("bid", bid);
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.uid))
                    params.put("uid", BeinLocalUserDataModel.uid);
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName))
                    params.put("username", BeinLocalUserDataModel.userName);
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken))
                    params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }
        };
        // The tag is what `onDestroy` cancels by, so pending page requests end when the activity
        // is destroyed.
        request.setTag("InfoBussiness1Activity");
        // The timeout is 8000 ms with one retry and a multiplier of 1.0. The timeout grows by
        // itself times the multiplier, so the retry waits up to 16000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.queues.add(request);
    }


    /**
     * Fetches the cart count for this business and user. It sets the badge text and shows or hides
     * the cart frame.
     */
    public void goodsNumber() {
        JsonRequest request = new JsonRequest("https://www.shop.example/app2/rest/app/neworder/goodsNum",
                GoodsNumberRsp.class, new Response.Listener<GoodsNumberRsp>() {
            @Override
            public void onResponse(GoodsNumberRsp response) {
                if (response.isResult() && response.getData() != null) {
                    goodsNumber = response.getData().getNum();
                    // An empty or 0 count hides the cart frame and badge. Any other value is shown
                    // as-is on the badge.
                    if (TextUtils.isEmpty(goodsNumber) || goodsNumber.equals("0")) {
                        flShoppingcart.setVisibility(View.INVISIBLE);
                        tvBuynum.setVisibility(View.GONE);

                    } else {
                        tvBuynum.setText(goodsNumber);
                        flShoppingcart.setVisibility(View.VISIBLE);
                        tvBuynum.setVisibility(View.VISIBLE);
                    }
                } else {
                    CustomProcessDialog.dismiss();
                    ToastUtils.show(InfoBussiness1Activity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(InfoBussiness1Activity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Sends the stored uid directly. The callers run this only when logged in, or when
                // a count has already been loaded.
                params.put("bid", bid);
                params.put("uid", BeinLocalUserDataModel.uid);
                params.put("type", "1");
                return params;
            }
        };
        FWApplication.queues.add(request);
    }


    /**
     * Receives the share result. A successful share also calls the user utility `isToAddNectar`.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.show(InfoBussiness1Activity.this, "分享成功啦");
            UserUtils.isToAddNectar();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(InfoBussiness1Activity.this, "分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(InfoBussiness1Activity.this, "分享取消了");
        }
    };


    /**
     * Undoes the two registrations that outlive the screen: it cancels tagged page requests and
     * removes this observer from the cart singleton.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FWApplication.getHttpQueues().cancelAll("InfoBussiness1Activity");
        ShoppingCart.getInstance().deleteObserver(this);
    }

    /**
     * Forwards activity results to the share SDK so it can finish share flows that return through
     * an activity result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The cart singleton calls this with a `BuyBean`. The badge is moved by one from its current
     * text, then `goodsNumber` replaces it with the server's count.
     */
    @Override
    public void update(Observable o, Object arg) {
        BuyBean bean = (BuyBean) arg;

        int c1 = Integer.valueOf(bean.getNum()).intValue();
        // Parses the displayed badge text, so the badge must already hold an integer. For example,
        // 3 becomes 4 on add and 2 otherwise.
        int c2 = Integer.valueOf(tvBuynum.getText().toString().trim()).intValue();
        int num = 0;

        if (bean.getType().equals("add")) {
            num = c2 + 1;
        } else {
            num = c2 - 1;
            // Dropping to 0 hides the badge right away, before the server count comes back.
            if (num == 0) {
                tvBuynum.setVisibility(View.GONE);
            }
        }
        tvBuynum.setText(String.valueOf(num));
        goodsNumber();
    }


    /**
     * Banner taps are accepted but do nothing.
     */
    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * The title bar turns transparent while any part of the banner is on screen and solid
     * otherwise. `iv_top` appears past 1000 px and hides from 0 to 999. A scroll of exactly 1000
     * leaves it unchanged.
     */
    @Override
    public void onScroll(int scrollY) {
        Point p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        int width = p.x;
        int height = p.y;
        Rect rect = new Rect(0, 0, width, height);
        if (ivBanner.getLocalVisibleRect(rect)) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            ll_title.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        if (scrollY > 1000) {
            iv_top.setVisibility(View.VISIBLE);
        } else if (scrollY >= 0 && scrollY < 1000) {
            iv_top.setVisibility(View.GONE);
        }
    }

    /**
     * The scroll start and end callbacks are required by the interface and have no behaviour here.
     */
    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollEnd() {

    }
}
