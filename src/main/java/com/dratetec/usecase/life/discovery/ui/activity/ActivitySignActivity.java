/*
 * Sign-up screen for an event. It shows the image, title and remaining places passed in the
 * launching Intent, validates the name, gender and phone inputs, then posts an enrollment request.
 * onClick runs the checks in order and calls toServerSign only when all of them pass. toServerSign
 * shows a loading dialog and queues a Volley request on FWApplication.queues, and its listeners
 * dismiss the dialog and either close the screen or show a toast.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class ActivitySignActivity extends BaseActivity {
    @InjectView(R.id.activity_sign_url)
    ImageView ivUrl;
    @InjectView(R.id.activity_sign_title)
    TextView tvTitle;
    @InjectView(R.id.activity_sign_num)
    TextView tvNum;
    @InjectView(R.id.activity_sign_name)
    EditText etName;
    @InjectView(R.id.activity_sign_phone)
    EditText etPhone;
    @InjectView(R.id.activity_sign_radio_group)
    RadioGroup radioGroup;
    @InjectView(R.id.activity_sign_woman)
    RadioButton rbWoman;
    @InjectView(R.id.activity_sign_man)
    RadioButton rbMan;
    @InjectView(R.id.activity_sign_ok)
    Button btnOk;
    /**
     * Set in onClick to "2" for man and "1" otherwise, then read by getParams when the request
     * body is built.
     */
    private String gender;
    /**
     * A new dialog is created for each submission; the success or error listener dismisses it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Must run before initViews, which writes into the injected views and would otherwise hit
        // null fields.
        ButterKnife.inject(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Reads the extras "image", "title" and "count". A missing count makes String.format print
        // "null", while count "5" gives "剩余名额 5".
        Glide.with(this).load(getIntent().getStringExtra("image")).into(ivUrl);
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvNum.setText(String.format("剩余名额 %s", getIntent().getStringExtra("count")));
    }

    @OnClick({R.id.activity_sign_ok, R.id.activity_sign_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_sign_back:
                finish();
                break;
            case R.id.activity_sign_ok:
                // The checks run in the order name, gender, phone, and only the first failing
                // check shows its toast.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入您的称呼");
                } else if (!rbMan.isChecked() && !rbWoman.isChecked()) {
                    ToastUtils.show(this, "请选择性别");
                } else {
                    // Both unchecked was ruled out just above, so reaching else means the woman
                    // button is checked, which gives "1".
                    if (rbMan.isChecked()) {
                        gender = "2";
                    } else {
                        gender = "1";
                    }
                    // The phone is only checked for emptiness; its format is not validated.
                    if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        ToastUtils.show(this, "请输入您的手机号码");
                    } else {
                        toServerSign();
                    }
                }
                break;
        }
    }

    private void toServerSign() {
        // Created before the request is queued, so both listeners always have a dialog to dismiss.
        dialog = BeinUtils.createLoadingDialog(this, "报名中");
        JsonRequest jsonRequest = new JsonRequest("https://www.sample.example/token/app/activity/enroll", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                // A true result closes the screen. Otherwise the server's message is shown and the
                // user stays on the form to retry.
                if (response.isResult()) {
                    dialog.dismiss();
                    ActivitySignActivity.this.finish();
                } else {
                    dialog.dismiss();
                    ToastUtils.show(ActivitySignActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, network or parsing, gets the same generic toast.
                ToastUtils.show(ActivitySignActivity.this, "请求数据失败");
                dialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("username", BeinLocalUserDataModel.userName);
                map.put("accesstoken", BeinLocalUserDataModel.accessToken);
                map.put("aid", getIntent().getStringExtra("aid"));
                map.put("nick", etName.getText().toString().trim());
                map.put("phone", etPhone.getText().toString().trim());
                map.put("gender", gender);
                return map;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // Queuing dispatches the request asynchronously, and Volley delivers the listener
        // callbacks on the main thread by default.
        FWApplication.queues.add(jsonRequest);
    }
}
