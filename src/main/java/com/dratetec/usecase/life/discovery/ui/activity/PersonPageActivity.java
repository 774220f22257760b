/*
 * Shows a user's profile page: a photo-wall banner, avatar, follow and fan counts, bio, follow
 * controls, an optional shop row and a button for grabbing a red packet or nectar. onCreate reads
 * the uid extra and queues two Volley requests, one for the profile and one for the photo wall,
 * and onResume queues both again. Their listeners fill the injected views. The profile listener
 * also posts its response on EventBus, and this activity's own subscriber takes the bag id, nectar
 * id, nick and icon from it. Those values decide how the grab button looks and which grab request
 * it sends, and the result appears in a popup over a dimmed window.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.PersonViewPagerAdapter;
import com.dratetec.usecase.life.discovery.model.bean.GoRedbagResponse;
import com.dratetec.usecase.life.discovery.model.bean.PersonPagerDetailResponse;
import com.dratetec.usecase.life.discovery.model.bean.PersonPhotoWallsResponse;
import com.dratetec.usecase.life.discovery.model.bean.RedBagInfoResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity;
import com.dratetec.usecase.life.my.ui.activity.MyDataActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.CircleTransform;
import com.dratetec.utils.GlideImageLoader;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonPageActivity extends BaseActivity implements OnBannerListener {
    @InjectView(R.id.bein_person_pager_banner)
    Banner ivBanner;
    @InjectView(R.id.bein_person_pager_icon)
    ImageView ivIcon;
    @InjectView(R.id.bein_person_pager_v)
    ImageView ivInsider;
    @InjectView(R.id.bein_person_pager_name)
    TextView tvName;
    @InjectView(R.id.bein_person_pager_follow_count)
    TextView tvFollowCount;
    @InjectView(R.id.bein_person_pager_fans_count)
    TextView tvFansCount;
    @InjectView(R.id.bein_person_pager_follow)
    Button btnFollow;
    @InjectView(R.id.bein_person_pager_letter)
    Button btnLetter;
    @InjectView(R.id.bein_person_pager_edit)
    Button btnEdit;
    @InjectView(R.id.bein_person_pager_bio)
    TextView tvBio;
    @InjectView(R.id.rl_goto_store)
    RelativeLayout rlGoStore;
    @InjectView(R.id.tv_store_name)
    TextView tvStoreName;
    @InjectView(R.id.bt_gointo_button)
    Button btGoin;

    /**
     * The follow button in the toolbar, found by id. It is hidden when the page belongs to the
     * signed-in user.
     */
    private TextView iv_concern;
    private TextView tv_title;
    /**
     * The profile owner's id from the "uid" extra. It is sent with both profile requests, handed
     * to the pager adapter and compared with the local user's uid to detect the user's own page.
     */
    private String uid;
    /**
     * The profile's username, taken from the profile response. It names the target of the follow
     * and unfollow calls.
     */
    private String fusername;
    private String followed;//0:未关注 1:已关注
    /**
     * Replaced by the photo-wall response. OnBannerClick builds its image list from it, so its
     * indices match the banner's positions.
     */
    private List<PersonPhotoWallsResponse.DataBean> pwList = new ArrayList<>();
    /**
     * Set by onEventMainThread. The value "0" means there is no red packet, and the grab button
     * then falls back to nectar.
     */
    private String bagId;
    /**
     * bName and bIcon hold the profile's nick and icon URL, which the red-packet popup shows as
     * the shop name and icon.
     */
    private String bName;
    private String bIcon;
    private RedBagInfoResponse redBagInfo;
    /**
     * The data string from a successful red-packet grab. It is stored just before
     * redBagPopupWindow reads it.
     */
    private String redBagMoney;
    /**
     * Anchor view for the nectar popup.
     */
    private CoordinatorLayout coordLayout;
    private ImageView ivRobRedBag;
    /**
     * Sent as "nid" when grabbing nectar. Like bagId, "0" means there is none.
     */
    private String nectarId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_page);
        // Must run before initView and setListeners, because both use the injected views.
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read before initView, which compares uid and passes it to the pager adapter.
            uid = getIntent().getExtras().getString("uid");
        }
        initView();
        getPhotoWallDatas();
        getDatas();
        setupToolbar();
        setupCollapsingToolbar();
        setListeners();
    }

    private void initView() {
        // Registration comes before any request is queued, so the post made by the profile
        // listener reaches onEventMainThread. onDestroy undoes it.
        EventBus.getDefault().register(this);
        coordLayout = (CoordinatorLayout) findViewById(R.id.activity_person_page);
        iv_concern = (TextView) findViewById(R.id.iv_concern);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ivRobRedBag = (ImageView) findViewById(R.id.person_page_rob_red_bag);
        // On the signed-in user's own page, the follow control is hidden and the title changes.
        // isLogin is checked first, so the uid comparison runs only for a logged-in user.
        if (UserUtils.isLogin() && uid.equals(BeinLocalUserDataModel.uid)) {
            iv_concern.setVisibility(View.GONE);
            tv_title.setText("我的主页");
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tabs mirror the pager's pages, and the adapter receives uid so each page can load
        // data for this profile.
        tabLayout.setupWithViewPager(viewPager);
        PersonViewPagerAdapter adapter = new PersonViewPagerAdapter(getSupportFragmentManager(), uid);
        viewPager.setAdapter(adapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is turned off. Going back is handled by the separate back view wired in
        // setListeners.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    private void setupCollapsingToolbar() {
        CollapsingToolbarLayout ctl = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        ctl.setTitleEnabled(true);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivRobRedBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subscriber hides this button when both ids are "0". So a visible button with
                // bagId "0" means a nectar grab, and any other bagId grabs the red packet.
                if (!bagId.equals("0")) {
                    goRobRedBag();
                } else {
                    goRobNectar();
                }
            }
        });
        btnLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(PersonPageActivity.this, "即将开放");
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing opens only on the user's own page. On any other page the click does
                // nothing.
                if (uid.equals(BeinLocalUserDataModel.uid)) {
                    startActivity(new Intent(PersonPageActivity.this, MyDataActivity.class));
                }
            }
        });
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // followed stays null until the profile response arrives, so clicks made before
                // then are ignored.
                if (followed == null) {
                    return;
                }
                // "1" unfollows and any other value follows. Each success callback flips followed
                // and the label locally, so the next click toggles back without reloading the
                // profile.
                if (followed.equals("1")) {
                    UserUtils.cancelFollow(PersonPageActivity.this, fusername, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(PersonPageActivity.this, "取消成功");
                            btnFollow.setText("+关注");
                            followed = "0";

                        }
                    });
                } else {
                    UserUtils.doFollow(PersonPageActivity.this, fusername, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(PersonPageActivity.this, "关注成功");
                            btnFollow.setText("已关注");
                            followed = "1";

                        }
                    });
                }
            }
        });
    }

    @Override
    public void getDatas() {
        JsonRequest jr = new JsonRequest(
                "http://www.social.example/api2/rest/social/users/userProfile_new", PersonPagerDetailResponse.class,
                new Response.Listener<PersonPagerDetailResponse>() {
                    @Override
                    public void onResponse(final PersonPagerDetailResponse response) {
                        // If the result flag is false, nothing is updated and no event is posted.
                        if (response.isResult()) {
                            Glide.with(PersonPageActivity.this)
                                    .load(response.getData().getIconUrl())
                                    .dontAnimate()
                                    .centerCrop()
                                    .transform(new GlideRoundTransform(PersonPageActivity.this, 4)).into(ivIcon);
                            tvName.setText(response.getData().getNick());
                            // The follow count is filled from getCredit, and the fan count from
                            // getFans.
                            tvFollowCount.setText(String.format("关注：%s", response.getData().getCredit()));
                            tvFansCount.setText(String.format("粉丝：%s", response.getData().getFans()));
                            tvBio.setText(response.getData().getBio());

                            //加V
                            if (response.getData().getInsider().equals("1")) {
                                ivInsider.setVisibility(View.VISIBLE);
                            } else {
                                ivInsider.setVisibility(View.GONE);
                            }
                            //自己界面处理
                            if (uid.equals(BeinLocalUserDataModel.uid)) {
                                btnEdit.setVisibility(View.VISIBLE);
                                btnLetter.setVisibility(View.GONE);
                                btnFollow.setVisibility(View.GONE);
                            }
                            //跳转至商家
                            if (response.getData().getBid() == null || response.getData().getBid().length() == 0) {
                                rlGoStore.setVisibility(View.GONE);
                            } else {
                                rlGoStore.setVisibility(View.VISIBLE);
                                // The shop row is labeled with the user's nick.
                                tvStoreName.setText(response.getData().getNick());
                                btGoin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(PersonPageActivity.this, InfoBussiness1Activity.class);
                                        intent.putExtra("bid", response.getData().getBid());
                                        startActivity(intent);
                                    }
                                });
                            }

                            // The label is chosen the same way as the click handler decides: "0"
                            // shows the follow prompt, and anything else shows followed.
                            followed = response.getData().getFollow();
                            fusername = response.getData().getUsername();
                            if (followed.equals("0")) {
                                btnFollow.setText("+关注");
                            } else {
                                btnFollow.setText("已关注");
                            }
                            // onEventMainThread receives this post and reads the grab ids from it.
                            EventBus.getDefault().post(response);

                        }
                    }
                }
        ) {
            // Every request reports itself as equal to every other one in ordering comparisons.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", uid);
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName) && !TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    params.put("username", BeinLocalUserDataModel.userName);
                    params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                }

                return params;
            }
        };
        // The timeout is 6000 ms with one retry. A backoff multiplier of 1.0 raises the retry's
        // timeout to 6000 + 6000 × 1.0 = 12000 ms.
        jr.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        FWApplication.queues.add(jr);
    }

    public void getPhotoWallDatas() {
        JsonRequest jr = new JsonRequest(
                "http://www.social.example/rest/social/user/userPhotoWalls", PersonPhotoWallsResponse.class,
                new Response.Listener<PersonPhotoWallsResponse>() {
                    @Override
                    public void onResponse(final PersonPhotoWallsResponse response) {
                        // An empty photo list leaves the banner unconfigured and keeps the
                        // previous pwList.
                        if (response.isResult() && response.getData().size() != 0) {
                            pwList = response.getData();
                            ivBanner.setBannerStyle(2);
                            ivBanner.setImageLoader(new GlideImageLoader());
                            ivBanner.setBannerAnimation(Transformer.Default);
                            List<String> imageUrlList = new ArrayList<String>();
                            // URLs are collected in response order, so a banner position is also
                            // an index into pwList.
                            for (int i = 0; i < response.getData().size(); i++) {
                                String imageUrl = response.getData().get(i).getImageUrl();
                                imageUrlList.add(imageUrl);
                            }
                            ivBanner.setImages(imageUrlList);
                            // Banner clicks are routed to OnBannerClick.
                            ivBanner.setOnBannerListener(PersonPageActivity.this);
                            ivBanner.isAutoPlay(false);
                            ivBanner.setIndicatorGravity(6);
                            // start is called only after images, loader and options are set.
                            ivBanner.start();

                        }
                    }
                }
        ) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", uid);
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName) && !TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    params.put("username", BeinLocalUserDataModel.userName);
                    params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                }

                return params;
            }
        };
        jr.setRetryPolicy(new DefaultRetryPolicy(6000, 1, 1.0f));
        FWApplication.queues.add(jr);
    }

    private void goRobNectar() {

        JsonRequest jr = new JsonRequest(
                "http://www.social.example/api2/rest/social/newredbag/robNectar",
                ResultResponse.class,
                new Response.Listener<ResultResponse>() {
                    @Override
                    public void onResponse(ResultResponse response) {
                        if (response.isResult()) {
                            // On success, the response data is shown as the grabbed amount of
                            // nectar. On failure, the server's message is shown.
                            nectarPopupWindow(coordLayout, response.getData());
                        } else {
                            ToastUtils.show(PersonPageActivity.this, response.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(PersonPageActivity.this, "请求失败");
                    }
                }
        ) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The username and access token are sent without an emptiness check, unlike the
                // profile requests.
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("nid", nectarId);

                return params;
            }
        };
        FWApplication.queues.add(jr);
    }

    private void goRobRedBag() {

        JsonRequest jr = new JsonRequest(
                "http://www.social.example/api2/rest/social/newredbag/robRedbag",
                GoRedbagResponse.class,
                new Response.Listener<GoRedbagResponse>() {
                    @Override
                    public void onResponse(GoRedbagResponse response) {
                        if (response.isResult()) {
                            // The amount is stored in a field because redBagPopupWindow takes no
                            // arguments.
                            redBagMoney = response.getData();
                            redBagPopupWindow();
                        } else {
                            ToastUtils.show(PersonPageActivity.this, response.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(PersonPageActivity.this, "数据到了遥远的二次元");
                    }
                }
        ) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("bagid", bagId);

                return params;
            }
        };
        FWApplication.queues.add(jr);
    }

    private void redBagPopupWindow() {
        // Fills the opened red-packet layout with the shop name and icon from the profile and the
        // grabbed amount.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_red_bag_open, null);
        FrameLayout frameLayout = (FrameLayout) contentView.findViewById(R.id.frame_backgroud);
        frameLayout.setBackgroundResource(R.drawable.bein_red_bag_isopen);
        ImageView close = (ImageView) contentView.findViewById(R.id.pop_window_red_bag_close);
        ImageView icon = (ImageView) contentView.findViewById(R.id.pop_window_red_bag_shop_url);
        TextView shopName = (TextView) contentView.findViewById(R.id.pop_window_red_bag_shop_name);
        TextView redPrice = (TextView) contentView.findViewById(R.id.pop_window_red_bag_price);
        TextView shopFrom = (TextView) contentView.findViewById(R.id.pop_window_red_bag_shop_from);
        TextView tagTv = (TextView) contentView.findViewById(R.id.tag_tv);
        tagTv.setText("元");
        shopName.setText(bName);
        Glide.with(this)
                .load(bIcon)
                .dontAnimate()
                .error(R.drawable.ic_launcher)
                .centerCrop()
                .transform(new CircleTransform(this))
                .into(icon);
        redPrice.setText(String.format("%s", redBagMoney));
        shopFrom.setText(String.format("该红包可在%s消费使用", bName));
        // The last argument makes the popup focusable, so it takes key and touch input ahead of
        // the activity.
        final PopupWindow mRedBagPopupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        mRedBagPopupWindow.setTouchable(true);
        mRedBagPopupWindow.setOutsideTouchable(false);
        mRedBagPopupWindow.setFocusable(true);
        // The window is dimmed to half opacity before showing. Every way of dismissing goes
        // through the dismiss listener, which restores it to 1.
        setBackgroundAlpha(0.5f);
        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        mRedBagPopupWindow.setBackgroundDrawable(new BitmapDrawable(Resources.getSystem(), (Bitmap) null));
        // 设置好参数之后再show
        mRedBagPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedBagPopupWindow.dismiss();
            }
        });
        mRedBagPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        // Shown centered with no offset.
        mRedBagPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    private void nectarPopupWindow(View view, String message) {
        // Same popup setup as redBagPopupWindow, using the nectar layout and anchored on the given
        // view.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_rob_nectar, null);
        ImageView close = (ImageView) contentView.findViewById(R.id.pop_window_rob_nectar_close);
        TextView tvNectarNum = (TextView) contentView.findViewById(R.id.pop_window_rob_nectar_num);
        // message is the data string returned by the nectar grab.
        tvNectarNum.setText(String.format("抢到%s罐花蜜", message));
        final PopupWindow mRedBagPopupWindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        mRedBagPopupWindow.setTouchable(true);
        mRedBagPopupWindow.setOutsideTouchable(false);
        mRedBagPopupWindow.setFocusable(true);
        setBackgroundAlpha(0.5f);
        // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        mRedBagPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // 设置好参数之后再show
        mRedBagPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedBagPopupWindow.dismiss();
            }
        });
        mRedBagPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        mRedBagPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind a popup, and 1 makes it
     * fully opaque again.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        // Reloads the profile and photo wall so the page shows fresh data, for example after
        // returning from the edit screen. This also runs right after onCreate.
        super.onResume();
        //补充放入网络请求用新数据刷新界面
        getDatas();
        getPhotoWallDatas();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView, so EventBus does not keep referring to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent(PersonPageActivity.this, SimpleImageActivity.class);
        Bundle bundle = new Bundle();
        // The URL list is rebuilt from pwList, so the viewer gets the same order as the banner and
        // position selects the tapped image.
        ArrayList<String> datasPass = new ArrayList<>();
        for (int i = 0; i < pwList.size(); i++) {
            datasPass.add(pwList.get(i).getImageUrl());
        }
        bundle.putStringArrayList("datas", datasPass);//传递服务器获取图片url
        bundle.putInt("pos", position);//获取当前被选中图片的位置
        // Passes the fixed value 2 under the "frIndex" key to the image viewer.
        bundle.putInt("frIndex", 2);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Runs on the main thread because it changes the grab button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PersonPagerDetailResponse pwr) {
        bagId = pwr.getData().getBagid();
        bName = pwr.getData().getNick();
        bIcon = pwr.getData().getIconUrl();
        nectarId = pwr.getData().getNectarid();
        // The button is hidden only when both ids are "0". When both are set, the red-packet image
        // wins, which matches the click handler's choice.
        if (bagId.equals("0") && nectarId.equals("0")) {
            ivRobRedBag.setVisibility(View.GONE);
        } else {
            ivRobRedBag.setVisibility(View.VISIBLE);
            if (!bagId.equals("0"))
                ivRobRedBag.setImageResource(R.drawable.bein_person_pager_rob_red_bag);
            else {
                ivRobRedBag.setImageResource(R.drawable.bein_person_pager_rob_nectar);

            }
        }
    }

}
