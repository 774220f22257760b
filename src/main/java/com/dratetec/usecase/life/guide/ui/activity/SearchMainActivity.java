/*
 * Runs a global search screen: the user types a keyword or speaks one through a speech recognizer
 * dialog, and the results come back grouped into five sections (recommend, topic, user, activity,
 * business). onCreate binds the views, then getDatas finds each section's name label, list and
 * "more" button and sets up the dialog, then setListeners wires up input and navigation. search
 * sends the keyword together with page, count, type and an optional uid to a shared request queue.
 * On a successful reply, loadData fills each non-empty section with up to two items and hides the
 * title row. The title labels and "more" buttons open the per-category list screens.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Context;
import android.content.Intent;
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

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
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.adapter.SearchActivityAdapter;
import com.dratetec.usecase.life.guide.adapter.SearchBusinessAdapter;
import com.dratetec.usecase.life.guide.adapter.SearchRecommendAdapter;
import com.dratetec.usecase.life.guide.adapter.SearchTopicAdapter;
import com.dratetec.usecase.life.guide.adapter.SearchUserAdapter;
import com.dratetec.usecase.life.guide.model.bean.GlobalSearchBusinessListResponse;
import com.dratetec.usecase.life.guide.model.bean.GlobalSearchListResponse;
import com.dratetec.usecase.life.guide.model.bean.GlobalSearchRecommendListResponse;
import com.dratetec.usecase.life.guide.model.bean.GlobalSearchTopicListResponse;
import com.dratetec.usecase.life.guide.model.bean.GlobalSearchUserListResponse;
import com.dratetec.usecase.life.guide.model.bean.SearchActivityResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索主页面
 */
