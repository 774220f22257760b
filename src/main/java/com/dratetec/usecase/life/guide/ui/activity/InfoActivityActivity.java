/*
 * Shows one activity post, picked by the tid extra, as a pull-to-refresh list whose header holds
 * the post's image, author, address, HTML body and action icons. onCreate shows a progress dialog,
 * wires views and listeners, then calls getContentData. Its response fills the header, stores the
 * like, favorite, follow and join flags, and only then requests the first page of comments.
 * Recommended menu names, pictures, menu entries and comments are kept in separate lists, and
 * prepareDatas rebuilds the adapter's rows from all of them after each fetch. The icons and header
 * buttons flip those stored flags, open popups for dialing and commenting, or start the sign-up
 * and map screens with values from the post response.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.shopcart.MenuListResponse;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.SwipeBackActivity;
import com.dratetec.usecase.life.common.utils.ZlibUtils;
import com.dratetec.usecase.life.guide.adapter.ActivityAdapter;
import com.dratetec.usecase.life.guide.model.bean.ActivityInfoResponse;
import com.dratetec.usecase.life.guide.model.bean.CommentList;
import com.dratetec.usecase.life.guide.model.bean.CommentListResponse;
import com.dratetec.usecase.life.guide.model.bean.InfoActivityResponse;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the initViews and setListeners hooks of SwipeBackActivity and queues network calls
 * through its addRequest. Implementing OnClickListener routes the collect, comment, like and share
 * icons through one switch.
 */
