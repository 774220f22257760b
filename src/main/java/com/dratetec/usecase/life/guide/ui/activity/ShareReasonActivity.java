/*
 * Screen where the user adds an optional reason before sharing an item, shown with its image,
 * title and business name taken from intent extras. ButterKnife.inject must run before initViews
 * because initViews writes to the injected views. A text watcher keeps a live character counter
 * against 30. Pressing share sends the share id, the trimmed reason and the stored user
 * credentials to the server; the screen closes only on a successful result or on cancel.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

public class ShareReasonActivity extends BaseActivity {


    /**
     * Trimmed reason text captured when share is pressed; it becomes the empty string when the box
     * is blank or whitespace only.
     */
    private String strReason;

    @InjectView(R.id.activity_share_reason_url)
    ImageView ivUrl;
    @InjectView(R.id.activity_share_reason_title)
    TextView tvTitle;
    @InjectView(R.id.activity_share_reason_bname)
    TextView tvBizName;
    @InjectView(R.id.activity_share_reason_num)
    TextView tvNum;
    @InjectView(R.id.activity_share_reason_reason)
    EditText edReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_reason);
        ButterKnife.inject(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The name, title and image URL all come from intent extras; a missing extra yields null
        // and an empty view.
        tvBizName.setText(getIntent().getStringExtra("bname"));
        tvTitle.setText(getIntent().getStringExtra("title"));
        Glide.with(this)
                .load(getIntent().getStringExtra("image"))
                .into(ivUrl);

        edReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so leading and trailing spaces are ignored: typing "
                // hello  " shows "5/30". The counter only displays the length; it does not cut off
                // text beyond 30.
                tvNum.setText(String.valueOf(edReason.getText().toString().trim().length())+"/30");
            }
        });

    }

    @OnClick({R.id.activity_share_reason_cancel, R.id.activity_share_reason_share})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.activity_share_reason_cancel:
                finish();
                break;
            case R.id.activity_share_reason_share:

                // Blank input is sent as an empty reason instead of being rejected, so sharing
                // without a reason is allowed.
                if(TextUtils.isEmpty(edReason.getText().toString().trim())){
                    strReason = "";
                }else{
                    strReason = edReason.getText().toString().trim();
                }
                shareBein(getIntent().getStringExtra("shareId"),strReason);
                break;

            default:
                break;
        }
    }

    /**
     * Posts the share to the server and reports the outcome with a toast; on a false result the
     * screen stays open so the user can retry.
     */
    public void shareBein(final String shareId, final String reason) {
        JsonRequest<ResultResponse> request = new JsonRequest<ResultResponse>(
                "http://www.app.example/rest/app/shares/inowns", ResultResponse.class,
                new Response.Listener<ResultResponse>() {

                    @Override
                    public void onResponse(ResultResponse response) {
                        if(response.isResult()){
                            ToastUtils.show(ShareReasonActivity.this, "分享成功");
                            finish();
                        }else{
                            ToastUtils.show(ShareReasonActivity.this, "分享失败");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(ShareReasonActivity.this, "请求失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Credentials come from the static fields of BeinLocalUserDataModel as they are
                // when the request is built, so a logged-out state sends whatever those fields
                // hold.
                params.put("share_id",shareId );
                params.put("reason", reason);
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }


            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // Queued directly on the application-wide Volley queue instead of through BaseActivity's
        // addRequest, unlike the other screens here.
        FWApplication.queues.add(request);
    }
}
