/*
 * Shows a screen after a live stream ends. On creation it sends a request carrying the keyA extra,
 * and when the response reports success it fills in the nickname, a rounded avatar loaded with
 * Glide, and the formatted start time of the last stream. A failed request shows a toast instead.
 * The person-page button opens PersonPageActivity for the uid extra, and the close image finishes
 * the activity.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.discovery.model.bean.WatchLiveEndResponse;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class LiveEndActivity extends BaseActivity {

    @InjectView(R.id.activity_live_end_close)
    ImageView close;
    @InjectView(R.id.activity_live_end_follow)
    Button follow;
    @InjectView(R.id.activity_live_end_person_page)
    Button personPage;
    @InjectView(R.id.activity_live_end_nick)
    TextView nick;
    @InjectView(R.id.activity_live_end_icon)
    ImageView icon;
    @InjectView(R.id.activity_live_end_last_time)
    TextView time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_end);
        ButterKnife.inject(this);
        // initViews sends the request, so it must run after inject has set the fields that the
        // response fills.
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();

        JsonRequest<WatchLiveEndResponse> request = new JsonRequest<WatchLiveEndResponse>("http://www.app.example/rest/app/show/streamCloseInfo",
                 WatchLiveEndResponse.class, new Response.Listener<WatchLiveEndResponse>() {

            @Override
            public void onResponse(WatchLiveEndResponse watchLiveEndResponse) {
                // When isResult is false nothing is filled in and no message appears.
                if (watchLiveEndResponse.isResult()) {
                    nick.setText(watchLiveEndResponse.getData().getNick());
                    Glide.with(LiveEndActivity.this).load(watchLiveEndResponse.getData().getIconurl())
                            .transform(new GlideRoundTransform(LiveEndActivity.this))
                            .into(icon);
                    // getLaststart is passed through Long.valueOf and then formatted by
                    // UserUtils.unixToTime with a year-month-day hour-minute pattern.
                    time.setText("上次直播时间：" + UserUtils.unixToTime(Long.valueOf(watchLiveEndResponse.getData().getLaststart()), "yyyy-MM-dd HH:mm"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any Volley error, including a timeout after the retry below, ends here with a
                // toast.
                ToastUtils.show(LiveEndActivity.this, "请求失败");
            }
        }) {
            @Override
            public int compareTo(Object o) {
                // Returning 0 makes this request compare equal to any other request.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The value comes from the launching Intent; a missing extra puts null in the map.
                params.put("keyA", getIntent().getStringExtra("keyA"));
                return params;
            }
        };
        // A Volley request tag lets a queue cancel this request by name through cancelAll.
        request.setTag("WatchLiveEnd");
        // The first attempt times out after 8000 ms, with one retry and a multiplier of 1.0.
        // Volley adds timeout times multiplier before retrying, so the second attempt waits 16000
        // ms before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));
        FWApplication.queues.add(request);
    }

    @OnClick({R.id.activity_live_end_person_page, R.id.activity_live_end_follow, R.id.activity_live_end_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_live_end_person_page:
                Intent personInent = new Intent(LiveEndActivity.this, PersonPageActivity.class);
                // The uid extra from this activity's own Intent is passed on to the person page.
                personInent.putExtra("uid", getIntent().getStringExtra("uid"));
                startActivity(personInent);
                break;
            case R.id.activity_live_end_close:
                finish();
                break;
        }
    }
}
