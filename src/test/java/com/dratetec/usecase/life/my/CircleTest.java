/*
 * Exercises the circle screen's follow, fan, contact and group tabs, along with the screens its
 * menu and rows open. Lists are loaded, paged by pulling up, searched by typing, and emptied row
 * by row after a confirm dialog, and each request's path and parameters are read back. The helpers
 * find whichever list is currently shown by walking the view tree, read row names from tv_name
 * views, and pick rows by name. Group replies carry Base64-encoded names and texts. Opened screens
 * are often built by the test from captured intents, and one test destroys a circle to see its
 * network threads end.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.supports.zxing.CaptureActivity;
import com.dratetec.usecase.life.discovery.ui.activity.InfoPersonActivity;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.discovery.ui.activity.GroupListActivity;
import com.dratetec.usecase.life.discovery.ui.activity.InfoGroupActivity;
import com.dratetec.usecase.life.my.ui.activity.AddFriendActivity;
import com.dratetec.usecase.life.my.ui.activity.CommunicateActivity;
import com.dratetec.usecase.life.my.ui.activity.CreateGroupActivity;
import com.dratetec.usecase.life.my.ui.activity.DefriendListActivity;
import com.dratetec.usecase.life.my.ui.activity.GroupSettingActivity;
import com.dratetec.usecase.life.my.ui.activity.ManageMemberActivity;
import com.dratetec.usecase.life.my.ui.activity.MemberContentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/** Who I follow, my fans, my friends, finding a user, my blacklist, and the circle's menu. */
public class CircleTest extends MyAccountCase {
    /**
     * Two people, uids 21 and 22 with usernames u21 and u22, so each page served adds two rows.
     */
    private static final String PEOPLE = "{\"result\":true,\"data\":[{\"uid\":\"21\",\"username\":\"u21\",\"nick\":\"阿花\"},"
            + "{\"uid\":\"22\",\"username\":\"u22\",\"nick\":\"阿草\"}]}";
    /**
     * An empty data array, used both to end paging and for tabs a test does not look at.
     */
    private static final String NOBODY = "{\"result\":true,\"data\":[]}";
    /**
     * Group replies list their entries under results rather than data, with groupId 9 and 10.
     */
    private static final String GROUPS = "{\"result\":true,\"results\":[{\"groupId\":\"9\",\"groupName\":\"读书会\",\"fanCount\":\"5\"},"
            + "{\"groupId\":\"10\",\"groupName\":\"跑步团\",\"fanCount\":\"3\"}]}";

    /**
     * The circle screen is reached only after logging in and opening the My tab.
     */
    private CommunicateActivity openCircle() throws Exception {
        logIn();
        return tap(openMyTab(), R.id.lin_circle, CommunicateActivity.class);
    }

