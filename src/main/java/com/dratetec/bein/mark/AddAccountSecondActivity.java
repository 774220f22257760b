/*
 * Collects the cardholder name, bank, full branch name and card number. It checks that every field
 * is filled and that the card number was typed the same twice, then hands the values to
 * AddAccountThreeActivity.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.telribex.libs.utils.ToastUtils;

public class AddAccountSecondActivity extends BaseActivity {

    private EditText et_name, et_bank, et_bankAll, et_cardNumber, et_confirmCardNum;
    private String name, bank, bankAll, cardNumber, confirmCardNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account_second);
        et_name = (EditText) findViewById(R.id.et_name);
        et_bank = (EditText) findViewById(R.id.et_bank);
        et_bankAll = (EditText) findViewById(R.id.et_bankAll);
        et_cardNumber = (EditText) findViewById(R.id.et_cardNumber);
        et_confirmCardNum = (EditText) findViewById(R.id.et_confirmCardNum);

        // Back closes this screen without passing anything on.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five fields are read on each click, so the checks see the current text.
                name = et_name.getText().toString();
                bank = et_bank.getText().toString();
                bankAll = et_bankAll.getText().toString();
                cardNumber = et_cardNumber.getText().toString();
                confirmCardNum = et_confirmCardNum.getText().toString();

                // Checks run in this order and only the first empty field is reported. The
                // confirmation field is checked before the card number, so with both empty the
                // user is asked for the confirmation first.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(AddAccountSecondActivity.this, "请输入持卡人姓名");
                } else if (TextUtils.isEmpty(bank)) {
                    ToastUtils.show(AddAccountSecondActivity.this, "请输入卡片所属银行");
                } else if (TextUtils.isEmpty(bankAll)) {
                    ToastUtils.show(AddAccountSecondActivity.this, "请输入卡片开户行全称");
                } else if (TextUtils.isEmpty(confirmCardNum)) {
                    ToastUtils.show(AddAccountSecondActivity.this, "请输入确认卡号");
                } else if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtils.show(AddAccountSecondActivity.this, "请输入卡号");
                } else if (confirmCardNum.equals(cardNumber)) {
                    Intent intent = new Intent(AddAccountSecondActivity.this, AddAccountThreeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", name);
                    bundle.putString("bank", bank);
                    bundle.putString("bankAll", bankAll);
                    bundle.putString("cardNumber", cardNumber);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    // Reached only when both numbers are filled in but differ; the user stays on
                    // this screen with the entries kept.
                    ToastUtils.show(AddAccountSecondActivity.this, "确认卡号与卡号不相符");
                }
            }
        });
    }
}
