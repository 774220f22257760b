/*
 * Builds the profile screen: it shows the user's nickname, fan count, avatar and a shortened bio
 * read from static fields on BeinApplication, and swaps one of seven child sections into
 * R.id.lin_main when a tab row or the settings icon is tapped. The fragment registers with
 * BeinApplication.userLoginObservable in onCreateView and removes itself in onDestroyView, so
 * update repaints the header whenever that observable notifies. Tapping the avatar opens a bottom
 * popup whose first item takes a photo, after asking for camera permission if needed, and whose
 * second opens BridgePhotoActivity. Results return through onActivityResult keyed by 0X101, 0X102
 * and 0X103. A camera shot is cropped by the system crop action, saved, and uploaded on a
 * background thread, and mHandler receives the reply on the main thread, pulls out the image URL
 * and redisplays the avatar.
 */
package com.dratetec.bein.mark;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.discovery.InfoPersonActivity;
import com.dratetec.bein.ucrop.BridgePhotoActivity;
import com.dratetec.bein.ucrop.CropPopWindowBottomShow;
import com.dratetec.bein.ucrop.PopWindowListener;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.user.UserLoginObserver;
import com.dratetec.bein.utils.UserUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telribex.libs.utils.ImageLoaderUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Observable;

/**
 * 我的frament
 */
public class MarkFragment extends BaseFragment implements UserLoginObserver, View.OnClickListener {
    //我的fragment控件
    private LinearLayout lin_comm, lin_activity, lin_wallet, lin_impress, lin_collect, lin_topic, lin_inofPerson;
    /**
     * Labels of the six tab rows, tinted together with their icons, plus the header texts for
     * nickname, bio and fan count.
     */
    private TextView tv_commun, tv_activity, tv_wallet, tv_impress, tv_collect, tv_topic, tv_nick, tv_bio, tv_fanCount;
    //我的fragment图片
    private ImageView iv_Avatar;
    /**
     * The settings icon plus the six tab icons. setSelect swaps the chosen tab's icon for its
     * yellow drawable and resetImage restores all six white ones; iv_setting is never tinted.
     */
    private ImageView iv_setting, iv_Commun, iv_activity, iv_Wallet, iv_impress, iv_collect, iv_topic;
    //我的fragment布局
    private View view;



    //图片缓存类
    private ImageLoaderUtils ilu;
    //照相权限请求码
    private static final int TAKE_PHOTO_REQUEST_CODE = 0x1;
    //照相保存照片路径
    private String imgPath;
    //选择头像获取方式的弹出窗口
    private CropPopWindowBottomShow cropPopWindowBottomShow;
    //显示布局内容
    private Fragment CommunFragment, ActivityFragment, WalletFragment, ImpressFragment, CollectFragment, TopicFragment, settingFragment;
    /**
     * First 20 characters of the decoded bio, or the whole bio when it is shorter. It is set in
     * initViews and update and shown in tv_bio, with "..." appended when the bio was cut.
     */
    private String textSub = "";
    /**
     * Holds the bio being shown. In initViews and in update it is the Base64-decoded text of
     * BeinApplication.bio.
     */
    private String text;


