/*
 * Covers the three-step route creation: CreateRouteActivity lists shops page by page and lets the
 * user pick some, RouteSortingActivity orders them, and EditRouteActivity takes a title, an intro
 * and a cover image and publishes. Each step starts the next one for a result. The main test
 * passes each started intent to the next activity by hand, then feeds RESULT_OK back in reverse
 * order so the whole chain closes. The @Before and @After methods set and clear the logged-in
 * user, whose token the shop list request carries.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The centre menu's 路线: pick shops (创建路线), put them in order (路线排序), then title and publish (编辑路线). */
public class CreateRouteActivityTest extends BackendTestCase {

    /**
     * Two shops whose levels show as text: level "1" as "值得一试" and level "3" as "专程造访".
     */
    private static final String SHOPS = "{\"result\":true,\"data\":["
            + "{\"bid\":\"s1\",\"bname\":\"面馆\",\"type\":\"美食\",\"level\":\"1\"},"
            + "{\"bid\":\"s2\",\"bname\":\"茶社\",\"type\":\"休闲\",\"level\":\"3\"}]}";

    @Before
    public void logIn() {
        BeinLocalUserDataModel.userName = "tester";
        BeinLocalUserDataModel.accessToken = "tok";
    }

    @After
    public void logOut() {
        BeinLocalUserDataModel.userName = null;
        BeinLocalUserDataModel.accessToken = null;
    }

