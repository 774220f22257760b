/*
 * Edits a group introduction of up to 100 characters and returns it to the caller. The bio passed
 * in the intent extras is shown at start with its count. A TextWatcher keeps the "n/100" counter
 * current and removes input past the limit. The confirm button returns the text under "bio" with
 * RESULT_OK, and back closes the screen without a result.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.ucrop.BaseCropActivity;
import com.telribex.libs.utils.ToastUtils;

public class EditIntroActivity extends BaseCropActivity {
    private String bio;
    private EditText edt_result;
    private TextView tv_count;
    private int selectionStart,selectionEnd;
    /**
     * This holds the text from the latest onTextChanged call, which runs before afterTextChanged,
     * so the length read there is the new length.
     */
    private CharSequence wordNum;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_intro);
        edt_result= (EditText) findViewById(R.id.edt_result);
        tv_count= (TextView) findViewById(R.id.tv_count);
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey("bio")){
                edt_result.setText(bundle.getString("bio"));
                // The counter is set here because setText happens before the watcher is added, so
                // the watcher does not see the initial text.
                tv_count.setText(String.format("%d/100", edt_result.length()));
            }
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
                wordNum=s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart=edt_result.getSelectionStart();
                selectionEnd=edt_result.getSelectionEnd();
                // show the current character count out of 100
                tv_count.setText(String.format("%d/100", wordNum.length()));
                // Past the limit, the character just before the cursor is removed. For example,
                // typing a 101st character at the end gives a cursor of 101 and deletes the range
                // 100 to 101, which brings the text back to 100 characters.
                if (wordNum.length() > 100) {
                    ToastUtils.show(EditIntroActivity.this,"输入的字数超过100了");
                    s.delete(selectionStart - 1, selectionEnd);
                    edt_result.setSelection(selectionEnd);
                    }

            }
        });


    findViewById(R.id.btn_result).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundlePhoto=new Bundle();
            // The edit box is looked up again, then its full untrimmed text is returned under
            // "bio". CreateGroupActivity reads it under request code 769.
            edt_result= (EditText) findViewById(R.id.edt_result);
            bundlePhoto.putString("bio",edt_result.getText().toString());
          Intent intent=new Intent();
            intent.putExtras(bundlePhoto);
            setResult(RESULT_OK,intent);
            finish();
        }
    });
    }
}
