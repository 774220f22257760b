/*
 * Lets the user recommend a shop: they type a name and an optional phone, pick a location on
 * MapActivity, and tap the right title-bar text to post them. The map pick comes back through
 * onActivityResult under request code 601, which fills the address text and stores latitude and
 * longitude in fields that getParams reads later. Submission stays blocked until both the name and
 * the address text are non-blank, and the server's reply only produces a toast.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.ui.activity.MapActivity;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐商铺
 */
public class RecommendShopsActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.activity_recommend_shops_bname)
    EditText etBName;
    @InjectView(R.id.activity_recommend_shops_phone)
    EditText etPhone;
    @InjectView(R.id.activity_recommend_shops_loc_text)
    TextView tvLocText;
    /**
     * Both coordinates are set only from the map result in onActivityResult, as strings, and are
     * sent unchanged in getParams.
     */
    private String longitude;
    private String latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_shops);
        // Injection must come after setContentView so the ids resolve, and before initViews, which
        // uses tvTitle and tvRight.
        ButterKnife.inject(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("推荐商铺");
        tvRight.setText("推荐");
        tvRight.setTextColor(getResources().getColor(R.color.bein_text_f5be1d));
        // Making tv_right visible turns it into the submit button that onClick handles.
        tvRight.setVisibility(View.VISIBLE);
    }



    @OnClick({R.id.back,R.id.tv_right, R.id.activity_recommend_shops_loc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            //推荐商铺
            case R.id.tv_right:
                // The name is checked before the address, so when both are blank only the name
                // prompt shows. Because of trim, input that is only spaces counts as blank.
                if (TextUtils.isEmpty(etBName.getText().toString().trim())) {
                    ToastUtils.show(getContext(), "请输入商家名");
                } else {
                    if (TextUtils.isEmpty(tvLocText.getText().toString().trim())) {
                        ToastUtils.show(getContext(), "请选择商家地址");
                    } else {
                        toRecommendBusiness();
                    }
                }
                break;
            //布局地址栏 跳转到地图页 设置选择商家地址
            case R.id.activity_recommend_shops_loc:
                Intent intoMap = new Intent(this, MapActivity.class);
                // Request code 601 must match the check in onActivityResult, or the picked address
                // is ignored.
                startActivityForResult(intoMap, 601);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled map pick leaves the previous address and coordinates as they were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 601) {
                Bundle bundle = data.getExtras();
                tvLocText.setText(bundle.getString("address"));
                latitude = bundle.getString("latitude");
                longitude = bundle.getString("longitude");
            }
        }
    }

    public void toRecommendBusiness() {
        // A reply whose result is true shows the success toast, a false result shows nothing, and
        // anything passed to the error listener shows a generic failure toast.
        JsonRequest jsonRequest = new JsonRequest(
                "https://www.travelguide.example/token/app/tour/recommend",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if(response.isResult()){
                    ToastUtils.show(getContext(), "推荐成功");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getContext(), "请求失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("name", etBName.getText().toString().trim());
                if(!TextUtils.isEmpty(etPhone.getText().toString().trim())){
                    params.put("phone", etPhone.getText().toString().trim());
                }
                params.put("longitude", longitude);
                params.put("latitude", latitude);

                return params;
            }
        };
        // The first attempt times out after 5 seconds and there is one retry. With a multiplier of
        // 1.0, Volley raises the timeout by 5000 ms, to 10 seconds, for that retry.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                5 * 1000,
                1,
                1.0f
        ));

        FWApplication.queues.add(jsonRequest);
    }
}
