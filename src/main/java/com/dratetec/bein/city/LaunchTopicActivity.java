/*
 * Lets the user compose a topic (title, subtitle and cover image, tag, group, and body or
 * discussion text) and publish it to the server. Each field is edited on its own picker screen,
 * and the result comes back through onActivityResult. Every field is held in a string field and
 * mirrored into the local "thread" table. The row with dateline 0 is an autosave that is written
 * on each picker result and on pause, and reloaded on resume; rows stamped with a Unix time are
 * named drafts. A successful publish blanks the autosave row, sets published and closes the
 * screen.
 */
package com.dratetec.bein.city;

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

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.ThreadPublishResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.DatabaseHelper;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.dratetec.bein.zxing.ToastUtil;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import com.dratetec.usecase.life.publish.ui.activity.TitlePicturesActivity;
import com.dratetec.usecase.life.publish.ui.activity.TopicTagActivity;
import com.dratetec.usecase.life.publish.ui.activity.TopicEditActivity;

public class LaunchTopicActivity extends BaseActivity implements View.OnClickListener {

	private SQLiteDatabase dbWrite;
	/**
	 * Set only after a successful publish; onPause checks it so the just-cleared autosave row is
	 * not written back with the old field values.
	 */
	private boolean published = false;
	//话题标题
	private String title;
	//话题副标题
	private String subTitle;
	//封面图片
	private String imageUrl;
	//标签id
	private String fid;
	//标签名称
	private String fidTitle;
	//正文内容
	private String content;
	//讨论内容
	private String discuss;
	//话题圈子id
	private String groupId;
	private String groupName;
	private String iconUrl;
	//正文编辑类型
	private String type;

	private RelativeLayout rela_topic;
	private RelativeLayout rela_tag;
	private RelativeLayout rela_edit;
	private RelativeLayout rela_myGroup;
	private TextView tv_title;
	private TextView tv_tag;
	private TextView tv_myGroup;
	private ImageView iv_title;
	private ImageView iv_tag;
	private ImageView iv_myGroup;
	private Button btn_ok;
	//富文本内容
	private String richContent;

