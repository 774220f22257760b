/*
 * Shows a pull-to-refresh list whose header holds record details and whose rows come from a fixed
 * in-memory table. onCreate runs initViews, setListeners and getDatas in that order. initViews
 * must run first because it assigns listView, which getDatas and the item listener use. getDatas
 * creates the adapter on its first call and afterwards only tells it the data changed.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.my.adapter.LaunchRecordInfoAdapter;

/**
 * 发布记录详情界面
 */
public class LaunchRecordInfoActivity extends BaseActivity {

    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private View header;
    private int page = 0;
    private LaunchRecordInfoAdapter adapter;
    /**
     * Each row is a pair of strings handed as is to LaunchRecordInfoAdapter; nothing here loads
     * rows from elsewhere, so the list content is fixed.
     */
    private String[][] datas = {{"小明", "70"},
            {"小红", "80"},
            {"大屁", "90"},
            {"求个", "100"},
            {"奶子", "110"}
    };

    private TextView tv_nick;
    private TextView tv_title;
    private TextView tv_adress;
    private TextView tv_spical;
    private TextView tv_count;
    private TextView tv_time;
    private ImageView iv_imageUrl;
    private ImageView iv_iconUrl;
    private TextView tv_content;
    private TextView tv_scan;
    private TextView tv_like;
    private ImageView iv_iconUrlSmall;
    private TextView btn_detail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_launch_record_info);
        initViews();
        setListeners();
        getDatas();

        // Positions passed here count the header view as position 0, so data rows start at 1.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();
        // Inflated with no parent, so its child views are looked up on the header itself rather
        // than on the activity.
        header = LayoutInflater.from(this).inflate(R.layout.bein_launch_record_header, null);

        tv_nick = (TextView) header.findViewById(R.id.tv_nick);
        tv_title = (TextView) header.findViewById(R.id.tv_bio);
        tv_adress = (TextView) header.findViewById(R.id.tv_locate);
        tv_spical = (TextView) header.findViewById(R.id.tv_spical);
        tv_count = (TextView) header.findViewById(R.id.tv_count);
        tv_time = (TextView) header.findViewById(R.id.tv_time);
        iv_imageUrl = (ImageView) header.findViewById(R.id.iv_imageUrl);
        iv_iconUrl = (ImageView) header.findViewById(R.id.iv_photo);
        tv_content = (TextView) header.findViewById(R.id.tv_title);
        tv_scan = (TextView) header.findViewById(R.id.tv_scan);
        tv_like = (TextView) header.findViewById(R.id.tv_like);

        // The header is added before getDatas sets the adapter, which older ListView versions
        // require.
        listView.addHeaderView(header);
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

    @Override
    public void getDatas() {
        super.getDatas();
        // The first call builds and attaches the adapter; later calls reuse it, so changes to
        // datas show without rebuilding it.
        if (adapter == null) {
            adapter = new LaunchRecordInfoAdapter(this, datas);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

}
