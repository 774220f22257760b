/*
 * Collects a booking form (name, gender, phone, arrival time, party size, seat and extra
 * requests), checks it and posts it as a reserve request. Clicks arrive through onViewClicked. The
 * time field opens a date picker whose value comes back through getData. The requirement and seat
 * rows start child activities, and onActivityResult turns their results into tvMore text, tvSeat
 * text and boxid. The OK button validates the fields in order and only then calls toReserveOrder.
 * On success the screen closes; otherwise a toast is shown and the form stays open.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.live.fragment.DataCallBack;
import com.dratetec.usecase.life.live.fragment.DatePickerFragment;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Reserve1Activity<br/>
 * 填写预订信息并提交预订
 */
public class Reserve1Activity extends BaseActivity implements DataCallBack {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_call)
    EditText etCall;
    @InjectView(R.id.rb_female)
    RadioButton rbFemale;
    @InjectView(R.id.rb_male)
    RadioButton rbMale;
    @InjectView(R.id.rg)
    RadioGroup rg;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.et_number)
    EditText etNumber;
    @InjectView(R.id.bein_reserve_seat)
    TextView tvSeat;
    @InjectView(R.id.bein_reserve_more)
    TextView tvMore;
    @InjectView(R.id.lin_require)
    LinearLayout linRequire;

    @InjectView(R.id.lin_reserve)
    LinearLayout linReserve;
    @InjectView(R.id.btn_ok)
    Button btnOk;

    private long reachTimeLong = 0;

    /**
     * Last values returned by RequireActivity. They are sent back to it when the row is opened
     * again so earlier choices carry over, and they are joined into tvMore.
     */
    private String requireC = "";
    private String require = "";
    /**
     * Seat id from ReserveSeatActivity, null until a result arrives. tvSeat is filled in the same
     * result handler, and the OK handler will not submit while tvSeat is empty.
     */
    private String boxid;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_reserve1);
        // inject must follow setContentView so the views exist; setListeners then uses the
        // injected rg.
        ButterKnife.inject(this);
        tvTitle.setText("预订");
        setListeners();
    }

    @OnClick({R.id.back, R.id.btn_ok, R.id.tv_time, R.id.rb_male, R.id.rb_female, R.id.lin_require, R.id.lin_reserve})
    public void onViewClicked(View view) {
        // Built for every click but only used by the two rows that start child activities.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ok:
                // The checks stop at the first failure and show one toast for it, in this order:
                // name, gender, phone, time, party size, seat. Values are trimmed, so input of
                // only spaces counts as empty.
                if (TextUtils.isEmpty(etCall.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入称呼");
                } else if (!rbFemale.isChecked() && !rbMale.isChecked()) {
                    ToastUtils.show(this, "请选择性别");
                } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入联系电话");
                } else if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    ToastUtils.show(this, "请选择到店时间");
                } else if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                    ToastUtils.show(this, "请填写到店人数");
                } else if (TextUtils.isEmpty(tvSeat.getText().toString().trim())) {
                    ToastUtils.show(this, "请选择预定桌位");
                } else {
                    if (TextUtils.isEmpty(tvMore.getText().toString().trim())) {
                        tvMore.setText("");
                    }
                    toReserveOrder();
                }
                break;
            case R.id.tv_time:
                DatePickerFragment dateFragment = new DatePickerFragment();
                Bundle bundle = new Bundle();
                // The date picker is opened with type "0"; getData below writes a picked value
                // into tvTime.
                bundle.putString("type", "0");
                dateFragment.setArguments(bundle);
                dateFragment.show(getFragmentManager(), "date_picker");
                break;
            case R.id.rb_male:
                // rg.check selects the tapped button within the group, which unchecks the other
                // one.
                rg.check(R.id.rb_male);
                break;
            case R.id.rb_female:
                rg.check(R.id.rb_female);
                break;
            case R.id.lin_require:
                intent.setClass(this, RequireActivity.class);
                // Passing the current require and requireC lets RequireActivity start from the
                // previous choices; request code 0 routes its result in onActivityResult.
                intent.putExtra("require", require);
                intent.putExtra("requireC", requireC);
                startActivityForResult(intent, 0);
                break;
            case R.id.lin_reserve:
                intent.setClass(this, ReserveSeatActivity.class);
                // bid is taken from this activity's own launch intent and passed on unchanged;
                // request code 273 marks the seat result.
                intent.putExtra("bid", getIntent().getStringExtra("bid"));
                startActivityForResult(intent, 273);
                break;
            default:
                break;
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.rb_male:
                        break;
                    case R.id.rb_female:
                        break;
                }
            }
        });
    }

    /**
     * 预订包厢
     *
     */
    private void toReserveOrder() {
        JsonRequest request = new JsonRequest("https://www.booking.example/token/venue/reserve/addReserve", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse reserveResult) {
                // Success needs both a true result and non-null data. Otherwise the server message
                // is shown and the form stays open for another try.
                if (reserveResult.isResult() && reserveResult.getData() != null) {
                    ToastUtils.show(getContext(), "操作成功");
                    finish();
                } else {
                    ToastUtils.show(getContext(), reserveResult.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(getContext(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // username and accesstoken are read from static fields of BeinLocalUserDataModel
                // at send time.
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("customer", etCall.getText().toString().trim());
                params.put("gender", rbMale.isChecked() ? "1" : "2");
                params.put("phone", etPhone.getText().toString().trim());
                params.put("numbers", etNumber.getText().toString().trim());
                params.put("reachtime", tvTime.getText().toString().trim());
                params.put("remark", tvMore.getText().toString().trim());
                params.put("boxid", boxid);
                // bid is read again from the launch intent; it is the same value that was passed
                // to ReserveSeatActivity.
                params.put("bid", getIntent().getStringExtra("bid"));

                return params;
            }
        };

        // Adding the request to the app-wide queue returns at once. The listeners above run later,
        // once the response or error arrives.
        FWApplication.queues.add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the earlier text and boxid unchanged.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (requestCode == 0) {
                require = bundle.getString("require");
                requireC = bundle.getString("requireC");
                // With require "A" and requireC "B", tvMore shows "A,B". When requireC is empty or
                // null, it shows just "A".
                if (TextUtils.isEmpty(requireC)) {
                    tvMore.setText(require);
                } else {
                    tvMore.setText(require + "," + requireC);
                }
            } else if (requestCode == 273) {
                // Types 1, 2 and 3 put the hall, booth or private-room label before the seat code;
                // for example, type "3" with code "A1" shows the private-room label followed by
                // A1. Any other type leaves tvSeat as it was, but boxid is still replaced.
                if (data.getStringExtra("type").equals("1")) {
                    tvSeat.setText("大厅 " + data.getStringExtra("code"));
                } else if (data.getStringExtra("type").equals("2")) {
                    tvSeat.setText("卡座 " + data.getStringExtra("code"));
                } else if (data.getStringExtra("type").equals("3")) {
                    tvSeat.setText("包厢 " + data.getStringExtra("code"));
                }
                boxid = data.getStringExtra("boxid");
            }
        }
    }

    @Override
    public void getData(String s) {
        // Receives the chosen date text for tvTime, which toReserveOrder later sends as reachtime.
        tvTime.setText(s);
    }
}
