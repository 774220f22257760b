/*
 * Shows one published record as a list header with publisher, title, location, count, time and
 * image views, above a list built from a fixed in-memory array. No network request is made.
 * getDatas only creates the adapter or notifies it, and the pull-to-refresh view has no refresh
 * listener attached. onCreate must run initViews before getDatas, because the header is added to
 * listView before the adapter is set. Tapping a row opens InfoPersonActivity with no extras.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.LaunchRecordInfoAdapter;
import com.dratetec.bein.discovery.InfoPersonActivity;
import com.telribex.libs.views.RoundedImageView;

/**
 * 发布信息
 */
public class LaunchRecordInfoActivity extends BaseActivity {

    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private int page = 0;
    private LaunchRecordInfoAdapter adapter;
    /**
     * Five rows of two strings each, handed to LaunchRecordInfoAdapter as they are.
     */
    private String[][] datas = {{"小明", "70"}, {"小华", "80"}, {"大屁", "90"}, {"求个", "100"}, {"奶子", "110"}};
    private TextView btn_detail, tv_nick, tv_title, tv_adress, tv_spical, tv_count, tv_time,
            tv_like, tv_content, tv_scan;
    private ImageView iv_imageUrl;
    private ImageView iv_iconUrl, iv_iconUrlSmall;
    private View header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_record_info);

        initViews();
        setListeners();
        getDatas();
        // Attached after initViews because listView is null before then.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The intent carries no position or id, so every row opens the same screen.
                Intent intent=new Intent(LaunchRecordInfoActivity.this, InfoPersonActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();
        // Inflated without a parent. The header is added in initViews, before getDatas sets the
        // adapter, since older Android versions accept header views only before setAdapter.
        header = LayoutInflater.from(this).inflate(R.layout.launch_record_header, null);
        tv_nick = (TextView) header.findViewById(R.id.tv_nick);
        tv_title = (TextView) header.findViewById(R.id.tv_bio);
        tv_adress = (TextView) header.findViewById(R.id.tv_locate);
        tv_spical = (TextView) header.findViewById(R.id.tv_spical);
        tv_count = (TextView) header.findViewById(R.id.tv_count);
        tv_time = (TextView) header.findViewById(R.id.tv_time);
        iv_imageUrl = (ImageView) header.findViewById(R.id.iv_imageUrl);
        // Cast to RoundedImageView, so the layout must use that view for this id, but the field
        // keeps it as a plain ImageView.
        iv_iconUrl = (RoundedImageView) header.findViewById(R.id.iv_photo);
        iv_iconUrlSmall = (RoundedImageView) header.findViewById(R.id.iv_photoSmall);
        tv_content = (TextView) header.findViewById(R.id.tv_title);
        tv_scan = (TextView) header.findViewById(R.id.tv_scan);
        tv_like = (TextView) header.findViewById(R.id.tv_like);
        btn_detail = (Button) header.findViewById(R.id.btn_detail);
        listView.addHeaderView(header);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // The array never changes, so after the first call this only redraws the same rows.
        if (adapter == null) {
            adapter = new LaunchRecordInfoAdapter(this, datas);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
