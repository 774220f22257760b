/*
 * Edits a list of ticket entries and returns them as a JSON array. The "ticket" extra, when not
 * empty, is parsed into TicketBean objects. The add row appends a blank TicketBean, and OK
 * serializes the whole list and returns it under the "price" key with RESULT_OK.
 */
package com.dratetec.bein.city;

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

public class TicketActivity extends Activity {
    private ListView lv_ticket;
    private TicketCategoryAdapter adapter;
    private List<TicketBean> datas = new ArrayList<>();
    private String ticket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket);
        // getExtras must not be null here. An empty or missing ticket starts the screen with an
        // empty list.
        ticket = getIntent().getExtras().getString("ticket");
        if (!TextUtils.isEmpty(ticket)) {
            // datas is replaced by the parsed list before the adapter is built, so the adapter and
            // the add handler work on the same list object.
            datas = JSON.parseArray(ticket, TicketBean.class);
        }
        lv_ticket = (ListView) findViewById(R.id.lv_ticket);
        adapter = new TicketCategoryAdapter(getApplicationContext(), datas);
        lv_ticket.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicketActivity.this.finish();
            }
        });
        findViewById(R.id.lin_add).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datas.add(new TicketBean());
                        adapter.notifyDataSetChanged();
                    }
                }
        );
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Serializes every entry, including blank ones added with the add row.
                String rule=JSON.toJSONString(datas);
                Bundle mBundle = new Bundle();
                // The serialized tickets travel under "price", not "ticket".
                mBundle.putString("price", rule);
                Intent mIntent = new Intent();
                mIntent.putExtras(mBundle);
                TicketActivity.this.setResult(RESULT_OK, mIntent);
                TicketActivity.this.finish();
            }
        });
    }
}
