/*
 * Logs in through the Start host, opens web pages with NavigationUtils and calls
 * AndroidJsBridge.callAndroid directly, then checks loaded URLs, toasts, the top activity and
 * UserManager state. WeChat pay requests are captured by swapping WXApiManager's static api for a
 * recording proxy that still forwards to the real one. The file chooser is answered by calling the
 * WebView's chrome client and the activity's onActivityResult directly. Entity routing records
 * every activity created, through an application lifecycle proxy, and unwinds back to the main
 * screen after each case.
 */
package com.cyveza.jiawawa;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyveza.jiawawa.modle.entity.ActivityInfoEntity;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;
import com.cyveza.jiawawa.modle.manager.AndroidJsBridge;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.modle.manager.WXApiManager;
import com.cyveza.jiawawa.server.StandInServer;
import com.cyveza.jiawawa.ui.activity.CyvezaLoginActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaMainActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaMyInviteCodeActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaMyRechargeHistoryActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaPlayActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaWebActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaWinActivity;
import com.cyveza.jiawawa.utils.NavigationUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11 (web page, its JS bridge, recharge history) and J16 (entity routing) through the start
 * example's host against the server stand-in. Robolectric's WebView runs no JavaScript, so the
 * page's calls go through the app's own bridge object as the page would make them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WebJobsTest {

    /**
     * Fails at once unless login ends on the main screen, which the web pages here are opened
     * from.
     */
    static Start login(String code) throws Exception {
        Start host = Start.loggedIn(code);
        assertTrue(host.top() instanceof CyvezaMainActivity);
        return host;
    }

    /**
     * Reads the last URL the WebView with id container was asked to load, as Robolectric's shadow
     * recorded it.
     */
    static String loaded(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.container)).getLastLoadedUrl();
    }

    @Test
    public void webPageAddsTokenAndPageReachesWeChatPayAndAlipay() throws Exception {
        Start host = login("w1");
        String base = StandInServer.shared().apiUrl(), token = UserManager.getInstance().getAppToken();
        NavigationUtils.openWebPage(host.top(), "活动", base + "web/act");
        host.command("wait 1");
        // The web page appends the app token as the t query parameter to the URL it was given.
        assertEquals(base + "web/act?t=" + token, loaded(host.top()));

        IWXAPI real = WXApiManager.getWxApi(host.top());
        List<BaseReq> sent = new ArrayList<>();
        // The proxy adds every sendReq argument to sent and forwards each call to the real IWXAPI,
        // so WeChat behaviour is kept while the request is captured.
        ReflectionHelpers.setStaticField(WXApiManager.class, "api", Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class[]{IWXAPI.class}, (p, m, a) -> {
                    if (m.getName().equals("sendReq")) sent.add((BaseReq) a[0]);
                    return m.invoke(real, a);
                }));
        try {
            new AndroidJsBridge().callAndroid(10011, "{\"code\":0,\"data\":{\"appid\":\"wxa\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\","
                    + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n1\",\"timestamp\":\"1700000000\",\"sign\":\"s1\"}}");
        } finally {
            // The static field is put back even if the call throws, because it outlives this test
            // and would leave later tests on the recording proxy.
            ReflectionHelpers.setStaticField(WXApiManager.class, "api", real);
        }
        // Bridge code 10011 with code 0 builds a PayReq from data, mapping prepayid to prepayId,
        // package to packageValue and timestamp to timeStamp.
        PayReq req = (PayReq) sent.get(0);
        assertEquals("pp1", req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertEquals("1700000000", req.timeStamp);

        // Code 10012 hands orderString to the Alipay path; the expected toast says the user
        // cancelled.
        new AndroidJsBridge().callAndroid(10012, "{\"code\":0,\"data\":{\"orderString\":\"app_id=1&total_amount=6\"}}");
        host.command("wait 1");
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
    }

    /** The page loads once as it opens; a file chooser the user cancels answers the page with no file and leaves it open. */
    @Test
    public void pageLoadsOnceAndACancelledFileChooserLeavesItOpen() throws Exception {
        Start host = login("w5");
        NavigationUtils.openWebPage(host.top(), "活动", StandInServer.shared().apiUrl() + "web/act");
        host.command("wait 1");
        Activity web = host.top();
        WebView view = web.findViewById(R.id.container);
        // Zero reloads shows the URL was loaded once on opening and never loaded again.
        assertEquals(0, shadowOf(view).getReloadInvocations());
        List<Object> answers = new ArrayList<>();
        // Each answer the page receives is added to the list, so its size counts how many times
        // the page was answered.
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, answers::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        host.command("wait 1");                                         // the system's chooser, outside the app
        // onActivityResult is protected, so it is called reflectively with request code 1, a
        // cancel and no data.
        ReflectionHelpers.callInstanceMethod(Activity.class, web, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, 1),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_CANCELED), ReflectionHelpers.ClassParameter.from(Intent.class, null));
        host.command("wait 1");
        assertSame(web, host.top());
        assertEquals(1, answers.size());
        // Exactly one answer, and it is null: the page is told no file was chosen.
        assertNull(answers.get(0));
    }

    /** The bridge's other answers: an entity is routed, a failed order shows its message, a 403 logs out. */
    @Test
    public void bridgeRoutesShowsFailureAndLogsOutOn403() throws Exception {
        Start host = login("w2");
        NavigationUtils.openWebPage(host.top(), "活动", StandInServer.shared().apiUrl() + "web/act");
        host.command("wait 1");
        Activity web = host.top();

        // The payload 4; routes like entity code 4, and back returns to the same web activity, not
        // a new one.
        new AndroidJsBridge().callAndroid(10010, "4;");
        host.command("wait 1");
        assertTrue(host.top() instanceof CyvezaMyInviteCodeActivity);
        host.command("back");
        host.command("wait 1");
        assertSame(web, host.top());

        // A non-zero code skips payment and shows the info text as a toast.
        new AndroidJsBridge().callAndroid(10011, "{\"code\":1,\"info\":\"订单已关闭\"}");
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());

        // A 403 answer clears the login, returns to the login screen and shows the login_expiry
        // string.
        new AndroidJsBridge().callAndroid(10012, "{\"code\":403,\"info\":\"token invalid\"}");
        host.command("wait 1");
        assertTrue(host.top() instanceof CyvezaLoginActivity);
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(web.getString(R.string.login_expiry), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payPageRightTitleOpensRechargeHistoryWhichPages() throws Exception {
        Start host = login("w3");
        // 25 payments are recorded with StandInServer for this user's token, enough for two
        // history pages of 20.
        for (int i = 0; i < 25; i++) StandInServer.shared().paid(UserManager.getInstance().getAppToken(), 6, 60);
        NavigationUtils.openPayWeb(host.top());
        host.command("wait 1");
        // The pay page loads exactly the pay URL from UserManager's cached share data.
        assertEquals(UserManager.getInstance().getCachedShare().getPay(), loaded(host.top()));

        host.command("tap tv_title_right");
        host.command("wait 1");
        assertTrue(host.top() instanceof CyvezaMyRechargeHistoryActivity);
        RecyclerView list = host.top().findViewById(R.id.coin_list);
        // History pages by 20: 20 rows first, 25 once scrolling to row 19 loads the other 5, and
        // scrolling to row 24 then adds none.
        assertEquals(20, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(19);
        host.command("wait 2");
        assertEquals(25, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(24);
        host.command("wait 2");
        assertEquals(25, list.getAdapter().getItemCount());
    }

    /**
     * Sets only the target code and its data, the two fields the routing cases vary.
     */
    static ActivityInfoEntity entity(int code, String data) {
        ActivityInfoEntity e = new ActivityInfoEntity();
        e.setToCode(code);
        e.setToData(data);
        return e;
    }

    /** J16: each code of handleActivityEntity opens its target; an unlisted code opens nothing. */
    @Test
    public void entityCodesOpenTheirTargets() throws Exception {
        Start host = login("w4");
        Activity main = host.top();
        String base = StandInServer.shared().apiUrl();
        List<Activity> opened = new ArrayList<>();
        // Records each created activity in order; all other callbacks are void, so returning null
        // suits them.
        main.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                Application.class.getClassLoader(), new Class[]{Application.ActivityLifecycleCallbacks.class}, (p, m, a) -> {
                    if (m.getName().equals("onActivityCreated")) opened.add((Activity) a[0]);
                    return null;
                }));
        // Each row holds the code, its data and the expected activity class; code 7 expects
        // nothing opened, and code 8 also stores g1 as the last success game token, checked after
        // the loop.
        Object[][] cases = {
                {1, "", CyvezaWebActivity.class}, {2, "101", CyvezaPlayActivity.class}, {3, "1003", CyvezaPlayActivity.class},
                {4, "", CyvezaMyInviteCodeActivity.class}, {5, base + "web/news", CyvezaWebActivity.class},
                {8, "g1;1", CyvezaWinActivity.class}, {7, "x", null}};
        for (Object[] c : cases) {
            opened.clear();
            NavigationUtils.handleActivityEntity(main, entity((Integer) c[0], (String) c[1]));
            host.command("wait 1");
            // The message names the code of a failing case; an empty list becomes null to match
            // code 7.
            assertEquals("code " + c[0], c[2], opened.isEmpty() ? null : opened.get(0).getClass());
            if (c[2] == CyvezaWebActivity.class)    // code 1 is the pay page, with its recharge-history title
                assertEquals(c[0].equals(1) ? 5 : 0, opened.get(0).getIntent().getIntExtra("logic_type", -1));
            // Doll 101 resolves to room 1001, while code 3's data 1003 is the room id itself.
            if (c[2] == CyvezaPlayActivity.class)   // code 2 enters the doll's first room
                assertEquals(c[0].equals(2) ? "1001" : "1003",
                        ((RoomInfoEntity) opened.get(0).getIntent().getParcelableExtra("room_info")).getRoomInfo().getId());
            // Finishing everything above main keeps each case starting from the main screen, so
            // opened.get(0) is that case's own target.
            while (host.top() != main) {
                host.top().finish();
                host.command("wait 0.2");
            }
        }
        assertEquals("g1", PreferenceStore.getInstance().getLastSuccessGameToken());
    }
}
