/*
 * Lets the user write an opinion of at most 140 characters for the tid passed in the Intent extras
 * and then publish it. A text watcher keeps the count label current and trims input that goes past
 * 140, putting the cursor back afterwards. Tapping ok trims the text, rejects it if empty, and
 * otherwise posts it with the stored user name and access token. On success it returns RESULT_OK
 * to the caller and closes; on failure it shows the server message and opens the login screen when
 * that message asks the user to log in.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 发表观点
 */
public class MyPointActivity extends BaseActivity {
    @InjectView(R.id.et_input)
    EditText etInput;
    /**
     * Latest text captured in onTextChanged; afterTextChanged reads its length, and since
     * onTextChanged runs first for each edit, it is set by then.
     */
    private CharSequence wordNum;
    @InjectView(R.id.tv_count)
    TextView tvCount;
    @InjectView(R.id.tv_back)
    TextView tvBack;
    @InjectView(R.id.tv_ok)
    TextView tvOk;
    private String point;
    /**
     * Selection bounds recorded in afterTextChanged, used both to cut the overflow and to place
     * the cursor back.
     */
    private int selectionStart;
    private int selectionEnd;
    /**
     * Stays null when the Intent has no tid extra.
     */
    private String tid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_my_point);

        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("tid")) {
            tid = bundle.getString("tid");
        }

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps a reference to the changed text for afterTextChanged to measure.
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etInput.getSelectionStart();
                selectionEnd = etInput.getSelectionEnd();
                // The label shows the current length over the limit; for example, 25 characters
                // gives 25/140.
                tvCount.setText(String.format("%d/140", wordNum.length()));

                // On overflow, the excess characters before the cursor are removed. s.delete re-enters this
                // watcher, which refreshes the counter and the selection fields. So selectionEnd
                // is the cursor after deletion: typing a 141st character at the end deletes index
                // 140 and leaves the cursor at 140.
                if (wordNum.length() > 140) {
                    // For example, a paste that brings the text to 145 characters with the cursor
                    // at its end deletes indices 140 to 145.
                    ToastUtils.show(MyPointActivity.this, "输入的字数超过140了");
                    // All excess characters are removed at once, so a long paste is trimmed back to
                    // 140 in a single deletion and the nested call finds the text within the limit.
                    s.delete(selectionStart - (wordNum.length() - 140), selectionEnd);
                    etInput.setSelection(selectionEnd);
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        // The text is trimmed before the switch, so a back tap also reads the field, though only
        // the ok branch uses it.
        point = etInput.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_ok:
                // Whitespace-only input trims to empty, so input such as three spaces is rejected
                // with a toast and nothing is sent.
                if (TextUtils.isEmpty(point)) {
                    ToastUtils.show(this, "请输入自己的观点");
                    return;
                }
                publishPoint(point);
                break;
        }
    }

    /**
     * 发表观点
     */
    public void publishPoint(final String comment) {
        JsonRequest<CommonBean> request = new JsonRequest<CommonBean>("https://www.app.example/token/app/comment/commentPublish",
                CommonBean.class, new Response.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean commonBean) {
                if (commonBean.isResult()) {
                    ToastUtils.show(MyPointActivity.this, "发布成功");
                    Intent intent = new Intent();
                    // The empty Intent only signals RESULT_OK; the caller gets no data back.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.show(MyPointActivity.this, commonBean.getMessage());
                    // Only this exact server message sends the user to LoginActivity, and this
                    // screen stays open underneath it.
                    if (commonBean.getMessage().equals("请先登录")) {
                        Intent intent = new Intent(MyPointActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network or server error only shows a toast; the typed text stays in the field
                // for another try.
                ToastUtils.show(MyPointActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // User name and access token are read from static fields of BeinLocalUserDataModel
                // when getParams is called, not when the request is built.
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("tid", tid);
                // comment is the trimmed, non-empty text passed in from onViewClicked.
                params.put("content", comment);

                return params;
            }
        };
        // Sending is left to addRequest; nothing in this class tracks or cancels the request.
        addRequest(request);
    }
}
