/*
 * Robolectric tests of rules that sit below the screens: how GenericObserver routes a response
 * envelope by its code, how WebSocketManager drops a go control it has just sent, and whether
 * three entities keep their fields through a Parcel write and read. setUp makes sure the shared
 * StandInServer exists before each test. until keeps running the main looper, so that callbacks
 * posted there run while a test waits.
 */
package com.cyveza.jiawawa;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.cyveza.jiawawa.modle.entity.AddParEntity;
import com.cyveza.jiawawa.modle.entity.BaseEntity;
import com.cyveza.jiawawa.modle.entity.MyDollInfoEntity;
import com.cyveza.jiawawa.modle.entity.QueueOkInfoEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.modle.manager.WebSocketManager;
import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.server.StandInServer;
import com.cyveza.jiawawa.ui.activity.CyvezaLoginActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.neovisionaries.ws.client.WebSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The non-UI rules the jobs rest on: the API envelope, the websocket manager's drop of a repeated
 * go, against the server stand-in, and the entities that travel in a Parcel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CoreTest {

    /**
     * Collects the observer's calls in order, so one assertion can check the whole sequence.
     */
    final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandInServer.shared();
    }

    /** Runs the main looper until the condition holds or 5 s pass. */
    static void until(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // The condition is checked before each sleep, so one that already holds returns at once
        // without idling the looper.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void envelopeCodesGoToDataMessageOrLogout() {
        GenericObserver<String> observer = new GenericObserver<String>() {
            @Override
            protected void handleData(String data) {
                seen.add("data " + data);
            }

            @Override
            protected void handleMessage(String msg) {
                seen.add("message " + msg);
            }
        };
        // Saves a token first, so the isLogin check below can show the 403 envelope undoing the
        // login.
        UserManager.getInstance().saveAppToken("tok");
        // Gson's lenient reading accepts the unquoted JSON. Code 0 goes to handleData, code 1 to
        // handleMessage with its info, and 403 to neither: it logs out and opens the login screen,
        // as the asserts require.
        for (String json : new String[]{"{code:0,info:ok,data:d}", "{code:1,info:'币不足'}", "{code:403,info:'token invalid'}"})
            observer.onNext(new Gson().<BaseEntity<String>>fromJson(json, new TypeToken<BaseEntity<String>>() {}.getType()));
        assertEquals("[data d, message 币不足]", seen.toString());
        assertFalse(UserManager.getInstance().isLogin());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CyvezaLoginActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void socketDropsARepeatedGo() throws Exception {
        WebSocketManager manager = WebSocketManager.getInstance();
        manager.connect();
        // Waits on the manager's private socket until it is open, so the sends below go over a
        // live connection.
        until(() -> ReflectionHelpers.<WebSocket>getField(manager, "socket").isOpen());
        String join = "{\"action\":\"appClientRoom\",\"data\":{\"userId\":\"0\",\"roomCode\":\"room:1002\"}}";
        String go = "{\"action\":\"gameControl\",\"data\":{\"control\":\"go\",\"token\":\"dupTok7\",\"roomId\":\"1002\",\"userId\":\"0\"}}";
        // The first go is sent and recorded as lastSentMessage.
        manager.send(go);
        assertEquals(go, WebSocketManager.lastSentMessage);
        manager.send(join);
        // This go repeats the earlier one with the same game token dupTok7 and is dropped, so
        // lastSentMessage is still the join.
        manager.send(go);
        assertEquals(join, WebSocketManager.lastSentMessage);
    }

    static <T extends Parcelable> T parceled(T value, Parcelable.Creator<T> creator) {
        // Writes the value, rewinds to position 0 and reads it back through the entity's CREATOR,
        // the same round trip the system makes.
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /** Intent extras and fragment arguments go through a Parcel when the system hands them on. */
    @Test
    public void entitiesKeepTheirFieldsThroughAParcel() {
        Gson gson = new Gson();
        MyDollInfoEntity.WawaListBean doll = gson.fromJson("{id:'7',sf:1}", MyDollInfoEntity.WawaListBean.class);
        assertEquals(1, parceled(doll, MyDollInfoEntity.WawaListBean.CREATOR).getSf());
        QueueOkInfoEntity queue = gson.fromJson("{action:userWait,data:{userId:'3',roomId:'1002',waitUser:10,contestId:'0'}}", QueueOkInfoEntity.class);
        QueueOkInfoEntity.DataBean data = parceled(queue, QueueOkInfoEntity.CREATOR).getData();
        // After the round trip the nested DataBean must still hold roomId 1002, waitUser 10 and
        // contestId 0.
        assertEquals("1002 10 0", data.getRoomId() + " " + data.getWaitUser() + " " + data.getContestId());
        AddParEntity par = gson.fromJson("{shareDayLimit:3,smsEachCoin:2,toShare:1}", AddParEntity.class);
        AddParEntity back = parceled(par, AddParEntity.CREATOR);
        assertEquals("3 2 1", back.getShareDayLimit() + " " + back.getSmsEachCoin() + " " + back.getToShare());
    }
}