    /**
     * Walks breadth-first from root and skips any view that is not shown, along with all its
     * children, so a list on a hidden tab page is never picked. It keeps the last ListView it
     * meets, so when several visible lists exist, the one found latest in breadth order wins. It
     * returns null when no list is shown.
     */
    private static ListView shownList(View root) {
        ListView found = null;
        List<View> todo = new ArrayList<>();
        todo.add(root);
        while (!todo.isEmpty()) {
            View v = todo.remove(0);
            if (!v.isShown()) {
                continue;
            }
            if (v instanceof ListView) {
                found = (ListView) v;
            }
            if (v instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    todo.add(g.getChildAt(i));
                }
            }
        }
        return found;
    }

    private static List<String> names(ListView list) {
        // populateItems lays out the adapter's rows so getChildAt can reach them. Rows without a
        // tv_name view, such as headers, are left out.
        shadowOf(list).populateItems();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /**
     * Returns the first laid-out row whose tv_name text equals nick exactly, and fails the test
     * with an AssertionError when there is none.
     */
    private static View row(ListView list, String nick) {
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && nick.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + nick);
    }

    /**
     * Presses the positive button of the latest alert dialog, then idles so the request it starts
     * and its reply can run.
     */
    private void confirm() throws InterruptedException {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Opens the overflow menu and looks the item up in the application's latest popup window. It
     * is called once per menu action, reopening the menu each time.
     */
    private View menu(CommunicateActivity circle, int item) throws InterruptedException {
        click(circle.findViewById(R.id.iv_more));
        idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView().findViewById(item);
    }

    @Test
    public void whoIFollowIsListedPagedAndUnfollowed() throws Exception {
        serve("token/app/user/followList", PEOPLE);
        serve("token/social/user/cancelFollow", "{\"result\":true}");
        CommunicateActivity circle = openCircle();
        ListView list = shownList(circle.findViewById(R.id.lin_communicate));
        assertEquals(List.of("阿花", "阿草"), names(list));
        // The first load asks for page 1.
        assertEquals("1", sent("/token/app/user/followList").get(0).params.get("page"));

        serve("token/app/user/followList", NOBODY);
        // The empty reply to page 2 shows the all-loaded toast but does not advance the page
        // counter, so the next pull asks for page 2 again.
        pull((View) list.getParent(), true);
        assertEquals("2", sent("/token/app/user/followList").get(1).params.get("page"));
        assertEquals("已经全部加载完毕", ShadowToast.getTextOfLatestToast());
        // With people served again, this pull gets two more rows. The list now holds four: two
        // from page 1 and two from the repeated page 2.
        serve("token/app/user/followList", PEOPLE);
        pull((View) list.getParent(), true);
        assertEquals("2", sent("/token/app/user/followList").get(2).params.get("page"));

        // The left part of a follow row opens the person page with that row's uid.
        click(row(list, "阿花").findViewById(R.id.item_left));
        Intent page = shadowOf(circle).getNextStartedActivity();
        assertEquals(PersonPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("21", page.getStringExtra("uid"));

        click(row(list, "阿花").findViewById(R.id.tv_delete));
        confirm();
        // Unfollowing sends the username u21, not the uid 21, as fusername.
        assertEquals("u21", sent("/token/social/user/cancelFollow").get(0).params.get("fusername"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        // Four rows minus the unfollowed one leaves three, counted without the header views.
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount());
    }

    @Test
    public void twoFollowsCancelledBeforeTheFirstAnswerBothLeaveTheList() throws Exception {
        serve("token/app/user/followList", PEOPLE);
        serve("token/social/user/cancelFollow", "{\"result\":true}");
        CommunicateActivity circle = openCircle();
        ListView list = shownList(circle.findViewById(R.id.lin_communicate));
        // Both deletes are confirmed before either reply is handled, and both rows must still
        // leave the list once the two answers arrive.
        for (String nick : new String[]{"阿花", "阿草"}) {
            row(list, nick).findViewById(R.id.tv_delete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Waiting for both requests and then idling lets both replies be applied before names()
        // reads the list.
        waitFor(() -> sent("/token/social/user/cancelFollow").size() == 2);
        idle();
        assertEquals(List.of(), names(list));
    }

    @Test
    public void eachCircleListIsSearchedOnItsOwnEndpoint() throws Exception {
        serve("token/app/user/followList", NOBODY);
        serve("token/app/user/searchfollowList", PEOPLE);
        serve("token/app/user/fansList", NOBODY);
        serve("token/app/user/searchfansList", PEOPLE);
        serve("token/app/user/friendsList", NOBODY);
        serve("token/app/user/searchfriendsList", PEOPLE);
        CommunicateActivity circle = openCircle();
        // Paired by index with the tabs on the next line: follow, fans, then contacts. Each search
        // must go to its own tab's path.
        String[] searches = {"/token/app/user/searchfollowList", "/token/app/user/searchfansList", "/token/app/user/searchfriendsList"};
        int[] tabs = {R.id.lin_focus, R.id.lin_fans, R.id.lin_contact};
        for (int i = 0; i < tabs.length; i++) {
            circle.findViewById(tabs[i]).performClick();
            idle();
            // The list's parent is the pull-to-refresh view, and that view's parent holds the
            // search box for the same tab page.
            View page = (View) shownList(circle.findViewById(R.id.lin_communicate)).getParent().getParent();
            ((TextView) page.findViewById(R.id.et_search)).setText("阿");
            // Setting the text is enough to start the search; no button is pressed.
            idle();
            Map<String, String> sent = sent(searches[i]).get(0).params;
            assertEquals("阿", sent.get("search"));
            assertEquals(List.of("阿花", "阿草"), names(shownList(circle.findViewById(R.id.lin_communicate))));
        }
    }

    @Test
    public void aSearchAfterPagingStartsAtPageOneAndPagesOn() throws Exception {
        // Each list name gives both its load path and, with the search prefix, its search path.
        String[] lists = {"followList", "fansList", "friendsList"};
        int[] tabs = {R.id.lin_focus, R.id.lin_fans, R.id.lin_contact};
        for (String list : lists) {
            serve("token/app/user/" + list, PEOPLE);
            serve("token/app/user/search" + list, PEOPLE);
        }
        CommunicateActivity circle = openCircle();
        for (int i = 0; i < tabs.length; i++) {
            click(circle.findViewById(tabs[i]));
            ListView list = shownList(circle.findViewById(R.id.lin_communicate));
            names(list);
            // This pull moves the plain list to page 2 before the search begins.
            pull((View) list.getParent(), true);
            ((TextView) ((View) list.getParent().getParent()).findViewById(R.id.et_search)).setText("阿");
            idle();
            String search = "/token/app/user/search" + lists[i];
            // A search after paging restarts at page 1 rather than continuing the plain list's
            // page. Its own pull-up then asks for page 2.
            assertEquals("1", sent(search).get(0).params.get("page"));
            names(list);
            pull((View) list.getParent(), true);
            assertEquals("2", sent(search).get(1).params.get("page"));
        }
    }

    @Test
    public void aRemovedFanIsBlacklistedAndLeavesTheList() throws Exception {
        serve("token/app/user/fansList", PEOPLE);
        serve("token/social/user/cancelFans", "{\"result\":true}");
        serve("token/social/user/addDefriend", "{\"result\":true}");
        CommunicateActivity circle = openCircle();
        click(circle.findViewById(R.id.lin_fans));
        idle();
        ListView list = shownList(circle.findViewById(R.id.lin_communicate));
        assertEquals(List.of("阿花", "阿草"), names(list));
        // Removing a fan sends two requests, cancelFans and addDefriend, both carrying the row's
        // username.
        click(row(list, "阿花").findViewById(R.id.tv_delete));
        confirm();
        assertEquals("u21", sent("/token/social/user/cancelFans").get(0).params.get("fusername"));
        assertEquals("u21", sent("/token/social/user/addDefriend").get(0).params.get("fusername"));
        assertEquals(List.of("阿草"), names(list));
    }

    @Test
    public void aFriendIsDeletedFromTheContactsAndARefusalKeepsThem() throws Exception {
        serve("token/app/user/friendsList", PEOPLE);
        // A refused delete shows the server's message and keeps both rows.
        serve("token/social/user/delFriends", "{\"result\":false,\"message\":\"操作失败\"}");
        CommunicateActivity circle = openCircle();
        click(circle.findViewById(R.id.lin_contact));
        idle();
        ListView list = shownList(circle.findViewById(R.id.lin_communicate));
        click(row(list, "阿草").findViewById(R.id.tv_delete));
        confirm();
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("阿花", "阿草"), names(list));

        serve("token/social/user/delFriends", "{\"result\":true}");
        click(row(list, "阿草").findViewById(R.id.tv_delete));
        confirm();
        // Index 1 is the second delete, the successful one, which removes the row.
        assertEquals("u22", sent("/token/social/user/delFriends").get(1).params.get("fusername"));
        assertEquals("删除好友成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("阿花"), names(list));
    }

    @Test
    public void aUserIsFoundByAccountAndOpened() throws Exception {
        serve("rest/app/global/searchUser", "{\"result\":true,\"data\":[{\"uid\":\"31\",\"username\":\"13900000031\",\"nick\":\"老周\"}]}");
        serve("token/app/user/followList", NOBODY);
        CommunicateActivity circle = openCircle();
        // The add item starts the add-friend screen. The test builds that screen from the captured
        // intent to run it.
        click(menu(circle, R.id.lin_add));
        Intent asked = shadowOf(circle).getNextStartedActivity();
        AddFriendActivity add = org.robolectric.Robolectric.buildActivity(AddFriendActivity.class, asked).setup().get();
        // The account label shows the logged-in user's account number.
        assertEquals("我的必in账号：13800000001", ((TextView) add.findViewById(R.id.tv_bein)).getText().toString());
        // Typing the ten digits starts the search with them as fusername; no submit press is
        // needed.
        type(add, R.id.et_search, "1390000003");
        idle();
        assertEquals("1390000003", sent("/rest/app/global/searchUser").get(0).params.get("fusername"));
        ListView list = add.findViewById(R.id.listview);
        // A search with results makes the list visible, holding the one user found.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(List.of("老周"), names(list));
        click(list.getChildAt(0));
        Intent page = shadowOf(add).getNextStartedActivity();
        assertEquals(PersonPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("31", page.getStringExtra("uid"));

        click(add.findViewById(R.id.iv_qrcode));
        // The QR-code icon opens a popup card showing the logged-in user's nick.
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("小明", ((TextView) card.getContentView().findViewById(R.id.tv_nick)).getText().toString());
    }

    @Test
    public void aSearchThatFindsNobodyHidesTheEarlierFinds() throws Exception {
        serve("rest/app/global/searchUser", "{\"result\":true,\"data\":[{\"uid\":\"31\",\"username\":\"13900000031\",\"nick\":\"老周\"}]}");
        logIn();
        // Built directly rather than through the circle, since only the search box is used.
        AddFriendActivity add = org.robolectric.Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        type(add, R.id.et_search, "1390000003");
        ListView list = add.findViewById(R.id.listview);
        // The first search's results are in once the list's adapter is set.
        waitFor(() -> list.getAdapter() != null);
        serve("rest/app/global/searchUser", NOBODY);
        type(add, R.id.et_search, "13900000039");
        // Waiting for the second request and then idling lets its empty reply be applied. The list
        // then goes GONE instead of keeping the earlier finds.
        waitFor(() -> sent("/rest/app/global/searchUser").size() == 2);
        idle();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void theBlacklistIsListedSearchedAndEmptied() throws Exception {
        serve("token/app/user/followList", NOBODY);
        serve("token/app/user/defriendList", PEOPLE);
        serve("token/social/user/cancelDefriend", "{\"result\":true}");
        CommunicateActivity circle = openCircle();
        click(menu(circle, R.id.lin_black_list));
        Intent asked = shadowOf(circle).getNextStartedActivity();
        DefriendListActivity black = org.robolectric.Robolectric.buildActivity(DefriendListActivity.class, asked).setup().get();
        idle();
        // The blacklist is its own activity, so its list is found from that window's decor view.
        ListView list = shownList(black.getWindow().getDecorView());
        assertEquals(List.of("阿花", "阿草"), names(list));

        // Unlike in the follow list, a blacklist row's left part opens InfoPersonActivity.
        click(row(list, "阿花").findViewById(R.id.item_left));
        Intent person = shadowOf(black).getNextStartedActivity();
        assertEquals(InfoPersonActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("21", person.getStringExtra("uid"));

        click(row(list, "阿花").findViewById(R.id.tv_delete));
        confirm();
        assertEquals("u21", sent("/token/social/user/cancelDefriend").get(0).params.get("fusername"));
        assertEquals("移出黑名单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("阿草"), names(list));

        // Searching sends the typed text as fusername in a second defriendList request. Index 0 is
        // the load that filled the list.
        type(black, R.id.et_search, "阿草");
        idle();
        assertEquals("阿草", sent("/token/app/user/defriendList").get(1).params.get("fusername"));
    }

    @Test
    public void theMenuScansAndShowsMyCard() throws Exception {
        serve("token/app/user/followList", NOBODY);
        CommunicateActivity circle = openCircle();
        // The scan item starts the capture screen. The code item then shows the card popup.
        click(menu(circle, R.id.lin_scan));
        assertEquals(CaptureActivity.class.getName(), shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
        click(menu(circle, R.id.lin_code));
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(card.isShowing());
        assertEquals("小明", ((TextView) card.getContentView().findViewById(R.id.tv_nick)).getText().toString());
    }

    /** 圈子's 小组 tab: my groups, the created ones (type 2) first. */
    private View openGroups(CommunicateActivity circle) throws InterruptedException {
        // The wait covers the group request started by switching to this tab.
        click(circle.findViewById(R.id.lin_group));
        waitFor(() -> shownList(circle.findViewById(R.id.lin_communicate)).getAdapter() != null);
        return circle.findViewById(R.id.lin_communicate);
    }

    /** The view with this id in the shown one of the 小组 tab's two pages. */
    private static View onShownPage(View groups, int id) {
        // Starts at the shown list and climbs until an ancestor holds id, stopping at groups. Both
        // pages hold views with ids such as lin_create, so a search from groups itself could
        // return the hidden page's view.
        View page = shownList(groups);
        while (page.findViewById(id) == null && page != groups) {
            page = (View) page.getParent();
        }
        return page.findViewById(id);
    }

    /** The live network threads of all request queues. */
    private static long dispatchers() {
        // Counts Volley NetworkDispatcher threads in the whole JVM. It is meaningful only as a
        // before-and-after difference.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }

    /**
     * Encodes the UTF-8 bytes of the text as Base64, the form in which group replies carry names
     * and texts. The screens are expected to show them decoded.
     */
    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void theGroupTabListsAndSearchesMyGroupsAndLeadsToCreatingOrFindingOne() throws Exception {
        serve("token/app/user/followList", NOBODY);
        serve("GroupMy", GROUPS);
        serve("SearchGroup", "{\"result\":true,\"results\":[{\"groupId\":\"10\",\"groupName\":\"跑步团\",\"fanCount\":\"3\"}]}");
        CommunicateActivity circle = openCircle();
        View groups = openGroups(circle);
        // The tab first asks for type 2 groups.
        assertEquals("2", sent("/GroupMy").get(0).params.get("type"));
        assertEquals(List.of("读书会", "跑步团"), names(shownList(groups)));
        ((TextView) onShownPage(groups, R.id.et_search)).setText("跑");
        waitFor(() -> !sent("/SearchGroup").isEmpty());
        assertEquals("跑", sent("/SearchGroup").get(0).params.get("idText"));
        // On the type 2 page, the create entry opens the group creation screen.
        click(onShownPage(groups, R.id.lin_create));
        assertEquals(CreateGroupActivity.class.getName(), shadowOf(circle).getNextStartedActivity().getComponent().getClassName());

        // tv_create switches to the type 1 page, which sends a second GroupMy request.
        click(groups.findViewById(R.id.tv_create));
        waitFor(() -> sent("/GroupMy").size() == 2);
        assertEquals("1", sent("/GroupMy").get(1).params.get("type"));
        // On this page the same entry id starts GroupListActivity instead, with the fid extra
        // asserted below.
        click(onShownPage(groups, R.id.lin_create));
        Intent find = shadowOf(circle).getNextStartedActivity();
        assertEquals(GroupListActivity.class.getName(), find.getComponent().getClassName());
        assertEquals("296", find.getStringExtra("fid"));
    }

    @Test
    public void aGroupSearchAfterPagingAsksForTheFirstPageAndItsRowsOpenAsTheListsDo() throws Exception {
        serve("token/app/user/followList", NOBODY);
        serve("GroupMy", GROUPS);
        serve("SearchGroup", GROUPS);
        CommunicateActivity circle = openCircle();
        View groups = openGroups(circle);
        ListView list = shownList(groups);
        names(list);
        // Pulling up first makes the group list page before the search starts.
        pull((View) list.getParent(), true);
        waitFor(() -> sent("/GroupMy").size() == 2);
        ((TextView) onShownPage(groups, R.id.et_search)).setText("跑");
        waitFor(() -> !sent("/SearchGroup").isEmpty());
        // Group search starts at page 0, whereas the circle lists' searches start at page 1.
        assertEquals("0", sent("/SearchGroup").get(0).params.get("page"));
        // The count excludes headers. Both served groups must be listed before a row is clicked.
        waitFor(() -> shownList(groups).getAdapter().getCount() - shownList(groups).getHeaderViewsCount() == 2);
        // A row on the type 2 page opens that group's settings.
        click(row(shownList(groups), "跑步团"));
        assertEquals(GroupSettingActivity.class.getName(), shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClosedCircleStopsItsQueuesAndSearchesGroupsWhenOpenedAgain() throws Exception {
        serve("token/app/user/followList", NOBODY);
        serve("GroupMy", GROUPS);
        serve("SearchGroup", GROUPS);
        logIn();
        MainActivity main = openMyTab();
        click(main.findViewById(R.id.lin_circle));
        Intent asked = shadowOf(main).getNextStartedActivity();
        // Baseline taken before this circle is built and opens its group tab.
        long threads = dispatchers();
        org.robolectric.android.controller.ActivityController<CommunicateActivity> left =
                org.robolectric.Robolectric.buildActivity(CommunicateActivity.class, asked).setup();
        openGroups(left.get());
        left.pause().stop().destroy();
        // Destroying the screen must end its dispatcher threads and bring the count back to the
        // baseline.
        waitFor(() -> dispatchers() <= threads);
        // A second circle built from the same intent must still search groups after the first one
        // was destroyed.
        CommunicateActivity circle = org.robolectric.Robolectric.buildActivity(CommunicateActivity.class, asked).setup().get();
        ((TextView) onShownPage(openGroups(circle), R.id.et_search)).setText("跑");
        waitFor(() -> !sent("/SearchGroup").isEmpty());
        assertEquals("跑", sent("/SearchGroup").get(0).params.get("idText"));
    }

    @Test
    public void aGroupIsCreatedFromTheCircle() throws Exception {
        // Local copy of the upload path: with its leading slash for reading requests, and stripped
        // for serving.
        String upload = "/token/dratetec/upload/image";
        serve("token/app/user/followList", NOBODY);
        serve("GroupMy", GROUPS);
        serve(upload.substring(1), "{\"result\":true,\"data\":\"http://img.example/g.jpg\"}");
        // The create reply gives result as the string 1, not a boolean.
        serve("GroupCreate", "{\"result\":\"1\"}");
        CommunicateActivity circle = openCircle();
        click(onShownPage(openGroups(circle), R.id.lin_create));
        Intent asked = shadowOf(circle).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<CreateGroupActivity> screen =
                org.robolectric.Robolectric.buildActivity(CreateGroupActivity.class, asked).setup();
        CreateGroupActivity create = screen.get();
        type(create, R.id.edt_group_name, "读书会");
        int[] pictures = {R.id.iv_iconUrl, R.id.iv_imageUrl, R.id.iv_badge};
        for (int i = 0; i < pictures.length; i++) {
            click(create.findViewById(pictures[i]));
            pickImage(create);
            // Copied into a final local so the lambda can read it. Each picture's upload is
            // awaited before the next picker opens, so the count goes 1, 2, 3.
            int uploaded = i + 1;
            waitFor(() -> sent(upload).size() == uploaded);
            idle();
        }
        click(create.findViewById(R.id.lin_bio));
        // The intro and the tag come back as activity results from their own screens, and the test
        // returns them by hand.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("bio", "每周读一本书"));
        click(create.findViewById(R.id.li_group_tag));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("tagId", "301").putExtra("tag", "读书"));
        click(create.findViewById(R.id.btn_next));
        waitFor(() -> !sent("/GroupCreate").isEmpty());
        Map<String, String> sent = sent("/GroupCreate").get(0).params;
        assertEquals("读书会", sent.get("groupName"));
        // The group's fid is the picked tagId, 301.
        assertEquals("301", sent.get("fid"));
        // All three uploads got the same reply, so iconUrl is that URL.
        assertEquals("http://img.example/g.jpg", sent.get("iconUrl"));
        assertEquals("创建小组成功", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());
        // Taken down at the end, like the other group screens the test builds itself.
        screen.pause().stop().destroy();
    }

    @Test
    public void myGroupsOpenTheirSettingsMembersContentAndPage() throws Exception {
        serve("token/app/user/followList", NOBODY);
        serve("GroupMy", GROUPS);
        // The profile reply gives fid 9 and a Base64 name, which the settings name box shows
        // decoded. The member and recommendation replies below serve the screens opened from
        // settings.
        serve("GroupProfile", "{\"result\":true,\"fid\":\"9\",\"joined\":\"1\",\"groupName\":\"" + base64("读书会") + "\"}");
        serve("GroupUserList", "{\"result\":true,\"results\":[{\"uid\":\"21\",\"fid\":\"9\",\"manager\":\"0\",\"nick\":\"" + base64("阿花") + "\"}]}");
        serve("GroupGrantMember", "{\"result\":true}");
        serve("GroupRecommendList", "{\"result\":true,\"data\":[],\"results\":[{\"tid\":\"5\",\"title\":\"周末读书\"}]}");
        CommunicateActivity circle = openCircle();
        View groups = openGroups(circle);
        click(row(shownList(groups), "读书会"));
        Intent asked = shadowOf(circle).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<GroupSettingActivity> screen =
                org.robolectric.Robolectric.buildActivity(GroupSettingActivity.class, asked).setup();
        GroupSettingActivity settings = screen.get();
        TextView name = settings.findViewById(R.id.edt_group_name);
        waitFor(() -> name.length() > 0);
        assertEquals("9", sent("/GroupProfile").get(0).params.get("fid"));
        assertEquals("读书会", name.getText().toString());

        ManageMemberActivity members = tap(settings, R.id.btn_member, ManageMemberActivity.class);
        waitFor(() -> !sent("/GroupUserList").isEmpty());
        ListView list = shownList(members.getWindow().getDecorView());
        waitFor(() -> list.getAdapter() != null);
        // Managing a member asks for confirmation and then sends that member's uid.
        click(row(list, "阿花").findViewById(R.id.tv_manage));
        confirm();
        waitFor(() -> !sent("/GroupGrantMember").isEmpty());
        assertEquals("21", sent("/GroupGrantMember").get(0).params.get("uid"));
        MemberContentActivity content = tap(settings, R.id.btn_content, MemberContentActivity.class);
        waitFor(() -> !sent("/GroupRecommendList").isEmpty());
        assertEquals("9", sent("/GroupRecommendList").get(0).params.get("fid"));
        ListView rows = shownList(content.getWindow().getDecorView());
        waitFor(() -> rows.getAdapter() != null);
        // Edit, then cancel, then edit again leaves the content screen in edit mode, where tv_all
        // is visible.
        for (int id : new int[]{R.id.tv_edit, R.id.tv_cancel, R.id.tv_edit}) {
            click(content.findViewById(id));
        }
        assertEquals(View.VISIBLE, content.findViewById(R.id.tv_all).getVisibility());
        screen.pause().stop().destroy();

        // Back on the circle, switch to the type 1 page. Its count must exceed 2 before the rows
        // are read.
        click(groups.findViewById(R.id.tv_create));
        waitFor(() -> shownList(groups).getAdapter() != null && shownList(groups).getAdapter().getCount() > 2);
        click(row(shownList(groups), "跑步团"));
        // Rows on this page open InfoGroupActivity. It asks for the profile of fid 10, but the
        // served reply still names the first group, which is the nick expected.
        InfoGroupActivity page = org.robolectric.Robolectric.buildActivity(InfoGroupActivity.class, shadowOf(circle).getNextStartedActivity()).setup().get();
        TextView nick = page.findViewById(R.id.bein_group_head_nick);
        waitFor(() -> nick.length() > 0);
        assertEquals("10", sent("/GroupProfile").get(1).params.get("fid"));
        assertEquals("读书会", nick.getText().toString());
    }
    @Test
    public void groupContentLoadsTheNextPageOnAPullUp() throws Exception {
        logIn();
        serve("GroupRecommendList", "{\"result\":true,\"results\":[{\"tid\":\"5\",\"title\":\"周末读书\"}]}");
        MemberContentActivity content = org.robolectric.Robolectric.buildActivity(MemberContentActivity.class,
                new Intent().putExtra("fid", "9")).setup().get();
        ListView rows = shownList(content.getWindow().getDecorView());
        waitFor(() -> rows.getAdapter() != null);
        shadowOf(rows).populateItems();
        pull((View) rows.getParent(), true);
        waitFor(() -> sent("/GroupRecommendList").size() == 2);
        // The pull-up's request, the second one, asks for page 1.
        assertEquals("1", sent("/GroupRecommendList").get(1).params.get("page"));
    }

    @Test
    public void aNewIconPickedInTheGroupSettingsIsSent() throws Exception {
        logIn();
        String upload = "/token/dratetec/upload/image";
        serve(upload.substring(1), "{\"result\":true,\"data\":\"http://img.example/g.jpg\"}");
        serve("GroupProfile", "{\"result\":true,\"fid\":\"9\",\"groupName\":\"" + base64("读书会") + "\",\"intro\":\""
                + base64("每周读一本书") + "\",\"iconUrl\":\"http://img.example/old.jpg\",\"imageUrl\":\"http://img.example/c.jpg\"}");
        serve("GroupUpdateProfile", "{\"result\":true}");
        org.robolectric.android.controller.ActivityController<GroupSettingActivity> screen =
                org.robolectric.Robolectric.buildActivity(GroupSettingActivity.class, new Intent().putExtra("fid", "9")).setup();
        GroupSettingActivity settings = screen.get();
        idle();
        // Only the icon and the badge are replaced, so the count waited for is 1 after the icon
        // and 2 after the badge.
        for (int picture : new int[]{R.id.iv_iconUrl, R.id.iv_badge}) {
            click(settings.findViewById(picture));
            pickImage(settings);
            int uploaded = picture == R.id.iv_iconUrl ? 1 : 2;
            waitFor(() -> sent(upload).size() == uploaded);
            idle();
        }
        click(settings.findViewById(R.id.btn_next));
        waitFor(() -> !sent("/GroupUpdateProfile").isEmpty());
        // The newly uploaded URL replaces the profile's old iconUrl in the update request.
        assertEquals("http://img.example/g.jpg", sent("/GroupUpdateProfile").get(0).params.get("iconUrl"));
        screen.pause().stop().destroy();
    }

    @Test
    public void aGroupFoundInTheGroupListOpensItsOwnPage() throws Exception {
        // The category reply's tagid 301 becomes the fid of the group-list request.
        serve("rest/app/thread/famous/lv2/cate", "{\"result\":true,\"data\":[{\"title\":\"读书\",\"tagid\":\"301\"}]}");
        serve("GroupList", "{\"result\":true,\"results\":[{\"fid\":\"9\",\"groupName\":\"读书会\"},{\"fid\":\"10\",\"groupName\":\"跑步团\"}]}");
        logIn();
        Intent find = new Intent(RuntimeEnvironment.getApplication(), GroupListActivity.class)
                .putExtra("fid", "296").putExtra("category", "1").putExtra("title", "小组列表");
        GroupListActivity groups = org.robolectric.Robolectric.buildActivity(GroupListActivity.class, find).setup().get();
        idle();
        assertEquals("301", sent("/GroupList").get(0).params.get("fid"));
        ListView list = shownList(groups.getWindow().getDecorView());
        shadowOf(list).populateItems();
        // Clicks the second data row, one past the headers, to pick the group with fid 10.
        list.performItemClick(list.getChildAt(list.getHeaderViewsCount() + 1), list.getHeaderViewsCount() + 1, 0);
        // Served after the click but before the page is built and its wait begins. The page then
        // shows the second group's decoded name.
        serve("GroupProfile", "{\"result\":true,\"fid\":\"10\",\"joined\":\"0\",\"groupName\":\"" + base64("跑步团") + "\"}");
        Intent opened = shadowOf(groups).getNextStartedActivity();
        assertEquals(InfoGroupActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("10", opened.getStringExtra("fid"));
        Activity page = org.robolectric.Robolectric.buildActivity(InfoGroupActivity.class, opened).setup().get();
        TextView nick = page.findViewById(R.id.bein_group_head_nick);
        waitFor(() -> nick.length() > 0);
        assertEquals("跑步团", nick.getText().toString());
    }
}
