/*
 * Robolectric tests that drive the play room through the Start host and PlayJobsTest's enterRoom
 * and until helpers. One switches camera and checks that each direction button sends its rotated
 * control over the websocket, then that a catch reaches the confirm dialog. The other cuts the
 * socket before play is tapped, so the start gets no answer, and checks that the wait dialog ends
 * after eight seconds and the player is queued again. After each test, PlayJobsTest's cleanup
 * closes the screens.
 */
package com.cyveza.jiawawa;

import android.view.MotionEvent;
import android.view.View;

import com.cyveza.jiawawa.modle.manager.WebSocketManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.cyveza.jiawawa.PlayJobsTest.enterRoom;
import static com.cyveza.jiawawa.PlayJobsTest.until;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The play room presenter's rules that a game rests on, through the play room against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CatchGameRoomPresenterTest {

    @After
    public void closeScreens() throws Exception {
        new PlayJobsTest().closeScreens();
    }

    @Test
    public void theRightCameraTurnsTheDirections() throws Exception {
        Start host = enterRoom("j5cam", 1, 0);
        host.command("tap btn_switch_camera");
        host.command("tap btn_play");
        until(host, "btn_catch");
        // After the switch each pad button sends another direction: right sends up, left down, top
        // left, bottom right.
        String[][] map = {{"btn_right", "up"}, {"btn_left", "down"}, {"btn_top", "left"}, {"btn_bottom", "right"}};
        for (String[] m : map) {
            View button = host.find(m[0]).get(0);
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            // The button is still held during the wait, so its control has gone out before
            // lastSentMessage is read.
            host.command("wait 0.4");
            assertTrue(m[0], WebSocketManager.lastSentMessage.contains("{\"control\":\"" + m[1] + "\""));
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        host.command("tap btn_catch");
        until(host, "bt_confirm");
    }

    @Test
    public void aStartWithNoAnswerEndsItsWaitAndRejoinsAfterEightSeconds() throws Exception {
        Start host = enterRoom("j5watch", 1, 0);
        WebSocketManager.getInstance().disconnect();
        host.command("wait 1");
        host.command("tap btn_play");
        host.command("wait 1");
        assertNotNull(host.dialog());
        // Moves the main looper's clock on by the eight seconds the unanswered start may wait.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        host.command("wait 2");
        assertNull(host.dialog());
        String queued = host.top().getString(R.string.play_queue_count, 1);
        assertTrue(until(host, queued).contains(queued));
        until(host, host.top().getString(R.string.play_cancel_queue));
        // Tapping play while queued cancels the queue, so the count drops from 1 to 0.
        host.command("tap btn_play");
        String empty = host.top().getString(R.string.play_queue_count, 0);
        assertTrue(until(host, empty).contains(empty));
    }
}
