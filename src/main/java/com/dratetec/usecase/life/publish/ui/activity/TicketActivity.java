/*
 * Edits a list of ticket entries held as TicketBean objects and returns them as JSON. A JSON array
 * passed in as the "ticket" extra is parsed into datas. The add row appends a blank TicketBean. OK
 * serializes the whole list with fastjson and returns it under the key "price", not "ticket".
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.publish.adapter.TicketCategoryAdapter;
import com.dratetec.usecase.life.publish.model.TicketBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 票务信息
 *
 */
public class TicketActivity extends Activity {


    private ListView lv_ticket;
    private TicketCategoryAdapter adapter;
    private List<TicketBean> datas = new ArrayList<TicketBean>();
    private String ticket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_ticket);
        ticket = getIntent().getExtras().getString("ticket");
        if (!TextUtils.isEmpty(ticket)) {
            // Parsing happens before the adapter is built, so the adapter receives the parsed
            // list. Replacing datas afterwards would leave the adapter holding the old list. With
            // an empty or missing extra, datas stays the empty list.
            datas = JSON.parseArray(ticket, TicketBean.class);
        }

        lv_ticket = (ListView) findViewById(R.id.lv_ticket);
        adapter = new TicketCategoryAdapter(getApplicationContext(), datas);
        lv_ticket.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.lin_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter shares datas, so the new blank entry shows up as soon as the adapter
                // is notified.
                datas.add(new TicketBean());
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Serializes every entry, including blank ones that were added and never edited.
                String ticketInfo = JSON.toJSONString(datas);
                Bundle bundle = new Bundle();
                bundle.putString("price", ticketInfo);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);

                finish();

            }
        });

    }


}
