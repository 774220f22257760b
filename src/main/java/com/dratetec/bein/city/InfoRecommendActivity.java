/*
 * Shows one recommended article with its shop's offers, and lets the user act on it. The header
 * holds a cover image, a title and an HTML body in a WebView. The list below mixes recommended
 * dishes, pictures, shop menu items, pay-on-arrival entries, coupons and paged comments. Five
 * Volley requests (content, comments and, when a shop id is present, menu, arrival payment and
 * coupons) each fill their own source list. Each response then calls prepareDatas to rebuild the
 * shared datas list. The first handler with usable data creates the RecommendAdapter, and later
 * ones only notify it. Bottom-bar controls open the cart, payment, order and group-buy screens,
 * and the icons collect, comment, like, share, follow and dial.
 */
package com.dratetec.bein.city;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.RecommendAdapter;
import com.dratetec.bein.bean.ArrivalPayResponse;
import com.dratetec.bein.bean.BzRecommendListResponse;
import com.dratetec.bein.bean.CommentList;
import com.dratetec.bein.bean.CommentListResponse;
import com.dratetec.bein.bean.CouponListResponse;
import com.dratetec.bein.bean.InfoRecommendResponse;
import com.dratetec.bein.bean.MenuListResponse;
import com.dratetec.bein.bean.RecommendInfoResponse;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.user.ShoppingCart;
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
import com.dratetec.usecase.life.guide.ui.activity.PayActivity;
import com.dratetec.usecase.life.guide.ui.activity.OrderActivity;

/**
 * 资讯——推荐
 * 
 */
public class InfoRecommendActivity extends SwipeBackActivity implements View.OnClickListener {

    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private View header;
    private WebView webView;
    private RoundedImageView rivHeader;
    private ImageView ivBg, ivGroup, ivIsd, ivFocus;
    private ImageView ivCollect, ivComment, ivLike, ivShare;
    private TextView tvHead, tvName, tvNameEnglish, tvNick, tvGroup;
    private LinearLayout lin_address, lin_menu, lin_bottom;
    private RelativeLayout rela_shoppingCart, rela_order, rela_buy;
    private ImageView iv_shoppingCart, ivPhone;
    private TextView tv_price;
    /**
     * tid keys the content, comment, like and publish requests. bid keys the three shop requests
     * and is overwritten by the content response. uid comes from the content response and is used
     * for follow and collect.
     */
    private String tid, bid, fid, phone, comment, uid;
    /**
     * Zero-based comment page. A pull-up raises it before the request and a failed or empty
     * pull-up lowers it again. getContentData also sends it.
     */
    private int page = 0;
    private ImageLoaderUtils ilu;// 图片加载工具
    private ArrayList<CommentList> commentLists = new ArrayList<CommentList>();// 评论列表

