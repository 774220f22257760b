/*
 * Hosts the main screen, where four fragments sit in a pager driven by a bottom tab bar. A centre
 * tab slides a bottom menu in and out, and the menu's entries open other activities. onCreate sets
 * the layout, starts a version check when the network is available, injects the views and builds
 * the tabs. It then requests permissions, sets the JPush alias, registers with EventBus and
 * registers two broadcast receivers, and onDestroy undoes the EventBus and receiver registrations.
 * EventNotify events show or hide the centre image, and the back key uses a press-again-to-exit
 * step.
 */
package com.dratetec.bein;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.constants.Constant;
import com.dratetec.supports.alphatabs.AlphaTabsIndicator;
import com.dratetec.supports.alphatabs.OnTabChangedListner;
import com.dratetec.supports.zxing.CaptureActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.ExitUtils;
import com.dratetec.usecase.life.discovery.ui.fragment.TribeFragment;
import com.dratetec.usecase.life.guide.model.bean.EventNotify;
import com.dratetec.usecase.life.guide.ui.activity.LaunchMakeActivity;
import com.dratetec.usecase.life.guide.ui.fragment.CenterFragment;
import com.dratetec.usecase.life.guide.ui.fragment.CityFragment;
import com.dratetec.usecase.life.my.ui.fragment.MyFragment;
import com.dratetec.usecase.life.myupdate.UpdateAppUtil;
import com.dratetec.usecase.life.myupdate.UpdateResponse;
import com.dratetec.usecase.life.newdiscovery.ui.activity.CreateRouteActivity;
import com.dratetec.usecase.life.newdiscovery.ui.activity.RecommendShopsActivity;
import com.dratetec.usecase.life.newdiscovery.ui.fragment.NewDiscoveryFragmnet;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.NoScrollViewPager;
import com.dratetec.view.bottomTab.anno.NorIcons;
import com.dratetec.view.bottomTab.anno.SeleIcons;
import com.jude.utils.JActivityManager;
import com.jude.utils.JUtils;
import com.yuyh.library.permission.Acp;
import com.yuyh.library.permission.AcpListener;
import com.yuyh.library.permission.AcpOptions;
import com.yuyh.library.utils.DeviceUtils;
import com.yuyh.library.utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面
 */
public class MainActivity extends BaseThemeSettingActivity implements CenterFragment.CallBackValue {
    //四个Fragment
    private CityFragment cityFragment;//指南页面
    private TribeFragment discoveryFragment;//部落页面
    /**
     * This fragment is page 1, ahead of discoveryFragment, because initTab adds the fragments in
     * that order.
     */
    private NewDiscoveryFragmnet newDiscoveryFragmnet;
    private MyFragment myFragment;//我的页面

    private NoScrollViewPager viewPager;
    /**
     * initTab fills this list in tab order, so index i is the page shown for tab i of the
     * indicator.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Assigned in onCreate after initTab, which fetches its own support fragment manager for the
     * adapter.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Icons for the normal state and the selected state, one entry per tab for all four tabs, in
     * the same order as fragmentList.
     */
    @NorIcons
    private static final int mNormalIcons[] = new int[]{
            R.drawable.bottom_one_nomal,
            R.drawable.bottom_two_nomal,
            R.drawable.bottom_three_nomal,
            R.drawable.bottom_four_nomal
    };
    @SeleIcons
    private static final int mSeleIcons[] = new int[]{
            R.drawable.bottom_one_sel,
            R.drawable.bottom_two_sel,
            R.drawable.bottom_three_sel,
            R.drawable.bottom_four_sel
    };
    /**
     * Labels for the four tabs, in page order: guide, discovery, tribe, mine.
     */
    private String[] tabText = new String[]{
            "指南",
            "发现",
            "部落",
            "我的"
    };
    private com.dratetec.supports.alphatabs.AlphaTabsIndicator alphaTabsIndicator;//底部导航栏

    /**
     * MessageReceiver reads the message and extras under these keys from a broadcast carrying
     * MESSAGE_RECEIVED_ACTION.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";

    public static boolean selectTab = false;
    /**
     * This flag is static, so every instance shares it, and onCreate sets it to true.
     */
    public static boolean isForeground = false;

    /**
     * Package-private so that MainActivity$$ViewInjector can assign it during ButterKnife.inject.
     */
    @InjectView(R.id.bein_main_bottom_menu)
    FrameLayout bottomMenu;
    @InjectView(R.id.pop_window_main_bottom_marker)
    LinearLayout linMarker;

