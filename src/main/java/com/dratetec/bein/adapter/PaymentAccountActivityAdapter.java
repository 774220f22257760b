/*
 * Binds each payment account to a row: the account string goes to tv_account as it is, and
 * tv_status gets a bound or unbound label chosen from the status field.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.PaymentAccountResponse;

import java.util.List;

/**
 * Bank cards: the account number and whether it is the bound one.
 */
public class PaymentAccountActivityAdapter extends BaseAdapter {
	private Context context;
	private List<PaymentAccountResponse.PaymentAccount> datas;

	public PaymentAccountActivityAdapter(Context context, List<PaymentAccountResponse.PaymentAccount> datas) {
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_old_payment_account_item, parent, false);
		}
		// Any status other than exactly "1", including null or "01", shows the unbound label; the
		// constant comes first in the comparison, so a null status does not throw.
		final PaymentAccountResponse.PaymentAccount item = datas.get(position);
		((TextView) convertView.findViewById(R.id.tv_account)).setText(item.getAccount());
		// status "1" is the card bound for withdrawals
		((TextView) convertView.findViewById(R.id.tv_status)).setText("1".equals(item.getStatus()) ? "已绑定" : "未绑定");
		return convertView;
	}
}
