/*
 * Lets the user edit their profile (avatar, nickname, bio, birthday, gender and a photo wall) and
 * shows a QR code of their username. initViews seeds the form, the userInfo object and the paths
 * list from BeinLocalUserDataModel. After that, widget callbacks, the avatar picker callback and
 * EventBus PathBean events keep userInfo and paths in step with the edits. Local images are
 * uploaded through UserUtils.getAliYunPath, and only the returned addresses are kept. The confirm
 * button validates the data and posts it with Volley; on success the same values are copied to
 * BeinLocalUserDataModel and to preferences before the screen closes.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.zxing.WriterException;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.PictureSelectorBaseActiivity;
import com.dratetec.usecase.life.common.photo.UploadImages;
import com.dratetec.usecase.life.common.user.UserInfo;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.PreferenceUtils;
import com.dratetec.usecase.life.my.model.PathBean;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UploadPortrainImage;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.DrateTecRecycler;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class supplies initConfig, which drives the photo-wall grid in recycler, and the
 * initViews hook that is overridden below.
 */
public class MyDataActivity extends PictureSelectorBaseActiivity {
    @InjectView(R.id.my_all)
    LinearLayout myAll;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.iv_iconUrl)
    ImageView ivIconUrl;
    @InjectView(R.id.recycler)
    DrateTecRecycler recycler;
    @InjectView(R.id.iv_ok)
    ImageView ivOk;
    @InjectView(R.id.tv_username)
    TextView tvUsername;
    @InjectView(R.id.et_nick)
    EditText etNick;
    @InjectView(R.id.et_bio)
    EditText etBio;
    @InjectView(R.id.tv_birthday)
    TextView tvBirthday;
    @InjectView(R.id.tv_sex)
    TextView tvSex;
    @InjectView(R.id.rb_male)
    RadioButton rbMale;
    @InjectView(R.id.rb_female)
    RadioButton rbFemale;
    @InjectView(R.id.rb_unknown)
    RadioButton rbUnknown;
    @InjectView(R.id.rg)
    RadioGroup radioGroup;
    @InjectView(R.id.my_code_pop)
    ImageView code_pop;

    /**
     * Photo-wall entries handed to initConfig; initViews fills this list with one LocalMedia per
     * stored image URL.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Avatar picker selection: it is passed to the picker as the media already selected and is
     * replaced by each picker result.
     */
    private List<LocalMedia> selectMediaIcon = new ArrayList<>();
    private String imgPath;
    private UploadImages uploadListImages;
    private UploadPortrainImage uploadImgs;
    private int urlType = 0;
    /**
     * Holds the profile being edited. getParams reads nick, gender, birthday, bio and avatar from
     * here, and widget input reaches it only through listeners and the submit step.
     */
    private UserInfo userInfo = new UserInfo();
    /**
     * Remote URLs of the photo wall in grid order. These are sent as a JSON array and are the only
     * thing the image-count check looks at.
     */
    private List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_my_data);
        // Views must be injected before initViews runs, because initViews reads and writes them.
        ButterKnife.inject(this);
        // Pairs with the unregister in onDestroy; until then PathBean events reach
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
        initViews();
        // Attached only after initViews has checked the starting radio button, so that
        // programmatic check does not pass through here.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps the checked button to the gender code that is sent: male "1", female "2",
                // unknown "0". Any other id leaves the code unchanged.
                switch (checkedId) {
                    case R.id.rb_male:
                        userInfo.setGender("1");
                        break;
                    case R.id.rb_female:
                        userInfo.setGender("2");
                        break;
                    case R.id.rb_unknown:
                        userInfo.setGender("0");
                        break;
                }
            }
        });
    }

    /**
     * One handler for all five bound clickable views, dispatched on view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_iconUrl, R.id.iv_ok, R.id.my_code_pop, R.id.tv_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_iconUrl:
                urlType = 1;
                //头像上传处理
                initPicture();
                break;
            case R.id.iv_ok:
                // The checks run in a fixed order, and the first failure shows its toast and
                // leaves the switch, so one tap gives at most one message. For example, an empty
                // nickname with no birthday reports only the nickname.
                String bio = etBio.getText().toString().trim();
                String nick = etNick.getText().toString().trim();
                if (TextUtils.isEmpty(userInfo.getAvatar())) {
                    ToastUtils.show(this, "请选择头像");
                    break;
                }
                if (TextUtils.isEmpty(nick)) {
                    ToastUtils.show(this, "请输入你的昵称");
                    break;
                }
                if (TextUtils.isEmpty(bio)) {
                    ToastUtils.show(this, "请输入你的个性签名");
                    break;
                }
                // Nick and bio are stored before the remaining checks, so they stay in userInfo
                // even if a later check stops the submit.
                userInfo.setBio(bio);
                userInfo.setNick(nick);
                if (TextUtils.isEmpty(userInfo.getBirthMonth())) {
                    ToastUtils.show(this, "请选择出生年月日");
                    break;
                }
                if (TextUtils.isEmpty(userInfo.getGender())) {
                    ToastUtils.show(this, "请选择性别");
                    break;
                }
                // Only the remote URL list is counted, so photos whose upload has not yet returned
                // do not satisfy this check.
                if (paths.size() <= 0) {
                    ToastUtils.show(this, "请添加照片墙");
                    break;
                }
                //点击了 提交用户信息
                updateUserProfile();
                break;
            case R.id.my_code_pop:
                // Builds a full-screen, focusable popup centred on the root layout. It shows the
                // saved profile from BeinLocalUserDataModel, not the unsaved edits on this screen.
                View inflate = LayoutInflater.from(this).inflate(R.layout.bein_qr_code_pop, null);
                final PopupWindow pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.setOutsideTouchable(true);
                pop.showAtLocation(myAll, Gravity.CENTER, 0, 0);
                ImageView ivIconUrl = ((ImageView) inflate.findViewById(R.id.iv_iconUrl));
                ImageView ivCode = ((ImageView) inflate.findViewById(R.id.iv_code));
                TextView tvNick = ((TextView) inflate.findViewById(R.id.tv_nick));
                TextView tvAddress = ((TextView) inflate.findViewById(R.id.tv_address));
                ///设置关闭
                LinearLayout rela_pop = ((LinearLayout) inflate.findViewById(R.id.rela_pop));
                rela_pop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop.dismiss();
                    }
                });

                Glide.with(this).load(BeinLocalUserDataModel.avatar).transform(new GlideRoundTransform(this, 5)).into(ivIconUrl);
                tvNick.setText(BeinLocalUserDataModel.nick);
                // The QR payload is a one-field JSON object built by string concatenation;
                // username u1 gives {"username":"u1"}.
                String qrcode = "{\"username\":\"" + BeinLocalUserDataModel.userName + "\"}";
                try {

                    // If encoding fails, the stack trace is printed and the code image stays empty
                    // while the popup remains open.
                    ivCode.setImageBitmap(MatrixToImageWriter.Create2DCode(qrcode));
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_birthday:
                // The dialog opens on today's date. DatePicker months are zero-based, so picking 5
                // March 2000 gives monthOfYear 2, stores year "2000", month "3" and day "5", and
                // shows 2000-3-5.
                final Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        tvBirthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        userInfo.setBirthYear(year + "");
                        userInfo.setBirthMonth((monthOfYear + 1) + "");
                        userInfo.setBirthDay(dayOfMonth + "");

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;


        }
    }

    /**
     * Opens the picture picker for one avatar image: images only, at most one pick, camera entry
     * shown, no cropping, and compression to 720 by 504. The chosen image arrives in
     * resultCallback.
     */
    private void initPicture() {
        FunctionConfig config = new FunctionConfig();
        config.setType(FunctionConfig.TYPE_IMAGE);//单选多选图片或者视频
        config.setCopyMode(0);
        config.setCompress(true);//是否压缩
        config.setEnablePixelCompress(true);//像素压缩
        config.setEnableQualityCompress(true);//质量压缩
        config.setMaxSelectNum(1);//最大选中数
        config.setSelectMode(2);//选择模式
        config.setShowCamera(true);//是否显示拍照
        config.setEnablePreview(true);//是否预览
        config.setEnableCrop(false);//是否裁剪
        config.setPreviewVideo(true);//是否可以预览视频
        config.setRecordVideoDefinition(1);//视频质量
        config.setRecordVideoSecond(60);//视频秒数
        config.setCropW(720);//裁剪宽
        config.setCropH(504);//裁剪高
        config.setCheckNumMode(true);//是否显示数字
        config.setCompressQuality(100);//设置质量压缩质量
        config.setImageSpanCount(4);//每行个数
        // Passes the current avatar selection to the picker as its already-selected media.
        config.setSelectMedia(selectMediaIcon);//已选媒体
        config.setCompressFlag(1);
        config.setCompressW(720);//压缩宽
        config.setCompressH(504);//压缩高
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
    }

    /**
     * Handles the avatar pick in two steps. It shows the local file at once, then sets userInfo's
     * avatar to the uploaded address when getAliYunPath reports a non-empty one.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            selectMediaIcon = resultList;
            if (selectMediaIcon != null) {
                // Only the first result is used, since the picker is limited to one image.
                final String path = selectMediaIcon.get(0).getPath();//所选媒体路径
                if (!TextUtils.isEmpty(path)) {
                    // Until the upload callback returns, userInfo keeps the previous avatar, so a
                    // submit made in that gap sends the old one, or is refused if there was none.
                    Glide.with(MyDataActivity.this).load(path).into(ivIconUrl);
                    //获取阿里云图片地址

                    UserUtils.getAliYunPath(MyDataActivity.this, path, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            if (!TextUtils.isEmpty(data)) {
                                userInfo.setAvatar(data);
                            }
                        }
                    });

                }
            }
        }
    };


    //接受总线处理显示内容
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PathBean pathBean) {
        //position   -1 添加，其他为要删除的位置
        if (pathBean.getPosition() == -1) {
            // Position -1 means the grid's current list is being added. Entries whose path starts
            // with http are skipped, and only local files are uploaded.
            List<LocalMedia> lists = pathBean.getLists();//返回已选媒体地址集合
            // Local files are counted first so the result arrays can be sized; for example [http
            // URL, local A, local B] gives pending 2.
            int pending = 0;
            for (LocalMedia media : lists) {
                if (!media.getPath().startsWith("http")) {
                    pending++;
                }
            }
            // uploaded holds each returned address by slot, done marks the finished slots, and
            // next is the first slot not yet moved into paths. next is a one-element array so the
            // callbacks can advance it.
            final String[] uploaded = new String[pending];
            final boolean[] done = new boolean[pending];
            final int[] next = {0};
            int slot = 0;
            for (int i = 0; i < lists.size(); i++) {

                if (!lists.get(i).getPath().startsWith("http")) {
                    // Slots are numbered among local files only, so in the example A is slot 0 and
                    // B is slot 1, whatever their list index.
                    final int index = slot++;
                    UserUtils.getAliYunPath(this, lists.get(i).getPath(), new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            // If B returns first, done is {false, true} and next stays 0. When A
                            // returns, both addresses are appended in order and next becomes 2. A
                            // slot whose callback never fires holds back every later slot.
                            uploaded[index] = data;
                            done[index] = true;
                            // URLs join paths in grid order; a finished one waits for earlier ones.
                            while (next[0] < done.length && done[next[0]]) {
                                paths.add(uploaded[next[0]++]);
                            }
                        }
                    });

                }

            }
            // This runs before any upload callback has been delivered, so the callbacks append to
            // paths afterwards.
            userInfo.setImageList(paths);

        } else {
            if (paths.size() > 0) {
                // Any other position is a list index removed from paths, which assumes the grid
                // and paths share the same order.
                paths.remove(pathBean.getPosition());
                userInfo.setImageList(paths);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Default gender before the stored values are read; the branches at the end set it again
        // in every case.
        userInfo.setGender("0");
        String avatar = BeinLocalUserDataModel.getAvatar();
        BeinLocalUserDataModel.getUid();
        String userName = BeinLocalUserDataModel.getUserName();
        String bio = BeinLocalUserDataModel.getBio();
        String nick = BeinLocalUserDataModel.getNick();
        String birthmonth = BeinLocalUserDataModel.getBirthmonth();
        String birthday = BeinLocalUserDataModel.getBirthday();
        String gender = BeinLocalUserDataModel.getGender();
        // Stored image URLs seed both paths and selectMedia in the same order, so the grid and the
        // submitted list start aligned. A null or empty list leaves both empty.
        List<String> imageUrl = BeinLocalUserDataModel.getImageList();
        if (imageUrl != null) {
            if (imageUrl.size() > 0) {
                userInfo.setImageList(imageUrl);
                for (int i = 0; i < imageUrl.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imageUrl.get(i));
                    paths.add(imageUrl.get(i));
                    selectMedia.add(localMedia);
                }
            }
        }

        //初始化图片选择
        initConfig(this, "1", 3, recycler, 15, 1, 1, selectMedia);
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).signature(new StringSignature("1")).into(ivIconUrl);
            userInfo.setAvatar(avatar);
        } else {
            Glide.with(this).load(R.drawable.bein_avatar).into(ivIconUrl);
            // An empty avatar makes the submit check ask the user to choose one.
            userInfo.setAvatar("");
        }
        if (!TextUtils.isEmpty(userName)) {
            // The username is shown for reference only, and the view is disabled.
            tvUsername.setText(String.format("用户名：%s",userName));
            tvUsername.setEnabled(false);
        }
        if (!TextUtils.isEmpty(nick)) {
            etNick.setText(nick);
            userInfo.setNick(nick);
        } else {
            userInfo.setNick("");
        }
        if (!TextUtils.isEmpty(bio)) {
            // When the stored bio equals this placeholder, it is shown as a grey hint and the
            // field is left empty. Submit then asks for a bio unless the user types one.
            if (bio.equals("我还没有个人简介")) {
                etBio.setHintTextColor(Color.parseColor("#FFCACACA"));
                etBio.setHint(bio);
                userInfo.setBio(bio);
            } else {
                etBio.setText(bio);
                userInfo.setBio(bio);
            }

        } else {
            userInfo.setBio("");
        }
        // The birthday is restored only when both month and day exist, and is shown as month-day.
        // The birth year is neither restored here nor sent by getParams.
        if (!TextUtils.isEmpty(birthmonth) && !TextUtils.isEmpty(birthday)) {
            String birth = birthmonth + "-" + birthday;
            userInfo.setBirthMonth(birthmonth);
            userInfo.setBirthDay(birthday);
            tvBirthday.setText(birth);
        }
        // Anything other than "1" or "2" sets gender to "0" and checks "unknown", since that
        // check does not reach the listener.
        if (!TextUtils.isEmpty(gender)&& gender.equals("1")) {
            userInfo.setGender(gender);
            rbMale.setChecked(true);
        } else if(!TextUtils.isEmpty(gender)&& gender.equals("2")){
            userInfo.setGender(gender);
            rbFemale.setChecked(true);
        }else {
            userInfo.setGender("0");
            rbUnknown.setChecked(true);
        }
    }

    /**
     * Posts the edited profile. Volley asks getParams for the form fields when it sends the
     * request, so the values are read from userInfo and paths as they stand at that moment.
     */
    private void updateUserProfile() {
        JsonRequest jsonRequest = new JsonRequest("https://www.app.example/token/app/user/updateUserProfile", CommonBean.class,
                new Response.Listener<CommonBean>() {
                    @Override
                    public void onResponse(CommonBean commonBean) {
                        // On success, each field that was sent is copied both into the in-memory
                        // model and into the userInfo.json preferences.
                        if (commonBean.isResult()) {
                            ToastUtils.show(MyDataActivity.this, "更新资料成功");
                            BeinLocalUserDataModel.avatar = userInfo.getAvatar();
                            PreferenceUtils.write(MyDataActivity.this, "userInfo.json", "avatar", userInfo.getAvatar());

                            BeinLocalUserDataModel.nick = userInfo.getNick();
                            PreferenceUtils.write(MyDataActivity.this, "userInfo.json", "nick", userInfo.getNick());

                            BeinLocalUserDataModel.bio = userInfo.getBio();
                            PreferenceUtils.write(MyDataActivity.this, "userInfo.json", "bio", userInfo.getBio());

                            BeinLocalUserDataModel.gender = userInfo.getGender();
                            PreferenceUtils.write(MyDataActivity.this, "userInfo.json", "gender", userInfo.getGender());

                            BeinLocalUserDataModel.birthmonth = userInfo.getBirthMonth();
                            PreferenceUtils.write(MyDataActivity.this, "userInfo.json", "birthmonth", userInfo.getBirthMonth());

                            BeinLocalUserDataModel.birthday = userInfo.getBirthDay();
                            PreferenceUtils.write(MyDataActivity.this, "userInfo.json", "birthday", userInfo.getBirthDay());

                            BeinLocalUserDataModel.imageList = userInfo.getImageList();
                            // The image list is stored as a JSON array string built from paths,
                            // matching the imageUrl parameter that was sent.
                            PreferenceUtils.write(MyDataActivity.this, "userInfo.json", "images", JSONArray.toJSONString(paths));
                            // Observers of the login state are notified before the screen closes.
                            FWApplication.userLoginObservable.userLogined();
                            MyDataActivity.this.finish();
                        } else {
                            // A false result shows the server's message and keeps the screen open
                            // so the user can try again.
                            ToastUtils.show(MyDataActivity.this, commonBean.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or HTTP failures give a generic toast and change nothing locally.
                ToastUtils.show(MyDataActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String,String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("nick", userInfo.getNick());
                params.put("gender", userInfo.getGender());
                params.put("birthmonth", userInfo.getBirthMonth());
                params.put("birthday", userInfo.getBirthDay());
                params.put("bio", userInfo.getBio());
                params.put("iconurl", userInfo.getAvatar());
                // Sends the photo wall as a JSON array of URL strings, for example ["u1","u2"].
                params.put("imageUrl", JSONArray.toJSONString(paths));
                return params;
            }
        };
        // Queued on the app-wide Volley queue, whose listeners are called on the main thread.
        FWApplication.queues.add(jsonRequest);
    }

}
