/*
 * Runs the cash withdrawal application screen: it shows the user's total income, lets them pick a
 * bank card and submits the amount, card number and withdrawal password. onCreate finds the views,
 * wires the listeners and then asks the server for the two income figures, whose sum is written
 * into tv_account. Choosing a card opens BankCardListActivity for result, and onActivityResult
 * stores the returned card in fields that the confirm button reads. The confirm button refuses to
 * submit until that card number has been filled in; cashApply sends the form along with the user
 * name and access token held in BeinApplication.
 */
package com.dratetec.bein.mark;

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
import com.dratetec.bein.bean.CashApplyResponse;
import com.dratetec.bein.bean.MyIncomingRespose;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Describe 提现申请界面
 */
public class EncashmentApplyActivity extends BaseActivity {


    private EditText et_money;
    private TextView tv_account;
    private TextView tv_tranAccount;
    private TextView tv_forgetPwd;
    private EditText et_code;
    /**
     * Position of the chosen card from the last card-list result, sent back as the "index" extra
     * each time the list is opened.
     */
    private int index;
    private String bankAll;
    /**
     * Stays null unless the income response carries both figures, so tv_account may be set with
     * null.
     */
    private String totalString;
    /**
     * Set only by a successful card-list result; while it is empty the confirm button shows a
     * toast instead of submitting.
     */
    private String cardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encashment_apply);

        // Views must be found before listeners are attached to them, and the income request goes
        // last because its callback writes into tv_account.
        initViews();
        setListeners();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();

        et_money = (EditText) findViewById(R.id.et_money);
        tv_account = (TextView) findViewById(R.id.tv_account);
        tv_tranAccount = (TextView) findViewById(R.id.tv_tranAccount);
        tv_forgetPwd = (TextView) findViewById(R.id.tv_forget_pwd);
        et_code = (EditText) findViewById(R.id.et_code);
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

        findViewById(R.id.rela_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EncashmentApplyActivity.this, BankCardListActivity.class);
                intent.putExtra("index", index);
                // Request code 0 is the only code onActivityResult acts on.
                startActivityForResult(intent,0);
            }
        });

        tv_forgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EncashmentApplyActivity.this, ForgetEncashmentCodeActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the trimmed text is sent as typed, with no
                // numeric check.
                String money = et_money.getText().toString().trim();

                if (TextUtils.isEmpty(money)) {
                    ToastUtils.show(EncashmentApplyActivity.this, "请输入提现金额");
                } else if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtils.show(EncashmentApplyActivity.this, "请选择转账账户");
                } else {
                    // The password text is sent untrimmed and may be empty.
                    cashApply(money, cardNumber, et_code.getText().toString());
                }
            }
        });
    }

    public void cashApply(final String money, final String account, final String code) {
        JsonRequest request  = new JsonRequest("http://www.server.example:8088/Sbb_CashApply", CashApplyResponse.class, new Response.Listener<CashApplyResponse>() {
            @Override
            public void onResponse(CashApplyResponse response) {
                CustomProcessDialog.dismiss();
                // "1" means accepted and closes the screen, "0" shows a failure toast, and any
                // other result leaves the screen with no message.
                if (response.getResult().equals("1")) {
                    ToastUtils.show(EncashmentApplyActivity.this, "申请成功,请等待审核！");
                    finish();
                }
                if (response.getResult().equals("0")) {
                    ToastUtils.show(EncashmentApplyActivity.this, "申请失败!");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(EncashmentApplyActivity.this, "申请数据失败!");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Form body: credentials from the application-wide static fields plus the values
                // captured by cashApply.
                Map<String, String> map = new HashMap<>();
                map.put("userName", BeinApplication.userName);
                map.put("accessToken", BeinApplication.accessToken);
                map.put("account", account);
                map.put("money", money);
                map.put("cashPwd", code);
                return map;
            }
        };

        // The request is handed to BaseActivity's addRequest to be sent.
        addRequest(request);
    }

    @Override
    public void getDatas() {
        super.getDatas();

        JsonRequest request = new JsonRequest("http://www.server.example:8080/MyIncoming", MyIncomingRespose.class, new Response.Listener<MyIncomingRespose>() {
            @Override
            public void onResponse(MyIncomingRespose response) {
                String activityIncoming = response.getActivityIncoming();
                String recommendIncoming = response.getRecommendIncoming();

                // The sum is computed only when both figures are present, for example "12.5" and
                // "7.5" parse to 20.0 and give "20.0".
                if (!TextUtils.isEmpty(activityIncoming) && !TextUtils.isEmpty(recommendIncoming)) {
                    double total = Double.parseDouble(activityIncoming) + Double.parseDouble(recommendIncoming);
                    totalString = String.valueOf(total);
                }

                tv_account.setText(totalString);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(EncashmentApplyActivity.this, "请求数据失败!");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("userName", BeinApplication.userName);
                map.put("accessToken", BeinApplication.accessToken);
                return map;
            }
        };

        addRequest(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, or any other request code, keeps the previously chosen card.
        if(resultCode==RESULT_OK&&requestCode==0){
            //获取选中的银行卡信息
            Bundle extras = data.getExtras();
            index = extras.getInt("index");
            bankAll = extras.getString("bankAll");
            cardNumber = extras.getString("cardNumber");
            // The card number is shown as the transfer account once a card has been chosen.
            tv_tranAccount.setText(cardNumber);

        }
    }
}
