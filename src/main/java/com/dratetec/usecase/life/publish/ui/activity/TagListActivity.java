/*
 * Shows a server-supplied list of tags and returns the one the user picks. onCreate reads tagType,
 * fid and tagId from the launch extras and binds datas to a TagListAdapter that also gets tagId.
 * It then calls getDatas, which chooses an endpoint from tagType and sends fid as a parameter.
 * Each response is appended to datas and the adapter is notified. On OK, the adapter's reported
 * index selects an entry, and its fid and base64-decoded title are returned with RESULT_OK.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.my.model.TagListResponse;
import com.dratetec.usecase.life.publish.adapter.TagListAdapter;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagListActivity extends BaseActivity {
    private ListView listView;
    private TagListAdapter adapter;
    /**
     * Shared by the adapter and the response listeners. The adapter holds this same list, so
     * adding to it and calling notifyDataSetChanged is enough to refresh the view.
     */
    private List<TagListResponse.TagList> datas = new ArrayList<TagListResponse.TagList>();
    private int tagType=0;
    private String fid="";

    private int tagIndex = 0;

    private String tagId = "";

    @Override
    protected  void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_tag_list);
        listView = (ListView)findViewById(R.id.lv_taglist);
        // The launching intent must carry extras. getExtras() returns null otherwise, and these
        // chained calls would throw.
        tagType = getIntent().getExtras().getInt("tagType");
        fid = getIntent().getExtras().getString("fid");

        tagId = getIntent().getExtras().getString("tagId");
        adapter = new TagListAdapter(getContext(),datas,tagId);
        listView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Keeps datas.get from being called on an empty list, either before the response
                // arrives or when the server sent no tags.
                if( datas.size() == 0){
                    ToastUtils.show(TagListActivity.this,"没有数据可以选择");
                }else{
                    // The index comes from the adapter's own selection state and must lie within
                    // datas, for example 0 for the first row.
                    tagIndex = adapter.getIndex();

                    Bundle bundle = new Bundle();
                    bundle.putString("fid", datas.get(tagIndex).getFid());
                    // The title arrives base64-encoded in the response and is decoded here, so the
                    // caller gets readable text.
                    bundle.putString("title", UserUtils.base64Decode(datas.get(tagIndex).getTitle()));
                    Intent intentCategory = new Intent();
                    intentCategory.putExtras(bundle);
                    setResult(RESULT_OK, intentCategory);
                    finish();
                }
            }
        });

        getDatas();
    }

    @Override
    public void getDatas() {
       JsonRequest request  = null;
        // A tagType of 1 or 2 picks the activity or the recommend tag list. Both send the same
        // single fid parameter taken from the launch extras.
        if(tagType == 1){
            request = new JsonRequest("http://www.demo-app.example/rest/app/activity/ActivityTagList",
                    TagListResponse.class, new Response.Listener<TagListResponse>() {
                @Override
                public void onResponse(TagListResponse response) {
                    Log.e("==", "" + response.getResults());

                    // Results are appended, not replaced, so each completed request adds its tags
                    // after any already listed.
                    datas.addAll(response.getResults());
                    adapter.notifyDataSetChanged();
                }
            }){
                @Override
                public int compareTo(Object another) {
                    return 0;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String,String> params = new HashMap<String, String>();
                    params.put("fid",fid);
                    return params;
                }
            };
        }else if (tagType == 2){
            request = new JsonRequest("http://www.demo-app.example/rest/app/recommend/RecommendTagList",
                    TagListResponse.class, new Response.Listener<TagListResponse>() {
                @Override
                public void onResponse(TagListResponse response) {
                    Log.e("==", "" + response.getResults());

                    datas.addAll(response.getResults());
                    adapter.notifyDataSetChanged();
                }
            }){
                @Override
                public int compareTo(Object another) {
                    return 0;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String,String> params = new HashMap<String, String>();
                    params.put("fid",fid);
                    return params;
                }
            };
        }
        addRequest(request);
    }
}
