/*
 * Collects a table reservation and submits it to the reservation service through a Volley
 * JsonRequest. The launching intent supplies bid and the box and parking option lists. The arrival
 * time comes from the TimePickerDialog built in showTime. The special request, parking and box
 * come back from sub-screens in onActivityResult under request codes 546, 273 and 819. btn_ok
 * checks the required fields in order, converts the time to a Unix timestamp and calls
 * ReservePublish, which closes the screen when the server returns result "1". onCreate runs
 * initViews before setListeners, and showTime must build mDialogAll before the time row can be
 * tapped.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.ReservePublishResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.telribex.libs.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import com.dratetec.usecase.life.guide.ui.activity.ParkingActivity;

public class ReservateSeatActivity extends BaseActivity implements OnDateSetListener {


    private TextView tv_seat;//桌位信息
    private TextView tv_time;//预定时间
    private TextView tv_require;//特殊要求
    private TextView tv_box;//包厢信息
    private EditText et_call;//预定人称呼
    private EditText et_number;//联系电话
    private EditText et_personNumber;//就餐人数

    private TimePickerDialog mDialogAll;
    /**
     * Uses the same pattern that is passed to UserUtils.timeToUnix, so the text shown in tv_time
     * converts back without loss.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private String bid;
    private String call;    //预定人称呼
    private String number;  //联系电话
    /**
     * Null until a time is confirmed in the picker; btn_ok refuses to submit while it is empty.
     */
    private String time;    //预定时间（小时，分，秒）
    /**
     * Defaults to an empty string, so the request still sends "special" when no request was
     * entered; box and parking follow the same rule.
     */
    private String advise = "";  //特殊要求
    private long unix;      //unix时间戳
    private String personNumber;    //就餐人数

    private String box = "";
    /**
     * Sent to the box screen with the list and replaced by the index it returns.
     */
    private int indexBox;  //包厢选择的索引
    private String parking = "";
    /**
     * Sent to ParkingActivity with the parking list and replaced by the index it returns.
     */
    private int index;  //车位选择的索引

    private ArrayList<String> boxList;
    private ArrayList<String> parkingList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservate_seat);

        initViews();
        showTime();
        setListeners();

    }

    @Override
    public void initViews() {
        super.initViews();

        tv_seat = (TextView) findViewById(R.id.tv_seat);

        tv_time = (TextView) findViewById(R.id.tv_reserve);

        tv_require = (TextView) findViewById(R.id.tv_require);

        tv_box = (TextView) findViewById(R.id.tv_box);

        et_call = (EditText) findViewById(R.id.et_call);

        et_number = (EditText) findViewById(R.id.et_number);

        et_personNumber = (EditText) findViewById(R.id.et_personNumber);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // All three keys must be present; if any one is missing, bid and both lists stay null
            // and are forwarded as null.
            if(bundle.containsKey("bid") && bundle.containsKey("box") && bundle.containsKey("parking") ){
                bid = bundle.getString("bid");
                boxList =  bundle.getStringArrayList("box");
                parkingList =  bundle.getStringArrayList("parking");
            }
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.tv_reserve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mDialogAll is built in showTime, which onCreate calls before this listener can
                // fire; the picker reports back through onDateSet.
                mDialogAll.show(getSupportFragmentManager(), "all");
            }
        });

        /******************** 特殊要求*************************/
        findViewById(R.id.lin_require).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.putExtra("advise", advise);
                intent.setClass(ReservateSeatActivity.this, ReservateSeatRequireActivity.class);
                // The current advise is passed out so the request screen starts from the text
                // already entered; the reply arrives under request code 546.
                startActivityForResult(intent, 546);

            }
        });

        /******************* 桌位信息*****************************/
        findViewById(R.id.lin_seat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The reply under request code 273 sets parking and index and shows the chosen
                // text in tv_seat.
                intent.setClass(ReservateSeatActivity.this, ParkingActivity.class);
                intent.putExtra("index",index);
                intent.putStringArrayListExtra("parking",parkingList);
                startActivityForResult(intent, 273);

            }
        });

        /******************* 包厢信息*****************************/
        findViewById(R.id.lin_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The reply under request code 819 sets box and indexBox and shows the choice in
                // tv_box.
                intent.setClass(ReservateSeatActivity.this, BoxActivity.class);
                intent.putExtra("indexBox",indexBox);
                intent.putStringArrayListExtra("box",boxList);
                startActivityForResult(intent, 819);

            }
        });

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The inputs are trimmed, then checked in the order name, phone, party size, time;
                // only the first missing one is reported, and nothing is sent.
                call = et_call.getText().toString().trim();
                number = et_number.getText().toString().trim();
                personNumber = et_personNumber.getText().toString().trim();

                if (TextUtils.isEmpty(call)) {

                    ToastUtils.show(ReservateSeatActivity.this, "请输入您的称呼");
                } else if (TextUtils.isEmpty(number)) {

                    ToastUtils.show(ReservateSeatActivity.this, "请输入您的联系电话");
                } else if (TextUtils.isEmpty(personNumber)) {

                    ToastUtils.show(ReservateSeatActivity.this, "请输入人数");

                }else if(TextUtils.isEmpty(time)){
                    ToastUtils.show(ReservateSeatActivity.this, "请选择到店时间");
                }else {

                    // time is in sf's format, so the conversion uses the same pattern; the result
                    // goes to the server as a decimal string.
                    unix = UserUtils.timeToUnix(time,"yyyy-MM-dd HH:mm:ss");


                    ReservePublish(bid, call, String.valueOf(unix), personNumber, advise, number, parking, box);
                }

            }
        });

    }

    /***
     * 回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK replies are applied, so backing out of a sub-screen keeps the earlier
        // choices.
        if (resultCode == RESULT_OK) {

            if (requestCode == 273) { //桌位信息

                Bundle bundle = data.getExtras();
                parking = bundle.getString("parking");
                index = bundle.getInt("index");

                // The field is overwritten even when empty, but the label keeps its previous text
                // in that case.
                if (!TextUtils.isEmpty(parking)) {

                    tv_seat.setText(parking);
                }

            } else if (requestCode == 546) {    //特殊要求

                advise = data.getExtras().getString("advise");

                if (!TextUtils.isEmpty(advise)) {

                    tv_require.setText(advise);
                }

            } else if (requestCode == 819) {    //包厢信息

                Bundle bundle = data.getExtras();
                indexBox = bundle.getInt("indexBox");
                box = bundle.getString("box");

                if (!TextUtils.isEmpty(box)) {

                    tv_box.setText(box);
                }

            }
        }


    }

    /**
     * 时间选择器
     *
     * @param timePickerDialog
     * @param millseconds
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        // Called by the picker on confirm; the milliseconds are formatted with sf, so a confirm at
        // 0 ms would show 1970 in local time.
        time = getDateToString(millseconds);
        tv_time.setText(time);
    }

    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    private void showTime() {
        // 10 × 365 days in milliseconds, leap days ignored: 10 × 365 × 86,400,000 =
        // 315,360,000,000. The leading 10L makes the whole product long, which keeps it from
        // overflowing int.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // The minimum and the initial value are both "now", so past arrival times cannot be
        // chosen, and the range ends ten years ahead.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    /******************************预定接口***************************************/
    /**
     * 预定
     *
     * @param bid         美食家ID
     * @param call        预定人称呼
     * @param reachtime   到店时间
     * @param numbers     就餐人数
     * @param special     特殊要求
     * @param phoneNumber 联系电话
     * @param park        車位
     * @param box         包厢
     */

    public void ReservePublish(String bid, String call, String reachtime, String numbers, String special, String phoneNumber, String park, String box) {

        // Field names in getParams must match what the endpoint expects; the listeners below run
        // when the response arrives.
        JsonRequest request = new JsonRequest(
                "http://www.reserve-api.example:8080/ReservePublish",
                ReservePublishResponse.class,
                new Response.Listener<ReservePublishResponse>() {
                    @Override
                    public void onResponse(ReservePublishResponse response) {
                        // Only the exact string "1" counts as success and closes the screen; any
                        // other result shows a failure toast and keeps the form for another try.
                        if (response.getResult().equals("1")) {

                            ToastUtils.show(ReservateSeatActivity.this, "预定成功");
                            finish();
                        } else {
                            ToastUtils.show(ReservateSeatActivity.this, "预定失败");
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A network or parse error closes the progress dialog and shows a generic
                        // failure toast; the form stays filled in.
                        CustomProcessDialog.dismiss();
                        ToastUtils.show(ReservateSeatActivity.this, "请求数据失败");
                    }
                }
        ) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // The session identity comes from the static BeinApplication fields, cateId is a
                // fixed value, and the rest are this method's arguments.
                params.put("userName", BeinApplication.userName);
                params.put("accesstoken", BeinApplication.accessToken);
                params.put("cateId", "1");
                params.put("bid", bid);               //美食家ID
                params.put("call", call);     //（身份，先生女士）
                params.put("reachTime", reachtime);//到店时间
                params.put("numbers", numbers); //就餐人数
                params.put("special", special); //特殊要求
                params.put("phoneNumber", phoneNumber);   //联系电话
                params.put("parking", park);    //车位
                params.put("box", box);   // 包厢
                return params;
            }
        };

        // addRequest comes from BaseActivity; the callbacks above fire only after this call has
        // queued the request.
        addRequest(request);
    }


}
