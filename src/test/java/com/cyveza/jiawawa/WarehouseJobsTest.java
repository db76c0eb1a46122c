/*
 * Logs in as "rich" through the Start host, then drives the warehouse tab, game history, doll
 * detail, shipping request and address form with command strings, checking row counts, on-screen
 * texts and the top activity. Paged lists are checked by adapter item count before and after a
 * scroll or pull. The city picker dialog is driven directly on its ListViews, since the host's
 * commands address views by id. The address form is also opened alone with no login, to check its
 * field errors.
 */
package com.cyveza.jiawawa;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.ui.activity.CyvezaAddressActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaGameHistoryActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaMyDollDetailActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaRequestExpressActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J7 (warehouse tab, game history) and J8 (ship a doll) through the start example's host against
 * the server stand-in, as the seed's player "rich" (12 won dolls, 22 games).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WarehouseJobsTest {

    /**
     * Every test in this class starts from the state left after the login plus a tap on
     * close_activity.
     */
    static Start login(String code) throws Exception {
        Start host = Start.loggedIn(code);
        host.command("tap close_activity");
        return host;
    }

    /**
     * Takes the first view with that id, so it throws if none is found; the count includes any
     * header rows the adapter adds.
     */
    static int rows(Start host, String list) {
        return ((RecyclerView) host.find(list).get(0)).getAdapter().getItemCount();
    }

    @Test
    public void warehousePagesRefreshesAndOpensPagedGameHistory() throws Exception {
        Start host = login("rich");
        host.command("tap tv_tab_text 1");
        host.command("wait 1");
        assertEquals(1 + 10, rows(host, "toys_recycler_view"));     // the header and page 1
        // Scrolling loads page 2, which holds only the last 2 of 12 dolls: 1 + 10 + 2 = 13 rows.
        host.command("scroll toys_recycler_view");
        host.command("wait 1");
        assertEquals(1 + 12, rows(host, "toys_recycler_view"));
        // Pulling to refresh drops page 2 and reloads page 1 only, back to 1 + 10 = 11 rows.
        host.command("pull refresh_layout");
        host.command("wait 1");
        assertEquals(1 + 10, rows(host, "toys_recycler_view"));
        host.command("tap btn_player");
        host.command("wait 1");
        assertTrue(host.top() instanceof CyvezaGameHistoryActivity);
        // Game history pages by 20 rows with no header: the 22 games give 20 rows first and 22
        // once the scroll loads the other 2.
        assertEquals(20, rows(host, "bill_list_recycler_view"));
        host.command("scroll bill_list_recycler_view");
        host.command("wait 1");
        assertEquals(22, rows(host, "bill_list_recycler_view"));
    }

    @Test
    public void wonDollShipsToAnAddressChosenInTheCityPicker() throws Exception {
        Start host = login("rich");
        host.command("tap tv_tab_text 1");
        host.command("wait 1");
        host.command("tap doll_container 0");
        host.command("wait 1");
        assertTrue(host.top() instanceof CyvezaMyDollDetailActivity);
        assertEquals("未发货", host.text("tv_status", 0));
        host.command("tap btn_send");
        host.command("wait 1");
        // Each item tap selects one doll, so two taps give a selected count of 2.
        host.command("tap item 0");
        host.command("tap item 1");
        assertEquals("已选 2 个", host.text("tv_select_count", 0));
        host.command("tap btn_express_confirm");      // no address yet: the form opens
        assertTrue(host.top() instanceof CyvezaAddressActivity);
        host.command("type et_name 张三");
        host.command("type et_phone 13800138000");
        host.command("type et_address 人民路1号");
        host.command("tap tv_area");
        // The area picker dialog holds three ListViews, collected in view-tree order as province,
        // city and district.
        ListView[] lists = lists(host.dialog().getWindow().getDecorView(), new ArrayList<ListView>()).toArray(new ListView[0]);
        click(lists[0], 1);                             // 广东省
        click(lists[1], 1);                             // 深圳市
        click(lists[2], 1);                             // 南山区
        // button1 is the platform's id for a dialog's positive button, which writes the three
        // choices into tv_area separated by spaces.
        host.command("tap button1");
        assertEquals("广东省 深圳市 南山区", host.text("tv_area", 0));
        host.command("tap tv_save");
        host.command("wait 1");
        assertTrue(host.top() instanceof CyvezaRequestExpressActivity);
        // The shipping address joins the area without spaces and adds the street, then puts the
        // name and phone on a second line.
        assertEquals("广东省深圳市南山区人民路1号\n张三    13800138000", host.text("tv_express_address", 0));
        host.command("tap btn_express_confirm");
        // After btn_express_confirm, bt_confirm sends the request; the detail screen must come
        // back with the shipped status and no send button.
        host.command("tap bt_confirm");
        host.command("wait 2");
        assertTrue(host.top() instanceof CyvezaMyDollDetailActivity);
        assertEquals("已发货", host.text("tv_status", 0));
        assertTrue(host.find("btn_send").isEmpty());
    }

    @Test
    public void addressFormFlagsEmptyFieldsAndBadPhoneAndStays() throws Exception {
        Start host = new Start();
        host.setUp();
        // The form is opened on its own, without logging in, so only its own field checks run.
        host.open(new Intent(RuntimeEnvironment.getApplication(), CyvezaAddressActivity.class), 1000);
        host.command("type et_phone 12345");
        host.command("tap tv_save");
        assertTrue(host.top() instanceof CyvezaAddressActivity);
        assertNotNull(((EditText) host.find("et_name").get(0)).getError());
        assertNotNull(((EditText) host.find("et_phone").get(0)).getError());
        assertNotNull(((EditText) host.find("et_address").get(0)).getError());
        // A failed save leaves PreferenceStore's address as it was at the start.
        assertEquals("", PreferenceStore.getInstance().getAddress());
    }

    /**
     * Depth-first, children in index order; a ListView is collected and its own children are not
     * searched.
     */
    static List<ListView> lists(View v, List<ListView> found) {
        if (v instanceof ListView) found.add((ListView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), found);
        return found;
    }

    static void click(ListView list, int position) {
        // The same position is used for getChildAt and as the adapter position, so this relies on
        // the list showing its first rows.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }
}