public class InfoActivityActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * Inflated once and added as a list header, so the post details scroll together with the rows
     * below them.
     */
    private View header;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private WebView webView;
    private TextView tvNick;
    private TextView tvName;
    private TextView tvNameEnglish;
    private TextView tvShopName;
    private ImageView ivCollect;
    private ImageView ivComment;
    private ImageView ivLike;
    private ImageView ivShare;
    private ImageView ivTogether;
    private TextView tvTogether;
    private ImageView ivIsd;
    private ImageView ivBg;
    private TextView tvAdress;            //商家地址
    private ImageView ivAddress;

    private LinearLayout lin_address;
    private LinearLayout lin_menu;
    private ImageView rivHeader;
    private TextView tvHead;
    private ImageView ivGroup;
    private TextView tvGroup;
    private LinearLayout ll_title;
    private EditText et_comment;
    private String comment;


    private ImageView ivPhone;      //点击电话图标，弹出拨号菜单
    private String phone;
    private ImageView ivFocus;
    /**
     * Author uid from the post response. It is passed to UserUtils.follow and compared with the
     * logged-in uid.
     */
    private String uid;            //如果登陆的uid和所点击的用户的uid相同，那么"关注"给隐藏掉

    /**
     * Read from the launching Intent in onCreate and sent with the content, comment, collect,
     * like, comment-publish and sign-up calls.
     */
    private String tid;                  //获取详细内容的时候的条件
    /**
     * Only "1" blocks sign-up; any other value, including null before the response arrives, lets
     * SignUpActivity open.
     */
    private String joined;              //检查是否报名

    /**
     * "1" shows the selected like icon; the value flips only inside the like success callback.
     */
    private String liked;               //检查是否点赞
    private String favorited;           //检查是否收藏
    /**
     * The follow click handler treats both "1" and "2" as following, and it only ever writes back
     * "0" or "1".
     */
    private String followed;            //检查是否关注
    private String imageUrl;
    private String title;
    private String longitude;
    private String latitude;


    /**
     * Set from the post response and sent as the price extra to SignUpActivity.
     */
    private String minPrice;                    //传给下个页面的值

    private ImageView iv_top;

    private String recommendMenu;        //推荐菜单的名称
    /**
     * Filled by parsing the recommendMenu JSON array, with each entry becoming one tag "2" row. It
     * starts empty so prepareDatas can run before any response.
     */
    private List<String> recommendMenuArr = new ArrayList<>();

    private String recommendPics;            //推荐菜品的图片
    /**
     * Every picture goes into a single tag "3" row, however many there are.
     */
    private List<String> recommendPicsArr = new ArrayList<>();

    /**
     * Entries from getRecommendMenuList; each becomes a tag "4" row carrying bid, gid, title and
     * both prices.
     */
    private ArrayList<MenuListResponse.MenuList> datasMenuList=new ArrayList<>();
    /**
     * Rows handed to ActivityAdapter. They are cleared and rebuilt in full on every prepareDatas
     * call rather than appended to.
     */
    private ArrayList<InfoActivityResponse> datas = new ArrayList<>();
    /**
     * Static, so every instance of this screen shares one monitor for its row rebuilds.
     */
    public static final Object lock1 = new Object();
    private ActivityAdapter adapter;


    /**
     * Comment page number. It stays 0 until the post arrives, is then set to 1 for the first
     * fetch, and each pull-up raises it.
     */
    private int page = 0;
    /**
     * Collects every comment page fetched. It is never cleared here, so later pages extend the
     * earlier ones.
     */
    private ArrayList<CommentList> datasCommentList = new ArrayList<>();
    private ArrayList<CommentList> commentLists = new ArrayList<>();

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_info_activity);
        // Stays up until the post response or error arrives, or until getCommentDatas dismisses
        // it.
        CustomProcessDialog.show(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getExtras() must not be null, so the launching Intent has to carry extras that include
        // tid.
        tid=getIntent().getExtras().getString("tid");
        // Views must exist before listeners attach to them, and getContentData's callbacks write
        // into both.
        initViews();
        setListeners();
        getContentData();
    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        // The inner ListView is used directly for headers, adapters, selection and scroll
        // tracking.
        listView = mPullToRefreshListView.getRefreshableView();
        header = LayoutInflater.from(this).inflate(R.layout.bein_info_thread_rich_header, null);    //头部
        ivBg= (ImageView) header.findViewById(R.id.iv_imageUrl);        //广告图片
        rivHeader = (ImageView) header.findViewById(R.id.iv_photo);     //用户头像
        tvNick = (TextView) header.findViewById(R.id.tv_nick);           //用户名
        tvName = (TextView) header.findViewById(R.id.tv_name);
        ivGroup = (ImageView) header.findViewById(R.id.iv_spicalPan);
        tvGroup = (TextView) header.findViewById(R.id.tv_group);          //标签
        tvShopName = (TextView) header.findViewById(R.id.tv_shopName);
        tvAdress = (TextView) header.findViewById(R.id.tv_address);
        ivIsd = (ImageView) header.findViewById(R.id.iv_isd);
        ivFocus = (ImageView) header.findViewById(R.id.iv_focus);
        ivAddress = (ImageView) header.findViewById(R.id.iv_address);
        tvHead= (TextView) header.findViewById(R.id.tv_head);
        lin_menu = (LinearLayout) header.findViewById(R.id.lin_menu);


        ivCollect= (ImageView) findViewById(R.id.iv_collect);
        ivComment =(ImageView) findViewById(R.id.iv_comment);
        ivLike=   (ImageView) findViewById(R.id.iv_like);
        ivShare=     (ImageView) findViewById(R.id.iv_share);
        ivTogether=   (ImageView) findViewById(R.id.iv_together);
        iv_top=(ImageView) findViewById(R.id.iv_top);

        tvTogether=  (TextView) findViewById(R.id.tv_together);
        ivPhone = (ImageView) header.findViewById(R.id.iv_phone);

        webView=(WebView) header.findViewById(R.id.wv);
        // SINGLE_COLUMN lays the HTML body out in one column that fits the WebView's width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        listView.addHeaderView(header);
        // With a header already added, ListView still shows the header alone until prepareDatas
        // installs ActivityAdapter.
        listView.setAdapter(null);

        if (recommendMenuArr.size()>0){
            lin_menu.setVisibility(View.VISIBLE);
        }

        ivFocus.setOnClickListener(new View.OnClickListener() {    //为关注作操作
            @Override
            public void onClick(View v) {
                // Example: followed "2" sends "0" and stores "0", so the next tap sends "1". The
                // flag is updated right after the call returns, not in a callback.
                if ("1".equals(followed) || "2".equals(followed)) {     //假如已关注
                    UserUtils.follow(getContext(), uid, ivFocus, "0");
                    followed = "0";          //设为未关注状态
                } else {
                    UserUtils.follow(getContext(), uid, ivFocus, "1");    //未关注状态
                    followed ="1";          //设定为相互关注状态
                }
            }
        });
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ivCollect.setOnClickListener(this);
        ivComment.setOnClickListener(this);
        ivLike.setOnClickListener(this);
        ivShare.setOnClickListener(this);


        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the header, so this jumps back to the top of the post.
                listView.setSelection(0);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // The back-to-top icon shows once the first visible row is past position 0, and
                // hides when the top is reached again.
                if (firstVisibleItem> 0) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.GONE);
                }
            }
        });


        // Only pull-up does any work; pull-down leaves the list unchanged.
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {       //内容列表
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {


            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {        //上啦加载的操作
                // page is raised before the request, and getCommentDatas lowers it again when that
                // page comes back empty or fails.
                page++;
                getCommentDatas();


            }
        });



        phone = "00000000000";
        // Both popup options dial the same number held in phone.
        ivPhone.setOnClickListener(new View.OnClickListener() {      //拨打电话

            @Override
            public void onClick(View v) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.bein_popwindow_phone_menu, null);
                DisplayMetrics dd = new DisplayMetrics();
                // The popup is half the screen width, centered and focusable. The background
                // drawable is set because PopupWindow needs one before outside touches will
                // dismiss it.
                final PopupWindow pop = new PopupWindow(inflate, getWindowManager().getDefaultDisplay().getWidth()/2, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.setOutsideTouchable(true);
                pop.showAtLocation(v, Gravity.CENTER, 0, 0);
                inflate.findViewById(R.id.tv_bein).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        pop.dismiss();
                    }
                });

                inflate.findViewById(R.id.tv_business).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        pop.dismiss();
                    }
                });

            }
        });

