/*
 * Lets the user compose or view rich content made of text and images in a RichTextEditor. init
 * reads the role and richContent extras. In modify mode both views intercept touches and getData
 * rebuilds the content from the markup, until the first press of tv_ok unlocks them. Images from
 * the gallery, the camera or request code 9 are inserted in onActivityResult. A later press
 * returns the editor text as the richContent extra with RESULT_OK, and onDestroy calls
 * FileUtils.deleteRichTextImage.
 */
package com.dratetec.bein.artwork;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.ucrop.BaseCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class RichTextActivity extends BaseCropActivity implements View.OnClickListener {
	private RichTextEditor richText;
	private TextView tv_back, tv_ok,tv_title;
	private LinearLayout line_addImg;	
	private LinearLayout line_rootView;// 根节点view
	private File mCameraImageFile;// 相机拍照得到的图片
	private final int REQUEST_CODE_CAPTURE_CAMEIA = 100;// 相机拍照
	private final int REQUEST_CODE_PICK_IMAGE = 200;// 相册
	/**
	 * isEditTouch is set when the editor layout is clicked; the layout listener then marks
	 * isKeyBoardUp while the keyboard is open and, once it closes, clears both flags and hides
	 * line_addImg.
	 */
	private boolean isKeyBoardUp;// 软键盘弹出标识
	private boolean isEditTouch;//edittext滚动标识 
	private FileUtils mFileUtils;
	private final String TAG = "RichTextActivity";
	private String richContent;
	private String ROLE = "add";
	private InterceptLinearLayout line_intercept;
	private Context context;
	private ArrayList<String> buffer1 = new ArrayList<String>();
	private ArrayList<String> buffer2 = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.richtext);
		context = this;
		init();
	}

	private void init() {
		//获取上一个页面返回数据
		if (getIntent() != null) {
			// A missing extra leaves ROLE null, which the check below treats the same as "add".
			ROLE = getIntent().getStringExtra("role");
		}
		mFileUtils = new FileUtils(context);
		line_addImg = (LinearLayout) findViewById(R.id.line_addImg);
		line_rootView = (LinearLayout) findViewById(R.id.line_rootView);
		line_intercept = (InterceptLinearLayout) findViewById(R.id.line_intercept);
		tv_back = (TextView) findViewById(R.id.tv_back);
		tv_back.setOnClickListener(this);
		tv_ok = (TextView) findViewById(R.id.tv_ok);
		tv_ok.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		richText = (RichTextEditor) findViewById(R.id.richText);
		initRichEdit();
		//	获取上一个页面传递来的富文本数据
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			richContent = bundle.getString("richContent");
		}
		// Modify mode starts locked and calls getData, which needs richContent read above and
		// richText found in init.
		if("modify".equals(ROLE)){
			tv_ok.setText("修改");
			tv_title.setText("查看详情");
			line_intercept.setIntercept(true);
			richText.setIntercept(true);
			getData();
		}else{
			tv_ok.setText("提交");
			tv_title.setText("新增");
		}
	}

	private void initRichEdit() {
		// 初始化点击添加图片
		ImageView img_addPicture = (ImageView) line_addImg.findViewById(R.id.img_addPicture);
		img_addPicture.setOnClickListener(this);
		// 点击拍照
		ImageView img_takePicture = (ImageView) line_addImg.findViewById(R.id.img_takePicture);
		img_takePicture.setOnClickListener(this);		
		richText.setLayoutClickListener(new RichTextEditor.LayoutClickListener() {
			@Override
			public void layoutClick() {
				isEditTouch = true;
				line_addImg.setVisibility(View.VISIBLE);
			}
		});

		// 监听底部软件盘是否盖住editext 来改变显示addimg的布局
		line_rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// SOFT_INPUT_ADJUST_RESIZE from onCreate makes the keyboard shrink line_rootView,
				// so this gap to the root view grows while the keyboard is shown; a gap over 500
				// counts as open.
				int heightDiff = line_rootView.getRootView().getHeight() - line_rootView.getHeight();
				if (isEditTouch) {
					if (heightDiff > 500) {// 说明键盘是弹出状态
						isKeyBoardUp = true;
						line_addImg.setVisibility(View.VISIBLE);						
					} else {// 隐藏键盘
						// Only an up-to-down change hides the toolbar, so layout passes before the
						// keyboard first opens leave it visible.
						if (isKeyBoardUp) {
							isKeyBoardUp = false;
							isEditTouch = false;
							line_addImg.setVisibility(View.GONE);
						}
					}
				}

			}
		});
	}

	private void getData() {
		String content = richContent;
		String regex = "(<img src=.*?/>)";
		Pattern p = Pattern.compile(regex, Pattern.DOTALL);
		Matcher m = p.matcher(content);
		ArrayList<String> buffer1 = new ArrayList<String>();
		ArrayList<String> buffer2 = new ArrayList<String>();
		while (m.find()) {
			buffer1.add(m.group(1));
		}
		p = Pattern.compile(regex, Pattern.DOTALL);
		m = p.matcher(content);
		// split keeps an empty first element when the content starts with a tag and drops trailing
		// empty strings.
		String[] texts = p.split(content);
		for (int i = 0; i < texts.length; i++)
			buffer2.add(texts[i]);
		// 判断之前集合的大小
		// 当图片多，文字少时，取图片集合大小
		// 当文字多，图片少时，取文字集合大小
		int p1 = buffer1.size();
		int p2 = buffer2.size();
		int MAX = 0;
		if (p1 > p2) {
			MAX = p1;
		} else {
			MAX = p2;
		}
		for (int i = 0; i < MAX; i++) {
			// A leading '<' means that empty first text exists, so this branch pairs image i with
			// text i+1; otherwise text i comes before image i.
			if (richContent.charAt(0) == '<') {
				if (buffer1.size() > i) {
					String img  = buffer1.get(i);
					img = img.substring(img.indexOf("http"),img.lastIndexOf("\""));
					richText.insertImageByURL(img);
				}
				if (buffer2.size() > i + 1) {
					richText.insertText(buffer2.get(i + 1));
				}
			} else {
				if (buffer2.size() > i) {
					richText.insertText(buffer2.get(i));
				}
				if (buffer1.size() > i) {
					
					String img  = buffer1.get(i);
					img = img.substring(img.indexOf("http"),img.lastIndexOf("\""));
					richText.insertImageByURL(img);
				}
			}
		}
	}

	/**
	 * 打开相机
	 */
	private void openCamera() {
		// When no app handles the capture intent, ActivityNotFoundException is caught and no
		// result follows.
		try {
			File PHOTO_DIR = new File(mFileUtils.getStorageDirectory());
			if (!PHOTO_DIR.exists()) {
				PHOTO_DIR.mkdirs();
			}
			mCameraImageFile = new File(PHOTO_DIR, getPhotoFileName());
			Intent intent = getTakePickIntent(mCameraImageFile);
			// mCameraImageFile must stay set until the result arrives.
			startActivityForResult(intent, REQUEST_CODE_CAPTURE_CAMEIA);
		} catch (ActivityNotFoundException e) {
		}

	}

	/**
	 * 启动相机Intent
	 */
	private Intent getTakePickIntent(File f) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera write the image to f, so the camera branch of
		// onActivityResult reads mCameraImageFile instead of the returned Intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		return intent;
	}

	/**
	 * 用当前时间给取得的图片命名
	 */
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// The quoted IMG is literal, so names read IMG_ followed by year, month, day, hour, minute
		// and second joined by underscores, then .jpg.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyy_MM_dd_HH_mm_ss");
		return dateFormat.format(date) + ".jpg";
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_PICK_IMAGE) {// 系统相册返回
				// 获取选中图片的路径
				Uri selectedImage = data.getData();
				// The picked Uri is turned into a file path by FileUtils before insertion.
				richText.insertImage(mFileUtils.getFilePathFromUri(selectedImage));
			} else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA && resultCode == RESULT_OK) {// 相机返回
					// 将保存在本地的图片显示在界面上
					richText.insertImage(mCameraImageFile.getAbsolutePath());
			}else if(requestCode == 9){//截图返回
				richText.insertImageByURL(uploadImage);
			}
		}
	}

	// 删除临时保存在sd卡中文件夹的图片
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mFileUtils.deleteRichTextImage();
	}

	@Override
	public void onClick(View v) {
		HashMap<String, Object> richEditMap = new HashMap<String, Object>();
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.tv_ok:
			// The button label carries the state: 修改 means locked, so the first press only unlocks
			// the views and relabels the button 提交; a later press submits.
			if("修改".equals(tv_ok.getText())){
				tv_ok.setText("提交");
				line_intercept.setIntercept(false);
				richText.setIntercept(false);
			}else{
				richEditMap = richText.getRichEditData();// 富文本数据的获取
				Log.i(TAG, "---richtext-data:" + richEditMap);
				// getRichEditData must return a map with a "text" entry, since toString is called
				// on that entry directly.
				String s = richEditMap.get("text").toString();
				Bundle bundle = new Bundle();
				bundle.putString("richContent", s);
				bundle.putString("type","1");
				Intent intentRichText = new Intent();
				intentRichText.putExtras(bundle);
				RichTextActivity.this.setResult(RESULT_OK,intentRichText);
				finish();
			}
			break;
		case R.id.img_addPicture:
			//打开图库
			super.pickFromGallery();
			break;
		case R.id.img_takePicture:
			//打开相机
			openCamera();
			break;
		}
	}
}
