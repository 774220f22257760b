/*
 * Shows the goods of the shared ShoppingCart with their total and starts payment for the current
 * pay-at-the-shop order. The extras are kept in one Bundle, which is reused as the pay screen's
 * extras after the shop name, image, the order id from ArrivalPayShopCart, type "1" and the cart
 * amount are added to it. A RESULT_OK from the pay screen, or a tap on back, ends this screen with
 * RESULT_OK.
 */
package com.dratetec.usecase.life.common.shopcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.user.ArrivalPayShopCart;
import com.dratetec.usecase.life.common.user.ShoppingCart;
import com.dratetec.usecase.life.guide.ui.activity.PayActivity;

/**
 * 购物车: the goods in the guide's cart (common.user.ShoppingCart) with their total, and "pay",
 * which opens PayActivity for the order. It closes once the payment returns OK.
 */
public class ShoppingCartActivity extends BaseActivity {
    /**
     * Checked in onActivityResult so that only the pay screen's answer closes this screen.
     */
    private static final int REQUEST_PAY = 2306;
    private String imageUrl;
    private String shopName;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        bundle = getIntent().getExtras();
        // A start without extras gets an empty Bundle, so the later getString and putString calls
        // never hit null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        shopName = bundle.getString("shopName");
        imageUrl = bundle.getString("imageUrl");

        ListView listView = (ListView) findViewById(R.id.lv_shopcart);
        TextView tvPrice = (TextView) findViewById(R.id.tv_price);
        tvPrice.setText("￥" + ShoppingCart.getInstance().calcAmount());
        listView.setAdapter(new ShoppingCartAdapter(getContext(), ShoppingCart.getInstance().datasAddToCart, tvPrice));

        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShoppingCartActivity.this, PayActivity.class);
                bundle.putString("shopName", shopName);
                bundle.putString("imageUrl", imageUrl);
                bundle.putString("orderid", ArrivalPayShopCart.getInstance().getOrderId());
                bundle.putString("type", "1");
                // The amount is computed again when pay is tapped, so any change made in the list
                // since onCreate is included.
                bundle.putString("amount", String.valueOf(ShoppingCart.getInstance().calcAmount()));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_PAY);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back also reports RESULT_OK, so the caller cannot tell leaving from paying by
                // the result code alone.
                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PAY) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
