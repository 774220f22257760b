/*
 * Tests the wallet and honey-card screens. Nectar and vip are static fields of
 * BeinLocalUserDataModel and outlive a test, so openWallet seeds nectar with 100000 and the After
 * hook clears it. vip is set by the tests that need a card. The tests cover the nectar exchange,
 * the invite code, purchase and the card's brand list, checking request parameters, toasts, the
 * static fields and whether screens finish.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.ui.activity.ApplyHoneyCardActivity;
import com.dratetec.usecase.life.my.ui.activity.BeinHoneyCardActivity;
import com.dratetec.usecase.life.my.ui.activity.BuyHoneyCardActivity;
import com.dratetec.usecase.life.my.ui.activity.HoneyCardExchangeActivity;
import com.dratetec.usecase.life.my.ui.activity.InfoHoneyCardActivity;
import com.dratetec.usecase.life.my.ui.activity.WalletActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My wallet, nectar exchanged for a honey card, and the honey card: invite code, purchase, use. */
public class WalletTest extends ListScreenCase {

    @After
    public void forgetNectar() {
        // Clears the static nectar so the next test's value comes only from its own seeding.
        BeinLocalUserDataModel.nectar = null;
    }

    private WalletActivity openWallet() throws Exception {
        logIn();
        // Set after login and before the tab opens, so the wallet shows it as the total.
        BeinLocalUserDataModel.nectar = "100000";
        return tap(openMyTab(), R.id.rela_wallet, WalletActivity.class);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theWalletShowsMyNectarAndIncomeAndLeadsOn() throws Exception {
        serve("token/app/redbag/income", "{\"result\":true,\"data\":{\"monthCount\":\"300\",\"weekCount\":\"70\",\"todayCount\":\"10\"}}");
        WalletActivity wallet = openWallet();
        assertEquals("我的钱包", wallet.getIntent().getStringExtra("title"));
        assertEquals("100000", text(wallet, R.id.my_wallet_nectar_total));
        assertEquals("tok-1", sent("/token/app/redbag/income").get(0).params.get("accesstoken"));
        // Month, week and today values from the income reply appear in that order in their three
        // fields.
        assertEquals(List.of("300", "70", "10"), List.of(text(wallet, R.id.my_wallet_nectar_month),
                text(wallet, R.id.my_wallet_nectar_week), text(wallet, R.id.my_wallet_nectar_taday)));
        wallet.findViewById(R.id.bein_my_wallet_nectar).performClick();
        assertEquals("即将开放", ShadowToast.getTextOfLatestToast());
        idle();
        tap(wallet, R.id.bein_my_wallet_club_card, BeinHoneyCardActivity.class);
    }

    @Test
    public void nectarIsExchangedForAHoneyCardOnceACardIsChosen() throws Exception {
        WalletActivity wallet = openWallet();
        // The dialog's confirming button has the id btn_cancel. Pressing it before a card is
        // chosen only toasts, and no request is sent.
        wallet.findViewById(R.id.my_wallet_nectar_exChange).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals("请选择您所需要的蜜卡种类", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(sent("/token/app/mcard/pick/withNectar").isEmpty());

        dialog.findViewById(R.id.wallet_card_chose).performClick();
        // Choosing the card shows its price of 9000, and the exchange request then asks for month
        // "3".
        assertEquals("9000罐花蜜", ((TextView) dialog.findViewById(R.id.honey_num)).getText().toString());
        serve("token/app/mcard/pick/withNectar", "{\"result\":false,\"message\":\"花蜜不足\"}");
        dialog.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertEquals("3", sent("/token/app/mcard/pick/withNectar").get(0).params.get("month"));
        assertEquals("花蜜不足", ShadowToast.getTextOfLatestToast());
        // A refused exchange leaves the stored nectar unchanged.
        assertEquals("100000", BeinLocalUserDataModel.nectar);

        serve("token/app/mcard/pick/withNectar", "{\"result\":true}");
        dialog.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // On success 100000 - 9000 = 91000 is stored, vip becomes "1" and the wallet finishes.
        assertEquals("91000", BeinLocalUserDataModel.nectar);
        assertEquals("1", BeinLocalUserDataModel.vip);
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void withoutACardTheInviteCodeGivesOneAndThePurchaseIsNotOpen() throws Exception {
        WalletActivity wallet = openWallet();
        BeinHoneyCardActivity card = tap(wallet, R.id.bein_my_wallet_club_card, BeinHoneyCardActivity.class);
        assertEquals("必IN密卡", text(card, R.id.tv_title));
        ApplyHoneyCardActivity apply = tap(card, R.id.iv_honey_card, ApplyHoneyCardActivity.class);
        assertEquals("http://www.appsite.example/mcard",
                shadowOf((android.webkit.WebView) apply.findViewById(R.id.bein_honey_instructions)).getLastLoadedUrl());

        BuyHoneyCardActivity buy = tap(apply, R.id.btn_ok, BuyHoneyCardActivity.class);
        buy.findViewById(R.id.btn_ok).performClick();
        // Purchase only shows a coming-soon toast.
        assertEquals("即将开放", ShadowToast.getTextOfLatestToast());

        HoneyCardExchangeActivity exchange = tap(apply, R.id.iv_more, HoneyCardExchangeActivity.class);
        exchange.findViewById(R.id.btn_ok).performClick();
        idle();
        // An empty invite code is refused with a toast, before any request is sent.
        assertEquals("请输入你的邀请码", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/token/app/mcard/pick/withInvite").isEmpty());

        serve("token/app/mcard/pick/withInvite", "{\"result\":true}");
        // The padded input is sent trimmed to BEIN88; success sets vip to "1" and closes the
        // exchange screen.
        type(exchange, R.id.et_input, " BEIN88 ");
        exchange.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals("BEIN88", sent("/token/app/mcard/pick/withInvite").get(0).params.get("code"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", BeinLocalUserDataModel.vip);
        assertTrue(exchange.isFinishing());
    }

    @Test
    public void withACardItsBrandsAreListedWithTheirCodes() throws Exception {
        serve("token/app/mcard/useInfo", "{\"result\":true,\"data\":[{\"mid\":\"5\",\"gid\":\"9\",\"bzname\":\"老街面馆\",\"gname\":\"牛肉面\",\"used\":\"0\"}]}");
        WalletActivity wallet = openWallet();
        // Set after the wallet opens but before the card screen, so the card screen shows the
        // renew label.
        BeinLocalUserDataModel.vip = "1";
        BeinHoneyCardActivity card = tap(wallet, R.id.bein_my_wallet_club_card, BeinHoneyCardActivity.class);
        assertEquals("续费", text(card, R.id.tv_right));
        InfoHoneyCardActivity info = tap(card, R.id.iv_honey_card, InfoHoneyCardActivity.class);
        // The first brand request asks for unused items (used "0").
        assertEquals("0", sent("/token/app/mcard/useInfo").get(0).params.get("used"));
        ListView list = shownList(info);
        TextView qr = row(list, 1).findViewById(R.id.btn_qrcode);
        assertTrue(texts(row(list, 1)).contains("招牌菜: 牛肉面"));
        assertEquals("显示二维码", qr.getText().toString());
        qr.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Tapping the QR button opens an alert, and its tv_ok button closes it again.
        dialog.findViewById(R.id.tv_ok).performClick();

        serve("token/app/mcard/useInfo", "{\"result\":true,\"data\":[{\"mid\":\"6\",\"gid\":\"9\",\"bzname\":\"河畔茶社\",\"gname\":\"绿茶\",\"used\":\"1\"}]}");
        page(info, 1);
        List<standin.backend.StandInBackend.Request> asked = sent("/token/app/mcard/useInfo");
        // Page 1 lists used items: its request sends used "1", and the row button shows a used
        // label and is disabled.
        assertEquals("1", asked.get(asked.size() - 1).params.get("used"));
        TextView used = row(shownList(info), 1).findViewById(R.id.btn_qrcode);
        assertEquals("已使用", used.getText().toString());
        assertTrue(!used.isEnabled());
    }

    @Test
    public void aPullUpOnTheCardsBrandsAsksForTheNextPage() throws Exception {
        serve("token/app/mcard/useInfo", "{\"result\":true,\"data\":[{\"mid\":\"5\",\"gid\":\"9\",\"bzname\":\"老街面馆\",\"gname\":\"牛肉面\",\"used\":\"0\"}]}");
        WalletActivity wallet = openWallet();
        BeinLocalUserDataModel.vip = "1";
        InfoHoneyCardActivity info = tap(tap(wallet, R.id.bein_my_wallet_club_card, BeinHoneyCardActivity.class),
                R.id.iv_honey_card, InfoHoneyCardActivity.class);
        pullUp(shownList(info));
        List<standin.backend.StandInBackend.Request> asked = sent("/token/app/mcard/useInfo");
        // Brand pages start at page "0" and a pull-up asks for "1", unlike subscriptions, which
        // start at 1.
        assertEquals(java.util.Arrays.asList("0", "1"), java.util.Arrays.asList(asked.get(0).params.get("page"), asked.get(asked.size() - 1).params.get("page")));
    }
}
