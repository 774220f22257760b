/*
 * Drives the shop-suggestion screen through Robolectric. Each test fills the name and phone
 * fields, walks the map picker round trip in pickOnTheMap, presses the title bar's right button,
 * and checks the form the screen sends and the toast it shows. The first test logs in through the
 * static fields of BeinLocalUserDataModel, which logOut clears after each test. The second test
 * checks the order of the screen's checks and that an empty phone is left out of the form.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.ui.activity.MapActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The centre menu's 商家: suggest a shop (推荐商铺) with its name, phone and a place picked on the map. */
public class RecommendShopsActivityTest extends BackendTestCase {

    @After
    public void logOut() {
        // The login fields are static, so a token set by one test would otherwise still be there
        // in the next.
        BeinLocalUserDataModel.userName = null;
        BeinLocalUserDataModel.accessToken = null;
    }

    private RecommendShopsActivity start() {
        return Robolectric.buildActivity(RecommendShopsActivity.class).setup().get();
    }

    /** Opens the map from the address row, taps a place, names it and hands the pick back. */
    private Intent pickOnTheMap(RecommendShopsActivity shops) {
        // The address row starts MapActivity for a result; the next started-for-result intent is
        // taken from the shadow and must name that class.
        shops.findViewById(R.id.activity_recommend_shops_loc).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(shops).getNextStartedActivityForResult();
        assertEquals(MapActivity.class.getName(), asked.intent.getComponent().getClassName());
        // MapActivity is built from the same intent the screen sent, so it sees the same extras.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, asked.intent).setup().get();
        View mapView = map.findViewById(R.id.map_view);
        // A fixed 480 by 480 size makes the tap land at a known spot: (300, 150) is 60 px right of
        // and 90 px above the view's middle at (240, 240).
        mapView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 480, 480);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, with no move between them, count as a tap on the map
        // view, not a drag; the up comes 50 ms after the down.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 150, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300, 150, 0));
        ((EditText) map.findViewById(R.id.et_address)).setText("张掖路 18 号");
        map.findViewById(R.id.btn_ok).performClick();
        Intent picked = shadowOf(map).getResultIntent();
        // Hands the map's result code and intent back to the shop screen. Robolectric matches
        // asked.intent to the request code the screen used, so it must be that same intent.
        shadowOf(shops).receiveResult(asked.intent, shadowOf(map).getResultCode(), picked);
        return picked;
    }

    @Test
    public void suggestsAShopAtThePlacePickedOnTheMap() throws Exception {
        BeinLocalUserDataModel.userName = "tester";
        BeinLocalUserDataModel.accessToken = "tok";
        // Only this test serves an answer for the recommend endpoint; the second test leaves it
        // unanswered.
        serve("token/app/tour/recommend", "{\"result\":true}");
        RecommendShopsActivity shops = start();
        ((EditText) shops.findViewById(R.id.activity_recommend_shops_bname)).setText("老马牛肉面");
        ((EditText) shops.findViewById(R.id.activity_recommend_shops_phone)).setText("0931-8888888");
        Intent picked = pickOnTheMap(shops);
        assertEquals("张掖路 18 号", ((TextView) shops.findViewById(R.id.activity_recommend_shops_loc_text)).getText().toString());
        assertTrue(!"36.03".equals(picked.getStringExtra("latitude")));

        // tv_right is the submit button; idle lets the request and its answer run before the sent
        // form is read.
        shops.findViewById(R.id.tv_right).performClick();
        idle();
        Map<String, String> form = sent("/token/app/tour/recommend").get(0).params;
        assertEquals("老马牛肉面", form.get("name"));
        assertEquals("0931-8888888", form.get("phone"));
        assertEquals(picked.getStringExtra("latitude"), form.get("latitude"));
        assertEquals(picked.getStringExtra("longitude"), form.get("longitude"));
        assertEquals("tok", form.get("accesstoken"));
        assertEquals("推荐成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void needsANameAndAnAddressAndSendsNoEmptyPhone() throws Exception {
        RecommendShopsActivity shops = start();
        // Nothing is filled in, so the first check, the shop name, fails first.
        shops.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("请输入商家名", ShadowToast.getTextOfLatestToast());
        ((EditText) shops.findViewById(R.id.activity_recommend_shops_bname)).setText("老马牛肉面");
        // With a name but no address, the address check fails next; the assertion below then shows
        // that neither failed press sent a request.
        shops.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("请选择商家地址", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/token/app/tour/recommend").isEmpty());

        pickOnTheMap(shops);
        idle();
        // The phone is still empty here, so the request goes out without a phone key at all rather
        // than with an empty value. Since nothing answers the endpoint in this test, the screen
        // shows 请求失败.
        shops.findViewById(R.id.tv_right).performClick();
        idle();
        assertTrue(!sent("/token/app/tour/recommend").get(0).params.containsKey("phone"));
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }
}
