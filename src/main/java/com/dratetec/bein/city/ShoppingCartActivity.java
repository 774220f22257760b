/*
 * Shows the contents of the shared ShoppingCart singleton with its total and leads on to payment.
 * The pay button adds the shop name, image URL, the order id from ArrivalPayShopCart, type "1" and
 * the current amount to the kept extras bundle. It then starts PayActivity with request code 2306.
 * When that returns RESULT_OK, this screen also finishes with RESULT_OK, and the back button
 * likewise finishes with RESULT_OK and no extras.
 */
package com.dratetec.bein.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.ShoppingCartAdapter;
import com.dratetec.bein.bean.AddToCartResponse;
import com.dratetec.bein.user.ArrivalPayShopCart;
import com.dratetec.bein.user.ShoppingCart;

import java.util.List;
import com.dratetec.usecase.life.guide.ui.activity.PayActivity;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseActivity {
    private ListView listView;
    private TextView tv_price;
    private ShoppingCartAdapter adapter;

    //购物车数据
    List<AddToCartResponse.AddToCart> datas = ShoppingCart.getInstance().datasAddToCart;
    private String imageUrl;
    private String shopName;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);

        bundle = getIntent().getExtras();
        // Reusing the incoming extras means any other values the caller passed are forwarded to
        // PayActivity as well.
        if(bundle != null){
            shopName = bundle.getString("shopName");
            imageUrl = bundle.getString("imageUrl");
        } else {
            bundle = new Bundle();
        }

        listView = (ListView) findViewById(R.id.lv_shopcart);
        tv_price = (TextView) findViewById(R.id.tv_price);
        //显示价格
        tv_price.setText("￥" + ShoppingCart.getInstance().calcAmount());

        adapter = new ShoppingCartAdapter(getContext(), datas,tv_price);
        listView.setAdapter(adapter);

        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShoppingCartActivity.this, PayActivity.class);
                bundle.putString("shopName", shopName);
                bundle.putString("imageUrl", imageUrl);
                bundle.putString("orderid", ArrivalPayShopCart.getInstance().getOrderId());
                bundle.putString("type", "1");
                // The amount is recomputed at tap time, so it reflects any changes made in the
                // list since the screen opened.
                bundle.putString("amount", String.valueOf(ShoppingCart.getInstance().calcAmount()));
                bundle.putString("shopName",shopName);
                bundle.putString("imageUrl", imageUrl);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2306);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 2306 matches the request code used when starting PayActivity; other request codes or
            // results that are not RESULT_OK leave this screen open.
            if (requestCode == 2306) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
