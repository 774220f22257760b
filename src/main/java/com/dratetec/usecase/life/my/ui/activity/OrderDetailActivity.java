/*
 * Shows one order and lets the user act on it according to the "type" extra in the launching
 * Intent: 1 is unpaid (cancel or pay), 2 is ready to use (enter a table number or show a QR code),
 * 3 can be deleted, 4 is a refund. onCreate binds the views, styles the bottom buttons for that
 * type, then sends two independent Volley requests. getDatas fills orderData, the price rows, the
 * payment method and the QR payload rcode; getGoodsList fills the goods list. Both read the "oid"
 * extra and the stored user name and access token. Clicks go through onViewClicked, which branches
 * on type again.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.zxing.WriterException;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.ShoppingCartResponse;
import com.dratetec.usecase.life.guide.ui.activity.PaymentActivity;
import com.dratetec.usecase.life.my.adapter.OderDetailGoodsAdapter;
import com.dratetec.usecase.life.my.model.OrderDatailGoodsListResponse;
import com.dratetec.usecase.life.my.model.OrderDetailResponse;
import com.dratetec.usecase.life.my.model.ResultResponse;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.DrateTecListView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.img_business_url)
    ImageView ivBusiness;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.listview)
    DrateTecListView listview;
    @InjectView(R.id.lin_listview)
    LinearLayout linListview;
    @InjectView(R.id.lin_include)
    LinearLayout linInclude;
    @InjectView(R.id.tv_red_price)
    TextView tvRedPrice;
    @InjectView(R.id.tv_discount_price)
    TextView tvDiscountPrice;
    @InjectView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @InjectView(R.id.activity_order_detail)
    LinearLayout linOrderDetail;
    @InjectView(R.id.tv_bottom_one)
    TextView tv_bottom_one;
    @InjectView(R.id.tv_bottom_two)
    TextView tv_bottom_two;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.tv_max)
    TextView tvMaxPrice;
    @InjectView(R.id.tv_min)
    TextView tvMinPrice;
    @InjectView(R.id.li_reason)
    LinearLayout li_reason;
    @InjectView(R.id.tv_reason)
    TextView tv_reason;
    @InjectView(R.id.li_user)
    LinearLayout li_user;
    @InjectView(R.id.tv_user_name)
    TextView tv_user_name;
    /**
     * Created anew on each successful goods-list response and set on listview.
     */
    private OderDetailGoodsAdapter cartAdapter;
    /**
     * Running totals of quantity times price and quantity times minprice; countPrice resets both
     * to zero before summing.
     */
    private double totalPrice1 = 0.00;
    private double totalMinPrice1 = 0.00;
    /**
     * Cancel reasons shown in the action sheet; the tapped position indexes into a copy of this
     * list, so its order is the order of the sheet.
     */
    private List<String> list;
    /**
     * Endpoint used by getDatas; initViews replaces it for type 4, so initViews must run before
     * getDatas.
     */
    private String url = "http://www.shop.example/token/shop/order/orderInfoWithId";
    /**
     * Grows with addAll on each goods response, so a second request would append duplicates rather
     * than replace them.
     */
    private List<OrderDatailGoodsListResponse.DataBean> cartList = new ArrayList<>();
    private List<OrderDetailResponse.DataBean.CartListBean> dataList = new ArrayList<>();
    /**
     * Replaced by the response bean in getDatas; payment, the QR code label and countPrice all
     * read from it.
     */
    private OrderDetailResponse.DataBean orderData = new OrderDetailResponse.DataBean();
    /**
     * JSON text encoded into the QR code by useDetail; it is set only for type 2, and only after
     * the detail response arrives.
     */
    private String rcode;
    /**
     * Owner id of the order, compared with the logged-in uid to decide whether to show the
     * ordering user's nickname.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Views must be injected before initViews, which writes to the bound fields.
        ButterKnife.inject(this);
        initViews();
        // getDatas and getGoodsList are queued back to back and may complete in either order;
        // neither depends on the other's result.
        getDatas();
        getGoodsList();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("订单详情");
        // Each branch reads the extra again; a type other than 1 to 4 leaves the bottom buttons
        // and labels as the layout defines them.
        if (getIntent().getStringExtra("type").equals("1")) {
            // Type 1 sets the buttons to cancel and pay, and marks the payment method and both
            // price rows as unpaid until countPrice overwrites them.
            tv_bottom_one.setText("取消订单");
            tv_bottom_one.setTextColor(getResources().getColor(R.color.bein_text_6b6b6b));
            tv_bottom_one.setBackgroundResource(R.drawable.bein_order_cancel_style);
            tv_bottom_two.setText("付款");
            tv_bottom_two.setBackgroundResource(R.drawable.bein_order_pay_style);
            tv_bottom_two.setTextColor(getResources().getColor(R.color.greyRed));
            tvType.setText("未支付");
            tvMaxPrice.setText("未支付");
            tvMinPrice.setText("未支付");
        } else if (getIntent().getStringExtra("type").equals("2")) {
            // linInclude becomes visible for types 2, 3 and 4; type 1 keeps its layout visibility.
            linInclude.setVisibility(View.VISIBLE);
            tv_bottom_one.setBackgroundResource(R.drawable.bein_older_use_style);
            tv_bottom_two.setBackgroundResource(R.drawable.bein_older_use_style);
            tv_bottom_one.setTextColor(getResources().getColor(R.color.text_F5BE1D));
            tv_bottom_two.setTextColor(getResources().getColor(R.color.text_F5BE1D));
            tv_bottom_one.setText("输入桌位号");
            tv_bottom_two.setText("扫码使用");
        } else if (getIntent().getStringExtra("type").equals("3")) {
            linInclude.setVisibility(View.VISIBLE);
            // Types 3 and 4 hide the first button, which is why onViewClicked handles
            // tv_bottom_one only for types 1 and 2.
            tv_bottom_one.setVisibility(View.GONE);
            tv_bottom_two.setTextColor(getResources().getColor(R.color.greyRed));
            tv_bottom_two.setBackgroundResource(R.drawable.bein_order_pay_style);
            tv_bottom_two.setText("删除");
        } else if (getIntent().getStringExtra("type").equals("4")) {
            li_reason.setVisibility(View.VISIBLE);
            linInclude.setVisibility(View.VISIBLE);
            tv_bottom_one.setVisibility(View.GONE);
            tv_bottom_two.setTextColor(getResources().getColor(R.color.greyRed));
            tv_bottom_two.setBackgroundResource(R.drawable.bein_order_pay_style);
            // Type 4 reads refund details from a different endpoint; its tv_bottom_two text is
            // later set from the order status in getDatas.
            url = "http://www.shop.example/shop2/rest/shop/neworder/refundInfo";
        }

        // Exactly four reasons are added, which matches the fixed array length in cancleDetail.
        list = new ArrayList<>();
        list.add("我不想订了");
        list.add("信息填写错误重新订");
        list.add("距离太远");
        list.add("其他原因");
    }

    @OnClick({R.id.back, R.id.tv_bottom_one, R.id.tv_bottom_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_bottom_one:
                // Type 1 opens the cancel-reason sheet; type 2 opens the table-number dialog.
                if (getIntent().getStringExtra("type").equals("1")) {
                    cancleDetail();
                } else if (getIntent().getStringExtra("type").equals("2")) {
                    showPopFromBottom();
                }
                break;
            case R.id.tv_bottom_two:
                // Paying copies each cart line of orderData into the cart bean type that
                // PaymentActivity reads, field by field, and passes the price, oid, order name and
                // type "1" alongside.
                if (getIntent().getStringExtra("type").equals("1")) {
                    Intent toPay = new Intent(OrderDetailActivity.this, PaymentActivity.class);
                    toPay.putExtra("price", orderData.getPrice());
                    toPay.putExtra("oid", getIntent().getStringExtra("oid"));
                    toPay.putExtra("type", "1");
                    toPay.putExtra("name", orderData.getBname());
                    List<ShoppingCartResponse.DataBean.CartRspBean> shoppingList = new ArrayList<>();
                    for (int i = 0; i < orderData.getCartList().size(); i++) {
                        ShoppingCartResponse.DataBean.CartRspBean sdc = new ShoppingCartResponse.DataBean.CartRspBean();
                        sdc.setCartid(orderData.getCartList().get(i).getCartrsp_id());
                        sdc.setGid(orderData.getCartList().get(i).getGid());
                        sdc.setDateline(orderData.getCartList().get(i).getDateline());
                        sdc.setGname(orderData.getCartList().get(i).getGname());
                        sdc.setGoods_image(orderData.getCartList().get(i).getGoods_image());
                        sdc.setMinprice(orderData.getCartList().get(i).getMinprice());
                        sdc.setNum(orderData.getCartList().get(i).getNum());
                        sdc.setPrice(orderData.getCartList().get(i).getPrice());
                        shoppingList.add(sdc);
                    }
                    // The list is an ArrayList, which is Serializable, so it can travel as a
                    // single Intent extra.
                    toPay.putExtra("list", (Serializable) shoppingList);
                    startActivity(toPay);
                } else if (getIntent().getStringExtra("type").equals("2")) {
                    // Type 2 shows the QR code built from rcode.
                    useDetail();
                } else if (getIntent().getStringExtra("type").equals("3")) {
                    UserUtils.toDeleteOrder(OrderDetailActivity.this, getIntent().getStringExtra("oid"), new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            // The delete callback reports success as the literal string "true";
                            // any other string is shown to the user as the error text.
                            if (data.equals("true")) {
                                ToastUtils.show(getContext(), "删除成功");
                                finish();
                            } else {
                                ToastUtils.show(getContext(), data);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void getDatas() {
        super.getDatas();
        // Posts the order id with the session credentials to url and fills the header, price rows
        // and payment labels from the reply.
        JsonRequest request = new JsonRequest(url, OrderDetailResponse.class, new Response.Listener<OrderDetailResponse>() {
            @Override
            public void onResponse(OrderDetailResponse response) {
                // A false result or missing data shows the server's message and leaves the screen
                // as initViews set it.
                if (response.isResult() && response.getData() != null) {
                    orderData = response.getData();
                    dataList = response.getData().getCartList();
                    // countPrice runs after orderData and dataList are assigned because it reads
                    // both.
                    countPrice();
                    uid = response.getData().getUid();
                    // When the order belongs to another user than the one logged in, that user's
                    // nickname is shown.
                    if (!uid.equals(BeinLocalUserDataModel.uid)) {
                        li_user.setVisibility(View.VISIBLE);
                        tv_user_name.setText(response.getData().getNick());
                    }
                    tvName.setText(response.getData().getBname());
                    Glide.with(OrderDetailActivity.this).load(response.getData().getBusiness_image()).transform(new GlideRoundTransform(getContext(), 20)).into(ivBusiness);
                    // Only type 4 maps status -6, -10 and -5 to refund succeeded, refunding and
                    // refund failed; any other status leaves the button text unchanged.
                    if (getIntent().getStringExtra("type").equals("4")) {
                        if (response.getData().getStatus().equals("-6")) {
                            tv_bottom_two.setText("退款成功");
                        } else if (response.getData().getStatus().equals("-10")) {
                            tv_bottom_two.setText("退款中");
                        } else if (response.getData().getStatus().equals("-5")) {
                            tv_bottom_two.setText("退款失败");
                        }
                    }
                    // Sums every coupon entry's price string; for example coupons of 3 and 2.5
                    // give 5.5, shown as "-¥5.50". No coupons gives "-¥0.00".
                    double couponPrice = 0.00;
                    for (int i = 0; i < response.getData().getCouponLogList().size(); i++) {
                        couponPrice += Double.parseDouble(response.getData().getCouponLogList().get(i).getPrice());
                    }
                    tvCouponPrice.setText("-¥" + new DecimalFormat("#0.00").format(couponPrice));
                    tvRedPrice.setText("-¥0.00");
                    // The discount is the order's minprice minus paymoney; minprice 50.00 and
                    // paymoney 45.50 give 4.5, shown as "-¥4.50". The "#0.00" pattern keeps a
                    // leading zero, so 0.5 becomes "0.50".
                    double discountPrice = Double.parseDouble(response.getData().getMinprice()) - Double.parseDouble(response.getData().getPaymoney());
                    tvDiscountPrice.setText("-¥" + new DecimalFormat("#0.00").format(discountPrice));
                    if (getIntent().getStringExtra("type").equals("2")) {
                        // The code is inserted without quotes; code 12345 yields
                        // {"code":12345,"type":"1"}.
                        rcode = "{\"code\":" + response.getData().getCode() + ",\"type\":\"1\"}";
                    }
                } else {
                    ToastUtils.show(FWApplication.getContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(FWApplication.getContext(), "请求出错了");
            }
        }) {
            // Every request reports equal ordering to the queue, so priority and sequence
            // comparisons between these requests all tie.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("oid", getIntent().getStringExtra("oid"));
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Loads the order's goods with the same credentials and oid; page, count and status are sent
     * as empty strings.
     */
    public void getGoodsList() {
        JsonRequest request = new JsonRequest("http://www.shop.example/token/shop/order/itemList", OrderDatailGoodsListResponse.class, new Response.Listener<OrderDatailGoodsListResponse>() {
            @Override
            public void onResponse(OrderDatailGoodsListResponse response) {
                if (response.isResult() && response.getData() != null) {
                    cartList.addAll(response.getData());
                    // The adapter receives the cumulative cartList, so earlier items stay in the
                    // list.
                    cartAdapter = new OderDetailGoodsAdapter(OrderDetailActivity.this, cartList);
                    listview.setAdapter(cartAdapter);
                } else {
                    ToastUtils.show(FWApplication.getContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(FWApplication.getContext(), "请求出错了");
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
                params.put("oid", getIntent().getStringExtra("oid"));
                params.put("page", "");
                params.put("count", "");
                params.put("status", "");
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Shows a dialog with the order code and a QR image of rcode.
     */
    public void useDetail() {
        final AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.bein_honey_list_dialog, null);
        ImageView img = (ImageView) dialogView.findViewById(R.id.iv_qrcode);
        TextView tvOk = (TextView) dialogView.findViewById(R.id.tv_ok);
        TextView tvCode = (TextView) dialogView.findViewById(R.id.tv_code);
        tvCode.setText("D单码：" + orderData.getCode());
        try {
            // If encoding throws, the trace is printed and the dialog still opens without an
            // image.
            img.setImageBitmap(MatrixToImageWriter.Create2DCode(rcode));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        customizeDialog.setView(dialogView);
        // show returns the dialog it created, which the OK button needs in order to dismiss it.
        final AlertDialog show = customizeDialog.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
    }

    public void cancleDetail() {
        // The array is sized 4 to hold the four reasons from initViews.
        final String[] stringItems = new String[4];
        for (int i = 0; i < list.size(); i++) {
            stringItems[i] = list.get(i);
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(OrderDetailActivity.this, stringItems, null);
        dialog.title("请您选择取消原因").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, final int pos, long id) {
                // The tapped reason text is sent as the cancel reason; on the reply "true" the
                // screen closes.
                UserUtils.cancelOrder(stringItems[pos], getIntent().getStringExtra("oid"), new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            ToastUtils.show(FWApplication.getContext(), "取消成功");
                            finish();
                        } else {
                            ToastUtils.show(FWApplication.getContext(), data);
                        }
                    }
                });

                // The sheet closes at once, without waiting for the cancel result.
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens a dialog that asks for a table number and submits it through getSeatNum.
     */
    public void showPopFromBottom() {
        ViewGroup extView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.bein_older_seatnum, null);
        extView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The soft keyboard starts hidden until the user taps the input.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        // The content is set after show, and the view lookups below run against this layout, so
        // they must come after this call.
        dialog.getWindow().setContentView(R.layout.bein_older_seatnum);
        final TextView btnPositive = (TextView) dialog.findViewById(R.id.tv_ok);
        TextView btnNegative = (TextView) dialog.findViewById(R.id.tv_cancel);
        final EditText etContent = (EditText) dialog.findViewById(R.id.ed_title);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = etContent.getText().toString();
                // Null, empty and whitespace-only input is refused with an inline error and the
                // dialog stays open.
                if (isNullEmptyBlank(str)) {
                    etContent.setError("输入内如不能为空");
                } else {
                    // The dialog closes as soon as the request is queued; the result arrives as a
                    // toast.
                    getSeatNum(str);
                    dialog.dismiss();
                }
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns true for null, "", or text that trims to empty, such as "   ".
     */
    private static boolean isNullEmptyBlank(String str) {
        return str == null || "".equals(str) || "".equals(str.trim());
    }

    /**
     * Posts the entered table number as "name" for this order; on success it shows the server
     * message and closes the activity, otherwise it shows the message and stays open.
     */
    public void getSeatNum(String name) {
        JsonRequest request = new JsonRequest("http://www.shop.example/shop2/rest/shop/neworder/tableNum", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.isResult()) {
                    ToastUtils.show(FWApplication.getContext(), response.getMessage());
                    OrderDetailActivity.this.finish();
                } else {
                    ToastUtils.show(FWApplication.getContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(FWApplication.getContext(), "请求出错了");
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
                params.put("oid", getIntent().getStringExtra("oid"));
                params.put("name", name);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Computes the two order totals from the cart lines and sets the payment-method, price and
     * reason labels.
     */
    private void countPrice() {
        double totalPrice = 0;
        double totalMinPrice = 0;
        totalPrice1 = 0.00;
        totalMinPrice1 = 0.00;
        // With no cart lines nothing is updated, so the labels keep the text set in initViews.
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                // Quantity and prices arrive as strings and are parsed; for a line with num 2,
                // price 10.00 and minprice 8.00 the totals gain 20.0 and 16.0.
                double num = Double.parseDouble(dataList.get(i).getNum());
                String price = dataList.get(i).getPrice();
                String minprice = dataList.get(i).getMinprice();
                double priceDouble = Double.parseDouble(price);
                double minpriceDouble = Double.parseDouble(minprice);
                totalPrice = num * priceDouble;
                totalMinPrice = num * minpriceDouble;
                totalPrice1 += totalPrice;
                totalMinPrice1 += totalMinPrice;

            }
            double priceAll = totalPrice1 - totalMinPrice1;
            DecimalFormat format = new DecimalFormat("##0.00");
            // Paytype codes 1, 9, 2 and 3 map to their payment-method labels; any other code shows
            // the unpaid label.
            if (orderData.getPaytype().equals("1")) {
                tvType.setText("支付宝");
            } else if (orderData.getPaytype().equals("9")) {
                tvType.setText("百合易付");
            } else if (orderData.getPaytype().equals("2")) {
                tvType.setText("微信");
            } else if (orderData.getPaytype().equals("3")) {
                tvType.setText("银联支付");
            } else {
                tvType.setText("未支付");
            }
            // "##0.00" gives two decimals, so the example totals display as ¥20.00 and ¥16.00.
            tvMaxPrice.setText(String.format("¥%s", format.format(totalPrice1)));
            tvMinPrice.setText(String.format("¥%s", format.format(totalMinPrice1)));
            // An empty reason displays as "无" (none) instead of a blank row.
            if (orderData.getReason().equals("")) {
                tv_reason.setText("无");
            } else {
                tv_reason.setText(orderData.getReason());
            }
        }
    }
}
