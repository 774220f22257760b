/*
 * Shows the options of a vote on thread tid and submits the options the user picks. onCreate reads
 * the header data from intent extras, inflates a header (image, avatar, title, nick) and a footer
 * (submit button) around the list, then getDatas fetches the options using the stored username and
 * access token. The submit button joins the selected option ids from the adapter into a
 * comma-separated vids string. If the user is not logged in it offers the login screen; otherwise
 * vote sends the ids. On success the results screen opens with the same extras and this screen
 * closes.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.VotePublishAdapter;
import com.dratetec.usecase.life.discovery.model.bean.VotePublishResponse;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VotePublishActivity extends BaseActivity {

    /**
     * These fields are package-private so the view injector in the same package can assign them.
     */
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.listview)
    ListView listview;
    private View header;
    private View footer;
    private ImageView ivImageUrl;
    private ImageView ivIconUrl;

    /**
     * This is the header's title view, separate from the injected tvTitle even though both layouts
     * use the id tv_title.
     */
    private TextView tv_title;
    private TextView tvNick;
    private Button btnOk;
    private VotePublishAdapter adapter;
    private String tid;

    private String imageUrl;

    private String nick;
    private String iconUrl;

    /**
     * Created in onCreate before any request; the adapter holds this same list, so responses
     * change it in place.
     */
    private List<VotePublishResponse.DataBean> datas;
    private String vids;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        datas = new ArrayList<>();
        setContentView(R.layout.bein_activity_vote_publish);
        ButterKnife.inject(this);
        tvTitle.setText("投票");
        Bundle bundle = getIntent().getExtras();
        // All five extras must be present together; if any one is missing, all five fields stay
        // null and tid is sent as null.
        if (bundle != null && bundle.containsKey("tid")
                && bundle.containsKey("imageUrl")
                && bundle.containsKey("title")
                && bundle.containsKey("nick")
                && bundle.containsKey("iconUrl")) {
            tid = bundle.getString("tid");
            imageUrl = bundle.getString("imageUrl");
            title = bundle.getString("title");
            nick = bundle.getString("nick");
            iconUrl = bundle.getString("iconUrl");
        }
        // initViews needs the extras read above, and setListeners needs btnOk, which initViews
        // inflates from the footer.
        initViews();
        setListeners();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();

        header = LayoutInflater.from(this).inflate(R.layout.bein_vote_publish_header, null);
        ivImageUrl = (ImageView) header.findViewById(R.id.iv_imageUrl);
        ivIconUrl = (ImageView) header.findViewById(R.id.iv_iconUrl);
        tv_title = (TextView) header.findViewById(R.id.tv_title);
        tvNick = (TextView) header.findViewById(R.id.tv_nick);

        footer = LayoutInflater.from(this).inflate(R.layout.bein_vote_publish_footer, null);
        btnOk = (Button) footer.findViewById(R.id.btn_ok);

        // Header and footer are added here, before the response sets the adapter.
        listview.addHeaderView(header);
        listview.addFooterView(footer);

        tvNick.setText(nick);
        // Glide loads both images in the background and sets them on the views when they arrive.
        Glide.with(this).load(imageUrl).into(ivImageUrl);
        Glide.with(this).load(iconUrl).into(ivIconUrl);
        tv_title.setText(title);
    }

    @Override
    public void setListeners() {
        super.setListeners();


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Holds the ids of the options currently selected in the adapter.
                List<String> list = adapter.getlist();
                vids = null;
                // The ids are joined with commas; for example, ["3", "7"] gives "3,7". An empty
                // selection leaves vids null, which TextUtils.isEmpty treats as empty, so a prompt
                // toast is shown.
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            vids = list.get(i);
                        } else {
                            vids = vids + "," + list.get(i);
                        }
                    }
                }
                if (TextUtils.isEmpty(vids)) {
                    ToastUtils.show(VotePublishActivity.this, "请选择投票选项");
                } else {

                    // Logging in through the dialog does not send the vote; the user has to press
                    // the button again afterwards.
                    if (UserUtils.isLogin()) {
                        vote(vids);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(VotePublishActivity.this);
                        builder.setMessage("请先登录！");
                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(VotePublishActivity.this, LoginActivity.class));
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }
                }
            }
        });

    }


    /**
     * Bound through the view injector; the back button closes this screen.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                VotePublishActivity.this.finish();
                break;
        }
    }

    @Override
    public void getDatas() {
        super.getDatas();

        // A response with result true replaces the options; any other response shows the server's
        // message instead.
        JsonRequest request = new JsonRequest("https://www.forum-host.example/token/forum/vote/voteInfo",
                VotePublishResponse.class, new Response.Listener<VotePublishResponse>() {
            @Override
            public void onResponse(VotePublishResponse response) {
                if (response.isResult() && response.getData() != null) {

                    // Clear then addAll replaces the contents while keeping the list object the
                    // adapter holds.
                    datas.clear();
                    datas.addAll(response.getData());

                    if (adapter == null) {
                        adapter = new VotePublishAdapter(VotePublishActivity.this, datas);
                        listview.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(VotePublishActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(VotePublishActivity.this, "请求数据失败");
            }
        })

        {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("tid", tid);
                return params;
            }

        };
        FWApplication.queues.add(request);
    }

    public void vote(final String vids) {
        super.getDatas();

        JsonRequest request = new JsonRequest("https://www.forum-host.example/token/forum/vote/vote",
                CommonBean.class, new Response.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean response) {
                if (response.isResult()) {
                    ToastUtils.show(VotePublishActivity.this, "投票成功");
                    // Passes on the same five values so the results screen can show the same
                    // header.
                    Intent intent = new Intent(VotePublishActivity.this, VoteResultsActivity.class);
                    intent.putExtra("tid", tid);
                    intent.putExtra("imageUrl", imageUrl);
                    intent.putExtra("nick", nick);
                    intent.putExtra("title", title);
                    intent.putExtra("iconUrl", iconUrl);
                    startActivity(intent);
                    // Finishing means that going back from the results screen does not return to
                    // this form.
                    finish();
                } else {
                    ToastUtils.show(VotePublishActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(VotePublishActivity.this, "请求数据失败");
            }
        })

        {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                // The joined option ids are the only vote data in this request; tid is not sent.
                params.put("vids", vids);
                return params;
            }

        };
        FWApplication.queues.add(request);
    }
}
