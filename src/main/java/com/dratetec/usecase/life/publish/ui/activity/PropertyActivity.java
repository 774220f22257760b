/*
 * Edits a free-text activity property limited to 180 characters. It starts from the "property"
 * extra and returns the trimmed text under the same key with RESULT_OK. A TextWatcher keeps an
 * "n/180" counter in step with the text and cuts off input past the limit. The OK button refuses
 * an empty result.
 */
package com.dratetec.usecase.life.publish.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

/**
 * 活动属性
 *
 */
public class PropertyActivity extends BaseActivity {

    private EditText et_edit;
    private TextView tv_count;

    private String property;
    /**
     * Latest text captured in onTextChanged, which runs before afterTextChanged reads its length.
     */
    private CharSequence wordNum;
    private int selectionStart, selectionEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_property);
        initViews();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            property = bundle.getString("property");
            et_edit.setText(property);
            // The counter starts from the loaded text, e.g. 25 characters show "25/180".
            tv_count.setText(String.format("%d/180", et_edit.length()));
        }
        setListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        et_edit = (EditText) findViewById(R.id.et_edit);
        tv_count = (TextView) findViewById(R.id.tv_count);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cursor positions after the edit, used to locate the character that went over the
                // limit.
                selectionStart = et_edit.getSelectionStart();
                selectionEnd = et_edit.getSelectionEnd();
                tv_count.setText(String.format("%d/180", wordNum.length()));
                // Typing a 181st character at the end gives start = end = 181, so delete(180, 181)
                // removes it; the delete fires this watcher again and the counter drops back to
                // "180/180".
                if (wordNum.length() > 180) {
                    ToastUtils.show(PropertyActivity.this, "输入的字数超过180了");
                    s.delete(selectionStart - 1, selectionEnd);
                    et_edit.setSelection(selectionEnd);
                }
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input of only spaces counts as empty.
                property = et_edit.getText().toString().trim();
                if (TextUtils.isEmpty(property))
                    ToastUtils.show(PropertyActivity.this, "请输入活动属性内容");
                else {
                    Bundle bundle = new Bundle();
                    bundle.putString("property", property);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
