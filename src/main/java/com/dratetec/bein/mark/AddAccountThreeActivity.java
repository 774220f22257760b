/*
 * Shows the card holder, bank short name, bank full name and card number passed in from the
 * previous screen. On save, it posts them together with the signed-in user's name and access token
 * to the add-card endpoint. The four values are read from the intent extras once in onCreate and
 * kept in fields, and the save button passes those fields to accountCreate. A result of "1" opens
 * the payment account list and closes this screen. Any other result, or a network error, only
 * shows a message.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.AddAccountResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AddAccountThreeActivity extends BaseActivity {

	private TextView tv_bank;
	private TextView tv_bankAll;
	private TextView tv_cardNumber;
	private TextView tv_name;

	private String name;
	private String bank;
	private String bankAll;
	private String cardNumber;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_account_three);

		tv_bank = (TextView) findViewById(R.id.tv_bank);
		tv_bankAll = (TextView) findViewById(R.id.tv_bankAll);
		tv_cardNumber = (TextView) findViewById(R.id.tv_cardNumber);
		tv_name = (TextView) findViewById(R.id.tv_name);
		Bundle bundle = getIntent().getExtras();
		// Without extras the four fields stay null and the text views keep their layout defaults,
		// so null is what the save button will pass on.
		if (null != bundle) {
			//持卡人姓名
			 name = bundle.getString("name");
			//银行简称
			 bank = bundle.getString("bank");
			//银行全称
			bankAll = bundle.getString("bankAll");
			//银行卡号
			 cardNumber = bundle.getString("cardNumber");

			tv_bank.setText(bank);
			tv_bankAll.setText(bankAll);
			tv_cardNumber.setText(cardNumber);
			tv_name.setText(name);

		}
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				accountCreate(name,bank,bankAll,cardNumber);
			}
		});

	}
	/**
	 * The parameters are final so the anonymous request's getParams can read them later, when the
	 * request body is built.
	 */
	public  void accountCreate(final String name,final String bank,final String bankAll,final String cardNumber){
		JsonRequest jsonRequest=new JsonRequest("http://www.api-server.example:8080/AddBankCard", AddAccountResponse.class, new Response.Listener<AddAccountResponse>() {
			@Override
			public void onResponse(AddAccountResponse response) {
				CustomProcessDialog.dismiss();
				// Only the exact string "1" counts as success; on success this confirmation step
				// is closed after the account list starts, so back does not return to it.
				if (response.getResult().equals("1")){
					ToastUtils.show(AddAccountThreeActivity.this,"添加账号成功，等待审核");
					Intent intent = new Intent(AddAccountThreeActivity.this, PaymentAccountActivity.class);
					startActivity(intent);
					finish();
				}else {
					ToastUtils.show(AddAccountThreeActivity.this,"添加账号失败");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				CustomProcessDialog.dismiss();
				ToastUtils.show(AddAccountThreeActivity.this,"请求数据失败");
			}
		}) {
			// Returning 0 makes this request compare equal to any other request.
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map=new HashMap<>();
				map.put("userName",BeinApplication.userName);
				map.put("accessToken",BeinApplication.accessToken);
				map.put("holderName",name);
				map.put("bank",bank);
				map.put("bankFullName",bankAll);
				map.put("account",cardNumber);
				// The type value is fixed at "1" for every card added from this screen.
				map.put("type","1");
				return map;
			}
		};
		// addRequest comes from BaseActivity; the listeners above run once the reply or the error
		// arrives.
		addRequest(jsonRequest);
	}
}
