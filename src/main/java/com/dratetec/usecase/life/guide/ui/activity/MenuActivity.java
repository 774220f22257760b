/*
 * Shows a shop's menu as a column of section tabs, each backed by a MenuFragment, and marks goods
 * with the quantities already in the user's cart. onCreate reads bid, bussinessName and tid from
 * the intent extras and starts getDatas. A menu response fills datas and datasTag, then
 * cartList("1") merges cart quantities into datas before initTab builds tabs and fragments, so the
 * fragments receive annotated goods. onStart and EventBus Num events refresh the cart badge,
 * re-merge the cart or close the screen. Both the submit button and the cart icon open
 * BuyListActivity once the user is logged in.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.MenuTagListResponse;
import com.dratetec.usecase.life.guide.model.bean.GoodsNumberRsp;
import com.dratetec.usecase.life.guide.model.bean.MenuListRsp;
import com.dratetec.usecase.life.guide.model.bean.Num;
import com.dratetec.usecase.life.guide.model.bean.ShoppingCartResponse;
import com.dratetec.usecase.life.guide.ui.fragment.MenuFragment;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MenuActivity extends BaseActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_title_search)
    ImageView iv_title_share;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.ll_tab)
    LinearLayout llTab;
    @InjectView(R.id.scroll_view)
    ScrollView scrollView;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.fl_shopping_cart)
    FrameLayout flShoppingCart;
    @InjectView(R.id.iv_shopping_cart)
    ImageView ivShoppingCart;
    @InjectView(R.id.tv_buynum)
    TextView tvBuynum;
    LinearLayout linClear;
    /**
     * bid comes from the intent extras and is sent with all three requests; it stays null when any
     * of the three extras is missing.
     */
    private String bid;
    private String tid;
    /**
     * customFragmentList and tabs are parallel lists filled in the same loop, so index i in one
     * belongs to index i in the other; the tab click handler depends on this.
     */
    private List<MenuFragment> customFragmentList = new ArrayList<>();

    /**
     * This shared transaction field is reassigned by beginTransaction before every use, so no
     * transaction is kept across calls.
     */
    private FragmentTransaction transaction;
    private FragmentManager fm;

    private List<FrameLayout> tabs = new ArrayList<>();
    @InjectView(R.id.tv_price)
    TextView tvPrice;

    private String bussinessName;
    private Dialog customizeDialog;

    /**
     * datasTag has one entry per section of datas, in the same order, so tag index j and section
     * index j refer to the same section.
     */
    private List<MenuTagListResponse.MenuTagList> datasTag = new ArrayList<>();
    private List<MenuListRsp.DataBean> datas = new ArrayList<>();
    private String goodsNumber;

    private View dialogView;
    private ListView selectedListView;
    private List<ShoppingCartResponse.DataBean> selectdatas = new ArrayList<>();
    /**
     * Holds the cart lines of the first cart entry only; setNumToData reads it.
     */
    private List<ShoppingCartResponse.DataBean.CartRspBean> datasCardList = new ArrayList<>();

    private double totalPrice1 = 0;
    private double totalMinPrice1 = 0;
    private int totalNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_menu);
        ButterKnife.inject(this);
        // Registering here and unregistering in onDestroy limits Num events to the activity's
        // lifetime.
        EventBus.getDefault().register(this);
        initViews();//初始化Views
        getDatas();//从服务端获取数据
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the foreground, so the badge also updates
        // after returning from BuyListActivity or LoginActivity.
        goodsNumber();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("本店菜单");
        iv_title_share.setVisibility(View.VISIBLE);
        iv_title_share.setImageResource(R.drawable.bein_item_share);
        iv_title_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUtils.beinOutXXXShare(MenuActivity.this, "16", "", "", "huguy", "", "", umShareListener);
            }
        });
        Bundle bundle = getIntent().getExtras();
        // All three keys must be present; if any is missing, none of the three fields is set.
        if (bundle != null && bundle.containsKey("bid") && bundle.containsKey("bussinessName")
                && bundle.containsKey("tid")) {
            bid = bundle.getString("bid");
            bussinessName = bundle.getString("bussinessName");
            tid = bundle.getString("tid");
        }

        fm = getSupportFragmentManager();
    }

    /**
     * 分解为tab的数据
     */
    private void prepareData() {
        // Clearing first means a repeated menu load rebuilds the tags instead of appending to
        // them; for example, three sections in datas give exactly three tags.
        datasTag.clear();
        for (int i = 0; i < datas.size(); i++) {
            MenuTagListResponse.MenuTagList tagList = new MenuTagListResponse.MenuTagList();
            tagList.setTagid(datas.get(i).getTagid());
            tagList.setTagname(datas.get(i).getTagname());
            datasTag.add(tagList);
        }
    }

    /**
     * For each tag, builds a FrameLayout holding a TextView (child 0) and a divider, adds a hidden
     * MenuFragment to fl_container, and appends both to the parallel lists; after the loop the
     * first fragment is shown. Each TextView's tag holds its index j, which the click handler
     * reads back.
     */
    private void initTab(final List<MenuTagListResponse.MenuTagList> results) {
        for (int j = 0; j < results.size(); j++) {
            final MenuTagListResponse.MenuTagList menuTagList = results.get(j);
            FrameLayout frameLayout = new FrameLayout(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(layoutParams);
            View bottom = new View(this);
            // The divider is 1 pixel high and sits at the bottom of the frame because of
            // Gravity.BOTTOM.
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
            layoutParams1.gravity = Gravity.BOTTOM;
            bottom.setLayoutParams(layoutParams1);
            bottom.setBackgroundColor(getResources().getColor(R.color.tabspace));
            TextView tab = new TextView(this);
            tab.setTextColor(Color.BLACK);
            tab.setText(menuTagList.getTagname());
            //这里的tab是FrameLayout中的第一个view
            tab.setGravity(Gravity.CENTER);
            tab.setMinWidth(300);
            tab.setMinHeight(150);
            tab.setPadding(15, 20, 15, 20);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The boxed index j is parsed back from its string form in the click handler to pick
            // the fragment and the frame.
            tab.setTag(j);
            tab.setBackgroundResource(R.color.tabspace);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //先隐藏所有的Fragment
                    for (int i = 0; i < results.size(); i++) {

                        // Every fragment is hidden and every tab is reset to the tabspace colour,
                        // each in its own transaction; this needs customFragmentList and tabs to
                        // hold at least results.size() entries.
                        MenuFragment customFragment = customFragmentList.get(i);
                        FrameLayout frameLayout = tabs.get(i);
                        frameLayout.getChildAt(0).setBackgroundResource(R.color.tabspace);
                        frameLayout.setBackgroundResource(R.color.tabspace);

                        transaction = fm.beginTransaction();
                        transaction.hide(customFragment);
                        // commitAllowingStateLoss lets the change go through even after the
                        // activity state has been saved, at the risk of the change being lost on
                        // restore.
                        transaction.commitAllowingStateLoss();

                    }
                    //显示点中的Fragment
                    transaction = fm.beginTransaction();
                    // For example, tapping the third tab reads tag 2, shows
                    // customFragmentList.get(2) and turns the TextView of tabs.get(2) white.
                    int tab = Integer.valueOf(view.getTag().toString());
                    transaction.show(customFragmentList.get(tab));
                    transaction.commitAllowingStateLoss();
                    //设置选中状态
                    TextView childAt = (TextView) tabs.get(tab).getChildAt(0);
                    childAt.setBackgroundColor(Color.WHITE);

                }
            });

            if (j == datas.size()) {
                return;
            }

            // The fragment gets this section's goods list, which setNumToData has already filled
            // with cart quantities on the from "1" path.
            MenuFragment customFragment = MenuFragment.newInstance(datas.get(j).getGoodList(), bid);

            transaction = fm.beginTransaction();
            // Adding and hiding in one transaction puts every fragment in fl_container while
            // keeping it out of sight until it is selected.
            transaction.add(R.id.fl_container, customFragment);
            transaction.hide(customFragment);
            transaction.commitAllowingStateLoss();
            customFragmentList.add(customFragment);
            frameLayout.addView(tab, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.addView(bottom);
            // The first tab starts white to match fragment 0, which is shown after the loop.
            if (j == 0) {
                tab.setBackgroundColor(Color.WHITE);
            }
            llTab.addView(frameLayout);
            tabs.add(frameLayout);

        }
        // On the getDatas path results is never empty, because the menu response is used only when
        // it holds data; an empty list would fail at get(0).
        transaction = fm.beginTransaction();
        transaction.show(customFragmentList.get(0));
        transaction.commitAllowingStateLoss();
        tabs.get(0).setBackgroundColor(getResources().getColor(R.color.orange));
    }

    @OnClick({R.id.back, R.id.tv_submit, R.id.iv_shopping_cart})
    public void onViewClicked(View view) {
        // The intent is filled only in the logged-in branches, where it carries bid, tid and
        // bussinessName to BuyListActivity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit:
                // When the user is not logged in, a dialog offers LoginActivity and nothing else
                // happens; the cart icon branch below works the same way.
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    intent.putExtra("bid", bid);
                    intent.putExtra("tid", tid);
                    intent.putExtra("bussinessName", bussinessName);
                    intent.setClass(this, BuyListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_shopping_cart:
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    intent.putExtra("bid", bid);
                    intent.putExtra("tid", tid);
                    intent.putExtra("bussinessName", bussinessName);
                    intent.setClass(this, BuyListActivity.class);
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * Shows a toast for each share outcome; only a successful share also calls
     * UserUtils.isToAddNectar.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.show(MenuActivity.this, "分享开始啦");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.show(MenuActivity.this, "分享成功啦");
            UserUtils.isToAddNectar();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(MenuActivity.this, "分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(MenuActivity.this, "分享取消了");
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Num num) {
        // Type "1" merges the cart into datas again without building tabs (from "2"), type "2"
        // refreshes the badge count, type "3" closes the activity, and any other type is ignored.
        if (num.getType().equals("1")) {
            cartList("2");
        } else if (num.getType().equals("2")) {
            goodsNumber();//更新购物车数字
        } else if (num.getType().equals("3")) {
            finish();
        }
    }

    /**
     * 从服务端获取数据
     */
    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.menu-guide.example/app2/rest/shop/neworder/menuList",
                MenuListRsp.class, new Response.Listener<MenuListRsp>() {
            @Override
            public void onResponse(MenuListRsp response) {
                // A successful response with data replaces datas and continues the chain; a
                // successful empty response shows the server message; an unsuccessful result shows
                // nothing.
                if (response.isResult() && response.getData() != null && response.getData().size() > 0) {
                    datas.clear();
                    datas.addAll(response.getData());
                    // prepareData must run before cartList, because the cart response may call
                    // initTab, which reads datasTag.
                    prepareData();
                    cartList("1");//获取购物车中的商品，设置到数据中
                } else if (response.isResult()) {
                    ToastUtils.show(MenuActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(MenuActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The menu depends only on the shop id.
                params.put("bid", bid);
                return params;
            }
        };

        FWApplication.queues.add(request);
    }
//============================购物车======================================================================

    /**
     * 先获取购物车中的商品，然后设置到数据中
     */
    public void cartList(final String from) {
        JsonRequest request = new JsonRequest("http://www.menu-guide.example/app2/rest/shop/neworder/cartListVersion2_5",
                ShoppingCartResponse.class, new Response.Listener<ShoppingCartResponse>() {
            @Override
            public void onResponse(ShoppingCartResponse response) {
                if (response.isResult() && response.getData() != null && response.getData().size() > 0) {
                    datasCardList.clear();
                    // Only the cart lines of the first entry in data are used.
                    datasCardList.addAll(response.getData().get(0).getCartRsp());
                    countPrice();
                    //设置到数据的Num值
                    setNumToData(from);
                } else if (response.isResult()) {
                    if (from.equals("1")) {
                        initTab(datasTag);
                    }
                } else {
                    if (from.equals("1")) {
                        initTab(datasTag);
                    }
                    ToastUtils.show(getContext(), response.getMessage());
                    // Only an exact match of this message opens LoginActivity; any other failure
                    // only shows a toast.
                    if (response.getMessage().equals("未登录")) {
                        Intent intent = new Intent(MenuActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(MenuActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("bid", bid);
                // The cart request sends the stored user name and access token together with bid
                // and type "1".
                params.put("type", "1");
                return params;
            }
        };

        FWApplication.queues.add(request);
    }

    private void countPrice() {

    }

    /**
     * 将购物车中商品的数量放到对应的数据上
     */
    private void setNumToData(final String from) {
        for (int i = 0; i < datasCardList.size(); i++) {
            for (int j = 0; j < datas.size(); j++) {
                for (int k = 0; k < datas.get(j).getGoodList().size(); k++) {
                    if (datasCardList.get(i).getGid().equals(datas.get(j).getGoodList().get(k).getGoodslistrspmodel_id())) {
                        datas.get(j).getGoodList().get(k).setNum(datasCardList.get(i).getNum());
                        datas.get(j).getGoodList().get(k).setCateid(datasCardList.get(i).getCartid());
                    }
                }
            }
        }
        // Building tabs only after the merge makes each new fragment receive goods that already
        // carry cart quantities.
        if (from.equals("1")) {
            //初始化Tab
            initTab(datasTag);
        }

    }

    //============================购物车======================================================================

    /**
     * 获取商品的数量
     */
    public void goodsNumber() {
        // Requests the total number of goods in the user's cart for this shop, sending bid, uid
        // and type "1", and shows it on tvBuynum.
        JsonRequest request = new JsonRequest("http://www.menu-guide.example/app2/rest/shop/neworder/goodsNum",
                GoodsNumberRsp.class, new Response.Listener<GoodsNumberRsp>() {
            @Override
            public void onResponse(GoodsNumberRsp response) {
                if (response.isResult() && response.getData() != null) {
                    goodsNumber = response.getData().getNum();
                    // An empty or "0" count hides the badge; any other value such as "12" is shown
                    // as text.
                    if (TextUtils.isEmpty(goodsNumber) || goodsNumber.equals("0")) {
                        tvBuynum.setVisibility(View.GONE);
                    } else {
                        tvBuynum.setVisibility(View.VISIBLE);
                        tvBuynum.setText(goodsNumber);

                    }
                } else {
                    // On failure the progress dialog is closed and the server message is shown
                    // with "2" appended.
                    CustomProcessDialog.dismiss();
                    ToastUtils.show(MenuActivity.this, response.getMessage() + "2");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(MenuActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("bid", bid);
                params.put("uid", BeinLocalUserDataModel.uid);
                params.put("type", "1");
                return params;
            }
        };

        FWApplication.queues.add(request);
    }
}
