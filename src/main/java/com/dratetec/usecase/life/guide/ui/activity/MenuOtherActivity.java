/*
 * Shows a shop's menu for a shared ordering session, with one tab and one fragment per category,
 * and keeps goods counts in step with other members over a WebSocket. onCreate reads bid, boxid,
 * type and the business name from the intent extras and opens the socket. A type-1 socket message
 * supplies groupid, and only then does the screen set its title, take the fragment manager and
 * request the menu. The menu response fills datas and datasTag and chains into a cart request,
 * whose quantities are merged into the goods before initTab rebuilds the tabs. Type-3 messages
 * from other users adjust counts, and local changes observed through WebGoodsResonse are sent back
 * over the socket.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.dratetec.usecase.life.guide.autobahn.GoodsMsgRes;
import com.dratetec.usecase.life.guide.autobahn.WebGoodsResonse;
import com.dratetec.usecase.life.guide.autobahn.WebSocketConnection;
import com.dratetec.usecase.life.guide.autobahn.WebSocketConnectionHandler;
import com.dratetec.usecase.life.guide.autobahn.WebSocketException;
import com.dratetec.usecase.life.guide.model.MenuTagListResponse;
import com.dratetec.usecase.life.guide.model.bean.GoodsNumberRsp;
import com.dratetec.usecase.life.guide.model.bean.MenuListRsp;
import com.dratetec.usecase.life.guide.model.bean.Num;
import com.dratetec.usecase.life.guide.model.bean.OtherShopingResponse;
import com.dratetec.usecase.life.guide.ui.fragment.MenuOtherFragment;
import com.dratetec.utils.CircleTransform;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 其他人菜单
 */
