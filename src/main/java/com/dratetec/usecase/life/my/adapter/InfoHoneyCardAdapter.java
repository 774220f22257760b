/*
 * Shows honey cards, one row per MCartInfoResponse.DataBean, with image, name, signature dish and
 * a QR code button. getView reuses recycled rows through a ViewHolder kept in the view's tag,
 * fills the row from the item at the position, and sets the button's state from the used flag.
 * Pressing an enabled button opens a dialog with a QR code built from the item's gid and mid. The
 * dialog's OK text closes it.
 */
package com.dratetec.usecase.life.my.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.my.model.MCartInfoResponse;

import java.util.List;

/** 蜂蜜卡信息
 */
public class InfoHoneyCardAdapter extends BaseAdapter{
	private Context context;
	/**
	 * Every method reads this list directly, and the adapter keeps the caller's reference, so
	 * changes to that list appear once the list view refreshes.
	 */
	private List<MCartInfoResponse.DataBean> datas;

	public InfoHoneyCardAdapter(Context context, List<MCartInfoResponse.DataBean> datas) {
		super();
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
		// A null convertView means there is no recycled row, so a new one is inflated and its
		// holder stored as the tag; otherwise the holder stored earlier is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_honey_card_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MCartInfoResponse.DataBean honeyList = datas.get(position);
		Glide.with(context).load(honeyList.getBzimageurl()).into(holder.ivImageUrl);
		holder.tvName.setText(honeyList.getBzname());
		holder.tvMenu.setText(String.format("招牌菜: %s", honeyList.getGname()));
		// Only the string "0" marks an unused card; any other value shows the used style and
		// disables the button.
		if(honeyList.getUsed().equals("0")) {
			holder.btnQrcode.setText("显示二维码");
			holder.btnQrcode.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bein_login_btn_bg));
			holder.btnQrcode.setEnabled(true);
		}else {
			holder.btnQrcode.setText("已使用");
			holder.btnQrcode.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bein_honey_used_bg));
			holder.btnQrcode.setEnabled(false);
		}
		// The listener is replaced on every call, so a recycled row's button acts on the current
		// position and not on the row it showed before.
		holder.btnQrcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder customizeDialog = new AlertDialog.Builder(context);
				View dialogView = LayoutInflater.from(context)
						.inflate(R.layout.bein_honey_list_dialog,null);
				ImageView img = (ImageView) dialogView.findViewById(R.id.iv_qrcode);
				TextView tvOk = (TextView) dialogView.findViewById(R.id.tv_ok);
				try {
					String gid=datas.get(position).getGid();
					String mid=datas.get(position).getMid();
					// For gid "12" and mid "7" the payload is {"type":"4","gid":12,"mid":7}; gid
					// and mid are inserted without quotes.
					String qrcode = "{\"type\":" + "\"4\"" + ",\"gid\":" + gid+ ",\"mid\":" + mid + "}";
					img.setImageBitmap(MatrixToImageWriter.Create2DCode(qrcode));
				} catch (WriterException e) {
					e.printStackTrace();
				}
				customizeDialog.setView(dialogView);
				// show() returns the dialog, which the OK handler below needs in order to dismiss
				// it.
				final AlertDialog show = customizeDialog.show();
				tvOk.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						show.dismiss();
					}
				});
			}
		});
		return convertView;
	}
	static class ViewHolder {
		@InjectView(R.id.iv_imageUrl)
		ImageView ivImageUrl;
		@InjectView(R.id.tv_name)
		TextView tvName;
		@InjectView(R.id.tv_menu)
		TextView tvMenu;
		@InjectView(R.id.btn_qrcode)
		Button btnQrcode;
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}	
	
}
