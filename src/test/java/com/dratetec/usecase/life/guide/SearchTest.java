/*
 * Checks the combined search and each kind's own search. search puts a word into the input and
 * fires the keyboard's search action. The JSON hit constants are shared by the combined answer and
 * the per-kind answers. The combined screen sends type "5" and shows a section per kind. Each
 * kind's screen reads its keyword from the intent, searches on its own path and type, and opens
 * the tapped hit.
 */
package com.dratetec.usecase.life.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dratetec.bein.BackendTestCase;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.dratetec.usecase.life.guide.ui.activity.SearchActivityActivity;
import com.dratetec.usecase.life.guide.ui.activity.SearchBusinessActivity;
import com.dratetec.usecase.life.guide.ui.activity.SearchMainActivity;
import com.dratetec.usecase.life.guide.ui.activity.SearchRecommendActivity;
import com.dratetec.usecase.life.guide.ui.activity.SearchTopicActivity;
import com.dratetec.usecase.life.guide.ui.activity.SearchUserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.backend.StandInBackend;

/** Search of all content by keyword, and each kind's own search. */
public class SearchTest extends BackendTestCase {

    private static final String SEARCH = "rest/app/global_version_2_4/globalSearch";
    /**
     * The recommend and topic screens search this service path; the other kinds use SEARCH.
     */
    private static final String SERVICE_SEARCH = "rest/service/global_version_2_4/globalSearch";

    private static final String SHOP = "{\"shopId\":\"301\",\"shopName\":\"牛肉面馆\",\"shopAddress\":\"中山路1号\"}";
    private static final String USER = "{\"uid\":\"9\",\"nick\":\"小兰\",\"insider\":\"0\"}";
    private static final String TOPIC = "{\"tid\":\"5\",\"title\":\"面的话题\",\"subtitle\":\"聊聊\",\"typeidStr\":\"1\"}";
    private static final String RECOMMEND = "{\"tid\":\"6\",\"title\":\"推荐一碗面\",\"subtitle\":\"好吃\"}";
    private static final String EVENT = "{\"aid\":\"7\",\"title\":\"吃面大赛\",\"subtitle\":\"周末\"}";