public class MenuOtherActivity extends BaseActivity implements Observer {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.ll_tab)
    LinearLayout llTab;
    @InjectView(R.id.scroll_view)
    ScrollView scrollView;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.iv_shopping_cart)
    ImageView ivShoppingCart;
    @InjectView(R.id.tv_buynum)
    TextView tvBuynum;
    @InjectView(R.id.fl_shopping_cart)
    FrameLayout flShoppingCart;
    @InjectView(R.id.rl_top_hint)
    RelativeLayout rl_top_hint;
    @InjectView(R.id.top_icon)
    ImageView top_icon;
    @InjectView(R.id.top_name)
    TextView top_name;
    @InjectView(R.id.top_gname)
    TextView top_gname;
    /**
     * Reused for every fragment transaction; each use begins a new one from fm and commits it
     * allowing state loss, so none stays open between calls.
     */
    private FragmentTransaction transaction;
    /**
     * Null until initViews runs; initTab depends on it.
     */
    private FragmentManager fm;
    /**
     * customFragmentList and tabs are parallel: index i holds the fragment and the tab frame for
     * category i, and the tab's tag stores that same index.
     */
    private List<MenuOtherFragment> customFragmentList = new ArrayList<MenuOtherFragment>();
    private List<FrameLayout> tabs = new ArrayList<FrameLayout>();
    private MenuTagListResponse.MenuTagList menuTagList;
    private List<MenuTagListResponse.MenuTagList> datasTag = new ArrayList<>();
    /**
     * Menu categories, each with its goods list; the source of datasTag and of each fragment's
     * goods, and the goods here carry the merged counts.
     */
    private List<MenuListRsp.DataBean> datas = new ArrayList<>();
    /**
     * Cart groups from the last non-empty cart response; their entries are matched to goods by
     * gid.
     */
    private List<OtherShopingResponse.DataBean> datasCardList = new ArrayList<>();
    private double totalPrice1 = 0;
    private double totalMinPrice1 = 0;
    private int totalNum = 0;
    /**
     * Latest count text for the cart badge, as returned by the goods-count request.
     */
    private String goodsNumber;
    private String bid;
    private String boxid;
    /**
     * Type field of the most recent socket text message: 1 sets the group, 3 carries another
     * member's cart change.
     */
    private int types;
    /**
     * Taken from the intent extras and sent as the type parameter of the goods-count request.
     */
    private String type;
    private String bussinessName;
    /**
     * Set by the type-1 socket message and 0 until then, so requests sent earlier carry "0".
     */
    private int groupid;


    /**
     * Registers with EventBus and WebGoodsResonse before connecting, so both channels are live
     * once the socket delivers. Without extras nothing connects and the menu is never requested,
     * because loading waits on the type-1 message.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_menu);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        WebGoodsResonse.getInstance().addObserver(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bid = bundle.getString("bid");
            bussinessName = bundle.getString("bussinessName");
            boxid = bundle.getString("boxid");
            type = bundle.getString("type");
            myMessage();
        }
    }


    /**
     * Refreshes the cart badge each time the screen becomes visible, including on return from the
     * order list; on the first start groupid may still be 0.
     */
    @Override
    protected void onStart() {
        super.onStart();
        goodsNumber();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * wsc is static, so this disconnects the one connection shared by every instance of this
     * screen; the subscriber and the observer are removed as well.
     */
    @Override
    protected void onDestroy() {
        wsc.disconnect();
        EventBus.getDefault().unregister(this);
        WebGoodsResonse.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    /**
     * Also called from the type-1 socket handler, which runs it before getDatas; it sets fm, which
     * initTab needs.
     */
    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("本店菜单");
        fm = getSupportFragmentManager();
    }

    /**
     * A single connection in a static field, shared by all instances and opened in myMessage.
     */
    static final WebSocketConnection wsc = new WebSocketConnection();

    /**
     * Copies the id and name of each category in datas into datasTag in the same order, so tab
     * index j and datas index j name the same category. Clearing first stops repeated menu loads
     * from piling up tags.
     */
    private void prepareData() {
        datasTag.clear();
        for (int i = 0; i < datas.size(); i++) {
            MenuTagListResponse.MenuTagList tagList = new MenuTagListResponse.MenuTagList();
            tagList.setTagid(datas.get(i).getTagid());
            tagList.setTagname(datas.get(i).getTagname());
            datasTag.add(tagList);
        }
    }


    /**
     * Rebuilds the whole tab strip and fragment set: old fragments are removed in one transaction,
     * the views and lists are cleared, then each tag gets a tab frame and a hidden fragment
     * holding that category's goods. At the end the first tab is shown with a white label and an
     * orange frame, so every call resets the selection to the first tab.
     */
    private void initTab(final List<MenuTagListResponse.MenuTagList> results) {
        transaction = fm.beginTransaction();
        for (MenuOtherFragment oldFragment : customFragmentList) {
            transaction.remove(oldFragment);
        }
        transaction.commitAllowingStateLoss();
        llTab.removeAllViews();
        tabs.clear();
        customFragmentList.clear();
        // Goods for fragment j come from datas.get(j), which relies on results matching datas
        // index for index, as prepareData builds it.
        for (int j = 0; j < results.size(); j++) {
            menuTagList = results.get(j);
            FrameLayout frameLayout = new FrameLayout(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(layoutParams);
            View bottom = new View(this);
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
            layoutParams1.gravity = Gravity.BOTTOM;
            bottom.setLayoutParams(layoutParams1);
            bottom.setBackgroundColor(getResources().getColor(R.color.tabspace));
            TextView tab = new TextView(this);
            tab.setTextColor(Color.BLACK);
            tab.setText(menuTagList.getTagname());
            tab.setGravity(Gravity.CENTER);
            tab.setMinWidth(300);
            tab.setMinHeight(150);
            tab.setPadding(15, 20, 15, 20);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The stored index is how the click handler finds the fragment and frame to show.
            tab.setTag(j);
            tab.setBackgroundResource(R.color.tabspace);
            tab.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Hides every fragment and resets every tab's colors, each in its own
                    // transaction, then shows the tapped fragment. The orange frame background is
                    // reset as well, so after any click only the white label marks the selection.
                    int i;
                    for (i = 0; i < results.size(); i++) {
                        MenuOtherFragment customFragment = customFragmentList.get(i);
                        FrameLayout frameLayoutItem = tabs.get(i);
                        frameLayoutItem.getChildAt(0).setBackgroundResource(R.color.tabspace);
                        frameLayoutItem.setBackgroundResource(R.color.tabspace);
                        transaction = fm.beginTransaction();
                        transaction.hide(customFragment);
                        transaction.commitAllowingStateLoss();
                    }
                    transaction = fm.beginTransaction();
                    // Example: tapping the third tab reads tag 2, shows customFragmentList.get(2)
                    // and turns the label in tabs.get(2) white.
                    i = Integer.valueOf(v.getTag().toString());
                    transaction.show(customFragmentList.get(i));
                    transaction.commitAllowingStateLoss();
                    TextView textView = (TextView) tabs.get(i).getChildAt(0);
                    textView.setBackgroundColor(Color.WHITE);

                }
            });
            // If results ran longer than datas, building stops here and the method returns before
            // the final show step.
            if (j == datas.size()) return;
            MenuOtherFragment customFragment = MenuOtherFragment.newInstance(datas.get(j).getGoodList(), bid, boxid, String.valueOf(groupid));
            transaction = fm.beginTransaction();
            // Every fragment is added to the same container and hidden at once. Switching tabs
            // only toggles visibility, so each fragment keeps its state until the next rebuild.
            transaction.add(R.id.fl_container, customFragment);
            transaction.hide(customFragment);
            transaction.commitAllowingStateLoss();
            customFragmentList.add(customFragment);
            frameLayout.addView(tab, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            frameLayout.addView(bottom);//分割
            if (j == 0) {
                tab.setBackgroundColor(Color.WHITE);
            }
            llTab.addView(frameLayout);
            tabs.add(frameLayout);
        }
        // With no categories there is nothing to show, and tabs.get(0) would not exist.
        if (customFragmentList.isEmpty()) return;
        transaction = fm.beginTransaction();
        transaction.show(customFragmentList.get(0));
        transaction.commitAllowingStateLoss();
        tabs.get(0).setBackgroundColor(getResources().getColor(R.color.orange));
    }


    /**
     * Submit and the cart icon behave the same way. Without a login, both show a dialog whose
     * positive button opens LoginActivity; with a login, both open OtherBuyListActivity with bid,
     * boxid, the business name and groupid as a string.
     */
    @OnClick({R.id.back, R.id.tv_submit, R.id.iv_shopping_cart})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit:
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }

                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    intent.putExtra("bid", bid);
                    intent.putExtra("boxid", boxid);
                    intent.putExtra("bussinessName", bussinessName);
                    intent.putExtra("groupid", String.valueOf(groupid));
                    intent.setClass(this, OtherBuyListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_shopping_cart:
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }

                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    intent.putExtra("bid", bid);
                    intent.putExtra("bussinessName", bussinessName);
                    intent.putExtra("boxid", boxid);
                    intent.putExtra("groupid", String.valueOf(groupid));
                    intent.setClass(this, OtherBuyListActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    /**
     * Runs on the main thread. Type "1" reloads the cart with from "2", which merges counts
     * without rebuilding the tabs; "2" reloads the badge count; "3" closes the screen; any other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Num num) {
        if (num.getType().equals("1")) {
            cartList("2");

        } else if (num.getType().equals("2")) {
            goodsNumber();
        } else if (num.getType().equals("3")) {
            finish();
        }
    }

    /**
     * Requests the menu for bid. A non-empty successful result replaces datas, rebuilds datasTag
     * and chains into cartList("1"), which ends in initTab. A successful but empty result only
     * shows the server message and leaves the previous tabs in place.
     */
    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://api.example/app2/rest/app/neworder/menuList", MenuListRsp.class, new Response.Listener<MenuListRsp>() {
            @Override
            public void onResponse(MenuListRsp response) {
                if (response.isResult() && response.getData() != null && response.getData().size() > 0) {
                    datas.clear();
                    datas.addAll(response.getData());
                    prepareData();
                    cartList("1");
                } else if (response.isResult()) {
                    ToastUtils.show(MenuOtherActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(MenuOtherActivity.this, "请求数据失败");
            }
        }) {
            // Returning 0 makes this request compare equal to any other, replacing Volley's
            // priority and sequence ordering for it.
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
        FWApplication.queues.add(request);

    }

    /**
     * from decides whether the merge rebuilds the tabs: "1" (the menu load) calls initTab after
     * merging, while "2" (a Num event) only updates the counts in datas. A successful empty cart
     * rebuilds the tabs whatever from is, and a failure whose message is the not-logged-in text
     * opens LoginActivity.
     */
    public void cartList(final String from) {
        JsonRequest request = new JsonRequest("http://api.example/app2/rest/app/neworder/cartListVersion2_5", OtherShopingResponse.class, new Response.Listener<OtherShopingResponse>() {
            @Override
            public void onResponse(OtherShopingResponse response) {
                if (response.isResult() && response.getData() != null && response.getData().size() > 0) {
                    datasCardList.clear();
                    datasCardList.addAll(response.getData());
                    countPrice();
                    setNumToData(from);

                } else if (response.isResult()) {
                    initTab(datasTag);
                } else {
                    ToastUtils.show(getContext(), response.getMessage());
                    if (response.getMessage().equals("未登录")) {
                        Intent intent2 = new Intent(MenuOtherActivity.this, LoginActivity.class);
                        startActivity(intent2);
                    }
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(MenuOtherActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sends the stored user name and token with a fixed type of "2" and the current
                // groupid, unlike goodsNumber, which passes the intent's type.
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("bid", bid);
                params.put("boxid", boxid);
                params.put("type", "2");
                params.put("groupid", String.valueOf(groupid));
                return params;
            }
        };
        FWApplication.queues.add(request);

    }

    private void countPrice() {

    }

    /**
     * For each good in datas, scans every entry of every cart group for a gid equal to the good's
     * id. The first match overwrites the good's num and later matches add to it, so entries with
     * num "2" and "3" for gid 7 leave that good at "5". cateid ends up as the cartid of the last
     * match, and goods with no match keep their previous num.
     */
    private void setNumToData(String from) {
        for (int j = 0; j < datas.size(); j++) {
            for (int k = 0; k < datas.get(j).getGoodList().size(); k++) {
                // Per-good flag, so a count from an earlier merge is replaced rather than added
                // to.
                boolean merged = false;
                for (int i = 0; i < datasCardList.size(); i++) {
                    for (int l = 0; l < datasCardList.get(i).getCartRsp().size(); l++) {

                        if (datasCardList.get(i).getCartRsp().get(l).getGid().equals(datas.get(j).getGoodList().get(k).getGoodslistrspmodel_id())) {
                            if (!merged) {
                                datas.get(j).getGoodList().get(k).setNum(datasCardList.get(i).getCartRsp().get(l).getNum());
                                merged = true;
                            } else {
                                datas.get(j).getGoodList().get(k).setNum(String.valueOf(Integer.valueOf(datas.get(j).getGoodList().get(k).getNum()) + Integer.valueOf(datasCardList.get(i).getCartRsp().get(l).getNum())));
                            }
                            datas.get(j).getGoodList().get(k).setCateid(datasCardList.get(i).getCartRsp().get(l).getCartid());
                        }
                    }
                }
            }
        }
        // Only the menu-load path rebuilds the tabs here; the event path leaves the existing
        // fragments in place.
        if (from.equals("1")) {
            initTab(datasTag);
        }
    }

    /**
     * Posts a cart clear for bid with the stored user name and token; on failure the server
     * message is shown with "1" appended.
     */
    public void clear() {
        JsonRequest request = new JsonRequest("http://api.example/token/app/order/cart/clear", CommonBean.class, new Response.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean response) {
                if (response.isResult()) {
                    ToastUtils.show(MenuOtherActivity.this, "购物车已清空");
                } else {
                    ToastUtils.show(getContext(), response.getMessage() + "1");
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(MenuOtherActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("bid", bid);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }


    /**
     * Fetches the badge count using bid, the stored uid, groupid and the intent's type. An empty
     * or "0" count hides the badge, and any other count is shown as text. Both failure paths
     * dismiss CustomProcessDialog before the toast.
     */
    public void goodsNumber() {
        JsonRequest request = new JsonRequest("http://api.example/app2/rest/app/neworder/goodsNum", GoodsNumberRsp.class, new Response.Listener<GoodsNumberRsp>() {
            @Override
            public void onResponse(GoodsNumberRsp response) {
                if (response.isResult() && response.getData() != null) {
                    goodsNumber = response.getData().getNum();
                    if (TextUtils.isEmpty(goodsNumber) || goodsNumber.equals("0")) {
                        tvBuynum.setVisibility(View.GONE);
                    } else {
                        tvBuynum.setVisibility(View.VISIBLE);
                        tvBuynum.setText(goodsNumber);
                    }
                } else {
                    CustomProcessDialog.dismiss();
                    ToastUtils.show(MenuOtherActivity.this, response.getMessage() + "2");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(MenuOtherActivity.this, "请求数据失败");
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
                params.put("uid", BeinLocalUserDataModel.uid);
                params.put("groupid", String.valueOf(groupid));
                params.put("type", type);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    //消息
    public void myMessage() {
        // Opens the shared socket with a URL carrying the token, bid and boxid as integers, and
        // the stored uid. All three must be numeric strings: a parse failure throws before
        // connect, and only WebSocketException is caught here.
        try {
            //动态令牌：当前毫秒时间戳的MD5
            long tt = System.currentTimeMillis();//系统时间
            String token = MD5Encode.encode(String.valueOf(tt));//加密
            int uid = Integer.valueOf(BeinLocalUserDataModel.uid);//用户id
            String base_path = "ws://203.0.113.21:8080/ws/offline";
            String url = base_path + "?token=" + token + "&bid=" + Integer.parseInt(bid) + "&boxid=" + Integer.parseInt(boxid) + "&uid=" + uid;
            // Every callback except onTextMessage only logs.
            wsc.connect(url, new WebSocketConnectionHandler() {
                @Override
                public void onBinaryMessage(byte[] payload) {
                    System.out.println("onBinaryMessage size=" + payload.length);
                }

                @Override
                public void onClose(int code, String reason) {
                    System.out.println("onClose reason=" + reason);
                }

                @Override
                public void onOpen() {
                    System.out.println("onOpen");
                }

                @Override
                public void onRawTextMessage(byte[] payload) {
                    System.out.println("onRawTextMessage size=" + payload.length);
                }

                // Type 1 carries groupid and starts the menu load, type 3 describes another member
                // adding or removing goods, and any other type is ignored. getInt and
                // getJSONObject throw on a missing key, which ends handling at the JSONException
                // catch.
                @Override
                public void onTextMessage(String payload) {
                    System.out.println("onTextMessage" + payload);
                    if (wsc.isConnected()) {
                        try {
                            JSONObject jsonobject = new JSONObject(payload);
                            types = jsonobject.getInt("type");
                            if (types == 3) {
                                JSONObject jo = jsonobject.getJSONObject("data");
                                final int calctype = jo.getInt("calctype");
                                final int gid = jo.getInt("gid");
                                final int num = jo.getInt("num");
                                int uid = jo.getInt("uid");
                                String gname = jo.getString("gname");
                                String nick = jo.getString("nick");
                                String imgurl = jo.getString("icon");
                                // A change made by the current user hides the banner and leaves
                                // the counts alone. For anyone else, the banner shows the member's
                                // icon cropped to a circle, the goods name and whether the goods
                                // were added or removed, and the count is then adjusted.
                                if (!String.valueOf(uid).equals(BeinLocalUserDataModel.getUid())) {
                                    rl_top_hint.setVisibility(View.VISIBLE);
                                    Glide.with(MenuOtherActivity.this).load(imgurl).bitmapTransform(new CircleTransform(getContext())).into(top_icon);
                                    top_gname.setText(gname);
                                    if (calctype == 1) {
                                        top_name.setText(nick + "点了");
                                    } else {
                                        top_name.setText(nick + "取消了");
                                    }
                                    updateNum(calctype, gid, num);
                                    // Tapping the banner hides it; otherwise it stays visible
                                    // until the current user's own change arrives.
                                    rl_top_hint.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            rl_top_hint.setVisibility(View.GONE);
                                        }
                                    });
                                } else {
                                    rl_top_hint.setVisibility(View.GONE);
                                }
                            } else if (types == 1) {
                                // groupid must be set before initViews and getDatas, because the
                                // cart and goods-count requests and the order-list intent all
                                // carry it.
                                groupid = jsonobject.getInt("groupid");
                                if (wsc.isConnected()) {
                                    initViews();
                                    getDatas();
                                } else {
                                    ToastUtils.show(MenuOtherActivity.this, "请先加入");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.show(MenuOtherActivity.this, "请先加入");
                    }

                }
            });
        } catch (WebSocketException e) {
            e.printStackTrace();
            ToastUtils.show(MenuOtherActivity.this, "请求数据失败");
        }
    }

    /**
     * Applies one remote change to every good whose id equals gid: calctype 1 adds num and any
     * other value subtracts it, so a good at "4" with calctype 2 and num 1 becomes "3". It then
     * rebuilds all tabs and fragments, which returns the view to the first tab.
     */
    public void updateNum(int calctype, int gid, int num) {
        for (int i = 0; i < datas.size(); i++) {
            for (int j = 0; j < datas.get(i).getGoodList().size(); j++) {
                if (String.valueOf(gid).equals(datas.get(i).getGoodList().get(j).getGoodslistrspmodel_id())) {
                    if (calctype == 1) {
                        datas.get(i).getGoodList().get(j).setNum(String.valueOf(Integer.valueOf(datas.get(i).getGoodList().get(j).getNum()) + num));
                    } else {
                        datas.get(i).getGoodList().get(j).setNum(String.valueOf(Integer.valueOf(datas.get(i).getGoodList().get(j).getNum()) - num));
                    }
                }
            }
        }
        initTab(datasTag);
    }

    /**
     * WebGoodsResonse calls this with a Bundle holding a GoodsMsgRes under "goodMsgRes". The local
     * change is forwarded over the socket as gid, a num of 1, calcType and groupid, so each
     * notification counts one unit. A null argument only shows a toast.
     */
    @Override
    public void update(Observable o, Object arg) {
        Bundle bundle = (Bundle) arg;
        if (bundle != null) {
            GoodsMsgRes goodsMsgRes = (GoodsMsgRes) bundle.getSerializable("goodMsgRes");
            int gid = goodsMsgRes.getGid();
            JSONObject jo = new JSONObject();
            try {
                jo.put("gid", gid);
                jo.put("num", 1);
                jo.put("calcType", goodsMsgRes.getCalcType());
                jo.put("groupid", groupid);
                wsc.sendTextMessage(jo.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else {
            ToastUtils.show(FWApplication.getContext(), "数据为空");
        }
    }
}
