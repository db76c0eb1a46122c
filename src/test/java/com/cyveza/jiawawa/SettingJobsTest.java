package com.cyveza.jiawawa;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;

import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.activity.CyvezaLoginActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaRechargeActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaSettingActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaSmsTemplateActivity;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * J10 (settings), J19 (recharge screen) and J20 (SMS templates) through the start example's host
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingJobsTest {

    @Test
    public void switchesKeepStateLogoutEndsOnLoginTitleDoubleTapShowsVersion() throws Exception {
        Start host = WebJobsTest.login("s1");
        host.command("tap tv_tab_text 2");
        host.command("wait 2");
        host.command("tap tv_setting");
        Activity setting = host.top();
        boolean music = ((Switch) setting.findViewById(R.id.setting_bg_music)).isChecked();
        boolean effect = ((Switch) setting.findViewById(R.id.setting_game_music)).isChecked();
        host.command("tap btn_change_music");
        host.command("back");
        host.command("tap tv_setting");
        setting = host.top();
        assertTrue(setting instanceof CyvezaSettingActivity);
        assertEquals(!music, ((Switch) setting.findViewById(R.id.setting_bg_music)).isChecked());
        assertEquals(effect, ((Switch) setting.findViewById(R.id.setting_game_music)).isChecked());

        ShadowToast.reset();
        host.command("tap tv_title");
        assertNull(ShadowToast.getTextOfLatestToast());
        host.command("tap tv_title");
        assertEquals(UmengUtil.getChannelName() + AppUtils.getVersionName(setting), ShadowToast.getTextOfLatestToast());

        host.command("tap iv_back");
        assertTrue(host.top() instanceof CyvezaLoginActivity);
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void rechargeScreenShowsTwoPages() throws Exception {
        Start host = WebJobsTest.login("s2");
        host.open(new Intent(host.app(), CyvezaRechargeActivity.class), -1);
        host.command("wait 2");
        Activity recharge = host.top();
        TabLayout tabs = recharge.findViewById(R.id.tab_balance);
        assertEquals(2, ((ViewPager) recharge.findViewById(R.id.vp_payment)).getAdapter().getCount());
        assertEquals(2, tabs.getTabCount());
        assertEquals(recharge.getString(R.string.bd_home_tab_ing), tabs.getTabAt(0).getText());
        assertEquals(recharge.getString(R.string.bd_home_tab_all), tabs.getTabAt(1).getText());
    }

    static int icon(ListView list, int row) {
        ImageView v = list.getChildAt(row).findViewById(R.id.checkbox);
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void smsTemplatesListMarkChosenAndSaveWith2000() throws Exception {
        Start host = WebJobsTest.login("s3");
        PreferenceStore.getInstance().setTemplateList("[{\"content\":\"来抓娃娃\",\"inUse\":1},{\"content\":\"送你金币\",\"inUse\":0}]");
        host.open(new Intent(host.app(), CyvezaSmsTemplateActivity.class), 1);
        host.command("wait 1");
        Activity sms = host.top();
        ListView list = sms.findViewById(R.id.lv_template_list);
        assertEquals(2, list.getChildCount());
        assertEquals(R.drawable.ic_checked, icon(list, 0));
        assertEquals(R.drawable.ic_unchecked, icon(list, 1));

        host.command("tap text 1");
        assertEquals(R.drawable.ic_unchecked, icon(list, 0));
        assertEquals(R.drawable.ic_checked, icon(list, 1));
        assertEquals("送你金币", PreferenceStore.getInstance().getTemplateContent());

        host.command("tap template_save");
        assertTrue(sms.isFinishing());
        assertEquals(2000, shadowOf(sms).getResultCode());
    }
}
