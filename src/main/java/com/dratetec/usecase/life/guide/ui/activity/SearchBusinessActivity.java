/*
 * Runs a merchant search screen. A keyword can be typed into the input, passed in the launching
 * intent under "keyword", or spoken through the speech dialog, and it is sent as a form request; a
 * successful non-empty reply fills the list shown in the result panel. onCreate sets the layout
 * and injects the views, then getDatas sets up the list, runs the intent search and builds the
 * speech dialog, and setListeners wires the back, voice, search-key, delete and click handling.
 * The handlers and the response callback share the result panel's visibility, the input's
 * focusability and the datas list.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.guide.adapter.SearchBusinessAdapter;
import com.dratetec.usecase.life.guide.model.bean.GlobalSearchBusinessListResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBusinessActivity extends BaseActivity {
    @InjectView(R.id.search_main_back)
    ImageView ivBack;//返回
    @InjectView(R.id.iv_voice)
    ImageView ivVoice;//语音搜索
    @InjectView(R.id.search_main_intput)
    EditText etInput;//搜索内容
    @InjectView(R.id.search_main_recyclerview)
    RecyclerView recyclerView;
    @InjectView(R.id.search_classify_lin_content)
    LinearLayout lin_content;
    @InjectView(R.id.search_main_classify_name)
    TextView classify_name;
    /**
     * Holds the last trimmed input text and is written by the search-key and delete handlers.
     * search takes its keyword as a parameter instead of reading this field.
     */
    private String keyWord;
    /**
     * Page number sent with each request. Nothing in this class changes it, so every search asks
     * for page 1.
     */
    private int page = 1;
    private SearchBusinessAdapter adapter;
    private RecognizerDialog mIatDialog;
    /**
     * Backing list for the adapter, cleared and refilled in place on each non-empty reply rather
     * than replaced.
     */
    private List<GlobalSearchBusinessListResponse.DataBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_classify);
        // The content view must be set before injection, since the injector looks up every field
        // by id in it. getDatas then creates the dialog that the voice button's click handler
        // shows.
        ButterKnife.inject(this);
        getDatas();
        setListeners();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        etInput.setHint("商户搜索");
        classify_name.setText("商户");
        // A keyword in the launching intent starts a search right away; a missing or empty extra
        // skips it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("keyword"))) {
            search(getIntent().getStringExtra("keyword").toString());
        }
        // 语音听写对话框
        mIatDialog = new RecognizerDialog(this, null);
        mIatDialog.setListener(new RecognizerDialogListener() {

            public void onResult(RecognizerResult results, boolean isLast) {
                // Only callbacks with isLast false are parsed here; each one replaces the input
                // text and starts a new search with it.
                if (!isLast) {
                    //解析语音
                    String text = UserUtils.parseIatResult(results.getResultString());
                    etInput.setText(text);
                    search(text);
                }
            }

            public void onError(SpeechError error) {
            }

        });
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //语音搜索
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIatParam("xunfei");
                mIatDialog.show();
            }
        });
        //点击搜索
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions fall through untouched, and returning false lets the
                // editor's own action handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etInput.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        lin_content.setVisibility(View.GONE);
                        // A blank search hides the panel, drops focus and closes the keyboard;
                        // clicking the input later makes it focusable again.
                        etInput.setFocusable(false);
                        closeKeybord(etInput, getContext());
                    } else {
                        search(keyWord);
                    }

                }
                return false;
            }
        });
        //删除键
        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete is handled here on ACTION_DOWN only. The selected text, or the character
                // before the caret, is removed.
                if (keyCode == event.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The text is read before onKeyDown applies the deletion, so the emptiness
                    // check sees the old text. With "a" in the field, the first delete empties it
                    // while the panel stays shown, and a second delete hides the panel.
                    keyWord = etInput.getText().toString().trim();
                    etInput.onKeyDown(keyCode, event);
                    if (TextUtils.isEmpty(keyWord)) {
                        lin_content.setVisibility(View.GONE);
                    }
                    // The deletion was already applied by the direct onKeyDown call, so the event
                    // is consumed to keep it from being handled a second time.
                    return true;
                }
                return false;
            }
        });
        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes the setFocusable(false) set by a blank search or by a shown result; both
                // flags must be set again before a touch can give focus back.
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                etInput.requestFocus();
            }
        });
    }

    // 为了隐藏默认键盘
    public void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given field's window token to dismiss the soft keyboard shown for that window.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 获取接口数据
     */
    public void search(final String keyWord) {
        /**
         * 1.page:页数
         * 2.count:返回的条数
         * 3.search:查询的关键字
         * 4.type:类型（3.商户信息查询）
         */
        JsonRequest request = new JsonRequest("http://www.app.example/rest/app/global_version_2_4/globalSearch",
                GlobalSearchBusinessListResponse.class,
                new Response.Listener<GlobalSearchBusinessListResponse>() {
                    @Override
                    public void onResponse(GlobalSearchBusinessListResponse response) {
                        // An empty result hides the panel; a failed response leaves the previous
                        // list and panel as they were.
                        if (response.isResult() && response.getData().size() != 0) {
                            datas.clear();
                            datas.addAll(response.getData());
                            // The adapter is built once, on the first non-empty reply; later
                            // replies only notify it after datas has been refilled.
                            if (adapter == null) {
                                adapter = new SearchBusinessAdapter(SearchBusinessActivity.this, datas);
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            lin_content.setVisibility(View.VISIBLE);
                            // Takes focus off the input once results show, and clicking the input
                            // gives it back.
                            etInput.setFocusable(false);
                        } else if (response.isResult()) {
                            lin_content.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or parse error keeps the current list and panel and only shows a
                // toast.
                Toast.makeText(SearchBusinessActivity.this, "搜索失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                // Reports every request as equal to any other in ordering.
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // With page 1 and the keyword "cafe", the form sent is page=1, count=10,
                // search=cafe, type=3.
                Map<String, String> params = new HashMap();
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("search", keyWord);
                params.put("type", "3");
                return params;
            }
        };
        // Adds the request to the application-wide queue and returns at once; the listeners above
        // run later with the reply or the error.
        FWApplication.queues.add(request);
    }

    /**
     * Called on every voice click before the dialog shows. Clearing PARAMS first drops any earlier
     * settings, so only the values set below apply.
     */
    private void setIatParam(String filename) {

        // 清空参数
        mIatDialog.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIatDialog.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        //设置返回结果格式
        mIatDialog.setParameter(SpeechConstant.RESULT_TYPE, "json");
        //设置语言
        mIatDialog.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        //设置语言区域
        mIatDialog.setParameter(SpeechConstant.ACCENT, "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIatDialog.setParameter(SpeechConstant.VAD_BOS, "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIatDialog.setParameter(SpeechConstant.VAD_EOS, "2000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIatDialog.setParameter(SpeechConstant.ASR_PTT, "1");
        // 设置音频保存格式和路径
        mIatDialog.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The filename becomes the recording's name, so "xunfei" is saved as xunfei.wav in the
        // MyApplication folder of external storage.
        mIatDialog.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/MyApplication/" + filename + ".wav");
    }

}
