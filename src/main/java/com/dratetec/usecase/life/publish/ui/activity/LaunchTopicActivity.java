/*
 * Screen for composing a topic post: the title, subtitle and cover image, a tag, the body text and
 * a group are each gathered from a child screen started for a result, and held in this activity's
 * fields. After most returned results, on pause unless already published, and from the cache
 * button, those fields are written to the local SQLite table thread. The row with dateline 0
 * serves as the working draft and is read back in onCreate and onResume. Submitting checks the
 * required fields and posts them with the user's name and access token through a Volley request.
 * On success the draft row is blanked and the screen closes.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.ToastUtil;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.publish.model.ThreadPublishResponse;
import com.dratetec.utils.DatabaseHelper;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 请栏目下的发布
 */
public class LaunchTopicActivity extends BaseActivity implements View.OnClickListener{

	private RelativeLayout rela_topic,rela_tag,rela_edit,rela_myGroup,rela_permission;//话题页面、标签页、编辑页、群组页、权限页
	private TextView tv_title,tv_tag,tv_myGroup,tv_permission;//话题、标签、群组名称
	private ImageView iv_title,iv_tag,iv_myGroup,iv_permission;//用来判断
	private Button btn_ok;
	/**
	 * Holds "1", "2" or "3". Types "1" and "2" keep the body in content and type "3" keeps it in
	 * discuss. When sent, "3" maps to "2" and the others map to "1".
	 */
	private String type = "1";//话题内容类型
	private String fid = "";//标签编号
	private String fidTitle = "";//标签名称
	private String title = "";//话题标题（必填）
	private String subTitle = "";// 话题 副标题
	private String imageUrl = "";//话题 封面图片




	private String content = "";// 正文内容
	private String discuss = "";//话评内容






	private String groupId = "";
	private String groupName = "";
	private String iconUrl = "";
	private String uid = "";
	private String richContent;// 编辑框的内容
	private String permission = "";// 权限

