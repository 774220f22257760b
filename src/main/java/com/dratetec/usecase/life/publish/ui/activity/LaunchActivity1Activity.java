/*
 * Collects an event's fields through a set of sub-screens, keeps them in a local SQLite row, and
 * posts them to a publish endpoint. Each row click starts a sub-screen with its own request code,
 * and onActivityResult copies the returned extras into fields, writes the working row with
 * insertDatas(0) and shows a marker. onResume repaints from readDatas(0) and onPause writes back.
 * The cache button also stores a snapshot keyed by the current Unix time, which a dateline handed
 * back by DraftActivity can reload. submit checks required fields in a fixed order before
 * activityPublish sends them; on success the working row is overwritten with empty values and the
 * screen closes.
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
import com.dratetec.supports.richtext.RichTextActivity;
import com.dratetec.supports.zxing.ToastUtil;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.publish.model.ActivityPublishResponse;
import com.dratetec.utils.DatabaseHelper;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Form for composing an event before it is published. The working copy is kept in the local
 * "activity" table under dateline 0. It is read back on every resume and written on every pause
 * until the event is published and after each sub-screen returns, so edits survive leaving the screen.
 */
public class LaunchActivity1Activity extends BaseActivity implements View.OnClickListener, OnDateSetListener {
	/**
	 * Built once in showTime and shared by both time fields; the tag on tv_time tells onDateSet
	 * which field a picked value belongs to.
	 */
	TimePickerDialog mDialogAll;
	/**
	 * Shared formatter for both times, so fromTime and toTime are stored, shown and sent as
	 * "yyyy-MM-dd HH:mm:ss" text in the device's default time zone.
	 */
	SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private RelativeLayout rela_title, rela_tag, rela_traffic, rela_spicalAdvice, rela_picIntro, relate_ticket, rela_activityNotice, rela_myGroup, rela_permission;
	private Button btn_ok;
	private TextView tv_title, tv_tag, tv_traffic, tv_spicalAdvice, tv_picIntro, tv_ticket, tv_notice, tv_myGroup, tv_permission;
	private TextView tv_time, tv_timeEnd;
	/**
	 * Coordinates arrive as strings from the traffic screen (request 1284) and are stored and sent
	 * as text without parsing.
	 */
	private String longitude = "", latitude = "";
	/**
	 * Draft fields shared by the click handlers, onActivityResult, readDatas, insertDatas and
	 * submit; empty text marks a field as unset for submit's checks and for the markers, while
	 * numbers and bookedWhole start at "0".
	 */
	private String title = "", subTitle = "", imageUrl = "", fromTime = "", toTime = "", fid = "", tagId = "", tagIdTitle = "", address = "", traffic = "",
			content = "", numbers = "0", advise = "", listPrice = "", listImagesUrl = "", activityProperty = "", ticketCategory = "", activityInform = "",
			groupId = "", groupName = "", bookedWhole = "0", type = "", uid = "", permission = "";
	private ImageView iv_title, iv_tag, iv_traffic, iv_spicalAdvise, iv_rich, iv_ticket, iv_activityNotice, iv_myGroup, iv_permission;
	/**
	 * Reused handle: insertDatas and the success handler each open it, write one row and close it
	 * before returning.
	 */
	private SQLiteDatabase dbWrite;
	private String richContent;
	/**
	 * Turns off the onPause save once a publish has succeeded.
	 */
	private boolean published = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bein_activity_launch_activity1);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_tag = (TextView) findViewById(R.id.tv_tag);
		tv_traffic = (TextView) findViewById(R.id.tv_traffic);
		tv_spicalAdvice = (TextView) findViewById(R.id.tv_spical);
		tv_picIntro = (TextView) findViewById(R.id.tv_intro);
		tv_ticket = (TextView) findViewById(R.id.tv_ticket);
		tv_notice = (TextView) findViewById(R.id.tv_notice);
		tv_myGroup = (TextView) findViewById(R.id.tv_myGroup);
		tv_timeEnd = (TextView) findViewById(R.id.et_timeEnd);
		tv_permission = (TextView) findViewById(R.id.tv_permission);

		iv_title = (ImageView) findViewById(R.id.iv_title);
		iv_tag = (ImageView) findViewById(R.id.iv_tag);
		iv_traffic = (ImageView) findViewById(R.id.iv_traffic);
		iv_spicalAdvise = (ImageView) findViewById(R.id.iv_spicalAdvise);
		iv_rich = (ImageView) findViewById(R.id.iv_rich);
		iv_ticket = (ImageView) findViewById(R.id.iv_ticket);
		iv_activityNotice = (ImageView) findViewById(R.id.iv_activityNotice);
		iv_myGroup = (ImageView) findViewById(R.id.iv_myGroup);
		iv_permission = (ImageView) findViewById(R.id.iv_permission);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		tv_time = (TextView) findViewById(R.id.et_time);
		rela_title = (RelativeLayout) findViewById(R.id.rela_title);
		rela_tag = (RelativeLayout) findViewById(R.id.rela_tag);
		rela_traffic = (RelativeLayout) findViewById(R.id.rela_traffic);
		rela_spicalAdvice = (RelativeLayout) findViewById(R.id.rela_spicalAdvice);
		rela_picIntro = (RelativeLayout) findViewById(R.id.rela_picIntro);
		relate_ticket = (RelativeLayout) findViewById(R.id.relate_ticket);
		rela_activityNotice = (RelativeLayout) findViewById(R.id.rela_activityNotice);
		rela_permission = (RelativeLayout) findViewById(R.id.rela_permission);
		rela_myGroup = (RelativeLayout) findViewById(R.id.rela_myGroup);
		// 时间控件
		showTime();
		findViewById(R.id.iv_draft).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Request code 8196 returns a draft's dateline, which onActivityResult loads into
				// the fields and copies to the working row.
				Intent intent = new Intent(LaunchActivity1Activity.this, DraftActivity.class);
				intent.putExtra("type", "2");
				startActivityForResult(intent, 8196);
			}
		});
		findViewById(R.id.btn_cache).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Writes the same fields twice: once under the current Unix time as a separate
				// snapshot, and once under dateline 0 as the working copy that onResume reads.
				long dateline = UserUtils.getCurrentUnixTime();
				insertDatas(dateline);
				insertDatas(0);
				ToastUtil.showShort(getContext(), "保存成功");
			}
		});
		findViewById(R.id.btn_activity1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Type "0" is the direct publish, answered with the home-page toast; btn_ok sends
				// "1" and gets the awaiting-review message instead.
				submit("0");
			}
		});
		// Every row and both time fields route to onClick below; the dialog the time fields open
		// is already built by showTime above.
		rela_title.setOnClickListener(this);
		rela_tag.setOnClickListener(this);
		rela_traffic.setOnClickListener(this);
		rela_spicalAdvice.setOnClickListener(this);
		rela_picIntro.setOnClickListener(this);
		relate_ticket.setOnClickListener(this);
		rela_activityNotice.setOnClickListener(this);
		rela_myGroup.setOnClickListener(this);
		rela_permission.setOnClickListener(this);
		tv_time.setOnClickListener(this);
		tv_timeEnd.setOnClickListener(this);
		btn_ok.setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void onClick(View v) {
		// One Intent serves whichever branch runs; each sub-screen gets the current value so it
		// opens pre-filled, and its request code (1281 to 1289) selects the branch in
		// onActivityResult that reads the answer back.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_ok:
			submit("1");
			break;
		case R.id.rela_title:
			intent.setClass(this, TitlePicturesActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("subTitle", subTitle);
			intent.putExtra("imageUrl", imageUrl);
			startActivityForResult(intent, 1281);
			break;
		case R.id.rela_tag:
			// fid is read from the launching intent's extras on each tag click, replacing any fid
			// loaded from a draft; getExtras() returns null when that intent carries no extras.
			fid = getIntent().getExtras().getString("fid");
			intent.setClass(this, TagListActivity.class);
			intent.putExtra("fid", fid);
			intent.putExtra("tagId", tagId);
			intent.putExtra("tagType", 1);
			startActivityForResult(intent, 1282);
			break;
		case R.id.et_time:
			// Both time fields tag tv_time, not tv_timeEnd, with "1" or "2"; one dialog and one
			// callback serve both, so onDateSet needs this tag to choose fromTime or toTime.
			tv_time.setTag("1");
			mDialogAll.show(getSupportFragmentManager(), "all");
			break;
		case R.id.et_timeEnd:
			tv_time.setTag("2");
			mDialogAll.show(getSupportFragmentManager(), "all");
			break;
		case R.id.rela_traffic:
			intent.putExtra("address", address);
			intent.putExtra("traffic", traffic);
			intent.putExtra("longitude", longitude);
			intent.putExtra("latitude", latitude);
			intent.setClass(this, TrafficActivity.class);
			startActivityForResult(intent, 1284);
			break;
		case R.id.rela_spicalAdvice:
			intent.setClass(this, SpecialAdviceActivity.class);
			intent.putExtra("advise", advise);
			startActivityForResult(intent, 1285);
			break;
		case R.id.rela_picIntro:
			intent.putExtra("richContent", content);
			// The rich-text editor opens in "add" mode for empty content and "modify" mode
			// otherwise, with the current content passed either way.
			if (TextUtils.isEmpty(content)) {
				intent.setClass(this, RichTextActivity.class).putExtra("role", "add");
			} else {
				intent.setClass(this, RichTextActivity.class).putExtra("role", "modify");
			}
			startActivityForResult(intent, 1283);
			break;
		case R.id.relate_ticket:
			intent.putExtra("ticket", ticketCategory);
			intent.setClass(this, TicketActivity.class);
			startActivityForResult(intent, 1286);
			break;
		case R.id.rela_activityNotice:
			intent.setClass(this, ActivityNoticeActivity.class);
			intent.putExtra("activityInform", activityInform);
			startActivityForResult(intent, 1287);
			break;
		case R.id.rela_permission:
			intent.putExtra("permission", permission);
			intent.setClass(this, LaunchPermissionActivity.class);
			startActivityForResult(intent, 1289);
			break;
		case R.id.rela_myGroup:
			intent.putExtra("groupId", groupId);
			intent.setClass(this, GroupPermissionActivity.class);
			startActivityForResult(intent, 1288);
			break;
		}

	}

	private void submit(String type) {
		// Checks run in this fixed order and only the first empty field is reported: with title
		// and tag set but no start time, the user sees only the start-time prompt. subTitle,
		// imageUrl, traffic and permission are not required here.
		if (TextUtils.isEmpty(title)) {
			ToastUtils.show(this, "请输入标题");
		} else if (TextUtils.isEmpty(tagId)) {
			ToastUtils.show(this, "请输入标签");
		} else if (TextUtils.isEmpty(fromTime)) {
			ToastUtils.show(this, "请输入活动开始时间");
		} else if (TextUtils.isEmpty(toTime)) {
			ToastUtils.show(this, "请输入活动结束时间");
		} else if (TextUtils.isEmpty(address)) {
			ToastUtils.show(this, "请输入交通位置");
		} else if (TextUtils.isEmpty(content)) {
			ToastUtils.show(this, "请输入详细介绍");
		} else if (TextUtils.isEmpty(advise)) {
			ToastUtils.show(this, "请输入特别建议");
		} else if (TextUtils.isEmpty(ticketCategory)) {
			ToastUtils.show(this, "请输入票务种类及价格");
		} else if (TextUtils.isEmpty(activityInform)) {
			ToastUtils.show(this, "请选择活动须知");
		} else if (TextUtils.isEmpty(groupId)) {
			ToastUtils.show(this, "请选择你的小组");
		} else {

			// Arguments are positional: address fills the traffic parameter and is sent as
			// addressTraffic, ticketCategory fills listPrice, and numbers, listImagesUrl,
			// activityProperty and bookedWhole are sent as empty strings.
			activityPublish(title, subTitle, imageUrl, fid, tagId, fromTime, toTime, address, longitude, latitude, advise, content, "",
					ticketCategory, groupId, activityInform, "", "", "", type);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled sub-screen leaves every field as it was. Each branch below copies the
		// returned extras into fields, saves the working row with insertDatas(0) and shows that
		// row's marker when the value is non-empty.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1281) {
				Bundle bundle = data.getExtras();
				title = bundle.getString("title");
				subTitle = bundle.getString("subTitle");
				imageUrl = bundle.getString("imageUrl");
				insertDatas(0);
				tv_title.setText("");
				// The title marker needs either both title and image, or a subtitle alone; a title
				// without an image and no subtitle leaves it hidden.
				if ((!TextUtils.isEmpty(title) && !TextUtils.isEmpty(imageUrl)) || (!TextUtils.isEmpty(subTitle))) {
					iv_title.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == 1282) {
				Bundle bundle = data.getExtras();
				tagIdTitle = bundle.getString("title");
				// The tag screen returns the tag id under "fid" and its name under "title"; the
				// row then shows the id, not the name.
				tagId = bundle.getString("fid");
				insertDatas(0);
				tv_tag.setText(tagId);
				if (!TextUtils.isEmpty(tagId)) {
					iv_tag.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == 1283) {
				content = data.getExtras().getString("richContent");
				insertDatas(0);
				tv_picIntro.setText("");
				if (!TextUtils.isEmpty(content)) {
					iv_rich.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == 1284) {
				Bundle bundle = data.getExtras();
				address = bundle.getString("address");
				traffic = bundle.getString("traffic");
				longitude = bundle.getString("longitude");
				latitude = bundle.getString("latitude");
				insertDatas(0);
				tv_traffic.setText("");
				if (!TextUtils.isEmpty(address)) {
					iv_traffic.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == 1285) {
				advise = data.getExtras().getString("advise");
				insertDatas(0);
				tv_spicalAdvice.setText("");
				if (!TextUtils.isEmpty(advise)) {
					iv_spicalAdvise.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == 1286) {
				// The ticket screen answers under "price", which becomes ticketCategory.
				ticketCategory = data.getExtras().getString("price");
				tv_ticket.setText("");
				insertDatas(0);
				if (!TextUtils.isEmpty(ticketCategory)) {
					iv_ticket.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == 1287) {
				activityInform = data.getExtras().getString("activityInform");
				insertDatas(0);
				tv_notice.setText("");
				if (!TextUtils.isEmpty(activityInform)) {
					iv_activityNotice.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == 1288) {
				// The group screen answers under the lowercase key "groupid".
				groupId = data.getExtras().getString("groupid");
				insertDatas(0);
				tv_myGroup.setText("");
				if (!TextUtils.isEmpty(groupId)) {
					iv_myGroup.setVisibility(View.VISIBLE);
				}
			} else if (requestCode == 8196) {
				Bundle bundle = data.getExtras();
				// 获取草稿数据
				if (bundle != null) {
					// The chosen draft's fields overwrite the current ones and are then copied
					// into the working row, so the following onResume reads them back from
					// dateline 0. A null bundle changes nothing.
					readDatas(bundle.getLong("dateline"));
					insertDatas(0);
				}
			} else if (requestCode == 1289) {//隐私权限
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					// permission, uid and the shown key are held in memory only; insertDatas
					// writes no column for them, so neither drafts nor the working row carry them.
					permission = bundle.getString("permission");
					String key = bundle.getString("key");
					tv_permission.setText(key);
					if (bundle.containsKey("uid")) {
						uid = bundle.getString("uid");
					}
					if (!TextUtils.isEmpty(permission)) {
						iv_permission.setVisibility(View.VISIBLE);
					}
				}

			}
		}
	}

	public void activityPublish(String title, String subTitle, String imageUrl, String fid, String tagId, String fromTime, String toTime,
			String traffic, String longitude, String latitude, String advise, String content, String numbers, String listPrice, String groupId,
			String activityInform, String listImagesUrl, String activityProperty, String bookedWhole, final String type) {
		String url = "https://www.events.example/ActivityPublish";
		// The response is parsed as ActivityPublishResponse, but none of its content is read, so
		// any successful parse is handled as a published event.
		JsonRequest jsonRequest = new JsonRequest(url, ActivityPublishResponse.class, new Response.Listener<ActivityPublishResponse>() {

			@Override
			public void onResponse(ActivityPublishResponse response) {
				CustomProcessDialog.dismiss();
				// Any type other than "0" or "1" closes the screen without a toast.
				if (type.equals("0")) {
					ToastUtils.show(LaunchActivity1Activity.this, "活动成功发布到主页");
				} else if (type.equals("1")) {
					ToastUtils.show(LaunchActivity1Activity.this, "发布活动成功，等待审核！");
				}
				// On success a row of empty strings with dateline "0" goes through replace, which
				// in SQLite deletes any row conflicting on a unique constraint before inserting
				// the new one.
				DatabaseHelper db = new DatabaseHelper(getContext());
				dbWrite = db.getWritableDatabase();
				ContentValues cv = new ContentValues();
				cv.put("title", "");
				cv.put("subtitle", "");
				cv.put("imageUrl", "");
				cv.put("fid", "");
				cv.put("tagid", "");
				cv.put("fromTime ", "");
				cv.put("toTime ", "");
				cv.put("numbers", "");
				cv.put("address", "");
				cv.put("traffic", "");
				cv.put("longitude", "");
				cv.put("latitude", "");
				cv.put("advise", "");
				cv.put("content", "");
				cv.put("groupId", "");
				cv.put("listPrice ", "");
				cv.put("activityProperty", "");
				cv.put("bookedWhole", "");
				cv.put("activityInform", "");
				cv.put("dateline", "0");
				dbWrite.replace("activity", null, cv);
				dbWrite.close();
				db.close();
				// Must be set before finish(), because finishing leads to onPause, which would
				// otherwise save the still-filled fields as dateline 0 again.
				published = true;
				finish();
			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				CustomProcessDialog.dismiss();
				ToastUtils.show(LaunchActivity1Activity.this, "发布活动失败");
			}

		}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// getParams reads this method's parameters, which shadow the same-named fields, so
				// the values passed at call time are sent; the credentials come from
				// BeinLocalUserDataModel's static fields.
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", BeinLocalUserDataModel.userName);
				params.put("accessToken", BeinLocalUserDataModel.accessToken);
				params.put("title", title);
				params.put("subtitle", subTitle);
				params.put("imageUrl", imageUrl);
				params.put("fid", fid);
				params.put("tagid", tagId);
				params.put("fromTime", fromTime);
				params.put("toTime", toTime);
				params.put("numbers", numbers);
				params.put("addressTraffic", traffic);
				params.put("longitude", longitude);
				params.put("latitude", latitude);
				params.put("advise", advise);
				params.put("content", content);
				params.put("groupId", groupId);
				params.put("listPrice", listPrice);
				params.put("listImagesUrl", listImagesUrl);
				params.put("activityProperty", activityProperty);
				params.put("bookedWhole", bookedWhole);
				params.put("activityInform", activityInform);
				params.put("type", type);
				return params;
			}

			@Override
			public int compareTo(Object another) {
				return 0;
			}
		};
		addRequest(jsonRequest);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Dateline 0 is the working draft. Its times and markers are shown on every resume, so a
		// reopened screen and a draft picked in DraftActivity show what was loaded.
		readDatas(0);
		// The title marker here needs both title and image, stricter than the check after request
		// 1281.
		if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(imageUrl)) {
			iv_title.setVisibility(View.VISIBLE);
			tv_title.setText("");
		}
		if (!TextUtils.isEmpty(tagId)) {
			iv_tag.setVisibility(View.VISIBLE);
			tv_tag.setText(tagId);
		}
		if (!TextUtils.isEmpty(fromTime)) {
			tv_time.setText(fromTime);
		}
		if (!TextUtils.isEmpty(toTime)) {
			tv_timeEnd.setText(toTime);
		}
		if (!TextUtils.isEmpty(address)) {
			iv_traffic.setVisibility(View.VISIBLE);
			tv_traffic.setText("");
		}
		if (!TextUtils.isEmpty(advise)) {
			iv_spicalAdvise.setVisibility(View.VISIBLE);
			tv_spicalAdvice.setText("");
		}
		if (!TextUtils.isEmpty(content)) {
			iv_rich.setVisibility(View.VISIBLE);
			tv_picIntro.setText("");
		}
		if (!TextUtils.isEmpty(ticketCategory)) {
			iv_ticket.setVisibility(View.VISIBLE);
			tv_ticket.setText("");
		}
		if (!TextUtils.isEmpty(groupId)) {
			iv_myGroup.setVisibility(View.VISIBLE);
			tv_myGroup.setText(groupName);
		}
		if (!TextUtils.isEmpty(activityInform)) {
			iv_activityNotice.setVisibility(View.VISIBLE);
			tv_notice.setText("");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving on every pause until the event is published keeps the working row in step with the fields.
		if (!published) {
			insertDatas(0);
		}
	}

	/**
	 * 保存数据到本地
	 */
	private void insertDatas(long dateline) {
		// A fresh helper is opened per call and closed at the end, so each save is one
		// self-contained write.
		DatabaseHelper db = new DatabaseHelper(getContext());
		dbWrite = db.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("title", this.title);
		cv.put("subtitle", this.subTitle);
		cv.put("imageUrl", this.imageUrl);
		cv.put("fid", this.fid);
		cv.put("tagid", this.tagId);
		cv.put("fromTime ", this.fromTime);
		cv.put("toTime ", this.toTime);
		cv.put("numbers", this.numbers);
		cv.put("address", this.address);
		cv.put("traffic", this.traffic);
		cv.put("longitude", this.longitude);
		cv.put("latitude", this.latitude);
		cv.put("advise", this.advise);
		cv.put("content", this.content);
		cv.put("groupId", this.groupId);
		cv.put("listPrice ", this.listPrice);
		cv.put("activityProperty", this.activityProperty);
		cv.put("bookedWhole", this.bookedWhole);
		cv.put("activityInform", this.activityInform);
		cv.put("ticketCategory", this.ticketCategory);
		// dateline identifies the row: 0 for the working copy, a Unix time for a saved snapshot.
		// listImagesUrl, tagIdTitle, groupName, type, uid and permission are not written.
		cv.put("dateline", dateline);
		// replace inserts the row; where a unique constraint of the table conflicts, SQLite
		// removes the old row first instead of failing.
		dbWrite.replace("activity", null, cv);
		dbWrite.close();
		db.close();
	}

	/**
	 * 从本地读取数据
	 */
	private void readDatas(long dateline) {
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase();
		// The dateline, a long, is concatenated into the SQL text, and only the first matching row
		// is read. With no match every field keeps its current value, so a first visit shows the
		// initial empty strings.
		Cursor c = dbRead.rawQuery("select title,subTitle,imageUrl,fid,groupId, "
				+ "tagId,tagIdTitle,fromTime, toTime, longitude,latitude, address,traffic,advise,"
				+ "content, ticketCategory,activityInform, listPrice, listImagesUrl from activity where dateline = " + dateline, null);
		if (c.moveToNext()) {
			// Columns are found by name in the result, so their order in the select list does not
			// matter; tagIdTitle is selected but not copied.
			title = c.getString(c.getColumnIndex("title"));
			subTitle = c.getString(c.getColumnIndex("subTitle"));
			imageUrl = c.getString(c.getColumnIndex("imageUrl"));
			fid = c.getString(c.getColumnIndex("fid"));
			tagId = c.getString(c.getColumnIndex("tagId"));
			fromTime = c.getString(c.getColumnIndex("fromTime"));
			toTime = c.getString(c.getColumnIndex("toTime"));
			longitude = c.getString(c.getColumnIndex("longitude"));
			latitude = c.getString(c.getColumnIndex("latitude"));
			address = c.getString(c.getColumnIndex("address"));
			traffic = c.getString(c.getColumnIndex("traffic"));
			content = c.getString(c.getColumnIndex("content"));
			groupId = c.getString(c.getColumnIndex("groupId"));
			activityInform = c.getString(c.getColumnIndex("activityInform"));
			advise = c.getString(c.getColumnIndex("advise"));
			listImagesUrl = c.getString(c.getColumnIndex("listImagesUrl"));
			listPrice = c.getString(c.getColumnIndex("listPrice"));
			ticketCategory = c.getString(c.getColumnIndex("ticketCategory"));
		}
		c.close();
		dbRead.close();
		db.close();
	}

	/**
	 * Static, so the pending-exit flag is shared by every instance of this screen and outlives any
	 * one of them.
	 */
	private static Boolean isExit = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled; super.onKeyDown is not called and false is returned for
		// every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click(); // 调用双击退出函数
		}
		return false;
	}

	private void exitBy2Click() {
		// The first press arms the flag and a 2000 ms timer; a second press before the timer
		// clears it finishes the screen. Presses 1.5 s apart exit, while presses 3 s apart only
		// show the prompt again.
		if (isExit == false) {
			isExit = true; // 准备退出
			Toast.makeText(this, "再按一次退出活动发布", Toast.LENGTH_SHORT).show();
			final Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					// Runs on the Timer's own thread; cancelling after the single run lets that
					// thread end.
					isExit = false; // 取消退出
					tExit.cancel();
				}
			}, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

		} else {
			finish();
		}
	}

	@Override
	public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
		// The tag set by the last time-field click picks the target: with "1" the start is stored
		// and shown, with "2" the end.
		if (tv_time.getTag().equals("1")) {
			fromTime = getDateToString(millseconds);
			tv_time.setText(fromTime);
		}
		if (tv_time.getTag().equals("2")) {
			toTime = getDateToString(millseconds);

			tv_timeEnd.setText(toTime);
		}

	}

	/** 将时间戳转为字符串 */
	public String getDateToString(long time) {
		// Epoch milliseconds are shown in local time with the shared pattern, seconds included.
		Date d = new Date(time);
		return sf.format(d);
	}

	private void showTime() {
		// 10 × 365 × 86,400,000 = 315,360,000,000 ms; the first factor is a long so the product
		// cannot overflow int, and leap days are not counted.
		long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;

		// The allowed range runs from the moment this builder runs to ten years later, so times
		// earlier than the screen's creation cannot be picked.
		mDialogAll = new TimePickerDialog.Builder().setCallBack(this).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("选择时间")
				.setYearText("年").setMonthText("月").setDayText("日").setCyclic(false).setMinMillseconds(System.currentTimeMillis())
				.setMaxMillseconds(System.currentTimeMillis() + tenYears).setCurrentMillseconds(System.currentTimeMillis())
				.setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg)).setType(Type.ALL)
				.setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
				.setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg)).setWheelItemTextSize(12).build();
	}

}
