/*
 * Loads the room list for a goods code over HTTP and joins the matching socket room.
 * RoomListSubscriber passes the list to the view. joinGoodsRoom registers this presenter with
 * WebSocketManager before it sends the join pack, and detachView removes that registration, so
 * socket messages are handled in onMessage from the join until the view detaches.
 */
package com.cyveza.jiawawa.modle.presenter;

import android.app.Activity;

import com.cyveza.jiawawa.contract.RoomListPresenter;
import com.cyveza.jiawawa.contract.RoomListView;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.entity.WebSocketPackEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.modle.manager.WebSocketManager;
import com.cyveza.jiawawa.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodsRoomPresenter extends BaseMvpPresenter<RoomListView> implements WebSocketManager
        .MessageListener, RoomListPresenter {
    public Activity activity;

    /**
     * Static, so each new instance rewrites the name that onMessage logs with.
     */
    protected static String TAG;

    public GoodsRoomPresenter(Activity activity) {
        TAG = GoodsRoomPresenter.class.getSimpleName();
        this.activity = activity;
    }

    @Override
    public void detachView() {
        // Detaching the view also unregisters this presenter from WebSocketManager, so it stops
        // being a socket listener once the view is gone.
        super.detachView();
        WebSocketManager.getInstance().removeListener(this);
    }

    @Override
    public void loadRooms(String roomCode) {
        ApiClient.getInstance().create(ApiService.class).getRoomIndex(UserManager.getInstance()
                .getAppToken(), roomCode).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new RoomListSubscriber(this));
    }

    @Override
    public String getKey() {
        // Returns the class simple name, which keeps this key distinct from the one HomePresenter
        // returns.
        return GoodsRoomPresenter.class.getSimpleName();
    }

    @Override
    public void joinGoodsRoom(String data) {
        // Registering before sending means the listener is already in place when the join pack
        // goes out.
        WebSocketManager.getInstance().addListener(this);
        WebSocketPackEntity pack = new WebSocketPackEntity();
        pack.setAction("appClientRoom");
        pack.setFrom("androidClient");
        pack.setTo("appServer");
        pack.setSendAt(System.currentTimeMillis());
        pack.setSignType("md5");
        pack.setSign("");

        WebSocketPackEntity.DataBean dataBean = new WebSocketPackEntity.DataBean();
        dataBean.setUserId(UserManager.getInstance().getUser().id);
        dataBean.setAvatar(UserManager.getInstance().getUser().avatar);
        // The room code is the goods code with a goods: prefix. For example, data "12" gives
        // "goods:12".
        dataBean.setRoomCode("goods:" + data);
        dataBean.setNickname(UserManager.getInstance().getUser().nickname);
        pack.setData(dataBean);
        pack.setCode(0);
        pack.setInfo("");
        // The whole pack, including its nested DataBean, is serialised by Gson into one JSON
        // string for the socket.
        WebSocketManager.getInstance().send(new Gson().toJson(pack));
    }

    @Override
    public void onMessage(int type, String message) {
        LogUtils.logInfo(TAG, "type:" + type + "data:" + message);
        // Type -1 is only logged. Type 0 carries a JSON message whose action field is read. Any
        // other type is ignored.
        switch (type) {
            case -1:
                LogUtils.logInfo(TAG, "WebSocket exception");
                break;
            case 0:
                // A message that is not a JSON object with a string action field makes this parse
                // throw. The named actions broadcast and goods end with no effect, the same as any
                // other action.
                String action = new JsonParser().parse(message).getAsJsonObject()
                        .get("action").getAsString();
                switch (action) {
                    case "broadcast":
                        break;
                    case "goods":
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
