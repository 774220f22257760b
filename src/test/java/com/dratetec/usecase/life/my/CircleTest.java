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

import com.dratetec.bein.R;
import com.dratetec.supports.zxing.CaptureActivity;
import com.dratetec.usecase.life.discovery.ui.activity.InfoPersonActivity;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.my.ui.activity.AddFriendActivity;
import com.dratetec.usecase.life.my.ui.activity.CommunicateActivity;
import com.dratetec.usecase.life.my.ui.activity.DefriendListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** C1-C6: who I follow, my fans, my friends, finding a user, my blacklist, and the circle's menu. */
public class CircleTest extends MyJobCase {
    private static final String PEOPLE = "{\"result\":true,\"data\":[{\"uid\":\"21\",\"username\":\"u21\",\"nick\":\"阿花\"},"
            + "{\"uid\":\"22\",\"username\":\"u22\",\"nick\":\"阿草\"}]}";
    private static final String NOBODY = "{\"result\":true,\"data\":[]}";

    private CommunicateActivity openCircle() throws Exception {
        logIn();
        return tap(openMyTab(), R.id.lin_circle, CommunicateActivity.class);
    }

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

    private void confirm() throws InterruptedException {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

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
        assertEquals("1", sent("/token/app/user/followList").get(0).params.get("page"));

        serve("token/app/user/followList", NOBODY);
        pull((View) list.getParent(), true);
        assertEquals("2", sent("/token/app/user/followList").get(1).params.get("page"));
        assertEquals("已经全部加载完毕", ShadowToast.getTextOfLatestToast());
        serve("token/app/user/followList", PEOPLE);
        pull((View) list.getParent(), true);
        assertEquals("2", sent("/token/app/user/followList").get(2).params.get("page"));

        click(row(list, "阿花").findViewById(R.id.item_left));
        Intent page = shadowOf(circle).getNextStartedActivity();
        assertEquals(PersonPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("21", page.getStringExtra("uid"));

        click(row(list, "阿花").findViewById(R.id.tv_delete));
        confirm();
        assertEquals("u21", sent("/token/social/user/cancelFollow").get(0).params.get("fusername"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount());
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
        String[] searches = {"/token/app/user/searchfollowList", "/token/app/user/searchfansList", "/token/app/user/searchfriendsList"};
        int[] tabs = {R.id.lin_focus, R.id.lin_fans, R.id.lin_contact};
        for (int i = 0; i < tabs.length; i++) {
            circle.findViewById(tabs[i]).performClick();
            idle();
            View tab = shownList(circle.findViewById(R.id.lin_communicate));
            View page = (View) tab.getParent().getParent();
            ((TextView) page.findViewById(R.id.et_search)).setText("阿");
            idle();
            Map<String, String> sent = sent(searches[i]).get(0).params;
            assertEquals("阿", sent.get("search"));
            assertEquals(List.of("阿花", "阿草"), names(shownList(circle.findViewById(R.id.lin_communicate))));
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
        click(row(list, "阿花").findViewById(R.id.tv_delete));
        confirm();
        assertEquals("u21", sent("/token/social/user/cancelFans").get(0).params.get("fusername"));
        assertEquals("u21", sent("/token/social/user/addDefriend").get(0).params.get("fusername"));
        assertEquals(List.of("阿草"), names(list));
    }

    @Test
    public void aFriendIsDeletedFromTheContactsAndARefusalKeepsThem() throws Exception {
        serve("token/app/user/friendsList", PEOPLE);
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
        assertEquals("u22", sent("/token/social/user/delFriends").get(1).params.get("fusername"));
        assertEquals("删除好友成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("阿花"), names(list));
    }

    @Test
    public void aUserIsFoundByAccountAndOpened() throws Exception {
        serve("rest/app/global/searchUser", "{\"result\":true,\"data\":[{\"uid\":\"31\",\"username\":\"13900000031\",\"nick\":\"老周\"}]}");
        serve("token/app/user/followList", NOBODY);
        CommunicateActivity circle = openCircle();
        click(menu(circle, R.id.lin_add));
        Intent asked = shadowOf(circle).getNextStartedActivity();
        AddFriendActivity add = org.robolectric.Robolectric.buildActivity(AddFriendActivity.class, asked).setup().get();
        assertEquals("我的必in账号：13800000001", ((TextView) add.findViewById(R.id.tv_bein)).getText().toString());
        type(add, R.id.et_search, "1390000003");
        idle();
        assertEquals("1390000003", sent("/rest/app/global/searchUser").get(0).params.get("fusername"));
        ListView list = add.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(List.of("老周"), names(list));
        click(list.getChildAt(0));
        Intent page = shadowOf(add).getNextStartedActivity();
        assertEquals(PersonPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("31", page.getStringExtra("uid"));

        click(add.findViewById(R.id.iv_qrcode));
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("小明", ((TextView) card.getContentView().findViewById(R.id.tv_nick)).getText().toString());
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
        ListView list = shownList(black.getWindow().getDecorView());
        assertEquals(List.of("阿花", "阿草"), names(list));

        click(row(list, "阿花").findViewById(R.id.item_left));
        Intent person = shadowOf(black).getNextStartedActivity();
        assertEquals(InfoPersonActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("21", person.getStringExtra("uid"));

        click(row(list, "阿花").findViewById(R.id.tv_delete));
        confirm();
        assertEquals("u21", sent("/token/social/user/cancelDefriend").get(0).params.get("fusername"));
        assertEquals("移出黑名单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("阿草"), names(list));

        type(black, R.id.et_search, "阿草");
        idle();
        assertEquals("阿草", sent("/token/app/user/defriendList").get(1).params.get("fusername"));
    }

    @Test
    public void theMenuScansAndShowsMyCard() throws Exception {
        serve("token/app/user/followList", NOBODY);
        CommunicateActivity circle = openCircle();
        click(menu(circle, R.id.lin_scan));
        assertEquals(CaptureActivity.class.getName(), shadowOf(circle).getNextStartedActivity().getComponent().getClassName());
        click(menu(circle, R.id.lin_code));
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(card.isShowing());
        assertEquals("小明", ((TextView) card.getContentView().findViewById(R.id.tv_nick)).getText().toString());
    }
}
