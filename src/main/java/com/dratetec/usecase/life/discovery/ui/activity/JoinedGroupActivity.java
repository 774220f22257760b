/*
 * Shows the groups the user has joined in a list. onCreate binds the views, then setListeners
 * makes the back image finish the activity, and getDatas attaches a JoinedGroupAdapter built from
 * this activity alone.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.discovery.adapter.JoinedGroupAdapter;

/**
 * 已加入的群组
 */
public class JoinedGroupActivity extends BaseActivity {

    @InjectView(R.id.bein_joined_group_list_view)
    ListView listView;
    @InjectView(R.id.bein_joined_group_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joined_group);
        ButterKnife.inject(this);
        // Views must be injected first, since both hooks use listView and ivBack.
        setListeners();
        getDatas();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // The adapter receives only a context, so any list content comes from the adapter itself.
        JoinedGroupAdapter adapter = new JoinedGroupAdapter(this);

        listView.setAdapter(adapter);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
