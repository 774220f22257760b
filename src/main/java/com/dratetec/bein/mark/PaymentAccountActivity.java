/*
 * Lists the user's payment accounts and lets the user bind, unbind or delete one from a popup
 * menu. onCreate wires the add-account row, loads the list through getDatas, and on an item tap
 * stores the position in index and shows a popup whose buttons call bindCard or accountDeal with
 * that row's account. On a result of "1" those responses edit datas at index, refresh the shared
 * adapter and dismiss the popup held in pop. Because index and pop are read from fields when the
 * response arrives, the handlers act on the row tapped most recently.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.PaymentAccountActivityAdapter;
import com.dratetec.bein.bean.AddAccountResponse;
import com.dratetec.bein.bean.PaymentAccountResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentAccountActivity extends BaseActivity {
	/**
	 * Backs the list view. Only getDatas adds to it; the delete and bind responses change it in
	 * place, and the adapter over it shows each change after notifyDataSetChanged.
	 */
	private List<PaymentAccountResponse.PaymentAccount> datas = new ArrayList<PaymentAccountResponse.PaymentAccount>();
	private ListView lv_bank;
	private PopupWindow pop;
	/**
	 * Position of the last tapped row; the accountDeal and bindCard responses read it to pick the
	 * row to remove or update.
	 */
	private int index = 0;
	/**
	 * Built on the first non-empty getDatas response and reused afterwards; stays null if that
	 * response never brings rows.
	 */
	private PaymentAccountActivityAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_account);

		findViewById(R.id.rela_addaccount).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(PaymentAccountActivity.this,
								AddAccountOneActivity.class);
						startActivity(intent);
						// The screen closes rather than staying on the back stack, so coming back
						// here needs a new instance, whose onCreate loads the list again.
						finish();
					}
				});
		lv_bank = (ListView) findViewById(R.id.lv_account);
		
		// Rows appear only when the asynchronous response arrives, after onCreate has returned.
		getDatas();
          
		lv_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// Kept for the response callbacks; the popup buttons below capture position
				// directly instead.
				index = position;
				View inflate = LayoutInflater.from(getContext()).inflate(
						R.layout.activity_card_click, null);
				DisplayMetrics dm = new DisplayMetrics();

				// Focusable popup half the display width wide, centred in the window; the
				// background drawable together with setOutsideTouchable lets a touch outside
				// dismiss it.
				pop = new PopupWindow(inflate,
						getWindowManager().getDefaultDisplay().getWidth() / 2,
						ViewGroup.LayoutParams.WRAP_CONTENT, true);
				pop.setBackgroundDrawable(new BitmapDrawable());
				pop.setOutsideTouchable(true);
				pop.showAtLocation(view, Gravity.CENTER, 0, 0);
				
				inflate.findViewById(R.id.tv_band).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Type "1" binds this account; the next button sends "0" to unbind
								// it.
								bindCard(datas.get(position).getAccount(), "1");
							}
						});
				inflate.findViewById(R.id.tv_unband).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								bindCard(datas.get(position).getAccount(), "0");
							}
						});
				inflate.findViewById(R.id.tv_delete).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								accountDeal(datas.get(position).getAccount());
							}
						});

				inflate.findViewById(R.id.tv_cancel).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								pop.dismiss();
							}
						});
			}
		});
		
	}
	@Override
	public void getDatas() {
		// Posts the user name and token and appends any returned accounts to datas; a null or
		// empty result list leaves the view as it was. datas is never cleared, so a second call
		// would add the same accounts again. This request passes a success listener only.
		JsonRequest request = new JsonRequest(
				"http://www.service.example:8080/MyBankCard",
				PaymentAccountResponse.class,
				new Response.Listener<PaymentAccountResponse>() {
					@Override
					public void onResponse(PaymentAccountResponse response) {
						if (response.getResults() != null &&response.getResults().size() != 0) {
							datas.addAll(response.getResults());
							if (adapter == null) {
								adapter = new PaymentAccountActivityAdapter (
										getApplicationContext(), datas);
								lv_bank.setAdapter(adapter);
							} else {
								adapter.notifyDataSetChanged();
							}
						}
					}
				}) {
			// Returns 0, so this request compares equal to any other; the other requests in this
			// file do the same.
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// This request sends the key "username", while the other requests in this file
				// send "userName".
				params.put("username", BeinApplication.userName);
				params.put("accessToken", BeinApplication.accessToken);
				return params;
			}
		};
		addRequest(request);
	}
	/**
	 * Sends the account with type "2". On a result of "1" it removes the row at index, refreshes
	 * the list and closes the popup; any other result shows the failure toast and closes the
	 * popup. A network error shows the request-failed toast and leaves the popup open.
	 */
	public void accountDeal(final String cardNumber) {
		JsonRequest request = new JsonRequest(
				"http://www.service.example:8080/AddBankCard",
				AddAccountResponse.class,
				new Response.Listener<AddAccountResponse>() {
					@Override
					public void onResponse(AddAccountResponse response) {
							CustomProcessDialog.dismiss();
						if (response.getResult().equals("1")) {
							ToastUtils.show(PaymentAccountActivity.this, "删除账号成功");
							datas.remove(index);
							adapter.notifyDataSetChanged();
							pop.dismiss();
						} else {
							ToastUtils.show(PaymentAccountActivity.this, "删除账号失败");
							pop.dismiss();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						CustomProcessDialog.dismiss();
						ToastUtils.show(PaymentAccountActivity.this, "请求数据失败");
					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", BeinApplication.userName);
				params.put("accessToken", BeinApplication.accessToken);
				params.put("account", cardNumber);
				params.put("type", "2");
				return params;
			}

		};
		addRequest(request);

	}
	
	/**
	 * Sends the account with type "1" to bind or "0" to unbind; the response branch is chosen by
	 * the same type string. A type other than these two gets no handling of the response.
	 */
	public void bindCard(final String account,final String type) {
		JsonRequest request = new JsonRequest(
				"http://www.service.example:8088/Sbb_BankCardSetting",
				AddAccountResponse.class,
				new Response.Listener<AddAccountResponse>() {
					@Override
					public void onResponse(AddAccountResponse response) {
							if (type.equals("1")){
								if (response.getResult().equals("1")) {
									ToastUtils.show(PaymentAccountActivity.this, "绑定账号成功");
									// Every row is reset to "0" before the row at index is set to
									// "1", so a successful bind leaves exactly one row marked
									// bound.
									for (int i = 0; i < datas.size(); i++) {
										datas.get(i).setStatus("0");
									}
									adapter.notifyDataSetChanged();
									datas.get(index).setStatus("1");
									adapter.notifyDataSetChanged();
									pop.dismiss();
								}else{
									ToastUtils.show(PaymentAccountActivity.this, "绑定账号失败");
									pop.dismiss();
								}
							}
							
							if (type.equals("0")){
							 if (response.getResult().equals("1")) {
								ToastUtils.show(PaymentAccountActivity.this, "解绑账号成功");
								// Unbinding touches only the tapped row; other rows keep their
								// status.
								datas.get(index).setStatus("0");
								adapter.notifyDataSetChanged();
								pop.dismiss();
							} else {
								ToastUtils.show(PaymentAccountActivity.this, "解绑账号失败");
								pop.dismiss();
							 }
							}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Unlike the result branches above, a network error does not dismiss the
						// popup.
						CustomProcessDialog.dismiss();
						ToastUtils.show(PaymentAccountActivity.this, "请求数据失败");
					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", BeinApplication.userName);
				params.put("accessToken", BeinApplication.accessToken);
				params.put("account", account);
				params.put("type",type);
				return params;
			}
		};
		addRequest(request);
	}
	
}
