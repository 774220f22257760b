/*
 * Collects a reservation form (name, phone, service staff, arrival time, head count and a chosen
 * item) and posts it as form fields to a reservation endpoint. onCreate lays out the screen, then
 * initViews binds views, builds the time picker through showTime and reads the parking list and
 * bid from the launching intent, and setListeners wires the back, time, submit and item-selection
 * taps. Picking a time calls onDateSet, which fills time, and returning from SelectItemActivity
 * with request code 0 fills item through onActivityResult. Submit checks the fields in a fixed
 * order and only then calls ReservePublish, whose success listener closes the screen when the
 * server's result is "1".
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.bean.ReservePublishResponse;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementing OnDateSetListener lets showTime pass this activity as the picker's callback, so
 * onDateSet receives the chosen time.
 */
public class OrderActivity extends BaseActivity implements OnDateSetListener {
	private TextView tv_seat,tv_item,tv_time;
	/**
	 * time is set only by onDateSet and item only by onActivityResult; the other strings are
	 * re-read from the edit texts on every submit tap.
	 */
	private String time,item,call,phoneNumber,serviceName,personNumber;
	private String parking;
	private EditText et_call,et_phoneNumber,et_service,et_personNumber;
	private ArrayList<String> parkingList;
	private int indexItem;
	private TimePickerDialog mDialogAll;
	private ImageView iv_parking,iv_item;
	private long unix;
	/**
	 * The pattern here is the same one passed to UserUtils.timeToUnix on submit, so the text
	 * written by getDateToString is parsed back with the same layout.
	 */
	private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private String bid;
	private int index;
	private LinearLayout lin_select;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_reserve);
		// initViews has to run before setListeners, because the listeners attach to views it looks
		// up and the time click shows the dialog it builds.
		initViews();
		setListeners();
	}
	@Override
	public void initViews(){
		super.initViews();
		et_call=(EditText)findViewById(R.id.et_call);
		et_phoneNumber=(EditText)findViewById(R.id.et_phoneNumber);
		et_service=(EditText)findViewById(R.id.et_server);
		et_personNumber=(EditText)findViewById(R.id.et_number);
		tv_time=(TextView)findViewById(R.id.tv_time);
		tv_item=(TextView)findViewById(R.id.tv_item);
		iv_item=(ImageView)findViewById(R.id.iv_item);
		lin_select=(LinearLayout)findViewById(R.id.lin_select);
		showTime();
		Bundle bundle=getIntent().getExtras();
		// bid is read only when the "parking" key is present; otherwise it stays null and null is
		// what the item screen receives.
		if(bundle!=null&&bundle.containsKey("parking")){
			parkingList=bundle.getStringArrayList("parking");
			bid=bundle.getString("bid");
		}
	}
	@Override
	public void setListeners(){
		super.setListeners();
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		tv_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "all" is the fragment tag for the picker; the same dialog instance is shown on
				// every tap.
				mDialogAll.show(getSupportFragmentManager(), "all");
			}
		});
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				call=et_call.getText().toString().trim();
				phoneNumber=et_phoneNumber.getText().toString().trim();
				serviceName=et_service.getText().toString().trim();
				personNumber=et_personNumber.getText().toString().trim();
				// The checks stop at the first empty field, so one tap shows one toast; with name
				// and phone filled but the service field empty, only the service message appears
				// and nothing is sent.
				if(TextUtils.isEmpty(call)){
					ToastUtils.show(OrderActivity.this, "请输入称呼");
				}else if(TextUtils.isEmpty(phoneNumber)){
					ToastUtils.show(OrderActivity.this, "请输入手机号码");
				}else if(TextUtils.isEmpty(serviceName)){
					ToastUtils.show(OrderActivity.this, "请输入服务人员的称呼");
				}else if(TextUtils.isEmpty(time)){
					ToastUtils.show(OrderActivity.this, "请选择到店时间");
				} else {
					// Parsed before the head-count and item checks, but the value is only used
					// once both pass.
					unix = UserUtils.timeToUnix(time, "yyyy-MM-dd HH:mm:ss");
					if(TextUtils.isEmpty(personNumber)){
						ToastUtils.show(OrderActivity.this, "请输入人数");
					}else if(TextUtils.isEmpty(item)){
						ToastUtils.show(OrderActivity.this, "请选择项目");
					}else{
						ReservePublish(item,call,String.valueOf(unix),personNumber,serviceName,phoneNumber,parking);
					}
				}
			}
		});
		lin_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Request code 0 is the one onActivityResult maps to reading "title" and
				// "indexItem".
				Intent intent=new Intent(OrderActivity.this,SelectItemActivity.class);
				intent.putExtra("bid",bid);
				intent.putExtra("bid",bid);
				startActivityForResult(intent, 0);
			}
		});
	}
	public void ReservePublish(final String item,final String call,final String reachtime,final String numbers,final String serviceName,final String phoneNumber,final String parking){
		// Both listeners dismiss the progress dialog before reporting, so it closes whether the
		// request succeeds or fails.
		JsonRequest jsonRequest= new JsonRequest("https://api.example/token/app/reserve/publish", ReservePublishResponse.class, new Response.Listener<ReservePublishResponse>() {
			@Override
			public void onResponse(ReservePublishResponse response) {
				CustomProcessDialog.dismiss();
				// Only the exact string "1" counts as success; any other result leaves the form
				// open so the user can retry.
				if(response.getResult().equals("1")){
					ToastUtils.show(OrderActivity.this, "预定成功");
					finish();
				}else{
					ToastUtils.show(OrderActivity.this, "预定失败");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				CustomProcessDialog.dismiss();
				ToastUtils.show(OrderActivity.this, "请求数据失败");
			}
		}){
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map=new HashMap<String,String>();
				map.put("userName", BeinLocalUserDataModel.userName);
				map.put("accesstoken", BeinLocalUserDataModel.accessToken);
				map.put("cateId","2");
				map.put("item", item);
				map.put("call", call);
				map.put("reachtime", reachtime);
				map.put("numbers", numbers);
				map.put("serviceName", serviceName);
				map.put("phoneNumber", phoneNumber);
				map.put("parking", parking);
				return map;
			}
		};
		addRequest(jsonRequest);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results not returned with RESULT_OK, such as a back press on the child screen, leave
		// every field unchanged.
		if(resultCode==RESULT_OK){
			Bundle b = data.getExtras();
			if (requestCode == 273) {
			    parking = b.getString("parking");
			    index = b.getInt("index");
				if (!TextUtils.isEmpty(parking)) {
					tv_seat.setText("");
					iv_parking.setVisibility(View.VISIBLE);
				}
			}else if (requestCode == 0) {
			    item = b.getString("title");
			    indexItem = b.getInt("indexItem");
				// An empty title leaves the label and icon as they were, and item stays empty, so
				// a later submit is stopped by the item check.
				if (!TextUtils.isEmpty(item)) {
					tv_item.setText("");
					iv_item.setVisibility(View.VISIBLE);
				}
			}
		}		
	}
	@Override
	public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
		// The stored string and the label come from the same millisecond value, so what is shown
		// is what gets sent.
		time = getDateToString(millseconds);
		String text = getDateToString(millseconds);
		tv_time.setText(text);
	}
	public String getDateToString(long time) {
		Date d = new Date(time);
		return sf.format(d);
	}
	private void showTime() {
		// 10 × 365 days in milliseconds gives 315,360,000,000; leap days are not counted.
		long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
		// The picker is limited to the span from now to ten years ahead and opens on the current
		// time, so past times cannot be chosen.
		mDialogAll = new TimePickerDialog.Builder()
				.setCallBack(OrderActivity.this)
				.setCancelStringId("取消")
				.setSureStringId("确定")
				.setTitleStringId("选择时间").setYearText("年")
				.setMonthText("月").setDayText("日").setCyclic(false)
				.setMinMillseconds(System.currentTimeMillis())
				.setMaxMillseconds(System.currentTimeMillis() + tenYears)
				.setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
				.setType(Type.ALL).setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
				.setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
				.setWheelItemTextSize(12).build();
	}
}
