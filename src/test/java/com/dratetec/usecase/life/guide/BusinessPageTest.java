/*
 * Exercises the business page opened with bid 301. open serves business() and a cart count of 3,
 * builds the activity from the intent the guide's lists use, and lets its requests finish. Tests
 * needing a variant of the page rewrite business() with replace. logIn and logOut set and clear
 * the static user fields the page reads for its accesstoken and uid params, and the @After hook
 * calls logOut so neither a login nor an active honey card carries into the next test. click idles
 * after each tap so the request params, toasts and started intents can be checked right away.
 */
package com.dratetec.usecase.life.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.ui.activity.BusinessMoreMarkActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity;
import com.dratetec.usecase.life.guide.ui.activity.TogetherActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** A business's page, its follow/like/favourite/share/QR, its marks and the invitation. */
public class BusinessPageTest extends BackendTestCase {

    /**
     * Requests are read back under this path with a leading "/".
     */
    static final String INFO = "rest/app/recommend/recommendInfo";

    /**
     * The assertions read this data as follows. num 2 shows as "(2条)", and each opening range
     * shows its two times joined by "—". equipment shows as one label per comma-separated part.
     * Feed f2 belongs to uid 7, the same uid logIn sets, which makes it the logged-in user's own
     * mark.
     */
    static String business() {
        return "{\"result\":true,\"data\":{\"bid\":\"301\",\"tid\":\"88\",\"num\":\"2\",\"reason\":\"汤清面劲\","
                + "\"followed\":false,\"followedBusi\":false,\"fovorited\":false,\"liked\":false,"
                + "\"business\":{\"name\":\"牛肉面馆\",\"bio\":\"百年老店\",\"address\":\"中山路1号\",\"tel\":\"0931-1234\","
                + "\"grade\":\"1\",\"coupon\":\"1\",\"arrivalpay\":\"1\",\"discount\":\"8\",\"busername\":\"shop301\","
                + "\"noon_fromtime\":\"11:00\",\"noon_totime\":\"14:00\",\"night_fromtime\":\"17:00\",\"night_totime\":\"21:00\","
                + "\"equipment\":\"无线网,停车\"},"
                + "\"user\":{\"uid\":\"9\",\"nick\":\"小兰\",\"username\":\"xl\",\"insider\":\"0\"},"
                + "\"thread\":{\"title\":\"一碗清汤面\",\"content\":\"<p>汤清</p>\",\"fid\":\"11\"},"
                + "\"feedList\":[{\"feedid\":\"f1\",\"uid\":\"5\",\"nick\":\"老王\",\"content\":\"来过一次\",\"dateline\":\"1700000000\",\"images\":[],\"liked\":\"0\"},"
                + "{\"feedid\":\"f2\",\"uid\":\"7\",\"nick\":\"我\",\"content\":\"我的印记\",\"dateline\":\"1700000000\",\"images\":[],\"liked\":\"0\"}],"
                + "\"activities\":[{\"aid\":\"41\",\"title\":\"周末面食节\",\"place\":\"店内\"}],"
                + "\"otherRecommends\":[{\"bid\":\"302\"}],"
                + "\"moreRecommendedModeList\":[{\"bid\":\"302\",\"bname\":\"黄河茶馆\",\"typename\":\"茶饮\",\"level\":\"2\"}],"
                + "\"cartRspList\":[],\"businessPhotowallModes\":[]}}";
    }

    /**
     * The token "tok" and uid 7 are what the page sends as accesstoken and uid once it is opened.
     */
    static void logIn() {
        BeinLocalUserDataModel.accessToken = "tok";
        BeinLocalUserDataModel.uid = "7";
        BeinLocalUserDataModel.userName = "me";
    }

    @After
    public void resetUser() {
        logOut();
    }

    static void logOut() {
        BeinLocalUserDataModel.accessToken = null;
        BeinLocalUserDataModel.uid = null;
        BeinLocalUserDataModel.userName = null;
        // honyCard goes back to "0", so the honey card stays hidden unless a test sets it to "1".
        BeinLocalUserDataModel.honyCard = "0";
    }

    private InfoBussiness1Activity open() throws Exception {
        // The goods count of 3 is what ends up in the cart badge.
        serve(INFO, business());
        serve("app2/rest/app/neworder/goodsNum", "{\"result\":true,\"data\":{\"num\":\"3\"}}");
        // as the guide's lists open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoBussiness1Activity.class).putExtra("bid", "301");
        InfoBussiness1Activity activity = Robolectric.buildActivity(InfoBussiness1Activity.class, intent).setup().get();
        idle();
        return activity;
    }

