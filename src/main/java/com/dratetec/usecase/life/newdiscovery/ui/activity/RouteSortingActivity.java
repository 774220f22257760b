/*
 * Keeps its own list of the received shop rows. The adapter draws that list and move() reorders it
 * in place, so the order on screen is exactly the order of the bids string. The next-step button
 * refuses an empty list; otherwise it starts EditRouteActivity for a result under request code
 * 7890. When that screen returns RESULT_OK, this one passes RESULT_OK on and closes, so both leave
 * together. Back finishes with no result set.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.newdiscovery.model.bean.GreateRouteResponse;

import java.util.ArrayList;
import java.util.List;

import cn.trinea.android.common.util.ToastUtils;

/**
 * "路线排序" (order the route): the shops ticked in CreateRouteActivity (extra "list") are put in
 * the order of the route with up/down arrows; "下一步" hands their bids, joined by commas in that
 * order, to EditRouteActivity. When the route is published, RESULT_OK goes back to CreateRouteActivity.
 */
public class RouteSortingActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvRight;
    private ListView mListView;
    /**
     * The single source for both the rows shown and the bids sent. Its elements come from the
     * extra, and only their order changes here.
     */
    private List<GreateRouteResponse.DataBean> list = new ArrayList<>();
    private SortingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_sorting);
        // Unchecked cast: the extra must be a List of DataBean, as the caller put it. A missing
        // extra leaves the list empty, and the next step then refuses with a toast.
        List<GreateRouteResponse.DataBean> data = (List<GreateRouteResponse.DataBean>) getIntent().getSerializableExtra("list");
        if (data != null) {
            list.addAll(data);
        }
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        mListView = (ListView) findViewById(R.id.route_sorting_list);
        tvTitle.setText("路线排序");
        tvRight.setText("下一步");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // Created after list is filled, so the first draw already shows every received shop.
        adapter = new SortingAdapter();
        mListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right:
                // An empty route stops here with a toast, and no screen is started.
                if (list.size() == 0) {
                    ToastUtils.show(this, "请选择商家");
                    return;
                }
                List<String> bids = new ArrayList<>();
                for (GreateRouteResponse.DataBean bean : list) {
                    bids.add(bean.getBid());
                }
                Intent intent = new Intent(this, EditRouteActivity.class);
                // Order matters. Shops A, B and C with bids 11, 12 and 13, moved to the order B,
                // A, C, give the extra "12,11,13".
                intent.putExtra("bids", TextUtils.join(",", bids));
                // 7890 is the request code that onActivityResult checks for.
                startActivityForResult(intent, 7890);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel from the edit screen, leaves this screen open with
        // its current order.
        if (resultCode == RESULT_OK && requestCode == 7890) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /** Swaps the shop at position with the one at position + step, when both exist. */
    private void move(int position, int step) {
        // With 3 rows, move(0, -1) gives other = -1 and move(2, 1) gives other = 3. Both are out
        // of range and ignored, so the up arrow on the first row and the down arrow on the last do
        // nothing.
        int other = position + step;
        if (other < 0 || other >= list.size()) {
            return;
        }
        GreateRouteResponse.DataBean bean = list.get(position);
        list.set(position, list.get(other));
        list.set(other, bean);
        // Redraws every row. This renumbers the index column and rebinds each arrow listener to
        // its row's new position.
        adapter.notifyDataSetChanged();
    }

    private class SortingAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(RouteSortingActivity.this).inflate(R.layout.route_sorting_item, parent, false);
            }
            GreateRouteResponse.DataBean bean = list.get(position);
            ((TextView) convertView.findViewById(R.id.route_sorting_index)).setText(String.valueOf(position + 1));
            ((TextView) convertView.findViewById(R.id.route_sorting_name)).setText(bean.getBname());
            ((TextView) convertView.findViewById(R.id.route_sorting_type)).setText(bean.getType());
            Glide.with(RouteSortingActivity.this).load(bean.getIconurl()).into((ImageView) convertView.findViewById(R.id.route_sorting_image));
            convertView.findViewById(R.id.route_sorting_up).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    move(position, -1);
                }
            });
            convertView.findViewById(R.id.route_sorting_down).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    move(position, 1);
                }
            });
            return convertView;
        }
    }
}