    /**
     * Raw results of the three shop requests and the comment request. prepareDatas flattens them
     * into datas; the menu list is replaced on each response, and the other three are appended to.
     */
    private ArrayList<MenuListResponse.MenuList> datasMenuList = new ArrayList<MenuListResponse.MenuList>();
    private ArrayList<CouponListResponse.CouponList> datasCouponlList = new ArrayList<CouponListResponse.CouponList>();
    private ArrayList<ArrivalPayResponse.ArrivalPay> datasArrivalList = new ArrayList<ArrivalPayResponse.ArrivalPay>();
    private ArrayList<BzRecommendListResponse.BzRecommendList> datasBzRecommendList = new ArrayList<BzRecommendListResponse.BzRecommendList>();
    private ArrayList<CommentList> datasCommentList = new ArrayList<CommentList>();
    /**
     * The flattened list handed to RecommendAdapter by reference. prepareDatas clears and refills
     * this same object so notifyDataSetChanged sees the new rows without a new adapter.
     */
    private ArrayList<InfoRecommendResponse> datas = new ArrayList<InfoRecommendResponse>();
    private String imageUrl, recommendMenu, recommendPics, shopName;
    /**
     * Parsed from recommendMenu and read only by prepareDatas, so reassigning it to a freshly
     * parsed list is enough.
     */
    private List<String> recommendMenuArr = new ArrayList<String>();
    /**
     * Also passed to the adapter by reference, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<String> recommendPicsArr = new ArrayList<String>();
    /**
     * Parking entries from the content response, forwarded unchanged to OrderActivity.
     */
    private ArrayList<String> parking;
    private EditText et_comment;
    private RecommendAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_recommend);
        findViewById(R.id.back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // Extras are read before initViews because initViews decides on fid whether the bottom bar
        // is visible. With no extras, all five ids stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            tid = bundle.getString("tid");
            bid = bundle.getString("bid");// 通过传过来的值请求餐厅菜单
            fid = bundle.getString("fid");// 通过传过来的值判断
            shopName = bundle.getString("shopName");
            imageUrl = bundle.getString("imageUrl");

        }

        // Views must exist before setListeners attaches handlers and before any response handler
        // writes into them.
        initViews();
        setListeners();

        getContentData();

        // The menu, arrival-payment and coupon requests start only when the launching intent
        // supplied bid. A bid that arrives later in the content response does not trigger them.
        if (!TextUtils.isEmpty(bid)) {

            getRecommendMenuList();
            getArrivalPay();
            getCoupon();

        }
        // Comments are requested regardless of bid, starting at page 0.
        getCommentDatas();

    }

    @Override
    public void setListeners() {
        ivCollect.setOnClickListener(this);
        ivComment.setOnClickListener(this);
        ivLike.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        super.setListeners();

        // Pull-down does nothing here. Only pull-up advances the comment page and loads the next
        // batch, which prepareDatas appends after the earlier comments.
        mPullToRefreshListView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getCommentDatas();
            }
        });
        ivFocus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUtils.follow(InfoRecommendActivity.this, uid, ivFocus);
            }
        });

        // Both entries of the phone popup dial this one value.
        phone = "10000000000";
        ivPhone.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds a focusable popup half the screen width, centered over the tapped icon. A
                // background drawable plus outside-touchable lets a touch outside close it.
                final View inflate = LayoutInflater.from(getContext())
                        .inflate(R.layout.popwindow_phone_menu, null);

                DisplayMetrics outMetrics = new DisplayMetrics();
                final PopupWindow pop = new PopupWindow(inflate, getWindowManager()
                        .getDefaultDisplay().getWidth() / 2, LayoutParams.WRAP_CONTENT, true);
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.setOutsideTouchable(true);
                pop.showAtLocation(v, Gravity.CENTER, 0, 0);

                inflate.findViewById(R.id.tv_bein).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens the dialer with the number filled in rather than placing the call,
                        // then closes the popup.
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        pop.dismiss();
                    }
                });

                inflate.findViewById(R.id.tv_business).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + phone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        pop.dismiss();
                    }
                });

            }
        });
        lin_address.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoRecommendActivity.this, MapActivity.class);
                startActivity(intent);

            }
        });

        // The cart view belongs to the adapter, so nothing happens until some response has created
        // it.
        iv_shoppingCart.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (adapter != null) {
                    adapter.showShoppingCart();
                }

            }
        });

        // Starts payment with the order id and the total computed by the ShoppingCart singleton.
        // Request code 1793 is matched in onActivityResult to refresh the cart when the user
        // returns.
        findViewById(R.id.btn_pay).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoRecommendActivity.this, PayActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("orderid", ShoppingCart.getInstance().getOrderId());
                intent.putExtra("type", "1");
                intent.putExtra("amount",
                        String.valueOf(ShoppingCart.getInstance().calcAmount()));
                intent.putExtra("shopName", shopName);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1793);
            }
        });
        rela_order.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoRecommendActivity.this, OrderActivity.class);

                // Passes the parking list and bid as they stand when tapped. Before the content
                // response arrives, parking is still null.
                intent.putStringArrayListExtra("parking", parking);
                intent.putExtra("bid", bid);

                startActivity(intent);

            }
        });
        rela_buy.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoRecommendActivity.this, BuyActivity.class);
                intent.putExtra("shopName", shopName);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("bid", bid);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initViews() {
        super.initViews();
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        // The header is added to the inner ListView before any adapter is set. On older Android
        // versions addHeaderView must precede setAdapter, and the adapter is only attached later
        // by a response handler.
        listView = mPullToRefreshListView.getRefreshableView();
        header = LayoutInflater.from(this).inflate(R.layout.info_thread_rich_header, null);
        ivBg = (ImageView) header.findViewById(R.id.iv_imageUrl);
        rivHeader = (RoundedImageView) header.findViewById(R.id.iv_photo);
        tvNick = (TextView) header.findViewById(R.id.tv_nick);
        ivGroup = (ImageView) header.findViewById(R.id.iv_spicalPan);
        tvGroup = (TextView) header.findViewById(R.id.tv_group);
        ivIsd = (ImageView) header.findViewById(R.id.iv_isd);
        ivFocus = (ImageView) header.findViewById(R.id.iv_focus);
        tvHead = (TextView) header.findViewById(R.id.tv_head);
        tvName = (TextView) header.findViewById(R.id.tv_name);
        lin_address = (LinearLayout) header.findViewById(R.id.lin_address);
        lin_menu = (LinearLayout) header.findViewById(R.id.lin_menu);
        tvNameEnglish = (TextView) header.findViewById(R.id.tvNameEnglish);
        ivPhone = (ImageView) header.findViewById(R.id.iv_phone);
        // The cart, price and bottom-bar controls live in the activity layout, not the list
        // header, so they are looked up on the activity.
        rela_shoppingCart = (RelativeLayout) findViewById(R.id.rela_shopping_cart);
        rela_order = (RelativeLayout) findViewById(R.id.rela_order);
        rela_buy = (RelativeLayout) findViewById(R.id.rela_together);
        iv_shoppingCart = (ImageView) findViewById(R.id.iv_shopping_cart);
        tv_price = (TextView) findViewById(R.id.tv_price);
        iv_shoppingCart = (ImageView) findViewById(R.id.iv_shopping_cart);
        lin_bottom = (LinearLayout) findViewById(R.id.lin_bottom);
        ivCollect = (ImageView) findViewById(R.id.iv_collect);
        et_comment = (EditText) findViewById(R.id.et_comment);
        ivComment = (ImageView) findViewById(R.id.iv_comment);
        ivLike = (ImageView) findViewById(R.id.iv_like);
        ivShare = (ImageView) findViewById(R.id.iv_share);

        webView = (WebView) header.findViewById(R.id.wv);
        // A single-column layout makes the WebView fit the article text to its width inside the
        // header.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        listView.addHeaderView(header);
        listView.setAdapter(null);
        ilu = new ImageLoaderUtils(this);

        if (!TextUtils.isEmpty(recommendMenu)) {
            lin_menu.setVisibility(View.VISIBLE);
        }

        // The bottom bar starts hidden and is shown only for fid "94" or "95"; any other fid, or
        // none, leaves it as the layout set it.
        if (!TextUtils.isEmpty(fid)) {
            if (fid.equals("94") || fid.equals("95")) {

                lin_bottom.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * 获取内容
     */
    private void getContentData() {
        // Fetches the article for tid. On success it fills the header and the shared shop fields,
        // loads the body into the WebView, parses the two JSON arrays and rebuilds the list; on
        // failure it only shows a toast.
        final JsonRequest<RecommendInfoResponse> request = new JsonRequest<RecommendInfoResponse>(
                "http://api.example:8080/RecommendInfo", RecommendInfoResponse.class,
                new Listener<RecommendInfoResponse>() {

                    @Override
                    public void onResponse(RecommendInfoResponse response) {

                        if (response != null) {
                            ilu.displayImage(response.getImageUrl(), ivBg);
                            // shopName, imageUrl and bid are overwritten here. The pay, buy and
                            // order buttons and prepareDatas use the latest values.
                            shopName = response.getBussinessName();
                            imageUrl = response.getImageUrl();
                            uid = response.getUid();
                            tvHead.setText(response.getTitle());
                            parking = response.getParking();
                            bid = response.getBid();
                            // The content field arrives compressed. It is decompressed, then
                            // passed through htmlPrepare before loading, with a null base URL and
                            // no history URL.
                            String data = ZlibUtils.decompress(response.getContent());
                            data = UserUtils.htmlPrepare(data);
                            webView.loadDataWithBaseURL(null, data, "text/html", "utf8", null);
                            recommendMenu = response.getRecommendMenu();
                            // 反序列化
                            if (!TextUtils.isEmpty(recommendMenu)) {
                                // fastjson parses to a JSONArray of Objects, and the double cast
                                // treats it as strings. If an element is not a string, getting it
                                // as String throws a ClassCastException.
                                recommendMenuArr = (List<String>) (List) JSON.parseArray(recommendMenu);
                            }
                            recommendPics = response.getRecommendPics();
                            // 反序列化
                            if (!TextUtils.isEmpty(recommendPics)) {
                                recommendPicsArr.clear();
                                recommendPicsArr.addAll((List<String>) (List) JSON.parseArray(recommendPics));

                            }

                            // Comment or shop data may already have created the adapter. In that
                            // case only the rows are rebuilt and the adapter notified.
                            if (adapter == null) {
                                prepareDatas();
                                adapter = new RecommendAdapter(InfoRecommendActivity.this,
                                        getContext(), datas, recommendPicsArr, rela_shoppingCart,
                                        iv_shoppingCart, tv_price);

                                // When there is nothing to show yet (no dishes, no pictures and no
                                // other results), a single tag "7" row is added so the list is not
                                // empty. The next prepareDatas clears it.
                                if (datas.size() == 0) {
                                    InfoRecommendResponse info = new InfoRecommendResponse();
                                    info.setTag("7");
                                    datas.add(info);
                                }
                                listView.setAdapter(adapter);
                            }

                            else {
                                prepareDatas();
                                adapter.notifyDataSetChanged();
                            }

                        }

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(InfoRecommendActivity.this, "请求数据失败");

                    }

                }) {

            // Returning 0 makes this request compare equal to any other in the queue's ordering.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Parameters are read when the request body is built, so they use the current tid
                // and page at that moment.
                params.put("tid", tid);
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                return params;
            }
        };

        addRequest(request);
    }

    /**
     * Loads one page of up to 10 comments for tid and appends them to datasCommentList. Each call
     * adds to what earlier pages loaded.
     */
    private void getCommentDatas() {

        final JsonRequest<CommentListResponse> request = new JsonRequest<CommentListResponse>(
                "http://api.example:8080/CommentList", CommentListResponse.class,
                new Listener<CommentListResponse>() {

                    @Override
                    public void onResponse(CommentListResponse response) {
                        // The refresh indicator is closed first, on every outcome, so the pull-up
                        // spinner never stays visible.
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // An empty or missing page means there are no more comments. For a
                        // pull-up, page is stepped back so the next pull asks for the same page
                        // again. For example, if page 2 comes back empty, page returns to 1 and
                        // the next pull requests 2 again. On the initial load the mode is not
                        // pull-from-end, so page stays 0 and no toast appears.
                        if (response == null || response.getResults() == null
                                || response.getResults().size() == 0) {
                            // no more comments to load, show toast
                            if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(), R.string.load_completed);
                                page--;
                            }
                            return;
                        } else {
                            if (response != null && response.getResults() != null
                                    && response.getResults().size() != 0) {

                                // Results are appended, not replaced, and prepareDatas re-emits
                                // the whole list with every comment loaded so far.
                                datasCommentList.addAll(response.getResults());
                                prepareDatas();

                                if (adapter == null) {
                                    adapter = new RecommendAdapter(InfoRecommendActivity.this,
                                            getContext(), datas, recommendPicsArr,
                                            rela_shoppingCart, iv_shoppingCart, tv_price);
                                    listView.setAdapter(adapter);

                                }

                                else {
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            else {
                                if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_END) {
                                    ToastUtils.show(getContext(), R.string.load_completed);
                                    page--;
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // A failed pull-up undoes the page++ from onPullUpToRefresh, so the same
                        // page is retried next time.
                        if (mPullToRefreshListView.getCurrentMode() == Mode.PULL_FROM_END) {
                            page--;
                        }
                    }

                }) {

            protected Map<String, String> getParams() throws AuthFailureError {
            	Map<String, String> params = new HashMap<String, String>();
                params.put("tid", tid);
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                return params;
            }

            public int compareTo(Object another) {

                return 0;
            }

        };

        addRequest(request);

    }

    @Override
    public void onClick(View v) {
        // Each icon maps to one UserUtils call. Collect targets uid with type "0", like targets
        // tid with "1", and comment opens the input popup.
        String type;
        switch (v.getId()) {
            case R.id.iv_collect:
                type = "0";

                UserUtils.collect(this, uid, ivCollect, type);
                break;
            case R.id.iv_comment:
                comment(v);

                break;
            case R.id.iv_like:
                UserUtils.like(this, tid, "1", ivLike);
                break;
            case R.id.iv_share:
                UserUtils.showShare(getContext());
                break;

            default:
                break;
        }

    }

    /**
     * Opens a full-width, focusable input popup at the bottom of the screen and sends the typed
     * text as a comment on tid.
     */
    public void comment(View v) {
        final View inflate = LayoutInflater.from(getContext()).inflate(
                R.layout.popwindow_comment_menu, null);

        final PopupWindow pop = new PopupWindow(inflate, getWindowManager().getDefaultDisplay()
                .getWidth(), LayoutParams.WRAP_CONTENT, true);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setBackgroundDrawable(new BitmapDrawable());

        pop.setOutsideTouchable(true);
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        // et_comment is reassigned to the popup's field, so later reads of et_comment use the
        // popup's input rather than the one in the activity layout.
        et_comment = (EditText) inflate.findViewById(R.id.et_comment);

        inflate.findViewById(R.id.btn_comment).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                comment = et_comment.getText().toString();
                // Empty text only shows a toast and leaves the popup open. Whitespace-only text is
                // not empty and passes.
                if (comment.equals("")) {
                    ToastUtils.show(InfoRecommendActivity.this, "请输入评论内容");
                }

                else if (!UserUtils.isLogin()) {

                    // A logged-out user gets a dialog offering LoginActivity. The popup stays open
                    // and the text is not sent.
                    Builder builder = new AlertDialog.Builder(InfoRecommendActivity.this);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(InfoRecommendActivity.this, LoginActivity.class));

                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }

                else {

                    // Publishes with tid and fixed arguments, then closes the popup and toggles
                    // the soft keyboard to hide it. The comment list is not reloaded here.
                    UserUtils.commentPublish(InfoRecommendActivity.this, tid, "0", "pnick", comment);
                    pop.dismiss();

                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

    }

    /**
     * 准备格式化的数据
     */
    public void prepareDatas() {

        // Rebuilds datas from scratch each call, in this fixed section order: dish names (tag
        // "5"), one picture row (tag "6"), menu items ("1"), pay-on-arrival ("2"), coupons ("3"),
        // then a comment header ("8") and comments ("0"). For example, 2 dish names, some
        // pictures, no menu items, 1 arrival entry, no coupons and 3 comments give 2 + 1 + 0 + 1 +
        // 0 + (1 + 3) = 8 rows.
        datas.clear();

        if (recommendMenuArr.size() > 0) {
            for (int i = 0; i < recommendMenuArr.size(); i++) {
                InfoRecommendResponse info = new InfoRecommendResponse();
                info.setMenuName(recommendMenuArr.get(i));
                info.setTag("5");
                datas.add(info);
            }

        }

        // All pictures share one row; the adapter gets the picture URLs directly through
        // recommendPicsArr.
        if (recommendPicsArr.size() > 0) {
            InfoRecommendResponse info = new InfoRecommendResponse();
            info.setTag("6");
            datas.add(info);
        }

        if (datasMenuList.size() > 0) {
            for (int i = 0; i < datasMenuList.size(); i++) {
                InfoRecommendResponse info = new InfoRecommendResponse();
                info.setBid(datasMenuList.get(i).getBid());
                info.setGid(datasMenuList.get(i).getGid());
                info.setTitle(datasMenuList.get(i).getTitle());
                info.setMinPrice(datasMenuList.get(i).getMinPrice());
                info.setPrice(datasMenuList.get(i).getPrice());

                info.setTag("1");
                datas.add(info);

            }

        }

        // Arrival entries carry only a title from the response. bid and shopName come from the
        // activity fields current at rebuild time.
        if (datasArrivalList.size() > 0) {
            for (int i = 0; i < datasArrivalList.size(); i++) {
                InfoRecommendResponse info = new InfoRecommendResponse();
                info.setBid(bid);
                info.setShopName(shopName);
                info.setTitle(datasArrivalList.get(i).getTitle());
                info.setTag("2");
                datas.add(info);

            }

        }

        if (datasCouponlList.size() > 0) {
            for (int i = 0; i < datasCouponlList.size(); i++) {
                InfoRecommendResponse info = new InfoRecommendResponse();
                info.setBid(datasCouponlList.get(i).getBid());
                // A coupon's cid is stored in the gid slot, so coupon rows reuse the fields menu
                // items use.
                info.setGid(datasCouponlList.get(i).getCid());
                info.setTitle(datasCouponlList.get(i).getTitle());
                info.setMinPrice(datasCouponlList.get(i).getMinprice());
                info.setPrice(datasCouponlList.get(i).getPrice());

                info.setTag("3");
                datas.add(info);

            }

        }

        // The comment header row takes its tid from the first loaded comment and appears only when
        // at least one comment exists.
        if (datasCommentList.size() > 0) {
            InfoRecommendResponse _info = new InfoRecommendResponse();
            _info.setTid(datasCommentList.get(0).getTid());
            _info.setTag("8");
            datas.add(_info);
            for (int i = 0; i < datasCommentList.size(); i++) {
                InfoRecommendResponse info = new InfoRecommendResponse();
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

    }

    /**
     * Loads the shop's menu items for bid. Unlike the arrival and coupon lists, each success
     * replaces datasMenuList rather than appending.
     */
    public void getRecommendMenuList() {

        final JsonRequest<MenuListResponse> request = new JsonRequest<MenuListResponse>(
                "http://api.example:8080/MenuList", MenuListResponse.class,
                new Listener<MenuListResponse>() {

                    @Override
                    public void onResponse(MenuListResponse response) {
                        // An empty result returns before the refresh check and leaves the current
                        // menu rows in place.
                        if (response == null || response.getResults() == null
                                || response.getResults().size() == 0) {

                            return;
                        }
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }

                        if (response != null && response.getResults() != null
                                && response.getResults().size() != 0) {

                            datasMenuList.clear();
                            datasMenuList.addAll(response.getResults());
                            prepareDatas();

                            if (adapter == null) {
                                adapter = new RecommendAdapter(InfoRecommendActivity.this,
                                        getContext(), datas, recommendPicsArr, rela_shoppingCart,
                                        iv_shoppingCart, tv_price);
                                listView.setAdapter(adapter);
                            }

                            else {
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(InfoRecommendActivity.this, "请求数据失败");

                    }

                }) {

            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("bid", bid);
                return params;
            }
        };

        addRequest(request);
    }

    /**
     * Loads pay-on-arrival entries for bid and appends them. A repeated call would add the same
     * entries again.
     */
    public void getArrivalPay() {

        final JsonRequest<ArrivalPayResponse> request = new JsonRequest<ArrivalPayResponse>(
                "http://api.example:8080/ArrivalPayment", ArrivalPayResponse.class,
                new Listener<ArrivalPayResponse>() {

                    @Override
                    public void onResponse(ArrivalPayResponse response) {
                        if (response == null || response.getResults() == null
                                || response.getResults().size() == 0) {

                            return;
                        }

                        if (response != null && response.getResults() != null
                                && response.getResults().size() != 0) {

                            datasArrivalList.addAll(response.getResults());
                            prepareDatas();

                            if (adapter == null) {
                                adapter = new RecommendAdapter(InfoRecommendActivity.this,
                                        getContext(), datas, recommendPicsArr, rela_shoppingCart,
                                        iv_shoppingCart, tv_price);
                                listView.setAdapter(adapter);
                            }

                            else {
                                adapter.notifyDataSetChanged();
                            }

                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(InfoRecommendActivity.this, "请求数据失败");

                    }

                }) {

            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("bid", bid);
                return params;
            }
        };

        addRequest(request);
    }

    /**
     * Loads coupons for bid and appends them. It closes any running refresh before checking for an
     * empty result.
     */
    public void getCoupon() {

        final JsonRequest<CouponListResponse> request = new JsonRequest<CouponListResponse>(
                "http://api.example:8080/CouponList", CouponListResponse.class,
                new Listener<CouponListResponse>() {

                    @Override
                    public void onResponse(CouponListResponse response) {
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        if (response == null || response.getResults() == null
                                || response.getResults().size() == 0) {

                            return;
                        } else {
                            if (response != null && response.getResults() != null
                                    && response.getResults().size() != 0) {

                                datasCouponlList.addAll(response.getResults());
                                prepareDatas();

                                if (adapter == null) {
                                    adapter = new RecommendAdapter(InfoRecommendActivity.this,
                                            getContext(), datas, recommendPicsArr,
                                            rela_shoppingCart, iv_shoppingCart, tv_price);
                                    listView.setAdapter(adapter);
                                }

                                else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastUtils.show(InfoRecommendActivity.this, "请求数据失败");

                    }

                }) {

            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("bid", bid);
                return params;
            }
        };

        addRequest(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cart state is shown by the adapter, so without one there is nothing to refresh.
        if (adapter == null) {
            return;
        }
        // Only RESULT_OK and RESULT_CANCELED refresh, so returning from payment (1793) updates the
        // cart whether or not payment went through. Request code 1794 takes the same path. Other
        // result codes are ignored.
        switch (resultCode) {
            case RESULT_OK:
            case RESULT_CANCELED:
                switch (requestCode) {
                    case 1793:

                        adapter.notifyDataSetChanged();
                        adapter.refreshShopCart();

                        break;
                    case 1794:
                        adapter.notifyDataSetChanged();
                        adapter.refreshShopCart();
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }

    }
}
