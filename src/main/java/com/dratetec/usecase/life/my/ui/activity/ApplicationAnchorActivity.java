/*
 * Lets the user apply as an anchor by collecting a real name, a phone number, an introduction
 * capped at 140 characters and an optional picture, then sending them as form parameters. Picking
 * a picture opens the picture selector and uploads the file with UserUtils.getAliYunPath. The
 * returned address is stored in imaPath and handed to the handler, which loads it into the preview
 * with Glide. Submitting checks the three text fields in order and calls apply with whatever
 * imaPath holds at that moment. The activity stays registered on the EventBus from onCreate to
 * onDestroy to receive PathBean events.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.PictureSingleBaseActiivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.PathBean;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplicationAnchorActivity extends PictureSingleBaseActiivity {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.edt_real_name)
    EditText edtRealName;
    @InjectView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @InjectView(R.id.img_anchor_add)
    ImageView imgAnchorAdd;
    @InjectView(R.id.edt_introduce)
    EditText edtIntroduce;
    @InjectView(R.id.tv_word_number)
    TextView tvWordNumber;
    @InjectView(R.id.btn_submit_audit)
    Button btnSubmitAudit;
    /**
     * Loading dialog shown while a picked picture is being uploaded. It is replaced on each click
     * of the image button.
     */
    private Dialog imageDialog;
    /**
     * Address returned by the last successful upload, sent as imageUrl on submit. It is null until
     * an upload succeeds.
     */
    private String imaPath;
    /**
     * Caret range captured in afterTextChanged so that an over-long edit can be trimmed just
     * before the caret.
     */
    private int selectionStart;
    private int selectionEnd;
    /**
     * Full current introduction text. onTextChanged sets it and afterTextChanged reads it later
     * for the same edit.
     */
    private CharSequence wordNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_application_anchor);
        // Injection must follow setContentView so the lookups find the layout, and must precede
        // initViews, which uses tvTitle and edtIntroduce.
        ButterKnife.inject(this);
        // Paired with unregister in onDestroy so the bus stops delivering events to a finished
        // activity.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("主播认证");
        edtIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = edtIntroduce.getSelectionStart();
                selectionEnd = edtIntroduce.getSelectionEnd();
                // The counter shows the length before any trimming. When trimming happens, the
                // delete below re-enters this watcher and rewrites the counter.
                tvWordNumber.setText(String.format("%s/140", wordNum.length()));

                // Example: typing a 141st character at the end leaves the caret at 141, so
                // delete(140, 141) removes that character and the re-entered watcher shows
                // 140/140.
                if (wordNum.length() > 140) {
                    ToastUtils.show(ApplicationAnchorActivity.this, "输入的字数超过140了");
                    s.delete(selectionStart - 1, selectionEnd);
                    edtIntroduce.setSelection(selectionEnd);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.img_anchor_add, R.id.btn_submit_audit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_anchor_add:
                // The loading dialog is dismissed in the upload callback, or when the picker
                // returns no list or an empty path.
                imageDialog = BeinUtils.createLoadingDialog(this, "正在处理...");
                // Only the first selected item is used. Its file is uploaded, and a non-empty
                // returned address is both posted to the handler for display and kept in imaPath
                // for submission.
                BeinUtils.beinPictureSelection(this, new PictureConfig.OnSelectResultCallback() {
                    @Override
                    public void onSelectSuccess(List<LocalMedia> resultList) {
                        if (resultList != null) {
                            String path = resultList.get(0).getPath();
                            if (!TextUtils.isEmpty(path)) {
                                UserUtils.getAliYunPath(ApplicationAnchorActivity.this, path, new BeinCallBackListener() {
                                    @Override
                                    public void onSuccess(String data) {
                                        if (!data.equals("")) {
                                            // Code 1 is the only case the handler acts on, and obj
                                            // carries the address to load.
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = data;
                                            handler.sendMessage(message);
                                            imaPath = data;
                                        }
                                        imageDialog.dismiss();
                                    }
                                });
                            } else {
                                imageDialog.dismiss();
                            }
                        } else {
                            imageDialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.btn_submit_audit:
                String name = edtRealName.getText().toString().trim();
                String phoneNumber = edtPhoneNumber.getText().toString().trim();
                String intro = edtIntroduce.getText().toString().trim();

                // Checks stop at the first empty field, so each tap shows at most one prompt. The
                // picture is not required.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(this, "请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.show(this, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(intro)) {
                    ToastUtils.show(this, "请输入自己的介绍");
                    return;
                }
                // imaPath is whatever the last successful upload stored, or null if none has
                // completed.
                apply(name, phoneNumber, imaPath, intro);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread for each PathBean posted to the bus. It uploads the first listed
     * path when that path is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PathBean pathBean) {
        if (pathBean != null) {
            String path = pathBean.getLists().get(0).getPath();
            if (!TextUtils.isEmpty(path)) {
                UserUtils.getAliYunPath(this, path, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                    }
                });
            }
        }
    }

    /**
     * Builds a request whose form parameters come from getParams and queues it on
     * FWApplication.queues. On response, the user sees a fixed success message when isResult() is
     * true and the server's message otherwise. A transport error shows a generic failure prompt.
     */
    public void apply(final String name, final String phoneNumber, final String imagePath, final String intro) {
        JsonRequest request = new JsonRequest("https://www.appsite.example/token/app/user/live", CommonBean.class, new Response.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean response) {
                if (response.isResult()) {
                    ToastUtils.show(ApplicationAnchorActivity.this, "申请主播成功");
                } else {
                    ToastUtils.show(ApplicationAnchorActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(ApplicationAnchorActivity.this, "请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The user name and access token are read from the static BeinLocalUserDataModel
                // fields when the parameters are built, not when apply is called.
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("realName", name);
                params.put("phone", phoneNumber);
                params.put("imageUrl", imagePath);
                params.put("introduce", intro);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        FWApplication.queues.add(request);
    }

    // Shows the uploaded image in the preview on the main thread
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only code 1 is handled: its obj is the uploaded address, centre-cropped into the
            // same image button that opened the picker.
            switch (msg.what) {
                case 1:
                    Glide.with(ApplicationAnchorActivity.this).load(msg.obj.toString()).centerCrop().into(imgAnchorAdd);
                    break;
                default:
                    break;
            }
        }
    };
}
