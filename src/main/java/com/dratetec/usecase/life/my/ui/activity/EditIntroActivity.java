/*
 * Lets the user edit an introduction of up to 100 characters and returns it to the caller. A "bio"
 * extra, if present, fills the field at start. A text watcher keeps the "n/100" counter up to date
 * and trims input past the limit. The confirm button sends the text back under the "bio" key with
 * RESULT_OK.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

public class EditIntroActivity extends BaseActivity {
    private EditText edt_result;
    private TextView tv_count;
    private String bio;
    private int selectionStart;
    private int selectionEnd;
    private CharSequence wordNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_edit_intro );
        edt_result = (EditText) findViewById(R.id.edt_result);
        tv_count = (TextView)findViewById(R.id.tv_count) ;
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null&&bundle.containsKey("bio")){
            edt_result.setText(bundle.getString("bio"));
            tv_count.setText(String.format("%d/100", edt_result.length()));
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edt_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored for afterTextChanged, which reads its length; s is the editor's live
                // text, so the length is the current one.
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor bounds are read after the edit, so selectionStart sits just past the
                // newly typed character.
                selectionStart = edt_result.getSelectionStart();
                selectionEnd = edt_result.getSelectionEnd();
                tv_count.setText(String.format("%d/100",wordNum.length()));
                if(wordNum.length()>100){
                    ToastUtils.show(EditIntroActivity.this,"输入的字数超过100了");
                    // Past the limit, this removes the character before the cursor plus any
                    // selected range. With 101 characters and the cursor at the end, delete(100,
                    // 101) leaves 100, and the deletion runs this watcher again, which sets the
                    // counter to 100/100.
                    s.delete(selectionStart-1, selectionEnd);
                    edt_result.setSelection(selectionEnd);
                }
            }
        });

        findViewById(R.id.btn_result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Bundle bundle = new Bundle();
                edt_result = (EditText) findViewById(R.id.edt_result);
                bundle.putString("bio",edt_result.getText().toString());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The caller gets the text under the "bio" key, the same key this screen reads on
                // start.
                setResult(RESULT_OK, intent);
                finish();
            }
        });



    }
}
