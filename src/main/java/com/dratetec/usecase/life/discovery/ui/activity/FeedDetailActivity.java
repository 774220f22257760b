/*
 * Shows one feed post that arrives as the serializable "feed" extra: its author, time, text, image
 * grid and like state, with a delete action only for its author. onCreate fills the screen from
 * that post, then fires two Volley requests for the comment list and the liker list. Their
 * responses rebuild linCommentContent and tvLikeUsers. Liking, commenting and deleting each send a
 * request. Like and comment successes trigger a refetch, and a successful delete closes the
 * screen. The fields liked, nicks and loadingDialog carry state between the click handlers and the
 * response callbacks.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.FeedCommentItemAdapter;
import com.dratetec.usecase.life.discovery.model.bean.FeedLikeListResponse;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
import com.dratetec.usecase.life.discovery.model.bean.LaunchFeedResponse;
import com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity;
import com.dratetec.usecase.life.my.model.FeedCommentListResponse;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MyGridView;
import com.dratetec.utils.MyGridViewAdapter;
import com.dratetec.utils.SysUtils;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说说详情
 */
public class FeedDetailActivity extends BaseActivity {
    @InjectView(R.id.bein_feed_detail_back)
    ImageView ivBack;//返回
    @InjectView(R.id.bein_feed_detail_delete)
    TextView tvDelete;//删除
    @InjectView(R.id.bein_feed_detail_photo)
    ImageView ivPhoto;//头像
    @InjectView(R.id.bein_feed_detail_username)
    TextView tvUserName;//用户昵称
    @InjectView(R.id.bein_feed_detail_content)
    TextView tvContent;//说说内容
    @InjectView(R.id.bein_feed_detail_time)
    TextView tvTime;//发表时间
    @InjectView(R.id.bein_feed_detail_like_users)
    TextView tvLikeUsers;//点赞列表
    @InjectView(R.id.bein_feed_detail_comment_content)
    LinearLayout linCommentContent;//评论列表
    @InjectView(R.id.bein_feed_rl_talk)
    RelativeLayout relTalk;//发表评论
    @InjectView(R.id.bein_feed_et_input)
    EditText etInput;//输入框
    @InjectView(R.id.bein_feed_bt_send)
    Button btSend;//发送按钮
    /**
     * Container for the image grid. getDatas shows it only when the post has at least one image
     * URL.
     */
    @InjectView(R.id.bein_feed_detail_images)
    RelativeLayout relImages;
    @InjectView(R.id.gv_images)
    MyGridView gvImage;//图片
    @InjectView(R.id.bein_feed_detail_go_like)
    ImageView ivGoLike;//点赞
    /**
     * Created when the user confirms deletion. Each response path in feedDelete dismisses it.
     */
    private Dialog loadingDialog;
    private MyGridViewAdapter nearByInfoImgsAdapter;
    /**
     * Pixel width of one image cell. getDatas computes it before initInfoImages uses it to size
     * the grid.
     */
    private int wh;
    private String inputContent;
    private FeedListResponse.DataBean feed;
    private String tid;
    /**
     * Local copy of the post's like state, where "1" means liked. It flips after each successful
     * like request so the icon and the next toast stay in step.
     */
    private String liked;
    /**
     * Holds the comma-joined liker names. loadingLikedNicks appends to it, so getLikeDatas empties
     * it before each rebuild.
     */
    private String nicks="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail);
        // Views must be bound after setContentView and before getDatas and setListeners touch
        // them.
        ButterKnife.inject(this);
        // Every later method dereferences feed, so the intent must carry this extra.
        feed = (FeedListResponse.DataBean) getIntent().getSerializableExtra("feed");
        // The post's own fields are shown at once from the extra. Comments and likes come from two
        // independent requests that may finish in either order.
        getDatas();
        setListeners();
        getCommentDatas();
        getLikeDatas();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // Three cells share the screen width minus 99dp. For example, on a 1080px screen at
        // density 3, 99dp is 297px, giving (1080 - 297) / 3 = 261px per cell.
        wh = (SysUtils.getScreenWidth(this) - SysUtils.Dp2Px(this, 99)) / 3;
        //时间处理
        String periodDate = UserUtils.getPeriodDate(Long.valueOf(feed.getDateline()));
        tvTime.setText(periodDate);
        //文本内容
        tvContent.setText(feed.getContent());
        //用户头像
        Glide.with(this).load(feed.getIconurl()).into(ivPhoto);
        //用户昵称
        tvUserName.setText(feed.getNick());
        //图片
        List<String> imageUrl = feed.getImages();
        if (imageUrl != null && imageUrl.size() > 0) {
            relImages.setVisibility(View.VISIBLE);
            initInfoImages(imageUrl);
        } else {
            relImages.setVisibility(View.GONE);
        }
        //赞的状态
        liked = feed.getLiked();
        // "1" shows the selected like icon. Any other value shows the plain one.
        if(liked.equals("1")) {
            ivGoLike.setImageResource(R.drawable.bein_like_sel);
        }else{
            ivGoLike.setImageResource(R.drawable.bein_item_like);
        }
        //是否为用户自己，如果是，则可以删除该说说
        if (feed.getUid().equals(BeinLocalUserDataModel.uid)){
            tvDelete.setVisibility(View.VISIBLE);
        }else{
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        //点击返回
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点赞
        ivGoLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<String, String>();
                params.put("feedid", feed.getFeedid());
                UserUtils.doLike(getContext(), params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        // The branch follows the local liked value, not the response data. On
                        // success, "1" becomes "0" with the plain icon, and any other value
                        // becomes "1" with the selected icon.
                        if (liked.equals("1")){
                            ToastUtils.show(getContext(),"取消成功");
                            ivGoLike.setImageResource(R.drawable.bein_item_like);
                            liked="0";
                        }else{
                            ToastUtils.show(getContext(),"点赞成功");
                            ivGoLike.setImageResource(R.drawable.bein_like_sel);
                            liked="1";
                        }
                        // Refetches the likers so the name line reflects the change just made.
                        getLikeDatas();
                    }
                });
            }
        });

        //删除
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FeedDetailActivity.this);
                builder.setMessage("是否确定删除");
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is assigned before the request is queued because feedDelete's
                        // callbacks dismiss it.
                        loadingDialog = BeinUtils.createLoadingDialog(FeedDetailActivity.this, "正在删除...");
                        feedDelete(feed.getFeedid());
                    }

                });
                builder.setNegativeButton("取消", null);

                builder.show();
            }
        });

        //发表评论
        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's tag may hold a reply target as JSON with the keys feedid, idStr and
                // nick. With no tag, idStr and pnick stay empty and the comment goes to the post
                // itself.
                String jsonString = (String) v.getTag();
                JSONObject demoJson = null;
                String idStr = "";
                String pnick = "";
                if (!TextUtils.isEmpty(jsonString)) {
                    try {
                        demoJson = new JSONObject(jsonString);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // The feedid value is read and discarded. A missing key throws, the
                        // exception is caught, and the values read before it are kept, so pnick
                        // stays empty when idStr or nick is absent.
                        demoJson.getString("feedid");
                        idStr = demoJson.getString("idStr");
                        pnick = demoJson.getString("nick");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                inputContent = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(inputContent)) {
                    ToastUtils.show(FeedDetailActivity.this, "请输入评论内容");
                    return;
                }
                Map<String, String> params = new HashMap<String, String>();
                params.put("feedid", feed.getFeedid());
                // A parent id is sent only when a nick was found in the tag, which turns the
                // comment into a reply.
                if (!pnick.equals("")){
                    params.put("pid", idStr);
                }
                params.put("content", inputContent);
                UserUtils.doCommentPublish(FeedDetailActivity.this, params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        // Only the literal string "true" counts as success. Any other data leaves
                        // the input, the hint and the tag as they were.
                        if (data.equals("true")) {
                            ToastUtils.show(FeedDetailActivity.this, "评论成功");
                            // This JSON has feedid, rpid and nick but no idStr. On the next send,
                            // the idStr lookup throws and is caught, pnick stays empty, and the
                            // comment goes to the post without a pid.
                            String commentJson = "{\"feedid\":\""+ "" +
                                    "\",\"rpid\":\""+"" + "" +
                                    "\",\"nick\":\""+ ""
                                    + "\"}";
                            btSend.setTag(commentJson);
                            etInput.setText("");
                            etInput.setHint("写评论");
                            BeinUtils.hideSoftKeyboard(FeedDetailActivity.this);
                            // Refetches comments so the new one appears. loadingCommentList clears
                            // the old rows first.
                            getCommentDatas();
                        }
                    }
                });
            }
        });
    }

    /**
     * 加载点赞昵称
     * @param likeList
     */
    public void loadingLikedNicks(List<FeedLikeListResponse.DataBean> likeList){
        // Joins names with commas and adds none after the last. For example, likers A, B and C
        // append "A,B,C".
        for (int i = 0; i < likeList.size(); i++) {
            if (i+1 == likeList.size()){
                nicks += likeList.get(i).getNick();
            }else{
                nicks += likeList.get(i).getNick()+",";
            }

        }
        tvLikeUsers.setText(nicks);
    }

    /**
     * 加载评论列表
     * @param commentList
     */
    public void loadingCommentList(List<FeedCommentListResponse.DataBean> commentList) {
        //构造数据源
        FeedCommentItemAdapter adapter = new FeedCommentItemAdapter(FeedDetailActivity.this, tid,
                commentList, relTalk, btSend, etInput);
        // Old rows are removed first, so a refetch replaces the list instead of adding to it.
        linCommentContent.removeAllViews();
        // The list is made visible here but never hidden, and the callers skip this method when
        // the list is empty.
        if (commentList.size() > 0) {
            linCommentContent.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < commentList.size(); i++) {
            // The adapter serves only as a row factory. Each row is built fresh with no recycled
            // view and no parent. The adapter also receives relTalk, btSend and etInput.
            View childView = adapter.getView(i, null, null);
            linCommentContent.addView(childView);
        }
    }

    public void initInfoImages(final List<String> imgspath) {
        if (imgspath.size() > 0) {
            int w = 0;
            // With wh = 261px and 2dp = 6px, one image gives a 522px grid with 1 column. Two or
            // four images give 261 * 2 + 6 = 528px with 2 columns. Three or five to nine give 261
            // * 3 + 12 = 795px with 3 columns.
            switch (imgspath.size()) {
                case 1:
                    w = wh * 2;
                    gvImage.setNumColumns(1);
                    break;
                case 2:
                case 4:
                    w = wh * 2 + SysUtils.Dp2Px(FeedDetailActivity.this, 2);
                    gvImage.setNumColumns(2);
                    break;
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    w = wh * 3 + SysUtils.Dp2Px(FeedDetailActivity.this, 2) * 2;
                    gvImage.setNumColumns(3);
                    break;
            }

            // The grid width is fixed to w and its height wraps its rows.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT);
            gvImage.setLayoutParams(lp);
            nearByInfoImgsAdapter = new MyGridViewAdapter(FeedDetailActivity.this, FeedDetailActivity.this, imgspath);
            gvImage.setAdapter(nearByInfoImgsAdapter);

            // Tapping a cell opens the image viewer at that position with the full URL list.
            gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    //播放图片大图
                    startImagePagerActivity(arg2, imgspath);
                }
            });
        }
    }

    protected void startImagePagerActivity(int position, List<String> list) {
        Intent intent = new Intent(this, SimpleImageActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires the list to be an ArrayList at runtime. Otherwise it throws
        // ClassCastException.
        bundle.putStringArrayList("datas", (ArrayList<String>) list);
        bundle.putInt("pos", position);
        bundle.putInt("frIndex", 2);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Asks the server to delete the post, identifying the user by name and access token. Each
     * outcome dismisses loadingDialog, so that dialog must already exist.
     */
    private void feedDelete(final String feedid){
        JsonRequest request = new JsonRequest("http://www.feedservice.example/token/app/feed/delfeed", LaunchFeedResponse.class, new Response.Listener<LaunchFeedResponse>() {
            @Override
            public void onResponse(LaunchFeedResponse response) {
                // Only a result of "1" counts as deleted. In that case the screen closes.
                if (response.getResult().equals("1")){
                    ToastUtils.show(FeedDetailActivity.this, "删除印记成功");
                    loadingDialog.dismiss();
                    finish();
                }else{
                    loadingDialog.dismiss();
                    ToastUtils.show(FeedDetailActivity.this, "删除印记失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                ToastUtils.show(FeedDetailActivity.this, "请求数据失败");
            }
        }){
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params=new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken",BeinLocalUserDataModel.accessToken);
                params.put("feedid", feedid);
                return params;
            }
        };
        // Queued on the application-wide Volley queue. The response arrives later through the
        // listeners above.
        FWApplication.queues.add(request);
    }

    /**
     * 获取评论列表
     */
    public void getCommentDatas() {
        JsonRequest request = new JsonRequest("http://www.feedservice.example/token/app/feed/CommentList", FeedCommentListResponse.class, new Response.Listener<FeedCommentListResponse>() {
            @Override
            public void onResponse(FeedCommentListResponse response) {
                // The comment rows are rebuilt only for a successful, non-empty result. An empty
                // result leaves the rows already shown in place.
                if (response.isResult() && response.getData().size() != 0) {
                    loadingCommentList(response.getData());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(FeedDetailActivity.this,"请求评论数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("feedid", feed.getFeedid());
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * 获取点赞列表
     */
    public void getLikeDatas(){
        JsonRequest request = new JsonRequest("http://www.feedservice.example/token/app/feed/likeList", FeedLikeListResponse.class, new Response.Listener<FeedLikeListResponse>() {
            @Override
            public void onResponse(FeedLikeListResponse response) {
                if (response.isResult() && response.getData().size() != 0) {
                    // The old names are cleared first because loadingLikedNicks appends to nicks.
                    nicks = "";
                    loadingLikedNicks(response.getData());
                }else{
                    // An unsuccessful or empty result blanks the name line, for example after the
                    // last like is removed.
                    tvLikeUsers.setText("");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(FeedDetailActivity.this,"请求赞数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("feedid", feed.getFeedid());
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }
}