	/**
	 * Reassigned on every write and closed straight after, so it holds no open connection between
	 * calls.
	 */
	private SQLiteDatabase dbWrite;// SQLite数据库对象
	/**
	 * Set only after a successful publish, so that onPause does not write the filled fields back
	 * over the draft row that was just blanked.
	 */
	private boolean published = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_launch_topic);
		rela_topic = (RelativeLayout) findViewById(R.id.rela_topic);
		rela_tag = (RelativeLayout) findViewById(R.id.rela_tag);
		rela_edit = (RelativeLayout) findViewById(R.id.rela_edit);
		rela_myGroup = (RelativeLayout) findViewById(R.id.rela_myGroup);
		rela_permission = (RelativeLayout) findViewById(R.id.rela_permission);

		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_tag = (TextView) findViewById(R.id.tv_tag);
		tv_myGroup = (TextView) findViewById(R.id.tv_myGroup);
		tv_permission = (TextView) findViewById(R.id.tv_permission);

		iv_title = (ImageView) findViewById(R.id.iv_title);
		iv_tag = (ImageView) findViewById(R.id.iv_tag);
		iv_myGroup = (ImageView) findViewById(R.id.iv_myGroup);
		iv_permission = (ImageView) findViewById(R.id.iv_permission);

		rela_topic.setOnClickListener(this);
		rela_tag.setOnClickListener(this);
		rela_edit.setOnClickListener(this);
		rela_myGroup.setOnClickListener(this);
		rela_permission.setOnClickListener(this);


		// Loads the working draft row, the one with dateline 0. If no such row exists, the fields
		// keep their defaults.
		readDatas(0);
		if(!TextUtils.isEmpty(title)){
			iv_title.setVisibility(View.VISIBLE);
			tv_title.setText("");
		}

		if(!TextUtils.isEmpty(fid)){
			iv_title.setVisibility(View.VISIBLE);
			iv_tag.setVisibility(View.VISIBLE);
			tv_tag.setText(fidTitle);
		}

		if(!TextUtils.isEmpty(fid)){
			iv_title.setVisibility(View.VISIBLE);
			iv_tag.setVisibility(View.VISIBLE);
		}

		if(!TextUtils.isEmpty(groupId)){
			iv_myGroup.setVisibility(View.VISIBLE);
		}
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		findViewById(R.id.iv_draft).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LaunchTopicActivity.this, DraftActivity.class);
				intent.putExtra("type","4");
				// This request code is matched in onActivityResult, which loads the draft the user
				// picked.
				LaunchTopicActivity.this.startActivityForResult(intent,
					8195);

			}
		});
		// 缓存
		findViewById(R.id.btn_cache).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Writes a snapshot row stamped with the current Unix time and then rewrites the
				// dateline 0 working row. The snapshot is what the draft list can later return by
				// its dateline.
				long dateline = UserUtils.getCurrentUnixTime();
				insertDatas(dateline);
				insertDatas(0);
				ToastUtil.showShort(getContext(), "保存成功");
			}
		});
		//提交
		findViewById(R.id.btn_thread).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Status "0" leads to the "published to home page" toast on success, while the OK
				// button sends "1" and gets the "awaiting review" toast.
				submit("0");
			}
		});

	}

	@Override
	public void onClick(View v) {
		// Every child screen receives Launch=3. Each branch uses its own request code, from 1537
		// to 1541, so onActivityResult can tell which screen answered.
		Intent intent = new Intent();
		intent.putExtra("Launch", 3);
		switch (v.getId()){
			case R.id.btn_ok:
				submit("1");
				break;
			case R.id.rela_tag:
				intent.setClass(this, TopicTagActivity.class);
				intent.putExtra("fid", fid);
				//标签页面

				startActivityForResult(intent, 1538);
				break;
			case R.id.rela_permission:
				//权限页面

				intent.putExtra("permission", permission);
				intent.setClass(this, LaunchPermissionActivity.class);
				startActivityForResult(intent, 1541);
				break;
			case R.id.rela_myGroup:
				//群组页面

				intent.putExtra("groupId", groupId);
				intent.setClass(this, GroupPermissionActivity.class);
				startActivityForResult(intent, 1540);
				break;
			case R.id.rela_topic:
				//话题页面
				intent.putExtra("title", title);
				intent.putExtra("subTitle", subTitle);
				intent.putExtra("imageUrl", imageUrl);
				intent.setClass(this, TitlePicturesActivity.class);
				//标题及封面背景图编辑

				startActivityForResult(intent, 1537);
				break;
			case R.id.rela_edit:
				//编辑页

				intent.putExtra("type", type);
				// The body is sent under both keys because the editor returns it as richContent
				// for type "1" and as detail for type "2".
				intent.putExtra("richContent", content);
				intent.putExtra("detail", content);
				intent.putExtra("discuss", discuss);
				intent.setClass(this, TopicEditActivity.class);
				startActivityForResult(intent, 1539);
				break;
		}
	}
	/**
	 * 点击提交按钮
	 */
	private void submit(String status){
		// Checks title, cover image, tag and body in that order. The first empty one shows a toast
		// and stops the submit.
		if(TextUtils.isEmpty(title)){
			ToastUtils.show(this,"请输入话题标题");
			return;
		}
		if(TextUtils.isEmpty(imageUrl)){
			ToastUtils.show(this,"请插入封面图片");
			return;
		}
		if(TextUtils.isEmpty(fid)){
			ToastUtils.show(this,"请输入标签");
			return;
		}
		// The body checked depends on type. For example, with type "3", a filled content and an
		// empty discuss still fail here.
		if(TextUtils.isEmpty(type.equals("3") ? discuss : content)){
			ToastUtils.show(this,"请输入正文内容");
			return;
		}
		//根据不同类型的编辑内容做不同的操作

		if(type.equals("3")){
			topicPublish(imageUrl, title, subTitle, fid, groupId, content, discuss, "2", status);
		}else if(type.equals("1")){
			topicPublish(imageUrl, title, subTitle, fid, groupId, content, discuss, "1", status);
		}else if(type.equals("2")){
			topicPublish(imageUrl, title, subTitle, fid, groupId, content, discuss, "1", status);
		}
	}

	//获得返回数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored and leave every field as it was.
		if (resultCode == RESULT_OK) {
			if(requestCode == 1537){
				//话题页面返回数据

				Bundle bundle = data.getExtras();
				title = bundle.getString("title");
				subTitle = bundle.getString("subTitle");
				imageUrl = bundle.getString("imageUrl");
				// Saving at once keeps the returned values in the working draft. onResume runs
				// after this method and reloads that row, so without this write the new values
				// would be overwritten by the stale ones.
				insertDatas(0);
				tv_title.setText(title);
				// The title row is marked when a title exists, or when both a subtitle and an
				// image exist without one.
				if (!TextUtils.isEmpty(title) || (!TextUtils.isEmpty(subTitle) && !TextUtils.isEmpty(imageUrl))) {
					iv_title.setVisibility(View.VISIBLE);
				}
			}else if(requestCode == 1538){
				//标签页面返回数据

				Bundle bundle = data.getExtras();
				fid = bundle.getString("fid");
				fidTitle = bundle.getString("title");
				insertDatas(0);
				tv_tag.setText(fidTitle);
				if(!TextUtils.isEmpty(fid)){
					iv_tag.setVisibility(View.VISIBLE);
				}
			}else if(requestCode == 1539){
				//编辑页返回数据

				Bundle bundle = data.getExtras();
				type = bundle.getString("type");

				// Only the field that matches the returned type is replaced; the other body field
				// keeps its earlier value.
				if(type.equals("1")){
					content = bundle.getString("richContent");
				}else if(type.equals("2")){
					content = bundle.getString("detail");
				}else if(type.equals("3")){
					discuss = bundle.getString("discuss");
				}
				insertDatas(0);
			}else if(requestCode == 1540){
				//群组页面返回数据

				Bundle bundle = data.getExtras();
				// Reads the lowercase key groupid, which differs from the groupId extra sent to
				// the group screen.
				groupId = bundle.getString("groupid");
				insertDatas(0);
				tv_myGroup.setText("");
				if(!TextUtils.isEmpty(groupId)){
					iv_myGroup.setVisibility(View.VISIBLE);
				}
			}else if (requestCode == 8195) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// Loads the snapshot stamped with the returned dateline into the fields, then
					// copies it into the working row. If no row has that dateline, the fields stay
					// unchanged.
					readDatas(extras.getLong("dateline"));
					insertDatas(0);
				}
			}else if (requestCode == 1541) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// The permission and uid are kept only in memory, because insertDatas does not
					// store them in the draft table.
					permission = extras.getString("permission");
					String key = extras.getString("key");
					tv_permission.setText(key);
					if(extras.containsKey("uid")){
						uid = extras.getString("uid");
					}
					if(!TextUtils.isEmpty(permission)){
						iv_permission.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	/**
	 * 发布帖子
	 */
	public void topicPublish(final String imageUrl, final String title, final String subTitle, final String fid, final String groupId
			, final String content, final String discuss, final String type, final String status) {
		// The method's final parameters shadow the fields of the same names. As a result,
		// getParams sends the values captured when submit ran, not any values the fields hold
		// later.
		JsonRequest<ThreadPublishResponse> request = new JsonRequest<ThreadPublishResponse>("http://www.publisher.example/ThreadPublish", ThreadPublishResponse.class, new Response.Listener<ThreadPublishResponse>() {
			@Override
			public void onResponse(ThreadPublishResponse response) {
				CustomProcessDialog.dismiss();
				if(status.equals("0")){
					ToastUtils.show(LaunchTopicActivity.this, "话题成功发布到主页");
				}else if(status.equals("1")){
					ToastUtils.show(LaunchTopicActivity.this, "发布话题成功，等待审核！");
				}
				
				//删除草稿箱

				DatabaseHelper db = new DatabaseHelper(getContext());
				dbWrite = db.getWritableDatabase();
				ContentValues cv = new ContentValues();
				cv.put("imageUrl", "");
				cv.put("title", "");
				cv.put("subTitle", "");
				cv.put("fid", "");
				cv.put("groupId", "");
				cv.put("content", "");
				cv.put("discuss", "");
				cv.put("type", "");
				cv.put("dateline", "0");
				dbWrite.replace("thread", null, cv);
				dbWrite.close();
				db.close();
				// Set before finish, because finish triggers onPause, which would otherwise save
				// the old values again.
				published = true;
				finish();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {

				ToastUtils.show(LaunchTopicActivity.this, "发布话题失败");
			}
		}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", BeinLocalUserDataModel.userName);
				params.put("accessToken", BeinLocalUserDataModel.accessToken);
				params.put("imageUrl", imageUrl);
				params.put("title", title);
				params.put("subTitle", subTitle);
				params.put("fid", fid);
				params.put("groupId", groupId);
				params.put("content", content);
				params.put("discuss", discuss);
				params.put("status", status);
				params.put("type", type);
				return params;
			}

		};
		addRequest(request);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the working row each time the screen returns to the foreground, which overwrites
		// the in-memory fields with the stored ones.
		readDatas(0);
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (!published) {
			insertDatas(0);
		}
	}


	/**
	 * 緩存数据到本地
	 *
	 * @param dateline
	 */
	private void insertDatas(long dateline) {
		// Opens a fresh helper and connection on every call and closes both at the end.
		DatabaseHelper db = new DatabaseHelper(getContext());
		dbWrite = db.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("imageUrl", imageUrl);
		cv.put("title", title);
		cv.put("subTitle", subTitle);
		cv.put("fid", fid);
		cv.put("type", type);

		cv.put("content", content);
		cv.put("discuss", discuss);
		cv.put("groupId", groupId);
		// A dateline of 0 marks the working draft, and a Unix time marks a saved snapshot.
		cv.put("dateline", dateline);
		// SQLite replace inserts the row and first deletes any existing row that clashes with it
		// on a unique constraint of the table.
		dbWrite.replace("thread", null, cv);
		dbWrite.close();
		db.close();
	}



	/**
	 * 从本地缓存中得到数据
	 *
	 * @param dateline
	 */

	private void readDatas(long dateline) {
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase();
		// The dateline is a long, so the concatenation adds only digits to the query. Only the
		// first matching row is read.
		Cursor c = dbRead.rawQuery("select imageUrl,title,groupId,subTitle,discuss,content, fid, type from thread where dateline = " + String.valueOf(dateline), null);
		// When no row matches, every field keeps its current value. The tag name, permission and
		// uid are never restored here.
		if (c.moveToNext()) {
			imageUrl = c.getString(c.getColumnIndex("imageUrl"));
			title = c.getString(c.getColumnIndex("title"));
			subTitle = c.getString(c.getColumnIndex("subTitle"));
			groupId = c.getString(c.getColumnIndex("groupId"));
			type = c.getString(c.getColumnIndex("type"));
			content = c.getString(c.getColumnIndex("content"));
			discuss = c.getString(c.getColumnIndex("discuss"));
			fid = c.getString(c.getColumnIndex("fid"));
		}
		c.close();
		dbRead.close();
		db.close();
	}
	/**
	 * Static, so the flag is shared by all instances of this screen. It is reset by the timer
	 * below.
	 */
	private static Boolean isExit = false;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//双击退出话题发布
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click();
		}
		return false;
	}
	/**
	 * A first back press sets the flag and shows a hint, and a second press within 2000 ms closes
	 * the screen.
	 */
	private void exitBy2Click() {
		//提示两次，退出第二次再退出
		if (isExit == false) {
			isExit = true;
			Toast.makeText(this, "再按一次退出话题发布", Toast.LENGTH_SHORT).show();
			final Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
					// 取消退出
					tExit.cancel();
				}
			}, 2000);// 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
		} else {
			finish();
		}
	}
}
