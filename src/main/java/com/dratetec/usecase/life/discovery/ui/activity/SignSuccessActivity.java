/*
 * Shows the details of an activity the user has signed up for. onCreate inflates the layout,
 * injects the views and calls initViews, which sets the heading and queues a request for the
 * sign-up details. The response callback fills the text views and stores the phone number and
 * coordinates in fields. The phone and position handlers in onClick later read those fields. Until
 * the response arrives they are null, so the dial button in the phone dialog does nothing and the
 * map opens at the fixed default coordinates.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.SignSuccessResponse;
import com.dratetec.usecase.life.guide.ui.activity.MapActivity;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * SignSuccessActivity
 * 描述：报名成功后跳转到该界面
 */
public class SignSuccessActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvSignTitle;
    @InjectView(R.id.activity_sign_success_title)
    TextView tvTitle;
    @InjectView(R.id.activity_sign_success_url)
    ImageView ivUrl;
    @InjectView(R.id.activity_sign_success_date)
    TextView tvDate;
    @InjectView(R.id.activity_sign_success_address)
    TextView tvAddress;
    @InjectView(R.id.activity_sign_success_charge)
    TextView tvCharge;
    @InjectView(R.id.activity_sign_success_qr_code)
    ImageView ivQRCode;
    @InjectView(R.id.activity_sign_success_shop_address)
    TextView tvShopAddress;
    @InjectView(R.id.activity_sign_success_shop_name)
    TextView tvShopName;
    /**
     * Null until a successful response; set to the noPhoneNum string when the server gives no tel,
     * and onClick treats that string the same as null.
     */
    private String phoneNumber;
    /**
     * Longitude and latitude are kept as the server's strings; null or empty makes the position
     * click fall back to a default pair.
     */
    private String longitude;
    private String latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_success);
        // Must follow setContentView because views are found in the inflated layout, and must
        // precede initViews, which writes to the injected tvSignTitle.
        ButterKnife.inject(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvSignTitle.setText("报名成功");
        // Asynchronous: only the request is queued here, and the detail views stay at their layout
        // defaults until the callback runs.
        getSignSuccess();

    }

    @OnClick({R.id.back, R.id.activity_sign_success_iv_phone, R.id.activity_sign_success_iv_position})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_sign_success_iv_phone:
                AlertDialog.Builder customizeDialog =
                        new AlertDialog.Builder(this);
                final View dialogView = LayoutInflater.from(this)
                        .inflate(R.layout.bein_phone, null);
                TextView tv_flase = (TextView) dialogView.findViewById(R.id.tv_flase);
                TextView tv_ture = (TextView) dialogView.findViewById(R.id.tv_ture);
                customizeDialog.setView(dialogView);
                final AlertDialog show = customizeDialog.show();
                // The confirm listener is attached only when a real number is known; otherwise the
                // dialog still opens, a tap on confirm does nothing, and only cancel closes it.
                if (phoneNumber != null && !phoneNumber.equals(getString(R.string.noPhoneNum))) {
                    tv_ture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                            // Opens the dialer with the number prefilled rather than placing the
                            // call, then closes the dialog.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            show.dismiss();
                        }
                    });
                }
                tv_flase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show.dismiss();
                    }
                });
                break;

            case R.id.activity_sign_success_iv_position:
                intent = new Intent();
                intent.setClass(SignSuccessActivity.this, MapActivity.class);
                Bundle bundle = new Bundle();
                // TextUtils.isEmpty is true for both null and "", so coordinates missing before
                // the response and empty coordinates in the data both fall back: latitude "" goes
                // to the map as "36.03".
                if (TextUtils.isEmpty(longitude)) {
                    bundle.putString("longitude", "103.73");
                } else {
                    bundle.putString("longitude", longitude);
                }
                if (TextUtils.isEmpty(latitude)) {
                    bundle.putString("latitude", "36.03");
                } else {
                    bundle.putString("latitude", latitude);
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }


    }

    /**
     * Queues the detail request on the shared queue, and its callbacks update this activity's
     * views and fields.
     */
    private void getSignSuccess() {

        JsonRequest request = new JsonRequest("http://www.app.example/token/app/activity/success",
                SignSuccessResponse.class,
                new Response.Listener<SignSuccessResponse>() {
                    @Override
                    public void onResponse(SignSuccessResponse response) {
                        // When result is false, the server's message is shown as a toast and the
                        // views and stored fields are left unchanged.
                        if (response.isResult()) {
                            tvShopName.setText(response.getData().getBname());
                            tvShopAddress.setText(response.getData().getAddress());
                            tvTitle.setText(response.getData().getTitle());
                            tvAddress.setText(response.getData().getPlace());
                            // The start and end values arrive as numeric strings; each is parsed
                            // to a long and formatted by UserUtils.unixToTime with the same
                            // pattern, and the two are joined with a double dash.
                            String startTime = UserUtils.unixToTime(Long.parseLong(response.getData().getFromtime()), "yyyy.MM.dd HH:mm");
                            String endTime = UserUtils.unixToTime(Long.parseLong(response.getData().getTotime()), "yyyy.MM.dd HH:mm");
                            tvDate.setText(startTime + "——" + endTime);
                            // The server's charge string fills the %s of the fee label unchanged.
                            tvCharge.setText(String.format("活动报名费%s元/人", response.getData().getCharge()));
                            // Only null is replaced with the noPhoneNum string; an empty tel is
                            // stored as is and later passes the check in onClick.
                            if (response.getData().getTel() != null) {
                                phoneNumber = response.getData().getTel();

                            } else {
                                phoneNumber = getString(R.string.noPhoneNum);
                            }

                            longitude = response.getData().getLongitude();
                            latitude = response.getData().getLatitude();
                        } else {
                            ToastUtils.show(SignSuccessActivity.this, response.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(SignSuccessActivity.this, "请求数据失败");
            }
        }) {
            // Reports this request as equal to any other when requests are compared for ordering.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("aid", getIntent().getStringExtra("aid"));
                return params;
            }
        };
        // FWApplication.queues is the application-wide request queue that this screen and
        // SquareActivity both add to.
        FWApplication.queues.add(request);
    }

}
