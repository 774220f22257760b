/*
 * Hosts two child tabs (today's activities and monthly notices) in one container, and a floating
 * action menu whose three buttons require BeinLocalUserDataModel.lived to be "1". Otherwise they
 * show an anchor-certification dialog. The go-live button opens a full-screen popup that collects
 * a room name and a cover image. Either start button then passes the cover path to
 * UserUtils.getAliYunPath and sends the result to getLivePublishAddress. That request connects
 * LiveKit with the returned token and starts AVStreamingActivity. State is shared through fields:
 * iconPath is written by the picker, screen by the start buttons, and dialogIng is created before
 * the upload and closed on every outcome handled here.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.LivePublishAddressResponse;
import com.dratetec.usecase.life.discovery.ui.activity.ForeShowActivity;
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
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播 Fragment
 */
public class DiscoveryLiveFragment extends Fragment {

    // 悬浮框按钮
    private FloatingActionMenu menuRed;

    /**
     * The three menu buttons share clickListener, which tells them apart by view id.
     */
    private FloatingActionButton my_video;

    private FloatingActionButton fore_show;

    private FloatingActionButton to_live;

    /**
     * Rebuilt on every showToLivePopupWindow call. It is dismissed by the close icon or after a
     * successful LiveKit connect.
     */
    private PopupWindow mLiveToPopupWindow;

    /**
     * Reassigned to the cover view of the most recently built popup, so the picker callback always
     * loads into the current popup.
     */
    private  ImageView icon;

    /**
     * Written only by the picker when it returns a non-empty path and never cleared, so a cover
     * chosen earlier still counts when the popup is opened again.
     */
    private String iconPath;

    /**
     * Set to "1" or "2" inside the upload callback, just before getLivePublishAddress. It is read
     * later by getParams and by the streaming intent.
     */
    private  String screen;

    private LinearLayout live_today;

    private LinearLayout live_foreshow;

    /**
     * Both child fragments are created on first selection and then kept, so later switches only
     * hide and show them.
     */
    private TodayActivityFragment todayFragment;

    private MonthNoticeFragment noticeFragment;

    private TextView foreshow_line;

    private TextView today_line;

    /**
     * Mirrors the latest visibility hint rather than a one-time load: true only while the fragment
     * is the visible page.
     */
    private  boolean mHasLoadedOnce = false;

