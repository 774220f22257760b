/*
 * Offers preset security questions as four radio buttons and returns the chosen text to the caller
 * under the "question" extra. The check-change listener copies the selected button's label into
 * selectItem. The confirm button returns that value with RESULT_OK, or shows a toast if it is
 * empty.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.telribex.libs.utils.ToastUtils;

public class SelectPwdProblemActivity extends BaseActivity {
    private RadioGroup radioGroup;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    /**
     * Value returned when the user confirms without changing the selection.
     */
    private String selectItem = "你最喜欢的食物是什么";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pwd_problem);
        initViews();
        setListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        radioGroup = (RadioGroup) findViewById(R.id.radGroup);
        rb1 = (RadioButton) findViewById(R.id.rb_1);
        rb2 = (RadioButton) findViewById(R.id.rb_2);
        rb3 = (RadioButton) findViewById(R.id.rb_3);
        rb4 = (RadioButton) findViewById(R.id.rb_4);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        //返回
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //监听选中项
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Matches by button id; a checked id that matches none of the four buttons leaves
                // selectItem as it was.
                if (rb1.getId() == checkedId) {
                    selectItem = rb1.getText().toString();
                } else if (rb2.getId() == checkedId) {
                    selectItem = rb2.getText().toString();
                } else if (rb3.getId() == checkedId) {
                    selectItem = rb3.getText().toString();
                } else if (rb4.getId() == checkedId) {
                    selectItem = rb4.getText().toString();
                }
            }
        });

        //确定
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectItem starts non-empty and is only replaced by a button label, so this
                // check fails only when the checked button's text is empty.
                if (!TextUtils.isEmpty(selectItem)) {
                    Intent intent = new Intent();
                    intent.putExtra("question", selectItem);
                    SelectPwdProblemActivity.this.setResult(RESULT_OK, intent);
                    SelectPwdProblemActivity.this.finish();
                } else {
                    ToastUtils.show(SelectPwdProblemActivity.this, "请选择密保问题");
                }
            }
        });

    }
}
