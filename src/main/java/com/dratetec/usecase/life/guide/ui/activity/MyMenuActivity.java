/*
 * Shows a merchant's menu as a horizontal strip of the first category's items, plus a category
 * list beside a sectioned product list, and lets the user add or remove items in a single or
 * shared group cart. Loading runs as a chain: initData splits the menu into topMenuList,
 * mProductList and firstList, cartList merges existing cart counts and builds the adapters, and
 * goodsNumber fetches totals that showSeleted renders. For a group, getGroupid obtains a groupid
 * and myMessage opens the static WebSocket. That socket carries other members' count changes,
 * reload requests and invitations.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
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
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.adapter.LeftAdapter;
import com.dratetec.usecase.life.guide.autobahn.GoodsMsgRes;
import com.dratetec.usecase.life.guide.autobahn.UpdateNum;
import com.dratetec.usecase.life.guide.autobahn.WebGoodsResonse;
import com.dratetec.usecase.life.guide.autobahn.WebSocketConnection;
import com.dratetec.usecase.life.guide.autobahn.WebSocketConnectionHandler;
import com.dratetec.usecase.life.guide.autobahn.WebSocketException;
import com.dratetec.usecase.life.guide.model.bean.AddResonse;
import com.dratetec.usecase.life.guide.model.bean.GoodsNumberRsp;
import com.dratetec.usecase.life.guide.model.bean.GroupidResponse;
import com.dratetec.usecase.life.guide.model.bean.MenuListRsp;
import com.dratetec.usecase.life.guide.model.bean.OtherShopingResponse;
import com.dratetec.usecase.life.guide.model.bean.RemoveResonse;
import com.dratetec.utils.CircleTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;
import com.dratetec.utils.UserUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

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

/**
 * Serves as its own SectionIndexer over mProductList, as click listener for the cart icon, and as
 * an Observer of WebGoodsResonse; in every section mapping a product's seleteId is its section
 * index.
 */
