package com.dratetec.usecase.life.publish.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.publish.model.TicketBean;

import java.util.List;

/**
 * The ticket types of an activity, each a name and a price typed in place; the delete mark removes
 * the row. What is typed is written straight into the beans.
 */
public class TicketCategoryAdapter extends BaseAdapter {
	private Context context;
	private List<TicketBean> datas;

	public TicketCategoryAdapter(Context context, List<TicketBean> datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(context).inflate(R.layout.publish_price_item, parent, false);
		final TicketBean bean = datas.get(position);
		EditText etName = (EditText) convertView.findViewById(R.id.publish_item_name);
		EditText etPrice = (EditText) convertView.findViewById(R.id.publish_item_price);
		etName.setHint("票种");
		etName.setText(bean.getName());
		etPrice.setText(bean.getPrice());
		etName.addTextChangedListener(new Watcher() {
			@Override
			public void afterTextChanged(Editable s) {
				bean.setName(s.toString());
			}
		});
		etPrice.addTextChangedListener(new Watcher() {
			@Override
			public void afterTextChanged(Editable s) {
				bean.setPrice(s.toString());
			}
		});
		convertView.findViewById(R.id.publish_item_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				datas.remove(position);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	abstract static class Watcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}
}
