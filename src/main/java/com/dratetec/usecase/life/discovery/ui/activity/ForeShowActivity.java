/*
 * Screen for publishing a live-show preview. The user picks a cover image, enters a room name,
 * picks a time and taps start. onViewClicked dispatches every click. The icon opens the picture
 * selector built in onUploadImage, whose resultCallback shows the image and keeps its path in
 * photoPath. The time field opens a DatePickerFragment, and getData writes the chosen value into
 * time. Start checks both text fields, uploads photoPath through UserUtils.getAliYunPath, and on a
 * non-empty address foreShowToLive sends the form to the server through the application-wide
 * Volley queue.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.ForeShowToLiveResponse;
import com.dratetec.usecase.life.live.fragment.DataCallBack;
import com.dratetec.usecase.life.live.fragment.DatePickerFragment;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForeShowActivity extends BaseActivity implements DataCallBack {

    @InjectView(R.id.pop_window_live_to_live_close)
    ImageView close;
    @InjectView(R.id.pop_window_live_to_live_icon)
    ImageView icon;
    @InjectView(R.id.pop_window_live_to_live_input)
    EditText input;
    @InjectView(R.id.pop_window_fore_show_time_input)
    TextView time;
    @InjectView(R.id.pop_window_live_to_live_lin_add)
    LinearLayout linAdd;
    @InjectView(R.id.pop_window_live_to_live_start)
    TextView foreshow;
    @InjectView(R.id.activity_fore_show)
    LinearLayout linForeshow;

    /**
     * These fields feed only the FunctionConfig in onUploadImage, and none is reassigned in this
     * class, so the selector opens with the same settings every time.
     */
    private int maxSelectNum = 1;
    private int cropW = 0;
    private int cropH = 0;
    private int compressW = 0;
    private int compressH = 0;
    private EditText et_w;
    private EditText et_h;
    private EditText et_compress_width;
    private EditText et_compress_height;
    private int selectType = FunctionConfig.TYPE_IMAGE;
    private int copyMode = 0;
    private boolean isCompress = true;
    private int selectMode = 2;
    private boolean isShow = true;
    private boolean enablePreview = true;
    private boolean enableCrop = false;
    private boolean isPreviewVideo = false;
    private boolean isCheckNumMode = false;
    private List<LocalMedia> selectMedia = new ArrayList<>();
    private int compressFlag = 1;
    private boolean theme = false;// 主题色彩风格
    private boolean selectImageType = false;// 单选or多选的图片选择样式
    /**
     * Set only by resultCallback; it stays null until an image is chosen, and start passes it to
     * the upload as it is.
     */
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fore_show);
        // inject must follow setContentView so the views exist, and must precede initViews, which
        // dereferences linForeshow.
        ButterKnife.inject(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Alpha runs from 0 to 255, so 200 leaves the background about 78% opaque (200/255).
        linForeshow.getBackground().setAlpha(200);
    }

    @OnClick({R.id.pop_window_live_to_live_icon, R.id.pop_window_fore_show_time_input, R.id.pop_window_live_to_live_start, R.id.pop_window_live_to_live_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_window_live_to_live_icon:
                // linAdd is hidden as soon as the icon is tapped, before the selector opens, and
                // stays hidden even if no image is picked.
                linAdd.setVisibility(View.GONE);
                onUploadImage();
                break;
            case R.id.pop_window_fore_show_time_input:
                DatePickerFragment newFragment = new DatePickerFragment();
                // The chosen value returns through this activity's DataCallBack.getData, which
                // fills time.
                newFragment.show(getFragmentManager(), "date_picker");
                break;
            case R.id.pop_window_live_to_live_start:
                // The checks trim, so a name of only spaces is rejected, but getParams later sends
                // the untrimmed text.
                if (TextUtils.isEmpty(input.getText().toString().trim())) {
                    ToastUtils.show(ForeShowActivity.this, "房间名称不能为空！");
                } else if (TextUtils.isEmpty(time.getText().toString().trim())) {
                    ToastUtils.show(ForeShowActivity.this, "直播时间不能为空！");
                } else {
                    // Only onSuccess is overridden. If the returned address is empty, no request
                    // is sent and no message is shown.
                    UserUtils.getAliYunPath(getContext(), photoPath, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String photoAddress) {
                            if (!TextUtils.isEmpty(photoAddress)) {
                                foreShowToLive(photoAddress);
                            }
                        }
                    });
                }
                break;
            case R.id.pop_window_live_to_live_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 选择上传的的相片回调
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {

            // Only the first selected item is used. It is center-cropped, transformed with
            // GlideRoundTransform using 10, and shows color_f6 while loading.
            Glide.with(ForeShowActivity.this)
                    .load(resultList.get(0).getPath())
                    .asBitmap()
                    .centerCrop() // 调整图片大小
                    .transform(new GlideRoundTransform(ForeShowActivity.this, 10))
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(icon);
            // Kept for the upload that start performs, not uploaded here.
            photoPath = resultList.get(0).getPath();
        }
    };

    /**
     * 打开相册相机
     */
    private void onUploadImage() {
        // This drawable is applied only when selectImageType is true, which it never is as the
        // fields stand.
        int selector = R.drawable.select_cb;
        FunctionConfig config = new FunctionConfig();
        config.setType(selectType);
        config.setCopyMode(copyMode);
        config.setCompress(isCompress);
        config.setEnablePixelCompress(true);
        config.setEnableQualityCompress(true);
        config.setMaxSelectNum(maxSelectNum);
        config.setSelectMode(selectMode);
        config.setShowCamera(isShow);
        config.setEnablePreview(enablePreview);
        config.setEnableCrop(enableCrop);
        config.setPreviewVideo(isPreviewVideo);
        config.setRecordVideoDefinition(1);
        config.setRecordVideoSecond(60);
        config.setCropW(cropW);
        config.setCropH(cropH);
        config.setCheckNumMode(isCheckNumMode);
        config.setCompressQuality(100);
        config.setImageSpanCount(4);
        config.setSelectMedia(selectMedia);
        config.setCompressFlag(compressFlag);
        config.setCompressW(compressW);
        config.setCompressH(compressH);
        // theme is false, so this colour block is skipped with the current field values.
        if (theme) {
            config.setThemeStyle(ContextCompat.getColor(this, R.color.blue));
            if (!isCheckNumMode) {
                config.setPreviewColor(ContextCompat.getColor(this, R.color.white));
                config.setCompleteColor(ContextCompat.getColor(this, R.color.white));
                config.setPreviewBottomBgColor(ContextCompat.getColor(this, R.color.blue));
                config.setBottomBgColor(ContextCompat.getColor(this, R.color.blue));
            }
        }
        if (selectImageType) {
            config.setCheckedBoxDrawable(selector);
        }
        // The config is handed to init before openPhoto so the selector opens with these settings;
        // results arrive in resultCallback.
        PictureConfig.init(config);
        PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
    }

    /**
     * 预告上线
     */
    private void foreShowToLive(final String imageUrl) {
        // A true result shows a success toast. A false result shows nothing, and in both cases the
        // screen stays open.
        JsonRequest request = new JsonRequest("https://www.server.example/rest/app/show/liveForecast", ForeShowToLiveResponse.class, new Response.Listener<ForeShowToLiveResponse>() {
            @Override
            public void onResponse(ForeShowToLiveResponse response) {
                if (response.isResult()) {
                    ToastUtils.show(ForeShowActivity.this, "发布预告成功");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastUtils.show(ForeShowActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("livename", input.getText().toString());
                params.put("period", time.getText().toString());
                params.put("imageurl", imageUrl);
                params.put("address", "兰州市城关区");
                return params;
            }
        };
        // Queued on the shared application queue; the listeners above run when it completes.
        FWApplication.queues.add(request);
    }

    @Override
    public void getData(String data) {
        time.setText(data);
    }
}
