/*
 * Screen listing activity income entries in a pull-to-refresh list. onCreate injects the views,
 * sets the title, and calls initViews to get the inner ListView before setListeners runs and
 * before the adapter is attached, since listView stays null until then. The refresh listener only
 * adjusts page and calls getDatas.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.my.adapter.RecIncomingAdapter;
import com.dratetec.usecase.life.my.model.IncomingResponse;

import java.util.ArrayList;

//我的活动收入
public class ActivityIncomingActivity extends BaseActivity {

    private RecIncomingAdapter adapter;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    private ListView listView;

    /**
     * Zero-based page index: pulling down resets it to 0, and pulling up increments it before the
     * next load.
     */
    private int page = 0;
    private ArrayList<IncomingResponse.Incoming> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_rec_incoming);
        ButterKnife.inject(this);

        Bundle bundle = getIntent().getExtras();
        // getExtras is used without a null check, so callers must start this screen with extras
        // that include title.
        String title = bundle.getString("title");

        tvTitle.setText(title);

        initViews();
        setListeners();

        //假数据
        for(int i =0; i<10; i++){
            // With i running from 0 to 9, this builds ten entries: each title ends in i, number
            // and price are "0" through "9", and all share the same time and icon strings.
            IncomingResponse.Incoming list = new IncomingResponse.Incoming();
            list.setTime("1490710533");
            list.setIcon("http://www.matrix2d.com/data/attachment/forum/201702/09/7C0CFBFB204C436E9F3FDCF5AACA6007.jpg");
            list.setTitle("我的标题"+i);
            list.setNumber(String.valueOf(i));
            list.setPrice(String.valueOf(i));
            datas.add(list);
        }

        adapter = new RecIncomingAdapter(this, datas);
        listView.setAdapter(adapter);

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        // getRefreshableView returns the ListView wrapped by the pull-to-refresh widget, and the
        // adapter is set on this inner list.
        listView = mPullToRefreshListView.getRefreshableView();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        //为PullToRefreshListView设置刷新监听器
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            //执行下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page =0;
                getDatas();

            }

            //执行上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getDatas();
            }
        });
    }
}
