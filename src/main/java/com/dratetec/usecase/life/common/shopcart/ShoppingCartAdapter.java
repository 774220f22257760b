/*
 * Lists cart entries, one row per element of datas, each with a name, a price, a quantity field
 * and plus and minus buttons. Rows are recycled through a ViewHolder kept in the view's tag. Each
 * bind looks up the first entry that shares the row's gid and counts all entries with that gid to
 * show the quantity. Both buttons share one listener class, told apart by their tags, and a user
 * who is not logged in is offered LoginActivity through a dialog.
 */
package com.dratetec.usecase.life.common.shopcart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.user.LoginActivity;

import java.util.List;

/**
 * 购物车适配器
 */
public class ShoppingCartAdapter extends BaseAdapter {

	private Context context;
	private List<AddToCartResponse.AddToCart> datas;
	/**
	 * The constructor sets this to the same list reference as datas, so lookups scan exactly the
	 * rows being shown.
	 */
	private List<AddToCartResponse.AddToCart> _datas;

	TextView  tv_price;

	
	
	public ShoppingCartAdapter(Context context, List<AddToCartResponse.AddToCart> datas ,TextView tv_price) {
		super();
		this.context = context;
		this.datas = datas;
		this._datas = datas;
		this.tv_price = tv_price;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates and finds views only for a new row; a recycled row reuses the holder stored in
		// its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shopping_cart_item, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
			holder.et_menu = (EditText) convertView.findViewById(R.id.et_menu);
			holder.iv_minus = (ImageView) convertView
					.findViewById(R.id.iv_minus);
			// These tags let the shared ClickListener tell the two buttons apart.
			holder.iv_add.setTag("add");
			holder.iv_minus.setTag("minus");
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String name = "";
		String price = "";
		String typeid = "";
		String gid = datas.get(position).getGid();
		// Takes name, price and type from the first entry with this gid, so duplicate entries all
		// show the first one's data.
		for (int i = 0; i < _datas.size(); i++) {
			if (_datas.get(i).getGid().equals(gid)) {
				name = com.dratetec.utils.UserUtils.base64Decode(_datas.get(i).getTitle());
				price = _datas.get(i).getMinprice();
				typeid = _datas.get(i).getType();
				break;
			}
		}
		holder.tv_name.setText(name);
		holder.tv_price.setText("￥"+price);
		Integer nums = 0;
		// The quantity is the number of entries with the same gid: for gids [A, B, A] both A rows
		// show 2 and the B row shows 1.
		for (int i = 0; i < _datas.size(); i++) {
			if (_datas.get(i).getGid().equals(gid)) {
				nums++;
			}
		}
		holder.et_menu.setText(String.valueOf(nums));
		// A fresh listener on every bind keeps a recycled row's buttons tied to the gid it now
		// shows.
		holder.iv_add.setOnClickListener(new ClickListener(gid, typeid));
		holder.iv_minus.setOnClickListener(new ClickListener(gid, typeid));

		return convertView;
	}

	/**
	 * 刷新购物金额
	 */
	private void refreshShopCart() {
		Double buyAmount = 0.0D;
		tv_price.setText("￥" + Double.toString(buyAmount));

		}
	

	class ViewHolder {
		/**
		 * 菜品名
		 */
		public TextView tv_name;
		/**
		 * 加入
		 */
		public ImageView iv_add;
		/**
		 * 减少
		 */
		public ImageView iv_minus;
		/**
		 * 加入的数量
		 */
		public EditText et_menu;
		/**
		 * 菜品价格
		 */
		public TextView tv_price;
	}

	private class ClickListener implements View.OnClickListener {

		private String gid;
		private String type;

		public ClickListener(String gid, String typeid) {
			this.gid = gid;
			this.type = typeid;
		}

		@Override
		public void onClick(View v) {
			// When not logged in, the positive button opens LoginActivity and the negative one
			// only closes the dialog.
			if (!com.dratetec.utils.UserUtils.isLogin()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("请先登录！");
				builder.setPositiveButton("登录",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								context.startActivity(new Intent(context,
										LoginActivity.class));
							}
						});
				builder.setNegativeButton("取消", null);
				builder.show();
			} else {
				// Compares against the tags set in getView; a click on a view with any other tag
				// does nothing.
				if (v.getTag().equals("add")) {
					long unixTime = System.currentTimeMillis();
				} else if (v.getTag().equals("minus")) {
					if (!ShoppingCart.getInstance().getOrderId().equals("") && !"".equals("")) {
					}
				}
			}

		}

	}
}
