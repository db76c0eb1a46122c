/*
 * Drives the app from a cold launch through the Start host's command strings, then checks the top
 * activity, StandInServer's socket count and what UserManager holds.
 */
package com.cyveza.jiawawa;

import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.server.StandInServer;
import com.cyveza.jiawawa.ui.activity.CyvezaLoginActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J1 and J2 through the start example's host against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartJobsTest {

    @Test
    public void startReachesLoginWithSocketConnected() throws Exception {
        Start host = new Start();
        host.setUp();
        host.launch();
        host.command("wait 4");
        assertTrue(host.top() instanceof CyvezaLoginActivity);
        // A positive count shows the app opened at least one socket to StandInServer by the time
        // the login screen is on top.
        assertTrue(StandInServer.shared().connectionCount() > 0);
    }

    @Test
    public void wechatCodeEndsOnMainWithUserSaved() throws Exception {
        Start host = new Start();
        host.setUp();
        host.launch();
        host.command("wait 4");
        host.command("wechat login j2");
        host.command("wait 3");
        assertTrue(host.top() instanceof CyvezaMainActivity);
        assertTrue(UserManager.getInstance().isLogin());
        // The nickname matches the code j2 sent by the login command, so UserManager holds the
        // user returned for that code.
        assertEquals("玩家j2", UserManager.getInstance().getUser().nickname);
    }
}
