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
import com.dratetec.usecase.life.publish.model.ListPriceBean;

import java.util.List;

/**
 * The list and prices of an activity, each an item and a price typed in place; the delete mark
 * removes the row. What is typed is written straight into the beans.
 */
public class ListPriceAdapter extends BaseAdapter {
	private Context context;
	private List<? extends ListPriceBean> datas;
	private String hint;

	public ListPriceAdapter(Context context, List<ListPriceBean> datas) {
		this(context, datas, "项目");
	}

	/** The same rows over other beans of this shape (ticket types), with another hint for the name. */
	protected ListPriceAdapter(Context context, List<? extends ListPriceBean> datas, String hint) {
		this.context = context;
		this.datas = datas;
		this.hint = hint;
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
		final ListPriceBean bean = datas.get(position);
		EditText etName = (EditText) convertView.findViewById(R.id.publish_item_name);
		EditText etPrice = (EditText) convertView.findViewById(R.id.publish_item_price);
		etName.setHint(hint);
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