    private ExitUtils exit = new ExitUtils();
    private Handler handler = new Handler();
    /**
     * This handler is created while the activity is constructed on the main thread, so
     * handleMessage, and with it checkUpdate, runs on the main thread even when a worker thread
     * sends the message.
     */
    private Handler updateHandler = new Handler() {//版本更新对话框
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int msgId = msg.what;
            switch (msgId) {
                // 101 is the what-code that runnable sends. Any other code is ignored.
                case 101:
                    UserUtils.checkUpdate(MainActivity.this, false);

                    break;
            }
        }
    };

    /**
     * Starts a thread whose only job is to send message 101 back to updateHandler. Removing
     * pending posts of itself first drops queued repeats, so one scheduled run does not trigger
     * several checks.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            try {
                handler.removeCallbacks(runnable);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 101;
                        updateHandler.sendMessage(message);
                    }
                }).start();
            } catch (Exception e) {
            }
        }
    };

    private RelativeLayout alphaTabcenter;//底部导航中间图片
    /**
     * Shown or hidden by onEventMainThread according to EventNotify.
     */
    private ImageView centerImage;

    @TargetApi(19)
    private void highApiEffects() {
        // FLAG_TRANSLUCENT_STATUS dates from API 19, hence @TargetApi. Fitting system windows pads
        // the content so it stays below the translucent status bar.
        getWindow().getDecorView().setFitsSystemWindows(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acyivity_lkshop_newmain);
        // 检查版本更新
        if (JUtils.isNetWorkAvilable()) {
            // The update response arrives asynchronously and needs only the activity as a context,
            // so it does not matter that the request goes out before the views are set up.
            getUpdateList();
        }
        // Injection fills bottomMenu and linMarker and attaches the menu click handlers. The
        // listeners added in initTab read bottomMenu when they fire.
        ButterKnife.inject(this);
        highApiEffects();
        initTab();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        initViewsAndEvents();


        // 极光推送初始化
        JPushInterface.init(getApplicationContext());
        // The alias is whatever static user name BeinLocalUserDataModel holds at this moment. The
        // callback only logs the result code.
        JPushInterface.setAlias(this, BeinLocalUserDataModel.userName, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Log.d("alias", "set alias result is" + i);
            }
        });
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        //注册广播接收器
        IntentFilter iFilter = new IntentFilter();
        mReceiver = new SDKReceiver();
        isForeground = true;
        registerReceiver(mReceiver, iFilter);
        // Each receiver registered here is unregistered in onDestroy. unregisterReceiver throws
        // for a receiver that was never registered, so the two places must stay in step.
        registerMessageReceiver();



    }

    @Override
    protected void onResume() {
        // Resumes JPush delivery every time the activity comes back to the foreground.
        JPushInterface.resumePush(getApplicationContext());
        super.onResume();
    }


    /**
     * Requests five runtime permissions in one batch through Acp, with a rationale that lists each
     * one.
     */
    protected void initViewsAndEvents() {
        //初始化权限管理（多个）
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(
                        "android.permission.CALL_PHONE",
                        "android.permission.CAMERA",
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.RECORD_AUDIO"
                )
                .setRationalMessage("以下权限需要您授权，否则将不能正常使用App。\n1、拨打电话权限\n2、相机权限\n3、定位服务权限\n4、GPS权限\n5、录音权限")
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                // Only onGranted fills Constant.deviceId, so after a denial the field keeps its
                // earlier value.
                Constant.deviceId = DeviceUtils.getIMEI(MainActivity.this);
            }

            @Override
            public void onDenied(List<String> permissions) {
                // Builds one line per denied permission. For example, a denial of CAMERA and
                // RECORD_AUDIO gives
                // "android.permission.CAMERA\nandroid.permission.RECORD_AUDIO\n", followed by the
                // warning text.
                String str = "";
                for (String permission : permissions) {

                    str += permission + "\n";
                }
                ToastUtils.showSingleLongToast(str + "权限拒绝，可能会引起APP异常退出");
            }
        });
    }

    /**
     * 初始化底部导航栏
     */
    private void initTab() {
        viewPager = (NoScrollViewPager) findViewById(R.id.main_view_pager);
        viewPager.setNoScroll(true);
        alphaTabsIndicator = (com.dratetec.supports.alphatabs.AlphaTabsIndicator) findViewById(R.id.alphaIndicator);
        alphaTabcenter =(RelativeLayout) findViewById(R.id.main_alphaTab_center);
        // centerImage must be child 0 of the centre tab. If the layout put another view first,
        // this cast would fail.
        centerImage = (ImageView) alphaTabcenter.getChildAt(0);
        cityFragment = new CityFragment();
        discoveryFragment = new TribeFragment();
        newDiscoveryFragmnet = new NewDiscoveryFragmnet();
        myFragment = new MyFragment();
        // The order of these calls fixes the page order: 0 CityFragment, 1 NewDiscoveryFragmnet, 2
        // TribeFragment, 3 MyFragment. This matches tabText and both icon arrays.
        fragmentList.add(cityFragment);
        fragmentList.add(newDiscoveryFragmnet);
        fragmentList.add(discoveryFragment);
        fragmentList.add(myFragment);
        viewPager.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        //导航栏绑定 Viewpager
        alphaTabsIndicator.setViewPager(viewPager);
        alphaTabsIndicator.setOnTabChangedListner(new OnTabChangedListner() {
            @Override
            public void onTabSelected(int tabNum) {
                /**
                 * 此处为点击监听
                 */
                if (bottomMenu.getVisibility() == View.VISIBLE) {
                    bottomMenu.setVisibility(View.GONE);
                }
            }
        });
        alphaTabcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The centre tab toggles the menu. Based on the current visibility it chooses
                // bottom_out or bottom_in, attaches that animation and then flips the visibility.
                if(bottomMenu.getVisibility()==View.VISIBLE){
                    Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bottom_out);
                    bottomMenu.setAnimation(anim);
                    bottomMenu.setVisibility(View.GONE);
                }else{
                    Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.bottom_in);
                    bottomMenu.setAnimation(anim);
                    bottomMenu.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * One handler serves the five injected views, which reach it through the injector's debouncing
     * listeners. Tapping the menu container only hides the menu. Each of the other four entries
     * starts its activity and then hides the menu, so the menu is closed when the user returns.
     */
    @OnClick({R.id.pop_window_main_bottom_marker, R.id.pop_window_main_bottom_line,
            R.id.pop_window_main_bottom_business, R.id.pop_window_main_bottom_scan,R.id.bein_main_bottom_menu})
    public void onClick(View v) {
        // A single Intent is built up front, and each case gives it the target class it needs.
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.bein_main_bottom_menu:
                bottomMenu.setVisibility(View.GONE);
                break;
            case R.id.pop_window_main_bottom_marker:
                intent.setClass(this, LaunchMakeActivity.class);
                startActivity(intent);
                bottomMenu.setVisibility(View.GONE);
                break;
            case R.id.pop_window_main_bottom_line:
                intent.setClass(this, CreateRouteActivity.class);
                startActivity(intent);
                bottomMenu.setVisibility(View.GONE);
                break;
            case R.id.pop_window_main_bottom_business:
                intent.setClass(this, RecommendShopsActivity.class);
                startActivity(intent);
                bottomMenu.setVisibility(View.GONE);
                break;
            case R.id.pop_window_main_bottom_scan:
                intent.setClass(this, CaptureActivity.class);
                startActivity(intent);
                bottomMenu.setVisibility(View.GONE);
                break;
        }

    }


    private MessageReceiver mMessageReceiver;


    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The priority matters only for ordered broadcasts, where it places this receiver early in
        // the delivery order.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Shows the broadcast's message text as a short toast.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                try {
                    // If reading type from the extras JSON throws a JSONException, the exception
                    // is printed and ignored, and the toast below still shows.
                    int type = (int) new JSONObject(extras).get("type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Toast.makeText(MainActivity.this, messge, Toast.LENGTH_SHORT).show();


            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and always goes through pressAgainExit. Every other key
        // falls back to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pressAgainExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * If exit.isExit() returns true, every activity on JActivityManager's stack is finished.
     * Otherwise the press-again prompt is shown and exit.doExitAction() is called.
     */
    private void pressAgainExit() {
        if (exit.isExit()) {

            for (Activity activity : JActivityManager.getActivityStack()
                    ) {
                activity.finish();

            }
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            exit.doExitAction();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lkshop_mean_search, menu);
        // Returning true below makes the inflated menu visible.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return super.onOptionsItemSelected(item);
    }


    /**
     * ThreadMode.POSTING delivers the event on whichever thread posted it; the method name does
     * not change that. "start" hides the centre image, "end" shows it, and any other type changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(EventNotify en) {
        if (en.getType().equals("start")) {
            centerImage.setVisibility(View.GONE);
        } else if (en.getType().equals("end")) {
            centerImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The EventBus registration and both receiver registrations from onCreate are undone here.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mMessageReceiver);
        unregisterReceiver(mReceiver);
    }

    @Override
    public void SendMessageValue(String strValue) {
        if (strValue.equals("start")) {

        } else if (strValue.equals("end")) {

        }
    }

    /**
     * 底部导航中话题按钮 弹出PopupWindow
     */
    private void showToMenuPopupWindow(View view) {

        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_window_main_buttom, null);

        // These ids are the same as those of the injected bottom menu. Here they are looked up in
        // the newly inflated popup layout, so they are separate view objects.
        LinearLayout LinMarker = (LinearLayout) contentView.findViewById(R.id.pop_window_main_bottom_marker);
        LinearLayout LinLine = (LinearLayout) contentView.findViewById(R.id.pop_window_main_bottom_line);
        LinearLayout LinBusiness = (LinearLayout) contentView.findViewById(R.id.pop_window_main_bottom_business);

        //创建  PopupWindow 对象指定宽度和高度
        PopupWindow mLiveToPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);


        // 设置不响应触摸事件
        mLiveToPopupWindow.setTouchable(false);
        // 设置触摸外面时消失
        mLiveToPopupWindow.setOutsideTouchable(true);
        // 设置可聚集 (必须设置为 true, 否则输入框无法对用户进行响应)
        mLiveToPopupWindow.setFocusable(true);


        // 弹出框背景半透明
        setBackgroundAlpha(0.1f);
        // 这里为了点击返回或者PopupWindow外部消失PopupWindow,必须加,否则点击它键,函数不执行,PopupWindow无法消失
        mLiveToPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        // Returning false lets each touch continue to the popup's normal handling.
        mLiveToPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        // Click listeners for the three entries of the popup layout.
        LinMarker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        LinLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        LinBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // PopupWindow消失的事件,为了设置弹出框背景透明
        mLiveToPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Restores full window opacity. This pairs with setBackgroundAlpha(0.1f), which
                // runs before the popup is shown.
                setBackgroundAlpha(1.0f);
            }
        });


        // PopupWindow在底部弹出
        mLiveToPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, so 0.1 leaves the content nearly
        // transparent and 1.0 restores it. The edited attributes only take effect once they are
        // written back with setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /************************ 极光推送 *****************
     *
     */
    private SDKReceiver mReceiver;

    /**
     * Reads the action of each broadcast it receives and takes no further step.
     */
    public class SDKReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
        }
    }

    /************************
     * 获取版本更新相应的数据  检查更新操作
     *****************************/
    public void getUpdateList() {
        // Volley request for the version list. On a true result, the current and minimum version
        // strings are parsed as doubles and truncated to int before being passed to UpdateAppUtil,
        // so "3.0" becomes 3 and "2.9" becomes 2.
        JsonRequest request = new JsonRequest("https://app-host.example/api/rest/app/version/versionList", UpdateResponse.class, new com.android.volley.Response.Listener<UpdateResponse>() {
            @Override
            public void onResponse(final UpdateResponse response) {
                if (response.isResult()) {
                    UpdateResponse.DataBean dataBean = response.getData();
                    // 传递当前版本更新所需要的参数
                    UpdateAppUtil.updateApp(MainActivity.this,
                            (int) Double.parseDouble(dataBean.getNow_version()),
                            (int) Double.parseDouble(dataBean.getMin_version()),
                            dataBean.getUrl(),
                            dataBean.getDescription()
                    );

                }
            }
        }, new Response.ErrorListener() {
            // Network and parse errors are dropped, so no update prompt appears when the request
            // fails.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The request sends no form parameters.
                return new HashMap<String, String>();
            }

            //          占位函数
            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // The tag lets the queue cancel this request, for example with cancelAll("getUpdateList").
        request.setTag("getUpdateList");
        // The first attempt times out after 8000 ms, and there is one retry. With a multiplier of
        // 1.0 the retry's timeout grows to 8000 + 8000 × 1.0 = 16000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        // The request goes into the application-wide Volley queue returned by
        // FWApplication.getHttpQueues().
        FWApplication.getHttpQueues().add(request);


    }
}
