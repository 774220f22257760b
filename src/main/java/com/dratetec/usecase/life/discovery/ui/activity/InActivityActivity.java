/*
 * Hosts a two-tab screen and a floating menu that leads to video, preview and live-room creation
 * for approved anchors. onCreate sets the layout, binds views and installs the pager adapter, then
 * ties a MagicIndicator tab strip to that pager. Each menu button checks the locally stored lived
 * flag; when it is not "1", a dialog offers the anchor application screen. Starting a live room
 * runs popup form, cover picked in initPicture, cover upload, getLivePublishAddress, RongIM
 * connect, then AVStreamingActivity. The fields iconPath, screen, dialogIng and mLiveToPopupWindow
 * carry state between these callbacks.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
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
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.InActivityViewPagerAdapter;
import com.dratetec.usecase.life.discovery.model.bean.LivePublishAddressResponse;
import com.dratetec.usecase.life.live.AVStreamingActivity;
import com.dratetec.usecase.life.live.LiveKit;
import com.dratetec.usecase.life.live.controller.RcLog;
import com.dratetec.usecase.life.live.utils.PermissionChecker;
import com.dratetec.usecase.life.live.utils.Utils;
import com.dratetec.usecase.life.live.view.FloatingActionButton;
import com.dratetec.usecase.life.live.view.FloatingActionMenu;
import com.dratetec.usecase.life.my.ui.activity.ApplicationAnchorActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.NoScrollViewPager;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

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

public class InActivityActivity extends BaseActivity {
    // 悬浮按钮
    private FloatingActionMenu menuRed;
    /**
     * Menu entries looked up in initViews. All three share clickListener, which tells them apart
     * by view id.
     */
    private FloatingActionButton my_video;
    private FloatingActionButton fore_show;
    private FloatingActionButton to_live;

    @InjectView(R.id.tv_title)
    TextView tvTitle;//标题栏
    @InjectView(R.id.back)
    ImageView ivBack;//返回按钮

    @InjectView(R.id.bein_magic_indicator)
    MagicIndicator magicIndicator;
    @InjectView(R.id.main_view_pager)
    NoScrollViewPager mViewPager;
    /**
     * Pager adapter built from datas. It is kept as a field so that tab clicks and page changes
     * can ask it to refresh.
     */
    private InActivityViewPagerAdapter adapter;
    /**
     * Held as a field because the tab-click and page-change listeners call notifyDataSetChanged on
     * it after it is created.
     */
    private CommonNavigator commonNavigator;
    /**
     * Tab titles. Both the pager adapter and the indicator's getCount use this array, so its
     * length sets the number of tabs, which is two here.
     */
    private String[] datas = {"今日活动", "本月预告"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which fails on any bound id missing
        // from it.
        setContentView(com.dratetec.bein.R.layout.activity_in_activity);
        ButterKnife.inject(this);
        // The adapter is installed before initMagicIndicator, so the pager already holds its pages
        // when the indicator is bound to it.
        adapter = new InActivityViewPagerAdapter(this, getSupportFragmentManager(), datas);
        mViewPager.setAdapter(adapter);
        initMagicIndicator();
        // initViews runs last because it uses the injected tvTitle and ivBack and the layout set
        // above.
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("IN活动");
        // These menu views are looked up by hand rather than injected. The lookups need the layout
        // set in onCreate.
        menuRed = (FloatingActionMenu) findViewById(com.dratetec.bein.R.id.menu_red);
        my_video = (FloatingActionButton) findViewById(com.dratetec.bein.R.id.live_my_video);
        fore_show = (FloatingActionButton) findViewById(com.dratetec.bein.R.id.live_fore_show);
        to_live = (FloatingActionButton) findViewById(com.dratetec.bein.R.id.live_to_live);
        // A touch outside the expanded menu closes it.
        menuRed.setClosedOnTouchOutside(true);
        my_video.setOnClickListener(clickListener);
        fore_show.setOnClickListener(clickListener);
        to_live.setOnClickListener(clickListener);
        // toggle(true) opens or closes the menu with animation on each press of the main button.
        menuRed.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuRed.toggle(true);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds a tab strip whose titles come from datas and spreads them evenly across the width
     * through adjust mode. It then binds the strip to mViewPager so that swipes and tab taps stay
     * in step.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against a null array. With the two titles, the strip shows two tabs.
                return datas == null ? 0 : datas.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(datas[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FF6B6B6B"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF353535"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selects the page by index, and the two notify calls then redraw the
                        // pages and the tab strip. If the page really changed, the page listener
                        // below refreshes them once more.
                        mViewPager.setCurrentItem(index);
                        adapter.notifyDataSetChanged();
                        commonNavigator.notifyDataSetChanged();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#FFF5BE1D"));
                // MODE_EXACTLY gives the underline the fixed width set next instead of the title's
                // width. That width is 54 dp, converted to pixels for the current density, for
                // example 108 px at density 2.0.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 54));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind forwards pager scroll and selection events to the indicator so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Every page change refreshes both the pager adapter and the navigator, whether the change
        // came from a swipe or a tab tap.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.notifyDataSetChanged();
                commonNavigator.notifyDataSetChanged();
            }
        });
    }

    // 点击事件处理
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each of the three entries first collapses the menu, then acts only when lived equals
            // "1". Any other value shows the certification prompt instead.
            switch (v.getId()) {
                case com.dratetec.bein.R.id.live_my_video:
                    menuRed.toggle(true);
                    if(BeinLocalUserDataModel.lived.equals("1")){
                        startActivity(new Intent(getContext(), AVStreamingActivity.class));
                    }else{
                        toAnchorAuth();
                    }
                    break;
                case com.dratetec.bein.R.id.live_fore_show:
                    menuRed.toggle(true);
                    if(BeinLocalUserDataModel.lived.equals("1")){
                        startActivity(new Intent(getContext(), ForeShowActivity.class));
                    }else{
                        toAnchorAuth();
                    }
                    break;
                case com.dratetec.bein.R.id.live_to_live:
                    menuRed.toggle(true);
                    if(BeinLocalUserDataModel.lived.equals("1")) {
                        // The popup uses magicIndicator only as its anchor view; it is shown
                        // centred on screen.
                        showToLivePopupWindow(magicIndicator);
                    }else {
                        toAnchorAuth();
                    }
                    break;
            }
        }
    };

    // 去认证提示
    private void toAnchorAuth() {
        // Shows a two-button dialog. The left button only closes it; the right one closes it and
        // opens ApplicationAnchorActivity.
        BounceTopEnter mBasIn = new BounceTopEnter();
        SlideBottomExit mBasOut = new SlideBottomExit();
        final NormalDialog dialog = new NormalDialog(getContext());
        dialog.content("您还未认证为主播哦\n请先认证")
                .isTitleShow(false)
                .cornerRadius(10)
                .widthScale(0.72f).heightScale(0.2f)
                .style(NormalDialog.STYLE_TWO)
                .contentTextColor(com.dratetec.bein.R.color.colorPrimary)
                .btnText("取消", "确定")
                .btnTextColor(com.dratetec.bein.R.color.bein_text_0076FF, com.dratetec.bein.R.color.bein_text_0076FF)
                .btnTextSize(18)
                .contentTextSize(18)
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
        // Listeners are attached after show(). The first handles the left button and the second
        // the right, matching the order given to btnText.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                // 申请主播
                startActivity(new Intent(getContext(), ApplicationAnchorActivity.class));
            }
        });
    }

    /**
     * Live-room popup, stored so that the close button and the RongIM success callback can dismiss
     * it.
     */
    private PopupWindow mLiveToPopupWindow;
    // 以下为直播间创建
    private ImageView icon;
    /**
     * Local path of the chosen cover. It is set by initPicture and must be non-empty before either
     * start button will create a room.
     */
    private String iconPath;
    /**
     * Loading dialog shared by the two start buttons and by the network callbacks that close it.
     */
    private Dialog dialogIng;
    /**
     * Set to "1" by the startLiveH button and to "2" by the startLiveV button just before
     * getLivePublishAddress. It is read later by getParams and by the launch intent, so it must be
     * set first.
     */
    private String screen;

    /**
     * Builds and shows a full-screen form for naming a room, picking a cover and starting in one
     * of two screen values. The view argument serves only as the anchor for showAtLocation.
     */
    private void showToLivePopupWindow(View view) {
        View contentView = LayoutInflater.from(getContext()).inflate(com.dratetec.bein.R.layout.pop_window_live_to_live,
                null);
        ImageView close = (ImageView) contentView.findViewById(com.dratetec.bein.R.id.pop_window_live_to_live_close);
        // Kept in a field because initPicture's result callback loads the chosen image into it.
        icon = (ImageView) contentView.findViewById(com.dratetec.bein.R.id.pop_window_live_to_live_icon);
        final EditText input = (EditText) contentView.findViewById(com.dratetec.bein.R.id
                .pop_window_live_to_live_input);
        LinearLayout layout = (LinearLayout) contentView.findViewById(com.dratetec.bein.R.id
                .pop_window_live_to_live_lin_add);

        TextView startLiveH = (TextView) contentView.findViewById(com.dratetec.bein.R.id
                .pop_window_live_to_live_start_h);
        TextView startLiveV = (TextView) contentView.findViewById(com.dratetec.bein.R.id
                .pop_window_live_to_live_start_v);

        // -1 is MATCH_PARENT for both sides, so the popup covers the window. The last argument
        // makes it focusable so the EditText can take input.
        mLiveToPopupWindow = new PopupWindow(contentView, -1, -1, true);
        mLiveToPopupWindow.setTouchable(true);
        mLiveToPopupWindow.setOutsideTouchable(false);
        mLiveToPopupWindow.setFocusable(true);
        // Dims the activity behind the popup to 0.1 opacity; the dismiss listener restores it to
        // 1.
        setBackgroundAlpha((float) 0.1);
        // An empty bitmap drawable gives the popup a background with nothing drawn.
        mLiveToPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        /**
         * 不拦截触摸事件
         */

        mLiveToPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPicture();
            }
        });

        // 点击事件处理
        startLiveH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: room name, then cover, then runtime permissions, which are
                // checked only on Android 6.0 and later. The first failure shows a toast and
                // stops.
                if (TextUtils.isEmpty(input.getText().toString().trim())) {
                    Utils.showToast(InActivityActivity.this, "请填写直播间名称");
                } else if (TextUtils.isEmpty(iconPath)) {
                    Utils.showToast(InActivityActivity.this, "请添加直播封面");
                } else {
                    PermissionChecker mPermissionChecker = new PermissionChecker(InActivityActivity.this);
                    boolean isPermissionOK = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mPermissionChecker.checkPermission()) {
                        isPermissionOK = false;
                    }
                    if (!isPermissionOK) {
                        Utils.showToast(InActivityActivity.this, "Some permissions is not approved !!!");
                        return;
                    } else {
                        // This loading dialog is closed on these paths: empty upload result,
                        // Volley error, rejected response, incorrect token, connect error and
                        // connect success.
                        dialogIng = BeinUtils.createLoadingDialog(InActivityActivity.this, "正在创建……");
                        // Uploads the local cover. The callback receives its remote address, and
                        // an empty address is treated as a failed upload.
                        UserUtils.getAliYunPath(getContext(), iconPath, new BeinCallBackListener() {
                            @Override
                            public void onSuccess(String iconAddress) {
                                if (!TextUtils.isEmpty(iconAddress)) {
                                    // screen is set before the request is built because getParams
                                    // reads the field when the request is sent.
                                    screen = "1";
                                    getLivePublishAddress(input.getText().toString().trim(), iconAddress);
                                } else {
                                    BeinUtils.closeDialog(dialogIng);
                                    Utils.showToast(InActivityActivity.this, "上传封面失败！");
                                }
                            }
                        });
                    }
                }
            }
        });

        // Same flow as startLiveH, except that screen becomes "2". The loading dialog is closed on
        // the same paths.
        startLiveV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(input.getText().toString().trim())) {
                    Utils.showToast(InActivityActivity.this, "请填写直播间名称");
                } else if (TextUtils.isEmpty(iconPath)) {
                    Utils.showToast(InActivityActivity.this, "请添加直播封面");
                } else {
                    PermissionChecker mPermissionChecker = new PermissionChecker(InActivityActivity.this);
                    boolean isPermissionOK = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mPermissionChecker.checkPermission()) {
                        isPermissionOK = false;
                    }
                    if (!isPermissionOK) {
                        Utils.showToast(InActivityActivity.this, "Some permissions is not approved !!!");
                        return;
                    } else {
                        dialogIng = BeinUtils.createLoadingDialog(InActivityActivity.this, "正在创建……");
                        UserUtils.getAliYunPath(getContext(), iconPath, new BeinCallBackListener() {
                            @Override
                            public void onSuccess(String iconAddress) {
                                if (!TextUtils.isEmpty(iconAddress)) {
                                    screen = "2";
                                    getLivePublishAddress(input.getText().toString().trim(), iconAddress);
                                } else {
                                    BeinUtils.closeDialog(dialogIng);
                                    Utils.showToast(InActivityActivity.this, "上传封面失败！");
                                }
                            }
                        });
                    }
                }
            }
        });

        // Closing goes through dismiss, so the dismiss listener below still restores the window
        // alpha.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLiveToPopupWindow.dismiss();
            }
        });

        mLiveToPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha((float) 1);
            }
        });

        /**
         * 设置popwindow显示位置
         */
        mLiveToPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    /**
     * 推流
     */
    public void getLivePublishAddress(final String roomname, final String coverurl) {
        // Sends uid, room name, cover address, a fixed address and screen. On a valid reply it
        // connects to RongIM with the returned token and, once connected, opens
        // AVStreamingActivity with the push URL and room details.
        JsonRequest request = new JsonRequest("http://www.app.example/rest/app/show/createPublish",
                LivePublishAddressResponse.class,
                new Response.Listener<LivePublishAddressResponse>() {

                    @Override
                    public void onResponse(final LivePublishAddressResponse response) {
                        // A reply counts only when isResult is true and data is present. Otherwise
                        // the server message is shown and the loading dialog is closed.
                        if (response.isResult() && response.getData() != null) {
                            LiveKit.connect(response.getData().getRYTOKEN().getToken(), new RongIMClient.ConnectCallback() {
                                @Override
                                public void onTokenIncorrect() {
                                    RcLog.d(getContext().getPackageName(), "connect onTokenIncorrect");
                                    BeinUtils.closeDialog(dialogIng);
                                }

                                @Override
                                public void onSuccess(String s) {
                                    // The RongIM current user is built from the locally stored
                                    // uid, nick and avatar before the stream screen opens.
                                    UserInfo userInfo = new UserInfo(BeinLocalUserDataModel.uid, BeinLocalUserDataModel
                                            .nick, Uri.parse(BeinLocalUserDataModel.avatar));
                                    LiveKit.setCurrentUser(userInfo);
                                    RcLog.d(getContext().getPackageName(), "connect onSuccess");
                                    Intent intent = new Intent(getContext(), AVStreamingActivity.class);
                                    String content = response.getData().getPUSHURL();
                                    // INPUT_TYPE is always 0 here and INPUT_TEXT carries the push
                                    // URL. chatId, qid and screen pass the room id, the Q_ID value
                                    // and the chosen screen value.
                                    int liveType = 0;
                                    intent.putExtra("INPUT_TYPE", liveType);
                                    intent.putExtra("INPUT_TEXT", content);
                                    intent.putExtra("chatId", response.getData().getROOM_ID());
                                    intent.putExtra("qid", response.getData().getQ_ID());
                                    intent.putExtra("screen", screen);
                                    startActivity(intent);
                                    BeinUtils.closeDialog(dialogIng);
                                    // Dismissing after the launch also fires the dismiss listener,
                                    // which restores the window alpha.
                                    mLiveToPopupWindow.dismiss();
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    RcLog.d(getContext().getPackageName(), "connect onError = " + errorCode);
                                    BeinUtils.closeDialog(dialogIng);
                                }
                            });
                        } else {
                            ToastUtils.show(getContext(), response.getMessage());
                            BeinUtils.closeDialog(dialogIng);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure ends here, including a timeout after the retry.
                ToastUtils.show(getContext(), "直播推流失败");
                BeinUtils.closeDialog(dialogIng);
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Built when the request is sent, so screen holds whatever the last start button
                // stored.
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", BeinLocalUserDataModel.uid);
                params.put("roomname", roomname);
                params.put("coverurl", coverurl);
                params.put("address", "兰州市城关区");
                params.put("screen", screen);

                return params;
            }
        };
        // The tag lets the request queue cancel this request by name.
        request.setTag("getLivePublishAddress");
        // Uses a 5000 ms initial timeout and one retry. Volley grows the timeout by timeout × 1.0
        // on retry, so the second attempt waits 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        FWApplication.queues.add(request);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.1 while the popup shows, 1 after it is
        // dismissed.
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    // 打开相册,拍照
    private void initPicture() {
        // Configures the picker for at most one image, with the camera shortcut shown, no crop,
        // and compression to 720 × 504 at quality 100.
        FunctionConfig config = new FunctionConfig();
        config.setType(FunctionConfig.TYPE_IMAGE);
        config.setCopyMode(0);
        config.setCompress(true);//是否压缩
        config.setEnablePixelCompress(true);//像素压缩
        config.setEnableQualityCompress(true);//质量压缩
        config.setMaxSelectNum(1);
        config.setSelectMode(2);
        config.setShowCamera(true);
        config.setEnablePreview(true);
        config.setEnableCrop(false);
        config.setPreviewVideo(true);
        config.setRecordVideoDefinition(1);
        config.setRecordVideoSecond(60);
        config.setCropW(720);
        config.setCropH(504);
        config.setCheckNumMode(true);
        config.setCompressQuality(100);
        config.setImageSpanCount(4);
        config.setCompressFlag(1);//压缩方式
        config.setCompressW(720);
        config.setCompressH(504);
        // init installs this config, and getPictureConfig then opens the picker with it, so the
        // order matters.
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(getContext(), new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {
                // Only the first item is used. An empty list or a blank path leaves icon and
                // iconPath unchanged, so the start buttons still refuse to proceed.
                if (resultList != null && !resultList.isEmpty()) {
                    String s = resultList.get(0).getPath();
                    if (!TextUtils.isEmpty(s)) {
                        Glide.with(getContext()).load(s).into(icon);
                        iconPath = s;
                    }
                }
            }
        });
    }

}
