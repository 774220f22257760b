/*
 * Searches activities by a keyword that is typed or spoken and lists the results. onCreate binds
 * the views, then getDatas sets up the list, searches at once when the intent carries a non-empty
 * "keyword" extra and prepares the speech dialog, and setListeners wires the back, voice, search
 * key, delete key and tap handlers. Every search goes through search, which queues a request; a
 * non-empty result refills the shared datas list and shows the results panel, while an empty or
 * failed one hides it. The adapter is created on the first non-empty result and reused after that.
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
import com.dratetec.usecase.life.guide.adapter.SearchActivityAdapter;
import com.dratetec.usecase.life.guide.model.bean.SearchActivityResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivityActivity extends BaseActivity {

    @InjectView(R.id.search_main_back)
    ImageView ivBack;
    @InjectView(R.id.iv_voice)
    ImageView ivVoice;
    @InjectView(R.id.search_main_intput)
    EditText etInput;
    @InjectView(R.id.search_main_recyclerview)
    RecyclerView recyclerView;
    @InjectView(R.id.search_classify_lin_content)
    LinearLayout lin_content;
    @InjectView(R.id.search_main_classify_name)
    TextView classify_name;

    /**
     * Sent as the page parameter of every search; nothing in this class changes it, so it stays 1.
     */
    private int page=1;
    /**
     * Written by the search key and delete key handlers; search's own parameter of the same name
     * shadows it inside that method.
     */
    private String keyWord;
    /**
     * Cleared and refilled but never reassigned; it is the list passed to the adapter when the
     * adapter is created, and notifyDataSetChanged follows each refill.
     */
    private List<SearchActivityResponse.DataBean> datas=new ArrayList<>();
    private SearchActivityAdapter adapter;
    private RecognizerDialog mIatDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_activity);
        ButterKnife.inject(this);
        getDatas();
        setListeners();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        etInput.setHint("活动搜索");
        classify_name.setText("活动");
        // This search is queued before setListeners runs, but its response arrives asynchronously,
        // so the handlers are in place before it can change the views.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("keyword"))){
            search(getIntent().getStringExtra("keyword").toString());
        }
        mIatDialog = new RecognizerDialog(this, null);
        mIatDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult results, boolean b) {
                // Only results delivered with the flag false are parsed; the text goes into the
                // input field and is searched right away without pressing the search key.
                if(!b){
                    String text = UserUtils.parseIatResult(results.getResultString());
                    etInput.setText(text);
                    search(text);
                }
            }
            @Override
            public void onError(SpeechError speechError) {
            }
        });
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The parameters are reset and set again before every show, and the name passed
                // decides the file the audio is saved to.
                setIatParam("xunfei");
                mIatDialog.show();
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled; returning false still lets the editor carry
                // out its default handling of the action.
                if(i == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord=etInput.getText().toString().trim();
                    // An empty query hides the results panel, drops focus and hides the keyboard
                    // instead of sending a request.
                    if(TextUtils.isEmpty(keyWord)){
                        lin_content.setVisibility(View.GONE);
                        etInput.setFocusable(false);
                        closeKeybord(etInput,getContext());
                    }else{
                        search(keyWord);
                    }
                }
                return false;
            }
        });
        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Delete is consumed here. The selection, or else the character before the
                // cursor, is removed.
                if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // The text is read before the delete is applied, so with "a" in the field the
                    // first delete leaves it empty but the panel stays; only the next delete,
                    // seeing empty text, hides the panel.
                    keyWord=etInput.getText().toString().trim();
                    // Because the listener returns true and consumes the event, forwarding it here
                    // is what actually removes the text.
                    etInput.onKeyDown(i, keyEvent);
                    if(TextUtils.isEmpty(keyWord)){
                        lin_content.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            }
        });
        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//重新获取输入框焦点
                // Undoes the setFocusable(false) from the empty-search and result paths, so a tap
                // makes the field editable again.
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                etInput.requestFocus();
            }
        });
    }

    /**
     * Hides the soft keyboard for the window holding the given field; the context is only used to
     * get the input method service.
     */
    public void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
    /**
     * Each call queues a new request and earlier ones are not cancelled, so every non-empty
     * response that arrives replaces the list shown.
     */
    public void search(final String keyWord){
        JsonRequest jsonRequest=new JsonRequest<SearchActivityResponse>("http://www.app.example/rest/app/global_version_2_4/globalSearch", SearchActivityResponse.class, new Response.Listener<SearchActivityResponse>() {
            @Override
            public void onResponse(SearchActivityResponse searchActivityResponse) {
                // A false result changes nothing on screen and shows no message.
                if(searchActivityResponse.isResult()) {
                    // An empty result list hides the panel, and with it the earlier results.
                    if(searchActivityResponse.getData().size()!=0){
                        datas.clear();
                        datas.addAll(searchActivityResponse.getData());
                        // The adapter is built on the first non-empty result and the list set on
                        // the RecyclerView once; later results only notify it.
                        if(adapter==null){
                            adapter=new SearchActivityAdapter(SearchActivityActivity.this,datas);
                            recyclerView.setAdapter(adapter);
                        }else{
                            adapter.notifyDataSetChanged();
                        }
                        lin_content.setVisibility(View.VISIBLE);
                        // Focus is dropped once results show; the field's click handler gives it
                        // back.
                        etInput.setFocusable(false);
                    } else {
                        lin_content.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any failure hides the panel along with the earlier results before the toast is
                // shown.
                lin_content.setVisibility(View.GONE);
                Toast.makeText(SearchActivityActivity.this, "搜索失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Only search varies between calls; count "10" and type "6" are fixed, and page is
                // the field, which stays 1.
                params.put("page", String.valueOf(page));
                params.put("count","10");
                params.put("search",keyWord);
                params.put("type","6");
                return params;
            }
        };
        FWApplication.queues.add(jsonRequest);
    }

    /**
     * 参数设置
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
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIatDialog.setParameter("vad_bos", "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIatDialog.setParameter("vad_eos", "2000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIatDialog.setParameter("asr_ptt", "1");

        // 设置音频保存格式和路径
        mIatDialog.setParameter("audio_format", "wav");
        // The path joins the external storage directory, a fixed folder and the name given, so
        // "xunfei" saves to MyApplication/xunfei.wav under that directory.
        mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+"/MyApplication/" + filename + ".wav");

    }

}
