/*
 * Shows one trading-area tag page. The tag id and title arrive as intent extras, and onCreate
 * binds the views and then posts one Volley request keyed by that tag id. A successful response
 * fills the banner text and image, lists the returned trading areas through a NewStoreAdapter, and
 * wires the "more" row to open BusinessDistrictMapActivity for the same tag. The request carries
 * the tag getAreaGoBean, so onDestroy can cancel it if it is still pending.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.newdiscovery.adapter.NewStoreAdapter;
import com.dratetec.usecase.life.newdiscovery.model.bean.AeraGoBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.view.DrateTecListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述: 商圈GO
 */
public class AreaGoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back_img, banner_img;
    private DrateTecListView area_go_listview;
    private TextView title_tv,banner_tv, bannerTagId_tv;
    private String tagID, title;
    private LinearLayout area_go_busines_ll;
    private AeraGoBean.DataBean dataBean;
    private ArrayList<AeraGoBean.DataBean> dataBeanArrayList;
    private ArrayList<AeraGoBean.DataBean.TradingAreaModelListBean> tradingBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_go_activity);
        // Without extras, tagID and title stay null, and the casts throw ClassCastException if
        // either key holds a non-String value.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            tagID = (String) bundle.get("tagId");
            title = (String) bundle.get("title");
        }
        // Views must be looked up before setView runs and before the request is sent, because both
        // the click wiring and the response callback write to these fields.
        getView();
        setView();
        getAreaGoBeanList();

    }

    void getView() {
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(title);
        back_img = (ImageView) findViewById(R.id.newdiscovery_area_go_back);
        banner_img = (ImageView) findViewById(R.id.area_go_banner_img);
        banner_tv = (TextView) findViewById(R.id.area_go_banner_tv);
        bannerTagId_tv = (TextView) findViewById(R.id.area_go_banner_tagID_tv);
        area_go_listview = (DrateTecListView) findViewById(R.id.area_go_listview);
        area_go_busines_ll = (LinearLayout) findViewById(R.id.area_go_busines_ll);
    }

    void setView() {
        back_img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.newdiscovery_area_go_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag before the activity goes away stops a late response from updating the
        // views of a finished screen; this string must match the one set on the request.
        FWApplication.getHttpQueues().cancelAll("getAreaGoBean");
        super.onDestroy();
    }

    public void getAreaGoBeanList() {
        JsonRequest request = new JsonRequest("http://api.example/rest/app/area/tradingArea", AeraGoBean.class, new Response.Listener<AeraGoBean>() {
            @Override
            public void onResponse(final AeraGoBean response) {
                // Only a true result flag fills the page; a false flag just shows a toast and
                // leaves the banner and list as the layout defines them.
                if (response.isResult()){
                    banner_tv.setText(response.getData().getTagname());
                    bannerTagId_tv.setText(response.getData().getContent());
                    Glide.with(getContext()).load(response.getData().getCoverurl()).into(banner_img);
                    // The field is typed ArrayList, so this cast needs the parsed list to be one.
                    tradingBean = (ArrayList<AeraGoBean.DataBean.TradingAreaModelListBean>) response.getData().getTradingAreaModelList();
                    area_go_listview.setAdapter(new NewStoreAdapter(getContext(), tradingBean));
                    //商圈站 更多事件
                    area_go_busines_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), BusinessDistrictMapActivity.class);
                            intent.putExtra("tagid",tagID);
                            intent.putExtra("title",response.getData().getTagname());
                            startActivity(intent);
                            // finish() removes this screen, so pressing back on the map does not
                            // return here.
                            finish();
                        }
                    });
                }else {
                    Toast.makeText(getContext(), "加载失败！请点击重新加载", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getContext(), "请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Sends the tag id received in the extras as the tagid parameter.
                params.put("tagid", tagID);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                // Every pair of these requests compares as equal in ordering.
                return 0;
            }
        };
        request.setTag("getAreaGoBean");
        // An 8000 ms timeout, one retry and a multiplier of 1 give the second attempt 8000 + 8000
        // × 1 = 16000 ms before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(8000,1, 1f));
        FWApplication.getHttpQueues().add(request);
    }
}
