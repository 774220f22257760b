package com.dratetec.bein.city;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.LaunchFeedsGridViewAdapter;
import com.dratetec.bein.bean.LaunchFeedResponse;
import com.dratetec.bein.bean.LaunchFeedsResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.ucrop.BaseCropActivity;
import com.dratetec.bein.ucrop.CropPopWindowBottomShow;
import com.dratetec.bein.ucrop.PopWindowListener;
import com.dratetec.bein.utils.DatabaseHelper;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.dratetec.bein.zxing.ToastUtil;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.ScrollGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 发布印记界面
 */
public class LaunchFeedActivity extends  BaseCropActivity {
	
	/**发布印记输入框*/
	private EditText et_content;
	/**照片最多9张数量*/
	private TextView tv_image;
	/**拍照图片路径**/
	private String imgPath;
	/**
	 * Collects every uploaded image URL. In this file it is only appended to.
	 */
	private LaunchFeedsResponse launchFeedsResponse = new LaunchFeedsResponse();
	/**
	 * JSON array text of datas, placeholder included. It is written to the draft table and, after
	 * the placeholder is stripped, sent when publishing.
	 */
	private String userPhotos;
	private SQLiteDatabase dbWrite;
	/**
	 * Set after a successful publish so the onPause save in insertDatas does not rewrite the draft
	 * that was just cleared.
	 */
	private boolean submited = false;
	/**输入字数*/
	private TextView tv_count;
	/**输入的内容*/
	private CharSequence wordNum;
	/**光标开始位置*/
	private int selectionStart;
	/** 光标结束位置*/
	private int selectionEnd;
	/**
	 * Holds plain editor text when saving or restoring. The publish buttons overwrite it with the
	 * Base64 form.
	 */
	private String content;
	private LaunchFeedsGridViewAdapter adapter;
	