    /**
     * onEditorAction with IME_ACTION_SEARCH runs the same handler as the keyboard's search key.
     */
    private static void search(Activity activity, String word) {
        EditText input = activity.findViewById(R.id.search_main_intput);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aKeywordFindsEverySectionAndAHitOpensItsShop() throws Exception {
        serve(SEARCH, "{\"result\":true,\"data\":{\"recommendList\":[" + RECOMMEND + "],\"threadList\":[" + TOPIC + "],"
                + "\"useList\":[" + USER + "],\"activityList\":[" + EVENT + "],"
                + "\"businessList\":[" + SHOP + "," + SHOP + "," + SHOP + "]}}");
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        // A keyword of blanks only sends no request.
        search(activity, "  ");
        idle();
        assertEquals(0, sent("/" + SEARCH).size());

        search(activity, "面");
        idle();
        StandInBackend.Request asked = sent("/" + SEARCH).get(0);
        assertEquals("面", asked.params.get("search"));
        assertEquals("5", asked.params.get("type"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bein_search_main_lin_content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search_main_ll_title).getVisibility());
        View business = activity.findViewById(R.id.bein_search_main_business);
        assertTrue(texts(activity.findViewById(R.id.bein_search_main_lin_content)).containsAll(
                Arrays.asList("推荐", "话题", "用户", "活动", "商户")));

        RecyclerView shops = business.findViewById(R.id.search_main_recyclerview);
        // Three shops are served but the section shows at most two; the rest are reached through
        // "more".
        assertEquals(2, shops.getAdapter().getItemCount());
        // Screens.tap clicks the row itself if it listens, or else its first child that does.
        Screens.tap(Screens.rowWith(shops, "牛肉面馆"));
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoBussiness1Activity.class.getName(), shop.getComponent().getClassName());
        assertEquals("301", shop.getStringExtra("bid"));

        // more than two hits: "more" opens the kind's own search with the keyword
        business.findViewById(R.id.search_main_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchBusinessActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("面", more.getStringExtra("keyword"));
    }

    @Test
    public void nothingFoundSaysSo() throws Exception {
        serve(SEARCH, "{\"result\":false,\"message\":\"\"}");
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        search(activity, "无");
        idle();
        assertEquals("Sorry，没搜到内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.bein_search_main_lin_content).getVisibility());
    }

    @Test
    public void aKeywordWithNoHitsHidesTheLastKeywordsHits() throws Exception {
        // A kind's search answers with a plain array of hits rather than the sectioned object.
        serve(SEARCH, "{\"result\":true,\"data\":[" + SHOP + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchBusinessActivity.class).putExtra("keyword", "面");
        SearchBusinessActivity activity = Robolectric.buildActivity(SearchBusinessActivity.class, intent).setup().get();
        View hits = activity.findViewById(R.id.search_classify_lin_content);
        RecyclerView rows = activity.findViewById(R.id.search_main_recyclerview);
        // Waits until the first search has filled the list, so the empty answer below is a second
        // search.
        waitFor(() -> rows.getAdapter() != null);
        serve(SEARCH, "{\"result\":true,\"data\":[]}");
        search(activity, "无");
        waitFor(() -> hits.getVisibility() == View.GONE);
    }

    @Test
    public void deleteRemovesTheCharacterBeforeTheCursor() throws Exception {
        SearchTopicActivity activity = Robolectric.buildActivity(SearchTopicActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.search_main_intput);
        input.setText("牛肉面");
        input.setSelection(2);
        // With the cursor at 2 in "牛肉面", delete removes the character at index 1 and leaves "牛面".
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("牛面", input.getText().toString());
    }

    @Test
    public void eachKindsSearchAsksForItsTypeAndOpensAHit() throws Exception {
        Class<?>[] screens = {SearchRecommendActivity.class, SearchTopicActivity.class, SearchBusinessActivity.class,
                SearchUserActivity.class, SearchActivityActivity.class};
        // Each screen's type code, index by index with screens, paths, hits, shown and opened.
        String[] types = {"1", "2", "3", "4", "6"};
        String[] paths = {SERVICE_SEARCH, SERVICE_SEARCH, SEARCH, SEARCH, SEARCH};
        String[] hits = {RECOMMEND, TOPIC, SHOP, USER, EVENT};
        String[] shown = {"推荐一碗面", "面的话题", "牛肉面馆", "小兰", "吃面大赛"};
        // The topic entry is null, so its row is found but not tapped.
        Class<?>[] opened = {InfoRecommendActivity.class, null, InfoBussiness1Activity.class, PersonPageActivity.class,
                InfoActivity1Activity.class};
        for (int i = 0; i < screens.length; i++) {
            serve(paths[i], "{\"result\":true,\"data\":[" + hits[i] + "]}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screens[i]).putExtra("keyword", "面");
            Activity activity = (Activity) Robolectric.buildActivity((Class) screens[i], intent).setup().get();
            idle();
            List<StandInBackend.Request> asked = sent("/" + paths[i]);
            // The last request on the path is this screen's, since earlier loop rounds used the
            // same paths.
            assertEquals(types[i], asked.get(asked.size() - 1).params.get("type"));
            assertEquals("面", asked.get(asked.size() - 1).params.get("search"));
            View row = Screens.rowWith(activity.findViewById(R.id.search_main_recyclerview), shown[i]);
            if (opened[i] != null) {
                Screens.tap(row);
                Intent next = shadowOf(activity).getNextStartedActivity();
                assertEquals(opened[i].getName(), next == null ? screens[i].getName() : next.getComponent().getClassName());
            }
        }
    }
}
