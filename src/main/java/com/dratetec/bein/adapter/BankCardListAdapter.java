/*
 * Lists bank cards, each with a bank name, account text and a radio button, and keeps one selected
 * position in index, which the caller sets at construction. Checking a row's button makes that row
 * the index and calls notifyDataSetChanged, after which getView checks only the index row. The
 * caller reads the chosen card position back with getIndex.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.AccountCardListResponse;

import java.util.List;

public class BankCardListAdapter extends BaseAdapter {
	private List<AccountCardListResponse.CardList> datas;
	private Context context;
	/**
	 * Position of the checked card; the constructor value replaces the 0 default. A value outside
	 * 0 to size-1 leaves every row unchecked.
	 */
	private int index = 0;

	public BankCardListAdapter(Context context, List<AccountCardListResponse.CardList> datas, int index) {
		super();
		this.context = context;
		this.datas = datas;
		this.index = index;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	public int getIndex() {
		return index;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bank_card_list_item, null);
			holder.tv_bank = (TextView) convertView.findViewById(R.id.tv_bank);
			holder.tv_cardNumber = (TextView) convertView
					.findViewById(R.id.tv_cardNumber);
			holder.rb_perform = (RadioButton) convertView
					.findViewById(R.id.rb_perform);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_bank.setText(datas.get(position).getBank());
		holder.tv_cardNumber.setText(datas.get(position).getAccount());

		// The listener is installed before the check state is set, so any callback during this
		// bind uses this row's position, not the one the recycled view last showed.
		holder.rb_perform
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							index = position;
							notifyDataSetChanged();
						}
					}
				});
		// Check state comes only from index, so a recycled button shows this row's state.
		if (index == position) {
			holder.rb_perform.setChecked(true);
		} else {
			holder.rb_perform.setChecked(false);
		}
		return convertView;
	}

	class ViewHolder {
		public TextView tv_bank;
		public TextView tv_cardNumber;
		public RadioButton rb_perform;
	}
}
