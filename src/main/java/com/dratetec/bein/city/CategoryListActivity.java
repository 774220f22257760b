/*
 * Lists categories of one of two kinds, chosen by the categoryType extra, and acts on the row the
 * adapter marks as selected when OK is pressed. For type 1 it opens one of two launch screens,
 * depending on the category's ticket flag, and closes itself. For type 2 it returns the chosen fid
 * and title to the caller as a RESULT_OK result. The list is fetched once in onCreate from an
 * endpoint picked by the same type.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.CategoryListAdapter;
import com.dratetec.bein.bean.CategoryListResponse;
import com.dratetec.bein.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.dratetec.usecase.life.publish.ui.activity.LaunchActivity1Activity;
import com.dratetec.usecase.life.publish.ui.activity.LaunchActivity2Activity;

public class CategoryListActivity extends BaseActivity {
    private CategoryListAdapter adapter;
    private ListView listView;
    /**
     * 标记模块类型： 1 活动 2 商圈
     */
    private int categoryType = 0;
    private List<CategoryListResponse.CategoryList> datas = new ArrayList<CategoryListResponse.CategoryList>();
    /**
     * Last position read from the adapter when OK is pressed; it is used only if it falls inside
     * datas.
     */
    private int fidIndex = 0;
    /**
     * Starts as the fid from the intent and is handed to the adapter; on OK it is overwritten by
     * the selected row's fid.
     */
    private String fid;
    private String title;
    private Button btn_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        listView = (ListView) findViewById(R.id.lv);
        // The intent must carry extras; if the key is absent, categoryType is 0 and neither type
        // branch below applies.
        categoryType = getIntent().getExtras().getInt("categoryType");
        // 获取传过来的fid
        fid = getIntent().getExtras().getString("fid");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter shares the datas list, so responses that add to datas only need
        // notifyDataSetChanged to show up.
        adapter = new CategoryListAdapter(getApplicationContext(), datas, fid);
        listView.setAdapter(adapter);

        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fidIndex = adapter.getIndex();
                // Handles no selection or a stale index; an index of -1, or one equal to
                // datas.size(), returns without navigating.
                if (fidIndex < 0 || fidIndex >= datas.size()) {
                    return;
                }
                // The ticket flag is read before branching, but only the type 1 branch uses it.
                String activityTicket = datas.get(fidIndex).getTicket();

                Bundle bundle = new Bundle();
                fid = datas.get(fidIndex).getFid();
                title = datas.get(fidIndex).getTitle();
                bundle.putString("fid", fid);
                bundle.putString("title", title);

                if (categoryType == 1) {
                    Intent activityIntent = null;
                    // 点击分类名称的时候判断选择的是否是分类活动  1-付费   0-不是付费活动
                    if (activityTicket.equals("1")) {
                        activityIntent = new Intent(CategoryListActivity.this, LaunchActivity1Activity.class);
                    } else if (activityTicket.equals("0")) {
                        activityIntent = new Intent(CategoryListActivity.this, LaunchActivity2Activity.class);
                    }
                    activityIntent.putExtra("fid", fid);
                    activityIntent.putExtra("title", title);
                    startActivity(activityIntent);
                    // finish removes the picker, so pressing back from the launch screen does not
                    // return to it.
                    finish();
                } else if (categoryType == 2) {
                    Intent intentCategory = new Intent();
                    intentCategory.putExtras(bundle);
                    // The caller receives fid and title in the result extras; the bundle built
                    // above is used only in this branch.
                    setResult(RESULT_OK,intentCategory);
                    finish();
                }
            }
        });
        getDatas();
    }

    @Override
    public void getDatas() {
        // Both endpoints get an empty parameter map and append their results to datas; the type
        // decides only the URL.
        JsonRequest request = null;
        //请求的是活动的分类
        if (categoryType == 1) {
            request = new JsonRequest("http://www.server.example:8080/ActivityCateList", CategoryListResponse.class,
                    new Response.Listener<CategoryListResponse>() {
                        @Override
                        public void onResponse(CategoryListResponse data) {
                            Log.e("==", data.getResults() + "");
                            // Results are appended, not replaced; getDatas runs once in onCreate,
                            // so the list holds a single fetch.
                            datas.addAll(data.getResults());
                            adapter.notifyDataSetChanged();
                        }
                    }) {
                @Override
                public int compareTo(Object another) {
                    return 0;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }
            };
            // 请求的是商圈的分类
        } else if (categoryType == 2) {
            request = new JsonRequest("http://www.server.example:8080/RecommendCateList", CategoryListResponse.class,
                    new Response.Listener<CategoryListResponse>() {
                        @Override
                        public void onResponse(CategoryListResponse data) {
                            Log.e("==", data.getResults() + "");
                            datas.addAll(data.getResults());
                            adapter.notifyDataSetChanged();
                        }
                    }) {
                @Override
                public int compareTo(Object another) {
                    return 0;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    return new HashMap<String, String>();
                }
            };
        }

        addRequest(request);
    }
}
