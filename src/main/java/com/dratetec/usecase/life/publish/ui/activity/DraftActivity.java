/*
 * Lists locally saved drafts read from SQLite through DatabaseHelper. The type extra chooses the
 * table: 1 is recommend, 2 and 3 are activity, 4 is thread and 5 is feed. Each loader reads the
 * rows whose dateline is positive and turns every row into a Draft carrying only a title and that
 * dateline. It then builds a new DraftAdapter with the same type and closes the cursor and
 * database. Loading runs once, from onCreate, on the main thread.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.publish.adapter.DraftAdapter;
import com.dratetec.usecase.life.publish.model.Draft;
import com.dratetec.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱
 */

public class DraftActivity extends BaseActivity {
	private long cacheTime;
	private List<Draft> datas = new ArrayList<Draft>();
	private DraftAdapter adapter;
	private ListView listView;
	private PullToRefreshListView mPullToRefreshListView;
	private String type;
	private int page = 0;
	
	
	private String imageUrl;
	private String fid;
	private String title;
	private String subTitle;
	private String userPhotos;
	private String content;
	private String recommendPics;
	private String latitude;
	private String longitude;
	private String groupId;
	private String groupName;
	private String iconUrl;
	private String tagId;
	private String traffic;
	private String recommendMenu;
	private String price;
	private String activityTime;
	private String detail;
	private String richContent;
	private String bussinessName;
	
	private int index;
	private int noticeIndex;
	private int noiteIndex;
	private int tagIndex;
	
	private String activitycount;
	private String property;
	private int groupIndex;
	private String ticketCategory;
	
