/*
 * Robolectric tests of the Mine tab and the daily sign-in. They launch a fresh Start host and log
 * in through WeChat-login commands. start launches the app and waits for it, login signs in as a
 * user code, and watchAd plays out the ad screen and returns its printed output so toasts can be
 * searched. The tests check coin totals after the reward ad, the invite-code binding and the
 * sign-in share. They also check the screens each Mine entry opens and the coin history's paging.
 */
package com.cyveza.jiawawa;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.server.StandInServer;
import com.cyveza.jiawawa.ui.activity.CyvezaMainActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaMyCoinHistoryActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaMyCouponActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaMyInviteCodeActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaSettingActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaWebActivity;
import com.qq.e.ads.PortraitADActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J9 (the Mine tab) and J12 (the daily sign-in) through the start example's host. The stand-in
 * starts the seed's users "low" and "low2" with 10 coins, everyone else with 100.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MineJobsTest {

    Start host;

    /**
     * Calling it again switches user, as the invite test does to get an inviter's id first.
     */
    void login(String code) throws Exception {
        host.command("wechat login " + code);
        host.command("wait 3");
    }

    /**
     * Sets up and launches a fresh host, then waits 4 s for the first screen.
     */
    Start start() throws Exception {
        host = new Start();
        host.setUp();
        host.launch();
        host.command("wait 4");
        return host;
    }

    /** Taps the ad on the stand-in's ad screen and closes it; returns what the lines printed. */
    String watchAd() throws Exception {
        assertTrue(host.top() instanceof PortraitADActivity);
        // Each step's output is joined, so a toast printed at any step is kept.
        return host.command("tap android:id/text1") + host.command("wait 2") + host.command("tap android:id/closeButton") + host.command("wait 2");
    }

    @Test
    public void mineTabShowsUserAndRewardAdAddsCoins() throws Exception {
        start();
        login("low");
        host.command("tap close_activity");
        host.command("tap tv_tab_text 2");
        host.command("wait 2");
        String id = UserManager.getInstance().getUser().id;
        assertEquals("玩家low (ID:" + id + ")", host.text("tv_name", 0));
        // low is seeded with 10 coins.
        assertEquals("10 金币", host.text("tv_money", 0));
        host.command("tap btn_advertise");
        // A first text1 tap and wait come before watchAd taps again. The coins go from 10 to 20,
        // which shows the reward was counted once.
        String ad = host.command("tap android:id/text1") + host.command("wait 2") + watchAd(); // a second tap claims nothing more
        assertTrue(ad, ad.contains("toast: 恭喜，获得10个金币！"));
        assertTrue(host.top() instanceof CyvezaMainActivity);
        assertEquals("20 金币", host.text("tv_money", 0));
    }

    @Test
    public void mineEntriesOpenTheirScreensAndInviteCodeBinds() throws Exception {
        start();
        login("m9a");
        // The first user's id is the invite code the second user binds.
        String inviter = UserManager.getInstance().getUser().id;
        login("m9");
        FragmentActivity main = (FragmentActivity) host.top();
        // 100 coins: no sign-in is offered
        assertNull(main.getSupportFragmentManager().findFragmentByTag("signin"));
        host.command("tap close_activity");
        host.command("tap tv_tab_text 2");
        host.command("wait 2");

        host.command("tap btn_bind_invite_code");
        // An empty code is refused at once, with no wait.
        assertTrue(host.command("tap iv_confirm").contains("toast: 请输入邀请码"));
        host.command("type et_invite_code 99999");
        // A code that matches no user is refused only after the wait.
        assertTrue((host.command("tap iv_confirm") + host.command("wait 2")).contains("toast: 邀请码无效"));
        host.command("type et_invite_code " + inviter);
        host.command("tap iv_confirm");
        host.command("wait 2");
        assertEquals(inviter, UserManager.getInstance().getUser().invite_id);
        assertEquals("已绑定邀请码", host.text("tv_bind", 0));
        assertTrue(host.find("iv_confirm").isEmpty());
        host.command("back");
        host.command("wait 2");
        // 100 starting coins plus 20 for binding the code make 120.
        assertEquals("120 金币", host.text("tv_money", 0));

        host.command("tap btn_my_invite_code");
        host.command("wait 2");
        assertTrue(host.top() instanceof CyvezaMyInviteCodeActivity);
        assertEquals(UserManager.getInstance().getUser().id, host.text("btn_invite_code", 0));
        ShadowLog.clear();
        host.command("tap share_to_friend");
        host.command("wait 2");
        // the request reaches the WeChat SDK, which refuses it here for want of the WeChat app
        assertTrue(ShadowLog.getLogs().toString().contains("sendReq failed for wechat app"));
        host.command("back");

        // Records 20 payments on the server on top of the user's earlier coin records, so the
        // history needs a second page. The first page shows 20 rows.
        for (int i = 0; i < 20; i++) StandInServer.shared().paid(UserManager.getInstance().getAppToken(), 6, 60);
        host.command("tap btn_coin_record");
        host.command("wait 2");
        assertTrue(host.top() instanceof CyvezaMyCoinHistoryActivity);
        RecyclerView history = (RecyclerView) host.find("recycler_coin_history").get(0);
        assertEquals(20, history.getAdapter().getItemCount());
        history.scrollToPosition(19);
        host.command("wait 0.5");
        // the list comes to rest at its end twice before page 2 arrives: page 2 is asked for once
        RecyclerView.OnScrollListener rest = ReflectionHelpers.<List<RecyclerView.OnScrollListener>>getField(history, "mScrollListeners").get(0);
        rest.onScrollStateChanged(history, RecyclerView.SCROLL_STATE_IDLE);
        rest.onScrollStateChanged(history, RecyclerView.SCROLL_STATE_IDLE);
        host.command("wait 3");
        // Two more rows, 20 to 22: page 2 was fetched and appended once.
        assertEquals(22, history.getAdapter().getItemCount());
        // a fling to the end of the short list: no next page, the no-more bar
        host.command("scroll recycler_coin_history");
        host.command("wait 0.5");
        assertTrue(host.screen().contains(host.top().getString(R.string.no_more)));
        host.command("back");

        host.command("tap btn_my_coupon");
        host.command("wait 2");
        assertTrue(host.top() instanceof CyvezaMyCouponActivity);
        // A coupon leads to the pay page, titled 充值.
        host.command("tap container");
        assertTrue(host.top() instanceof CyvezaWebActivity);
        assertEquals("充值", host.text("tv_tooltitle", 0));
        host.command("back");
        host.command("back");

        for (String entry : new String[]{"btn_pay", "btn_my_service", "btn_normal_question"}) {
            // Each entry is clicked through an id looked up by name at run time.
            host.top().findViewById(host.top().getResources().getIdentifier(entry, "id", host.top().getPackageName())).performClick();
            host.command("wait 1");
            assertTrue(entry, host.top() instanceof CyvezaWebActivity);
            host.command("back");
        }
        host.command("tap tv_setting");
        assertTrue(host.top() instanceof CyvezaSettingActivity);
    }

    @Test
    public void signInDialogAdIndexSuccessAndShareBonus() throws Exception {
        start();
        login("low2");
        // Sign-in is offered to a low-coin user such as low2, but whether its button is showing
        // yet depends on timing.
        if (host.find("iv_signin").isEmpty()) {
            // the first resume's sign-in check beat the ad's load: the next resume offers it
            host.command("tap action_recharge");
            host.command("wait 2");
            host.command("back");
            host.command("wait 2");
        }
        host.command("tap iv_signin");
        String out = watchAd();
        // Sign-in gives 5 coins on day 1.
        assertTrue(out, out.contains("toast: 恭喜，获得5个金币！"));
        assertEquals("获得 5 金币", host.text("tv_signin_suc_coin", 0));
        assertEquals("1", host.text("tv_signin_suc_day", 0));
        host.command("tap btn_share");
        host.command("wait 2");
        host.command("tap share_wechat_friend");
        host.command("wait 2");
        // Sharing the success adds 5 more. The toast may print on the share or during the wait.
        assertTrue((host.command("wechat share signin_suc") + host.command("wait 2")).contains("toast: 分享成功，获得5个金币！"));
        // 10 to start, 5 for signing in and 5 for the share: 20.
        assertEquals("20", UserManager.getInstance().getUser().total_coin);
        // After the share the success view is gone.
        assertTrue(host.find("tv_signin_suc_coin").isEmpty());
    }
}
