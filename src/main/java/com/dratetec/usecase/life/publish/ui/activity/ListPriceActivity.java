/*
 * Editable list of price entries. It parses the JSON array passed in the price extra into beans
 * shown through an adapter, appends one blank entry on open, and appends another for each tap on
 * the add row. Confirming serializes the whole list back to JSON under the same price key and
 * returns it with RESULT_OK.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.publish.adapter.ListPriceAdapter;
import com.dratetec.usecase.life.publish.model.ListPriceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表版块的发布
 */
public class ListPriceActivity extends Activity implements View.OnClickListener{

	private Button btn_ok;
	private ListView lv_price;
	private List<ListPriceBean> datas = new ArrayList<>();
	private ListPriceAdapter adapter;
	private String priceJson;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_list_price);
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null){
			priceJson = bundle.getString("price");
			if(!TextUtils.isEmpty(priceJson)){
				// A non-empty extra replaces the default empty list with the parsed entries.
				datas = JSON.parseArray(priceJson, ListPriceBean.class);
			}
		}
		lv_price = (ListView) findViewById(R.id.lv_price);

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The adapter is given this same list object, so the later additions appear after
		// notifyDataSetChanged.
		adapter = new ListPriceAdapter(getApplicationContext(), datas);
		lv_price.setAdapter(adapter);
		
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		
		// Added even when entries were loaded, so the screen always opens with at least one blank
		// row.
		datas.add(new ListPriceBean());
		adapter.notifyDataSetChanged();
		findViewById(R.id.lin_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				datas.add(new ListPriceBean());
				adapter.notifyDataSetChanged();
			}
		});
	}
	
	

	@Override
	public void onClick(View v) {
		// Serializes every entry, blank ones included, and returns the result to the caller.
		priceJson = JSON.toJSONString(datas);
		Bundle bundle = new Bundle();
		bundle.putString("price", priceJson);
		Intent intent = new Intent();
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	

	
}
