/*
 * Collects a card holder's name, bank, full branch name and a card number entered twice, checks
 * them, and posts them to the addBankCard endpoint. onCreate inflates the layout and injects the
 * views. onClick validates the fields when next is tapped, then calls accountCreate, which queues
 * a Volley JsonRequest through the base activity's addRequest. A result of "1" opens
 * FinishedActivity for a result, and onActivityResult closes this screen when that activity
 * returns RESULT_OK for request code 0.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dratetec.usecase.life.my.adapter.BankCardListAdapter;
import com.dratetec.usecase.life.my.model.AddAccountResponse;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：新增账号
 */
public class AddAccountActivity extends BaseActivity {
    /**
     * Assigned by the generated injector during ButterKnife.inject in onCreate, which is why these
     * fields are package-private rather than private.
     */
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_bank)
    EditText etBank;
    @InjectView(R.id.et_bankAll)
    EditText etBankAll;
    @InjectView(R.id.et_cardNumber)
    EditText etCardNumber;
    @InjectView(R.id.et_confirmCardNum)
    EditText etConfirmCardNum;
    @InjectView(R.id.btn_next)
    Button btnNext;
    /**
     * Copies of the input texts, read again each time next is tapped; accountCreate receives them
     * as arguments rather than reading these fields.
     */
    private String name, bank, bankAll, cardNumber, confirmCardNum;
    private BankCardListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_add_account);
        // Must run after setContentView, because the injector looks the ids up in the layout that
        // call inflates.
        ButterKnife.inject(this);
        tvTitle.setText("添加收款账号");
    }

    @OnClick({R.id.back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
              finish();
                break;
            case R.id.btn_next:
                name = etName.getText().toString();
                bank = etBank.getText().toString();
                bankAll = etBankAll.getText().toString();
                cardNumber = etCardNumber.getText().toString();
                confirmCardNum = etConfirmCardNum.getText().toString();
                // Each failed check breaks out of the switch, so only the first problem is
                // reported. The confirm-number check runs before the card-number check, so with
                // both boxes empty the user is asked for the confirmation first.
                if (TextUtils.isEmpty(name)) {
                    // This message uses a long platform Toast; the checks that follow use
                    // ToastUtils.
                    Toast.makeText(this, "请输入持卡人姓名", Toast.LENGTH_LONG).show();
                    break;
                }
                if (TextUtils.isEmpty(bank)) {
                    ToastUtils.show(this, "请输入卡片所属银行");
                    break;
                }
                if (TextUtils.isEmpty(bankAll)) {
                    ToastUtils.show(this, "请输入卡片开户行全称");
                    break;
                }
                if (TextUtils.isEmpty(confirmCardNum)) {
                    ToastUtils.show(this, "请输入确认卡号");
                    break;
                }
                if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtils.show(this, "请输入卡号");
                    break;
                }
                // Exact string comparison with no trimming, so "6222 0001" and "62220001" count as
                // different numbers and the mismatch message is shown.
                if (confirmCardNum.equals(cardNumber)) {
                    accountCreate(name, bank, bankAll, cardNumber);
                }else {
                    ToastUtils.show(this, "确认卡号与卡号不相符");
                    break;
                }
                break;
        }
    }

    /**
     * The parameters are final because the anonymous request reads them later in getParams, when
     * Volley builds the request body.
     */
    public void accountCreate(final String name, final String bank, final String bankAll, final String cardNumber) {
        JsonRequest request = new JsonRequest("http://www.app.example/token/app/user/addBankCard", AddAccountResponse.class,
                new Response.Listener<AddAccountResponse>() {
                    @Override
                    public void onResponse(AddAccountResponse response) {
                        CustomProcessDialog.dismiss();
                        // Only the result string "1" counts as success; any other value shows the
                        // failure toast and leaves the form filled in.
                        if (response.getResult().equals("1")) {
                            Intent intent = new Intent(AddAccountActivity.this, FinishedActivity.class);
                            intent.putExtra("title", "添加收款账号");
                            intent.putExtra("finished", "添加完成");
                            // Request code 0 is the value onActivityResult checks before finishing
                            // this screen.
                            startActivityForResult(intent, 0);
                        } else {
                            ToastUtils.show(AddAccountActivity.this, "添加账号失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(AddAccountActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("holderName", name);
                params.put("bank", bank);
                params.put("bankFullName", bankAll);
                params.put("account", cardNumber);
                params.put("type", "1");
                return params;
            }
        };
        addRequest(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold. If FinishedActivity is closed without setting a result,
        // resultCode is RESULT_CANCELED and this form stays open.
        if (resultCode == RESULT_OK && requestCode == 0) {
            finish();
        }
    }
}