	private ScrollGridView scrollGridView;
	/**
	 * Backs the grid. The entry count minus the trailing placeholder is the image count shown as
	 * "n/9".
	 */
	private List<String> datas;
	public CropPopWindowBottomShow cropPopWindowBottomShow;
	/**
	 * Used as the permission request code. takePhoto ignores its argument and starts the capture
	 * with 258.
	 */
	private final static int TAKE_PHOTO_REQUEST_CODE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launch_feed);
		tv_count = (TextView) findViewById(R.id.tv_count);
		tv_image = (TextView) findViewById(R.id.tv_image);
		et_content = (EditText) findViewById(R.id.et_content);
		scrollGridView = (ScrollGridView) findViewById(R.id.sgv_user_profile);
		content = et_content.getText().toString();


		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				LaunchFeedActivity.this.finish();
			}
		});
		findViewById(R.id.iv_draft).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LaunchFeedActivity.this,
						DraftActivity.class);
				intent.putExtra("type", "5");
				// The chosen draft returns through onActivityResult under code 8193, after the
				// switch there.
				startActivityForResult(intent, 8193);
			}
		});
		findViewById(R.id.btn_cache).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Saves a snapshot keyed by the current Unix time, which later appears as a draft,
				// and then saves the working row 0.
				long dateline = UserUtils.getCurrentUnixTime();
				insertDatas(dateline);

				insertDatas(0);
				ToastUtil.showShort(getContext(), "保存成功");
			}
		});
		et_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Keeps the whole current text so afterTextChanged can count it.
				wordNum = s;
			}
			@Override
			public void afterTextChanged(Editable s) {
				selectionStart = et_content.getSelectionStart();
				selectionEnd = et_content.getSelectionEnd();
				// The count is shown before trimming, so it can briefly read 301/300.
				tv_count.setText( String.format("%d/300", wordNum.length()));
				/** 限制输入的字数 */
				if (wordNum.length() > 300) {
					ToastUtils.show(LaunchFeedActivity.this, "输入的字数超过300了");
					s.delete(selectionStart - 1, selectionEnd);
					et_content.setSelection(selectionEnd);
				}
			}
		});

		findViewById(R.id.btn_feed).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				content = et_content.getText().toString();
				// Empty text encodes to an empty string, so the empty check below still works
				// after encoding.
				content = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
				if (TextUtils.isEmpty(content)) {
					ToastUtils.show(LaunchFeedActivity.this, "请输入发布内容");
				}else if(TextUtils.isEmpty(userPhotos)){
					ToastUtils.show(LaunchFeedActivity.this, "请加入图片");
				}else{
					feedPublish(userPhotos, content);
				}
			}
		});

		// A second publish control with the same checks as btn_feed.
		findViewById(R.id.tv_public).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				content = et_content.getText().toString();
				content = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);

				if (TextUtils.isEmpty(content)) {
					ToastUtils.show(LaunchFeedActivity.this, "请输入发布内容");
				}else if(TextUtils.isEmpty(userPhotos)){
					ToastUtils.show(LaunchFeedActivity.this, "请加入图片");
				}else{
					feedPublish(userPhotos, content);
				}
			}
		});
		setListeners();
		datas = new ArrayList<String>();
		
		// The list starts with only the placeholder, so the counter shows 0/9.
		datas.add("resource://R.drawable.camera1");

		adapter = new LaunchFeedsGridViewAdapter(this, datas);
		scrollGridView.setAdapter(adapter);
		
		if (datas.size() > 0) {
			tv_image.setText(String.format("%d/9", (datas.size() - 1)));
		}

		// BottomPopWindow receives the popup's two item callbacks, which lead to camera or
		// gallery.
		cropPopWindowBottomShow = new CropPopWindowBottomShow(LaunchFeedActivity.this, new BottomPopWindow());

	}

	public  void setListeners() {

	}

	/**
	 * 相机
	 */
	private void photo() {

		// Without camera permission the request is made, and capture resumes in
		// onRequestPermissionsResult once permission is granted.
		if ( ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			//申请CAMERA权限
			ActivityCompat.requestPermissions((Activity)getContext(), new String[]{Manifest.permission.CAMERA},
					TAKE_PHOTO_REQUEST_CODE);
		} else {
			takePhoto(getContext(), TAKE_PHOTO_REQUEST_CODE);
		}

	}
	/**
	 * 相册
	 */
	private void album() {
		// The base class handles the pick and upload. The result arrives as REQUEST_UPLOADED with
		// the URL in uploadImage.
		super.pickFromGallery();
	}

	class BottomPopWindow implements PopWindowListener{

		@Override
		public void firstItem() {
			Toast.makeText(LaunchFeedActivity.this, "打开相机",Toast.LENGTH_SHORT).show();
			photo();
		}

		@Override
		public void secondItem() {
			album();
			Toast.makeText(LaunchFeedActivity.this, "打开相册",Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The request body takes the image list from the userPhotos field, not from the imageUrl
	 * argument.
	 */
	public void feedPublish(final String imageUrl, final String content) {
		JsonRequest request = new JsonRequest("http://www.bein-server.example:8080/FeedPublish",
				LaunchFeedResponse.class,
				new Response.Listener<LaunchFeedResponse>() {

					@Override
					public void onResponse(LaunchFeedResponse response) {
						ToastUtils.show(LaunchFeedActivity.this, "发布印记成功");

						// Overwrites the working draft with empty values under dateline "0", so
						// the next visit starts blank.
						DatabaseHelper db = new DatabaseHelper(getContext());
						dbWrite = db.getWritableDatabase();
						ContentValues cv = new ContentValues();
						cv.put("imageUrl", "");
						cv.put("content", "");
						cv.put("dateline", "0");
						dbWrite.replace("feed", null, cv);
						dbWrite.close();
						db.close();

						submited = true;
						// submited is set first so the onPause triggered by finish skips
						// insertDatas.
						finish();
					}
				},
				new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Closes the progress dialog in case an upload left it showing.
						CustomProcessDialog.dismiss();
						ToastUtils.show(LaunchFeedActivity.this, "发布印记失败");
					}
				}) {

			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", BeinApplication.userName);
				params.put("accessToken", BeinApplication.accessToken);


				List<String> _photos = new ArrayList<>();
				_photos = (List<String>) (List) JSON.parseArray(userPhotos);
				if (_photos.size() > 0 && _photos.get(_photos.size() - 1).equals("resource://R.drawable.camera1")) {
					_photos.remove(_photos.size() - 1);
				}

				userPhotos = JSON.toJSONString(_photos);
				params.put("imageUrl", userPhotos);
				params.put("content", content);
				return params;
			}
		};

		addRequest(request);
	}


	/**
	 * 调用照相机拍照
	 */
	public void takePhoto(Context context, int requestCode) {
		// Capture needs mounted external storage. The photo goes to /Bein/img/<millis>.jpg and the
		// result returns as 258.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intentCamera = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			File dir = new File(
					Environment.getExternalStorageDirectory().getPath()
							+ "/Bein/img/");
			if (!dir.exists())
				dir.mkdirs();
			imgPath = Environment.getExternalStorageDirectory().getPath()
					+ "/Bein/img/"
					+ System.currentTimeMillis() + ".jpg";
			Uri u = Uri.fromFile(new File(imgPath));
			intentCamera.putExtra("orientation", 0);
			intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, u);
			startActivityForResult(intentCamera, 258);
		}else{
			Toast.makeText(getContext(),"请插入sd卡",Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * 权限回调
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case TAKE_PHOTO_REQUEST_CODE:
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					takePhoto(getContext(), TAKE_PHOTO_REQUEST_CODE);
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	/**
	 * 图片剪切回调
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The base class handles its own crop and gallery codes first.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUEST_UPLOADED:

				if (launchFeedsResponse.getUserPhotos() == null) {
					launchFeedsResponse.setUserPhotos(new ArrayList<String>());
				}
				launchFeedsResponse.getUserPhotos().add(uploadImage);


				// Inserts before the placeholder. For example, ["placeholder"] becomes
				// ["url","placeholder"]. The list is then saved as row 0.
				datas.add(datas.size() - 1, uploadImage);
				userPhotos = com.alibaba.fastjson.JSON.toJSONString(datas);
				insertDatas(0);

				String d = datas.get(0).toString();
				String c =  datas.get(1).toString();

				// Puts the placeholder back if the list no longer ends with it.
				if (datas.size() > 0 && !datas.get(datas.size() - 1).equals("resource://R.drawable.camera1")) {
					datas.add("resource://R.drawable.camera1");
				}
				adapter.notifyDataSetChanged();
				break;
			case 258://相机
				if (resultCode == Activity.RESULT_OK) {
					// 裁剪拍好的照片
					Intent intent = new Intent("com.android.camera.action.CROP");
					intent.setDataAndType(Uri.fromFile(new File(imgPath)),
                            "image/*");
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
						// The cropped bitmap is saved under a new timestamped name and uploaded
						// off the main thread. Its raw reply goes to mHandler, and the progress
						// dialog stays up until then.
						imgPath = Environment.getExternalStorageDirectory().getPath()
								+ "/Bein/img/" + System.currentTimeMillis() + ".jpg";
						if (photo != null) {
							UserUtils.saveBitmapToFile(photo, imgPath);
							CustomProcessDialog.show(this);
							final String fileName = imgPath;
							new Thread(new Runnable() {

								@Override
								public void run() {
									String result = UserUtils.uploadImage(2, fileName);
									Message msg = new Message();
									msg.obj = result;
									mHandler.sendMessage(msg);
								}
							}).start();
						}
					}
				}
				break;
		}
		// Any cancelled result clears the pending camera path.
		if (resultCode == RESULT_CANCELED) {
			imgPath = "";
		}
		// Loads the chosen draft by its dateline into userPhotos and content, refills the grid and
		// editor, then copies it into working row 0.
		if (resultCode == Activity.RESULT_OK && requestCode == 8193) {
			Bundle extras = data.getExtras();
			if (extras != null) {
				readDatas(extras.getLong("dateline"));
				datas.clear();
				datas.addAll((List) JSONArray.parse(userPhotos));
				et_content.setText(content);
				insertDatas(0);
			}
		}
	}
	/**
	 * Created with no Looper argument on the main thread, so the upload thread's messages are
	 * handled on the UI thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			CustomProcessDialog.dismiss();
			if (msg.obj == null) {
				return;
			}
			String str = msg.obj.toString();
			int urlStart = str.indexOf("http://");
			int urlEnd = str.lastIndexOf("\"");
			if (urlStart < 0 || urlEnd <= urlStart) {
				return;
			}
			String imgUrl = str.substring(urlStart, urlEnd);

			if (launchFeedsResponse.getUserPhotos() == null) {
				launchFeedsResponse.setUserPhotos(new ArrayList<String>());
			}
			launchFeedsResponse.getUserPhotos().add(imgUrl);
			// Inserts before the placeholder, then saves and redraws as on the gallery path.
			datas.add(datas.size() - 1, imgUrl);

			if (datas.size() > 0 && !datas.get(datas.size() - 1).equals("resource://R.drawable.camera1")) {
				datas.add("resource://R.drawable.camera1");
			}
			userPhotos = com.alibaba.fastjson.JSON.toJSONString(datas);
			insertDatas(0);

			adapter.notifyDataSetChanged();
		}

		;
	};



	/**连续两次返回退出*/
	private static Boolean isExit = false;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key returns false, and super is not called. The back key is routed through
		// exitBy2Click.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 按两次back键退出
			exitBy2Click();
		}
		return false;
	}

	private void exitBy2Click() {
		// The first press arms a 2000 ms window. A second press inside it finishes the activity,
		// and after it the flag is cleared.
		if (!isExit) {
			isExit = true;
			Toast.makeText(this, "再按一次退出印记发布", Toast.LENGTH_SHORT).show();
			final Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; //取消退出
					tExit.cancel();
				}
			}, 2000); // 2秒后重置退出标志
		} else {
			finish();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		readDatas(0);
		if (!TextUtils.isEmpty(userPhotos) && adapter != null) {
			datas.clear();
			List<String> _photos = new ArrayList<>();
			_photos = (List) JSONArray.parse(userPhotos);
			datas.addAll(_photos);
			if (datas.isEmpty() || !datas.get(datas.size() - 1).equals("resource://R.drawable.camera1")) {
				datas.add("resource://R.drawable.camera1");
			}
			tv_image.setText(String.format("%d/9", (datas.size() - 1)));
			adapter.notifyDataSetChanged();
		}
		// Restores the editor only when a draft has text.
		if (!TextUtils.isEmpty(content)) {
			et_content.setText(content);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves the working draft on every pause unless the post was published.
		insertDatas(0);
	}

	private void insertDatas(long dateline) {
		if (!submited) {
			DatabaseHelper db = new DatabaseHelper(getContext());
			dbWrite = db.getWritableDatabase();
			ContentValues cv = new ContentValues();
			// Serializes datas, placeholder included. The text is stored plain, not in Base64.
			userPhotos = JSONArray.toJSONString(datas);
			cv.put("imageUrl", userPhotos);
			content = et_content.getText().toString();
			cv.put("content", content);

			cv.put("dateline", dateline);
			dbWrite.replace("feed", null, cv);
			dbWrite.close();
			db.close();
		}
	}

	private void readDatas(long dateline) {
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase();
		// If no row has this dateline, userPhotos and content keep their previous values.
		Cursor c = dbRead.rawQuery("select imageUrl, content from feed where dateline = "
				+ String.valueOf(dateline), null);
		if (c.moveToNext()) {
			userPhotos = c.getString(c.getColumnIndex("imageUrl"));
			content = c.getString(c.getColumnIndex("content"));
		}
		c.close();
		dbRead.close();
		db.close();

		datas.clear();
		List<String> _photos = new ArrayList<>();
		_photos = (List) JSONArray.parse(userPhotos);

		// When parsing gives null, the list is reset to the placeholder alone.
		if (_photos != null) {
			datas.addAll(_photos);

			if (datas.size() > 0 && !datas.get(datas.size() - 1).equals("resource://R.drawable.camera1")) {
				datas.add("resource://R.drawable.camera1");
			}
			adapter.notifyDataSetChanged();
		} else {
			datas.add("resource://R.drawable.camera1");
			adapter.notifyDataSetChanged();
		}

	}
}
