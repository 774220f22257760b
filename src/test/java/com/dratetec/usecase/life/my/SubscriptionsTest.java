/*
 * Tests the subscription screen, whose four pages (indices 0 to 3) each load from their own list
 * path. A test registers replies for those paths first, then opens the screen from the My tab
 * after logging in. The list helpers read rows, tap them, switch pages and pull to load. opened
 * checks which screen a tap started. Row 1 is the first data row, and item counts subtract one,
 * matching one non-data item at adapter position 0. Each load sends its page number as a request
 * parameter, which the paging tests read back.
 */
package com.dratetec.usecase.life.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.DiscussActivity;
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.discovery.ui.activity.VoteResultsActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.dratetec.usecase.life.my.ui.activity.SubscriptionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My subscriptions, four pages of what the people and shops I follow publish. */
public class SubscriptionsTest extends ListScreenCase {

    /**
     * Logs in first; the first test shows that requests then carry the access token tok-1.
     */
    private SubscriptionActivity openSubscriptions() throws Exception {
        logIn();
        return tap(openMyTab(), R.id.bein_my_rel_subscription_normal, SubscriptionActivity.class);
    }

    /**
     * Takes the next started activity off the shadow's queue, so each call consumes one start. The
     * tests call it straight after each tap to pair every tap with the screen it opened.
     */
    private Intent opened(SubscriptionActivity subscriptions, Class<?> screen) {
        Intent intent = shadowOf(subscriptions).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }


    @Test
    public void eachPageListsItsSubscriptionsAndOpensThem() throws Exception {
        // All four pages' paths are registered up front; the first page loads when the screen
        // opens, and the others load as page switches to them.
        serve("token/app/sub/recommend_new", "{\"result\":true,\"data\":[{\"tid\":\"t1\",\"bid\":\"b1\",\"nick\":\"阿花\",\"title\":\"好吃的面\",\"address\":\"滨河路\",\"level\":\"2\"}]}");
        serve("token/app/sub/activity_new", "{\"result\":true,\"data\":[{\"aid\":\"a1\",\"uid\":\"u1\",\"mark\":\"21\",\"nick\":\"阿草\",\"title\":\"周末派对\",\"place\":\"广场\"},"
                + "{\"aid\":\"a2\",\"uid\":\"u2\",\"mark\":\"3\",\"nick\":\"阿木\",\"title\":\"抢红包\",\"place\":\"店里\"}]}");
        serve("token/app/sub/line", "{\"result\":true,\"data\":[{\"tid\":\"l1\",\"title\":\"黄河一日游\",\"nick\":\"阿花\"}]}");
        serve("token/app/sub/post", "{\"result\":true,\"data\":[{\"tid\":\"p1\",\"title\":\"吃什么\",\"nick\":\"阿花\",\"typeidStr\":\"4\",\"liked\":\"0\",\"favorited\":\"0\",\"msg\":\"聊聊\",\"voteed\":\"0\",\"watchcount\":\"9\",\"likecount\":\"2\",\"favorcount\":\"1\"},"
                + "{\"tid\":\"p2\",\"title\":\"选哪家\",\"nick\":\"阿草\",\"typeidStr\":\"3\",\"liked\":\"0\",\"favorited\":\"0\",\"voteed\":\"1\",\"watchcount\":\"3\",\"likecount\":\"0\",\"favorcount\":\"0\"}]}");
        SubscriptionActivity subscriptions = openSubscriptions();
        // The first page's request is sent while the screen opens, carrying the logged-in token.
        assertEquals("tok-1", sent("/token/app/sub/recommend_new").get(0).params.get("accesstoken"));
        ListView list = shownList(subscriptions);
        assertTrue(texts(row(list, 1)).containsAll(List.of("阿花", "好吃的面", "滨河路")));
        tapRow(list, 1);
        assertEquals("t1", opened(subscriptions, InfoRecommendActivity.class).getStringExtra("tid"));

        page(subscriptions, 1);
        list = shownList(subscriptions);
        // The place is shown behind a label prefix, so the row text is that prefix plus the place
        // value.
        assertTrue(texts(row(list, 1)).containsAll(List.of("阿草", "周末派对", "地点：广场")));
        tapRow(list, 1);
        assertEquals("a1", opened(subscriptions, InfoActivity1Activity.class).getStringExtra("aid"));
        // On this page row 1 opens the event screen with its aid, while row 2 opens a person page
        // with its uid; the two rows differ in mark (21 and 3), among other fields.
        tapRow(list, 2);
        assertEquals("u2", opened(subscriptions, PersonPageActivity.class).getStringExtra("uid"));

        page(subscriptions, 2);
        list = shownList(subscriptions);
        assertTrue(texts(row(list, 1)).contains("黄河一日游"));
        tapRow(list, 1);
        assertEquals("l1", opened(subscriptions, InfoThreadRichActivity.class).getStringExtra("tid"));

        page(subscriptions, 3);
        list = shownList(subscriptions);
        // The watch and like counts (9 and 2) are shown with text suffixes, not as bare numbers.
        assertTrue(texts(row(list, 1)).containsAll(List.of("吃什么", "9人浏览", "2人点赞")));
        tapRow(list, 1);
        Intent discuss = opened(subscriptions, DiscussActivity.class);
        assertEquals("p1", discuss.getStringExtra("tid"));
        assertEquals("聊聊", discuss.getStringExtra("msg"));
        // The two topic rows differ in typeidStr (4 and 3) and voteed. p1 opens the discussion
        // screen with its msg, and p2 opens the vote results.
        tapRow(list, 2);
        assertEquals("p2", opened(subscriptions, VoteResultsActivity.class).getStringExtra("tid"));
    }

