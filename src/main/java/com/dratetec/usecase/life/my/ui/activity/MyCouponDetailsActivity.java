/*
 * Shows the details of one coupon from values passed in the launching Intent. onCreate sets the
 * layout, binds the views, then calls initViews. initViews fills the texts from the extras, turns
 * the stored timestamps into dates, draws a QR code for the coupon code, picks an image by
 * "couponid" and shows sections by "type": 0 for unused, 1 for used, 2 for expired. onViewClicked
 * either closes the screen or opens the refund screen, passing the price and order id.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.MatrixToImageWriter;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.utils.UserUtils;

/**
 * @Description: 用于显示代金券（已过期，未使用，已使用）的详情信息
 */
public class MyCouponDetailsActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled from the Intent extras. fromTime, toTime and dateline first hold Unix-time strings
     * and are then overwritten with formatted "yyyy.MM.dd" text.
     */
    private String oid, fromTime, toTime, clid, code, price, dateline;

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.rela_top)
    RelativeLayout relaTop;
    @InjectView(R.id.iv_coupon)
    ImageView ivCoupon;
    @InjectView(R.id.tv_coupon_number)
    TextView tvCouponNumber;
    @InjectView(R.id.tv_coupon_order)
    TextView tvCouponOrder;
    @InjectView(R.id.tv_buy_sum)
    TextView tvBuySum;
    @InjectView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @InjectView(R.id.tv_coupon_term_validity)
    TextView tvCouponTermValidity;
    @InjectView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @InjectView(R.id.tv_apply_refund)
    TextView tvApplyRefund;
    @InjectView(R.id.tv_use_place)
    TextView tvUsePlace;
    @InjectView(R.id.lin_already_use)
    LinearLayout linAlreadyUse;
    @InjectView(R.id.tv_coupon_code)
    TextView tvCouponCode;
    @InjectView(R.id.qr_code)
    ImageView qrCode;
    @InjectView(R.id.lin_not_used)
    LinearLayout linNotUsed;
    @InjectView(R.id.view)
    View view;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_my_coupon_details);
        // Injection must follow setContentView, because the views are looked up in the layout it
        // installs.
        ButterKnife.inject(this);
        tvTitle.setText("代金券详情");
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            oid = b.getString("oid");
            fromTime = b.getString("fromTime");
            toTime = b.getString("toTime");
            clid = b.getString("clid");
            code = b.getString("code");
            // The price comes from the "data" extra; there is no "price" key here.
            price = b.getString("data");
            dateline = b.getString("dateline");
        }
        tvCouponOrder.setText(oid);
        tvBuySum.setText(String.format("%s元人民币", price));
        // Each timestamp string is parsed with Long.valueOf and replaced in place by its formatted
        // date. From here on the fields hold display text, not numbers.
        fromTime = UserUtils.unixToTime(Long.valueOf(fromTime), "yyyy.MM.dd");
        toTime = UserUtils.unixToTime(Long.valueOf(toTime), "yyyy.MM.dd");
        dateline = UserUtils.unixToTime(Long.valueOf(dateline), "yyyy.MM.dd");
        tvBuyTime.setText(dateline);
        tvCouponTermValidity.setText(fromTime + "-" + toTime);
        tvCouponCode.setText(String.format("码券：%s", code));
        try {
            // The code is inserted without quotes, so it becomes a JSON number: code "123" gives
            // {"code":123,"type":"3"}.
            String rcode = "{\"code\":" + code + ",\"type\":\"3\"}";
            qrCode.setImageBitmap(MatrixToImageWriter.Create2DCode(rcode));
        } catch (WriterException e) {
            e.printStackTrace();
        }


        // Values "1" to "4" select one of four coupon images; any other value leaves the image the
        // layout sets.
        String cType = getIntent().getStringExtra("couponid");
        if (cType.equals("1")) {
            ivCoupon.setImageResource(R.drawable.bein_unuse_50);
        } else if (cType.equals("2")) {
            ivCoupon.setImageResource(R.drawable.bein_unuse_100);
        } else if (cType.equals("3")) {
            ivCoupon.setImageResource(R.drawable.bein_unuse_200);
        } else if (cType.equals("4")) {
            ivCoupon.setImageResource(R.drawable.bein_unuse_500);
        }
        tvCouponNumber.setText(price + "元代金券");
        // A missing "type" extra defaults to 0, so the coupon is shown as unused.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                tvCouponType.setText("未使用");
                tvApplyRefund.setVisibility(View.VISIBLE);
                linNotUsed.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvCouponType.setText("已使用");
                view.setVisibility(View.VISIBLE);
                linAlreadyUse.setVisibility(View.VISIBLE);
                break;
            // Expired coupons only change the label; no extra section is made visible. Unknown
            // types change nothing.
            case 2:
                tvCouponType.setText("已过期");
                break;
        }
    }

    @OnClick({R.id.back, R.id.tv_apply_refund})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Hands the price and order id to the refund screen, then finishes so going back does
            // not return here.
            case R.id.tv_apply_refund:
                intent = new Intent(this, ApplyRefundActivity.class);
                intent.putExtra("price", price);
                intent.putExtra("oid", oid);
                startActivity(intent);
                finish();
                break;
        }
    }
}