    /**
     * Loading dialog for the go-live flow; each success and failure path below closes it.
     */
    private Dialog dialogIng;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Tab headers are bound here. Clicking one paints its underline business_text_bgd and the
        // other white, then swaps the child fragment.
        View view = inflater.inflate(R.layout.fragment_discovery_live, container, false);
        live_today = (LinearLayout) view.findViewById(R.id.bein_live_today);
        live_foreshow = (LinearLayout) view.findViewById(R.id.bein_live_foreshow);
        foreshow_line = (TextView) view.findViewById(R.id.bein_live_foreshow_line);
        today_line = (TextView) view.findViewById(R.id.bein_live_today_line);
        live_today.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                foreshow_line.setBackgroundResource(R.color.white);
                today_line.setBackgroundResource(R.color.business_text_bgd);
                setSelect(0);
            }
        });

        live_foreshow.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                foreshow_line.setBackgroundResource(R.color.business_text_bgd);
                today_line.setBackgroundResource(R.color.white);
                setSelect(1);
            }
        });

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hosts such as view pagers call this, possibly before the view exists; only the flag is
        // touched, so no view access can fail here.
        super.setUserVisibleHint(isVisibleToUser);
        //判断页面可见
        if (isVisibleToUser){
            mHasLoadedOnce = true;
        }else{
            mHasLoadedOnce = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound here, before onActivityCreated attaches the listeners, so those fields are
        // non-null by then.
        menuRed = (FloatingActionMenu) view.findViewById(R.id.menu_red);
        my_video = (FloatingActionButton) view.findViewById(R.id.live_my_video);
        fore_show = (FloatingActionButton) view.findViewById(R.id.live_fore_show);
        to_live = (FloatingActionButton) view.findViewById(R.id.live_to_live);
        // Lets a tap outside the expanded menu collapse it.
        menuRed.setClosedOnTouchOutside(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        my_video.setOnClickListener(clickListener);
        fore_show.setOnClickListener(clickListener);
        to_live.setOnClickListener(clickListener);
        menuRed.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Animated toggle; the click handlers also call it, so the menu closes before any
                // action runs.
                menuRed.toggle(true);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // 判断页面是可见
        if (mHasLoadedOnce){
            setSelect(0);
        }
    }

    /**
     * Hides both children, then adds the chosen one on first use or shows it later. Example:
     * setSelect(0) adds today; setSelect(1) hides today and adds notice; setSelect(0) hides notice
     * and shows today. Any value other than 0 or 1 leaves both hidden.
     */
    private void setSelect(int i) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);

        switch (i) {
            case 0:
                if (todayFragment == null) {
                    todayFragment = new TodayActivityFragment();
                    transaction.add(R.id.fragment_live_lin_add, todayFragment);
                } else {
                    transaction.show(todayFragment);
                }
                break;
            case 1:
                if (noticeFragment == null) {
                    noticeFragment = new MonthNoticeFragment();
                    transaction.add(R.id.fragment_live_lin_add, noticeFragment);
                } else {
                    transaction.show(noticeFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
        // state is saved. The transaction may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Null checks are needed because either child may not have been created yet.
        if (noticeFragment != null) {
            transaction.hide(noticeFragment);
        }

        if (todayFragment != null) {
            transaction.hide(todayFragment);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every button closes the menu before acting. My video, foreshow and go-live all
            // require lived to be "1". Any other value leads to the anchor certification prompt.
            switch (v.getId()) {
                case R.id.live_my_video:
                    menuRed.toggle(true);
                    // Only the exact string "1" passes; every other value goes to certification.
                    if (BeinLocalUserDataModel.lived.equals("1")){
                        startActivity(new Intent(getContext(), AVStreamingActivity.class));
                    }else{
                        toAnchorAuth();
                    }
                    break;
                case R.id.live_fore_show:
                    menuRed.toggle(true);
                    if (BeinLocalUserDataModel.lived.equals("1")){
                        startActivity(new Intent(getContext(), ForeShowActivity.class));
                    }else{
                        toAnchorAuth();
                    }
                    break;
                case R.id.live_to_live:
                    menuRed.toggle(true);
                    if (BeinLocalUserDataModel.lived.equals("1")) {
                        // The popup opens centered; live_today only supplies the window token for
                        // showAtLocation.
                        showToLivePopupWindow(live_today);
                    }else{
                        toAnchorAuth();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //跳转主播认证
    private void  toAnchorAuth(){
        //dialog
        final BounceTopEnter mBasIn = new BounceTopEnter();
        // The enter and exit animations are passed to the dialog's show and dismiss.
        final SlideBottomExit mBasOut = new SlideBottomExit();
        final NormalDialog dialog = new NormalDialog(getContext());
        dialog.content("您还未认证为主播哦\n请先认证")//
                .style(NormalDialog.STYLE_TWO)//
                .isTitleShow(false)
                .cornerRadius(10)
                .widthScale(0.72f)
                .heightScale(0.2f)
                .contentTextColor(R.color.colorPrimary)//
                .btnText("取消", "确定")
                .btnTextColor(R.color.bein_text_0076FF,R.color.bein_text_0076FF)//
                .btnTextSize(18f)
                .contentTextSize(18.0f)//
                .showAnim(mBasIn)//
                .dismissAnim(mBasOut)//
                .show();

        // Listeners match the btnText order: the first (cancel) only dismisses, and the second
        // (confirm) dismisses and opens ApplicationAnchorActivity.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        startActivity(new Intent(getContext(), ApplicationAnchorActivity.class));
                    }
                });
    }


    /**
     * 直播间设置
     * @param view 显示的view
     */
    private void showToLivePopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_window_live_to_live, null);

        final ImageView close = (ImageView) contentView.findViewById(R.id.pop_window_live_to_live_close);
        icon = (ImageView) contentView.findViewById(R.id.pop_window_live_to_live_icon);
        final EditText input = (EditText) contentView.findViewById(R.id.pop_window_live_to_live_input);
        LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.pop_window_live_to_live_lin_add);
        TextView startLiveH = (TextView) contentView.findViewById(R.id.pop_window_live_to_live_start_h);
        TextView startLiveV = (TextView) contentView.findViewById(R.id.pop_window_live_to_live_start_v);

        // 创建PopupWindow对象
        mLiveToPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mLiveToPopupWindow.setTouchable(true);
        // 点击窗口外边窗口不消失
        mLiveToPopupWindow.setOutsideTouchable(false);

        mLiveToPopupWindow.setFocusable(true);
        //设置背景变暗
        setBackgroundAlpha(0.1f);
        // A non-null background with no bitmap. Older PopupWindow versions need a background to
        // dismiss on the back key.
        mLiveToPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Returning false lets every touch reach the popup's normal handling.
        mLiveToPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPicture();
            }
        });
        startLiveH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: room name (trimmed) first, then cover. The permission check
                // runs only when both are present.
                if (TextUtils.isEmpty(input.getText().toString().trim())){
                    Utils.showToast(getActivity(), "请填写直播间名称");
                }
                else if (TextUtils.isEmpty(iconPath)){
                    Utils.showToast(getActivity(), "请添加直播封面");
                }else{
                    PermissionChecker mPermissionChecker = new PermissionChecker(getActivity());
                    // Below Android M permissions are granted at install, so the runtime check is
                    // skipped there.
                    boolean isPermissionOK = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mPermissionChecker.checkPermission());
                    if (!isPermissionOK) {
                        Utils.showToast(getActivity(), "Some permissions is not approved !!!");
                        return;
                    } else {
                        // Shown before the upload starts; the empty-response branch closes it
                        // without making the request.
                        dialogIng = BeinUtils.createLoadingDialog(getActivity(),"正在创建……");
                        UserUtils.getAliYunPath(getContext(), iconPath, new BeinCallBackListener() {
                            @Override
                            public void onSuccess(String response) {
                                if (!TextUtils.isEmpty(response)){
                                    // Set inside the callback, so it reflects this button even if
                                    // the other one was pressed earlier.
                                    screen = "1";
                                    getLivePublishAddress(input.getText().toString().trim(),response);
                                }else{
                                    BeinUtils.closeDialog(dialogIng);
                                    Utils.showToast(getActivity(), "上传封面失败！");
                                }
                            }
                        });
                    }
                }
            }
        });
        // Same flow as the other start button, except it sends screen "2".
        startLiveV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(input.getText().toString().trim())){
                    Utils.showToast(getActivity(), "请填写直播间名称");
                }
                else if (TextUtils.isEmpty(iconPath)){
                    Utils.showToast(getActivity(), "请添加直播封面");
                }else{
                    PermissionChecker mPermissionChecker = new PermissionChecker(getActivity());
                    boolean isPermissionOK = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mPermissionChecker.checkPermission());
                    if (!isPermissionOK) {
                        Utils.showToast(getActivity(), "Some permissions is not approved !!!");
                        return;
                    } else {
                        dialogIng = BeinUtils.createLoadingDialog(getActivity(),"正在创建……");
                        UserUtils.getAliYunPath(getContext(), iconPath, new BeinCallBackListener() {
                            @Override
                            public void onSuccess(String response) {
                                if (!TextUtils.isEmpty(response)){
                                    screen = "2";
                                    getLivePublishAddress(input.getText().toString().trim(),response);
                                }else{
                                    BeinUtils.closeDialog(dialogIng);
                                    Utils.showToast(getActivity(), "上传封面失败！");
                                }
                            }
                        });
                    }
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissal triggers the listener below, which restores the window alpha.
                mLiveToPopupWindow.dismiss();

            }
        });
        // 设置好参数之后再show
        mLiveToPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                setBackgroundAlpha(1f);
            }
        });
        // All listeners are attached before showing, so no tap can arrive on a half-configured
        // popup.
        mLiveToPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    // 直播
    public void  getLivePublishAddress(final String roomname, final String coverurl){
        // Success needs both isResult() true and non-null data; any other response toasts the
        // server message. The RYTOKEN token from the data is what LiveKit.connect uses.
        JsonRequest liveRequest = new  JsonRequest("https://www.liveapp.example/rest/liveapp/show/createPublish", LivePublishAddressResponse.class,new  Response.Listener<LivePublishAddressResponse>(){
            @Override
            public void onResponse(final LivePublishAddressResponse response) {
                if (response.isResult() && response.getData() != null) {

                    // connect to rong server
                    final String token = response.getData().getRYTOKEN().getToken();
                    LiveKit.connect(token, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            // Each connect failure closes the loading dialog but leaves the popup
                            // open, so the user can retry.
                            RcLog.d(getContext().getPackageName(), "connect onTokenIncorrect");
                            ToastUtils.show(getContext(),"直播推流失败");
                            BeinUtils.closeDialog(dialogIng);
                        }

                        @Override
                        public void onSuccess(String s) {
                            // Registers the local user with LiveKit before the streaming screen
                            // opens, so that screen already has the current user.
                            UserInfo rongUserInfo = new UserInfo(BeinLocalUserDataModel.uid, BeinLocalUserDataModel.nick, Uri.parse(BeinLocalUserDataModel.avatar));
                            LiveKit.setCurrentUser(rongUserInfo);
                            RcLog.d(getContext().getPackageName(), "connect onSuccess");
                            Intent intent = new Intent(getContext(), AVStreamingActivity.class);

                            // The streaming activity receives input type 0, the push URL, the room
                            // id as chatId, the qid, and the screen value chosen earlier.
                            intent.putExtra("INPUT_TYPE", 0);
                            intent.putExtra("INPUT_TEXT",response.getData().getPUSHURL());
                            intent.putExtra("chatId",response.getData().getROOM_ID());
                            intent.putExtra("qid",response.getData().getQ_ID());
                            intent.putExtra("screen",screen);
                            startActivity(intent);
                            BeinUtils.closeDialog(dialogIng);
                            // 消失popWindow
                            mLiveToPopupWindow.dismiss();
                        }
                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            RcLog.d(getContext().getPackageName(), "connect onError = " + e);
                            BeinUtils.closeDialog(dialogIng);
                        }
                    });
                }else{
                    ToastUtils.show(getContext(),response.getMessage());
                    BeinUtils.closeDialog(dialogIng);
                }
            }
        },new  Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors show the generic push-failure toast.
                ToastUtils.show(getContext(),"直播推流失败");
                BeinUtils.closeDialog(dialogIng);
            }
        }){

            // Makes this request compare equal to any other, overriding Volley's priority and
            // sequence ordering.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String,String>();
                params.put("uid", BeinLocalUserDataModel.uid);
                params.put("roomname",roomname);
                params.put("coverurl",coverurl);
                // Fixed value for address, not taken from the user.
                params.put("address", "兰州市城关区");
                params.put("screen", screen);
                return params;
            }
        };

        liveRequest.setTag("getLivePublishAddress");
        // 5000 ms initial timeout and one retry. With multiplier 1.0, Volley adds 5000 × 1.0, so
        // the retry waits 10000 ms.
        liveRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        // Sent on the application-wide queue; the tag lets callers cancel it by name.
        FWApplication.queues.add(liveRequest);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha 范围[0,1]
     */
    public void setBackgroundAlpha(float bgAlpha) {

        // Changes the whole activity window's alpha; the popup is a separate window and stays
        // opaque. The attributes must be set again for the change to apply.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void initPicture(){
        // The picker config is rebuilt and installed globally on every cover tap, then openPhoto
        // uses it.
        FunctionConfig config = new FunctionConfig();
        config.setType(FunctionConfig.TYPE_IMAGE);
        config.setCopyMode(0);

        config.setCompress(true);//是否压缩
        config.setEnablePixelCompress(true); //是否启用像素压缩
        config.setEnableQualityCompress(true); //是否启质量压缩
        // Single image, with the camera shown and cropping off. Compression targets 720×504 at
        // quality 100.
        config.setMaxSelectNum(1); //可选择图片的数量

        config.setSelectMode(2); //设置选择模式
        config.setShowCamera(true);    //是否展示摄像头
        config.setEnablePreview(true);
        config.setEnableCrop(false);   //是否启动裁剪
        config.setPreviewVideo(true);  //是否预览视频
        config.setRecordVideoDefinition(1);//设置视频质量
        config.setRecordVideoSecond(60);//视频时长
        config.setCropW(720);
        config.setCropH(504);
        config.setCheckNumMode(true);
        config.setCompressQuality(100);//压缩图片
        config.setImageSpanCount(4);
        config.setCompressFlag(1);  //设置压缩
        config.setCompressW(720);//压缩宽
        config.setCompressH(504);//压缩高
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(getContext(), new PictureConfig.OnSelectResultCallback() {
            @Override
            public void onSelectSuccess(List<LocalMedia> resultList) {
                if (resultList != null){
                    // Only the first entry is used, matching the one-image limit.
                    String path = resultList.get(0).getPath();
                    if(!  TextUtils.isEmpty(path)){

                        // Loads into the current popup's cover view.
                        Glide.with(getContext())
                                .load(path)
                                .into(icon);

                        // Stored only after a non-empty path, so a cancelled or empty pick keeps
                        // the previous cover.
                        iconPath = path;
                    }
                }

            }
        });
    }


}
