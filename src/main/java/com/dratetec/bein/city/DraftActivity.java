/*
 * Lists locally saved drafts of one kind, read from SQLite through DatabaseHelper. The type extra
 * picks the loader: "1" reads the recommend table, "2" and "3" the activity table, "4" the thread
 * table and "5" the feed table. Each loader keeps rows with dateline above 0, turns each row into
 * a Draft carrying only a title and a dateline, and sets a new DraftAdapter on the pull-to-refresh
 * list before closing the cursor and the database. onCreate calls initViews before loading because
 * every loader needs listView.
 */
package com.dratetec.bein.city;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.publish.adapter.DraftAdapter;
import com.dratetec.usecase.life.publish.model.Draft;
import com.dratetec.bein.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class DraftActivity extends BaseActivity {

	private String type;
	private ListView listView;
	private PullToRefreshListView mPullToRefreshListView;
	/**
	 * Filled by whichever loader runs and handed, together with type, to each new DraftAdapter.
	 */
	private List<Draft> datas = new ArrayList<>();
	private DraftAdapter adapter;
	private int page = 0;
	
	private String latitude;
	private String longitude;
	private String title;
	private String subTitle;
	private String detail;
	
	private String fid;
	private String property;
	private String tagId;
	private String groupName;
	private String groupId;
	private String price;
	
	private String traffic;
	private String content;
	private String recommendPics;
	private String recommendMenu;
	private String ticketCategory;
	private String nid;
	private String activitycount;
	private String activityTime;
	private String iconUrl;
	private String bussinessName;
	private String imageUrl;
	private String richContent;
	private String userPhotos;
	private int index;
	private int groupIndex;
	private int tagIndex;
	private int noticeIndex;
	private int noiteIndex;
	private long cacheTime;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_draft);
		initViews();
		setListeners();

		// type is read only when extras exist and contain the "type" key.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("type")) {
				type = bundle.getString("type");
			}
		}
		// Values other than "1" to "5" run no loader, so the list never gets an adapter.
		if (type.equals("1")) {
			getRecommendDatas();
		} else if (type.equals("2")) {
			getActivity1Datas();
		} else if (type.equals("3")) {
			getActivity2Datas();
		} else if (type.equals("4")) {
			getTopicDatas();
		} else if(type.equals("5")) {
			getFeedDatas();
		}

	}

	@Override
	public void initViews() {
		super.initViews();
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
		// The loaders set their adapter on this inner ListView, which is why initViews has to run
		// first.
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
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase();
		// Selects many columns, but only imageUrl, title, subTitle, fid and dateline are read;
		// rows whose dateline is 0 or below are left out.
		Cursor c = dbRead.rawQuery(
				"select imageUrl,title,subTitle,groupId,groupName,iconUrl,fid, tagId,address, traffic,longitude,latitude,content,recommendMenu,recommendPics,bussinessName, dateline from recommend where dateline > 0",null);
		// Cleared first so the list holds only this query's rows.
		datas.clear();
		while (c.moveToNext()) {
			// Row values go into fields that the next row overwrites; only title and dateline are
			// copied into the Draft.
			imageUrl = c.getString(c.getColumnIndex("imageUrl"));
			title = c.getString(c.getColumnIndex("title"));
			subTitle = c.getString(c.getColumnIndex("subTitle"));
			fid = c.getString(c.getColumnIndex("fid"));
			cacheTime = c.getLong(c.getColumnIndex("dateline"));
			Draft draft = new Draft();
			draft.setTitle(title);
			draft.setDateline(cacheTime);
			datas.add(draft);
		}

		// A new adapter is built over datas and type and replaces any adapter the list had.
		adapter = new DraftAdapter(this, this, datas, type);
		listView.setAdapter(adapter);
		// Closed in order cursor, database, helper; the rows were already copied into Draft
		// objects, so nothing reads the cursor afterwards.
		c.close();
		dbRead.close();
		db.close();
	}

	public void getActivity1Datas() {
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase();
		Cursor c = dbRead.rawQuery(
				"select title,subTitle,imageUrl,fid,groupId, tagId,tagIdTitle,fromTime, toTime, longitude,latitude, address,traffic,advise,content, ticketCategory,activityInform, listPrice, listImagesUrl, dateline from activity where dateline > 0",
				null);
		// No clear precedes this loop, so rows are appended to datas; onCreate runs a single
		// loader, which finds the list empty.
		while (c.moveToNext()) {
			title = c.getString(c.getColumnIndex("title"));
			cacheTime = c.getLong(c.getColumnIndex("dateline"));
			Draft draft = new Draft();
			draft.setTitle(title);
			draft.setDateline(cacheTime);
			datas.add(draft);
		}
		adapter = new DraftAdapter(this, this, datas, type);
		listView.setAdapter(adapter);
		c.close();
		dbRead.close();
		db.close();
	}

	/**
	 * Runs the same activity-table query as getActivity1Datas; the two differ only in the type
	 * value the adapter receives.
	 */
	public void getActivity2Datas() {
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase();
		Cursor c = dbRead.rawQuery(
				"select title,subTitle,imageUrl,fid,groupId, tagId,tagIdTitle,fromTime, toTime, longitude,latitude, address,traffic,advise,content, ticketCategory,activityInform, listPrice, listImagesUrl, dateline from activity where dateline > 0",
				null);
		while (c.moveToNext()) {
			title = c.getString(c.getColumnIndex("title"));
			cacheTime = c.getLong(c.getColumnIndex("dateline"));
			Draft draft = new Draft();
			draft.setTitle(title);
			draft.setDateline(cacheTime);
			datas.add(draft);
		}
		adapter = new DraftAdapter(this, this, datas, type);
		listView.setAdapter(adapter);
		c.close();
		dbRead.close();
		db.close();
	}

	public void getTopicDatas() {
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase();
		// From the thread table only rows with dateline above 0 are read; title and dateline are
		// the values that reach the Draft.
		Cursor c = dbRead.rawQuery(
				"select imageUrl,title,groupId,subTitle,discuss,content, fid, type, dateline from thread where dateline > 0",
				null);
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

		adapter = new DraftAdapter(this, this, datas, type);
		listView.setAdapter(adapter);
		c.close();
		dbRead.close();
		db.close();
	}
	
	public void getFeedDatas() {
		DatabaseHelper db = new DatabaseHelper(getContext());
		SQLiteDatabase dbRead = db.getReadableDatabase();
		// The feed query reads no title column, so each Draft takes the content text as its title.
		Cursor c = dbRead.rawQuery(
				"select imageUrl, content, dateline from feed where dateline > 0",
				null);
		datas.clear();
		while (c.moveToNext()) {
			// The image column goes into userPhotos, which each row overwrites and which is not
			// passed to the Draft.
			userPhotos = c.getString(c.getColumnIndex("imageUrl"));
			content = c.getString(c.getColumnIndex("content"));
			cacheTime = c.getLong(c.getColumnIndex("dateline"));
			Draft draft = new Draft();
			draft.setTitle(content);
			draft.setDateline(cacheTime);
			datas.add(draft);
		}

		adapter = new DraftAdapter(this, this, datas, type);
		listView.setAdapter(adapter);
		c.close();
		dbRead.close();
		db.close();
	}
}
