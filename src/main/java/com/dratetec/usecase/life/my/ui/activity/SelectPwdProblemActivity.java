/*
 * Lets the user pick one of four security questions from a radio group and hands the chosen
 * question's text back to the calling screen. onCreate inflates the layout, then initViews finds
 * the views and setListeners attaches handlers. That order matters because the listeners use
 * fields that initViews sets. Checking a radio button copies its label into selectItem, and the
 * confirm button returns it as the "question" extra with RESULT_OK.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

public class SelectPwdProblemActivity extends BaseActivity {

    private RadioGroup radioGroup;
    private RadioButton rb1,rb2,rb3,rb4;
    private TextView tvTitle;

    /**
     * Default answer if the user confirms without touching the group, so the confirm check passes
     * with no selection made.
     */
    private String selectItem = "你最喜欢的食物是什么";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_select_pwd_problem);
        initViews();
        setListeners();
    }

    @Override
    public void initViews() {
    super.initViews();

        radioGroup = (RadioGroup) findViewById(R.id.radGroup);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rb1 = (RadioButton) findViewById(R.id.rb_1);
        rb2 = (RadioButton) findViewById(R.id.rb_2);
        rb3 = (RadioButton) findViewById(R.id.rb_3);
        rb4 = (RadioButton) findViewById(R.id.rb_4);

        tvTitle.setText("密保问题");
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

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Matches checkedId against each button's id. An id that matches none, such as -1
                // when the group is cleared, keeps the previous selection.
                if(rb1.getId()==checkedId){
                    selectItem = rb1.getText().toString();
                }else if(rb2.getId()==checkedId){
                    selectItem = rb2.getText().toString();
                }else if(rb3.getId()==checkedId){
                    selectItem = rb3.getText().toString();
                }else if(rb4.getId()==checkedId){
                    selectItem = rb4.getText().toString();
                }
            }
        });

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectItem starts non-empty and is only replaced by button labels, so the toast
                // appears only if a chosen label is empty.
                if(!TextUtils.isEmpty(selectItem)){
                    Intent intent = new Intent();
                    intent.putExtra("question",selectItem);
                    // The caller reads the question text from the "question" extra of this result.
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    ToastUtils.show(SelectPwdProblemActivity.this,"请选择密保问题");
                }
            }
        });

    }


}
