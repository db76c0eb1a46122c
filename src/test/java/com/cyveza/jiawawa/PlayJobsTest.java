/*
 * Drives the app through Start's command host and checks three room flows: chat followed by one
 * game that runs to its result dialog, a won game that is shared into the wheel screen and its
 * draw, and the room's SMS dialog with its template picker and its rule against inviting a number
 * twice. enterRoom builds a new host for each test and stores it in the static host field.
 * closeScreens reads that field after every test to close every stacked screen and disconnect the
 * shared socket manager. until polls the rendered screen text, so the assertions check the same
 * text the command host prints.
 */
package com.cyveza.jiawawa;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cyveza.jiawawa.modle.manager.WebSocketManager;
import com.cyveza.jiawawa.ui.activity.CyvezaPlayActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaWinActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J5 (with its chat and SMS invite), J6 and J20 (SMS templates, from the room's SMS dialog) through the start example's host against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlayJobsTest {

    /**
     * Set by enterRoom. All three tests call enterRoom first, so the field is non-null when
     * closeScreens runs.
     */
    static Start host;

    /**
     * Ends the app as its process would: the screens close, so their socket listeners leave the app's
     * static listener list, and its socket closes, so that its room messages reach no later test's app.
     */
    @After
    public void closeScreens() throws Exception {
        while (!host.stack.isEmpty()) host.close(host.stack.size() - 1);
        WebSocketManager.getInstance().disconnect();
        // Polls at most 50 times at 100 ms, about 5 s in all, and stops as soon as socketOpen
        // reports the socket closed.
        for (int i = 0; i < 50 && SessionJobsTest.socketOpen(); i++) Thread.sleep(100);
    }

    /** Logs in as a new user and enters the room-th machine of the doll-th doll. */
    static Start enterRoom(String code, int doll, int room) throws Exception {
        host = new Start();
        // setUp must run before launch because it registers the contacts provider and sets up
        // Glide, which the screens may use.
        host.setUp();
        host.launch();
        host.command("wait 4");
        host.command("wechat login " + code);
        // Waits for close_activity, a view that only appears once login has reached the main
        // screen; the next tap then dismisses it so the doll list can be tapped.
        until(host, "close_activity");
        host.command("tap close_activity");
        host.command("tap item " + doll);
        // The doll's room list is ready once the text "index:" appears on the screen.
        until(host, "index:");
        host.command("tap item " + room);
        until(host, "btn_play");
        assertTrue(host.top() instanceof CyvezaPlayActivity);
        return host;
    }

    /** Lets the app and the stand-in run until the screen shows the text (at most 10 s). */
    static String until(Start host, String text) throws Exception {
        // Tries at most 20 times with half a second each, so at most 10 s. The check runs before
        // each wait, so text that is already shown costs no time. The screen is returned whether
        // or not the text appeared, and callers assert on it themselves.
        for (int i = 0; i < 20 && !host.screen().contains(text); i++) host.command("wait 0.5");
        return host.screen();
    }

    @Test
    public void aGameRunsFromQueueToItsResult() throws Exception {
        Start host = enterRoom("j5game", 0, 1);
        for (String line : new String[]{"你好呀", "再来一局"}) {
            host.command("type et_talk " + line);
            host.command("tap btn_send_talk");
            host.command("wait 1");
        }
        // Two sent lines must give exactly two rows. This holds only because every test logs in as
        // a new user in a new host, so the room starts with no chat.
        assertEquals(2, ((RecyclerView) host.find("rv_talk").get(0)).getAdapter().getItemCount()); // a fresh room: one row a line
        host.command("tap btn_play");
        assertTrue(until(host, "btn_catch").contains("btn_catch"));
        // Holds the right control for half a second before the catch, so the game sees a move and
        // not only an immediate catch.
        host.command("hold btn_right 0.5");
        host.command("tap btn_catch");
        // bt_confirm belongs to the result dialog, so waiting for it waits until the game has
        // reported its outcome.
        String screen = until(host, "bt_confirm");
        assertTrue(screen, screen.contains(host.top().getString(R.string.catch_result_title_2)));
        assertTrue(screen.contains("btn_play"));
    }

    @Test
    public void aWonGameSharedOpensTheWheelWhichDraws() throws Exception {
        Start host = enterRoom("j6wheel", 0, 0);
        String won = host.top().getString(R.string.catch_result_title_1);
        host.command("tap btn_play");
        // Plays up to three games and stops as soon as the won title is on the screen. From the
        // second game on, bt_confirm first dismisses the previous result dialog. If none of the
        // three games is won, the share steps still run and the later assertions fail.
        for (int game = 0; game < 3 && !host.screen().contains(won); game++) {
            if (game > 0) host.command("tap bt_confirm");
            until(host, "btn_catch");
            host.command("tap btn_catch");
            until(host, "bt_confirm");
        }
        host.command("tap result_share_to_win");
        // The WeChat answer carries the transaction "catch_result", which the app matches to this
        // share before it opens the wheel screen.
        host.command("wechat share catch_result");
        until(host, "btn_go");
        host.command("wait 1");
        assertTrue(host.top() instanceof CyvezaWinActivity);
        // The wheel's list must hold exactly four entries once the wheel screen is on top.
        assertEquals(4, ((RecyclerView) host.top().findViewById(R.id.rv_lottery)).getAdapter().getItemCount());
        host.command("tap btn_go");
        // Advances the main looper's clock by 7 s in one step, so the timed steps of the draw
        // started by btn_go finish before the check for the "win" fragment.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        host.command("wait 1");
        assertNotNull(((CyvezaWinActivity) host.top()).getSupportFragmentManager().findFragmentByTag("win"));
        host.command("tap iv_win_icon");
        assertTrue(host.top() instanceof CyvezaPlayActivity);
    }

    @Test
    public void smsDialogSendsTheTemplateChosenOnItsScreenToAContactOnce() throws Exception {
        Start host = enterRoom("j20sms", 0, 0);
        String[] templates = host.app().getResources().getStringArray(R.array.sms_templates);
        // The contact is inserted before the SMS dialog opens, so the dialog's contact query
        // already returns it.
        host.command("contact 小王 13800000001");
        host.command("tap btn_sms");
        // Joins the output of the tap and of the wait, so a toast or SMS that arrives during the 2
        // s still shows up in the checked text.
        String empty = host.command("tap status_icon") + host.command("wait 2");
        assertTrue(empty, empty.contains("toast: 请填写短信内容") && !empty.contains("sms to"));
        assertTrue(host.screen().contains("status_icon: <bd_ic_feedback_failed>"));
        // back goes to the showing dialog first, which closes the SMS dialog before it is opened
        // again fresh.
        host.command("back");
        host.command("tap btn_sms");
        host.command("tap btn_sms_template");
        String screen = host.screen();
        // Relies on Start.texts walking each row's text view before its checkbox image, which puts
        // the two on consecutive lines.
        assertTrue(screen, screen.contains("text: " + templates[0] + "\n  checkbox: <ic_unchecked>"));
        assertTrue(screen.contains("text: " + templates[1] + "\n  checkbox: <ic_unchecked>"));
        // Taps the second template row (index 1). Only that row's checkbox must turn checked, so
        // the choice is single.
        host.command("tap template_item_layout 1");
        screen = host.screen();
        assertTrue(screen.contains("text: " + templates[0] + "\n  checkbox: <ic_unchecked>"));
        assertTrue(screen.contains("text: " + templates[1] + "\n  checkbox: <ic_checked>"));
        // Kept because the template screen is closed by the save tap and top() then returns the
        // play screen.
        Activity sms = host.top();
        host.command("tap template_save");
        // The result code is read from the closed template screen. Start.close hands that same
        // code to the play screen's onActivityResult.
        assertEquals(2000, shadowOf(sms).getResultCode());
        assertTrue(host.top() instanceof CyvezaPlayActivity);
        assertTrue(host.screen().contains("empty_text: " + templates[1]));

        String sent = host.command("tap status_icon") + host.command("wait 2");
        // The chosen template is sent to the one inserted contact, and the dialog's status icon
        // changes to the success drawable.
        assertTrue(sent, sent.contains("sms to 13800000001: " + templates[1]));
        assertTrue(host.screen().contains("status_icon: <bd_ic_feedback_success>"));
        host.command("back");
        host.command("tap btn_sms");
        // A new dialog with the same contact must refuse to send again: the toast is shown, no SMS
        // is printed, and the icon shows failure.
        String again = host.command("tap status_icon") + host.command("wait 2");
        assertTrue(again, again.contains("toast: 已邀请过该号码") && !again.contains("sms to"));
        assertTrue(host.screen().contains("status_icon: <bd_ic_feedback_failed>"));
    }
}
