package com.cyveza.jiawawa;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.WebSocketManager;
import com.cyveza.jiawawa.receiver.CyvezaPushReceiver;
import com.cyveza.jiawawa.server.StandInServer;
import com.cyveza.jiawawa.ui.activity.CyvezaMainActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaPlayActivity;
import com.cyveza.jiawawa.ui.fragment.CyvezaQueueDialogFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaUpdateDialogFragment;
import com.cyveza.jiawawa.utils.AppUpdateUtils;
import com.neovisionaries.ws.client.WebSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session's jobs through the start example's host against the server stand-in: notifications
 * (J14, whose tap hands push data to the start, J1), version update (J15), the websocket session
 * (J17) and exit (J18).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SessionJobsTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Reads the singleton manager's private socket field by reflection and asks whether it is
     * open; PlayJobsTest also uses this to wait for the close.
     */
    static boolean socketOpen() {
        return ReflectionHelpers.<WebSocket>getField(WebSocketManager.getInstance(), "socket").isOpen();
    }

    @Test
    public void pushNotifiesAndItsTapRoutesToTheRoom() throws Exception {
        Start host = Start.loggedIn("p14");
        // The custom field is itself a JSON string, so its quotes are escaped once for the inner
        // JSON and once more for the Java literal. The app reads toCode and toData from it when
        // the notification is tapped.
        host.command("push {\"body\":{\"ticker\":\"t\",\"title\":\"小熊专场\",\"text\":\"快来\",\"custom\":\"{\\\"toCode\\\":3,\\\"toData\\\":\\\"1003\\\"}\"}}");
        assertTrue(host.command("notification").contains("notification_title: 小熊专场"));
        // Sends the newest notification's content intent, which reaches the start screen with the
        // push data. The 4 s wait lets that screen route into the room.
        host.command("notification tap");
        host.command("wait 4");
        assertTrue(host.top() instanceof CyvezaPlayActivity);
        assertEquals("兔子", host.text("tv_room_name", 0));
    }

    @Test
    public void comeBackAlarmNotifiesAndSchedulesTheNext() throws Exception {
        // No launch happens here; only setUp and a short wait run, so the receiver handles the
        // broadcast with no screen open.
        Start host = new Start();
        host.setUp();
        host.command("wait 0.1");
        // Taken before the broadcast, so the lower bound checked for the next alarm cannot run
        // ahead of the time at which the receiver scheduled it.
        long now = System.currentTimeMillis();
        app().sendBroadcast(new Intent(app(), CyvezaPushReceiver.class).setAction("com.cyveza.catchtoy.COME_NI_NOTIFICATION"));
        String shown = host.command("notification");
        assertTrue(shown, shown.contains(app().getString(R.string.text_get_reward_5)));
        ShadowAlarmManager.ScheduledAlarm next = alarms().peekNextScheduledAlarm();
        assertEquals("com.cyveza.catchtoy.COME_NI_NOTIFICATION", shadowOf(next.operation).getSavedIntent().getAction());
        // The next alarm must fall at least two days later: 2 × 24 × 3600 × 1000 = 172,800,000 ms
        // after now.
        assertTrue(next.getTriggerAtMs() >= now + 2L * 24 * 3600 * 1000);
    }

    @Test
    public void newerVersionIsSavedDownloadedAndForcedOnMain() throws Exception {
        StandInServer.shared().setVersion(2, 1);
        try {
            Start host = Start.loggedIn("p15");
            // Gives the app time after login to fetch the version, save it, download the file and
            // show the update dialog.
            host.command("wait 2");
            assertEquals(2, PreferenceStore.getNewVersionInfo().code);
            assertTrue(new File(AppUpdateUtils.getApkPath()).length() > 0);
            assertTrue(((AppCompatActivity) host.top()).getSupportFragmentManager().findFragmentByTag("update") instanceof CyvezaUpdateDialogFragment);
        } finally {
            StandInServer.shared().setVersion(1, 0);
        }
    }

    @Test
    public void socketComesBackAndYourTurnOpensTheRoom() throws Exception {
        // A new process: earlier tests in this JVM left the shared manager closed by hand and their
        // screens (same keys) among its listeners.
        ReflectionHelpers.setField(WebSocketManager.getInstance(), "manuallyClosed", false);
        ReflectionHelpers.<List<?>>getStaticField(WebSocketManager.class, "messageListeners").clear();
        // The other player q17 queues for room 1002 before this user enters, so this user's play
        // tap joins the queue behind q17 and does not start a game.
        Start host = Start.loggedIn("p17");
        host.command("tap close_activity");
        host.command("player q17 queue 1002");
        host.command("tap item 0");
        host.command("wait 2");
        host.command("tap item 1");
        host.command("wait 3");
        host.command("tap btn_play");
        host.command("wait 1");
        // The two backs leave the room and return to the main screen while this user is still
        // queued.
        host.command("back");
        host.command("back");
        host.command("server drop");
        host.command("wait 3");
        assertTrue(socketOpen());
        // Once q17 leaves, the turn passes to this user. The turn message arrives over the
        // reconnected socket and shows the queue dialog on the main screen.
        host.command("player q17 cancel 1002");
        host.command("wait 1");
        assertTrue(host.top() instanceof CyvezaMainActivity);
        assertTrue(((AppCompatActivity) host.top()).getSupportFragmentManager().findFragmentByTag("queue") instanceof CyvezaQueueDialogFragment);
        host.command("tap btn_to_play");
        host.command("wait 3");
        assertTrue(host.top() instanceof CyvezaPlayActivity);
        assertEquals("小熊", host.text("tv_room_name", 0));
    }

    @Test
    public void doubleBackWarnsThenClosesAllWithReminder() throws Exception {
        Start host = Start.loggedIn("p18");
        host.command("tap close_activity");
        // The first back only returns output containing the exit warning and leaves the main
        // screen on top.
        assertTrue(host.command("back").contains(app().getString(R.string.exit_warn)));
        assertTrue(host.top() instanceof CyvezaMainActivity);
        host.command("back");
        // The second back finishes every screen, so the host's stack is empty. On exit the
        // come-back alarm is scheduled and the socket is closed.
        assertNull(host.top());
        assertEquals("com.cyveza.catchtoy.COME_NI_NOTIFICATION", shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent().getAction());
        assertFalse(socketOpen());
    }
}
