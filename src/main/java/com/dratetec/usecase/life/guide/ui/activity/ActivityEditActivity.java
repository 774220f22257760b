/*
 * Screen for editing one text of up to 200 characters. onCreate fills the box from the intent's
 * name extra, and a TextWatcher keeps a count label current and trims input past the limit. The
 * confirm button returns the text, together with the position extra passed back unchanged, as a
 * RESULT_OK result. The back control finishes without setting a result.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

public class ActivityEditActivity extends BaseActivity {
    private Button btn_ok;
    private EditText edt_detail;
    private String detail = "";
    private CharSequence wordNum;
    private String position = "";
    private int selectionStart;
    private int selectionEnd;
    private TextView tv_title, tv_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_notice_edit);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        edt_detail = (EditText) findViewById(R.id.edt_detail);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_count = (TextView) findViewById(R.id.tv_count);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // detail and position stay empty unless the launching intent carries both name and
            // position; either key on its own is ignored.
            if (bundle.containsKey("name")
                    && bundle.containsKey("position")) {
                detail = bundle.getString("name");
                position = bundle.getString("position");
            }
        }
        if (!TextUtils.isEmpty(detail)) {
            edt_detail.setText(detail);
            tv_count.setText(String.format("%d/200", detail.length()));
        }
        edt_detail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The latest text is kept here because afterTextChanged runs after this method and
                // uses its length.
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = edt_detail.getSelectionStart();
                selectionEnd = edt_detail.getSelectionEnd();
                tv_count.setText(String.format("%d/200", wordNum.length()));
                // Above 200 characters, the text from just before the cursor to the selection end
                // is removed. For example, typing one character at the end of a 200-character text
                // gives length 201 with the cursor at 201, so delete(200, 201) drops it. That edit
                // re-runs this watcher, which sets the label back to 200/200.
                if (wordNum.length() > 200) {
                    ToastUtils.show(ActivityEditActivity.this, "输入的字数超过200了");
                    s.delete(selectionStart - 1, selectionEnd);
                    edt_detail.setSelection(selectionEnd);
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The text is read at click time, so the result holds the final edit, and position
                // is sent back unchanged alongside it.
                detail = edt_detail.getText().toString();
                bundle.putString("name", detail);
                bundle.putString("position", position);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
