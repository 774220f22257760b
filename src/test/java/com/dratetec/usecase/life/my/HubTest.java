/*
 * Checks the 我的 tab against served answers for user info, subscription points and feed red points:
 * the counts it labels, the badges and VIP or insider marks it shows, and the extras it passes to
 * the screens it opens. A second test leaves the model logged out and checks that the tab hides
 * the user's fields and that a gated entry raises a 请先登录！ dialog whose positive button opens the
 * login screen in place of the entry.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.my.ui.activity.SubscriptionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

/** The 我的 hub, filled from the user and the backend, and its login gate. */
public class HubTest extends MyAccountCase {

    @Test
    public void theHubShowsMyCountsAndBadgesAndHandsThemOn() throws Exception {
        // The 关注 label is filled from the credit field, so 30 shows as 关注：30 below.
        serve("token/lifeapp/user/userInfo", "{\"result\":true,\"data\":{\"fans\":\"12\",\"credit\":\"30\"}}");
        serve("token/lifeapp/sub/haspoint", "{\"result\":true,\"data\":{\"hasPointAll\":\"2\",\"hasPointWithActivity\":\"1\","
                + "\"hasPointWithPost\":\"1\",\"hasPointWithRecommend\":\"0\"}}");
        serve("token/lifeapp/feed/redpoint", "{\"result\":true,\"data\":\"3\"}");
        logIn();
        // Set after logIn(), which leaves vip 0, so the club card shows while insider 0 keeps the
        // insider mark hidden.
        BeinLocalUserDataModel.vip = "1";
        MainActivity main = openMyTab();
        assertEquals("粉丝：12", ((TextView) main.findViewById(R.id.bein_my_tv_fans)).getText().toString());
        assertEquals("关注：30", ((TextView) main.findViewById(R.id.bein_my__tv_follow)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_club_card).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_insider).getVisibility());
        // With these answers, nonzero points and a red point of 3, both badges are on.
        assertTrue(((BGABadgeImageView) main.findViewById(R.id.bein_my_iv_subscription_normal)).isShowBadge());
        assertTrue(((BGABadgeImageView) main.findViewById(R.id.biv_mark_normal)).isShowBadge());
        // The user info request is keyed by the user name logIn() set.
        assertEquals("13800000001", sent("/token/lifeapp/user/userInfo").get(0).params.get("username"));

        click(main.findViewById(R.id.bein_my_rel_subscription_normal));
        idle();
        Intent sub = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), sub.getComponent().getClassName());
        // The per-kind points from the haspoint answer travel on as String extras.
        assertEquals("1", sub.getStringExtra("hasPointWithActivity"));
        assertEquals("0", sub.getStringExtra("hasPointWithRecommend"));

        click(main.findViewById(R.id.rela_info));
        idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonPageActivity.class.getName(), page.getComponent().getClassName());
        // The profile row opens the person page for the logged-in uid, 7.
        assertEquals("7", page.getStringExtra("uid"));
    }

    @Test
    public void loggedOutTheHubHidesTheUserAndGatesItsEntries() throws Exception {
        // No logIn(), so the model holds the nulls logOut() left, and the backend refuses as well.
        serve("token/lifeapp/user/userInfo", "{\"result\":false,\"message\":\"请先登录\"}");
        MainActivity main = openMyTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bein_my_tv_fans).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_nick).getVisibility());

        click(main.findViewById(R.id.lin_circle));
        idle();
        // The gated entry starts nothing; only the dialog appears.
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先登录！", shadowOf(gate).getMessage().toString());
        // Its positive button both opens the login screen and dismisses the dialog.
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(gate.isShowing());
    }
}
