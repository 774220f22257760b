/*
 * Shows the logged-in user's card: a QR code encoding a small JSON object with the user's uid, the
 * avatar loaded through Glide, and the nickname decoded from base64. If the user is not logged in,
 * all three views stay empty and only the back button does anything.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.utils.UserUtils;

/**
 * 二维码
 */
public class QRCodeActivity extends BaseActivity{

	private ImageView iv_qrcode;
	private ImageView iv_header;
	private TextView tv_nick;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_qrcode);
		iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
		iv_header = (ImageView) findViewById(R.id.iv_header);
		tv_nick = (TextView) findViewById(R.id.tv_nick);
		try {
			if(UserUtils.isLogin()){
				// The uid is wrapped in quotes as a string; for uid 42 the encoded text is
				// {"uid":"42"}.
				String qrCodeString = "{\"uid\":\"" + BeinLocalUserDataModel.uid +"\"}";
				iv_qrcode.setImageBitmap(MatrixToImageWriter.Create2DCode(qrCodeString));
				Glide.with(this).load(BeinLocalUserDataModel.avatar).into(iv_header);
				tv_nick.setText(UserUtils.base64Decode(BeinLocalUserDataModel.nick));
			}
		} catch (WriterException e) {
			e.printStackTrace();
		}
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
}