    private void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBusinessAndItsMarks() throws Exception {
        logIn();
        InfoBussiness1Activity activity = open();
        Map<String, String> asked = sent("/" + INFO).get(0).params;
        assertEquals("301", asked.get("bid"));
        // The page request carries both the bid from the intent and the token set by logIn.
        assertEquals("tok", asked.get("accesstoken"));
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("牛肉面馆", "百年老店", "中山路1号", "一碗清汤面", "小兰",
                "(2条)", "11:00—14:00", "17:00—21:00", "无线网", "停车", "来过一次", "我的印记", "周末面食节", "黄河茶馆")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_coupon).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_arrivalPay).getVisibility());
        // the cart badge
        Map<String, String> goods = sent("/app2/rest/app/neworder/goodsNum").get(0).params;
        assertEquals("301", goods.get("bid"));
        assertEquals("7", goods.get("uid"));
        assertEquals("3", text(activity, R.id.tv_buynum));
        // an activity of the business opens its page
        android.widget.Gallery events = activity.findViewById(R.id.activity_gallery);
        View event = events.getSelectedView();
        // A click on the gallery's selected item, which is the single served activity, aid 41.
        events.performItemClick(event, events.getSelectedItemPosition(), 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity.class.getName(),
                opened.getComponent().getClassName());
        assertEquals("41", opened.getStringExtra("aid"));
    }

    @Test
    public void aDishInTheMenuGalleryOpensTheDishPager() throws Exception {
        // The replace puts one dish into the otherwise empty cartRspList.
        serve(INFO, business().replace("\"cartRspList\":[]", "\"cartRspList\":[{\"gid\":\"g1\",\"gname\":\"牛肉面\",\"num\":\"0\"}]"));
        InfoBussiness1Activity activity = Robolectric.buildActivity(InfoBussiness1Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoBussiness1Activity.class).putExtra("bid", "301")).setup().get();
        idle();
        android.widget.Gallery dishes = activity.findViewById(R.id.bein_recommend_menu_list_view);
        dishes.performItemClick(dishes.getSelectedView(), dishes.getSelectedItemPosition(), 0);
        // The started intent is fed into a newly built SimpleImageActivity, since Robolectric
        // records started activities without launching them.
        Activity pager = Robolectric.buildActivity(SimpleImageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        // "1/1" reflects one dish out of one.
        assertTrue(texts(pager.getWindow().getDecorView()).containsAll(Arrays.asList("牛肉面", "1/1")));
    }

    @Test
    public void aRefusedPageShowsTheServersMessage() throws Exception {
        // A reply with result false carries the message that the toast shows.
        serve(INFO, "{\"result\":false,\"message\":\"商家已下线\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoBussiness1Activity.class).putExtra("bid", "301");
        Robolectric.buildActivity(InfoBussiness1Activity.class, intent).setup();
        idle();
        assertEquals("商家已下线", ShadowToast.getTextOfLatestToast());
        // A refused page sends no cart badge request.
        assertEquals(0, sent("/app2/rest/app/neworder/goodsNum").size());
    }

    @Test
    public void followsLikesKeepsAndSharesTheBusiness() throws Exception {
        logIn();
        // Served for all three actions, so each toast and label change comes from the page, not
        // from the reply text.
        String ok = "{\"result\":true,\"message\":\"\"}";
        serve("token/dratetec/user/follow", ok);
        serve("token/dratetec/user/like", ok);
        serve("token/dratetec/user/favorite", ok);
        InfoBussiness1Activity activity = open();

        click(activity, R.id.iv_focus);
        // A follow is sent with the business's busername, not its bid.
        assertEquals("shop301", sent("/token/dratetec/user/follow").get(0).params.get("fusername"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", text(activity, R.id.bein_business_tv_focus));

        click(activity, R.id.iv_like);
        Map<String, String> like = sent("/token/dratetec/user/like").get(0).params;
        assertEquals("301", like.get("bid"));
        // Liking a business sends type 4 with the bid.
        assertEquals("4", like.get("type"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.iv_collect);
        Map<String, String> keep = sent("/token/dratetec/user/favorite").get(0).params;
        assertEquals("301", keep.get("tid"));
        // Keeping sends type 5 and passes the bid 301 as tid, not the thread's tid 88.
        assertEquals("5", keep.get("type"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // the share service's stand-in reports the share as done: the sharer asks for nectar
        serve("rest/dratetec/share", ok);
        click(activity, R.id.iv_share);
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
        // The share request carries the logged-in token.
        assertEquals("tok", sent("/rest/dratetec/share").get(0).params.get("accesstoken"));
    }

    @Test
    public void theHoneyCardShowsTheQrCodeOnlyWhenActive() throws Exception {
        InfoBussiness1Activity activity = open();
        // With honyCard at "0" from logOut, the card is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_honey_card).getVisibility());

        BeinLocalUserDataModel.honyCard = "1";
        // The page is reopened because the card's visibility is decided when the page opens.
        activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_honey_card).getVisibility());
        click(activity, R.id.iv_honey_card);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ImageView qr = dialog.findViewById(R.id.iv_qrcode);
        // The dialog's image holds a bitmap, so a QR code was drawn into it.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    @Test
    public void theMarksNeedALoginAndThenListFromTheServer() throws Exception {
        InfoBussiness1Activity activity = open();
        click(activity, R.id.bein_business_more_mark);
        // Without a login, the marks link brings up the login prompt.
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先登录！", shadowOf(login).getMessage().toString());
        // The prompt's positive button starts the login page.
        login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        logIn();
        // After logIn, the same tap starts the marks page with the bid.
        click(activity, R.id.bein_business_more_mark);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessMoreMarkActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("301", more.getStringExtra("bid"));

        serve("rest/app/recommend/fedlist", "{\"result\":true,\"data\":[{\"feedid\":\"f1\",\"uid\":\"5\",\"nick\":\"老王\","
                + "\"content\":\"来过一次\",\"dateline\":\"1700000000\",\"images\":[],\"liked\":\"0\",\"commentList\":[],\"likeList\":[]}]}");
        // Built from the intent the page started, so it gets the same bid.
        BusinessMoreMarkActivity marks = Robolectric.buildActivity(BusinessMoreMarkActivity.class, more).setup().get();
        idle();
        Map<String, String> asked = sent("/rest/app/recommend/fedlist").get(0).params;
        assertEquals("301", asked.get("bid"));
        // The marks list starts at page 1.
        assertEquals("1", asked.get("page"));
        assertTrue(texts(marks.getWindow().getDecorView()).containsAll(Arrays.asList("留下的印记", "老王", "来过一次")));
    }

    @Test
    public void oneDeletesOwnMarkAndLikesAnothers() throws Exception {
        logIn();
        serve("token/service/feed/delfeed", "{\"result\":true,\"message\":\"\"}");
        serve("token/dratetec/user/like", "{\"result\":true,\"message\":\"\"}");
        InfoBussiness1Activity activity = open();
        ListView marks = activity.findViewById(R.id.bein_business_about_mark_list_view);
        View others = Screens.rowWith(marks, "来过一次");
        View mine = Screens.rowWith(marks, "我的印记");
        // The other user's mark (uid 5) hides its delete button, while the logged-in user's own
        // mark offers one.
        assertEquals(View.GONE, others.findViewById(R.id.bein_feed_item_delete).getVisibility());

        others.findViewById(R.id.item_feed_lin_like).performClick();
        idle();
        Map<String, String> like = sent("/token/dratetec/user/like").get(0).params;
        assertEquals("f1", like.get("feedid"));
        // Liking a mark sends its feedid with type 2, whereas liking the business sent type 4.
        assertEquals("2", like.get("type"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        mine.findViewById(R.id.bein_feed_item_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定删除", shadowOf(ask).getMessage().toString());
        // Confirming the prompt sends the delete for the own mark, f2.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("f2", sent("/token/service/feed/delfeed").get(0).params.get("feedid"));
        assertEquals("印记删除成功", ShadowToast.getTextOfLatestToast());
        // After the delete, the list goes from two marks to one.
        assertEquals(1, marks.getAdapter().getCount());
    }

    @Test
    public void invitesFriendsAndSharesTheInvitation() throws Exception {
        logIn();
        InfoBussiness1Activity page = open();
        click(page, R.id.bein_lin_together);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(TogetherActivity.class.getName(), intent.getComponent().getClassName());

        serve("token/app/together/create", "{\"result\":true,\"data\":{\"coverurl\":\"\"}}");
        serve("token/app/together/add", "{\"result\":true,\"data\":{\"url\":\"/party/1\"}}");
        serve("rest/dratetec/share", "{\"result\":true}");
        // Both together requests and the share are served before the invitation page is built.
        TogetherActivity activity = Robolectric.buildActivity(TogetherActivity.class, intent).setup().get();
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("牛肉面馆", "中山路1号")));

        // neither a time nor a name yet: nothing is sent
        click(activity, R.id.btn_ok);
        // With no time chosen, the first check fails and no request is sent.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        // The positive button accepts the time dialog's preset value.
        click(activity, R.id.iv_time);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(activity, R.id.btn_ok);
        // With a time but no names, the second check fails.
        assertEquals("请输入邀请人的姓名", ShadowToast.getTextOfLatestToast());
        // Neither failed attempt sent a create request.
        assertEquals(0, sent("/token/app/together/create").size());

        click(activity, R.id.iv_add);
        AlertDialog names = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) names.findViewById(R.id.et_input)).setText("老王");
        // Each name is added through its own dialog, one tap of the add button at a time.
        names.findViewById(R.id.tv_ok).performClick();
        click(activity, R.id.iv_add);
        names = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) names.findViewById(R.id.et_input)).setText("小兰");
        names.findViewById(R.id.tv_ok).performClick();
        assertTrue(texts(activity.findViewById(R.id.activity_together_tag_list)).containsAll(Arrays.asList("老王", "小兰")));

        click(activity, R.id.btn_ok);
        idle();
        // create is sent first with the bid, and add follows with the invitation details.
        assertEquals("301", sent("/token/app/together/create").get(0).params.get("bid"));
        Map<String, String> add = sent("/token/app/together/add").get(0).params;
        // The names are joined with commas in the order they were added.
        assertEquals("老王,小兰", add.get("invitelist"));
        // The tid is the thread's 88 from the served page, not the bid.
        assertEquals("88", add.get("tid"));
        // partytime is the same text the page shows for the chosen time.
        assertEquals(text(activity, R.id.tv_time), add.get("partytime"));
        // the WeChat share's stand-in reports the share as done
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
    }
}
