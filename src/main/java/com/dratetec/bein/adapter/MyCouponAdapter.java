/*
 * Shows the user's coupons, each with its value, a formatted date, an order id and a QR code
 * generated from the coupon's recognise code. getView does all conversion on every bind, including
 * parsing the prices and the date and rendering the QR bitmap, so malformed item data surfaces
 * there.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.MyCouponResponse;
import com.dratetec.bein.utils.UserUtils;
import com.dratetec.bein.zxing.MatrixToImageWriter;

import java.util.List;

public class MyCouponAdapter extends BaseAdapter {
	private Context context;
	private List<MyCouponResponse.MyCoupon> datas;

	public MyCouponAdapter(Context context, List<MyCouponResponse.MyCoupon> datas) {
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.mycoupon_item, null);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.tv_dateLine = (TextView) convertView.findViewById(R.id.tv_dateLine);
			holder.tv_use = (TextView) convertView.findViewById(R.id.tv_use);
			holder.iv_qrCode = (ImageView) convertView.findViewById(R.id.iv_qrcode);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 优惠券面值
		String price = datas.get(position).getPrice();
		String minprice = datas.get(position).getMinprice();
		// The shown value is price minus minprice, both parsed as doubles. For "100" and "80" this
		// gives 20.0 and the text "¥ 20.0", since String.valueOf always prints a decimal part. A
		// null or non-numeric string throws here and stops the bind.
		double disPrice = Double.parseDouble(price) - Double.parseDouble(minprice);
		holder.tv_price.setText(String.format("¥ %s", String.valueOf(disPrice)));
		// 优惠日期时间
		String dateline = datas.get(position).getDateline();
		// The dateline string must parse as a long. It is formatted with the pattern yyyyMMdd, so
		// the date shows as eight digits with no separators.
		String s = UserUtils.unixToTime(Long.valueOf(dateline), "yyyyMMdd");
		holder.tv_dateLine.setText(s);
		// 优卡券编码
		holder.tv_use.setText(datas.get(position).getOrderid());
		// 二维码加载
		String recogniseCode = datas.get(position).getRecogniseCode();
		// The bitmap is rebuilt on every bind. An encoding failure is only printed, and the row is
		// still returned.
		try {
			holder.iv_qrCode.setImageBitmap(MatrixToImageWriter.Create2DCode(recogniseCode));
		} catch (WriterException e) {
			e.printStackTrace();
		}
		return convertView;
	}

	class ViewHolder {
		public TextView tv_price;
		public TextView tv_dateLine;
		public TextView tv_use;
		public ImageView iv_qrCode;

	}
}
