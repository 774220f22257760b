/*
 * Lets the user search for other users by typing or by speaking into a voice dialog, then lists
 * the matches. onCreate inflates the layout and injects the views. getDatas then configures the
 * list and the recognizer, and setListeners wires the controls. Typed, spoken and launch-time
 * keywords all go through search. search posts a form request to the shared request queue and, on
 * success, refills the one shared datas list behind the adapter. It also toggles the result panel
 * lin_content and the focusability of the input box.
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
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.guide.adapter.SearchUserAdapter;
import com.dratetec.usecase.life.guide.model.bean.GlobalSearchUserListResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUserActivity extends BaseActivity {


    @InjectView(R.id.search_main_back)
    ImageView ivBack;              //返回键
    @InjectView(R.id.iv_voice)
    ImageView ivVoice;            //语音
    @InjectView(R.id.search_main_intput)
    EditText etInput;           //输入框
    @InjectView(R.id.search_main_recyclerview)
    RecyclerView recyclerView;  //显示结果的recyclerview

    /**
     * Only read in this class and never changed, so every request asks for page 1.
     */
    private int page = 1;
    /**
     * The adapter keeps this same list instance, so search clears and refills it in place rather
     * than replacing it; notifyDataSetChanged then shows the new rows.
     */
    private List<GlobalSearchUserListResponse.DataBean> datas= new ArrayList<>();
    private SearchUserAdapter adapter;
    private String keyWord;
    private RecognizerDialog mIatDialog;

    @InjectView(R.id.search_classify_lin_content)
    LinearLayout lin_content;

    @InjectView(R.id.search_main_classify_name)
    TextView classify_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_classify);
        // Must run before getDatas and setListeners, because both dereference the injected views.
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
        etInput.setHint("用户搜索");
        classify_name.setText("用户");
        // When the caller passed a non-empty "keyword" extra, a search starts at once; an absent
        // or empty extra leaves the list blank.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("keyword"))) {
            search(getIntent().getStringExtra("keyword").toString());
        }

        mIatDialog = new RecognizerDialog(this, null);
        mIatDialog.setListener(new RecognizerDialogListener() {
            // Only callbacks with isLast false are used. Each one is parsed to text, shown in the
            // input and searched, so one spoken phrase can fire several requests.
            public void onResult(RecognizerResult results, boolean isLast) {
                if (!isLast) {
                    String text = UserUtils.parseIatResult(results.getResultString());
                    etInput.setText(text);
                    search(text);
                }
            }
            public void onError(SpeechError speechError) {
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

        // 设置语音
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recognizer parameters are set again before every show, so each session
                // starts from the same configuration.
                setIatParam("xunfei");
                mIatDialog.show();
            }
        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etInput.getText().toString().trim();
                    // An empty or whitespace-only query sends no request; it hides the result
                    // panel, drops focus and hides the keyboard instead.
                    if (TextUtils.isEmpty(keyWord)) {
                        lin_content.setVisibility(View.GONE);
                        etInput.setFocusable(false);
                        closeKeybord(etInput, getContext());
                    } else {
                        search(keyWord);
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs after the search starts.
                return false;
            }
        });

        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Every delete key event is consumed here, and the keystroke is only reapplied by
                // hand on ACTION_DOWN.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        keyWord = etInput.getText().toString().trim();
                        // keyWord is read before the deletion happens. With text "a", length 1
                        // passes and the key is forwarded to delete the character. The panel is
                        // hidden only on a press made when the box is already empty.
                        if (keyWord.length() > 0) {
                            etInput.onKeyDown(keyCode, event);
                        }
                        if (TextUtils.isEmpty(keyWord)) {
                            lin_content.setVisibility(View.GONE);
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping restores focusability, which a successful search or an empty submit
                // turned off, and then takes focus again.
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                etInput.requestFocus();
            }
        });
    }


    //关闭软键盘
    public void closeKeybord(EditText mEditText, Context mContext) {
        // The window token of the given field identifies which window's soft keyboard to hide;
        // flag 0 requests no special hide behaviour.
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public void search(final String keyWord) {
        JsonRequest jsonRequest = new JsonRequest("http://www.app.example/rest/app/global_version_2_4/globalSearch", GlobalSearchUserListResponse.class, new Response.Listener<GlobalSearchUserListResponse>() {
            @Override
            public void onResponse(GlobalSearchUserListResponse response) {
                // A successful reply with rows replaces the whole list. A successful reply with
                // zero rows hides the panel. An unsuccessful result flag leaves the screen
                // unchanged.
                if (response.isResult() && response.getData().size() != 0) {
                    datas.clear();
                    datas.addAll(response.getData());
                    // The adapter is created on the first non-empty reply and reused afterwards,
                    // since it already points at datas.
                    if (adapter == null) {
                        adapter = new SearchUserAdapter(SearchUserActivity.this, datas);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    lin_content.setVisibility(View.VISIBLE);
                    // Removing focus after showing results keeps the input from grabbing focus
                    // while the user browses the list.
                    etInput.setFocusable(false);
                } else if (response.isResult()) {
                    lin_content.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or parse failure only shows a toast; the previous results stay on
                // screen.
                Toast.makeText(SearchUserActivity.this, "搜索失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // The form fields ask for up to 10 matches of the keyword on the current page,
                // with type "4" selecting the search kind.
                map.put("page", String.valueOf(page));
                map.put("count", "10");
                // This reads the method parameter, not the keyWord field, so spoken and
                // launch-time searches send their own text.
                map.put("search", keyWord);
                map.put("type", "4");//用户搜索
                return map;
            }
        };
        FWApplication.queues.add(jsonRequest);
    }

    /**
     * Configures the dialog for cloud recognition with JSON results in Mandarin Chinese. The
     * filename argument names the wav recording saved under a folder in external storage.
     */
    private void setIatParam(String filename) {
        mIatDialog.setParameter("params", null);
        mIatDialog.setParameter("engine_type", "cloud");
        mIatDialog.setParameter("result_type", "json");
        mIatDialog.setParameter("language", "zh_cn");
        mIatDialog.setParameter("accent", "mandarin");
        mIatDialog.setParameter("vad_bos", "4000");
        mIatDialog.setParameter("vad_eos", "2000");
        mIatDialog.setParameter("asr_ptt", "1");
        mIatDialog.setParameter("audio_format", "wav");
        // For example, the "xunfei" passed by the voice button yields a path ending in
        // /MyApplication/xunfei.wav.
        mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/MyApplication/" + filename + ".wav");
    }
}
