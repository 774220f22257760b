/*
 * Shows an activity post: a list header with the cover image, author, title and HTML body,
 * followed by rows built from recommended dish names, recommended pictures, menu entries and paged
 * comments. onCreate reads the post id "tid" from the intent, finds the views, wires the
 * listeners, then starts two independent requests, one for the post content and one for the first
 * comment page. The content response fills uid, title, minPrice and imageUrl, which the follow,
 * sign-up and header code read later. Comment and menu responses append to their own lists, and
 * prepareDatas rebuilds the shared datas list in place as rows tagged with type strings for
 * ActivityAdapter. A pull-up fetches the next comment page, and the bottom bar collects, likes,
 * shares or opens a comment popup.
 */
package com.dratetec.bein.city;

import android.app.AlertDialog;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.ActivityAdapter;
import com.dratetec.bein.bean.ActivityInfoResponse;
import com.dratetec.bein.bean.CommentList;
import com.dratetec.bein.bean.CommentListResponse;
import com.dratetec.bein.bean.InfoActivityResponse;
import com.dratetec.bein.bean.MenuListResponse;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.SwipeBackActivity;
import com.dratetec.bein.utils.UserUtils;
import com.dratetec.bein.utils.ZlibUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动帖子页
 */
public class InfoActivityActivity extends SwipeBackActivity implements
        OnClickListener {

    /**
     * Post id from the intent extras. It is sent as the "tid" parameter of the content and comment
     * requests and passed to collect, like, comment publishing and SignUpActivity.
     */
    private String tid;
    private ImageView ivBg;
    private ImageView ivCollect;
    private ImageView ivComment;
    private ImageView ivLike;
    private ImageView ivShare;
    private ImageView ivGroup;
    private TextView tvGroup;
    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private TextView tvShopName;
    private TextView tvAdress;
    private LinearLayout lin_address;
    private ImageView ivPhone;
    private ImageView ivTogether;
    private TextView tvTogether;
    /**
     * Comment page index, starting at 0. A pull-up increments it before fetching, and an empty or
     * failed pull-up load decrements it, so the next pull-up asks for the same page again.
     */
    private int page = 0;
    private LinearLayout lin_menu;
    /**
     * Header view inflated from info_thread_rich_header and added to the list; most post views are
     * looked up inside it rather than in the activity layout.
     */
    private View header;

    private TextView tvNick;
    private TextView tvName;
    private TextView tvNameEnglish;
    private RoundedImageView rivHeader;
    private ImageView ivFocus;
    private WebView webView;
    private TextView tvHead;
    /**
     * Author uid from the content response, used by the follow button and compared with the
     * logged-in uid; it stays null until that response arrives.
     */
    private String uid;
    private ImageLoaderUtils ilu;
    /**
     * Every comment loaded so far, appended page by page; prepareDatas turns each entry into one
     * tag "0" row.
     */
    private ArrayList<CommentList> datasCommentList = new ArrayList<CommentList>();
    /**
     * Menu entries appended by getRecommendMenuList; each one becomes a tag "4" row.
     */
    private ArrayList<MenuListResponse.MenuList> datasMenuList = new ArrayList<MenuListResponse.MenuList>();
    private ActivityAdapter adapter;
    /**
     * Flat row list handed by reference to ActivityAdapter. prepareDatas clears and refills this
     * same object, so notifyDataSetChanged is enough for the adapter to see the new rows.
     */
    private ArrayList<InfoActivityResponse> datas = new ArrayList<InfoActivityResponse>();
    /**
     * Recommended dish names; each becomes a tag "2" row, and a non-empty list makes lin_menu
     * visible during initViews.
     */
    private List<String> recommendMenuArr = new ArrayList<String>();
    /**
     * Recommended pictures, passed directly to the adapter; when non-empty, prepareDatas adds a
     * single tag "3" row for all of them.
     */
    private List<String> recommendPicsArr = new ArrayList<String>();
    private String recommendMenu;
    private String recommendPics;
    /**
     * Text last read from the comment box when the send button is tapped.
     */
    private String comment;
    private EditText et_comment;
    private String title;
    private ImageView ivIsd;
    /**
     * imageUrl, and minPrice below, come from the content response and are forwarded to
     * SignUpActivity; they are null if sign-up is tapped before that response arrives.
     */
    private String imageUrl;
    private String minPrice;
    private String phone;
    private ArrayList<CommentList> commentLists = new ArrayList<CommentList>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_activity);

        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoActivityActivity.this.finish();
            }
        });

        // The launching intent must carry extras containing a "tid" string; with no extras,
        // getExtras returns null and this line throws.
        Bundle bundle = getIntent().getExtras();
        tid = bundle.getString("tid");

        // Views must be found before setListeners attaches handlers to them, and both must finish
        // before the requests start, because the response handlers touch ilu, listView and the
        // header views.
        initViews();
        setListeners();

        // The two requests are independent, and whichever returns first creates the adapter; the
        // other one only notifies it.
        getContentData();
        getCommentDatas();
    }

    @Override
    public void setListeners() {
        ivCollect.setOnClickListener(this);
        ivComment.setOnClickListener(this);
        ivLike.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        // The base class listeners are set after this class's four bottom-bar click handlers.
        super.setListeners();

        mPullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    // Pull-down is a no-op, so only pull-up (next comment page) does any work.
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // page is incremented before the request is built, and getParams reads it
                        // when the request is sent. Example: after the first load at page 0, the
                        // first pull-up requests page 1.
                        page++;
                        getCommentDatas();
                    }

                });

        // 点击电话图标，显示二级界面
        phone = "13800000000";
        // Shows a focusable popup at half the screen width, centred on the tapped view. Both of
        // its options open the dialer with the same number held in phone.
        ivPhone.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                LayoutInflater inflater = LayoutInflater
                        .from(getContext());
                View menuPhone = inflater.inflate(R.layout.popwindow_phone_menu,
                        null);
                DisplayMetrics dm = new DisplayMetrics();
                // 设置窗口
                final PopupWindow pop = new PopupWindow(menuPhone,
                        getWindowManager().getDefaultDisplay().getWidth() / 2,
                        LayoutParams.WRAP_CONTENT, true);
                // A background drawable is set so that touches outside the popup can dismiss it,
                // which older Android versions only allow when a background exists.
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.setOutsideTouchable(true);
                pop.showAtLocation(v, Gravity.CENTER, 0, 0);
                menuPhone.findViewById(R.id.tv_bein).setOnClickListener(
                        new OnClickListener() {
                            public void onClick(View v) {
                                // ACTION_DIAL only pre-fills the dialer and does not place the
                                // call, so it needs no call permission; the popup is dismissed
                                // after the dialer is started.
                                Intent phoneIntent = new Intent(
                                        "android.intent.action.DIAL", Uri
                                        .parse("tel:" + phone));
                                phoneIntent
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(phoneIntent);
                                pop.dismiss();
                            }
                        });
                menuPhone.findViewById(R.id.tv_business).setOnClickListener(
                        new OnClickListener() {
                            public void onClick(View v) {
                                Intent phoneIntent = new Intent(
                                        "android.intent.action.DIAL", Uri
                                        .parse("tel:" + phone));
                                phoneIntent
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(phoneIntent);
                                pop.dismiss();
                            }
                        });

            }
        });

        // Opens sign-up with the post id and the price, title and image captured from the content
        // response.
        findViewById(R.id.rela_sign).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SignUpActivity.class);
                intent.putExtra("price", minPrice);
                intent.putExtra("shopName", title);
                intent.putExtra("tid", tid);
                intent.putExtra("imageUrl", imageUrl);
                startActivity(intent);
            }
        });

        lin_address.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map screen without extras, so nothing about this post's address is
                // passed to it.
                Intent intent = new Intent(InfoActivityActivity.this,
                        MapActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initViews() {
        // The base class views are set up first, then this page's list, header and bottom-bar
        // views.
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        // The inner ListView receives the header and the adapter; the pull-to-refresh wrapper only
        // handles the gestures.
        listView = mPullToRefreshListView.getRefreshableView();

        // 加载头
        header = LayoutInflater.from(this).inflate(
                R.layout.info_thread_rich_header, null);
        // These views live in the header layout, so they are looked up on header and not on the
        // activity.
        ivBg = (ImageView) header.findViewById(R.id.iv_imageUrl);
        rivHeader = (RoundedImageView) header.findViewById(R.id.iv_photo);
        tvNick = (TextView) header.findViewById(R.id.tv_nick);
        tvName = (TextView) header.findViewById(R.id.tv_name);
        tvNameEnglish = (TextView) header.findViewById(R.id.tvNameEnglish);
        ivGroup = (ImageView) header.findViewById(R.id.iv_spicalPan);
        tvGroup = (TextView) header.findViewById(R.id.tv_group);
        tvShopName = (TextView) header.findViewById(R.id.tv_shopName);
        tvAdress = (TextView) header.findViewById(R.id.tv_address);
        lin_address = (LinearLayout) header.findViewById(R.id.lin_address);
        ivIsd = (ImageView) header.findViewById(R.id.iv_isd);
        ivFocus = (ImageView) header.findViewById(R.id.iv_focus);
        tvHead = (TextView) header.findViewById(R.id.tv_head);
        lin_menu = (LinearLayout) header.findViewById(R.id.lin_menu);

        // The bottom-bar views belong to the activity layout itself, unlike the header views above
        // and ivPhone below.
        ivCollect = (ImageView) findViewById(R.id.iv_collect);
        ivComment = (ImageView) findViewById(R.id.iv_comment);
        ivLike = (ImageView) findViewById(R.id.iv_like);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        ivTogether = (ImageView) findViewById(R.id.iv_together);
        tvTogether = (TextView) findViewById(R.id.tv_together);
        ivPhone = (ImageView) header.findViewById(R.id.iv_phone);

        webView = (WebView) header.findViewById(R.id.wv);
        WebSettings webSettings = webView.getSettings();
        // SINGLE_COLUMN fits the HTML body into the screen width, so the header does not need
        // horizontal scrolling.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The header is added before any adapter is set, because older ListView versions reject
        // addHeaderView after setAdapter. The null adapter still lets the header appear before any
        // response arrives.
        listView.addHeaderView(header);
        listView.setAdapter(null);
        ilu = new ImageLoaderUtils(this);
        // This check runs only once, during setup.
        if (recommendMenuArr.size() > 0) {
            lin_menu.setVisibility(View.VISIBLE);
        }

        ivFocus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the post author, using the uid filled in by the content response.
                UserUtils.follow(getContext(), uid, ivFocus);
            }
        });
    }

    // 获取帖子内容
    private void getContentData() {
        // Requests the post content with the login credentials and tid, then fills the header
        // views and records the values other handlers need.
        JsonRequest<ActivityInfoResponse> request = new JsonRequest<ActivityInfoResponse>(
                "http://www.server.example:8080/ActivityInfo", ActivityInfoResponse.class,
                new Response.Listener<ActivityInfoResponse>() {

                    @Override
                    public void onResponse(
                            ActivityInfoResponse response) {
                        if (response != null) {

                            // The cover image and author avatar load through ImageLoaderUtils into
                            // the header views.
                            ilu.displayImage(response.getImageUrl(), ivBg);
                            ilu.displayImage(response.getIconUrl(), rivHeader);
                            tvNick.setText(response.getNick());

                            imageUrl = response.getImageUrl();
                            uid = response.getUid();
                            title = response.getTitle();
                            minPrice = response.getMinPrice();
                            // Hides the follow button when the logged-in user is the author. The
                            // response uid must be non-null whenever the user is logged in,
                            // because equals is called on it.
                            if (UserUtils.isLogin()
                                    && uid.equals(BeinApplication.uid))
                                ivFocus.setVisibility(View.GONE);

                            // The insider badge is shown only when the response flag is exactly
                            // "1"; any other value or null hides it.
                            ivIsd.setVisibility("1".equals(response.getInsider()) ? View.VISIBLE : View.GONE);
                            tvHead.setText(response.getTitle());

                            // 使用HTML格式传数据
                            String data = ZlibUtils.decompress(response.getContent());
                            data = UserUtils.htmlPrepare(data);
                            webView.loadDataWithBaseURL(null, data, "text/html",
                                    "utf8", null);

                            // If the comments have not created the adapter yet, datas gets the tag
                            // "1" marker row so the list has its first row. If they already have,
                            // datas already starts with that marker from prepareDatas and only a
                            // refresh is needed.
                            if (adapter == null) {
                                // 数据第一项传个标记
                                if (datas.size() == 0) {
                                    InfoActivityResponse info = new InfoActivityResponse();
                                    info.setTag("1");
                                    datas.add(info);
                                }

                                adapter = new ActivityAdapter(InfoActivityActivity.this, getContext(), datas, recommendPicsArr);
                                listView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed content load shows a toast and leaves the header empty; there is no
                // retry.
                ToastUtils.show(InfoActivityActivity.this, "请求数据失败");
            }
        }) {

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // userName and accesstoken are always sent, as empty strings when the user is not
                // logged in.
                if (!TextUtils.isEmpty(BeinApplication.userName)) {
                    params.put("userName", BeinApplication.userName);
                } else {
                    params.put("userName", "");
                }
                if (!TextUtils.isEmpty(BeinApplication.accessToken)) {
                    params.put("accesstoken", BeinApplication.accessToken);
                } else {
                    params.put("accesstoken", "");
                }
                params.put("tid", tid);
                return params;
            }

            @Override
            public int compareTo(Object another) {
                // Returns 0 for every other request, so this request reports itself as equal to
                // all others in ordering.
                return 0;
            }
        };
        addRequest(request);
    }

    // 获取评论列表
    private void getCommentDatas() {
        // Loads one page of up to 10 comments for this post and adds the results to the comments
        // already loaded.
        JsonRequest<CommentListResponse> request = new JsonRequest<CommentListResponse>(
                "http://www.server.example:8080/CommentList",
                CommentListResponse.class, new Response.Listener<CommentListResponse>() {

            @Override
            public void onResponse(
                    CommentListResponse response) {

                // Stops the pull indicator first, whatever the response holds.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response != null
                        && response.getResults() != null
                        && response.getResults().size() != 0) {

                    if (response.getResults() != null
                            && response.getResults().size() != 0) {
                        // Appends the new page and rebuilds every row. Example: two pages of 10
                        // give 20 comments, so prepareDatas emits one tag "5" header plus 20 tag
                        // "0" rows after the earlier rows.
                        datasCommentList.addAll(response
                                .getResults());
                        prepareDatas();
                        if (adapter == null) {
                            adapter = new ActivityAdapter(InfoActivityActivity.this,
                                    getContext(), datas, recommendPicsArr);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (mPullToRefreshListView
                                .getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(getContext(),
                                    R.string.load_completed);
                            page--;
                        }
                    }
                } else {
                    // A null or empty response during a pull-up (mode PULL_FROM_END) shows
                    // load_completed and rolls page back. Example: page 2 comes back empty, page
                    // returns to 1, and the next pull-up asks for page 2 again.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(),
                                R.string.load_completed);
                        page--;
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the indicator is stopped and, for a pull-up, page is rolled back
                // without a toast, so the same page is retried on the next pull-up.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // count is fixed at 10 comments per page; page is the value current when the
                // request is sent.
                params.put("tid", tid);
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
                // Collect is sent with type "0" and like with "1"; both work on the current tid.
                String type = "0";
                UserUtils.collect(this, tid, ivCollect, type);
                break;
            case R.id.iv_comment:
                comment(v);
                break;
            case R.id.iv_like:
                UserUtils.like(this, tid, "1", ivLike);
                break;
            case R.id.iv_share:
                // Sharing passes only the context, with no post data.
                UserUtils.showShare(getContext());
                break;
            default:
                break;
        }
    }

    // 评论
    public void comment(View view) {
        // Opens a full-width comment box at the bottom of the screen. INPUT_METHOD_NEEDED together
        // with ADJUST_RESIZE keeps the box above the soft keyboard.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View commentView = inflater.inflate(R.layout.popwindow_comment_menu,
                null);
        // 底部menu显示在底部
        final PopupWindow pop = new PopupWindow(commentView,
                getWindowManager().getDefaultDisplay().getWidth(),
                LayoutParams.WRAP_CONTENT, true);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // The field is reassigned each time a popup opens, so it always points at the newest
        // popup's text box.
        et_comment = (EditText) commentView.findViewById(R.id.et_comment);
        commentView.findViewById(R.id.btn_comment).setOnClickListener(
                new OnClickListener() {
                    public void onClick(View v) {
                        comment = et_comment.getText().toString();
                        // Only an exactly empty string is rejected; text made of spaces alone goes
                        // on to the login check.
                        if (comment.equals("")) {
                            ToastUtils.show(InfoActivityActivity.this,
                                    "请输入评论内容");
                        } else if (!UserUtils.isLogin()) {
                            // When not logged in, a dialog offers LoginActivity; the popup stays
                            // open and the typed text is kept.
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    InfoActivityActivity.this);
                            builder.setMessage("请先登录！");
                            builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    startActivity(new Intent(
                                            InfoActivityActivity.this,
                                            LoginActivity.class));
                                }
                            });
                            builder.setNegativeButton("取消", null);
                            builder.show();
                        } else {
                            // Publishes with fixed pid "0" and pNick values. The new comment is
                            // not added to datasCommentList here; it can only appear after a later
                            // comment load.
                            String pid = "0";
                            String pNick = "pnick";
                            UserUtils.commentPublish(InfoActivityActivity.this, tid, pid, pNick, comment);
                            pop.dismiss();
                            // 手动关闭软键盘
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                });
    }

    // 获取推荐菜单列表
    public void getRecommendMenuList() {
        // Requests menu entries with a fixed bid of "10", appends them to datasMenuList and
        // rebuilds the rows. Failures are ignored.
        JsonRequest<MenuListResponse> request = new JsonRequest<MenuListResponse>(
                "http://www.server.example:8080/MenuList", MenuListResponse.class,
                new Response.Listener<MenuListResponse>() {

                    @Override
                    public void onResponse(
                            MenuListResponse response) {
                        // 没有数据
                        if (response.getResults() == null
                                || response.getResults().size() == 0) {
                        } else {
                            if (mPullToRefreshListView.isRefreshing()) {
                                mPullToRefreshListView.onRefreshComplete();
                            }

                            if (response != null
                                    && response.getResults() != null
                                    && response.getResults().size() != 0) {
                                // Entries are appended and never cleared here, so calling this
                                // again repeats earlier entries in the rows.
                                datasMenuList.addAll(response.getResults());
                                prepareDatas();

                                if (adapter == null) {
                                    adapter = new ActivityAdapter(InfoActivityActivity.this, getContext(), datas,
                                            recommendPicsArr);
                                    listView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("bid", "10");
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(request);
    }

    // 准备数据
    public void prepareDatas() {
        // Clearing in place keeps the same list object the adapter holds, so callers only need
        // notifyDataSetChanged.
        datas.clear();
        // 数据第一项传个标记
        InfoActivityResponse marker = new InfoActivityResponse();
        marker.setTag("1");
        datas.add(marker);
        // 推荐菜名
        if (recommendMenuArr.size() > 0) {
            for (int i = 0; i < recommendMenuArr.size(); i++) {
                InfoActivityResponse info = new InfoActivityResponse();
                info.setMenuName(recommendMenuArr.get(i));
                info.setTag("2");
                datas.add(info);
            }
        }
        // 推荐菜图片
        if (recommendPicsArr.size() > 0) {
            // One row stands for all the pictures; the adapter reads them from recommendPicsArr,
            // not from this row.
            InfoActivityResponse info = new InfoActivityResponse();
            info.setTag("3");
            datas.add(info);
        }

        // 推荐菜单
        if (datasMenuList.size() > 0) {
            for (int i = 0; i < datasMenuList.size(); i++) {
                InfoActivityResponse info = new InfoActivityResponse();
                // Copies only the id, title and price fields from each menu entry into its row.
                info.setBid(datasMenuList.get(i).getBid());
                info.setGid(datasMenuList.get(i).getGid());
                info.setTitle(datasMenuList.get(i).getTitle());
                info.setMinPrice(datasMenuList.get(i).getMinPrice());
                info.setPrice(datasMenuList.get(i).getPrice());
                info.setTag("4");
                datas.add(info);
            }
        }
        // 评论
        if (datasCommentList.size() > 0) {
            InfoActivityResponse info = new InfoActivityResponse();
            // The comment section header carries the tid of the first loaded comment; it is added
            // only when at least one comment exists.
            info.setTid(datasCommentList.get(0).getTid());
            info.setTag("5");
            datas.add(info);

            for (int i = 0; i < datasCommentList.size(); i++) {
                InfoActivityResponse _info = new InfoActivityResponse();
                _info.setIconUrl(datasCommentList.get(i).getIconUrl());
                _info.setNick(datasCommentList.get(i).getNick());
                _info.setDateline(datasCommentList.get(i).getDateline());
                _info.setComment(datasCommentList.get(i).getComment());
                _info.setLikeCount(datasCommentList.get(i).getLikeCount());
                _info.setReplyCount(datasCommentList.get(i).getReplyCount());
                // Each comment row copies the icon, nick, date, text and like and reply counts, so
                // the adapter needs nothing else from CommentList.
                _info.setTag("0");
                datas.add(_info);
            }
        }
    }

}