public class MyMenuActivity extends BaseActivity implements SectionIndexer, View.OnClickListener, Observer {
    @InjectView(R.id.top_recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.menu_num_tv)
    TextView menu_num_tv;
    @InjectView(R.id.iv_add_cart)
    ImageView shopCart;
    @InjectView(R.id.cart_frame)
    View cartFrame;
    @InjectView(R.id.tv_count_price)
    TextView buyNumView;
    @InjectView(R.id.tv_minprice)
    TextView tvMinprice;
    @InjectView(R.id.price_sum_view)
    TextView mPriceSumView;
    @InjectView(R.id.selected_view)
    TextView selectedView;
    @InjectView(R.id.title_layout)
    View titleLayout;
    @InjectView(R.id.title_layout_catalog)
    TextView title;
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.rl_top_hint)
    RelativeLayout rl_top_hint;
    @InjectView(R.id.top_icon)
    ImageView top_icon;
    @InjectView(R.id.top_name)
    TextView top_name;
    @InjectView(R.id.top_gname)
    TextView top_gname;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_title_search)
    ImageView iv_title_share;

    /**
     * Overlay layer created by setAnim on each call and added to the window's decor view.
     */
    private ViewGroup anim_mask_layout;

    /**
     * Static, so one connection is shared by every instance of this activity, and onDestroy's
     * disconnect ends it for all of them.
     */
    static final WebSocketConnection wsc = new WebSocketConnection();

    private String bid;//商家id
    private String tid;//商户所在的商圈
    private String bname;//商家名称
    private String boxid;//餐柜id
    private int status;
    private ListView rightListView;
    private ListView leftListView;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    private MyRecyclerAdapter myRecyclerAdapter;
    private View vHead;
    /**
     * Starts at -1 so the first onScroll call always sets the pinned header and highlights a
     * category.
     */
    private int lastFirstVisibleItem = -1;
    // 分类列表和商品列表全部数据
    private List<MenuListRsp.DataBean.GoodListBean> mProductList = new ArrayList<>();
    /**
     * Items of the response's first category, shown in the horizontal strip; they carry seleteId 0
     * but are never looked up in firstList.
     */
    private List<MenuListRsp.DataBean.GoodListBean> topMenuList = new ArrayList<>();
    private List<MenuListRsp.DataBean.GoodListBean> allList=new ArrayList<>();
    /**
     * Every category except the first, in response order; index k is the category whose products
     * carry seleteId k, which is how a count change finds its category's tagnum.
     */
    private List<MenuListRsp.DataBean> firstList = new ArrayList<>();


    /**
     * Total item count in the cart. goodsNumber seeds it, a socket count message replaces it with
     * the group sum, and each successful add or remove steps it by one.
     */
    private int buyNum = 0;
    private int tagNum = 0;
    /**
     * Scratch value shared by every add and remove callback in both adapters.
     */
    private int count = 0;
    /**
     * Running price change from add and remove clicks; showSeleted does not display it, it shows
     * minPrice instead.
     */
    private double priceSum = 0;
    private int businessId = 0;
    /**
     * Count for the first category, kept as text; showSeleted trims and parses it, so it must stay
     * integer text.
     */
    private String topTagNum = "0";

    private String goodsNumber;
    /**
     * Total price text from the server, taken from goodsNumber's sum or from an add or remove
     * response's totalprice.
     */
    private String minPrice;
    /**
     * Order mode from the launching intent: null for a single cart, "1" or "2" otherwise, and
     * getGroupid sets it to "2" when null. It selects endpoints, request parameters and which
     * checkout screen opens.
     */
    private String type;
    /**
     * -100 means no group; every request and socket send checks for this value before including
     * groupid.
     */
    private int groupid = -100;
    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Type field of the last socket text message.
     */
    private int types;

    /**
     * Share callbacks; each reports its outcome with a toast, and a successful share also redraws
     * the product list and calls UserUtils.isToAddNectar.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.show(MyMenuActivity.this, "分享开始啦");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.show(MyMenuActivity.this, "分享成功啦");
            rightAdapter.notifyDataSetChanged();
            UserUtils.isToAddNectar();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(MyMenuActivity.this, "分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(MyMenuActivity.this, "分享取消了");
        }
    };

    /**
     * Opens the shared WebSocket for the current group. The URL carries the MD5 of the current
     * millisecond time as token, plus bid, groupid and the user's uid. bid and uid must be integer
     * text, because a parse failure is not covered by the WebSocketException catch. Call it only
     * after groupid is set, as getGroupid does.
     */
    public void myMessage() {
        try {

            long unixTime = System.currentTimeMillis();
            String token = MD5Encode.encode(String.valueOf(unixTime));
            int uid = Integer.valueOf(BeinLocalUserDataModel.uid);
            String url = "ws://api.shop.example/ws/online?token=" + token + "&bid=" + Integer.parseInt(bid) + "&groupid=" + groupid + "&uid=" + uid;
            wsc.connect(url, new WebSocketConnectionHandler() {

                @Override
                public void onOpen() {
                    System.out.println("onOpen");
                }

                @Override
                public void onTextMessage(String payload) {
                    System.out.println("onTextMessage" + payload);
                    if (wsc.isConnected()) {
                        try {
                            JSONObject jsonobject = new JSONObject(payload);
                            types = jsonobject.getInt("type");
                            if (types == 3) {//加减协议
                                JSONObject jo = jsonobject.getJSONObject("data");
                                int calctype = jo.getInt("calctype");
                                int gid = jo.getInt("gid");
                                int tagid = jo.getInt("tagid");
                                // This uid is the sender's, read from the message, and is distinct
                                // from the own-user uid used to build the URL.
                                int uid = jo.getInt("uid");
                                String gname = jo.getString("gname");
                                String nick = jo.getString("nick");
                                String imgurl = jo.getString("icon");
                                // The group's total from the message replaces buyNum whoever sent
                                // it, including this user.
                                buyNum = Integer.parseInt(jo.getString("sum"));
                                // Only another member's changes are applied to the lists here;
                                // this user's own changes were already applied by the add or
                                // remove callbacks.
                                if (!String.valueOf(uid).equals(BeinLocalUserDataModel.getUid())) {
                                    rl_top_hint.setVisibility(View.VISIBLE);
                                    // The sender's icon is loaded with a circular crop into the
                                    // banner.
                                    Glide.with(MyMenuActivity.this).load(imgurl).bitmapTransform(new CircleTransform(getContext())).into(top_icon);
                                    top_gname.setText(gname);
                                    if (calctype == 1) {
                                        top_name.setText(nick + "点了");
                                    } else {
                                        top_name.setText(nick + "取消了");
                                    }

                                    // Matches on both goods id and tag id, since the same goods
                                    // can appear under several tags. Example: a calctype 1 message
                                    // for gid 12 and tagid 3 moves that row's num from "2" to "3"
                                    // and adds 1 to the tagnum of firstList at the row's seleteId.
                                    for (int i = 0; i < mProductList.size(); i++) {
                                        if (String.valueOf(gid).equals(mProductList.get(i).getGoodslistrspmodel_id()) && String.valueOf(tagid).equals(mProductList.get(i).getTagId())) {
                                            if (calctype == 1) {
                                                mProductList.get(i).setNum(String.valueOf(Integer.valueOf(mProductList.get(i).getNum()) + 1));
                                                firstList.get(mProductList.get(i).getSeleteId()).setTagnum(Integer.parseInt(firstList.get(mProductList.get(i).getSeleteId()).getTagnum())+1+"");
                                            } else {
                                                mProductList.get(i).setNum(String.valueOf(Integer.valueOf(mProductList.get(i).getNum()) - 1));
                                                firstList.get(mProductList.get(i).getSeleteId()).setTagnum(Integer.parseInt(firstList.get(mProductList.get(i).getSeleteId()).getTagnum())-1+"");
                                            }
                                            // Publishes the row's new count, with the sender's
                                            // uid, through the UpdateNum singleton.
                                            UpdateNum.getInstance().setGoodsMsgRes(new GoodsMsgRes(Integer.valueOf(mProductList.get(i).getGoodslistrspmodel_id()), Integer.valueOf(mProductList.get(i).getNum()), uid));
                                        }
                                    }
                                    // The first category's strip is matched separately, and its
                                    // badge count topTagNum is stepped instead of a firstList
                                    // entry.
                                    for (int i = 0; i < topMenuList.size(); i++) {
                                        if (String.valueOf(gid).equals(topMenuList.get(i).getGoodslistrspmodel_id()) && String.valueOf(tagid).equals(topMenuList.get(i).getTagId())) {
                                            if (calctype == 1) {
                                                topMenuList.get(i).setNum(String.valueOf(Integer.valueOf(topMenuList.get(i).getNum()) + 1));
                                                topTagNum=Integer.parseInt(topTagNum.trim())+1+"";
                                            } else {
                                                topMenuList.get(i).setNum(String.valueOf(Integer.valueOf(topMenuList.get(i).getNum()) - 1));
                                                topTagNum=Integer.parseInt(topTagNum.trim())-1+"";
                                            }
                                            UpdateNum.getInstance().setGoodsMsgRes(new GoodsMsgRes(Integer.valueOf(topMenuList.get(i).getGoodslistrspmodel_id()), Integer.valueOf(topMenuList.get(i).getNum()), uid));
                                        }
                                    }
                                    myRecyclerAdapter.notifyDataSetChanged();
                                    rightAdapter.notifyDataSetChanged();
                                    // Rebinds the category list so the per-category counts show
                                    // the updated tagnum.
                                    leftAdapter.setData((ArrayList<MenuListRsp.DataBean>) firstList);
                                    // Tapping the banner hides it until the next change from
                                    // another member.
                                    rl_top_hint.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            rl_top_hint.setVisibility(View.GONE);
                                        }
                                    });
                                }else{
                                    rl_top_hint.setVisibility(View.GONE);
                                }

                                // Runs for both branches, so the new buyNum is shown whoever made
                                // the change.
                                showSeleted();


                            } else if (types == 1) {//重置socket协议
                                // A reset stores the new groupid and reloads menu, cart and
                                // totals, so those requests carry it.
                                groupid = jsonobject.getInt("groupid");
                                if (wsc.isConnected()) {
                                    initClick();
                                    initData();
                                    goodsNumber();

                                } else {
                                    ToastUtils.show(MyMenuActivity.this, "请先加入");
                                }

                            } else if (types == 2) {//加入1+1 或者拼饭
                                // Sends a WeChat mini-program invitation whose path carries bid
                                // and the new groupid; api must already be registered, which
                                // onCreate does through regToWx.
                                groupid = jsonobject.getInt("groupid");
                                if (wsc.isConnected()) {
                                    WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                                    miniProgramObject.webpageUrl = "pages/merchantMenu/merchantMenu?bid=" + Integer.valueOf(bid) + "&groupid=" + groupid;
                                    miniProgramObject.userName = "YOUR_MINI_PROGRAM_USERNAME";
                                    miniProgramObject.path = "pages/merchantMenu/merchantMenu?bid=" + Integer.valueOf(bid) + "&groupid=" + groupid;
                                    WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
                                    msg.title = "一起来点菜！";
                                    msg.description = "MenuApp生活";
                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.message = msg;
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    api.sendReq(req);

                                } else {
                                    ToastUtils.show(MyMenuActivity.this, "请先加入");
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.show(MyMenuActivity.this, "请先加入");
                    }
                }

                @Override
                public void onClose(int code, String reason) {
                    System.out.println("onClose" + " reason=" + reason);
                }

                @Override
                public void onRawTextMessage(byte[] payload) {
                    System.out.println("onRawTextMessage" + " size=" + payload.length);
                }

                @Override
                public void onBinaryMessage(byte[] payload) {
                    System.out.println("onBinaryMessage" + " size=" + payload.length);
                }
            });


        } catch (WebSocketException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by WebGoodsResonse with a Bundle holding a GoodsMsgRes under "goodMsgRes"; a null
     * bundle is ignored. The getNum value is used as a cart id. Any value except -2 is forwarded
     * over the socket as a one-item change with the current groupid.
     */
    @Override
    public void update(Observable observable, Object data) {
        Bundle bundle = (Bundle) data;
        if (bundle != null) {
            GoodsMsgRes goodsMsgRes = (GoodsMsgRes) bundle.getSerializable("goodMsgRes");
            // 在这里增加添加购物车的动作
            int gid = goodsMsgRes.getGid();
            int calcType = goodsMsgRes.getCalcType();
            int cartid = goodsMsgRes.getNum();
            if (cartid != -2) {
                //如果cartid 不等于-2 走另外一条 socket协议
                JSONObject jo = new JSONObject();
                try {
                    jo.put("gid", gid);//针对具体菜品进行 1+1变化
                    jo.put("num", 1);
                    jo.put("calcType", calcType);
                    jo.put("groupid", groupid);//返回的socket groupid
                    jo.put("cartid", cartid);
                    wsc.sendTextMessage(jo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // With -2, every mProductList row with that goods id moves by one, whatever its
                // tag, and only the product list is redrawn; the strip and totals are left
                // unchanged.
                for (int i = 0; i < mProductList.size(); i++) {
                    if (String.valueOf(gid).equals(mProductList.get(i).getGoodslistrspmodel_id())) {
                        if (goodsMsgRes.getCalcType() == 1) {
                            mProductList.get(i).setNum(String.valueOf(Integer.valueOf(mProductList.get(i).getNum()) + 1));
                        } else {
                            mProductList.get(i).setNum(String.valueOf(Integer.valueOf(mProductList.get(i).getNum()) - 1));
                        }
                    }
                }
                rightAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles GoodsMsgRes events posted on EventBus exactly as update does. With
     * ThreadMode.POSTING it runs on whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(GoodsMsgRes event) {
        if (event != null) {
            GoodsMsgRes goodsMsgRes = event;
            int gid = goodsMsgRes.getGid();
            int calcType = goodsMsgRes.getCalcType();
            int cartid = goodsMsgRes.getNum();
            if (cartid != -2) {
                //如果cartid 不等于-2 走另外一条 socket协议
                JSONObject jo = new JSONObject();
                try {
                    jo.put("gid", gid);//针对具体菜品进行 1+1变化
                    jo.put("num", 1);
                    jo.put("calcType", calcType);
                    jo.put("groupid", groupid);//返回的socket groupid
                    jo.put("cartid", cartid);
                    wsc.sendTextMessage(jo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                for (int i = 0; i < mProductList.size(); i++) {
                    if (String.valueOf(gid).equals(mProductList.get(i).getGoodslistrspmodel_id())) {
                        if (goodsMsgRes.getCalcType() == 1) {
                            mProductList.get(i).setNum(String.valueOf(Integer.valueOf(mProductList.get(i).getNum()) + 1));
                        } else {
                            mProductList.get(i).setNum(String.valueOf(Integer.valueOf(mProductList.get(i).getNum()) - 1));
                        }
                    }
                }
                rightAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Creates and registers the WeChat API object that the type-2 socket message uses to send
     * invitations; onCreate calls it before any socket can open.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list);
        ButterKnife.inject(this);
        rightListView = (ListView) findViewById(R.id.menu_lvmenu);
        leftListView = (ListView) findViewById(R.id.side_menu_lv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        regToWx();
        Bundle bundle = getIntent().getExtras();
        WebGoodsResonse.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        if (bundle != null) {
            bid = bundle.getString("bid");
            bname = bundle.getString("bussinessName");
            if (bundle.getString("boxid") != null) {
                boxid = bundle.getString("boxid");
                type = bundle.getString("type");

            }
            tid = bundle.getString("tid");
            type = bundle.getString("type");
            if (bundle.getString("type") != null) {
                if (type.equals("1")) {
                    initClick();
                    initData();
                    goodsNumber();


                } else if (type.equals("2")) {
                    getGroupid();
                }

            } else {
                // The share button starts group ordering on demand by requesting a groupid.
                iv_title_share.setVisibility(View.VISIBLE);
                iv_title_share.setImageResource(R.drawable.share_usl);
                iv_title_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getGroupid();
                    }
                });
                initClick();
                initData();
                goodsNumber();

            }

        }
        tvTitle.setText("本店菜单");
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyMenuActivity.this.finish();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mProductList.size() > 0) {
            initData();
            goodsNumber();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        wsc.disconnect();
        super.onDestroy();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
        WebGoodsResonse.getInstance().deleteObserver(this);

    }

    /**
     * Name text of the highlighted category row, kept with lastView so the next highlight can
     * restore its colour.
     */
    private TextView leftText;

    /**
     * Wires the cart controls to onClick and makes category taps jump the product list. It must
     * run after views are bound and before rightAdapter is needed; calling it again only replaces
     * the listeners.
     */
    private void initClick() {
        cartFrame.setOnClickListener(this);
        shopCart.setOnClickListener(this);
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Restores the grey text of the previously highlighted row before this one is
                // highlighted.
                if (lastView != null) {
                    leftText = (TextView) lastView.findViewById(R.id.menu_tag_tv);
                    leftText.setTextColor(getResources().getColor(R.color.text_9B9B9B));
                }

                view.setBackgroundColor(getResources().getColor(R.color.white));
                leftText = (TextView) view.findViewById(R.id.menu_tag_tv);
                leftText.setTextColor(getResources().getColor(R.color.black));
                TextView section_tv = (TextView) view.findViewById(R.id.section_tv);
                section_tv.setTextColor(getResources().getColor(R.color.black));
                // section_tv holds the category's index as text, which getPositionForSection maps
                // to the first product with that seleteId. Example: "2" maps to the first row of
                // firstList's third category, and -1 when that category has no products.
                int location = rightAdapter.getPositionForSection(Integer.parseInt(section_tv.getText().toString()));
                if (location != -1) {
                    rightListView.setSelection(location);
                }
                // Stored so the next tap or scroll can reset this row.
                lastView = view;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_cart:
                Intent intent = new Intent();

                // A group or box order opens OtherBuyListActivity with the group fields; a single
                // order opens BuyListActivity with tid instead.
                if (type != null) {

                    intent.putExtra("bid", bid);
                    if (boxid != null) {
                        intent.putExtra("boxid", boxid);
                    }
                    intent.putExtra("bussinessName", bname);
                    intent.putExtra("groupid", String.valueOf(groupid));
                    intent.putExtra("type", type);
                    intent.setClass(this, OtherBuyListActivity.class);
                    startActivityForResult(intent, 5445);
                } else {
                    intent.putExtra("bid", bid);
                    intent.putExtra("tid", tid);
                    intent.putExtra("bussinessName", bname);
                    intent.setClass(this, BuyListActivity.class);
                    startActivityForResult(intent, 5445);
                }

                break;
        }
    }

    /**
     * Fetches the menu and rebuilds the three lists, then chains to cartList, which builds the
     * adapters, so nothing shows until that second request returns. A successful response with no
     * categories only toasts its message, and the lists keep their earlier contents.
     */
    public void initData() {
        JsonRequest request = new JsonRequest("http://api.shop.example/rest/neworder/menuList", MenuListRsp.class
                , new Response.Listener<MenuListRsp>() {
            @Override
            public void onResponse(MenuListRsp response) {
                if (response.isResult() && response.getData() != null && response.getData().size() > 0) {
                    mProductList.clear();
                    firstList.clear();
                    topMenuList.clear();
                    // Products are appended category by category, so each category's rows are
                    // contiguous in mProductList; getPositionForSection and the section headers
                    // depend on that.
                    for (int i = 0; i < response.getData().size(); i++) {
                        for (int j = 0; j < response.getData().get(i).getGoodList().size(); j++) {
                            // Example: categories [A, B, C] give A's items to topMenuList with
                            // seleteId 0, B's items to mProductList with seleteId 0 and C's with
                            // 1. firstList becomes [B, C], so firstList.get(seleteId) finds each
                            // item's category.
                            if (i == 0) {//加入热销
                                response.getData().get(i).getGoodList().get(j).setTagName(response.getData().get(i).getTagname());
                                response.getData().get(i).getGoodList().get(j).setSeleteId(i);
                                response.getData().get(i).setSeleteId(i);
                                topMenuList.add(response.getData().get(i).getGoodList().get(j));
                            }else
                            {
                                response.getData().get(i).getGoodList().get(j).setTagName(response.getData().get(i).getTagname());
                                response.getData().get(i).getGoodList().get(j).setSeleteId(i-1);
                                response.getData().get(i).setSeleteId(i-1);
                                mProductList.add(response.getData().get(i).getGoodList().get(j));
                            }
                        }
                        // Leaving the first category out of firstList keeps its indexes aligned
                        // with the shifted seleteId.
                        if (i != 0)
                            firstList.add(response.getData().get(i));

                    }
                    // topTagNum keeps its earlier value when the first category has no tagnum.
                    if (response.getData().get(0).getTagnum() != null)
                        topTagNum = response.getData().get(0).getTagnum();
                    cartList();
                } else if (response.isResult()) {
                    ToastUtils.show(MyMenuActivity.this, response.getMessage());
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(MyMenuActivity.this, "请求数据失败");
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
                if (groupid != -100) {
                    params.put("groupid", String.valueOf(groupid));
                }
                if (type == null) {
                    params.put("type", "1");
                } else {
                    params.put("type", type);
                }

                return params;
            }
        };

        // Requests go through the application-wide Volley queue, so the listeners above run after
        // this method has returned.
        FWApplication.queues.add(request);
    }


    /**
     * Merges the server cart into the freshly loaded beans, then creates or refreshes the
     * adapters. It only runs from initData's success path, so counts are added to beans from that
     * same response.
     */
    public void cartList() {
        JsonRequest request = new JsonRequest("http://api.shop.example/rest/neworder/cartListVersion2_5"
                , OtherShopingResponse.class, new Response.Listener<OtherShopingResponse>() {

            @Override
            public void onResponse(final OtherShopingResponse response) {
                // A cart entry adds to every row with the same goods id and tag id, in both lists.
                // A row at "0" takes the cart count; otherwise the counts add, e.g. "2" plus "3"
                // gives "5". The cart id is stored through setCateid.
                if (response.isResult() && response.getData() != null && response.getData().size() > 0) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        for (int j = 0; j < response.getData().get(i).getCartRsp().size(); j++) {
                            for (int k = 0; k < mProductList.size(); k++) {
                                if (response.getData().get(i).getCartRsp().get(j).getGid().equals(mProductList.get(k).getGoodslistrspmodel_id()) && response.getData().get(i).getCartRsp().get(j).getTagid().equals(mProductList.get(k).getTagId())) {

                                    if (mProductList.get(k).getNum().equals("0"))
                                        mProductList.get(k).setNum(response.getData().get(i).getCartRsp().get(j).getNum());
                                    else mProductList.get(k).setNum(String.valueOf(Integer.valueOf(mProductList.get(k).getNum()) + Integer.valueOf(response.getData().get(i).getCartRsp().get(j).getNum())));
                                    mProductList.get(k).setCateid(response.getData().get(i).getCartRsp().get(j).getCartid());
                                }
                            }
                            for (int k = 0; k < topMenuList.size(); k++) {
                                if (response.getData().get(i).getCartRsp().get(j).getGid().equals(topMenuList.get(k).getGoodslistrspmodel_id()) && response.getData().get(i).getCartRsp().get(j).getTagid().equals(topMenuList.get(k).getTagId())) {

                                    if (topMenuList.get(k).getNum().equals("0"))
                                        topMenuList.get(k).setNum(response.getData().get(i).getCartRsp().get(j).getNum());
                                    else topMenuList.get(k).setNum(String.valueOf(Integer.valueOf(topMenuList.get(k).getNum()) + Integer.valueOf(response.getData().get(i).getCartRsp().get(j).getNum())));
                                    topMenuList.get(k).setCateid(response.getData().get(i).getCartRsp().get(j).getCartid());
                                }
                            }
                        }
                    }
                }
                // Adapters are built even when the cart is empty, but only if the menu has
                // products outside the first category. The strip and product adapters are
                // recreated each time, while the category adapter is created once and later given
                // new data.
                if (mProductList != null && mProductList.size() > 0) {

                    myRecyclerAdapter=new MyRecyclerAdapter(MyMenuActivity.this,topMenuList);
                    recyclerView.setAdapter(myRecyclerAdapter);
                    if (leftAdapter == null) {
                        leftAdapter = new LeftAdapter(MyMenuActivity.this);
                        leftAdapter.setData((ArrayList<MenuListRsp.DataBean>) firstList);
                        leftListView.setAdapter(leftAdapter);
                    } else {
                        leftAdapter.setData((ArrayList<MenuListRsp.DataBean>) firstList);
                    }
                    rightAdapter = new RightAdapter(MyMenuActivity.this, mProductList);
                    rightListView.setAdapter(rightAdapter);
                    // The scroll listener keeps the pinned header and the category highlight in
                    // step with the product list.
                    rightListView.setOnScrollListener(mOnScrollListener);

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(MyMenuActivity.this, "请求数据失败");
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
                if (boxid != null) {
                    params.put("boxid", boxid);
                    if (groupid != -100) {
                        params.put("groupid", String.valueOf(groupid));
                    }
                } else {
                    params.put("type", "1");
                }
                if (type != null) {
                    params.put("type", type);
                }


                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Fetches the cart's item count and total price and renders them with showSeleted. The count
     * must be integer text, since buyNum is parsed from it. On failure any CustomProcessDialog is
     * dismissed and a toast is shown.
     */
    public void goodsNumber() {

        JsonRequest request = new JsonRequest("http://api.shop.example/rest/neworder/goodsNum"
                , GoodsNumberRsp.class, new Response.Listener<GoodsNumberRsp>() {

            @Override
            public void onResponse(GoodsNumberRsp response) {
                if (response.isResult() && response.getData() != null) {
                    goodsNumber = response.getData().getNum();
                    minPrice = response.getData().getSum();
                    buyNum = Integer.parseInt(goodsNumber);
                    showSeleted();
                } else {
                    CustomProcessDialog.dismiss();
                    ToastUtils.show(MyMenuActivity.this, response.getMessage());
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(MyMenuActivity.this, "请求数据失败");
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
                if (type != null) {
                    if (groupid != -100) {
                        params.put("groupid", String.valueOf(groupid));
                    }
                    params.put("type", type);
                } else {
                    params.put("type", "1");
                }
                if (boxid != null) {
                    params.put("boxid", boxid);
                }
                return params;

            }
        };
        FWApplication.queues.add(request);

    }

    /**
     * Asks the server for a group id for this merchant and, on success, stores it. A null type
     * first becomes "2" and then opens the socket, type "2" connects directly, and any other type
     * only stores the id. The response data must be integer text.
     */
    public void getGroupid() {

        JsonRequest request = new JsonRequest("http://api.shop.example/rest/neworder/invite"
                , GroupidResponse.class, new Response.Listener<GroupidResponse>() {

            @Override
            public void onResponse(GroupidResponse response) {

                if (response.isResult() && response.getData() != null) {

                    groupid = Integer.parseInt(response.getData());
                    if (type == null) {
                        type = "2";
                        myMessage();
                    } else {
                        if (type.equals("2")) {
                            myMessage();
                        }

                    }

                } else {
                    CustomProcessDialog.dismiss();
                    ToastUtils.show(MyMenuActivity.this, response.getMessage());
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CustomProcessDialog.dismiss();
                ToastUtils.show(MyMenuActivity.this, "请求数据失败");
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
                if (boxid != null) {
                    params.put("boxid", boxid);
                }
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }
        };
        FWApplication.queues.add(request);

    }


    /**
     * Category row currently highlighted; row taps and the scroll listener both set it.
     */
    private View lastView;
    /**
     * 滚动列表的监听
     */
    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            try {
                // 获取当前第一个可见Item 所在的分类
                int section = getSectionForPosition(firstVisibleItem);
                // 获取当前 第一个可见Item的后一个Item所在的分类
                int nextSection = 0;
                // With a single product there is no next row, so nextSection stays 0.
                if (mProductList.size() > 1) {
                    nextSection = getSectionForPosition(firstVisibleItem + 1);
                }
                int nextSecPosition = getPositionForSection(+nextSection);
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);

                    // The header shows the category name of that section's first product.
                    title.setText(mProductList.get(getPositionForSection(section)).getTagName());
                    if (lastView != null) {
                        lastView.setBackgroundColor(getResources().getColor(R.color.white));
                        leftText.setTextColor(getResources().getColor(R.color.text_9B9B9B));

                    }

                    // getChildAt takes a position relative to the first visible row, so for
                    // section 5 with row 3 first visible it reads child 2, and a category row
                    // scrolled out of view gives null and no highlight.
                    lastView = leftListView.getChildAt(section - leftListView.getFirstVisiblePosition());
                    if (lastView != null) {
                        leftText = (TextView) lastView.findViewById(R.id.menu_tag_tv);
                        leftText.setTextColor(getResources().getColor(R.color.black));
                        lastView.setBackgroundColor(getResources().getColor(R.color.white));
                    }

                }

                // Example: with a 40 px header and the first visible row's bottom at 25 px,
                // topMargin becomes -15, so the next category's row appears to push the header up;
                // once the bottom reaches 40 the margin returns to 0.
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                lastFirstVisibleItem = firstVisibleItem;

            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * No section labels are supplied; only the index mappings are used.
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < mProductList.size(); i++) {
            int section = mProductList.get(i).getSeleteId();
            if (section == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return mProductList.get(position).getSeleteId();
    }


    /**
     * Adapter for the sectioned product list. It keeps the list reference it is given,
     * mProductList here, so changes that the socket or count callbacks make to those beans show
     * after notifyDataSetChanged.
     */
    class RightAdapter extends BaseAdapter implements SectionIndexer {
        private List<MenuListRsp.DataBean.GoodListBean> list = null;
        private Context mContext;

        public RightAdapter(Context mContext, List<MenuListRsp.DataBean.GoodListBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the holder when a row is recycled and shows the category header only on a
         * category's first row. Both count buttons are rebound every time, so their callbacks act
         * on the current product and holder.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuListRsp.DataBean.GoodListBean mProduct = list.get(position);

            ViewProductHolder viewProductHolder;
            if (null == convertView) {

                convertView = LayoutInflater.from(this.mContext).inflate(R.layout.bein_menu_list_item, null);
                TextView tvTag = (TextView) convertView.findViewById(R.id.cate_name);
                tvTag.setVisibility(View.VISIBLE);
                TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_name);
                ImageView productImage = (ImageView) convertView.findViewById(R.id.iv_imageUrl);
                EditText countView = (EditText) convertView.findViewById(R.id.et_input);
                TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
                ImageView removeProductImage = (ImageView) convertView.findViewById(R.id.iv_minus);
                ImageView addProductImage = (ImageView) convertView.findViewById(R.id.iv_add);

                viewProductHolder = new ViewProductHolder(tvTag, tvTitle, productImage, countView, tvPrice, removeProductImage, addProductImage);
                convertView.setTag(viewProductHolder);

            }else {
                viewProductHolder = (ViewProductHolder) convertView.getTag();
            }

            int section = getSectionForPosition(position);
            // 如果当前位置等于该分类第一次出现的位置，则显示分类名
            if (position == getPositionForSection(section)) {
                viewProductHolder.tvTag.setVisibility(View.VISIBLE);
                viewProductHolder.tvTag.setText(mProduct.getTagName());
            } else {
                viewProductHolder.tvTag.setVisibility(View.GONE);
            }

            viewProductHolder.tvTitle.setText(mProduct.getName());
            viewProductHolder.tvPrice.setText("￥" + mProduct.getPrice());
            // num must be integer text; zero or less hides the count and the minus button.
            int salecount = Integer.parseInt(mProduct.getNum());
            if (salecount > 0) {
                viewProductHolder.countView.setText("" + salecount);
                viewProductHolder.countView.setVisibility(View.VISIBLE);
                viewProductHolder.removeProductImage.setVisibility(View.VISIBLE);
            } else {
                viewProductHolder.countView.setText("0");
                viewProductHolder.countView.setVisibility(View.GONE);
                viewProductHolder.removeProductImage.setVisibility(View.GONE);
            }

            Glide.with(MyMenuActivity.this).load(list.get(position).getSmallpic()).into(viewProductHolder.productImage);
            final ViewProductHolder holder = viewProductHolder;


            // 订单减1
            viewProductHolder.removeProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long unixTime = System.currentTimeMillis();
                    final String token = MD5Encode.encode(String.valueOf(unixTime));
                    String url;

                    if (type != null) {
                        url = "http://api.shop.example/v2/rest/cart/more/remove";
                    } else {
                        url = "http://api.shop.example/v2/rest/cart/single/remove";
                    }
                    JsonRequest request = new JsonRequest(url, RemoveResonse.class
                            , new Response.Listener<RemoveResonse>() {
                        @Override
                        public void onResponse(RemoveResonse response) {
                            if (response.isResult()) {
                                // The new count is read from the bean when the response arrives,
                                // not when the click happened, so any update to the bean in
                                // between is included. Example: num "3" becomes 2, the controls
                                // stay visible and buyNum drops by one.
                                count = Integer.parseInt(mProduct.getNum());
                                count--;
                                priceSum = priceSum - Double.parseDouble(mProduct.getPrice());
                                if (count < 1) {
                                    holder.removeProductImage.setVisibility(View.GONE);
                                    holder.countView.setVisibility(View.GONE);
                                }
                                // The response's tagnum becomes the count of the category at
                                // firstList index seleteId, which is why seleteId has to match
                                // firstList order.
                                firstList.get(mProduct.getSeleteId()).setTagnum(response.getData().getTagnum());
                                leftAdapter.setData((ArrayList<MenuListRsp.DataBean>) firstList);
                                minPrice = response.getData().getTotalprice();
                                holder.countView.setText(count + "");
                                // mProduct is the shared bean, so the socket handler and later
                                // redraws see the new count.
                                mProduct.setNum(String.valueOf(count));
                                buyNum--;
                                showSeleted();
                                // In a group the change is broadcast with calcType 2 so other
                                // members' screens follow; no cartid is sent here.
                                if (groupid != -100) {
                                    JSONObject jo = new JSONObject();
                                    try {

                                        jo.put("gid", mProduct.getGoodslistrspmodel_id());
                                        jo.put("num", 1);
                                        jo.put("calcType", 2);
                                        jo.put("groupid", groupid);
                                        wsc.sendTextMessage(jo.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtils.show(FWApplication.getContext(), "请求数据失败");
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
                            params.put("num", "1");
                            params.put("gid", mProduct.getGoodslistrspmodel_id());
                            params.put("token", token);
                            if (groupid != -100) {
                                params.put("groupid", String.valueOf(groupid));
                            }
                            if (type == null)
                                params.put("typeid", "1");
                            params.put("tagid", mProduct.getTagId());

                            return params;
                        }

                    };
                    FWApplication.queues.add(request);

                }

            });
            // 订单加1
            viewProductHolder.addProductImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Class c = AddResonse.class;
                    long unixTime = System.currentTimeMillis();
                    final String token = MD5Encode.encode(String.valueOf(unixTime));
                    JsonRequest request = new JsonRequest("http://api.shop.example/rest/neworder/addToCart", c
                            , new Response.Listener<AddResonse>() {
                        @Override
                        public void onResponse(AddResonse response) {
                            if (response.isResult()) {
                                // Mirrors removal: the count is the bean's value plus one, the
                                // controls are shown, the category count and total are replaced
                                // from the response, and buyNum steps up. In a group the change is
                                // then broadcast with calcType 1.
                                count = Integer.parseInt(mProduct.getNum());
                                count++;
                                priceSum = priceSum + Double.parseDouble(mProduct.getPrice());
                                holder.countView.setVisibility(View.VISIBLE);
                                holder.removeProductImage.setVisibility(View.VISIBLE);
                                holder.countView.setText(count + "");
                                mProduct.setNum(String.valueOf(count));

                                firstList.get(mProduct.getSeleteId()).setTagnum(response.getData().getTagnum());
                                leftAdapter.setData((ArrayList<MenuListRsp.DataBean>) firstList);
                                minPrice = response.getData().getTotalprice();
                                buyNum++;
                                showSeleted();
                                if (groupid != -100) {
                                    JSONObject jo = new JSONObject();
                                    try {
                                        jo.put("gid", mProduct.getGoodslistrspmodel_id());
                                        jo.put("num", 1);
                                        jo.put("calcType", 1);
                                        jo.put("groupid", groupid);
                                        wsc.sendTextMessage(jo.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtils.show(FWApplication.getContext(), "请求数据失败");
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
                            params.put("num", "1");
                            params.put("gid", mProduct.getGoodslistrspmodel_id());
                            params.put("token", token);
                            if (type == null)
                                params.put("typeid", "1");
                            else {
                                params.put("typeid", type);
                                if (boxid != null) {
                                    params.put("boxid", boxid);
                                }
                            }

                            if (groupid != -100) {
                                params.put("groupid", String.valueOf(groupid));
                            }
                            params.put("tagid", mProduct.getTagId());
                            return params;
                        }

                    };
                    FWApplication.queues.add(request);

                }

            });

            return convertView;
        }

        /**
         * 根据ListView的当前位置获取所在分类
         */
        @Override
        public int getSectionForPosition(int position) {
            // Throws for a position outside the adapter's list.
            return list.get(position).getSeleteId();
        }

        /**
         * 获取该分类第一次出现的位置
         */
        @Override
        public int getPositionForSection(int sectionIndex) {
            // Relies on each category's rows being contiguous; -1 when no row carries the index.
            for (int i = 0; i < getCount(); i++) {
                int section = list.get(i).getSeleteId();
                if (section == sectionIndex) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public Object[] getSections() {
            return null;
        }

        /**
         * Caches a row's child views in its tag so recycled rows skip findViewById.
         */
        private class ViewProductHolder {
            TextView tvTag;
            TextView tvTitle;
            ImageView productImage;
            private final EditText countView;
            private final TextView tvPrice;
            private final ImageView removeProductImage;
            private final ImageView addProductImage;

            private ViewProductHolder(TextView tvTag, TextView tvTitle, ImageView productImage, EditText countView, TextView tvPrice, ImageView removeProductImage, ImageView addProductImage) {
                this.tvTag = tvTag;
                this.tvTitle = tvTitle;
                this.productImage = productImage;
                this.countView = countView;
                this.tvPrice = tvPrice;
                this.removeProductImage = removeProductImage;
                this.addProductImage = addProductImage;
            }
        }
    }


    /**
     * 创建动画层并加到decorView上
     */
    private ViewGroup createAnimLayout() {
        // Each call adds a new full-screen transparent layer with id Integer.MAX_VALUE - 1.
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    private View addViewToAnimLayout(final ViewGroup parent, final View view,
                                     int[] location) {
        // The window coordinates become the view's left and top margins inside the layer.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    //商品入购物车动画
    public void setAnim(final View v, int[] startLocation) {
        // Animates a view from startLocation toward the cart icon on a new overlay layer. A linear
        // horizontal move and an accelerating vertical move run together for 800 ms, which gives a
        // curved path. The view must have no parent beforehand, because it is added to the layer.
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);
        final View view = addViewToAnimLayout(anim_mask_layout, v, startLocation);
        int[] endLocation = new int[2];
        // Only the vertical coordinate of the cart icon's window position is used.
        shopCart.getLocationInWindow(endLocation);
        // Example: a start at x 300 gives endX -280, ending about 20 px from the left edge; with
        // the cart at y 1800 and the start at y 600, endY is 1200.
        int endX = 0 - startLocation[0] + 20;
        int endY = endLocation[1] - startLocation[1];
        System.out.println("=====x===" + endX);
        System.out.println("=====y===" + endY);
        TranslateAnimation translateAnimationX = new TranslateAnimation(0,
                endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0,
                endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        AnimationSet set = new AnimationSet(false);
        // The set does not keep its end position; onAnimationEnd hides the view instead.
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Renders the totals: price text from minPrice, the first-category badge from topTagNum
     * (hidden at 0) and the item count from buyNum. With items it enables the checkout button and
     * cart frame and makes checkout open the same cart screen as the cart icon; with none it
     * disables both.
     */
    private void showSeleted() {
        tvMinprice.setText("共￥" + minPrice + "元");
        // topTagNum must be integer text after trimming, or parseInt throws here.
        if (Integer.parseInt(topTagNum.trim()) == 0) {
            menu_num_tv.setVisibility(View.GONE);
        } else {
            menu_num_tv.setVisibility(View.VISIBLE);
            menu_num_tv.setText(topTagNum);
        }
        if (buyNum > 0) {
            buyNumView.setVisibility(View.VISIBLE);
            buyNumView.setText(buyNum + "");
            selectedView.setEnabled(true);
            selectedView.setBackgroundResource(R.color.text_FFC600);
            selectedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();

                    if (type != null) {

                        intent.putExtra("bid", bid);
                        if (boxid != null) {
                            intent.putExtra("boxid", boxid);

                        }
                        intent.putExtra("bussinessName", bname);
                        intent.putExtra("groupid", String.valueOf(groupid));
                        intent.putExtra("type", type);
                        intent.setClass(MyMenuActivity.this, OtherBuyListActivity.class);
                        MyMenuActivity.this.startActivityForResult(intent, 5445);
                    } else {
                        intent.putExtra("bid", bid);
                        intent.putExtra("tid", tid);
                        intent.putExtra("bussinessName", bname);
                        intent.setClass(MyMenuActivity.this, BuyListActivity.class);
                        MyMenuActivity.this.startActivityForResult(intent, 5445);
                    }

                }
            });
            cartFrame.setEnabled(true);
        } else {
            selectedView.setEnabled(false);
            selectedView.setBackgroundResource(R.color.text_CBCBCB);
            // buyNumView keeps whatever visibility it had and shows 0.
            buyNumView.setText("0");
            cartFrame.setEnabled(false);
        }
    }

    /**
     * 下单页返回成功后关闭本页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both cart screens are opened with request code 5445.
        if (resultCode == RESULT_OK && requestCode == 5445) {
            finish();
        }
    }

    /**
     * Adapter for the horizontal strip of first-category items. Its count buttons call the same
     * endpoints as the product list, but they write the response's tagnum into topTagNum, since
     * these items have no firstList entry.
     */
    class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.MyViewHolder> {
        private Context context;
        private List<MenuListRsp.DataBean.GoodListBean> list = null;

        public MyRecyclerAdapter(Context context, List<MenuListRsp.DataBean.GoodListBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_recycler_item, parent, false);
            return new MyViewHolder(convertView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            final MenuListRsp.DataBean.GoodListBean mProduct = list.get(position);

            Glide.with(context).load(mProduct.getSmallpic()).into(holder.ivImageUrl);
            holder.tvMenuName.setText(mProduct.getName());
            // The strip shows the minprice field where the product list shows price.
            holder.tvMinPrice.setText(mProduct.getMinprice());

            // Same rule as the product list: a num of zero or less hides the count and the minus
            // button.
            int salecount = Integer.parseInt(mProduct.getNum());
            if (salecount > 0) {
                holder.et_input.setText("" + salecount);
                holder.et_input.setVisibility(View.VISIBLE);
                holder.iv_minus.setVisibility(View.VISIBLE);
            } else {
                holder.et_input.setText("0");
                holder.et_input.setVisibility(View.GONE);
                holder.iv_minus.setVisibility(View.GONE);
            }

            // 订单减1
            holder.iv_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long unixTime = System.currentTimeMillis();
                    final String token = MD5Encode.encode(String.valueOf(unixTime));
                    String url;

                    if (type != null) {
                        url = "http://api.shop.example/v2/rest/cart/more/remove";
                    } else {
                        url = "http://api.shop.example/v2/rest/cart/single/remove";
                    }
                    JsonRequest request = new JsonRequest(url, RemoveResonse.class
                            , new Response.Listener<RemoveResonse>() {
                        @Override
                        public void onResponse(RemoveResonse response) {
                            if (response.isResult()) {
                                // Same update as the product list's removal, except that the
                                // response's tagnum replaces topTagNum.
                                count = Integer.parseInt(mProduct.getNum());
                                count--;
                                priceSum = priceSum - Double.parseDouble(mProduct.getPrice());
                                if (count < 1) {
                                    holder.iv_minus.setVisibility(View.GONE);
                                    holder.et_input.setVisibility(View.GONE);
                                }
                                minPrice = response.getData().getTotalprice();
                                topTagNum = response.getData().getTagnum();
                                holder.et_input.setText(count + "");
                                mProduct.setNum(String.valueOf(count));
                                buyNum--;
                                showSeleted();
                                if (groupid != -100) {
                                    JSONObject jo = new JSONObject();
                                    try {

                                        jo.put("gid", mProduct.getGoodslistrspmodel_id());
                                        jo.put("num", 1);
                                        jo.put("calcType", 2);
                                        jo.put("groupid", groupid);
                                        wsc.sendTextMessage(jo.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtils.show(FWApplication.getContext(), "请求数据失败");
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
                            params.put("num", "1");
                            params.put("gid", mProduct.getGoodslistrspmodel_id());
                            params.put("token", token);
                            if (groupid != -100) {
                                params.put("groupid", String.valueOf(groupid));
                            }
                            if (type == null)
                                params.put("typeid", "1");
                            params.put("tagid", mProduct.getTagId());

                            return params;
                        }

                    };
                    FWApplication.queues.add(request);

                }

            });
            // 订单加1
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Class c = AddResonse.class;
                    long unixTime = System.currentTimeMillis();
                    final String token = MD5Encode.encode(String.valueOf(unixTime));
                    JsonRequest request = new JsonRequest("http://api.shop.example/rest/neworder/addToCart", c
                            , new Response.Listener<AddResonse>() {
                        @Override
                        public void onResponse(AddResonse response) {
                            if (response.isResult()) {
                                // Same update as the product list's add, except that the
                                // response's tagnum replaces topTagNum.
                                count = Integer.parseInt(mProduct.getNum());
                                count++;
                                priceSum = priceSum + Double.parseDouble(mProduct.getPrice());
                                holder.et_input.setVisibility(View.VISIBLE);
                                holder.iv_minus.setVisibility(View.VISIBLE);
                                holder.et_input.setText(count + "");
                                mProduct.setNum(String.valueOf(count));
                                minPrice = response.getData().getTotalprice();
                                topTagNum = response.getData().getTagnum();
                                buyNum++;
                                showSeleted();
                                if (groupid != -100) {
                                    JSONObject jo = new JSONObject();
                                    try {
                                        jo.put("gid", mProduct.getGoodslistrspmodel_id());
                                        jo.put("num", 1);
                                        jo.put("calcType", 1);
                                        jo.put("groupid", groupid);
                                        wsc.sendTextMessage(jo.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastUtils.show(FWApplication.getContext(), "请求数据失败");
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
                            params.put("num", "1");
                            params.put("gid", mProduct.getGoodslistrspmodel_id());
                            params.put("token", token);
                            if (type == null)
                                params.put("typeid", "1");
                            else {
                                params.put("typeid", type);
                                if (boxid != null) {
                                    params.put("boxid", boxid);
                                }
                            }

                            if (groupid != -100) {
                                params.put("groupid", String.valueOf(groupid));
                            }
                            params.put("tagid", mProduct.getTagId());
                            return params;
                        }

                    };
                    FWApplication.queues.add(request);
                }
            });
            // The adapter position is stored in the item view's tag.
            holder.itemView.setTag(position);

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return list == null ? 0 : list.size();
        }

        /**
         * Looks up the item views once per created holder; the add button uses a different id from
         * the product list row's.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivImageUrl;
            public TextView tvMenuName;
            public TextView tvMinPrice;
            public EditText et_input;
            public ImageView iv_add;
            public ImageView iv_minus;


            public MyViewHolder(View itemView) {
                super(itemView);
                ivImageUrl = (ImageView) itemView.findViewById(R.id.iv_imageUrl);
                tvMenuName = (TextView) itemView.findViewById(R.id.tv_menuName);
                tvMinPrice = (TextView) itemView.findViewById(R.id.tv_price);
                iv_add = (ImageView) itemView.findViewById(R.id.bein_menu_goods_add);
                iv_minus = (ImageView) itemView.findViewById(R.id.iv_minus);
                et_input = (EditText) itemView.findViewById(R.id.et_input);
            }
        }
    }
}
