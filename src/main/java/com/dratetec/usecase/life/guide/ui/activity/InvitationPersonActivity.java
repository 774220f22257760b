/*
 * Lets the user view, edit and add invitation names. The names arrive as a JSON array of base64
 * strings under "invitationPerson" and are decoded into a list that backs the adapter. Tapping a
 * row opens ActivityEditActivity with request code 819 and the add row opens it with 1092.
 * onActivityResult then replaces or appends the returned name and refreshes the list. The back and
 * OK buttons re-encode every name and return them as a JSON array under the same key.
 */
package com.dratetec.usecase.life.guide.ui.activity;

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
import com.dratetec.usecase.life.guide.adapter.InvitationPersonAdapter;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitationPersonActivity extends BaseActivity{
	private ListView listView;
	/**
	 * Holds decoded plain names, and the adapter is built on this same list, so changing it and
	 * calling notifyDataSetChanged updates the view.
	 */
	private List<String> datas = new ArrayList<String>();
	private RelativeLayout rela_add;
	private InvitationPersonAdapter adapter;
	private String name = "";
	/**
	 * Kept as a string because the edit screen sends the index as a string extra; it is parsed
	 * with Integer.valueOf before use.
	 */
	private String position = "0";
	private String invitationPerson = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_invatation_person);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle!=null) {
			if (bundle.containsKey("invitationPerson")) {
				invitationPerson = bundle.getString("invitationPerson");
			}
		}
		rela_add = (RelativeLayout) findViewById(R.id.rela_add);
		listView = (ListView) findViewById(R.id.lv_recommend);
		if (!TextUtils.isEmpty(invitationPerson)) {
			List<String> datas1 = new ArrayList<String>();
			// Each parsed element is treated as a string and base64-decoded, so an input array of
			// two entries yields two names in datas.
			datas1 = (List<String>) (List) JSON.parseArray(invitationPerson);
			for (int i = 0; i < datas1.size(); i++) {
				datas.add(UserUtils.base64Decode(datas1.get(i)));
			}
		}
		//初始化ListView适配器
		if (adapter == null) {
			adapter = new InvitationPersonAdapter(this, datas);
			listView.setAdapter(adapter);
		}else {
			adapter.notifyDataSetChanged();
		}
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// With an empty list no result is set and the activity just closes, so the caller
				// only gets a result when at least one name exists.
				if (datas.size() != 0) {
					List<String> datas1 = new ArrayList<String>();
					for (int i = 0; i < datas.size(); i++) {
						datas1.add(UserUtils.base64encode(datas.get(i)));
					}
					String invitationPerson = JSONArray.toJSONString(datas1);
					intent.putExtra("invitationPerson", invitationPerson);
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
				}
				InvitationPersonActivity.this.finish();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent = new Intent(InvitationPersonActivity.this, ActivityEditActivity.class);
				// The row index goes out as a string with the current decoded name, and the 819
				// result writes the edited name back to that same index.
				intent.putExtra("position", String.valueOf(position));
				intent.putExtra("name", datas.get(position));
				startActivityForResult(intent, 819);
			}
		});
		rela_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(InvitationPersonActivity.this, ActivityEditActivity.class);
				// No extras are sent, so the edit screen starts blank, and the 1092 result appends
				// a new name.
				startActivityForResult(intent, 1092);
			}
		});
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// Unlike back, OK does nothing on an empty list, so the screen stays open.
				if (datas.size() != 0) {
					List<String> datas1 = new ArrayList<String>();
					for (int i = 0; i < datas.size(); i++) {
						datas1.add(UserUtils.base64encode(datas.get(i)));
					}
					String invitationPerson = JSONArray.toJSONString(datas1);
					intent.putExtra("invitationPerson", invitationPerson);
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
					InvitationPersonActivity.this.finish();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results touch the list, so a cancelled edit leaves datas unchanged.
		if (resultCode == RESULT_OK&&requestCode==819) {
			Bundle bundle = data.getExtras();
			position = bundle.getString("position");
			name = bundle.getString("name");
			// For example, a returned position of "2" replaces the third name in place.
			datas.set(Integer.valueOf(position), name);
			adapter.notifyDataSetChanged();
		}else if(resultCode == RESULT_OK&&requestCode==1092){
			name = data.getExtras().getString("name");
			datas.add(name);
			adapter.notifyDataSetChanged();
		}
	}
}
