/*
 * Shows one reservation's details, fetched by the intent extra "reserveid", and lets the user call
 * the shop, open its location on a map, or cancel the reservation. onCreate inflates the layout,
 * binds the views through ButterKnife, then runs initViews, which fills the cancel reasons and
 * starts the detail request. A successful response fills the views and stores phoneNumber,
 * longitude and latitude, which the phone and map buttons read later. Until then these fields are
 * null, so the map falls back to fixed coordinates and the dialog's confirm button does nothing.
 * Cancelling goes through a bottom popup whose confirm sends the cancel request and finishes the
 * activity on success.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.ui.activity.MapActivity;
import com.dratetec.usecase.life.my.model.MyReserveDetailResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.PickerView;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReserveDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.activity_my_reserve_detail_url)
    ImageView ivUrl;
    @InjectView(R.id.activity_my_reserve_detail_bname)
    TextView tvBname;
    @InjectView(R.id.activity_my_reserve_detail_grade)
    ImageView ivGrade;
    @InjectView(R.id.activity_my_reserve_detail_date)
    TextView tvReserveTime;
    @InjectView(R.id.activity_my_reserve_detail_seat_type)
    TextView tvSeatType;
    @InjectView(R.id.activity_my_reserve_detail_seat_name)
    TextView tvSeatName;
    @InjectView(R.id.activity_my_reserve_detail_seat_num)
    TextView tvSeatNum;
    @InjectView(R.id.activity_my_reserve_detail_seat_price)
    TextView tvSeatPrice;
    @InjectView(R.id.activity_my_reserve_detail_self_name)
    TextView tvReserveName;
    @InjectView(R.id.activity_my_reserve_detail_self_phone)
    TextView tvReservePhone;
    @InjectView(R.id.activity_my_reserve_detail_self_num)
    TextView tvReserveNum;
    @InjectView(R.id.activity_my_reserve_detail_self_time)
    TextView tvComeTime;
    @InjectView(R.id.activity_my_reserve_detail_self_need)
    TextView tvReserveNeed;
    @InjectView(R.id.activity_my_reserve_detail_shop_name)
    TextView tvShopName;
    @InjectView(R.id.activity_my_reserve_detail_shop_address)
    TextView tvShopAddress;
    @InjectView(R.id.activity_my_reserve_detail_seat_nameorid)
    TextView tvSeatNameOrId;
    @InjectView(R.id.activity_my_reserve_detail_lin_price)
    LinearLayout linMinPrice;
    @InjectView(R.id.activity_my_reserve_detail)
    LinearLayout linLayout;
    /**
     * phoneNumber stays null until a successful detail response. It then holds the shop tel, or
     * the noPhoneNum string, which the call dialog treats as having no number.
     */
    private String phoneNumber;
    /**
     * Both coordinates are kept as the response's strings and passed to MapActivity unparsed.
     */
    private String longitude, latitude;
    /**
     * list holds the cancel reasons fed to the popup's PickerView. It is built once in initViews.
     */
    private List<String> list;
    /**
     * The order matters: inject must follow setContentView so the views exist, and initViews uses
     * the injected tvTitle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reserve_detail);
        ButterKnife.inject(this);
        initViews();
    }

    /**
     * Fills the four cancel reasons before starting the detail request, so list is ready whenever
     * the cancel popup opens.
     */
    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("预定详情");
        list = new ArrayList<String>();
        list.add("我不想订了");
        list.add("信息填写错误重新订");
        list.add("距离太远");
        list.add("其他原因");
        getMyReserveDetail();

    }

    /**
     * These four ids match the listeners set in the view injector, and each one reaches this
     * method as the clicked view.
     */
    @OnClick({R.id.back, R.id.activity_my_reserve_detail_iv_phone, R.id.activity_my_reserve_detail_iv_position, R.id.activity_my_reserve_detail_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_my_reserve_detail_iv_phone:
                final AlertDialog.Builder customizeDialog = new AlertDialog.Builder(MyReserveDetailActivity.this);
                final View dialogView = LayoutInflater.from(MyReserveDetailActivity.this).inflate(R.layout.bein_phone, null);
                TextView tv_flase = dialogView.findViewById(R.id.tv_flase);
                TextView tv_ture = dialogView.findViewById(R.id.tv_ture);
                customizeDialog.setView(dialogView);
                final AlertDialog show = customizeDialog.show();
                // The confirm button gets its listener only when a real number is known. Otherwise
                // tapping it does nothing and only tv_flase closes the dialog.
                if (phoneNumber != null && !phoneNumber.equals(getString(R.string.noPhoneNum))) {
                    tv_ture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in without
                            // placing the call. An empty tel from the server would open it as
                            // "tel:" with no digits.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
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
            case R.id.activity_my_reserve_detail_iv_position:
                Intent intent = new Intent();
                intent.setClass(MyReserveDetailActivity.this, MapActivity.class);
                Bundle bundle = new Bundle();
                // TextUtils.isEmpty covers both null (no response yet) and "". Each coordinate
                // falls back on its own, so a response with only a longitude sends that value
                // alongside the fallback latitude.
                if (TextUtils.isEmpty(longitude)) {
                    bundle.putString("longitude", "103.73");//经度 longitude:103.73      latitude:36.03
                } else {
                    bundle.putString("longitude", longitude);//经度
                }
                if (TextUtils.isEmpty(latitude)) {
                    bundle.putString("latitude", "36.03");
                } else {
                    bundle.putString("latitude", latitude);//纬度
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.activity_my_reserve_detail_cancel:
                showPopFromBottom(linLayout);
                break;
        }
    }

    /**
     * Posts form parameters to the detail endpoint. Volley delivers the response on the main
     * thread, so the listener can touch the views. When isResult is false nothing is updated and
     * no message is shown.
     */
    public void getMyReserveDetail() {
        JsonRequest request = new JsonRequest(
                "http://www.shop.example/token/app/reserve/info",
                MyReserveDetailResponse.class, new Response.Listener<MyReserveDetailResponse>() {
            @Override
            public void onResponse(MyReserveDetailResponse response) {
                if (response.isResult()) {
                    Glide.with(MyReserveDetailActivity.this).load(response.getData().getIconurl()).into(ivUrl);
                    tvBname.setText(response.getData().getBname());
                    // Levels "1" to "3" pick a badge, and any other value leaves ivGrade as the
                    // layout has it. Level must be non-null because equals is called on it.
                    if (response.getData().getLevel().equals("1")) {
                        ivGrade.setImageResource(R.drawable.bein_level1);
                    } else if (response.getData().getLevel().equals("2")) {
                        ivGrade.setImageResource(R.drawable.bein_level2);
                    } else if (response.getData().getLevel().equals("3")) {
                        ivGrade.setImageResource(R.drawable.bein_level3);
                    }
                    // dateline must be a numeric string, since Long.parseLong throws
                    // NumberFormatException on anything else, and unixToTime formats it with the
                    // pattern "yyyy-MM-dd HH:mm".
                    String date = UserUtils.unixToTime(Long.parseLong(response.getData().getDateline()), "yyyy-MM-dd HH:mm");
                    tvReserveTime.setText(String.format("预订时间：%s", date));
                    tvSeatName.setText(response.getData().getName());
                    String type = response.getData().getType();
                    // Type "1" hides the price row, and "1" and "2" label the seat field as a
                    // table number while "3" labels it as a room name. An unknown type leaves both
                    // labels as the layout has them. Type must be non-null.
                    if (type.equals("1")) {
                        tvSeatType.setText("大厅");
                        linMinPrice.setVisibility(View.GONE);
                        tvSeatNameOrId.setText("桌位编号");
                    } else if (type.equals("2")) {
                        tvSeatType.setText("卡座");
                        tvSeatPrice.setText(response.getData().getMinPrice());
                        tvSeatNameOrId.setText("桌位编号");
                    } else if (type.equals("3")) {
                        tvSeatType.setText("包厢");
                        tvSeatNameOrId.setText("包厢名称");
                    }
                    // Every type except "1", including unknown ones, shows minPrice, or "无" when
                    // it is null or empty. This overwrites the value set in the "2" branch, so
                    // type "2" with minPrice "" ends up showing "无".
                    if (!type.equals("1")) {
                        if (!TextUtils.isEmpty(response.getData().getMinPrice())) {
                            tvSeatPrice.setText(response.getData().getMinPrice());
                        } else {
                            tvSeatPrice.setText("无");
                        }
                    }
                    tvSeatNum.setText(response.getData().getSize());
                    tvReserveName.setText(response.getData().getCustomer());
                    tvReservePhone.setText(response.getData().getPhone());
                    tvReserveNum.setText(response.getData().getNumbers());
                    tvComeTime.setText(response.getData().getReachtime());
                    tvReserveNeed.setText(response.getData().getRemark());
                    tvShopName.setText(response.getData().getBname());
                    tvShopAddress.setText(response.getData().getAddress());
                    longitude = response.getData().getLongitude();
                    latitude = response.getData().getLatitude();
                    // Only a null tel is replaced with the noPhoneNum string. An empty tel is kept
                    // as "" and passes the dialog's check.
                    if (response.getData().getTel() != null) {
                        phoneNumber = response.getData().getTel();
                    } else {
                        phoneNumber = getString(R.string.noPhoneNum);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any Volley error, timeouts included, only shows a toast, and the views keep
                // their layout defaults.
                ToastUtils.show(getContext(), "请求失败");
            }
        }) {
            // Returning 0 makes this request compare equal to every other request in the queue, so
            // it carries no priority or sequence ordering of its own.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            // Volley calls getParams when it builds the request body, so the static user name and
            // token are read at send time, not when the request object is created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("reverseid", getIntent().getStringExtra("reserveid"));
                return params;
            }
        };
        // The tag lets code cancel this request through the queue's cancelAll with the same
        // string.
        request.setTag("getMyReserveList");
        // The first attempt has 5000 ms. On a timeout, one retry runs with 5000 + 5000 * 1.0 =
        // 10000 ms, so about 15 s can pass before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        // FWApplication.queues is the request queue shared across the app, and adding the request
        // starts it without blocking the UI.
        FWApplication.queues.add(request);
    }

    /**
     * view only anchors the popup to this window. Gravity.BOTTOM with zero offsets places it at
     * the bottom of the screen.
     */
    public void showPopFromBottom(LinearLayout view) {
        View v = LayoutInflater.from(this).inflate(R.layout.bein_order_pop, null);
        TextView title = v.findViewById(R.id.tv_title);
        title.setText("取消预定");
        // Passing true makes the popup focusable, so the back key and outside taps go to it first.
        final PopupWindow pop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        // A non-null background is what lets outside touches dismiss the popup on older Android
        // versions. An empty BitmapDrawable fills that role.
        pop.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹出窗体显示时的动画，从底部向上弹出
        pop.setAnimationStyle(R.style.BottomPopWindowAnimation);
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_ok = v.findViewById(R.id.tv_ok);
        PickerView pickerView = v.findViewById(R.id.pickerview);
        pickerView.setData(list);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // Confirm dismisses the popup before sending the cancel request, so a failed request
        // leaves the user on the detail screen with the popup gone.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                goMyReserveCancel();
            }
        });

    }

    /**
     * On success this shows a toast and finishes the activity. When isResult is false nothing
     * happens, and the reservation screen stays open with no message.
     */
    public void goMyReserveCancel() {
        JsonRequest request = new JsonRequest(
                "http://www.shop.example/token/app/reserve/cancel",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.isResult()) {
                    ToastUtils.show(getContext(),
                            "取消成功");
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(getContext(), "请求失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                // If the intent has no "reserveid" extra, getStringExtra returns null and that
                // null goes into the parameter map.
                params.put("reserveid", getIntent().getStringExtra("reserveid"));
                return params;
            }
        };
        request.setTag("goMyReserveCancel");
        request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        FWApplication.queues.add(request);

    }
}
