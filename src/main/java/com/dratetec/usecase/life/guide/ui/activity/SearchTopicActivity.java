/*
 * Shows a topic search screen with the same layout and flow as the recommend screen, but a
 * different hint, label, adapter and request type. The keyboard's search action, voice dictation,
 * or a "keyword" extra in the launching Intent leads to search. search posts the term through the
 * application's Volley queue. onCreate binds the views before getDatas and setListeners, and both
 * depend on them. A non-empty successful response refills datas and shows lin_content, while an
 * empty response or emptied field hides it.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.dratetec.usecase.life.guide.adapter.SearchTopicAdapter;
import com.dratetec.usecase.life.guide.model.bean.GlobalSearchTopicListResponse;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchTopicActivity extends BaseActivity {
    @InjectView(R.id.search_main_intput)
    EditText etInput;
    @InjectView(R.id.search_main_back)
    ImageView ivBack;
    @InjectView(R.id.search_main_classify_name)
    TextView classify_name;
    @InjectView(R.id.iv_voice)
    ImageView ivVoice;
    @InjectView(R.id.search_classify_lin_content)
    LinearLayout lin_content;
    @InjectView(R.id.search_main_recyclerview)
    RecyclerView recyclerView;

    /**
     * Holds the last trimmed input text, written by the editor-action and delete-key listeners.
     * search uses its own parameter, not this field.
     */
    private String keyWord;
    // 语音听写对象
    private RecognizerDialog mIatDialog;

    /**
     * Only getParams reads it and nothing here changes it, so each request asks for page 1.
     */
    private int page = 1;

    /**
     * Backing list for the adapter: each non-empty response clears and refills this one instance.
     */
    private List<GlobalSearchTopicListResponse.DataBean> datas = new ArrayList<>();
    private SearchTopicAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_classify);
        ButterKnife.inject(this);
        getDatas();
        setListeners();
    }

    /**
     * Prepares the list and labels, and searches at once if the Intent's keyword extra is
     * non-empty. A null extra counts as empty. That search can start before the dialog is built
     * because search does not use it.
     */
    @Override
    public void getDatas() {
        super.getDatas();
        //recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        etInput.setHint("话题搜索");
        classify_name.setText("话题");

        if(!TextUtils.isEmpty(getIntent().getStringExtra("keyword"))){
            search(getIntent().getStringExtra("keyword").toString());
        }

        // 使用RecognizerDialog进行语音听写
        mIatDialog = new RecognizerDialog(SearchTopicActivity.this, null);
        mIatDialog.setListener(new RecognizerDialogListener() {
            public void onResult(RecognizerResult results, boolean isLast) {
                // Non-final results each replace the field text and fire a request, so one
                // dictation can search several times. The isLast callback is ignored.
                if(!isLast) {
                    String text = UserUtils.parseIatResult(results.getResultString());
                    etInput.setText(text);
                    search(text);
                }
            }
            // Recognition errors leave the field and list unchanged.
            public void onError(SpeechError error) {
            }
        });
    }

    /**
     * All listeners attach to injected views, so this must follow ButterKnife.inject.
     */
    @Override
    public void setListeners() {
        super.setListeners();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进行语音听写
                setIatParam("xunfei");
                // Parameters are reset before every show, so each session records to the same
                // path.
                mIatDialog.show();
            }
        });

        // 软键盘点击搜索
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The handler always returns false, so the editor's own action handling runs after
                // this one.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    keyWord = etInput.getText().toString().trim();
                    // A blank query hides the panel and makes the field unfocusable instead of
                    // sending a request. The click listener below is what makes the field
                    // focusable again.
                    if (TextUtils.isEmpty(keyWord)){
                        lin_content.setVisibility(View.GONE);
                        etInput.setFocusable(false);
                        BeinUtils.hideSoftKeyboard(SearchTopicActivity.this,etInput);
                    }else {
                        search(keyWord);
                    }
                }
                return false;
            }
        });
        // 回删
        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Every delete key-down is consumed, so the default deletion never runs as well.
                // The selection, or else the character before the cursor, is removed.
                if (keyCode == KeyEvent.KEYCODE_DEL  && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The text is captured before onKeyDown removes a character, so the panel
                    // hides only when the field was empty before the press. For example, "ab"
                    // needs three presses: two to clear it, and a third to hide the panel.
                    keyWord = etInput.getText().toString().trim();
                    etInput.onKeyDown(keyCode, event);
                    if (TextUtils.isEmpty(keyWord)){
                        lin_content.setVisibility(View.GONE);
                    }
                    handled = true;
                }
                return handled;
            }
        });
        // Restores focus after a search has set the field unfocusable, so typing works again after
        // a tap.
        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                etInput.requestFocus();
            }
        });
    }

    /**
     * The request sends this final parameter, which shadows the keyWord field, so dictated and
     * launch terms are sent as given.
     */
    public void search(final String keyWord){

        // Sends the request through Volley, which delivers the response on the main thread. Empty
        // data hides the panel; a false result or an error leaves the previous results shown.
        JsonRequest jsonRequest = new JsonRequest("http://www.search-service.example/rest/service/global_version_2_4/globalSearch", GlobalSearchTopicListResponse.class, new Response.Listener<GlobalSearchTopicListResponse>() {
            @Override
            public void onResponse(GlobalSearchTopicListResponse response) {
                if (response.isResult() && response.getData().size() != 0){
                    datas.clear();
                    datas.addAll(response.getData());
                    // The first non-empty response creates the adapter over datas; later ones
                    // refill the list and notify it.
                    if (adapter == null){
                        adapter = new SearchTopicAdapter(SearchTopicActivity.this,datas);
                        recyclerView.setAdapter(adapter);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                    lin_content.setVisibility(View.VISIBLE);
                    // After results appear, the field stays unfocusable until it is tapped.
                    etInput.setFocusable(false);
                } else if (response.isResult()) {
                    lin_content.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(SearchTopicActivity.this, "搜索失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            // 请求参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Each request sends page, a fixed count of 10, the term, and type 2; the
                // recommend screen sends type 1 to the same endpoint.
                Map<String,String> map = new HashMap<String, String>();
                map.put("page",String.valueOf(page));
                map.put("count","10");
                map.put("search",keyWord);
                map.put("type", "2");
                return map;
            }
        };
        // Earlier requests stay queued, so responses to overlapping searches each replace datas as
        // they arrive.
        FWApplication.queues.add(jsonRequest);
    }


    /**
     * 语音听写参数设置
     * @param filename 音频文件名
     */
    private void setIatParam(String filename) {

        // 清空参数
        mIatDialog.setParameter("params", null);

        // 设置听写引擎
        mIatDialog.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIatDialog.setParameter("result_type", "json");

        // 设置语言
        mIatDialog.setParameter("language", "zh_cn");
        // 设置语言区域
        mIatDialog.setParameter("accent", "mandarin");
        mIatDialog.setParameter("vad_bos", "4000");
        mIatDialog.setParameter("vad_eos", "2000");

        // 设置听写结果是否动态修正
        mIatDialog.setParameter("asr_ptt", "1");

        // 设置音频保存格式和路径
        mIatDialog.setParameter("audio_format", "wav");
        // The voice button always passes the same name, so each recording is written as that name
        // plus ".wav" in a MyApplication folder under external storage, replacing the last one.
        mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+"/MyApplication/"+filename+".wav");
    }
}
