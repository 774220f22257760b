/*
 * Shows one box's details fetched from the server and lets the user confirm it. onCreate binds the
 * views and starts one request whose parameters come from the launching intent's "boxid" and "bid"
 * extras plus the stored user name and access token. The response fills the image, name, size,
 * minimum price and reservation state. Confirming posts an EventNotify built from the intent's
 * "code", "type" and "boxid" extras on the default EventBus and closes the screen, while onDestroy
 * cancels a request that is still pending.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.EventNotify;
import com.dratetec.usecase.life.guide.model.bean.ReserveSeatDetailResponse;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReserveSeatDetailActivity extends BaseActivity{

    @InjectView(R.id.activity_reserve_seat_detail_url)
    ImageView iamgeUrl;
    @InjectView(R.id.activity_reserve_seat_detail_name)
    TextView tvName;
    @InjectView(R.id.activity_reserve_seat_detail_num)
    TextView tvNum;
    @InjectView(R.id.activity_reserve_seat_detail_price)
    TextView tvMinPrice;
    @InjectView(R.id.activity_reserve_seat_detail_reserve)
    TextView tvreserve;
    @InjectView(R.id.activity_reserve_seat_detail_ok)
    Button btnOK;
    /**
     * Kept only so onDestroy can cancel it; without that, a late response would write into the
     * views of a finished screen.
     */
    private JsonRequest seatDetailRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_seat_detail);
        // Views must be bound before getSeatDetail, because its response listener writes straight
        // into these fields.
        ButterKnife.inject(this);
        getSeatDetail();
    }

    @Override
    protected void onDestroy() {
        if (seatDetailRequest != null) {
            seatDetailRequest.cancel();
        }
        super.onDestroy();
    }
    @OnClick({R.id.activity_reserve_seat_detail_ok,R.id.activity_reserve_seat_detail_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.activity_reserve_seat_detail_ok:
                // The event is built from intent extras, not from the response, so its content
                // does not depend on whether the detail has loaded.
                EventNotify e=new EventNotify();
                e.setContent(getIntent().getStringExtra("code"));
                e.setType((getIntent().getStringExtra("type")));
                e.setData(getIntent().getStringExtra("boxid"));
                EventBus.getDefault().post(e);
                finish();
                break;
            case R.id.activity_reserve_seat_detail_back:
                finish();
                break;
        }
    }
    private void getSeatDetail(){
        JsonRequest jsonRequest=new JsonRequest<ReserveSeatDetailResponse>("https://www.app.example/token/app/reserve/boxInfo", ReserveSeatDetailResponse.class, new Response.Listener<ReserveSeatDetailResponse>() {
            @Override
            public void onResponse(ReserveSeatDetailResponse response) {
                if(response.isResult()&&response.getData()!=null){
                    // Glide ties the load to this activity's lifecycle; if the cover URL fails,
                    // the launcher icon is drawn instead, center-cropped like the cover.
                    Glide.with(ReserveSeatDetailActivity.this).load(response.getData().getCoverUrl()).error(ReserveSeatDetailActivity.this.getResources().getDrawable(R.drawable.ic_launcher)).centerCrop().into(iamgeUrl);
                    tvName.setText(response.getData().getName());
                    // A null or empty minimum price shows a fixed placeholder text rather than a
                    // blank field.
                    if(TextUtils.isEmpty(response.getData().getMinPrice())){
                        tvMinPrice.setText("无");
                    }else{
                        tvMinPrice.setText(response.getData().getMinPrice());
                    }
                    // The size gets a fixed unit suffix appended, so a size of 8 shows as 8
                    // followed by that suffix.
                    tvNum.setText(response.getData().getSize()+"人");
                    // Status "3" gives the booked label, a grey button and clicks switched off, so
                    // confirm cannot post the event; any other status shows the other label and
                    // keeps confirm clickable.
                    if(response.getData().getStatus().equals("3")){
                        tvreserve.setText("已预订");
                        btnOK.setBackgroundColor(Color.parseColor("#FFCCCCCC"));
                        btnOK.setClickable(false);
                    }else{
                        tvreserve.setText("未预订");
                        btnOK.setBackgroundColor(Color.parseColor("#FFF5BE1D"));
                        btnOK.setClickable(true);
                    }
                }else{
                    // A false result or missing data shows the server's own message and leaves the
                    // views unfilled.
                    ToastUtils.show(getContext(),response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(getContext(),"请求失败");
            }
        }) {
            // Comparisons made through this request report equality, so the queue does not rank it
            // against other requests by priority or sequence.
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The extras and user data are read when Volley asks for the parameters, not when
                // the request is built.
                params.put("boxid",getIntent().getStringExtra("boxid"));
                params.put("bid",getIntent().getStringExtra("bid"));
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }
        };
        // The reference is stored before the request is queued, so onDestroy can always reach it.
        seatDetailRequest = jsonRequest;
        FWApplication.queues.add(jsonRequest);
    }
}
