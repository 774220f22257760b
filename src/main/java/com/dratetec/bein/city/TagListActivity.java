/*
 * Shows a list of tags fetched from one of two endpoints and returns the one the user picks. The
 * caller passes tagType, fid and tagId. getDatas chooses the activity tag list for tagType 1 or
 * the recommend tag list for tagType 2, and both post fid. Results are appended to datas, which
 * the adapter shares and which is built with tagId. OK reads the adapter's selected index and
 * returns that tag's fid and title with RESULT_OK.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.TagListAdapter;
import com.dratetec.bein.bean.TagListResponse;
import com.dratetec.bein.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签选择
 */
public class TagListActivity extends BaseActivity {

    private ListView listView;
    /**
     * Shared with the adapter: responses append here, and notifyDataSetChanged redraws from this
     * list.
     */
    private List<TagListResponse.TagList> datas = new ArrayList<>();
    private TagListAdapter adapter;
    private int tagType = 0;
    private String fid = "";
    private int tagIndex = 0;
    private String tagId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_list);
        listView = (ListView) findViewById(R.id.lv_taglist);
        // Extras must be present here. A missing tagType reads as 0.
        tagType = getIntent().getExtras().getInt("tagType");
        fid = getIntent().getExtras().getString("fid");
        tagId = getIntent().getExtras().getString("tagId");
        // The adapter is given this same list object, so later addAll calls show up without a new
        // adapter.
        adapter = new TagListAdapter(getContext(), datas, tagId);
        listView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's index points into datas, so OK does nothing until the tags have
                // loaded. The chosen tag's fid and title are returned.
                tagIndex = adapter.getIndex();
                if (tagIndex >= datas.size()) {
                    return;
                }
                Bundle mBundle = new Bundle();
                // The returned fid is the chosen tag's own fid, not the fid this screen was opened
                // with.
                mBundle.putString("fid", datas.get(tagIndex).getFid());
                mBundle.putString("title", datas.get(tagIndex).getTitle());
                Intent intentCategory = new Intent();
                intentCategory.putExtras(mBundle);
                TagListActivity.this.setResult(RESULT_OK, intentCategory);
                TagListActivity.this.finish();
            }
        });
        getDatas();
    }

    @Override
    public void getDatas() {
        // Builds one of two requests that differ only in endpoint. Each posts fid and has no error
        // listener, so a failed request leaves datas unchanged.
        JsonRequest<TagListResponse> jsonRequest = null;
        if (tagType == 1) {
            jsonRequest = new JsonRequest<TagListResponse>(
                    "http://api.example:8080/ActivityTagList", TagListResponse.class,
                    new Response.Listener<TagListResponse>() {
                        @Override
                        public void onResponse(TagListResponse response) {
                            Log.e("==", response.getResults()+"");
                            // addAll appends, so running getDatas a second time would list each
                            // tag twice.
                            datas.addAll(response.getResults());
                            adapter.notifyDataSetChanged();
                        }
                    }) {
                @Override
                public int compareTo(Object another) {
                    return 0;
                }

                @Override
                protected Map<String, String> getParams()
                        throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("fid", fid);
                    return params;
                }
            };
        } else if (tagType == 2) {
            jsonRequest = new JsonRequest<TagListResponse>(
                    "http://api.example:8080/RecommendTagList", TagListResponse.class,
                    new Response.Listener<TagListResponse>() {
                        @Override
                        public void onResponse(TagListResponse response) {
                            Log.e("==", response.getResults()+"");
                            datas.addAll(response.getResults());
                            adapter.notifyDataSetChanged();
                        }
                    }) {
                @Override
                public int compareTo(Object another) {
                    return 0;
                }

                @Override
                protected Map<String, String> getParams()
                        throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("fid", fid);
                    return params;
                }
            };
        }
        addRequest(jsonRequest);
    }

}
