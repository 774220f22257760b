/*
 * Drives the favourites screen, opened from the 我的 tab, through its five pager pages, each loaded
 * from its own favourite path, with answers served per path and requests read back with sent().
 * Every test logs the fixed user in and opens the screen first. page() switches tabs, and row() or
 * tapRow() reach rows by list position; position 0 is not an item, so row 1 is the first favourite
 * and item counts subtract one. Searching by typing, pull-down reloads and edit mode with
 * choose-all, untick and delete are checked by the tids each delete request carries and by the
 * rows left afterwards.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.dratetec.usecase.life.my.ui.activity.MyCollectActivity;
import com.dratetec.usecase.life.newdiscovery.ui.activity.AreaLinesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My favourites in five pages, searched, and deleted in edit mode. */
public class FavouritesTest extends ListScreenCase {
    /**
     * Two recommend favourites, t1 then t2, shared by the list and search answers; their order
     * fixes which row is which and the "t1,t2" order of a delete of all.
     */
    private static final String RECOMMENDS = "{\"result\":true,\"data\":[{\"tid\":\"t1\",\"nick\":\"阿花\",\"title\":\"好吃的面\",\"bname\":\"老街面馆\",\"dateline\":\"1500000000\"},"
            + "{\"tid\":\"t2\",\"nick\":\"阿草\",\"title\":\"茶\",\"bname\":\"河畔茶社\",\"dateline\":\"1500000000\"}]}";

    /**
     * logIn() first, so the screen's requests carry uid 7; the screen is then built from the
     * Intent the tab's collect entry started.
     */
    private MyCollectActivity openFavourites() throws Exception {
        logIn();
        return tap(openMyTab(), R.id.bein_my_rel_collect, MyCollectActivity.class);
    }