	/**
	 * These defaults keep every field non-null for submit and insertDatas; type "1" selects the
	 * rich-text path, and groupId "0" is what gets sent when no group is picked.
	 */
	public LaunchTopicActivity() {
		type = "1";
		fid = "";
		fidTitle = "";
		title = "";
		subTitle = "";
		imageUrl = "";
		content = "";
		discuss = "";
		groupId = "0";
		groupName = ""; 
		iconUrl = "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_launch_topic);
		rela_topic = (RelativeLayout)findViewById(R.id.rela_topic);
		rela_tag = (RelativeLayout)findViewById(R.id.rela_tag);
		rela_edit = (RelativeLayout)findViewById(R.id.rela_edit);
		rela_myGroup = (RelativeLayout)findViewById(R.id.rela_myGroup);
		tv_title = (TextView)findViewById(R.id.tv_title);
		tv_tag = (TextView)findViewById(R.id.tv_tag);
		tv_myGroup = (TextView)findViewById(R.id.tv_myGroup);
		iv_title = (ImageView)findViewById(R.id.iv_title);
		iv_tag = (ImageView)findViewById(R.id.iv_tag);
		iv_myGroup = (ImageView)findViewById(R.id.iv_myGroup);
		rela_topic.setOnClickListener(this);
		rela_tag.setOnClickListener(this);
		rela_edit.setOnClickListener(this);
		rela_myGroup.setOnClickListener(this);
		this.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();//关闭
			}
		});
		btn_ok = (Button)findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		this.findViewById(R.id.iv_draft).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LaunchTopicActivity.this, DraftActivity.class);
				intent.putExtra("type", "4");
				startActivityForResult(intent, 0x2003);
			}
		});
		this.findViewById(R.id.btn_cache).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Two writes: one under the current Unix time creates a named draft, and the other
				// refreshes the autosave row at dateline 0.
				long dateline = UserUtils.getCurrentUnixTime();

				insertDatas(dateline);
				insertDatas(0);

				ToastUtil.showShort(getContext(), "保存成功");
			}
		});
		this.findViewById(R.id.btn_thread).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Status "0" is answered with the published-to-home-page toast; btn_ok sends "1",
				// which gets the awaiting-review message.
				submit("0");
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Every picker receives "Launch" = 3; each case adds only the current values its screen
		// edits, plus a request code that onActivityResult matches.
		Intent intent = new Intent();
		intent.putExtra("Launch", 3);

		switch (v.getId()) {
		case R.id.btn_ok:
			submit("1");
			break;
		case R.id.rela_tag:
			intent.setClass(this, TopicTagActivity.class);
			intent.putExtra("fid", fid);
			startActivityForResult(intent, 0x602);
			break;
		case R.id.rela_myGroup:
			intent.putExtra("groupId", groupId);
			intent.setClass(this, MyGroupActivity.class);
			startActivityForResult(intent, 0x604);
			break;
		case R.id.rela_topic:
			intent.putExtra("title", title);
			intent.putExtra("subTitle", subTitle);
			intent.putExtra("imageUrl", imageUrl);
			intent.setClass(this, TitlePicturesActivity.class);
			startActivityForResult(intent, 0x601);
			break;
		case R.id.rela_edit:
			intent.putExtra("type", type);
			// The same content string goes out as both richContent and detail, so the editor gets
			// the current body whichever type it opens in.
			intent.putExtra("richContent", content);
			intent.putExtra("detail", content);
			intent.putExtra("discuss", discuss);
			intent.setClass(this, TopicEditActivity.class);
			startActivityForResult(intent, 0x603);
			break;
		}
	}

	/**
	 * Checks title, cover image, tag and body in that order, and toasts the first one missing; the
	 * body checked is discuss when type is "3" and content otherwise. The server type is derived
	 * from the local one: "3" sends "2", while "1" and "2" both send "1", so a plain-detail post
	 * (type "2") goes out as "1". Any other type passes the checks but sends no request.
	 */
	private void submit(String status) {
		if (TextUtils.isEmpty(title)) {
			ToastUtils.show(LaunchTopicActivity.this, "请输入话题标题");
		} else if (TextUtils.isEmpty(imageUrl)){
			ToastUtils.show(LaunchTopicActivity.this, "请插入封面图片");
		}else if (TextUtils.isEmpty(fid)) {
			ToastUtils.show(LaunchTopicActivity.this, "请输入标签");
		} else if (TextUtils.isEmpty(type.equals("3") ? discuss : content)) {
			ToastUtils.show(LaunchTopicActivity.this, "请输入正文内容");
		} else {
			if ( type.equals("3")) {
				topicPublish(imageUrl, title, subTitle, fid, groupId, content, discuss, "2", status);
			} else {
				if (type.equals("1")) {
					topicPublish(imageUrl, title, subTitle, fid, groupId, content, discuss, "1", status);
				} else if (type.equals("2")) {
					topicPublish(imageUrl, title, subTitle, fid, groupId, content, discuss, "1", status);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if(resultCode == RESULT_OK)
		{
			if (requestCode == 0x601) {
				Bundle bundle = data.getExtras(); 
				title = bundle.getString("title");
				subTitle = bundle.getString("subTitle");
				imageUrl = bundle.getString("imageUrl");
				insertDatas(0);
				tv_title.setText(title);
				// The tick shows when a title exists, or when both subtitle and image exist;
				// nothing here hides it again.
				if (!TextUtils.isEmpty(title) || (!TextUtils.isEmpty(subTitle) && !TextUtils.isEmpty(imageUrl))) {
					iv_title.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == 0x602) {
				Bundle bundle = data.getExtras(); 
				fid  = bundle.getString("fid");
				fidTitle  = bundle.getString("title");
				insertDatas(0);
				tv_tag.setText(fidTitle);
				if (!TextUtils.isEmpty(fid)) {
					iv_tag.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == 0x603) {
				Bundle bundle = data.getExtras(); 
				// The returned type decides which extra is read: "1" takes richContent and "2"
				// takes detail into content, while "3" fills discuss and leaves content as it was.
				type = bundle.getString("type");
				if (type.equals("1")) {
					content = bundle.getString("richContent");
				} else if (type.equals("2")) {
					content = bundle.getString("detail");
				} else if (type.equals("3")) {
					discuss = bundle.getString("discuss");
				}
				insertDatas(0);
			} else if (requestCode == 0x604) {
				Bundle bundle = data.getExtras(); 
				groupName  = bundle.getString("groupName");
				groupId  = bundle.getString("groupId");
				insertDatas(0);
				tv_myGroup.setText(groupName);
				if (!TextUtils.isEmpty(groupId)) {
					iv_myGroup.setVisibility(View.VISIBLE);
				}
			}  else if (requestCode == 0x2003) {
				Bundle bundle = data.getExtras(); 
				if (bundle != null) {
					// Copies the chosen draft into the fields and then into the autosave row, so
					// the readDatas(0) in the following onResume keeps the draft.
					readDatas(bundle.getLong("dateline"));
					insertDatas(0);
				}
			}
		} 
	}

	//话题发布
	public void topicPublish(final String imageUrl, final String title,
			final String subTitle, final String fid, final String groupId,
			final String content, final String discuss, final String type, final String status) {

		// The parameters shadow the fields, so the request carries the values passed by submit;
		// its body parameters come from getParams, and addRequest queues it.
		JsonRequest request = new JsonRequest("http://www.server.example:8080/ThreadPublish",
				ThreadPublishResponse.class,
				new Response.Listener<ThreadPublishResponse>() {
					@Override
					public void onResponse(ThreadPublishResponse json) {
						CustomProcessDialog.dismiss();
						if(status.equals("0")) {
							ToastUtils.show(LaunchTopicActivity.this, "话题成功发布到主页");
						}else if(status.equals("1")) {
							ToastUtils.show(LaunchTopicActivity.this, "发布话题成功，等待审核！");
						}

						DatabaseHelper db = new DatabaseHelper(getContext());
						dbWrite= db.getWritableDatabase();
						ContentValues cv = new ContentValues();

						// Blanks the autosave row at dateline "0" so the screen next opens empty;
						// published is set before finish so that onPause skips re-saving the old
						// text.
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
						published = true;
						finish();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtils.show(LaunchTopicActivity.this, "发布话题失败");
					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userName", BeinApplication.userName);
				map.put("accessToken", BeinApplication.accessToken);
				map.put("imageUrl", imageUrl);
				map.put("title", title);
				map.put("subTitle", subTitle);
				map.put("fid", fid);
				map.put("groupId", groupId);
				map.put("content", content);
				map.put("discuss", discuss);
				map.put("status",status);
				map.put("type", type);
				return map;
			}
		};
		addRequest(request);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Loads the autosave row into the fields; if no row has dateline 0, the fields keep their
		// current values.
		readDatas(0);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Runs on every pause, including when a picker screen opens, unless a publish has just
		// cleared the row.
		if (!published) {
			insertDatas(0);
		}
	}

	/**
	 * Writes every field plus the given dateline as one row using SQLite REPLACE, which removes
	 * any row conflicting on a unique key before inserting. Callers pass 0 for the autosave row or
	 * a Unix time for a named draft; fidTitle and groupName are not stored.
	 */
	private void insertDatas(long dateline) {
		DatabaseHelper db = new DatabaseHelper(getContext());
		dbWrite= db.getWritableDatabase();
		ContentValues cv = new ContentValues();

		cv.put("imageUrl", imageUrl);
		cv.put("title", title);
		cv.put("subTitle", subTitle);
		cv.put("fid", fid);
		cv.put("type", type);
		cv.put("content", content);
		cv.put("discuss", discuss);
		cv.put("groupId", groupId);

		cv.put("dateline", dateline);

		dbWrite.replace("thread", null, cv);
		dbWrite.close();
		db.close();
	}

	/**
	 * Copies the eight columns of the first row matching the dateline into the fields; the text
	 * views are not refreshed here.
	 */
	private void readDatas( long dateline ) {
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase();
		Cursor c = dbRead.rawQuery("select imageUrl,title,groupId,subTitle,discuss,content, fid, type from thread where dateline = " + String.valueOf(dateline), null);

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
	 * Static, so one two-second window is shared by every instance; it is reset from the Timer's
	 * thread.
	 */
	private static Boolean isExit = false;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK ){
			exitBy2Click();
		}
		return false;
	}
	// 两秒内再次按返回键才退出
	private void exitBy2Click() {
		// The first press arms the flag and schedules a reset after 2000 ms, and a second press
		// before then finishes the screen. Cancelling the Timer inside its task ends its thread.
		if(isExit == false ) {
			isExit = true; 
			Toast.makeText(this, "再按一次退出话题发布", Toast.LENGTH_SHORT).show();
			final Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; 
					tExit.cancel();
				}
			}, 2000); 
		} else {
			finish();
		}
	}
}