public class SearchMainActivity extends BaseActivity{
    @InjectView(R.id.search_main_back)
    ImageView ivBack;
    @InjectView(R.id.iv_voice)
    ImageView ivVoice;
    @InjectView(R.id.search_main_intput)
    EditText etInput;
    @InjectView(R.id.search_main_recommend)
    TextView tvRecommend;
    @InjectView(R.id.search_main_topic)
    TextView tvTopic;
    @InjectView(R.id.search_main_tenant)
    TextView tvTenant;
    @InjectView(R.id.search_main_user)
    TextView tvUser;
    @InjectView(R.id.search_main_activity)
    TextView tvActivity;
    @InjectView(R.id.search_main_ll_title)
    LinearLayout llTitle;
    @InjectView(R.id.bein_search_main_recommend)
    LinearLayout linRecommend;
    @InjectView(R.id.bein_search_main_topic)
    LinearLayout linTopic;
    @InjectView(R.id.bein_search_main_business)
    LinearLayout linBusiness;
    @InjectView(R.id.bein_search_main_user)
    LinearLayout linUser;
    @InjectView(R.id.bein_search_main_activity)
    LinearLayout linActivity;
    @InjectView(R.id.bein_search_main_lin_content)
    LinearLayout linContent;
    /**
     * All five sections reuse one inner layout, so each RecyclerView, name label and "more" button
     * here is found inside its own section container in getDatas, not by a lookup on the whole
     * activity.
     */
    private RecyclerView recyclerviewRecommend;
    private TextView nameRecommend;
    private TextView moreRecommend;
    private RecyclerView recyclerviewTopic;
    private TextView nameTopic;
    private TextView moreTopic;
    private RecyclerView recyclerviewBusiness;
    private TextView nameBusiness;
    private TextView moreBusiness;
    private RecyclerView recyclerviewUser;
    private TextView nameUser;
    private TextView moreUser;
    private RecyclerView recyclerviewActivity;
    private TextView nameActivity;
    private TextView moreActivity;
    /**
     * Holds the trimmed input as last read by the search-key and delete-key listeners. search
     * takes its own keyWord parameter, which shadows this field, so the request sends whatever
     * text was passed in.
     */
    private String keyWord;
    /**
     * Speech recognizer dialog created in getDatas. Its parameters are reset and set again before
     * every show, and it is dismissed in onDestroy.
     */
    private RecognizerDialog mIatDialog;
    /**
     * Sent as the "page" request parameter. It starts at 1 and is combined with a fixed count of
     * 10 per request.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout has to be set before inject can find views, inject has to
        // run before getDatas reads the section containers, and getDatas has to create the "more"
        // buttons and the dialog before setListeners attaches listeners to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main);
        ButterKnife.inject(this);
        getDatas();
        setListeners();
    }

    /**
     * 初始化数据
     */
    @Override
    public void getDatas() {
        super.getDatas();
        // Each section container contains the same ids (search_main_classify_name,
        // search_main_recyclerview, search_main_more). A lookup on the whole activity would return
        // only the first match, so every lookup is scoped to its own lin* container.
        nameRecommend = (TextView) linRecommend.findViewById(R.id.search_main_classify_name);
        nameTopic = (TextView) linTopic.findViewById(R.id.search_main_classify_name);
        nameBusiness = (TextView) linBusiness.findViewById(R.id.search_main_classify_name);
        nameUser = (TextView) linUser.findViewById(R.id.search_main_classify_name);
        nameActivity = (TextView) linActivity.findViewById(R.id.search_main_classify_name);
        recyclerviewRecommend = (RecyclerView) linRecommend.findViewById(R.id.search_main_recyclerview);
        recyclerviewTopic = (RecyclerView) linTopic.findViewById(R.id.search_main_recyclerview);
        recyclerviewBusiness = (RecyclerView) linBusiness.findViewById(R.id.search_main_recyclerview);
        recyclerviewUser = (RecyclerView) linUser.findViewById(R.id.search_main_recyclerview);
        recyclerviewActivity = (RecyclerView) linActivity.findViewById(R.id.search_main_recyclerview);
        moreRecommend = (TextView) linRecommend.findViewById(R.id.search_main_more);
        moreTopic = (TextView) linTopic.findViewById(R.id.search_main_more);
        moreBusiness = (TextView) linBusiness.findViewById(R.id.search_main_more);
        moreUser = (TextView) linUser.findViewById(R.id.search_main_more);
        moreActivity = (TextView) linActivity.findViewById(R.id.search_main_more);
        // A RecyclerView cannot share a LayoutManager, so each list gets a separate one.
        // setHasFixedSize tells the list that its size does not depend on how many items the
        // adapter holds.
        LinearLayoutManager linearRecommend = new LinearLayoutManager(this);
        LinearLayoutManager linearTopic = new LinearLayoutManager(this);
        LinearLayoutManager linearBusiness = new LinearLayoutManager(this);
        LinearLayoutManager linearUser = new LinearLayoutManager(this);
        LinearLayoutManager linearActivity = new LinearLayoutManager(this);
        recyclerviewRecommend.setLayoutManager(linearRecommend);
        recyclerviewRecommend.setHasFixedSize(true);
        recyclerviewTopic.setLayoutManager(linearTopic);
        recyclerviewTopic.setHasFixedSize(true);
        recyclerviewBusiness.setLayoutManager(linearBusiness);
        recyclerviewBusiness.setHasFixedSize(true);
        recyclerviewUser.setLayoutManager(linearUser);
        recyclerviewUser.setHasFixedSize(true);
        recyclerviewActivity.setLayoutManager(linearActivity);
        recyclerviewActivity.setHasFixedSize(true);
        //科大语音
        mIatDialog = new RecognizerDialog(this, null);
        // Recognized text replaces the whole input and starts a search at once, the same path a
        // typed query takes when submitted, so the section visibility is updated by the same
        // search callback.
        mIatDialog.setListener(new RecognizerDialogListener() {
            public void onResult(RecognizerResult results, boolean isLast) {
                if (!isLast) {
                    // UserUtils.parseIatResult turns the dialog's JSON result string into plain
                    // text; setIatParam asks for results of type json.
                    String text = UserUtils.parseIatResult(results.getResultString());
                    etInput.setText(text);
                    search(text);
                }
            }
            public void onError(SpeechError speechError) {
            }
        });
    }

