/*
 * Lets the user enter a route's title, description and cover image, then submit them. The "bids"
 * intent extra, the typed text and the cover URL from the image step are kept in fields. Choosing
 * an image runs the picker, then UserUtils.getAliYunPath, then a Handler message that shows the
 * result in the image view. Publish checks that all three inputs are present before createRoute
 * posts them with the stored user name and access token. On a successful reply the activity
 * returns RESULT_OK and finishes.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditRouteActivity extends BaseActivity {
    /**
     * Loading dialog created when image selection starts; the image callbacks dismiss it.
     */
    private Dialog imageDialog;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.bein_edit_route_title)
    EditText etTitle;
    @InjectView(R.id.bein_edit_route_title_sub)
    EditText etTitleSub;
    @InjectView(R.id.bein_edit_route_image)
    ImageView ivUrl;
    @InjectView(R.id.bein_edit_route_image_lin)
    LinearLayout linImage;
    /**
     * Set only from a non-empty getAliYunPath result; publishing is refused while it is empty.
     */
    private String coverurl;
    private CharSequence wordNum;//记录输入的字数
    /**
     * Cursor positions taken after each edit, used to remove the character just typed once the
     * limit is passed.
     */
    private int selectionStart;
    private int selectionEnd;
    /**
     * Read from the launching intent and sent unchanged as the "bids" parameter.
     */
    private String bids;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_route);
        // inject has to come before initViews, because initViews uses the injected views right
        // away.
        ButterKnife.inject(this);
        initViews();

    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("编辑路线");
        tvRight.setText("发布");
        tvRight.setVisibility(View.VISIBLE);
        bids = getIntent().getStringExtra("bids");
        etTitleSub.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Keeps the whole current text, so its length is the description's character
                // count.
                wordNum = s;//实时记录输入的字数
            }

            @Override
            public void afterTextChanged(Editable s) {
                /** 得到光标开始和结束位置*/
                selectionStart = etTitleSub.getSelectionStart();
                selectionEnd = etTitleSub.getSelectionEnd();
                // Example: with 120 characters already entered, typing a 121st leaves the cursor
                // at 121; deleting range 120 to 121 removes that character and the cursor moves
                // back to 120.
                if (wordNum.length() > 120) {
                    ToastUtils.show(EditRouteActivity.this,"输入的字数超过120了");
                    s.delete(selectionStart - 1, selectionEnd);
                    etTitleSub.setSelection(selectionStart - 1);
                }
            }
        });
    }

    /**
     * All four clickable ids share this method; the switch on the view id picks the action.
     */
    @OnClick({R.id.back, R.id.bein_edit_route_lin_pyq, R.id.tv_right, R.id.bein_edit_route_image_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bein_edit_route_image_lin:
                imageDialog = BeinUtils.createLoadingDialog(EditRouteActivity.this, "正在处理...");
                BeinUtils.beinPictureSelection(EditRouteActivity.this, new PictureConfig.OnSelectResultCallback() {
                    @Override
                    public void onSelectSuccess(List<LocalMedia> resultList) {
                        if (resultList != null) {
                            // Only the first selected item is used, and only when its path is
                            // non-empty.
                            String path = resultList.get(0).getPath();
                            if (!TextUtils.isEmpty(path)) {
                                UserUtils.getAliYunPath(EditRouteActivity.this, path, new BeinCallBackListener() {
                                    @Override
                                    public void onSuccess(String data) {
                                        // An empty result leaves coverurl unchanged, but the
                                        // dialog is dismissed in both cases.
                                        if (!data.equals("")) {
                                            Message message = new Message();
                                            message.what = 1;
                                            message.obj = data;
                                            coverurl = data;
                                            // The image view is updated through handler, not
                                            // inside this callback, so the work runs on the thread
                                            // that created handler.
                                            handler.sendMessage(message);
                                        }
                                        imageDialog.dismiss();
                                    }
                                });
                            }
                        } else {
                            imageDialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.tv_right:
                // Checks run in order: title, then description, then cover. Each stops at the
                // first missing input with its own toast, and text that is only whitespace counts
                // as empty because it is trimmed.
                if (TextUtils.isEmpty(etTitle.getText().toString().trim())) {
                    ToastUtils.show(EditRouteActivity.this, "标题不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etTitleSub.getText().toString().trim())) {
                    ToastUtils.show(EditRouteActivity.this, "介绍内容不能为空");
                    return;
                }
                if (TextUtils.isEmpty(coverurl)) {
                    ToastUtils.show(EditRouteActivity.this, "请添加一张图片");
                    return;
                }
                createRoute(bids, etTitle.getText().toString().trim(), coverurl, etTitleSub.getText().toString().trim());
                break;
        }

    }

    /**
     * Created with the activity, so it handles messages on the main thread. Message 1 loads the
     * returned address into ivUrl, centre-cropped, and hides the add-image row.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Glide
                            .with(EditRouteActivity.this)
                            .load(msg.obj.toString())
                            .centerCrop()
                            .into(ivUrl);
                    linImage.setVisibility(View.GONE);
                    break;
            }
        }
    };

    //创建路线
    public void createRoute(final String bids, final String title, final String coverurl, final String content) {
        // Volley request whose reply is parsed into ResultResponse; isResult decides between
        // closing the screen and showing the server's message.
        JsonRequest request = new JsonRequest("http://api.example/token/app/tour/edit", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.isResult()) {
                    ToastUtils.show(EditRouteActivity.this, "提交成功");
                    // The returned intent carries an empty bundle, so the caller gets only the
                    // RESULT_OK code.
                    Bundle backBundle = new Bundle();
                    Intent backIntent = new Intent();
                    backIntent.putExtras(backBundle);
                    setResult(RESULT_OK, backIntent);
                    finish();
                } else {
                    ToastUtils.show(EditRouteActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(EditRouteActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Returns 0, so this request compares equal to any other request.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form fields for the request body. User name and token are read from static
                // fields of BeinLocalUserDataModel at the moment the body is built.
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("bids", bids);
                params.put("title", title);
                params.put("coverurl", coverurl);
                params.put("content", content);
                return params;
            }
        };
        // The request runs only once it is added to the application-wide queue; the listeners
        // above receive its result.
        FWApplication.queues.add(request);
    }
}
