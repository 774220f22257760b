/*
 * Shows recommended items parsed from the "recommendJson" extra, lets the user add placeholder
 * items and edit any item in MenuEditActivity, then returns the list as JSON under the same key.
 * recommendItemArrayList holds the items, and datas holds their names in the same order for the
 * adapter. datas is rebuilt or patched after each change, so one list position indexes both lists.
 * Both the back and OK buttons serialize copies of the items and finish with RESULT_OK.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.guide.model.bean.RecommendItem;
import com.dratetec.usecase.life.publish.adapter.RecommendMenuAdapter;
import com.dratetec.usecase.life.publish.model.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表页
 */
public class RecommendMenuActivity extends BaseActivity {

    private RelativeLayout rela_add;
    /**
     * Names shown by the adapter, kept in the same order as recommendItemArrayList.
     */
    private List<String> datas = new ArrayList<>();
    private RecommendMenuAdapter adapter;
    private ListView listView;
    private List<String> datasjson = new ArrayList<>();
    private List<MenuBean> menuList = new ArrayList<>();
    private String imageUrl = "", name = "", content = "", description = "";
    /**
     * Index string returned by MenuEditActivity, parsed to find the item to update.
     */
    private String position = "0";
    private String recommendJson = "";
    private List<RecommendItem> recommendItemArrayList = new ArrayList<>();
    /**
     * Output list filled by the back and OK handlers and then serialized.
     */
    private List<RecommendItem> recommendItemArrayList_ = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bein_activity_recommend_menu);
        rela_add = (RelativeLayout) findViewById(R.id.rela_add);
        listView = (ListView) findViewById(R.id.lv_recommend);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // A missing or empty "recommendJson" leaves the list empty.
            if (bundle.containsKey("recommendJson")) {
                recommendJson = bundle.getString("recommendJson");
                recommendItemArrayList.clear();
                if (!TextUtils.isEmpty(recommendJson)) {
                    // fastjson builds a new list, replacing the list object, and the names are
                    // then copied into datas.
                    recommendItemArrayList = JSON.parseArray(recommendJson, RecommendItem.class);
                    datas.clear();
                    for (int i = 0; i < recommendItemArrayList.size(); i++) {
                        datas.add(recommendItemArrayList.get(i).getName());
                    }
                }
            }
        }

        // The adapter reads datas, so later changes to datas appear after notifyDataSetChanged.
        adapter = new RecommendMenuAdapter(this, datas);
        listView.setAdapter(adapter);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                final Bundle bundle = new Bundle();

                // With no items the copy loop is skipped and the returned JSON is an empty array,
                // "[]".
                if (recommendItemArrayList.size() != 0) {

                    // Copies, for each name in datas, the first not yet copied item with that name.
                    // Names are not unique, so each item is taken at most once.
                    boolean[] used = new boolean[recommendItemArrayList.size()];
                    for (int i = 0; i < datas.size(); i++) {
                        String name = datas.get(i);

                        for (int j = 0; j < recommendItemArrayList.size(); j++) {
                            String item = recommendItemArrayList.get(j).getName();
                            if (!used[j] && name.equals(item)) {
                                used[j] = true;
                                RecommendItem ri = new RecommendItem();
                                ri.setName(recommendItemArrayList.get(j).getName());
                                ri.setContent(recommendItemArrayList.get(j).getContent());
                                ri.setDescription(recommendItemArrayList.get(j).getDescription());
                                ri.setImageUrl(recommendItemArrayList.get(j).getImageUrl());
                                recommendItemArrayList_.add(ri);
                                break;
                            }
                        }
                    }
                }
                // The copies carry only name, content, description and imageUrl.
                String recommendItemJson = JSON.toJSONString(recommendItemArrayList_);
                intent.putExtra("recommendJson", recommendItemJson);
                intent.putExtras(bundle);
                // Leaving by back also reports RESULT_OK, so the caller receives the current list
                // without pressing OK.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RecommendMenuActivity.this, MenuEditActivity.class);
                // The list position travels as a string through MenuEditActivity and comes back to
                // pick the same item.
                intent.putExtra("position", String.valueOf(position));
                intent.putExtra("name", recommendItemArrayList.get(position).getName());
                intent.putExtra("content", recommendItemArrayList.get(position).getContent());
                intent.putExtra("imageUrl", recommendItemArrayList.get(position).getImageUrl());
                intent.putExtra("description", recommendItemArrayList.get(position).getDescription());
                startActivityForResult(intent, 819);
            }
        });

        rela_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is added before it is named, so the count includes it, e.g. with 2
                // items the new one gets suffix 3.
                RecommendItem ri = new RecommendItem();
                recommendItemArrayList.add(ri);
                ri.setName("推荐品或(项目)" + recommendItemArrayList.size());
                // Rebuilding datas from every item keeps the adapter's names aligned with the
                // items.
                datas.clear();
                for (int i = 0; i < recommendItemArrayList.size(); i++) {
                    datas.add(recommendItemArrayList.get(i).getName());
                }
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                final Bundle bundle = new Bundle();

                if (recommendItemArrayList.size() != 0) {

                    boolean[] used = new boolean[recommendItemArrayList.size()];
                    for (int i = 0; i < datas.size(); i++) {
                        // Same matching as the back button: each name in datas pulls in the first
                        // not yet copied item that carries it.
                        String name = datas.get(i);

                        for (int j = 0; j < recommendItemArrayList.size(); j++) {
                            String item = recommendItemArrayList.get(j).getName();
                            if (!used[j] && name.equals(item)) {
                                used[j] = true;
                                RecommendItem ri = new RecommendItem();
                                ri.setName(recommendItemArrayList.get(j).getName());
                                ri.setContent(recommendItemArrayList.get(j).getContent());
                                ri.setDescription(recommendItemArrayList.get(j).getDescription());
                                ri.setImageUrl(recommendItemArrayList.get(j).getImageUrl());
                                recommendItemArrayList_.add(ri);
                                break;
                            }
                        }
                    }
                }
                // The result is built the same way as in the back handler.
                String recommendItemJson = JSON.toJSONString(recommendItemArrayList_);
                intent.putExtra("recommendJson", recommendItemJson);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 819) {
            Bundle bundle = data.getExtras();
            // Position "2", for example, selects the third item, which is updated in place, and
            // its name is written to datas index 2 so both lists stay aligned.
            position = bundle.getString("position");
            name = bundle.getString("name");
            content = bundle.getString("content");
            description = bundle.getString("description");
            imageUrl = bundle.getString("imageUrl");
            // Later serialization reads these fields, so the edits reach the returned JSON.
            RecommendItem rt = recommendItemArrayList.get(Integer.valueOf(position));
            rt.setContent(content);
            rt.setName(name);
            rt.setDescription(description);
            rt.setImageUrl(imageUrl);
            datas.set(Integer.valueOf(position), recommendItemArrayList.get(Integer.valueOf(position)).getName());
            adapter.notifyDataSetChanged();
        }
    }
}
