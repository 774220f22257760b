/*
 * Lets the user edit a requirement made of preset marks and free text, then returns both to the
 * caller. initViews fills the text box from the "requireC" extra and checks each box whose label
 * appears in the "require" extra. On OK, the marks of the checked boxes are rejoined with commas
 * in a fixed order and returned as "require", with the trimmed text as "requireC". OK with no box
 * checked and blank text shows a toast and keeps the screen open.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

/**
 * 我的需求 进行填写
 */

public class RequireActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_input)
    EditText etInput;
    @InjectView(R.id.cb_oldman)
    CheckBox cbOldman;
    @InjectView(R.id.cb_children)
    CheckBox cbChildren;
    @InjectView(R.id.cb_woman)
    CheckBox cbWoman;
    @InjectView(R.id.btn_ok)
    Button btnOk;
    @InjectView(R.id.cb_birth)
    CheckBox cbBirth;
    /**
     * Built up by addRequireBox during an OK press; it starts empty, so the first mark gets no
     * leading comma.
     */
    private String require = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_require);
        // Must run before initViews and setListeners, because both use the injected fields.
        ButterKnife.inject(this);
        initViews();
        setListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("需求填写");
        // Expects extras carrying both keys. Marks are found by substring, so "有老人,有小孩" checks the
        // old-man and children boxes.
        Bundle bundle=getIntent().getExtras();
        etInput.setText(bundle.getString("requireC"));
        String mark=bundle.getString("require");
        if(mark.contains("有老人")){
            cbOldman.setChecked(true);
        }
        if(mark.contains("有人生日")){
            cbBirth.setChecked(true);
        }
        if(mark.contains("有小孩")){
            cbChildren.setChecked(true);
        }
        if(mark.contains("有孕妇")){
            cbWoman.setChecked(true);
        }

    }

    @OnClick({R.id.back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                RequireActivity.this.finish();
                break;
            case R.id.btn_ok://finish,参数需求类型，需求内容
                String content = etInput.getText().toString();
                content = content.trim();
                // Marks are appended in this fixed order, whatever order they were checked in;
                // checking birth and pregnant woman gives "有人生日,有孕妇".
                if (cbOldman.isChecked()) {
                    addRequireBox("有老人");
                }
                if (cbBirth.isChecked()) {
                    addRequireBox("有人生日");
                }
                if (cbChildren.isChecked()) {
                    addRequireBox("有小孩");
                }
                if (cbWoman.isChecked()) {
                    addRequireBox("有孕妇");
                }
                // Either one mark or non-blank text is enough to accept; the toast appears only
                // when both are empty.
                if (TextUtils.isEmpty(require) && TextUtils.isEmpty(content)) {
                    ToastUtils.show(this, "请填写或选择需求");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("require", require);
                    bundle.putString("requireC", content);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Trims the current list, then appends the mark after a comma unless the list is empty. With
     * require "有老人", adding "有小孩" yields "有老人,有小孩".
     */
    private void addRequireBox(String mark) {
        require = require.trim();
        if (require.length() != 0)
            require += "," + mark;
        else
            require += mark;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        cbOldman.setOnCheckedChangeListener(this);
        cbChildren.setOnCheckedChangeListener(this);
        cbWoman.setOnCheckedChangeListener(this);
        cbBirth.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            default:
                return;
        }
    }
}
