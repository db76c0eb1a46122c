/*
 * Checks the settings screen and the recharge screen through the Start host after a login done by
 * WebJobsTest's helper. The settings test toggles one switch, reopens the screen to see that only
 * that switch kept its new state, checks that the version toast needs a second title tap, and ends
 * with the back icon, which logs the user out. The recharge test opens its screen straight from an
 * intent and checks that the pager and the tab layout both have two pages with the expected
 * titles.
 */
package com.cyveza.jiawawa;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Switch;

import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.activity.CyvezaLoginActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaRechargeActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaSettingActivity;
import com.cyveza.jiawawa.utils.AppUtils;
import com.cyveza.jiawawa.utils.umeng.UmengUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J10 (settings) and J19 (recharge screen) through the start example's host
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingJobsTest {

    @Test
    public void switchesKeepStateLogoutEndsOnLoginTitleDoubleTapShowsVersion() throws Exception {
        Start host = WebJobsTest.login("s1");
        // Taps the third bottom tab (index 2), where the settings entry is, and waits for it to
        // load.
        host.command("tap tv_tab_text 2");
        host.command("wait 2");
        host.command("tap tv_setting");
        Activity setting = host.top();
        // Both switches are read first so the test works whichever state an earlier test left
        // stored.
        boolean music = ((Switch) setting.findViewById(R.id.setting_bg_music)).isChecked();
        boolean effect = ((Switch) setting.findViewById(R.id.setting_game_music)).isChecked();
        // btn_change_music must flip only the background music switch. The check runs on a newly
        // opened settings screen, so the state has to be stored and read back, not only shown.
        host.command("tap btn_change_music");
        host.command("back");
        host.command("tap tv_setting");
        setting = host.top();
        assertTrue(setting instanceof CyvezaSettingActivity);
        assertEquals(!music, ((Switch) setting.findViewById(R.id.setting_bg_music)).isChecked());
        assertEquals(effect, ((Switch) setting.findViewById(R.id.setting_game_music)).isChecked());

        // Cleared so that the assertion after the first title tap can only see a toast caused by
        // that tap.
        ShadowToast.reset();
        host.command("tap tv_title");
        assertNull(ShadowToast.getTextOfLatestToast());
        host.command("tap tv_title");
        // The second tap shows the channel name joined directly to the version name, with nothing
        // between them.
        assertEquals(UmengUtil.getChannelName() + AppUtils.getVersionName(setting), ShadowToast.getTextOfLatestToast());

        // The test expects iv_back on this screen to log out and end on the login screen with
        // UserManager reporting no login.
        host.command("tap iv_back");
        assertTrue(host.top() instanceof CyvezaLoginActivity);
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void rechargeScreenShowsTwoPages() throws Exception {
        Start host = WebJobsTest.login("s2");
        // Opened directly with request code -1, so closing it would hand no result to the screen
        // below.
        host.open(new Intent(host.app(), CyvezaRechargeActivity.class), -1);
        host.command("wait 2");
        Activity recharge = host.top();
        TabLayout tabs = recharge.findViewById(R.id.tab_balance);
        // The pager adapter and the tab layout must agree on two pages, titled with the two home
        // tab strings in order.
        assertEquals(2, ((ViewPager) recharge.findViewById(R.id.vp_payment)).getAdapter().getCount());
        assertEquals(2, tabs.getTabCount());
        assertEquals(recharge.getString(R.string.bd_home_tab_ing), tabs.getTabAt(0).getText());
        assertEquals(recharge.getString(R.string.bd_home_tab_all), tabs.getTabAt(1).getText());
    }
}
