/*
 * Robolectric tests of the home tab and of a doll's machine list, driven through the Start host
 * against StandInServer, together with the main pager's tab switching and its rule of loading a
 * page once, then refreshing it. Helpers collect view texts, find fragments by class through
 * nested fragment managers, and pick a category page's doll grid by its argument. Player acts as a
 * second user over plain HTTP and a websocket to the same server, so a test can change server
 * state, such as a win, that the app must then show. Some tests read or reset private state
 * through ReflectionHelpers.
 */
package com.cyveza.jiawawa;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveza.jiawawa.modle.manager.WebSocketManager;
import com.cyveza.jiawawa.server.StandInServer;
import com.cyveza.jiawawa.ui.activity.CyvezaDollsRoomActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaPlayActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaWebActivity;
import com.cyveza.jiawawa.ui.fragment.CyvezaHomeDollListFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaHomeFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaWareHouseFragment;
import com.cyveza.jiawawa.ui.widget.VerticalTextview;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J3 (home tab) and J4 (a doll's rooms) through the start example's host against the server
 * stand-in; the main tabs and the fragments' lazy-visibility rule through the main screen's pager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeJobsTest {

    /**
     * Joins the text of each view with the id, each one followed by '|', so "小熊|兔子|" means two
     * views in that order. Every match must be a TextView, or the cast throws.
     */
    static String texts(Start host, String id) {
        StringBuilder sb = new StringBuilder();
        for (View v : host.find(id)) sb.append(((TextView) v).getText()).append('|');
        return sb.toString();
    }

    @Test
    public void homeShowsPopupCategoryGridsAndBannersAndRoutesTaps() throws Exception {
        Start host = Start.loggedIn("h1");
        assertFalse(host.find("home_activity_img").isEmpty());        // the popup
        host.command("tap close_activity");
        TabLayout categories = (TabLayout) host.find("tab_layout").get(0);
        assertEquals("热门", categories.getTabAt(0).getText());
        assertEquals("小熊|兔子|", texts(host, "doll_name"));
        categories.getTabAt(1).select();                                // 新品 (the pager scrolls to it)
        host.command("wait 1");
        assertEquals(1, ((ViewPager) host.find("view_pager_home").get(0)).getCurrentItem());
        // The grid is looked up by its DOLL_FRAGEMENT_TYPE argument 2, not by pager position.
        assertEquals(1, dolls(host, 2).getItemCount());                 // 小黄鸭
        ViewPager banners = (ViewPager) host.find("activity_banner").get(0);
        assertEquals(2, banners.getAdapter().getCount());
        // Set without animation, so the first banner is current when its view is found by tag 0
        // and clicked.
        banners.setCurrentItem(0, false);
        banners.findViewWithTag(0).performClick();                      // 充值有礼: the pay page
        host.command("wait 1");
        assertTrue(host.top() instanceof CyvezaWebActivity);
        host.command("back");
        host.command("tap action_recharge");
        host.command("wait 1");
        assertTrue(host.top() instanceof CyvezaWebActivity);
    }

    @Test
    public void dollListPullAndRetryShowTheReloadedDolls() throws Exception {
        Start host = Start.loggedIn("h2");
        host.command("tap close_activity");
        host.command("pull refresh_layout");
        host.command("wait 1");
        assertEquals("小熊|兔子|", texts(host, "doll_name"));
        // The pull must also stop the spinner, not only reload the list.
        assertFalse(((SwipeRefreshLayout) host.find("refresh_layout").get(0)).isRefreshing());
        CyvezaHomeDollListFragment list = fragment(host, CyvezaHomeDollListFragment.class);
        list.showEmptyDolls();                                          // as a failed load shows
        assertFalse(host.find("tvDes").isEmpty());
        host.command("tap tvDes");                                      // retry
        host.command("wait 1");
        assertEquals("小熊|兔子|", texts(host, "doll_name"));
        // Once the dolls are reloaded, the empty view is gone.
        assertTrue(host.find("tvDes").isEmpty());
    }

    /** The warehouse is the main pager's page 1: made hidden beside home, loaded once when shown, refreshed when shown again. */
    @Test
    public void mainTabTapSwitchesPagesLoadingAPageOnceThenRefreshingIt() throws Exception {
        Start host = Start.loggedIn("keen");                            // 12 won dolls: two pages
        host.command("tap close_activity");
        ViewPager pages = (ViewPager) host.find("vp_home").get(0);
        View warehouse = fragment(host, CyvezaWareHouseFragment.class).getView();
        RecyclerView.Adapter dolls = ((RecyclerView) warehouse.findViewById(R.id.toys_recycler_view)).getAdapter();
        assertEquals(1, dolls.getItemCount());                          // made but hidden: nothing loaded
        host.command("tap tv_tab_text 1");
        host.command("wait 1");
        assertEquals(1, pages.getCurrentItem());
        assertTrue(host.find("tv_tab_text").get(1).isSelected());
        assertFalse(host.find("tv_tab_text").get(0).isSelected());
        assertEquals(1 + 10, dolls.getItemCount());                     // page 1, once (twice would append it)
        Player same = new Player("keen");                               // wins one more on another phone
        same.win("1001");
        host.command("tap tv_tab_text 2");
        host.command("wait 1");
        assertEquals(2, pages.getCurrentItem());
        host.command("tap tv_tab_text 1");
        host.command("wait 1");
        assertEquals(1 + 10, dolls.getItemCount());                     // shown again: page 1 reloaded
        // The total counts all 13 wins, the 12 seeded ones plus the one Player just made, while
        // the list shows only page 1.
        assertEquals("我的娃娃：13个", ((TextView) warehouse.findViewById(R.id.bd_fragment_my_wawa_coins)).getText().toString());
    }

    @Test
    public void anotherPlayersWinShowsOnTheHomeNoticeAndStrip() throws Exception {
        // A fresh app process: the socket listeners of earlier tests' screens are gone.
        ((List<?>) ReflectionHelpers.getStaticField(WebSocketManager.class, "messageListeners")).clear();
        // h3 watches while another user wins, so the win has to arrive through the app's socket.
        Start host = Start.loggedIn("h3");
        host.command("tap close_activity");
        // Room 1001's doll is 小熊, and the texts below name the winner by Player's nickname, 玩家h4.
        Player other = new Player("h4");
        other.win("1001");
        host.command("wait 1");
        LinearLayout strip = (LinearLayout) host.find("left_notification").get(0);
        // The strip's second child holds the winner text.
        assertEquals("玩家h4 抓中了 小熊", ((TextView) strip.getChildAt(1)).getText().toString());
        VerticalTextview notice = (VerticalTextview) host.find("tv_notification").get(0);
        assertTrue(ReflectionHelpers.getField(notice, "texts").toString().contains("玩家h4 抓中了 小熊！"));
        for (String who : new String[]{"玩家h7", "玩家h8"})                 // two frames in one turn of the main thread
            WebSocketManager.notifyListeners(0, "{\"action\":\"broadcast\",\"data\":{\"type\":1,\"message\":[{\"type\":0,\"content\":\"" + who + " 抓中了 兔子\"}]}}");
        host.command("wait 1");
        List<String> texts = ReflectionHelpers.getField(notice, "texts");
        // The two frames must be queued rather than shown at once, so the notice's index stays
        // below the last text.
        assertTrue(texts.toString(), ReflectionHelpers.<Integer>getField(notice, "index") < texts.size() - 1); // the last waits its turn
    }

    @Test
    public void dollOpensItsRoomsWhoseStateRefreshesAndAMachineEntersThePlayRoom() throws Exception {
        Start host = Start.loggedIn("h5");
        host.command("tap close_activity");
        host.command("tap item 0");
        host.command("wait 1");
        assertTrue(host.top() instanceof CyvezaDollsRoomActivity);
        // Doll 0 has two machines, and both start idle.
        assertEquals("小熊一号机|小熊二号机|", texts(host, "name"));
        assertEquals("空闲中|空闲中|", texts(host, "status"));
        // Another user queues in 1002, the second machine, so after the pull its state reads 排队中.
        host.command("player h6 queue 1002");
        host.command("pull refresh_layout");
        host.command("wait 1");
        assertEquals("空闲中|排队中|", texts(host, "status"));
        host.command("tap item 0");
        host.command("wait 2");
        assertTrue(host.top() instanceof CyvezaPlayActivity);
        host.command("back");
        StandInServer server = StandInServer.shared();
        // The server's private room map is edited in place, with a copy kept so the machines can
        // be put back.
        Map<String, ?> rooms = ReflectionHelpers.getField(server, "rooms");
        Map<String, Object> kept = new HashMap<>(rooms);
        // The map is changed only while the server object is locked, both here and when it is
        // restored.
        synchronized (server) {
            rooms.keySet().removeAll(Arrays.asList("1001", "1002"));   // the doll's machines are taken away
        }
        // finally restores the rooms even if the assertion fails, so later tests still find both
        // machines.
        try {
            host.command("pull refresh_layout");
            host.command("wait 1");
            // With neither machine left, the list falls back to the empty view.
            assertEquals(host.top().getString(R.string.str_empty), host.text("tvDes", 0));
        } finally {
            synchronized (server) {
                ((Map<String, Object>) rooms).putAll(kept);
            }
        }
    }

    /** The doll grid of a category's page. */
    static RecyclerView.Adapter dolls(Start host, int category) {
        // Walks the home fragment's child fragments and returns the grid of the first whose
        // DOLL_FRAGEMENT_TYPE matches, or null if none does. Each child must have arguments, or
        // getInt throws.
        for (Fragment f : fragment(host, CyvezaHomeFragment.class).getChildFragmentManager().getFragments())
            if (f.getArguments().getInt("DOLL_FRAGEMENT_TYPE") == category)
                return ((RecyclerView) f.getView().findViewById(R.id.toys_recycler_view)).getAdapter();
        return null;
    }

    /**
     * The top activity must be a FragmentActivity. Its fragments are searched, nested ones
     * included.
     */
    static <T extends Fragment> T fragment(Start host, Class<T> cls) {
        return find(((FragmentActivity) host.top()).getSupportFragmentManager().getFragments(), cls);
    }

    /**
     * Depth-first: a fragment of the class is returned before its own children are searched. Child
     * managers are entered only for fragments that are added, and null means no match.
     */
    static <T extends Fragment> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Another player on another phone, talking to the stand-in as the app does. */
    static class Player {
        /**
         * One client serves both the form posts and the websocket, separate from the app's own
         * connections.
         */
        final OkHttpClient http = new OkHttpClient();
        final String api, token, id, code;

        /**
         * Logs in with unionid u_<code> and nickname 玩家<code>, then reads the user id that the
         * queue and game calls need.
         */
        Player(String code) throws Exception {
            this.code = code;
            api = StandInServer.shared().apiUrl();
            token = post("appv1/login/login", "unionid", "u_" + code, "nickname", "玩家" + code, "headimgurl", "")
                    .getAsJsonObject("data").get("appToken").getAsString();
            id = post("appv1/user/info", "t", token).getAsJsonObject("data").getAsJsonObject("userArr").get("id").getAsString();
        }

        /**
         * Builds the form from alternating key and value arguments, so kv must have an even
         * length. It posts to the API root plus path and parses the body as a JSON object.
         */
        JsonObject post(String path, String... kv) throws Exception {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
            Request request = new Request.Builder().url(api + path).post(form.build()).build();
            return new JsonParser().parse(http.newCall(request).execute().body().string()).getAsJsonObject();
        }

        /** Queues, starts the game and drops the claw with "go2", which the stand-in counts a win. */
        void win(String room) throws Exception {
            // Queues over HTTP first, before the game is started over the socket.
            post("appv1/game/queue", "t", token, "userId", id, "roomId", room);
            BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
            WebSocket ws = http.newWebSocket(new Request.Builder().url(StandInServer.shared().wsUrl()).build(), new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    frames.add(new JsonParser().parse(text).getAsJsonObject());
                }
            });
            ws.send("{\"action\":\"gameInit\",\"data\":{\"roomId\":\"" + room + "\",\"userId\":\"" + id + "\"}}");
            // The first frame after gameInit carries the token that the go2 control must echo.
            // poll returns null after 5 s, so a missing frame fails here.
            String gameToken = frames.poll(5, TimeUnit.SECONDS).getAsJsonObject("data").get("token").getAsString();
            ws.send("{\"action\":\"gameControl\",\"data\":{\"roomId\":\"" + room + "\",\"userId\":\"" + id
                    + "\",\"control\":\"go2\",\"token\":\"" + gameToken + "\"}}");
            // Waits up to 5 s for a frame after go2 before closing, without checking what it says.
            frames.poll(5, TimeUnit.SECONDS);
            // 1000 is the WebSocket normal-closure code.
            ws.close(1000, null);
        }
    }
}
