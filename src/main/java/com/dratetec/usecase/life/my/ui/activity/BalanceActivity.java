/*
 * Shows the user's income balance and submits withdrawal requests. onCreate injects the views,
 * initViews shows either the withdrawal-password field or a button to set one, chosen by
 * BeinLocalUserDataModel.cashPwd, and getDatas loads two income figures and shows their sum. The
 * user picks a card through BankCardListActivity, whose result fills cardNumber. btn_ok validates
 * the amount, password and card and then calls cashApply. Both requests send userName and
 * accessToken from BeinLocalUserDataModel and are queued through addRequest.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.model.CashApplyResponse;
import com.dratetec.usecase.life.my.model.MyIncomingRespose;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 余额
 */
public class BalanceActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_account)
    TextView tvAccount;
    @InjectView(R.id.iv_more)
    ImageView ivMore;
    @InjectView(R.id.tv_tranAccount)
    TextView tvBank;
    @InjectView(R.id.et_money)
    EditText etMoney;
    @InjectView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @InjectView(R.id.btn_ok)
    Button btnOk;
    @InjectView(R.id.tv_ps)
    TextView tvPs;
    @InjectView(R.id.rela_account)
    RelativeLayout relaAccount;
    /**
     * Set from the card chooser's "bankId" result; the withdrawal request sends cardNumber
     * instead.
     */
    private String bankId;
    private String bankAll;
    /**
     * Card number from the chooser; apply refuses to submit while it is empty.
     */
    private String cardNumber;
    @InjectView(R.id.et_cash_pwd)
    EditText etCashPwd;
    @InjectView(R.id.btn_setting)
    Button btnSetting;
    /**
     * Sum of the two income figures; stays at its previous value, initially null, unless both
     * figures are present.
     */
    private String totalString;
    @InjectView(R.id.rela_cash_pwd)
    RelativeLayout relaCashPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_balance);
        ButterKnife.inject(this);
        initViews();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        //根据后台返回的cashPwd:1 已设置 0 未设置
        if (BeinLocalUserDataModel.cashPwd.equals("1")) {
            btnSetting.setVisibility(View.GONE);
            etCashPwd.setVisibility(View.VISIBLE);
        } else {
            btnSetting.setVisibility(View.VISIBLE);
            etCashPwd.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.rela_account, R.id.btn_setting,
            R.id.iv_more, R.id.tv_forget_pwd, R.id.btn_ok, R.id.tv_ps})
    public void onViewClicked(View view) {
        // One Intent is shared by all branches; each branch sets its own target class before
        // starting it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_more:
                intent.setClass(this, ChangeCashPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_account:
                intent.setClass(this, BankCardListActivity.class);
                // Type "2" is passed to the chooser; its reply comes back as request code 0 and is
                // read in onActivityResult.
                intent.putExtra("type", "2");
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_ok:
                // Only the exact flag "0" blocks submission; any other value, including "1", goes
                // on to apply's field checks.
                if (BeinLocalUserDataModel.cashPwd.equals("0")) {
                    ToastUtils.show(this, "请先设置取现密码");
                } else {
                    apply();
                }
                break;
            case R.id.btn_setting:
                intent.setClass(this, SettingCashPwdActivity.class);
                // Request code 273: on RESULT_OK the screen switches from the set-password button
                // to the password field.
                startActivityForResult(intent, 273);
                break;
            case R.id.tv_forget_pwd:
                intent.setClass(this, ForgetCashPwdActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order (amount, then password, then card), and only the first missing one is
     * reported; the amount text is sent as typed, with no numeric check here.
     */
    private void apply() {
        String money = etMoney.getText().toString().trim();
        String cashPwd = etCashPwd.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.show(this, "请输入提现金额");
        } else if (TextUtils.isEmpty(cashPwd)) {
            ToastUtils.show(this, "请输入提现密码");
        } else if (TextUtils.isEmpty(cardNumber)) {
            ToastUtils.show(this, "请选择转账账户");
        } else {
            cashApply(money, cardNumber, cashPwd);
        }
    }

    /**
     * Sends the amount, card number (as "account") and password as form parameters built in
     * getParams. Result "1" reports success and closes the screen, "0" reports failure, and any
     * other result only dismisses the progress dialog.
     */
    public void cashApply(final String money, final String account, final String code) {
        JsonRequest request = new JsonRequest("http://www.app-server.example/Sbb_CashApply",
                CashApplyResponse.class, new Response.Listener<CashApplyResponse>() {
            @Override
            public void onResponse(CashApplyResponse response) {
                CustomProcessDialog.dismiss();
                if (response.getResult().equals("1")) {
                    ToastUtils.show(BalanceActivity.this, "申请成功,请等待审核！");
                    finish();
                }
                if (response.getResult().equals("0")) {
                    ToastUtils.show(BalanceActivity.this, "申请失败!");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(BalanceActivity.this, "请求数据失败!");
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("account", account);
                params.put("money", money);
                params.put("cashPwd", code);
                return params;
            }
        };
        addRequest(request);
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.app-server.example/token/app/order/MyIncoming",
                MyIncomingRespose.class, new Response.Listener<MyIncomingRespose>() {
            @Override
            public void onResponse(MyIncomingRespose mMyIncomingRespose) {
                // Both figures must be non-empty strings that Double.parseDouble accepts: "12.5"
                // and "7.5" give 20.0, shown as "20.0". A non-numeric value makes parseDouble
                // throw.
                String activityIncoming = mMyIncomingRespose.getActivityIncoming();
                String recommendIncoming = mMyIncomingRespose.getRecommendIncoming();
                if (!TextUtils.isEmpty(activityIncoming) && !TextUtils.isEmpty(recommendIncoming)) {
                    double totalDouble = Double.parseDouble(activityIncoming) + Double.parseDouble(recommendIncoming);
                    totalString = String.valueOf(totalDouble);
                }
                tvAccount.setText(totalString);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(BalanceActivity.this, "请求数据失败!");
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                return params;
            }
        };
        addRequest(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled. Request 0 carries the chosen card, and request 273
        // means a password was just set.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                Bundle bundle = data.getExtras();
                bankId = bundle.getString("bankId");
                //银行卡号
                cardNumber = bundle.getString("account");

                // Shows the raw card number in the transfer-account label. The same value is later
                // sent as "account".
                tvBank.setText(cardNumber);
            } else if (requestCode == 273) {
                btnSetting.setVisibility(View.GONE);
                etCashPwd.setVisibility(View.VISIBLE);
            }
        }
    }

}
