/*
 * Picks its source from the lineTitle extra. An empty lineTitle means a trading area, fetched by
 * tagid. Otherwise it is a route, fetched with tagid sent as lineid plus the stored username and
 * access token. Either reply is flattened into two parallel lists filled in the same loop, so
 * index i of each describes the same shop. Both requests go on the shared Volley queue from
 * FWApplication with the same retry policy, and a failure only shows a toast.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.newdiscovery.model.bean.AeraGoBean;
import com.dratetec.usecase.life.newdiscovery.model.bean.AreaLinesBean;
import com.dratetec.usecase.life.newdiscovery.navigation.NavigationActivity;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.trinea.android.common.util.ToastUtils;

/**
 * The shops of a trading area (extras tagid, title; from AreaGoActivity) or of a route (extras
 * tagid = the line id, lineTitle; from AreaLinesActivity), each with the way there: a tap opens
 * NavigationActivity with the shop's name and position.
 */
public class BusinessDistrictMapActivity extends BaseActivity {

    /**
     * Holds either the trading-area id or the line id, depending on whether lineTitle is empty.
     */
    private String tagid;
    private String lineTitle;
    private ListView listView;
    /**
     * names and positions grow together, so entry i of each describes the same shop. The click
     * handler depends on that pairing.
     */
    private final List<String> names = new ArrayList<>();
    /**
     * Each entry is {latitude, longitude}, which is the order the click handler reads as [0] and
     * [1].
     */
    private final List<String[]> positions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_district_map);
        tagid = getIntent().getStringExtra("tagid");
        lineTitle = getIntent().getStringExtra("lineTitle");
        // The route title is used when present. Otherwise the title extra is shown, which may be
        // null.
        String title = TextUtils.isEmpty(lineTitle) ? getIntent().getStringExtra("title") : lineTitle;
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.business_district_list);
        // The tapped position indexes names and positions directly. This works because the adapter
        // is built on names, so rows and list entries line up.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BusinessDistrictMapActivity.this, NavigationActivity.class);
                intent.putExtra("name", names.get(position));
                intent.putExtra("latitude", positions.get(position)[0]);
                intent.putExtra("longitude", positions.get(position)[1]);
                startActivity(intent);
            }
        });
        // lineTitle alone decides which request runs; tagid is sent in either case.
        if (TextUtils.isEmpty(lineTitle)) {
            getAreaShops();
        } else {
            getLineShops();
        }
    }

    /**
     * Builds a new ArrayAdapter over names on each call, showing each name in
     * business_district_name inside a business_district_item row.
     */
    private void show() {
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.business_district_item, R.id.business_district_name, names));
    }

    private void getAreaShops() {
        JsonRequest request = new JsonRequest("http://api.example/rest/app/area/tradingArea", AeraGoBean.class, new Response.Listener<AeraGoBean>() {
            @Override
            public void onResponse(AeraGoBean response) {
                // A false result, a missing data object or a null list leaves the screen empty
                // with no message. Only the error listener shows a toast.
                if (response.isResult() && response.getData() != null && response.getData().getTradingAreaModelList() != null) {
                    for (AeraGoBean.DataBean.TradingAreaModelListBean bean : response.getData().getTradingAreaModelList()) {
                        names.add(bean.getBname());
                        // Coordinates stay as text and are passed to NavigationActivity unparsed.
                        positions.add(new String[]{bean.getLatitude(), bean.getLongitude()});
                    }
                    show();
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
                params.put("tagid", tagid);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // The first try waits 8000 ms and one retry is allowed. With a multiplier of 1, Volley
        // raises the retry's timeout to 8000 + 8000 × 1 = 16000 ms, so there are at most two
        // attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        FWApplication.getHttpQueues().add(request);
    }

    private void getLineShops() {
        JsonRequest request = new JsonRequest("https://www.app-host.example/token/demo/tour/lineInfo", AreaLinesBean.class, new Response.Listener<AreaLinesBean>() {
            @Override
            public void onResponse(AreaLinesBean response) {
                if (response.isResult() && response.getData() != null && response.getData().getBusinessMsg() != null) {
                    for (AreaLinesBean.DataBean.BusinessMsgBean bean : response.getData().getBusinessMsg()) {
                        names.add(bean.getBname());
                        positions.add(new String[]{bean.getLatitude(), bean.getLongitude()});
                    }
                    show();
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
                // Missing user data is sent as empty strings rather than left out, so both keys
                // are always in the map.
                params.put("username", TextUtils.isEmpty(BeinLocalUserDataModel.userName) ? "" : BeinLocalUserDataModel.userName);
                params.put("accesstoken", TextUtils.isEmpty(BeinLocalUserDataModel.accessToken) ? "" : BeinLocalUserDataModel.accessToken);
                // The route branch sends the same tagid field under the name lineid.
                params.put("lineid", tagid);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // Same policy as the trading-area request: 8000 ms, then one retry at 16000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        FWApplication.getHttpQueues().add(request);
    }
}
