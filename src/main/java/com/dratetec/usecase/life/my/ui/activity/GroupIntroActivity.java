/*
 * Lets the user edit a group introduction of at most 140 characters, with a live "n/140" counter.
 * Any text passed in under the extra "bio" is loaded first. The result button returns the current
 * text under the same "bio" key with RESULT_OK. Back only finishes, so the caller gets Android's
 * default canceled result. A TextWatcher on the edit box keeps the counter up to date and removes
 * a character when a keystroke takes the text past 140.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.ucrop.BaseCropActivity;

public class GroupIntroActivity extends BaseCropActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_count)
    TextView tvCount;
    @InjectView(R.id.btn_result)
    Button btnResult;
    @InjectView(R.id.edt_result)
    EditText edtResult;
    /**
     * Holds the full text as of the latest onTextChanged; afterTextChanged reads its length, which
     * relies on onTextChanged always firing first.
     */
    private CharSequence wordNum;
    /**
     * The cursor positions are recorded after each change and used to find the character that was
     * just typed.
     */
    private int selectionStart;
    private int selectionEnd;
    private String bio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bein_activity_group_intro);
        ButterKnife.inject(this);
        Bundle bundle = this.getIntent().getExtras();
        // The activity may be started without extras, so both the bundle and the key are checked
        // before the text is loaded.
        if (bundle != null) {
            if (bundle.containsKey("bio")) {
                bio = bundle.getString("bio");
                edtResult.setText(bio);
            }
        }

        tvTitle.setText("小组简介");

        // The watcher is added after setText above, so loading the initial bio does not run it;
        // the counter is set once, separately, at the end of onCreate.
        edtResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = edtResult.getSelectionStart();
                selectionEnd = edtResult.getSelectionEnd();
                // For example, 12 characters show as "12/140".
                tvCount.setText(String.format("%d/140", wordNum.length()));
                // Typing one character into 140 characters at cursor 50 gives 141 characters with
                // the cursor at 51. delete(50, 51) then removes that character. The deletion runs
                // the watcher again, which finds 140 characters and stops.
                if (wordNum.length() > 140) {
                    ToastUtils.show(GroupIntroActivity.this, "输入的字数超过140了");
                    s.delete(selectionStart - 1, selectionEnd);
                    edtResult.setSelection(selectionEnd);
                }
            }
        });
        // Sets the counter for the preloaded text, because the watcher has not run yet.
        tvCount.setText(String.format("%d/140", edtResult.length()));
    }


    @OnClick({R.id.back, R.id.btn_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            // The text is returned as typed, without trimming, and may be empty.
            case R.id.btn_result:
                Bundle bundle = new Bundle();
                bundle.putString("bio", edtResult.getText().toString());

                Intent intent = new Intent();
                intent.putExtras(bundle);

                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
