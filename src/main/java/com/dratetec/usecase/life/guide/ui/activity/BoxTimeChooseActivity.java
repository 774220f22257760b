/*
 * Shows one box's details, taken from the launching intent's extras, above a tabbed pager with one
 * tab per date string from DateUtils.get7date(6). A calendar icon opens a date picker. onCreate
 * runs initViews, setListeners and then getDatas. initViews must read the extras before it fills
 * the text views, because the texts are built from those fields. The pager adapter gets the date
 * list and boxid, so every tab refers to the same box.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.guide.adapter.BoxTitleAdapter;
import com.dratetec.utils.DateUtils;
import com.dratetec.utils.UserUtils;

import in.srain.cube.views.pager.TabPageIndicator;

import java.util.Calendar;
import java.util.List;

/**
 * @描述 包厢时段选择
 */
public class BoxTimeChooseActivity extends BaseActivity {
	private ViewPager pager;
	private BoxTitleAdapter adapter;
	private TabPageIndicator indicator;
	private List<String> datas;
	private int index = 0;

	private String boxcover;//包厢图片
	private String boxname;//包厢名称
	private String boxsize;//包厢可容纳人数
	private String boxminprice;//包厢最低消费
	private String boxmemo;//包厢描述
	private String boxid;//包厢id
	private String day;
	private TextView tv_box_memo;
	private TextView tv_box_name;
	private TextView tv_box_minprice;
	private TextView tv_box_size;
	private ImageView iv_box_cover;
	/**
	 * Holds the last date picked in the calendar dialog, as year, month and day digits joined with
	 * no separators.
	 */
	private String time;
	private String bid;//商家id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_box_time_choose);
		initViews();
		setListeners();
		getDatas();
	}

	/**
	 * 初始化组件
	 */
	@Override
	public void initViews() {
		super.initViews();
		Bundle bundle = getIntent().getExtras();
		// The extras are read only when all seven keys are present. Otherwise every field stays
		// null, and the size and price lines become text such as "包厢最大可容纳null人", because Java
		// string concatenation turns null into "null".
		if (bundle != null && bundle.containsKey("boxcover") && bundle.containsKey("boxname")
				&& bundle.containsKey("boxsize") && bundle.containsKey("boxminprice") && bundle.containsKey("boxmemo")
				&& bundle.containsKey("boxid") && bundle.containsKey("day")) {
			boxcover = bundle.getString("boxcover");
			boxname = bundle.getString("boxname");
			boxsize = bundle.getString("boxsize");
			boxminprice = bundle.getString("boxminprice");
			boxmemo = bundle.getString("boxmemo");
			boxid = bundle.getString("boxid");
			day = bundle.getString("day");

		}

		tv_box_memo = ((TextView) findViewById(R.id.tv_box_memo));
		tv_box_name = ((TextView) findViewById(R.id.tv_box_name));
		tv_box_minprice = ((TextView) findViewById(R.id.tv_box_minprice));
		tv_box_size = ((TextView) findViewById(R.id.tv_box_size));
		iv_box_cover = ((ImageView) findViewById(R.id.iv_box_cover));
		tv_box_name.setText(UserUtils.base64Decode(boxname));
		tv_box_size.setText("包厢最大可容纳" + boxsize + "人");
		tv_box_minprice.setText("包厢最低消费为" + boxminprice + "元");
		tv_box_memo.setText(UserUtils.base64Decode(boxmemo));
		Glide.with(this).load(boxcover).into(iv_box_cover);
		// These strings become the tab titles. The same list and boxid go to BoxTitleAdapter,
		// which builds the pages.
		datas = DateUtils.get7date(6);

		pager = (ViewPager) findViewById(R.id.view_pager);
		adapter = new BoxTitleAdapter(this, getSupportFragmentManager(), datas, boxid);
		indicator = (TabPageIndicator) findViewById(R.id.tab_page_indicator);
		// The adapter is set on the pager before the indicator is bound to it, so the indicator
		// has pages to build tabs from.
		pager.setAdapter(adapter);
		indicator.setViewPager(pager);

	}

	/**
	 * 设置监听
	 */
	@Override
	public void setListeners() {
		super.setListeners();
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		findViewById(R.id.iv_calendar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The picker opens on the device's current date.
				final Calendar c = Calendar.getInstance();
				DatePickerDialog dpd = new DatePickerDialog(BoxTimeChooseActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
						// monthOfYear is zero-based, hence the +1. Nothing is zero-padded: month
						// index 2 and day 7 add "3" and "7" after the year digits, so the string's
						// length varies with the date.
						time = String.valueOf(year) + String.valueOf(monthOfYear + 1) + String.valueOf(dayOfMonth);
					}
				}, c.get(Calendar.YEAR), // 传入年份
						c.get(Calendar.MONTH), // 传入月份
						c.get(Calendar.DAY_OF_MONTH) // 传入天数
				);
				dpd.show();
			}
		});


	}


}