    /**
     * Exact 480 width, UNSPECIFIED height and a 2000 px layout, so every row has a view.
     */
    private static ListView laidOut(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private CreateRouteActivity start() throws Exception {
        CreateRouteActivity activity = Robolectric.buildActivity(CreateRouteActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void picksOrdersAndPublishesARoute() throws Exception {
        serve("token/app/tour/list", SHOPS);
        CreateRouteActivity create = start();
        Map<String, String> form = sent("/token/app/tour/list").get(0).params;
        // The first request asks for page 1 with 10 per page and the user's token.
        assertEquals("1", form.get("page"));
        assertEquals("10", form.get("count"));
        assertEquals("tok", form.get("accesstoken"));
        // The pull-to-refresh view wraps a ListView, and the rows are read from that inner list.
        ListView shops = laidOut(((PullToRefreshListView) create.findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView());
        assertTrue(texts(shops).containsAll(Arrays.asList("面馆", "美食", "值得一试", "茶社", "专程造访")));
        // Shop rows start at child 1, so 面馆 is child 1 and 茶社 child 2; picking them in this order
        // makes 面馆 first in the sort list. The list is laid out again between the two clicks
        // because the first one may rebuild the rows.
        shops.getChildAt(1).findViewById(R.id.bein_create_route_add).performClick();
        laidOut(shops).getChildAt(2).findViewById(R.id.bein_create_route_add).performClick();
        // The right-hand title button starts the sort screen for a result with the picked shops.
        create.findViewById(R.id.tv_right).performClick();
        idle();
        Intent toSort = shadowOf(create).getNextStartedActivityForResult().intent;

        Activity sorting = Robolectric.buildActivity(RouteSortingActivity.class, toSort).setup().get();
        ListView order = laidOut((ListView) sorting.findViewById(R.id.route_sorting_list));
        // Each row shows its 1-based position, name, type and the 上移 and 下移 buttons.
        assertEquals(Arrays.asList("1", "面馆", "美食", "上移", "下移", "2", "茶社", "休闲", "上移", "下移"), texts(order));
        // Moving row 1 (茶社) up puts it first, so the ids reach the edit screen joined as "s2,s1".
        order.getChildAt(1).findViewById(R.id.route_sorting_up).performClick();
        assertEquals("茶社", texts(laidOut(order)).get(1));
        sorting.findViewById(R.id.tv_right).performClick();
        Intent toEdit = shadowOf(sorting).getNextStartedActivityForResult().intent;
        assertEquals("s2,s1", toEdit.getStringExtra("bids"));

        EditRouteActivity edit = Robolectric.buildActivity(EditRouteActivity.class, toEdit).setup().get();
        ((EditText) edit.findViewById(R.id.bein_edit_route_title)).setText("老街一日游");
        ((EditText) edit.findViewById(R.id.bein_edit_route_title_sub)).setText("先喝茶再吃面");
        // Tapping the image block opens a picker through ACTION_GET_CONTENT.
        edit.findViewById(R.id.bein_edit_route_image_lin).performClick();
        idle();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A three-byte temp file stands as the picked image; only its existence matters for the
        // upload.
        File photo = File.createTempFile("cover", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        // The upload answer is served before the result arrives, because receiving the result
        // starts the upload.
        serve("token/dratetec/upload/image", "{\"result\":true,\"data\":\"http://img.example/cover.jpg\"}");
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits on a condition: the image block is hidden only once the uploaded cover is in
        // place.
        waitFor(() -> edit.findViewById(R.id.bein_edit_route_image_lin).getVisibility() == View.GONE);

        // A failed publish shows the backend's message and leaves the edit screen open.
        serve("token/app/tour/edit", "{\"result\":false,\"message\":\"标题重复\"}");
        edit.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("标题重复", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
        serve("token/app/tour/edit", "{\"result\":true}");
        edit.findViewById(R.id.tv_right).performClick();
        idle();
        // get(1) is the second, successful publish; its fields carry the sort order, the texts and
        // the uploaded cover URL.
        Map<String, String> route = sent("/token/app/tour/edit").get(1).params;
        assertEquals("s2,s1", route.get("bids"));
        assertEquals("老街一日游", route.get("title"));
        assertEquals("先喝茶再吃面", route.get("content"));
        assertEquals("http://img.example/cover.jpg", route.get("coverurl"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());

        // Results go back in reverse: sorting finishes on OK from the edit screen, then create
        // finishes on OK from sorting.
        shadowOf(sorting).receiveResult(toEdit, Activity.RESULT_OK, new Intent());
        assertTrue(sorting.isFinishing());
        shadowOf(create).receiveResult(toSort, Activity.RESULT_OK, new Intent());
        assertTrue(create.isFinishing());
    }

    @Test
    public void searchesShopsByNameAndAnEmptyNameListsThemAll() throws Exception {
        serve("token/app/tour/list", SHOPS);
        CreateRouteActivity create = start();
        serve("token/app/tour/search", "{\"result\":true,\"data\":[{\"bid\":\"s9\",\"bname\":\"书店\",\"type\":\"文化\",\"level\":\"2\"}]}");
        EditText input = create.findViewById(R.id.bein_activity_create_route_input);
        // The spaces around 书 are trimmed before bname is sent.
        input.setText(" 书 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("书", sent("/token/app/tour/search").get(0).params.get("bname"));
        ListView shops = laidOut(((PullToRefreshListView) create.findViewById(R.id.pull_to_refresh_list_view)).getRefreshableView());
        // Search results replace the list; level "2" shows as "不容错过".
        assertEquals(Arrays.asList("书店", "文化", "不容错过"), texts(shops));

        // An empty search falls back to the full list, which is the second list request, and the
        // search result is gone.
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(2, sent("/token/app/tour/list").size());
        assertTrue(texts(laidOut(shops)).containsAll(Arrays.asList("面馆", "茶社")));
        assertTrue(!texts(shops).contains("书店"));

        // An empty search answer leaves the list with no rows.
        serve("token/app/tour/search", "{\"result\":true,\"data\":[]}");
        input.setText("琴行");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertTrue(texts(laidOut(shops)).isEmpty());
    }

    @Test
    public void leavingBeforeTheShopsArriveIsNoCrash() throws Exception {
        serve("token/app/tour/list", SHOPS);
        // Unlike the route and area screens, the request is still sent after the restart (one
        // request); the test shows that its late answer reaching a destroyed activity causes no
        // crash.
        FWApplication.getHttpQueues().stop(); // a slow network: the shops come after the user went back
        Robolectric.buildActivity(CreateRouteActivity.class).setup().pause().stop().destroy();
        FWApplication.getHttpQueues().start();
        idle();
        assertEquals(1, sent("/token/app/tour/list").size());
    }

    @Test
    public void pullingUpAsksForTheNextPageAndAFailureIsShown() throws Exception {
        serve("token/app/tour/list", SHOPS);
        CreateRouteActivity create = start();
        serve("token/app/tour/list", "{\"result\":true,\"data\":[]}");
        // Uses the finger drag from NewPresentActivityTest to pull past the end of the list.
        NewPresentActivityTest.pullUp((PullToRefreshListView) create.findViewById(R.id.pull_to_refresh_list_view));
        idle();
        // Page 2 comes back empty, which shows the all-loaded toast.
        assertEquals("2", sent("/token/app/tour/list").get(1).params.get("page"));
        assertEquals("已经全部加载完毕", ShadowToast.getTextOfLatestToast());

        serve("token/app/tour/list", "{\"result\":false,\"message\":\"登录已过期\"}");
        NewPresentActivityTest.pullUp((PullToRefreshListView) create.findViewById(R.id.pull_to_refresh_list_view));
        idle();
        // After the empty page the next pull asks for page 2 again, and a failure answer shows the
        // backend's message.
        assertEquals("2", sent("/token/app/tour/list").get(2).params.get("page"));
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortingWithNoShopGoesNoFurther() throws Exception {
        // Opened with an empty shop list.
        Activity sorting = Robolectric.buildActivity(RouteSortingActivity.class,
                new Intent().putExtra("list", new ArrayList<>())).setup().get();
        sorting.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择商家", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sorting).getNextStartedActivity());
    }

    @Test
    public void publishingNeedsTitleIntroAndCoverAndShowsTheAnswer() throws Exception {
        EditRouteActivity edit = Robolectric.buildActivity(EditRouteActivity.class,
                new Intent().putExtra("bids", "s1")).setup().get();
        EditText title = edit.findViewById(R.id.bein_edit_route_title);
        EditText intro = edit.findViewById(R.id.bein_edit_route_title_sub);
        // The toast after each of three incomplete publishes shows the order of the checks: title,
        // then intro, then cover.
        String[] told = new String[3];
        edit.findViewById(R.id.tv_right).performClick();
        idle();
        told[0] = ShadowToast.getTextOfLatestToast();
        title.setText("老街一日游");
        edit.findViewById(R.id.tv_right).performClick();
        idle();
        told[1] = ShadowToast.getTextOfLatestToast();
        intro.setText("先喝茶再吃面");
        edit.findViewById(R.id.tv_right).performClick();
        idle();
        told[2] = ShadowToast.getTextOfLatestToast();
        assertEquals(Arrays.asList("标题不能为空", "介绍内容不能为空", "请添加一张图片"), Arrays.asList(told));
        assertTrue(sent("/token/app/tour/edit").isEmpty());

        // 120 characters fill the intro exactly to its limit.
        char[] full = new char[120];
        Arrays.fill(full, '字');
        intro.setText(new String(full));
        intro.setSelection(120);
        // The text is inserted at the cursor, as typing does, instead of using setText; the 121st
        // character is refused and the length stays 120.
        intro.getText().insert(intro.getSelectionStart(), "多"); // typed at the cursor
        assertEquals("输入的字数超过120了", ShadowToast.getTextOfLatestToast());
        assertEquals(120, intro.getText().length());
    }
}