    /**
     * Checks a page's first favourite: switches the pager, taps row 1 and compares the next
     * started Intent's target class and the one extra that names the item.
     */
    private void opens(MyCollectActivity favourites, int page, Class<?> screen, String extra, String value) throws Exception {
        page(favourites, page);
        tapRow(shownList(favourites), 1);
        Intent intent = shadowOf(favourites).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(extra));
    }

    @Test
    public void eachPageListsMyFavouritesAndOpensThem() throws Exception {
        // The ids differ per kind (tid, aid, bid, lineid), so the extra each tap hands on shows
        // which field that page passes.
        serve("token/app/user/favoriteRecommend", RECOMMENDS);
        serve("token/app/user/favoriteActivity", "{\"result\":true,\"data\":[{\"tid\":\"f1\",\"aid\":\"a1\",\"title\":\"周末派对\",\"dateline\":\"1500000000\"}]}");
        serve("token/app/user/favoriteForBusiness", "{\"result\":true,\"data\":[{\"bid\":\"b1\",\"bname\":\"老街面馆\",\"dateline\":\"1500000000\"}]}");
        serve("token/app/user/favoriteLine", "{\"result\":true,\"data\":[{\"tid\":\"f2\",\"lineid\":\"l1\",\"title\":\"黄河一日游\",\"dateline\":\"1500000000\"}]}");
        serve("token/app/user/favoriteThread", "{\"result\":true,\"data\":[{\"tid\":\"p1\",\"title\":\"吃什么\",\"insider\":\"0\",\"dateline\":\"1500000000\"}]}");
        MyCollectActivity favourites = openFavourites();
        // Tabs in pager order, so pages 0 to 4 below are 推荐, 活动, 商家, 路线, 话题.
        assertTrue(texts(favourites.findViewById(R.id.lin_tabs)).containsAll(List.of("推荐", "活动", "商家", "路线", "话题")));
        // The first page loads on opening and sends the logged-in uid, 7 from logIn().
        assertEquals("7", sent("/token/app/user/favoriteRecommend").get(0).params.get("uid"));
        assertTrue(texts(row(shownList(favourites), 1)).containsAll(List.of("好吃的面", "阿花", "老街面馆")));
        opens(favourites, 0, InfoRecommendActivity.class, "tid", "t1");
        // The activity page hands on aid a1, not its tid f1.
        opens(favourites, 1, InfoActivity1Activity.class, "aid", "a1");
        opens(favourites, 2, InfoBussiness1Activity.class, "bid", "b1");
        // The line page hands on lineid l1 rather than tid f2.
        opens(favourites, 3, AreaLinesActivity.class, "lineid", "l1");
        // The topic page, unlike the activity and line pages, hands on its tid.
        opens(favourites, 4, InfoThreadRichActivity.class, "tid", "p1");
    }

    @Test
    public void aSearchReplacesTheListAndAPullDownBringsItBack() throws Exception {
        serve("token/app/user/favoriteRecommend", RECOMMENDS);
        serve("token/app/user/searchFavoriteRecommend", "{\"result\":true,\"data\":[{\"tid\":\"t2\",\"nick\":\"阿草\",\"title\":\"茶\",\"bname\":\"河畔茶社\",\"dateline\":\"1500000000\"}]}");
        MyCollectActivity favourites = openFavourites();
        ListView list = shownList(favourites);
        ((EditText) shownPage(favourites).findViewById(R.id.searchView)).setText("茶");
        // Setting the text alone, with no submit, is enough for the search request to go out.
        idle();
        assertEquals("茶", sent("/token/app/user/searchFavoriteRecommend").get(0).params.get("search"));
        // One found item replaces the two loaded ones.
        assertEquals(1, list.getAdapter().getCount() - 1);
        assertTrue(texts(row(list, 1)).contains("河畔茶社"));

        // Pull-down clears the box and sends a second plain favoriteRecommend request, not another
        // search, from page 1, bringing back t1 and t2.
        pullDown(list);
        assertEquals("", ((EditText) shownPage(favourites).findViewById(R.id.searchView)).getText().toString());
        assertEquals(2, sent("/token/app/user/favoriteRecommend").size());
        assertEquals("1", sent("/token/app/user/favoriteRecommend").get(1).params.get("page"));
        assertEquals(2, list.getAdapter().getCount() - 1);
    }

    @Test
    public void anActivityUntickedAfterChoosingAllIsKept() throws Exception {
        // Two activity favourites; deletion goes by their tid field (f1, f2), not by aid.
        serve("token/app/user/favoriteActivity", "{\"result\":true,\"data\":[{\"tid\":\"f1\",\"aid\":\"a1\",\"title\":\"周末派对\",\"dateline\":\"1500000000\"},"
                + "{\"tid\":\"f2\",\"aid\":\"a2\",\"title\":\"读书会\",\"dateline\":\"1500000000\"}]}");
        serve("token/app/user/delForFavorite", "{\"result\":true}");
        MyCollectActivity favourites = openFavourites();
        page(favourites, 1);
        View page = shownPage(favourites);
        ListView list = shownList(favourites);
        favourites.findViewById(R.id.tv_edit).performClick();
        idle();
        page.findViewById(R.id.btn_all).performClick();
        // Choose-all ticked both rows; unticking row 1, f1, leaves only f2 chosen.
        row(list, 1).findViewById(R.id.item_collect_topic_cb).performClick();
        page.findViewById(R.id.btn_delete).performClick();
        idle();
        assertEquals("f2", sent("/token/app/user/delForFavorite").get(0).params.get("tids"));
    }

    @Test
    public void favouritesFirstFoundBySearchAreChosenAndDeleted() throws Exception {
        // The plain list is empty, so every row shown comes from the search answer.
        serve("token/app/user/favoriteRecommend", "{\"result\":true,\"data\":[]}");
        serve("token/app/user/searchFavoriteRecommend", RECOMMENDS);
        serve("token/app/user/delForFavorite", "{\"result\":true}");
        MyCollectActivity favourites = openFavourites();
        View page = shownPage(favourites);
        ((EditText) page.findViewById(R.id.searchView)).setText("茶");
        idle();
        ListView list = shownList(favourites);
        favourites.findViewById(R.id.tv_edit).performClick();
        idle();
        // Row 2 is t2, the second search result.
        row(list, 2).findViewById(R.id.item_collect_topic_cb).performClick();
        page.findViewById(R.id.btn_delete).performClick();
        idle();
        assertEquals("t2", sent("/token/app/user/delForFavorite").get(0).params.get("tids"));
        // The deleted row leaves the searched list, so only t1 is left.
        assertEquals(1, list.getAdapter().getCount() - 1);
    }

    @Test
    public void inEditModeChosenFavouritesAreDeleted() throws Exception {
        serve("token/app/user/favoriteRecommend", RECOMMENDS);
        MyCollectActivity favourites = openFavourites();
        View page = shownPage(favourites);
        ListView list = shownList(favourites);
        // Outside edit mode the row checkbox is gone and the delete button is not shown.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_collect_topic_cb).getVisibility());
        assertFalse(page.findViewById(R.id.btn_delete).isShown());
        favourites.findViewById(R.id.tv_edit).performClick();
        idle();
        assertEquals("完成", texts(favourites.findViewById(R.id.tv_edit)).get(0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.Rela_bottom).getVisibility());
        page.findViewById(R.id.btn_delete).performClick();
        idle();
        // Deleting with nothing chosen only toasts and sends nothing.
        assertEquals("请选择条目", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/token/app/user/delForFavorite").isEmpty());

        // A refused delete: the request goes out with t2, but the row count stays at 2.
        serve("token/app/user/delForFavorite", "{\"result\":false}");
        row(list, 2).findViewById(R.id.item_collect_topic_cb).performClick();
        page.findViewById(R.id.btn_delete).performClick();
        idle();
        assertEquals("t2", sent("/token/app/user/delForFavorite").get(0).params.get("tids"));
        assertEquals(2, list.getAdapter().getCount() - 1);
        // With a success answer the same choice, still ticked, is deleted on the next press
        // without ticking again.
        serve("token/app/user/delForFavorite", "{\"result\":true}");
        page.findViewById(R.id.btn_delete).performClick();
        idle();
        assertEquals(1, list.getAdapter().getCount() - 1);

        serve("token/app/user/favoriteRecommend", RECOMMENDS);
        // The reload brings back t1 and t2 while edit mode stays on, so choose-all works without
        // tapping 编辑 again.
        pullDown(list);
        page.findViewById(R.id.btn_all).performClick();
        page.findViewById(R.id.btn_delete).performClick();
        idle();
        // Third delete request, after the refused one and the accepted one: choose-all joins the
        // tids with commas in row order, and the list empties.
        assertEquals("t1,t2", sent("/token/app/user/delForFavorite").get(2).params.get("tids"));
        assertEquals(0, list.getAdapter().getCount() - 1);

        // Leaving edit mode turns the 完成 label back to 编辑.
        favourites.findViewById(R.id.tv_edit).performClick();
        idle();
        assertEquals("编辑", texts(favourites.findViewById(R.id.tv_edit)).get(0));
    }
}
