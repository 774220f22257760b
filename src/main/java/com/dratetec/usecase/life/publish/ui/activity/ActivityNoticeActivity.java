/*
 * Edits a list of activity notices and returns them to the caller. The list starts from the
 * activityInform extra, a JSON array of base64 strings decoded one by one, or from three default
 * notices when the extra is absent or empty. Tapping a row or the add area opens
 * ActivityEditActivity, and onActivityResult replaces or appends the name it returns. Back and
 * confirm both re-encode every notice to base64, serialize them as a JSON array under
 * activityInform and finish with RESULT_OK.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.guide.ui.activity.ActivityEditActivity;
import com.dratetec.usecase.life.publish.adapter.ActivityNoticeAdapter;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动注意事项页面
 * **/
public class ActivityNoticeActivity extends BaseActivity{
	private RelativeLayout rela_add;
	private ListView listView;
	private ActivityNoticeAdapter adapter;
	private List<String> datas = new ArrayList<String>();
	private String name = "";
	private String position = "0";
	private String activityInform="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_notice);
		
		Bundle b = getIntent().getExtras();
		if(b!=null){
			if(b.containsKey("activityInform")){
				activityInform=b.getString("activityInform");
			}
		}
		rela_add = (RelativeLayout)findViewById(R.id.rela_add);
		listView = (ListView)findViewById(R.id.lv_recommend);
		
		if(TextUtils.isEmpty(activityInform)){
			datas.add("本场活动为全场禁烟，吸烟者请自行到规定吸烟区，谢谢配合");
			datas.add("本场活动儿童需要家长陪护");
			datas.add("请自行做好卫生清洁工作");
		}else{
			List<String> activityInformArray = new ArrayList<String>();
			// parseArray yields a JSONArray; the raw double cast lets its elements be read as
			// strings, and each one is base64-decoded into datas.
			activityInformArray = (List<String>) (List) JSON.parseArray(activityInform);
			for(int i=0;i<activityInformArray.size();i++){
				datas.add(UserUtils.base64Decode(activityInformArray.get(i)));
			}
		}
		
		if(adapter == null){
			// The adapter holds datas itself, so the later set and add in onActivityResult show up
			// after notifyDataSetChanged.
			adapter = new ActivityNoticeAdapter(this, datas);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
		
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//回退上页面，携带数据
				Intent intent = new Intent();
				Bundle b = new Bundle(); 
				
				// With no notices the click does nothing: no result is set and the page stays
				// open. Two notices give a JSON array of two base64 strings.
				if(datas.size() != 0){
					
					String activityInformBase64="";
					List<String> list = new ArrayList<>();
					for(int i=0; i<datas.size(); i++){
						String s = datas.get(i);
						list.add(UserUtils.base64encode(s));
					}
					 activityInformBase64 = JSONArray.toJSONString(list);
					
					intent.putExtra("activityInform", activityInformBase64);
					intent.putExtras(b);
					setResult(RESULT_OK, intent);
					finish();
				} 
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent(ActivityNoticeActivity.this, ActivityEditActivity.class); 
				// The row position travels as a string and comes back under position, where
				// Integer.valueOf turns it into the index to overwrite.
				intent.putExtra("position", String.valueOf(position));
				intent.putExtra("name", datas.get(position));
				startActivityForResult(intent, 819);
			}
		});
		
		rela_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivityNoticeActivity.this, ActivityEditActivity.class); 
				// No extras are sent, so the edit page starts blank; the name it returns is
				// appended under request code 1092.
				startActivityForResult(intent, 1092);
			}
		});
		
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//回退上页面，携带数据
				Intent intent = new Intent();
				Bundle b = new Bundle(); 
				
				if(datas.size() != 0){
					
					String activityInformBase64="";
					List<String> list = new ArrayList<>();
					for(int i=0; i<datas.size(); i++){
						String s = datas.get(i);
						list.add(UserUtils.base64encode(s));
					}
					 activityInformBase64 = JSONArray.toJSONString(list);
					
					intent.putExtra("activityInform", activityInformBase64);
					intent.putExtras(b);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 819 replaces the entry at the returned position and 1092 appends a new one;
		// results with other codes, or not RESULT_OK, leave the list unchanged.
		if(resultCode==RESULT_OK && requestCode == 819){
			Bundle b = data.getExtras();  //data为编辑页回传的Intent
			position = b.getString("position");
			name = b.getString("name");
			datas.set(Integer.valueOf(position), name);
			adapter.notifyDataSetChanged();
		}else if(resultCode==RESULT_OK && requestCode == 1092){//RESULT_OK为Activity系统常量，状态码为-1
			Bundle b = data.getExtras();  //data为编辑页回传的Intent
			name = b.getString("name");
			datas.add(name);
			adapter.notifyDataSetChanged();
		}
	}
}
