/*
 * Lets the user enter one vote option, a text of up to 20 characters plus one image, and returns
 * both to the caller as the extras "content" and "imageUrl". The image comes from one of two
 * sources. From the camera, the photo is taken, cropped to 320 by 320 and uploaded on a worker
 * thread. From the gallery, BaseCropActivity does the work and the uploaded URL arrives under
 * REQUEST_UPLOADED. The camera upload reply reaches mHandler on the main thread, which pulls the
 * URL out of it into imgUrl. OK is refused until both the text and imgUrl are set.
 */
package com.dratetec.bein.city;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dratetec.bein.R;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.ucrop.BaseCropActivity;
import com.dratetec.bein.ucrop.CropPopWindowBottomShow;
import com.dratetec.bein.ucrop.PopWindowListener;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;

import java.io.File;

public class VoteEditActivity extends BaseCropActivity implements View.OnClickListener{

	private EditText et_vote;
	private TextView tv_count1;
	private TextView tv_count2;
	private ImageView iv_add;
	private Button btn_ok;

	private CropPopWindowBottomShow cropPopWindowBottomShow;
	/**
	 * Local file the camera writes to, later reused for the cropped bitmap before upload; set to
	 * an empty string whenever any result comes back cancelled.
	 */
	private String imgPath;
	private String content;
	/**
	 * Remote URL of the chosen image. It is set from the incoming extras, from the upload reply in
	 * mHandler or from the gallery upload, and the OK button requires it.
	 */
	private String imgUrl;
	private ImageLoaderUtils ilu;

