/*
 * Collects a cash withdrawal request. It loads the user's balance, lets the user pick a target
 * account from BankCardListActivity, and posts the amount, account and cash password to the apply
 * endpoint. The picked account comes back through onActivityResult into cardNumber and index,
 * which the confirm button and the next pick read. onCreate runs initViews before setListeners
 * because the listeners attach to the views it finds, and it sends the balance request last.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class EncashmentApplyActivity extends BaseActivity {
	private EditText et_money;		//金额
	private TextView tv_account;		//余额
	private TextView tv_tranAccount; 	//选择账户
	private EditText et_code;
	private TextView tv_forgetPwd;
	/**
	 * Filled only from the account picker's result; cardNumber stays null until an account is
	 * chosen, and the confirm button checks for that.
	 */
	private String bankAll,cardNumber;
	/**
	 * Passed back to the picker each time it opens; it is 0 until a choice returns.
	 */
	private int index;
	/**
	 * Last computed balance text; it stays null until a response carries both incoming values.
	 */
	private String totalString;
	

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_balance );

		initViews();
		setListeners();
		getDatas();
	}
	@Override
	public void initViews() {
		super.initViews();
		et_money = (EditText) findViewById(R.id.et_money);
		tv_account = (TextView) findViewById(R.id.tv_account);
		tv_tranAccount=(TextView) findViewById(R.id.tv_tranAccount);
		tv_forgetPwd =(TextView)findViewById(R.id.tv_forget_pwd);
		et_code = (EditText) findViewById(R.id.et_cash_pwd);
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
				Intent intent =new Intent(EncashmentApplyActivity.this,BankCardListActivity.class);
				intent.putExtra("index", index);
				intent.putExtra("type", "2");
				// Request code 0 matches the check in onActivityResult.
				startActivityForResult(intent, 0);
			}
		});

		tv_forgetPwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EncashmentApplyActivity.this,ForgetEncashmentCodeActivity.class);
				startActivity(intent);
			}
		});

		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String money = et_money.getText().toString().trim();
				// The checks run in order: an empty amount is reported before a missing account,
				// and the request is sent only when both are present. The cash password is passed
				// as typed, even when empty.
				if (TextUtils.isEmpty(money))
					ToastUtils.show(EncashmentApplyActivity.this, "请输入提现金额");
				else if (TextUtils.isEmpty(cardNumber))
					ToastUtils.show(EncashmentApplyActivity.this, "请选择转账账户");
				else

					cashApply(money, cardNumber, et_code.getText().toString());

			}
		});

	}

	public void cashApply(final String money, final String account, final String code) {
		JsonRequest request = new JsonRequest("http://www.app.example/Sbb_CashApply", CashApplyResponse.class, new Response.Listener<CashApplyResponse>() {
			@Override
			public void onResponse(CashApplyResponse response) {
				// The progress dialog is dismissed on every response before the result is read.
				CustomProcessDialog.dismiss();
				// Only "1" and "0" are handled. "1" confirms and closes the screen, "0" reports
				// failure, and any other value leaves the screen as it is with no message.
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
		JsonRequest request = new JsonRequest("http://www.app.example/token/app/order/MyIncoming", MyIncomingRespose.class, new Response.Listener<MyIncomingRespose>() {
			@Override
			public void onResponse(MyIncomingRespose response) {  // 获取余额
				String activityIncoming = response.getActivityIncoming();
				String recommendIncoming = response.getRecommendIncoming();
				if (!TextUtils.isEmpty(activityIncoming) && !TextUtils.isEmpty(recommendIncoming)) {
					// The balance is the sum of both incoming amounts; for example "12.5" and "3"
					// give 15.5, shown as "15.5".
					double totalDouble = Double.parseDouble(activityIncoming) + Double.parseDouble(recommendIncoming);
					totalString = String.valueOf(totalDouble);
				}
				// This runs even when either amount is empty, so the view then shows the earlier
				// total, or nothing on the first load.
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
		// Only a confirmed pick from request 0 is applied; a cancelled picker leaves the previous
		// account in place.
		if (resultCode == RESULT_OK && requestCode == 0) {
			Bundle bundle = data.getExtras();
			index = bundle.getInt("index");
			bankAll = bundle.getString("bankAll");
			// The picker's "account" extra becomes the card number that cashApply sends.
			cardNumber =bundle.getString("account");
			tv_tranAccount.setText(cardNumber);
		}


	}
	
}
