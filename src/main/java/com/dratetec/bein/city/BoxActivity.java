/*
 * Shows a list of string options passed in the intent with a starting index, and lets the user
 * pick one through BoxAdapter. Confirming returns the chosen string and its index with RESULT_OK,
 * while back, or confirming with no list, finishes without setting a result.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.BoxAdapter;

import java.util.ArrayList;
import java.util.List;

public class BoxActivity extends BaseActivity {
    private BoxAdapter adapter;
    /**
     * Holds the caller's starting selection. It is overwritten with the adapter's index on
     * confirm, and stays 0 when the extras are missing.
     */
    private int indexBox = 0;
    private String box;
    private List<String> datas = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both keys must be present, or the defaults of index 0 and an empty list are kept.
            if (bundle.containsKey("indexBox") && bundle.containsKey("box")) {
                indexBox = bundle.getInt("indexBox");
                datas = bundle.getStringArrayList("box");
            }
        }
        initViews();
        setListeners();
        getDatas();
    }


    @Override
    public void initViews() {
        super.initViews();
        listView = (ListView) findViewById(R.id.listview);
        // No adapter is created for an empty list, so the confirm button later just closes the
        // screen.
        if (datas.size() != 0) {
            adapter = new BoxAdapter(getContext(), datas, indexBox);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null adapter means there is no list to choose from, so the screen finishes
                // without setting a result.
                if (adapter == null) {
                    finish();
                    return;
                }
                // The adapter's index selects the returned string, so it must be a valid position
                // in datas, or get throws IndexOutOfBoundsException.
                indexBox = adapter.getIndex();
                Bundle bundle = new Bundle();
                box = datas.get(indexBox);
                bundle.putString("box", box);
                bundle.putInt("indexBox", indexBox);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Adds nothing to the base class's getDatas, because the options come only from the intent.
     */
    @Override
    public void getDatas() {
        super.getDatas();

    }
}