    /**
     * initViews must run first, because initEvent, the popup anchor and setSelect all use the
     * views it assigns. Registering with userLoginObservable lets update repaint the header later.
     * setSelect(0) opens the community section as the starting tab.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout attributes on the root of fragment_mark are not
        // resolved against any container.
        view = inflater.inflate(R.layout.fragment_mark, null, false);
        initViews();
        BeinApplication.userLoginObservable.addObserver(this);
        initEvent();
        cropPopWindowBottomShow = new CropPopWindowBottomShow(getActivity(), new BottomPopWindow());
        setSelect(0);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the observer here stops the observable from calling update on views that are
        // being torn down.
        BeinApplication.userLoginObservable.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * 实例布局控件
     */
    @Override
    public void initViews() {
        super.initViews();
        lin_comm = (LinearLayout) view.findViewById(R.id.lin_mycomm);
        lin_activity = (LinearLayout) view.findViewById(R.id.lin_myactivtiy);
        lin_wallet = (LinearLayout) view.findViewById(R.id.lin_mywallet);
        lin_impress = (LinearLayout) view.findViewById(R.id.lin_myimpress);
        lin_collect = (LinearLayout) view.findViewById(R.id.lin_mycollect);
        lin_topic = (LinearLayout) view.findViewById(R.id.lin_mytopic);
        lin_inofPerson = (LinearLayout) view.findViewById(R.id.lin_infoPerson);
        iv_Avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        iv_setting = (ImageView) view.findViewById(R.id.setting);
        iv_Commun = (ImageView) view.findViewById(R.id.iv_mycommun);
        iv_activity = (ImageView) view.findViewById(R.id.iv_myactivity);
        iv_Wallet = (ImageView) view.findViewById(R.id.iv_mywallet);
        iv_impress = (ImageView) view.findViewById(R.id.iv_impress);
        iv_collect = (ImageView) view.findViewById(R.id.iv_mycollect);
        iv_topic = (ImageView) view.findViewById(R.id.iv_mytopic);
        tv_commun = (TextView) view.findViewById(R.id.tv_mycommun);
        tv_activity = (TextView) view.findViewById(R.id.tv_myactivity);
        tv_wallet = (TextView) view.findViewById(R.id.tv_mywallet);
        tv_impress = (TextView) view.findViewById(R.id.tv_impress);
        tv_collect = (TextView) view.findViewById(R.id.tv_mycollect);
        tv_topic = (TextView) view.findViewById(R.id.tv_topic);
        tv_nick = (TextView) view.findViewById(R.id.tv_nick);
        tv_bio = (TextView) view.findViewById(R.id.tv_bio);
        tv_fanCount = (TextView) view.findViewById(R.id.tv_fan);
        tv_nick.setText(BeinApplication.nick);
        // The bio is stored Base64-encoded and is decoded as UTF-8 before display. When it is null
        // or empty, tv_bio keeps its layout text.
        if (!TextUtils.isEmpty(BeinApplication.bio)) {
            String bio = BeinApplication.bio;
            byte[] decode = Base64.decode(bio.getBytes(), Base64.DEFAULT);
            try {
                text = new String(decode, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // length and substring count UTF-16 units. For example, a 25-unit bio is cut to its
            // first 20 units and shown as 23 with "...", while a bio of exactly 20 units is shown
            // whole.
            if (text.length() > 20) {
                //显示个人简介长度
                textSub = text.substring(0, 20);
                tv_bio.setText(textSub + "...");
            } else {
                textSub = text;
                tv_bio.setText(textSub);
            }
        }
        // The fan count is kept as a string. A null or empty value shows "0".
        if (!TextUtils.isEmpty(BeinApplication.fanCount)) {
            tv_fanCount.setText(BeinApplication.fanCount);
        } else {
            tv_fanCount.setText("0");
        }
        ilu = new ImageLoaderUtils(getActivity());
        //设置头像显示
        if (UserUtils.isLogin() && BeinApplication.avatar != null) {
            ilu.displayImage(BeinApplication.avatar, iv_Avatar);
        }
        // Tapping the header asks a logged-out user to log in through a dialog. A logged-in user
        // opens their own InfoPersonActivity page.
        lin_inofPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This starts the login screen. The header here changes only through
                            // update, so it refreshes only if the login flow notifies
                            // userLoginObservable.
                            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    Intent intent = new Intent(getContext(), InfoPersonActivity.class);
                    // Passes the current user's uid so the profile page shows this user.
                    intent.putExtra("uid",BeinApplication.uid);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 事件处理方法
     */
    private void initEvent() {
        // Every tab row, the settings icon and the avatar route to this fragment's onClick.
        // lin_inofPerson has its own listener, set in initViews.
        lin_comm.setOnClickListener(this);
        lin_activity.setOnClickListener(this);
        lin_wallet.setOnClickListener(this);
        lin_impress.setOnClickListener(this);
        lin_collect.setOnClickListener(this);
        lin_topic.setOnClickListener(this);
        iv_setting.setOnClickListener(this);
        iv_Avatar.setOnClickListener(this);
    }

    /**
     * On message code 102 it repaints the avatar, nickname and fan count the way update does, but
     * it leaves tv_bio alone. The code 102 is decimal and is a different value from request code
     * 0X102.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 102) {
                ilu.displayImage(BeinApplication.avatar, iv_Avatar);
                //设置头像显示
                if (UserUtils.isLogin() && BeinApplication.avatar != null) {
                    ilu.displayImage(BeinApplication.avatar, iv_Avatar);
                }
                if (UserUtils.isLogin() && BeinApplication.nick != null) {
                    tv_nick.setText(BeinApplication.nick);
                }
                // When logged out or when the count is null, the fan count falls back to "0".
                if (UserUtils.isLogin() && BeinApplication.fanCount != null) {
                    tv_fanCount.setText(BeinApplication.fanCount);
                } else {
                    tv_fanCount.setText("0");
                }
            }
        }
    };

    /**
     * 图片拍照获取文件路径
     *
     * @param context     上下文
     * @param requestCode 返回码
     */
    public void takePhoto(Context context, int requestCode) {
        // The camera writes to external storage, so without a mounted card only a toast is shown
        // and no camera opens.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //用于保存调用相机拍照后所生成的文件
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/Bein/img/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A millisecond timestamp names the file. The path is kept in imgPath because the
            // 0X102 branch of onActivityResult reads it to find the photo.
            imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
            Uri u = Uri.fromFile(new File(imgPath));
            //跳转到调用系统相机
            intentCamera.putExtra(MediaStore.Images.Media.ORIENTATION, 0);
            // With EXTRA_OUTPUT the camera writes the full image to that file, so the activity
            // result carries no image itself.
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, u);
            //将u放到intent中
            startActivityForResult(intentCamera, 0X102);
        } else {
            // Shown when external storage is not mounted.
            Toast.makeText(getContext(), "请插入sd卡", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 选择拍摄图片
     */
    private void photo() {
        //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            requestPermissions(new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_REQUEST_CODE);
            //申请权限的返回值在onRequestPermissionResult中进行处理
        } else {
            //调用拍照方法
            takePhoto(getContext(), TAKE_PHOTO_REQUEST_CODE);
        }
    }

    /**
     * 从图库选择图片
     */
    private void album() {
        //打开相册按钮调用的动作
        Intent intent = new Intent(getActivity(), BridgePhotoActivity.class);
        // The extra and UserUtils.currentMode are shared settings that BridgePhotoActivity
        // receives, and they are set before the launch.
        intent.putExtra("photo","1");
        UserUtils.currentMode = 1;
        // The picker's result comes back as 0X101, with the uploaded image URL under "uploadImage"
        // in its extras.
        startActivityForResult(intent, 0X101);
    }

    //弹出窗口
    class BottomPopWindow implements PopWindowListener {

        //重写第一种照片获取方式，点击后应该干什么
        @Override
        public void firstItem() {
            //调用拍照方法
            photo();
        }

        //重写第二种照片获取方式，点击后应该干什么
        @Override
        public void secondItem() {
            //调用从图库获取照片方法
            album();
        }
    }


    /**
     * 实现登陆获取名片信息显示接口
     * @param o             可观察对象
     * @param arg
     */
    @Override
    public void update(Observable o, Object arg) {
        //设置头像显示
        ilu.displayImage(BeinApplication.avatar, iv_Avatar);
        //设置头像显示
        if (UserUtils.isLogin() && BeinApplication.avatar != null) {
            // Observable calls update on the thread that called notifyObservers. Because it writes
            // to views, that must be the main thread.
            ilu.displayImage(BeinApplication.avatar, iv_Avatar);
        }
        //设置昵称
        if (UserUtils.isLogin() && BeinApplication.nick != null) {
            tv_nick.setText(BeinApplication.nick);
        }
        //设置粉丝数量
        if (UserUtils.isLogin() && BeinApplication.fanCount != null) {
            tv_fanCount.setText(BeinApplication.fanCount);
        } else {
            // When logged out, only the fan count is reset to "0". Nickname, avatar and bio keep
            // whatever they showed before.
            tv_fanCount.setText("0");
        }
        //设置个人简介显示
        if (UserUtils.isLogin() && BeinApplication.bio != null) {
            // Unlike initViews, only a null bio is skipped here. An empty bio decodes to empty
            // text and clears tv_bio.
            byte[] decode = Base64.decode(BeinApplication.bio.getBytes(), Base64.DEFAULT);
            try {
                text = new String(decode, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (text.length() > 20) {
                //显示个人简介长度
                textSub = text.substring(0, 20);
                tv_bio.setText(textSub + "...");
            } else {
                textSub = text;
                tv_bio.setText(textSub);
            }
        }
    }

    /**
     * 拍照权限申请结果
     * @param requestCode           回调码
     * @param permissions
     * @param grantResults          返回值
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only camera permission is requested, under TAKE_PHOTO_REQUEST_CODE, so only the first
        // grant result is checked. If permission is denied, nothing happens.
        switch (requestCode) {
            case TAKE_PHOTO_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //调用拍照
                    takePhoto(getContext(), TAKE_PHOTO_REQUEST_CODE);
                }
                break;
            default:
                // Other request codes are passed on to the base class unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 处理跳转相册跳转相机回调后动作
     * @param requestCode           回调码
     * @param resultCode            回调操作
     * @param data                  回调数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes form the avatar flows. 0X101 is the gallery picker's finished
        // upload. 0X102 is the camera shot, which is sent on to cropping. 0X103 is the cropped
        // bitmap, which is saved and uploaded.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0X101) {
            if (resultCode == Activity.RESULT_OK) {
                // Closes any progress dialog before showing the picker's uploaded avatar.
                CustomProcessDialog.dismiss();
                String imgUrl = data.getExtras().getString("uploadImage");
                // Caching is turned off and both caches are cleared, so an image already cached
                // under the same URL is not shown in place of the new avatar.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheInMemory(false)
                        .cacheOnDisk(false)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build();
                //加载网络清除缓存
                ImageLoader.getInstance().clearDiskCache();
                ImageLoader.getInstance().clearMemoryCache();
                ilu.displayImage(imgUrl, iv_Avatar, options);
                Toast.makeText(getContext(), "更新头像成功", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 0X102) {
            if (resultCode == Activity.RESULT_OK) {
                //调用系统裁剪
                Intent intent = new Intent("com.android.camera.action.CROP");
                intent.setDataAndType(Uri.fromFile(new File(imgPath)), "image/*");// 拍照保存的图片Uri
                intent.putExtra("crop", "true");// 开启裁剪
                intent.putExtra("outputX", 320);// 输出图片大小
                intent.putExtra("outputY", 320);
                intent.putExtra("aspectX", 1);// 裁剪框比例
                intent.putExtra("aspectY", 1);
                intent.putExtra("scale", true);
                intent.putExtra("noFaceDetection", true);// 关闭人脸识别
                intent.putExtra("return-data", true);
                startActivityForResult(intent, 0X103);
            }
        } else if (requestCode == 0X103) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    //getExternalStorageDirectory()获得外部存储器
                    imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
                    if (photo != null) {
                        // The bitmap is written to disk first because uploadImage takes a file
                        // path. The dialog shown next is dismissed by mHandler whether or not the
                        // upload succeeds.
                        UserUtils.saveBitmapToFile(photo, imgPath);
                        CustomProcessDialog.show(getActivity());
                        // The upload runs off the main thread. Its reply is handed to mHandler so
                        // that views are only touched on the thread that created the fragment's
                        // handlers.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //上传头像
                                String imgUrl = UserUtils.uploadImage(1, imgPath);
                                //设置本地头像
                                Message msg = new Message();
                                // The raw upload reply, which may be null, is parsed in mHandler.
                                msg.obj = imgUrl;
                                mHandler.sendMessage(msg);
                            }
                        }).start();
                    }
                }
            }
        }
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The progress dialog shown before the upload closes first, on both the success and
            // the failure paths.
            CustomProcessDialog.dismiss();
            String temp = msg.obj == null ? null : msg.obj.toString();
            if (temp == null || temp.indexOf("http://") < 0 || temp.lastIndexOf("\"") < temp.indexOf("http://")) {
                Toast.makeText(getContext(), "更新头像失败", Toast.LENGTH_SHORT).show();
                return;
            }
            String imgUrl = temp.substring(temp.indexOf("http://"), temp.lastIndexOf("\""));
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(false)
                    .cacheOnDisk(false)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            //加载网络清除缓存
            ImageLoader.getInstance().clearDiskCache();
            ImageLoader.getInstance().clearMemoryCache();
            ilu.displayImage(imgUrl, iv_Avatar, options);
            Toast.makeText(getContext(), "更新头像成功", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 点击事件集合
     *
     * @param v 点击对象
     */
    @Override
    public void onClick(View v) {
        // The avatar toggles the source-picker popup. Every other control clears all tab tints
        // with resetImage before setSelect highlights the new one.
        switch (v.getId()) {
            case R.id.iv_avatar:
                //显示照片获取方式window
                if (cropPopWindowBottomShow.isShowing()) {
                    cropPopWindowBottomShow.dismiss();
                } else {
                    // Anchored to iv_Avatar only to reach its window. The popup sits at the bottom
                    // center with no offset.
                    cropPopWindowBottomShow.showAtLocation(iv_Avatar, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.setting:
                // Settings has no tab icon, so after resetImage every tab stays white while the
                // settings section is shown.
                resetImage();
                setSelect(6);
                break;
            case R.id.lin_mycomm:
                resetImage();
                setSelect(0);
                break;
            case R.id.lin_myactivtiy:
                resetImage();
                setSelect(1);
                break;
            case R.id.lin_mywallet:
                resetImage();
                setSelect(2);
                break;
            case R.id.lin_myimpress:
                resetImage();
                setSelect(3);
                break;
            case R.id.lin_mycollect:
                resetImage();
                setSelect(4);
                break;
            case R.id.lin_mytopic:
                resetImage();
                setSelect(5);
                break;
        }
    }

    /**
     * 设置显示内容
     *
     * @param i
     */
    private void setSelect(int i) {
        // Uses the activity's fragment manager, and all sections share R.id.lin_main. Index 0 to 5
        // are the tabs in onClick order and 6 is settings. Any other index only hides everything.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Everything already added is hidden first, so exactly one section is visible after the
        // commit.
        hideFragment(transaction);
        switch (i) {
            case 0:
                // Each section is created and added once on first selection, then only shown
                // again, so its state survives tab switches.
                if (CommunFragment == null) {
                    CommunFragment = new MyCommunFragment();
                    transaction.add(R.id.lin_main, CommunFragment);
                } else {
                    transaction.show(CommunFragment);
                }
                iv_Commun.setImageResource(R.drawable.mycircle_yellow);
                tv_commun.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 1:
                if (ActivityFragment == null) {
                    ActivityFragment = new MyActivityFragment();
                    transaction.add(R.id.lin_main, ActivityFragment);
                } else {
                    transaction.show(ActivityFragment);
                }
                iv_activity.setImageResource(R.drawable.myactivity_y);
                tv_activity.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 2:
                if (WalletFragment == null) {
                    WalletFragment = new MyWalletFragment();
                    transaction.add(R.id.lin_main, WalletFragment);
                } else {
                    transaction.show(WalletFragment);
                }
                iv_Wallet.setImageResource(R.drawable.mywallet_y);
                tv_wallet.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 3:
                if (ImpressFragment == null) {
                    ImpressFragment = new MyImpressFragment();
                    transaction.add(R.id.lin_main, ImpressFragment);
                } else {
                    transaction.show(ImpressFragment);
                }
                iv_impress.setImageResource(R.drawable.myfeed_y);
                tv_impress.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 4:
                if (CollectFragment == null) {
                    CollectFragment = new MyCollectFragment();
                    transaction.add(R.id.lin_main, CollectFragment);
                } else {
                    transaction.show(CollectFragment);
                }
                iv_collect.setImageResource(R.drawable.mycollection_y);
                tv_collect.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 5:
                if (TopicFragment == null) {
                    TopicFragment = new MyTopicFragment();
                    transaction.add(R.id.lin_main, TopicFragment);
                } else {
                    transaction.show(TopicFragment);
                }
                iv_topic.setImageResource(R.drawable.mytopic_y);
                tv_topic.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 6:
                if (settingFragment == null) {
                    settingFragment = new SettingFragment();
                    transaction.add(R.id.lin_main, settingFragment);
                } else {
                    transaction.show(settingFragment);
                }

                break;
        }
        // commit runs the transaction asynchronously on the main thread after this method returns.
        transaction.commit();
    }

    /**
     * 隐藏所有已添加的fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Only sections that were created have been added, so null ones are skipped.
        if (CommunFragment != null) {
            transaction.hide(CommunFragment);
        }
        if (ActivityFragment != null) {
            transaction.hide(ActivityFragment);
        }
        if (WalletFragment != null) {
            transaction.hide(WalletFragment);
        }
        if (ImpressFragment != null) {
            transaction.hide(ImpressFragment);
        }
        if (CollectFragment != null) {
            transaction.hide(CollectFragment);
        }
        if (TopicFragment != null) {
            transaction.hide(TopicFragment);
        }
        if (settingFragment != null) {
            transaction.hide(settingFragment);
        }
    }

    /**
     * Restores the white icon and label of all six tabs. setSelect then tints the chosen one
     * yellow.
     */
    private void resetImage() {
        iv_Commun.setImageResource(R.drawable.mycircle_white);
        tv_commun.setTextColor(getResources().getColor(R.color.white));
        iv_activity.setImageResource(R.drawable.myactivity_white);
        tv_activity.setTextColor(getResources().getColor(R.color.white));
        iv_Wallet.setImageResource(R.drawable.mywallet_white);
        tv_wallet.setTextColor(getResources().getColor(R.color.white));
        iv_impress.setImageResource(R.drawable.myfeed_white);
        tv_impress.setTextColor(getResources().getColor(R.color.white));
        iv_collect.setImageResource(R.drawable.mycollection_white);
        tv_collect.setTextColor(getResources().getColor(R.color.white));
        iv_topic.setImageResource(R.drawable.mytopic_white);
        tv_topic.setTextColor(getResources().getColor(R.color.white));
    }
}