	private String nid;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_draft);
		initViews();
		setListeners();
		
		Bundle b = getIntent().getExtras();
		if(b!=null){
			if(b.containsKey("type")){
				type = b.getString("type"); 
			}
		}
		// Only the strings 1 to 5 load anything; any other type leaves the list without an
		// adapter.
		if(type.equals("1")){//更多推荐
			getRecommendDatas();
		}else if(type.equals("2")){
			getActivity1Datas();
		}else if(type.equals("3")){
			getActivity2Datas();
		}else if(type.equals("4")){
			getTopicDatas();
		}else if(type.equals("5")){
			getFeedDatas();
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
		listView = mPullToRefreshListView.getRefreshableView();
	}

	@Override
	public void setListeners() {
		super.setListeners();
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}
	
	public void getRecommendDatas() {
		// A fresh helper is opened for each load and closed at the end.
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase(); //不用write，因为没有对数据操作。
		// The dateline > 0 condition keeps only rows with a positive save time; a row stored with
		// dateline 0 is not listed.
		Cursor c = dbRead.rawQuery("select imageUrl,title,subTitle,groupId,groupName,iconUrl,fid, tagId,address, traffic,longitude,latitude,content,recommendJson,reason,bussinessName, dateline from recommend where dateline > 0", null);
		// Clearing first makes the list show exactly the rows of this query.
		datas.clear();
		
		// Each moveToNext advances one row and returns false past the last, so an empty table ends
		// the loop at once with datas empty.
		while (c.moveToNext()) {  
			imageUrl = c.getString(c.getColumnIndex("imageUrl"));
			title = c.getString(c.getColumnIndex("title"));
			subTitle = c.getString(c.getColumnIndex("subTitle"));
			fid = c.getString(c.getColumnIndex("fid"));
			// Only title and dateline reach the Draft; the other columns read here just overwrite
			// activity fields, so those fields end up holding the last row's values.
			cacheTime = c.getLong(c.getColumnIndex("dateline"));
			
			Draft draft = new Draft();
			draft.setTitle(title);
			draft.setDateline(cacheTime);
			datas.add(draft);
		}
		
		// The adapter is created after the loop, so the list is bound once with every row already
		// in datas.
		adapter = new DraftAdapter(this,this, datas, type);
		listView.setAdapter(adapter);	
		// The cursor is closed before the database it reads from, and the helper last.
		c.close();
		dbRead.close();
		db.close();
	}
	

	public void getActivity1Datas() {
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase(); 
		// Types 2 and 3 run the identical activity query and build identical rows; only the type
		// handed to DraftAdapter differs.
		Cursor c = dbRead.rawQuery("select title,subTitle,imageUrl,fid,groupId, tagId,tagIdTitle,fromTime, toTime, longitude,latitude, address,traffic,advise,content, ticketCategory,activityInform, listPrice, listImagesUrl, dateline from activity where dateline > 0", null);
		
		// Unlike the recommend, thread and feed loaders, this one appends without clearing datas,
		// which is empty here because onCreate calls at most one loader.
		while (c.moveToNext()) {  
			title = c.getString(c.getColumnIndex("title"));
			cacheTime = c.getLong(c.getColumnIndex("dateline"));
			Draft draft = new Draft();
			draft.setTitle(title);
			draft.setDateline(cacheTime);
			datas.add(draft);
		}
		adapter = new DraftAdapter(this,this, datas, type);
		listView.setAdapter(adapter);	
		c.close();
		dbRead.close();
		db.close();
	}
	
	public void getActivity2Datas() {
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase(); 
		Cursor c = dbRead.rawQuery("select title,subTitle,imageUrl,fid,groupId, tagId,tagIdTitle,fromTime, toTime, longitude,latitude, address,traffic,advise,content, ticketCategory,activityInform, listPrice, listImagesUrl, dateline from activity where dateline > 0", null);
		
		while (c.moveToNext()) {  
			title = c.getString(c.getColumnIndex("title"));
			cacheTime = c.getLong(c.getColumnIndex("dateline"));
			Draft draft = new Draft();
			draft.setTitle(title);
			draft.setDateline(cacheTime);
			datas.add(draft);
		}
		adapter = new DraftAdapter(this,this, datas, type);
		listView.setAdapter(adapter);	
		c.close();
		dbRead.close();
		db.close();
	}
	
	public void getTopicDatas() {
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase(); 
		// Reads the thread table; title becomes the row text, as in the recommend loader.
		Cursor c = dbRead.rawQuery("select imageUrl,title,groupId,subTitle,discuss,content, fid, type, dateline from thread where dateline > 0", null);
		datas.clear();
		while (c.moveToNext()) {  
			imageUrl = c.getString(c.getColumnIndex("imageUrl"));
			title = c.getString(c.getColumnIndex("title"));
			subTitle = c.getString(c.getColumnIndex("subTitle"));
			groupId = c.getString(c.getColumnIndex("groupId"));
			cacheTime = c.getLong(c.getColumnIndex("dateline"));
			
			Draft draft = new Draft();
			draft.setTitle(title);
			draft.setDateline(cacheTime);
			datas.add(draft);
		}
		adapter = new DraftAdapter(this,this, datas, type);
		listView.setAdapter(adapter);	
		c.close();
		dbRead.close();
		db.close();
	}
	
	public void getFeedDatas() {
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase(); //不用write，因为没有对数据操作。
		// Feed rows have no title column in this query, so content is used as the Draft title.
		Cursor c = dbRead.rawQuery("select imageUrl, content, dateline from feed where dateline > 0", null);
		datas.clear();
		
		while (c.moveToNext()) {  
			userPhotos = c.getString(c.getColumnIndex("imageUrl"));
			content = c.getString(c.getColumnIndex("content")); 
			cacheTime = c.getLong(c.getColumnIndex("dateline"));
			
			Draft draft = new Draft();
			draft.setTitle(content);
			draft.setDateline(cacheTime);
			datas.add(draft);
		}
		adapter = new DraftAdapter(this,this, datas, type);
		listView.setAdapter(adapter);	
		c.close();
		dbRead.close();
		db.close();
	}
	
}
