/*
 * Edits a list of price entries passed in as a JSON array under "price". When confirmed, it
 * returns the whole list as JSON under the same key with RESULT_OK.
 */
package com.dratetec.bein.city;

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

public class ListPriceActivity extends Activity implements View.OnClickListener {
	private List<ListPriceBean> datas = new ArrayList<ListPriceBean>();
	private ListView lv_price;
	private ListPriceAdapter adapter;
	private String priceJson;
	private Button btn_ok;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_list_price);
		Bundle bundle = getIntent().getExtras(); 
		if (bundle != null) {
			priceJson = bundle.getString("price");
			if (!TextUtils.isEmpty(priceJson)) {
				// Replaces the empty list, so the adapter built below shows the parsed entries;
				// without a non-empty "price" extra, the list starts empty.
				datas = JSON.parseArray(priceJson, ListPriceBean.class);
			}
		}
		lv_price = (ListView) findViewById(R.id.lv_price);
		this.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();//关闭
			}
		});
		adapter = new ListPriceAdapter(getApplicationContext(), datas);
		lv_price.setAdapter(adapter);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		// One blank entry is appended on every open, after any parsed ones, so there is always a
		// row to fill in; lin_add appends more blanks.
		datas.add( new ListPriceBean());
		adapter.notifyDataSetChanged();
		this.findViewById(R.id.lin_add).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				datas.add( new ListPriceBean());
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Serializes every entry, blank ones included; the back button finishes without setting a
		// result, so the caller sees RESULT_CANCELED.
		priceJson = JSON.toJSONString(datas);
		Bundle bundle = new Bundle();
		bundle.putString("price", priceJson);

		Intent intent = new Intent();
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}
}