// 0 为报名状态，1为已报名状态
        findViewById(R.id.rela_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // joined comes from the post response, so a tap before the response arrives also
                // opens the sign-up screen.
                if ("1".equals(joined)) {
                    ToastUtils.show(InfoActivityActivity.this, "该活动已报名,不能进行多次报名");
                } else {
                    Intent intent = new Intent(getContext(), SignUpActivity.class);
                    // minPrice, title and imageUrl are set in the post response; before it arrives
                    // they are sent as null extras.
                    intent.putExtra("price", minPrice);             //传一个价格到页面2
                    intent.putExtra("shopName", title);            //传一个商户名称到页面2
                    intent.putExtra("tid",tid);
                    intent.putExtra("imageUrl",imageUrl);
                    startActivity(intent);
                }
            }
        });

        ivAddress.setOnClickListener(new View.OnClickListener() {        //跳转到地图
            @Override
            public void onClick(View v) {

                // The coordinates are passed on as the strings the server returned, without being
                // parsed to numbers.
                Intent intent=new Intent(InfoActivityActivity.this,MapActivity.class);
                Bundle bundle =new Bundle();
                bundle.putString("longitude",longitude);
                bundle.putString("latitude",latitude);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    }

    //获取内容数据
    private void getContentData() {
        // Posts the user name, access token, an optional uid and tid. The listener fills the
        // header and then chains the first comment page.
        JsonRequest<ActivityInfoResponse> request = new JsonRequest<ActivityInfoResponse>("http://www.lifeguide.example/rest/app/activity/activityInfo", ActivityInfoResponse.class, new Response.Listener<ActivityInfoResponse>() {
            @Override
            public void onResponse(ActivityInfoResponse response) {
                CustomProcessDialog.dismiss();
                // On a null response the dialog is dismissed, the header stays empty and no
                // comments are requested.
                if (response != null) {

                    Glide.with(InfoActivityActivity.this)        //广告图片
                            .load(response.getImageUrl())
                            .into(ivBg);

                    Glide.with(InfoActivityActivity.this)        //用户头像
                            .load(response.getIconUrl())
                            .transform(new GlideRoundTransform(InfoActivityActivity.this,2))
                            .into(rivHeader);

                    // Nick and title arrive base64-encoded and are decoded before display, while
                    // imageUrl keeps the raw URL for sharing and sign-up.
                    tvNick.setText(UserUtils.base64Decode(response.getNick()));     //用户名

                   imageUrl=response.getImageUrl();
                    uid=response.getUid();                                          //所点击的这个活动编号的用户id
                  title=UserUtils.base64Decode(response.getTitle());               //商户名称
                    longitude=response.getLongitude();
                 latitude=response.getLatitude();
                    followed = response.getFollowed();    //检查是否关注，0是未关注，1为相互关注，2为单方关注

                    // "1" shows the selected icon and "2" keeps the layout's current icon.
                    // Anything else, including null or empty, shows the unselected icon.
                    if (!TextUtils.isEmpty(followed) && followed.equals("1")) {
                        ivFocus.setImageResource(R.drawable.bein_focus_sel);     //关注了

                    } else if ("2".equals(followed)) {
                        //单方关注时保持当前图标
                    } else {
                        ivFocus.setImageResource(R.drawable.bein_focus_unsel);      //没有关注
                    }

                    joined = response.getJoined();          //为判断是否报名作数据准备
                    // Only the label changes here; the sign-up click handler reads joined again on
                    // each tap.
                    if (joined.equals("1")) {
                        tvTogether.setText("已报名");
                    }

                    liked = response.getLiked();
                    if (!TextUtils.isEmpty(liked) && liked.equals("1")) {       //已点赞
                        ivLike.setImageResource(R.drawable.bein_like_sel);
                    }

                    favorited = response.getFavorited();   //是否收藏
                    if (!TextUtils.isEmpty(favorited) && favorited.equals("1")) {       //当这个值有数据时,且已收藏
                        ivCollect.setImageResource(R.drawable.bein_collect3_sel);
                    }
                   minPrice = response.getMinPrice();           //传给下个页面的值

                    if(UserUtils.isLogin()){
                        if(uid.equals(BeinLocalUserDataModel.uid)){
                            ivFocus.setVisibility(View.GONE);      //假如所点击的用户的uid和本机的uid相同，那么"关注"直接隐藏
                        }
                    }

                    recommendMenu=response.getRecommendMenu();
                    if (!TextUtils.isEmpty(recommendMenu)){                                //假如有值得话，获取内容，用Alibaba转换成数组
                        // The double cast stores fastjson's JSONArray as List<String>. Example:
                        // the string ["a","b"] gives two tag "2" rows.
                        recommendMenuArr=(List<String>)(List)JSON.parseArray(recommendMenu);
                        lin_menu.setVisibility(View.VISIBLE);
                    }

                    recommendPics=response.getRecommendPics();
                    if (!TextUtils.isEmpty(recommendPics)){
                        recommendPicsArr=(List<String>)(List)JSON.parseArray(recommendPics);
                    }
                    // Rebuilds the rows once the menu and picture lists are filled, before any
                    // comments arrive.
                    prepareDatas();
                    ivIsd.setVisibility("1".equals(response.getInsider()) ? View.VISIBLE : View.GONE);
                    tvHead.setText(UserUtils.base64Decode(response.getTitle()));
                    // The body arrives compressed. It is inflated by ZlibUtils, passed through
                    // htmlPrepare, and loaded as HTML with no base URL.
                    String data=com.dratetec.usecase.life.common.utils.ZlibUtils.decompress(response.getContent());
                    data=UserUtils.htmlPrepare(data);
                    webView.loadDataWithBaseURL(null, data, "text/html", "utf8", null);
                    // Starts paging at 1, so later pull-ups ask for pages 2, 3 and so on.
                    page = 1;
                    getCommentDatas();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                // On failure the header stays empty and no comment request is made.
                ToastUtils.show(InfoActivityActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // userName and accesstoken are always sent, as empty strings when unset; uid is
                // added only when known.
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName)) {
                    params.put("userName", BeinLocalUserDataModel.userName);     //本机的用户名
                } else {
                    params.put("userName", "");
                }
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                } else {
                    params.put("accesstoken", "");
                }

                if (!TextUtils.isEmpty(BeinLocalUserDataModel.uid)) {
                    params.put("uid", BeinLocalUserDataModel.uid);
                }
                params.put("tid",tid);                       //通过固定的编号获取数据

                return params;
            }
        };
        addRequest(request);
    }

    //获取评论列表
    private void getCommentDatas() {

        // Fetches the comments for tid, ten per page. Each non-empty result is appended to
        // datasCommentList and the rows are rebuilt.
        JsonRequest<CommentListResponse> request = new JsonRequest<CommentListResponse>("http://www.lifeguide.example/rest/app/comment/ListForThread", CommentListResponse.class, new Response.Listener<CommentListResponse>() {
            @Override
            public void onResponse(CommentListResponse response) {
                // Stops the pull spinner whether or not the page had comments.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response != null && response.getResults()!= null && response.getResults().size() != 0) {

                    if (response.getResults()!= null && response.getResults().size() != 0) {
                        datasCommentList.addAll(response.getResults());
                        prepareDatas();
                    } else {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(getContext(), R.string.load_completed);
                            page--;
                        }
                    }
                } else {
                    //Android 刷新是加载下一页page++了，有可能真没有数据了，所以得减回去
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        // Example: after page 3 loads, a pull-up asks for page 4. An empty reply
                        // shows the end toast and sets page back to 3, so the next pull retries
                        // page 4.
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                //Android 刷新是加载下一页page++了，有可能真没有数据了，所以得减回去
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    // Errors show no toast; the page number is restored in the same way as for an
                    // empty page.
                    page--;
                }

            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("tid",tid);
                params.put("page", String.valueOf(page));
                params.put("count", "10");   //每页显示数据

                return params;
            }
        };
        addRequest(request);
        // Runs as soon as the request is queued, not when it completes, so the dialog can close
        // before the comments load.
        CustomProcessDialog.dismiss();
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
                /*收藏状态:0表示取消收藏（还未收藏）,1表示收藏成功（还没取消）*/
                if ("1".equals(favorited)) {
                    UserUtils.collect(getContext(), tid, ivCollect, "0", "3");
                    favorited="0";     //取消收藏，设定为未收藏状态
                } else {
                    UserUtils.collect(getContext(),tid, ivCollect, "1", "3");    //收藏
                    favorited="1";    //设为已收藏状态

                }

                break;
            case R.id.iv_comment:
                comment(v);
                break;
            case R.id.iv_like:
                Map<String, String> params = new HashMap<>();
                params.put("tid", tid);              //赞的参数携带
                // The request carries only tid. The icon and liked flip in onSuccess, based on the
                // value liked held before the tap.
                UserUtils.doLike(this, params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (liked.equals("1")) {
                            ToastUtils.show(InfoActivityActivity.this, "取消成功");
                            ivLike.setImageResource(R.drawable.bein_like_unsel);
                            liked = "0";
                        }else{
                            ToastUtils.show(InfoActivityActivity.this, "点赞成功");
                            ivLike.setImageResource(R.drawable.bein_like_sel);
                            liked="1";
                    }
                    }
                });
                break;
            case R.id.iv_share:
                // Shares the stored title and imageUrl. Only a completed share (onResult) calls
                // UserUtils.isToAddNectar; start, error and cancel do nothing.
                UserUtils.beinOutShare("3", InfoActivityActivity.this, "", "", "", title, "推荐理由", imageUrl, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                        UserUtils.isToAddNectar();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
            default:
                break;

        }
    }

    /**
     * Opens a full-width popup at the bottom of the screen. Send first checks for empty text, then
     * for login, and only then publishes.
     */
    public void comment(View v) {
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.bein_popwindow_comment_menu, null);
        final PopupWindow pop = new PopupWindow(inflate, getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // INPUT_METHOD_NEEDED together with ADJUST_RESIZE lets the keyboard open for the EditText
        // and resizes the window to make room for it.
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        et_comment = (EditText) inflate.findViewById(R.id.et_comment);
        inflate.findViewById(R.id.btn_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // et_comment and comment are fields, so each newly opened popup replaces the
                // earlier EditText reference.
                comment = et_comment.getText().toString();
                if (comment.equals("")) {
                    ToastUtils.show(InfoActivityActivity.this, "请输入评论内容");
                } else if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(InfoActivityActivity.this);
                    builder.setMessage("请先登录！");

                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The popup is not dismissed here, so the typed text is still there
                            // after returning from login.
                            startActivity(new Intent(InfoActivityActivity.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {

                    Map<String, String> params = new HashMap<>();
                    params.put("tid", tid);
                    params.put("pid", "0");
                    params.put("content", comment);
                    UserUtils.commentPublish(InfoActivityActivity.this, params);

                    pop.dismiss();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's current state rather than forcing it
                    // hidden, so it relies on the keyboard being up while the user types.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);             //发送评论过后，关闭键盘
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the Umeng share SDK so that shares started from the share
        // icon can finish and reach the listener.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Each non-empty result is appended to datasMenuList and becomes tag "4" rows. Errors and
     * empty results leave the list unchanged.
     */
    public void getRecommendMenuList() {    //推荐菜单
        JsonRequest<MenuListResponse> request = new JsonRequest<MenuListResponse>("http://www.lifeguide.examplemenuList", MenuListResponse.class, new Response.Listener<MenuListResponse>() {
            @Override
            public void onResponse(MenuListResponse response) {
                if (response.getResults() != null && response.getResults().size() != 0) {
                    if (mPullToRefreshListView.isRefreshing()) {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                    if (response != null && response.getResults() != null && response.getResults().size() != 0) {
                        datasMenuList.addAll(response.getResults());
                        prepareDatas();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })
        {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("bid","10");            //bid固定为10

                return params;
            }
        };
        addRequest(request);
    }


    /**
     * Rebuilds datas from scratch in a fixed order: menu names (tag "2"), one picture row (tag
     * "3"), menu entries (tag "4"), a section row (tag "5") followed by one tag "0" row per
     * comment. A single tag "1" row is added when all sources are empty. Example: 2 names, 3
     * pictures, no entries and 10 comments give 2 + 1 + 0 + 1 + 10 = 14 rows.
     */
    public void prepareDatas() {
        synchronized (lock1) {
            datas.clear();

            if (recommendMenuArr.size()>0){
                for (int i=0;i<recommendMenuArr.size();i++){
                    InfoActivityResponse info=new InfoActivityResponse();
                    info.setMenuName(recommendMenuArr.get(i));
                info.setTag("2");
                    datas.add(info);

                }
            }

            if (recommendPicsArr.size()>0){
                // All pictures share one row, so 3 pictures still produce just one tag "3" entry.
                String _pics= JSONArray.toJSONString(recommendPicsArr);   //图片列表转为JSON字符串
               InfoActivityResponse info=new InfoActivityResponse();
                info.setMenuPics(_pics);
                info.setTag("3");
                datas.add(info);
            }


            if (datasMenuList.size() > 0) {
                for (int i = 0; i < datasMenuList.size(); i++) {
                    InfoActivityResponse info = new InfoActivityResponse();
                    info.setBid(datasMenuList.get(i).getBid());
                    info.setGid(datasMenuList.get(i).getGid());
                    info.setTitle(datasMenuList.get(i).getTitle());
                    info.setMinPrice(datasMenuList.get(i).getMinPrice());
                    info.setPrice(datasMenuList.get(i).getPrice());
                    info.setTag("4");
                    datas.add(info);

                }
            }

            if (datasCommentList.size() > 0) {
                // The section row takes its tid from the first comment and comes before all
                // comment rows.
                InfoActivityResponse info_content=new InfoActivityResponse();
                info_content.setTid(datasCommentList.get(0).getTid());
                info_content.setTag("5");        //多加一个内容
                datas.add(info_content);

                for (int i = 0; i < datasCommentList.size(); i++) {
                    InfoActivityResponse info = new InfoActivityResponse();
                    info.setIconUrl(datasCommentList.get(i).getIconUrl());
                    info.setNick(datasCommentList.get(i).getNick());
                    info.setDateline(datasCommentList.get(i).getDateline());
                    info.setComment(datasCommentList.get(i).getComment());
                    info.setLikeCount(datasCommentList.get(i).getLikeCount());
                    info.setReplyCount(datasCommentList.get(i).getReplyCount());
                    info.setTag("0");
                    datas.add(info);

                }
            }
            // This row ensures the adapter always receives at least one entry.
            if (datas.size() == 0) {
                InfoActivityResponse info = new InfoActivityResponse();
                info.setTag("1");  //检测数据为空
                datas.add(info);
            }

            // Saves the first visible position and its pixel offset before swapping adapters and
            // restores them afterwards, so loading a page does not jump back to the header.
            // Example: row 7 sitting 40px above the top stays there after the rebuild.
            int pos = listView.getFirstVisiblePosition();
            View first = listView.getChildAt(0);
            int top = first == null ? 0 : first.getTop();
            // A new adapter is built on every rebuild instead of notifying the existing one.
            adapter = new ActivityAdapter(InfoActivityActivity.this, getContext(), datas);
            listView.setAdapter(adapter);
            listView.setSelectionFromTop(pos, top);
        }
    }
}
