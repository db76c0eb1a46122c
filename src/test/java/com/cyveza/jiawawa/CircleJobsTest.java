/*
 * Robolectric tests of the main screen's fourth tab, the feed of player shows, driven through the
 * Start host. circleTab logs in as the given code, closes the popup and opens the tab at index 3;
 * pull refreshes the feed as a finger would. One test posts a show with a photo and text, then
 * finds it in the feed and gives it a like and a comment. The other checks that a send with no
 * photo is refused and that scrolling past the end of the feed reports that nothing more is left.
 */
package com.cyveza.jiawawa;

import android.support.v7.widget.RecyclerView;

import com.cyveza.jiawawa.ui.activity.CyvezaMainActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaSendPlayerShowActvitiy;
import com.cyveza.jiawawa.ui.activity.CyvezaSendPlayerShowSucActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J13, the player shows of the main screen's fourth tab, through the start example's host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CircleJobsTest {

    Start host;

    Start circleTab(String code) throws Exception {
        // Each test passes its own code, so each logs in as its own user.
        host = Start.loggedIn(code);
        host.command("tap close_activity");
        host.command("tap tv_tab_text 3");
        host.command("wait 2");
        return host;
    }

    /** A pull on the feed, as the user's finger does. */
    void pull() throws Exception {
        host.command("pull circle_refresh_layout");
        host.command("wait 2");
    }

    @Test
    public void postedShowWithPhotoComesBackInFeedAndTakesLikeAndComment() throws Exception {
        circleTab("c13");
        assertEquals(host.top().getString(R.string.str_empty), host.text("tvDes", 0)); // no shows yet: the empty view
        host.command("photo doll");
        host.command("tap btn_send");
        assertTrue(host.top() instanceof CyvezaSendPlayerShowActvitiy);
        host.command("tap image");
        // Picks the first entry of the image chooser, then confirms with the dialog's positive
        // button.
        host.command("tap android:id/text1 0");
        host.command("tap android:id/button1");
        assertEquals(2, ((RecyclerView) host.find("rv_photos").get(0)).getAdapter().getItemCount());
        host.command("type et_content 抓到小熊啦");
        host.command("tap tv_send");
        host.command("wait 3");
        // A finished send lands on the success screen, and back from it returns to the main
        // screen.
        assertTrue(host.top() instanceof CyvezaSendPlayerShowSucActivity);
        host.command("back");
        assertTrue(host.top() instanceof CyvezaMainActivity);

        pull();
        // The pull reloads the feed, and the new show is its first item.
        assertEquals("抓到小熊啦", host.text("content", 0));
        assertEquals(1, ((RecyclerView) host.find("image_list").get(0)).getAdapter().getItemCount());
        host.command("tap icon_like");
        host.command("wait 2");
        assertEquals("1", host.text("praise_count", 0));
        host.command("tap icon_comment");
        host.command("type et_send_comment 真可爱");
        // The toast may print on the tap or during the wait, so the two outputs are joined before
        // the search.
        assertTrue((host.command("tap btn_send_comment") + host.command("wait 2")).contains("toast: 评论成功"));
        pull();
        assertTrue(host.command("screen").contains("真可爱"));
    }

    @Test
    public void sendWithoutPhotoIsRefusedAndLoadMoreAtTheEndSaysNoMore() throws Exception {
        circleTab("c13b");
        host.command("tap btn_send");
        // Tapping send with no photo shows a toast and stays on the send form.
        assertTrue(host.command("tap tv_send").contains("toast: " + host.top().getString(2131624231)));
        assertTrue(host.top() instanceof CyvezaSendPlayerShowActvitiy);
        host.command("back");
        // As above, the scroll and the short wait are joined so the no-more-data toast is caught
        // from either one.
        assertTrue((host.command("scroll recycle_player") + host.command("wait 0.1")).contains("toast: " + host.top().getString(R.string.no_more_data)));
    }
}