    /**
     * 点击事件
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
                // The parameters are applied again on every tap, just before show, because
                // setIatParam first clears any parameters already on the dialog.
                setIatParam("xunfei");
                mIatDialog.show();
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. An empty or whitespace-only query
                // brings back the category title row, hides the results and the keyboard, and
                // sends no request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etInput.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        llTitle.setVisibility(View.VISIBLE);
                        linContent.setVisibility(View.GONE);
                        // Taking focus away makes the field stop accepting typing; the click
                        // listener on etInput gives focus back.
                        etInput.setFocusable(false);
                        closeKeybord(etInput, getContext());
                    } else {
                        search(keyWord);
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // for the search action still runs after this code.
                return false;
            }
        });
        // Delete is handled here and the event consumed (true), so the editor never applies its
        // own delete. It removes the selection, or else the character before the cursor.
        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // The text is read before onKeyDown applies the delete. As a result, the title
                    // row comes back only when delete is pressed while the field is already empty.
                    // Deleting the last character leaves the results showing until the next press.
                    keyWord = etInput.getText().toString().trim();
                    // The delete is forwarded to the EditText by hand because this listener
                    // returns true, which stops the editor from handling the key itself.
                    etInput.onKeyDown(keyCode, event);
                    if (TextUtils.isEmpty(keyWord)) {
                        llTitle.setVisibility(View.VISIBLE);
                        linContent.setVisibility(View.GONE);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set because setFocusable(false), used after a search and after an
                // empty submit, also clears focusable-in-touch-mode. Without
                // setFocusableInTouchMode the field would still ignore touch focus. requestFocus
                // then moves the cursor back into the field.
                etInput.setFocusable(true);
                etInput.setFocusableInTouchMode(true);
                etInput.requestFocus();
            }
        });
        // Each "more" button opens the full list screen for its category and passes the current
        // untrimmed input as the "keyword" extra. The buttons are shown by loadData only when a
        // category returned more than two items.
        moreRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentRecommend = new Intent(SearchMainActivity.this, SearchRecommendActivity.class);
                intentRecommend.putExtra("keyword", etInput.getText().toString());
                startActivity(intentRecommend);
            }
        });
        moreTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentTopic = new Intent(SearchMainActivity.this, SearchTopicActivity.class);
                intentTopic.putExtra("keyword", etInput.getText().toString());
                startActivity(intentTopic);
            }
        });
        moreBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentBusiness = new Intent(SearchMainActivity.this, SearchBusinessActivity.class);
                intentBusiness.putExtra("keyword", etInput.getText().toString());
                startActivity(intentBusiness);
            }
        });
        moreUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentUser = new Intent(SearchMainActivity.this, SearchUserActivity.class);
                intentUser.putExtra("keyword", etInput.getText().toString());
                startActivity(intentUser);
            }
        });
        moreActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentActivity = new Intent(SearchMainActivity.this, SearchActivityActivity.class);
                intentActivity.putExtra("keyword", etInput.getText().toString());
                startActivity(intentActivity);
            }
        });
    }
    //隐藏键盘
    public void closeKeybord(EditText mEditText, Context mContext) {
        // The keyboard is hidden using the input field's window token; flag 0 asks for the
        // keyboard to be hidden with no extra conditions.
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
    //点击事件
    @OnClick({R.id.search_main_recommend, R.id.search_main_topic, R.id.search_main_tenant, R.id.search_main_user, R.id.search_main_activity})
    public void onClick(View view) {
        // Bound by the injector to the five title labels shown before any search. Unlike the
        // "more" buttons, the intent built here carries no keyword extra, so the category screen
        // opens with no search term passed from this screen.
        Intent intent = new Intent();
        switch(view.getId()) {
            //进入推荐列表
            case R.id.search_main_recommend:
                intent.setClass(this, SearchRecommendActivity.class);
                break;
            //进入话题列表
            case R.id.search_main_topic:
                intent.setClass(this, SearchTopicActivity.class);
                break;
            //进入商户列表
            case R.id.search_main_tenant:
                intent.setClass(this, SearchBusinessActivity.class);
                break;
            //进入用户列表
            case R.id.search_main_user:
                intent.setClass(this, SearchUserActivity.class);
                break;
            //进入活动列表
            case R.id.search_main_activity:
                intent.setClass(this, SearchActivityActivity.class);
                break;
            default:
                break;
        }
        //跳转
        startActivity(intent);
    }

    //搜索
    public void search(final String keyWord){
        // Builds one request for the global search endpoint and parses the reply into
        // GlobalSearchListResponse. The anonymous subclass supplies the form parameters through
        // getParams; the request then goes into the application-wide queue and its result arrives
        // later in one of the listeners below.
        JsonRequest request = new JsonRequest(
                "http://api.example/rest/app/global_version_2_4/globalSearch",
                GlobalSearchListResponse.class,
                new Response.Listener<GlobalSearchListResponse>() {
                    @Override
                    public void onResponse(GlobalSearchListResponse response) {
                        // A reply counts as a hit only when its result flag is true and its data
                        // is not equal to the empty string; otherwise a "nothing found" toast is
                        // shown and the visible sections stay as they were.
                        if (response.isResult() && !response.getData().equals("")) {
                            loadData(response);
                            llTitle.setVisibility(View.GONE);
                            linContent.setVisibility(View.VISIBLE);
                            // Taking focus from the input after a hit stops typing in the field
                            // until it is tapped again, which restores focus through its click
                            // listener.
                            etInput.setFocusable(false);
                        } else {
                            ToastUtils.show(SearchMainActivity.this, "Sorry，没搜到内容");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors show a retry toast and leave the screen as it is.
                ToastUtils.show(SearchMainActivity.this, "搜索失败，请稍后重试");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Each request asks for page "page" with up to 10 rows per category, using the
                // caller's keyword and a fixed type of "5". Example: search("tea") on the first
                // page sends page=1, count=10, search=tea, type=5.
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                params.put("search", keyWord);
                params.put("type", "5");
                // The uid is sent only when the stored user id is non-empty. Without a uid the
                // request is sent with the other four parameters only.
                if(!TextUtils.isEmpty(BeinLocalUserDataModel.uid)){
                    params.put("uid", BeinLocalUserDataModel.getUid());
                }
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // Adding the request to FWApplication.queues starts it; nothing in this method waits for
        // the result, so search returns before any section is updated.
        FWApplication.queues.add(request);
    }
    /**
     * 听写参数设置
     * @param filename 语音保存的文件名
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
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIatDialog.setParameter("audio_format", "wav");
        //Environment.getExternalStorageDirectory()获取SD卡的目录
        mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+ "/MyApplication/" + filename +".wav");
    }

    /**
     * Handles the five categories in the same way, in the order recommend, topic, user, activity,
     * business. For each non-empty list it shows up to two items in a new adapter, shows the
     * "more" button only when there are more than two, sets the section name and makes the section
     * visible. Example: 5 topics shows items 0 and 1 with "more" visible; 2 topics shows both with
     * "more" gone; 1 topic shows only item 0. An empty list skips its section entirely, so that
     * section keeps the visibility and adapter it had before.
     */
    private void loadData(GlobalSearchListResponse response){
        if (response.getData().getRecommendList().size() != 0) {
            List<GlobalSearchRecommendListResponse.DataBean> recommendList = new ArrayList<>();
            // Item 0 always exists here because size is not 0; item 1 is added only when the size
            // is at least 2. This keeps the preview to two rows whatever count the server returns.
            recommendList.add(response.getData().getRecommendList().get(0));
            if (response.getData().getRecommendList().size() > 1) {
                recommendList.add(response.getData().getRecommendList().get(1));
            }
            // The button appears only when the server returned more items than the two in the
            // preview.
            if (response.getData().getRecommendList().size() > 2) {
                moreRecommend.setVisibility(View.VISIBLE);
            } else {
                moreRecommend.setVisibility(View.GONE);
            }
            recyclerviewRecommend.setAdapter(new SearchRecommendAdapter(this, recommendList));
            nameRecommend.setText("推荐");
            linRecommend.setVisibility(View.VISIBLE);
        }
        // Topics come from getThreadList; the adapter is kept in a local variable, but it is set
        // on the list in the same way as the other sections.
        if (response.getData().getThreadList().size() != 0) {
            List<GlobalSearchTopicListResponse.DataBean> topicList = new ArrayList<>();
            topicList.add(response.getData().getThreadList().get(0));
            if (response.getData().getThreadList().size() > 1) {
                topicList.add(response.getData().getThreadList().get(1));
            }
            if (response.getData().getThreadList().size() > 2) {
                moreTopic.setVisibility(View.VISIBLE);
            } else {
                moreTopic.setVisibility(View.GONE);
            }
            SearchTopicAdapter searchTopicAdapter = new SearchTopicAdapter(this, topicList);
            recyclerviewTopic.setAdapter(searchTopicAdapter);
            nameTopic.setText("话题");
            linTopic.setVisibility(View.VISIBLE);
        }
        // Users come from getUseList and fill the user section.
        if (response.getData().getUseList().size() != 0) {
            List<GlobalSearchUserListResponse.DataBean> userList = new ArrayList<>();
            userList.add(response.getData().getUseList().get(0));
            if (response.getData().getUseList().size() > 1) {
                userList.add(response.getData().getUseList().get(1));
            }
            if (response.getData().getUseList().size() > 2) {
                moreUser.setVisibility(View.VISIBLE);
            } else {
                moreUser.setVisibility(View.GONE);
            }
            recyclerviewUser.setAdapter(new SearchUserAdapter(this, userList));
            nameUser.setText("用户");
            linUser.setVisibility(View.VISIBLE);
        }
        if (response.getData().getActivityList().size() != 0) {
            List<SearchActivityResponse.DataBean> activityList = new ArrayList<>();
            activityList.add(response.getData().getActivityList().get(0));
            if (response.getData().getActivityList().size() > 1) {
                activityList.add(response.getData().getActivityList().get(1));
            }
            if (response.getData().getActivityList().size() > 2) {
                moreActivity.setVisibility(View.VISIBLE);
            } else {
                moreActivity.setVisibility(View.GONE);
            }
            recyclerviewActivity.setAdapter(new SearchActivityAdapter(this, activityList));
            nameActivity.setText("活动");
            linActivity.setVisibility(View.VISIBLE);
        }
        // Businesses are handled last; this section is opened by both the tenant title label and
        // its own "more" button, which lead to SearchBusinessActivity.
        if (response.getData().getBusinessList().size() != 0) {
            List<GlobalSearchBusinessListResponse.DataBean> businessList = new ArrayList<>();
            businessList.add(response.getData().getBusinessList().get(0));
            if (response.getData().getBusinessList().size() > 1) {
                businessList.add(response.getData().getBusinessList().get(1));
            }
            if (response.getData().getBusinessList().size() > 2) {
                moreBusiness.setVisibility(View.VISIBLE);
            } else {
                moreBusiness.setVisibility(View.GONE);
            }
            recyclerviewBusiness.setAdapter(new SearchBusinessAdapter(this, businessList));
            nameBusiness.setText("商户");
            linBusiness.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here stops its window from staying open after the activity is
        // destroyed, for example when the screen closes while the recognizer dialog is still
        // showing.
        mIatDialog.dismiss();
    }
}
