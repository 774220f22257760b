/*
 * Lists saved drafts and lets the user either delete one or load one back, working directly on
 * SQLite tables opened through DatabaseHelper. The type string picks the table: "1" is recommend,
 * "2" and "3" are activity, "4" is thread and "5" is feed. getView binds the title and time and
 * wires two buttons. Delete removes the rows whose dateline matches the item, drops the item from
 * the shared list and refreshes. Load calls one of the insert...Datas methods, which read the
 * draft's row and write a copy whose dateline is 0, then hands the draft's dateline back to the
 * hosting activity and finishes it.
 */
package com.dratetec.usecase.life.publish.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.publish.model.Draft;
import com.dratetec.utils.DatabaseHelper;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class DraftAdapter extends BaseAdapter {
	/**
	 * Stored by reference, so removals made by the delete button also change the caller's list.
	 */
	private List<Draft> datas;
	private Context context;
	/**
	 * Shared handle that the delete listener and every insert method reassign. It is only meant to
	 * be used between opening and closing inside one of those calls.
	 */
	private SQLiteDatabase dbWrite;
	/**
	 * Receives the load result and is finished after a load.
	 */
	private Activity activity;
	/**
	 * Compared with equals in both listeners, so it must not be null. A value other than "1" to
	 * "5" makes load do nothing and makes delete only refresh the list.
	 */
	private String type;

	public DraftAdapter(Context context, Activity activity, List<Draft> datas, String type) {
		this.context = context;
		this.activity = activity;
		this.datas = datas;
		this.type = type;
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
		// The id is the row position, not the dateline, so ids shift after a delete.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates once per new row with no parent and caches the child views in the tag. Recycled
		// rows reuse that holder instead of calling findViewById again.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bein_draft_listview_item, null);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.iv_load = (ImageView) convertView.findViewById(R.id.iv_load);
			holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String title = datas.get(position).getTitle();
		if (!TextUtils.isEmpty(title)) {
			// Titles over 20 characters are cut, so a 25-character title shows its first 20
			// characters plus "...", 23 in all. A title of exactly 20 characters stays whole.
			if (title.length() > 20) {
				String subString = title.substring(0, 20);
				title = subString + "...";
			}
			holder.tv_title.setText(title);
		} else {
			holder.tv_title.setText("");
		}

		// Unboxed by the comparison below, so a null dateline would throw here.
		Long dateline = datas.get(position).getDateline();
		// A dateline of 0 or less shows no time text.
		if (dateline > 0) {
			String time = UserUtils.unixToTime(dateline, "yyyy-MM-dd HH:mm");
			holder.tv_time.setText(time);
		} else {
			holder.tv_time.setText("");
		}
		// A new listener is set on every bind, so after a refresh each row's listener captures
		// that row's current position.
		holder.iv_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dateline is the only key used to find the row, and every row in the table
				// with that value is deleted.
				long dateline = 0;
				if (type.equals("1")) {
					DatabaseHelper db = new DatabaseHelper(context);
					dbWrite = db.getWritableDatabase();
					dateline = datas.get(position).getDateline();
					// The dateline is passed as a bound argument, as a string, to match the
					// "dateline=?" clause.
					dbWrite.delete("recommend","dateline=?", new String[] { String.valueOf(dateline) });
					dbWrite.close();
					db.close();
					// The list entry is removed only after the database row is gone, so the list
					// and the table stay matched.
					datas.remove(position);
				} else if (type.equals("2")) {
					DatabaseHelper db = new DatabaseHelper(context);
					dbWrite = db.getWritableDatabase();
					 dateline = datas.get(position).getDateline();
					dbWrite.delete("activity","dateline=?", new String[] { String.valueOf(dateline) });
					dbWrite.close();
					db.close();
					datas.remove(position);
				} else if (type.equals("3")) {
					DatabaseHelper db = new DatabaseHelper(context);
					dbWrite = db.getWritableDatabase();
					dateline = datas.get(position).getDateline();
					dbWrite.delete("activity","dateline=?", new String[] { String.valueOf(dateline) });
					dbWrite.close();
					db.close();
					datas.remove(position);
				} else if (type.equals("4")) {
					DatabaseHelper db = new DatabaseHelper(context);
					dbWrite = db.getWritableDatabase();
					dateline = datas.get(position).getDateline();
					dbWrite.delete("thread","dateline=?", new String[] { String.valueOf(dateline) });
					dbWrite.close();
					db.close();
					datas.remove(position);
				} else if (type.equals("5")) {
					DatabaseHelper db = new DatabaseHelper(context);
					dbWrite = db.getWritableDatabase();
					 dateline = datas.get(position).getDateline();
					dbWrite.delete("feed","dateline=?", new String[] { String.valueOf(dateline) });
					dbWrite.close();
					db.close();
					datas.remove(position);
				}
				// Runs even when no branch matched, re-binding all rows so their listeners see the
				// shifted positions.
				notifyDataSetChanged();
			}
		});

		holder.iv_load.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Load copies the draft into the table's dateline-0 row, returns its dateline
				// under the "dateline" extra with RESULT_OK, then closes the picker.
				if (type.equals("1")) {
					long dateline = datas.get(position).getDateline();
					// The copy is written before the activity finishes, so the dateline-0 row
					// already exists when the caller reacts to the result.
					insertRecommendDatas(position, dateline);
					Bundle bundle = new Bundle();
					bundle.putLong("dateline", dateline);
					Intent intent = new Intent();
					intent.putExtras(bundle);
					// The result must be set before finish() for the caller to receive it.
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}else if(type.equals("2")){
					long dateline = datas.get(position).getDateline();
					// Types "2" and "3" both read from and write to the activity table, but
					// through separate copy methods.
					insertActivity1Datas(position, dateline);
					DatabaseHelper db = new DatabaseHelper(context);
					Bundle bundle = new Bundle();
					bundle.putLong("dateline", dateline);
					Intent intent = new Intent();
					intent.putExtras(bundle);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}else if (type.equals("3")) {
					
					long dateline = datas.get(position).getDateline();
					insertActivity2Datas(position, dateline);
					DatabaseHelper db = new DatabaseHelper(context);
					Bundle bundle = new Bundle();
					bundle.putLong("dateline", dateline);
					Intent intent = new Intent();
					intent.putExtras(bundle);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}else if (type.equals("4")) {
					long dateline = datas.get(position).getDateline();
					insertThreadDatas(position, dateline);
					DatabaseHelper db = new DatabaseHelper(context);
					Bundle bundle = new Bundle();
					bundle.putLong("dateline", dateline);
					Intent intent = new Intent();
					intent.putExtras(bundle);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				} else if (type.equals("5")) {
					long dateline = datas.get(position).getDateline();
					insertFeedDatas(position, dateline);
					Bundle bundle = new Bundle();
					bundle.putLong("dateline", dateline);
					Intent intent = new Intent();
					intent.putExtras(bundle);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
			}
		});
		return convertView;
	}

	/**
	 * 插入草稿箱数据(数据库插入数据)
	 */
	private void insertActivity1Datas(int position, long dateline) {
		// These defaults are written when no row matches the dateline. numbers, bookedWhole and
		// activityProperty are never read from the cursor, so they are always written with these
		// values.
		String title="", subTitle="", imageUrl="", fid="", tagId="", fromTime="", toTime="", longitude="0", latitude="2.0", address="兰州", traffic="兰州", content="", advise="", listImagesUrl="", 
				listPrice="", ticketCategory="", activityProperty="", activityInform="", groupId="", bookedWhole="0", numbers="0";
		DatabaseHelper db = new DatabaseHelper(context);
		// 初始化一个类似于IO流的对象
		SQLiteDatabase dbRead = db.getReadableDatabase();
		// The dateline is appended to the SQL text. Only the first matching row is used, because
		// the cursor is advanced once.
		Cursor c = dbRead
				.rawQuery(
						"select title,subTitle,imageUrl,fid,groupId, tagId,tagIdTitle,fromTime, toTime, longitude,latitude, address,traffic,advise,content, ticketCategory,activityInform, listPrice, listImagesUrl from activity where dateline = "
								+ String.valueOf(dateline), null);
		// 再利用游标的方法的查询数据库的方法
		if (c.moveToNext()) {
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
			// A column stored as NULL comes back as null from getString and is written back as
			// NULL.
			ticketCategory = c.getString(c.getColumnIndex("ticketCategory"));
		}

		c.close();
		dbRead.close();
		// The read handle is closed first, and a new handle is then taken from the same helper for
		// the write.
		dbWrite = db.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("title", title);
		cv.put("subtitle", subTitle);
		cv.put("imageUrl", imageUrl);
		cv.put("fid", fid);
		cv.put("tagid", tagId);
		cv.put("fromTime ", fromTime);
		cv.put("toTime ", toTime);
		cv.put("numbers", numbers);
		cv.put("address", address);
		cv.put("traffic", traffic);
		cv.put("longitude", longitude);
		cv.put("latitude", latitude);
		cv.put("advise", advise);
		cv.put("content", content);
		cv.put("groupId", groupId);
		cv.put("listPrice ", listPrice);
		cv.put("activityProperty", activityProperty);
		cv.put("bookedWhole", bookedWhole);
		cv.put("activityInform", activityInform);
		cv.put("listImagesUrl", listImagesUrl);
		cv.put("ticketCategory", ticketCategory);
		// Dateline 0 marks the working copy that the editor picks up. The source row keeps its own
		// dateline, so it remains as a draft.
		cv.put("dateline", 0);

		// replace inserts the row, or replaces any existing row that conflicts with it on a unique
		// key.
		dbWrite.replace("activity", null, cv);
		dbWrite.close();
		db.close();
	}
	
	/**
	 * Copies an activity draft for type "3". Its steps match insertActivity1Datas line for line,
	 * so keep the two in step when editing either one.
	 */
	private void insertActivity2Datas(int position, long dateline) {
		String title="", subTitle="", imageUrl="", fid="", tagId="", fromTime="", toTime="", longitude="0", latitude="2.0", address="兰州", traffic="兰州", content="", advise="", listImagesUrl="", 
				listPrice="", ticketCategory="", activityProperty="", activityInform="", groupId="", bookedWhole="0", numbers="0";
		
		DatabaseHelper db = new DatabaseHelper(context);
		// 初始化一个类似于IO流的对象
		SQLiteDatabase dbRead = db.getReadableDatabase();
		Cursor c = dbRead
				.rawQuery(
						"select title,subTitle,imageUrl,fid,groupId, tagId,tagIdTitle,fromTime, toTime, longitude,latitude, address,traffic,advise,content, ticketCategory,activityInform, listPrice, listImagesUrl from activity where dateline = "
								+ String.valueOf(dateline), null);
		// 再利用游标的方法的查询数据库的方法
		if (c.moveToNext()) {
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
		dbWrite = db.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("title", title);
		cv.put("subtitle", subTitle);
		cv.put("imageUrl", imageUrl);
		cv.put("fid", fid);
		cv.put("tagid", tagId);
		cv.put("fromTime ", fromTime);
		cv.put("toTime ", toTime);
		cv.put("numbers", numbers);
		cv.put("address", address);
		cv.put("traffic", traffic);
		cv.put("longitude", longitude);
		cv.put("latitude", latitude);
		cv.put("advise", advise);
		cv.put("content", content);
		cv.put("groupId", groupId);
		cv.put("listPrice ", listPrice);
		cv.put("activityProperty", activityProperty);
		cv.put("bookedWhole", bookedWhole);
		cv.put("activityInform", activityInform);
		cv.put("listImagesUrl", listImagesUrl);
		cv.put("ticketCategory", ticketCategory);
		cv.put("dateline", 0);
		
		dbWrite.replace("activity", null, cv);
		dbWrite.close();
		db.close();
	}
	
	/**
	 * 插入草稿箱数据(数据库插入数据)
	 */
	private void insertThreadDatas(int position, long dateline) {
		// The local variable type shadows the adapter's type field inside this method. It carries
		// the thread row's own type column.
		String imageUrl="", title="", subTitle="", fid="", groupId="", content="", discuss="", type="";
		DatabaseHelper db = new DatabaseHelper(context);
		// 初始化一个类似于IO流的对象
		SQLiteDatabase dbRead = db.getReadableDatabase();
		// Looks up the thread draft by dateline and reads the first match only. If nothing
		// matches, all fields stay empty strings.
		Cursor c = dbRead.rawQuery("select imageUrl,title,groupId,subTitle,discuss,content, fid, type from thread where dateline = " + String.valueOf(dateline), null);
		// 再利用游标的方法的查询数据库的方法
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
		// The copy gets dateline 0, which is the same working-copy marker used for the other
		// tables.
		cv.put("dateline", 0);

		dbWrite.replace("thread", null, cv);
		dbWrite.close();
		db.close();
	}

	/**
	 * 插入草稿箱数据(数据库插入数据)
	 */
	private void insertFeedDatas(int position, long dateline) {
		// The feed copy carries only two fields. The image string is read from and written back to
		// the imageUrl column.
		String userPhotos = "";
		String content = "";
		// 获得数据库实例对象
		DatabaseHelper db = new DatabaseHelper(context);
		// 初始化一个类似于IO流的对象
		SQLiteDatabase dbRead = db.getReadableDatabase();
		Cursor c = dbRead.rawQuery("select imageUrl, content from feed where dateline = " + String.valueOf(dateline), null);
		// 再利用游标的方法的查询数据库的方法
		if (c.moveToNext()) {
			userPhotos = c.getString(c.getColumnIndex("imageUrl"));
			content = c.getString(c.getColumnIndex("content"));
		}
		c.close();
		dbRead.close();
		dbWrite = db.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("imageUrl", userPhotos);
		cv.put("content", content);
		cv.put("dateline",0);
		// Writes the dateline-0 copy into feed using the same replace-on-conflict rule as the
		// other tables.
		dbWrite.replace("feed", null, cv);
		db.close();
	}

	/**
	 * 插入草稿箱数据(数据库插入数据)
	 */
	private void insertRecommendDatas(int position, long dateline) {
		// Recommend drafts carry the widest set of columns, all stored as strings, including the
		// recommendJson payload. They default to empty strings when no row matches.
		String imageUrl="", title="", subTitle="", fid="", groupId="", groupName="", iconUrl="", address="", traffic="", longitude="", latitude="", content="",bussinessName="",recommendJson="",reason="",tagId="";
		DatabaseHelper db = new DatabaseHelper(context);
		// 初始化一个类似于IO流的对象
		SQLiteDatabase dbRead = db.getReadableDatabase();
		// Selects the recommend row with the item's dateline and reads only the first match.
		Cursor c = dbRead
				.rawQuery(
						"select imageUrl,title,subTitle,groupId,groupName,iconUrl,fid, tagId,address, traffic,longitude,latitude,content,recommendJson,reason,bussinessName from recommend where dateline = "
								+ String.valueOf(dateline), null);
		// 再利用游标的方法的查询数据库的方法
		if (c.moveToNext()) {
			imageUrl = c.getString(c.getColumnIndex("imageUrl"));
			title = c.getString(c.getColumnIndex("title"));
			subTitle = c.getString(c.getColumnIndex("subTitle"));
			fid = c.getString(c.getColumnIndex("fid"));
			tagId = c.getString(c.getColumnIndex("tagId"));
			groupId = c.getString(c.getColumnIndex("groupId"));
			groupName = c.getString(c.getColumnIndex("groupName"));
			iconUrl = c.getString(c.getColumnIndex("iconUrl"));
			address = c.getString(c.getColumnIndex("address"));
			traffic = c.getString(c.getColumnIndex("traffic"));
			longitude = c.getString(c.getColumnIndex("longitude"));
			latitude = c.getString(c.getColumnIndex("latitude"));
			content = c.getString(c.getColumnIndex("content"));
			recommendJson = c.getString(c.getColumnIndex("recommendJson"));
			reason = c.getString(c.getColumnIndex("reason"));
			bussinessName = c.getString(c.getColumnIndex("bussinessName"));
		}

		c.close();
		dbRead.close();
		dbWrite = db.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("imageUrl", imageUrl);
		cv.put("title", title);
		cv.put("subTitle", subTitle);
		cv.put("fid", fid);
		cv.put("tagId", tagId);
		cv.put("groupId", groupId);
		cv.put("groupName", groupName);
		cv.put("iconUrl", iconUrl);
		cv.put("address", address);
		cv.put("traffic", traffic);
		cv.put("longitude", longitude);
		cv.put("latitude", latitude);
		cv.put("content", content);
		cv.put("recommendJson", recommendJson);
		cv.put("reason", reason);
		cv.put("bussinessName", bussinessName);
		// The copy is marked with dateline 0, and the source row is left unchanged as a draft.
		cv.put("dateline", 0);
		dbWrite.replace("recommend", null, cv);
		dbWrite.close();
		db.close();
	}

	/**
	 * Caches the four row views so that recycled rows skip findViewById.
	 */
	class ViewHolder {
		public TextView tv_title;
		public TextView tv_time;
		public ImageView iv_delete;
		public ImageView iv_load;
	}
}