	private int selectionStart;
	private int selectionEnd;
	/**
	 * Latest full text, captured in onTextChanged so that afterTextChanged can measure its length.
	 */
	private CharSequence wordNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote_edit);
		tv_count1 = (TextView) findViewById(R.id.tv_count);
		tv_count2 = (TextView) findViewById(R.id.tv_count2);
		iv_add = (ImageView) findViewById(R.id.iv_addImageUrl);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		et_vote = (EditText) findViewById(R.id.edt_detail);
		cropPopWindowBottomShow = new CropPopWindowBottomShow(this,
				new BottomPopWindow());
		ilu = new ImageLoaderUtils(this);

		//get param
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			content = bundle.getString("content");
			imgUrl = bundle.getString("imageUrl");
			// Prefills only when both values are present, so editing an existing option restores
			// text, counter, image and the 1/1 image count together; if either value is missing
			// the screen opens blank.
			if(!TextUtils.isEmpty(content) && !TextUtils.isEmpty(imgUrl)){
				et_vote.setText(content);
				tv_count1.setText(String.format("%d/20", content.length()));
				ilu.displayImage(imgUrl, iv_add);
				tv_count2.setText("1/1");
			}
		}
		iv_add.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Keeps the character counter in step with the text and holds the text to 20 characters.
		et_vote.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				wordNum = s;// 实时记录输入的字数

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				selectionStart = et_vote.getSelectionStart();
				selectionEnd = et_vote.getSelectionEnd();

				tv_count1.setText(String.format("%d/20", wordNum.length()));
				// Over the limit, the character just before the cursor is removed, which is
				// normally the one just typed. With 20 characters and the cursor at the end,
				// typing a 21st gives selection 21/21, so delete(20, 21) drops it. The delete
				// fires this watcher again with 20 characters, which only refreshes the counter.
				if (wordNum.length() > 20) {
					ToastUtils.show(VoteEditActivity.this, "输入的字数超过20了");
					s.delete(selectionStart - 1, selectionEnd);
					et_vote.setSelection(selectionEnd);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_ok:
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The text is checked before the image, so an empty text is reported first. The
				// result keys match the ones read in onCreate, so the caller can pass the result
				// back in to edit it.
				content = et_vote.getText().toString();
				if(TextUtils.isEmpty(content)){
					ToastUtils.show(this, "请输入投票选项内容");
					return;
				}
				if(TextUtils.isEmpty(imgUrl)){
					ToastUtils.show(this, "请添加图片");
					return;
				}

				bundle.putString("content", content);
				bundle.putString("imageUrl", imgUrl);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
				break;

			case R.id.iv_addImageUrl:
				// Hides the keyboard before the bottom popup opens over it; a second tap on the
				// image closes the popup instead.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(iv_add.getWindowToken(), 0);
				if (cropPopWindowBottomShow.isShowing()) {
					cropPopWindowBottomShow.dismiss();
				} else {
					cropPopWindowBottomShow.showAtLocation(
							findViewById(R.id.iv_addImageUrl), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
							0);
				}
				break;
		}
	}


	class BottomPopWindow implements PopWindowListener {

		@Override
		public void firstItem() {
			Toast.makeText(VoteEditActivity.this, "打开相机", Toast.LENGTH_SHORT).show();
			photo();
		}

		@Override
		public void secondItem() {
			album();
			Toast.makeText(VoteEditActivity.this, "打开相册", Toast.LENGTH_SHORT).show();
		}

	}



	private void photo() {
		// The camera needs mounted external storage for its output file; without it only a toast
		// is shown.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File dir = new File (Environment.getExternalStorageDirectory().getPath() + "/Bein/img/");
			if(!dir.exists()){
				dir.mkdirs();
			}
			// 指定调用相机拍照后照片的储存路径
			imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/" + System.currentTimeMillis() + ".jpg";
			Uri u = Uri.fromFile(new File(imgPath));
			openCameraIntent.putExtra("orientation", 0);
			// EXTRA_OUTPUT makes the camera write the full photo to imgPath, which
			// onActivityResult hands to the crop step under request code 2.
			openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, u);
			startActivityForResult(openCameraIntent, 2);
		} else {
			Toast.makeText(getContext(), "请插入sd卡", Toast.LENGTH_SHORT).show();
		}

	}

	private void album() {
		super.pickFromGallery();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// BaseCropActivity sees every result first; codes 2 (camera) and 3 (crop) are then handled
		// here.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 2:
				if (resultCode == RESULT_OK) {
					//裁切图片
					Intent intent = new Intent("com.android.camera.action.CROP");
					intent.setDataAndType(Uri.fromFile(new File(imgPath)), "image/*");
					intent.putExtra("crop", "true");
					intent.putExtra("outputX", 320);
					intent.putExtra("outputY", 320);
					intent.putExtra("aspectX", 1);
					intent.putExtra("aspectY", 1);
					intent.putExtra("scale", true);
					intent.putExtra("noFaceDetection", true);
					intent.putExtra("return-data", true);
					startActivityForResult(intent, 3);
				}
				break;
			case 3:
				if (resultCode == RESULT_OK) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						Bitmap photo = extras.getParcelable("data");
						// A fresh timestamped path is used for the cropped bitmap, so the
						// uncropped photo file is left in place.
						imgPath = Environment.getExternalStorageDirectory().getPath() + "/Bein/img/"
								+ System.currentTimeMillis() + ".jpg";
						if (photo != null) {
							// 保存文件
							UserUtils.saveBitmapToFile(photo, imgPath);
							// 上传图片
							CustomProcessDialog.show(VoteEditActivity.this);
							// The upload runs off the main thread; its raw reply goes to mHandler,
							// which also dismisses the progress dialog.
							new Thread(new Runnable() {

								@Override
								public void run() {
									String result = UserUtils.uploadImage(2, imgPath);
									Message msg = new Message();
									msg.obj = result;
									mHandler.sendMessage(msg);
								}
							}).start();
						}

					}
				}
				break;
			// Gallery path: the base class supplies the uploaded URL in uploadImage.
			case REQUEST_UPLOADED:
				ilu.displayImage(uploadImage, iv_add);
				imgUrl = uploadImage;
				if(!TextUtils.isEmpty(imgUrl)){
					tv_count2.setText("1/1");
				}
				break;
		}
		// Checked after the switch, so a cancel from the camera, the crop or any other request
		// clears imgPath.
		if (resultCode == RESULT_CANCELED) {
			imgPath = "";
		}
	}

	/**
	 * Created while the activity is being constructed on the main thread, so messages from the
	 * upload thread are handled there and may update views.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			CustomProcessDialog.dismiss();
			if (msg.obj == null) {
				return;
			}
			String temp = msg.obj.toString();
			int start = temp.indexOf("http://");
			int end = temp.lastIndexOf("\"");
			if (start < 0 || end < start) {
				return;
			}
			imgUrl = temp.substring(start, end);
			ilu.displayImage(imgUrl, iv_add);
			tv_count2.setText("1/1");
		}
	};



}