    /**
     * Reads the page parameter of the latest recommend_new request; sent lists requests in the
     * order they were made.
     */
    private String lastPage() {
        List<standin.backend.StandInBackend.Request> asked = sent("/token/app/sub/recommend_new");
        return asked.get(asked.size() - 1).params.get("page");
    }

    @Test
    public void aPageAsksForTheNextPageUntilNoneIsLeft() throws Exception {
        serve("token/app/sub/recommend_new", "{\"result\":true,\"data\":[{\"tid\":\"t1\",\"nick\":\"阿花\",\"title\":\"好吃的面\",\"level\":\"1\"}]}");
        SubscriptionActivity subscriptions = openSubscriptions();
        ListView list = shownList(subscriptions);
        // The first load asks for page 1.
        assertEquals("1", sent("/token/app/sub/recommend_new").get(0).params.get("page"));
        // The same one-item reply is served again, so page 2 is asked for and the list grows to
        // two data items, which is the adapter count minus the non-data item.
        pullUp(list);
        assertEquals("2", lastPage());
        assertEquals(2, list.getAdapter().getCount() - 1);

        // With empty data, page 3 is asked for and the toast says everything is loaded. After that
        // a pull-up sends nothing: the last page stays 3 and the count stays 2.
        serve("token/app/sub/recommend_new", "{\"result\":true,\"data\":[]}");
        pullUp(list);
        assertEquals("3", lastPage());
        assertEquals("已经全部加载完毕", ShadowToast.getTextOfLatestToast());
        pullUp(list);
        assertEquals("3", lastPage());
        assertEquals(2, list.getAdapter().getCount() - 1);
    }

    @Test
    public void aPullDownOnEachPageAsksForTheFirstPageAgain() throws Exception {
        String[] paths = {"/token/app/sub/recommend_new", "/token/app/sub/activity_new", "/token/app/sub/line", "/token/app/sub/post"};
        for (String path : paths) {
            // substring(1) drops the leading slash, because serve takes paths without it while
            // sent records them with it.
            serve(path.substring(1), "{\"result\":true,\"data\":[]}");
        }
        SubscriptionActivity subscriptions = openSubscriptions();
        // For each page index 0 to 3, switches to the page and pulls down; the latest request on
        // that page's path must ask for page 1 again.
        for (int i = 0; i < paths.length; i++) {
            page(subscriptions, i);
            pullDown(shownList(subscriptions));
            List<standin.backend.StandInBackend.Request> asked = sent(paths[i]);
            assertEquals("1", asked.get(asked.size() - 1).params.get("page"));
        }
    }

    @Test
    public void aTopicIsLikedCollectedAndShared() throws Exception {
        // The topic is already liked but not favorited. Favoriting it gives a success toast, and
        // tapping like on it gives a cancel toast.
        serve("token/app/sub/post", "{\"result\":true,\"data\":[{\"tid\":\"p1\",\"title\":\"吃什么\",\"typeidStr\":\"1\",\"liked\":\"1\",\"favorited\":\"0\",\"voteed\":\"0\"}]}");
        serve("token/dratetec/user/like", "{\"result\":true}");
        serve("token/dratetec/user/favorite", "{\"result\":true}");
        SubscriptionActivity subscriptions = openSubscriptions();
        page(subscriptions, 3);
        View row = row(shownList(subscriptions), 1);
        row.findViewById(R.id.lin_favorite).performClick();
        idle();
        assertEquals("p1", sent("/token/dratetec/user/favorite").get(0).params.get("tid"));
        // The favorite request marks a topic with type "3".
        assertEquals("3", sent("/token/dratetec/user/favorite").get(0).params.get("type"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.iv_like).performClick();
        idle();
        assertEquals("p1", sent("/token/dratetec/user/like").get(0).params.get("tid"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());

        // The share path is registered only just before the share tap, since nothing earlier sends
        // to it.
        serve("rest/dratetec/share", "{\"result\":true}");
        row.findViewById(R.id.lin_share).performClick();
        idle();
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());
    }
}
