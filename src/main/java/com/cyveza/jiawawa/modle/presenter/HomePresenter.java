/*
 * Drives the home screen. Categories and banners come over HTTP through HomeCategorySubscriber and
 * ActivityListSubscriber. Live notifications come over the socket after joinIndexRoom registers
 * this presenter with WebSocketManager and sends the join pack for the index room. onMessage sends
 * broadcast messages both to the view and to NotificationHelper for the tab icons, and detachView
 * removes the socket registration.
 */
package com.cyveza.jiawawa.modle.presenter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.cyveza.jiawawa.contract.HomeContentView;
import com.cyveza.jiawawa.contract.HomeContentPresenter;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.entity.NotificationDataEntity;
import com.cyveza.jiawawa.modle.entity.WebSocketPackEntity;
import com.cyveza.jiawawa.modle.manager.NotificationHelper;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.modle.manager.WebSocketManager;
import com.cyveza.jiawawa.ui.activity.BaseActivity;
import com.cyveza.jiawawa.utils.JsonUtils;
import com.cyveza.jiawawa.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BaseMvpPresenter<HomeContentView> implements
        WebSocketManager.MessageListener, HomeContentPresenter {
    public Activity activity;

    /**
     * Static, so each new instance rewrites the name used in the onMessage logs.
     */
    protected static String TAG;

    public HomePresenter(Activity activity) {
        TAG = HomePresenter.class.getSimpleName();
        this.activity = activity;
    }

    @Override
    public String getKey() {
        // Uses its own class name, so this key differs from the one GoodsRoomPresenter returns.
        return HomePresenter.class.getSimpleName();
    }

    @Override
    public void detachView() {
        // The socket listener is removed together with the view, so broadcasts stop reaching a
        // presenter that has no view.
        super.detachView();
        WebSocketManager.getInstance().removeListener(this);
    }

    @Override
    public void onMessage(int type, String message) {
        LogUtils.logInfo(TAG, "type:" + type + "data:" + message);
        // Type -1 is only logged. Type 0 is parsed for its action. Any other type is ignored.
        switch (type) {
            case -1:
                LogUtils.logInfo(TAG, "WebSocket exception");
                break;
            case 0:
                // Parsing throws if the message is not a JSON object with a string action field.
                String action = new JsonParser().parse(message).getAsJsonObject()
                        .get("action").getAsString();
                switch (action) {
                    case "index":
                        break;
                    case "broadcast":
                        // The view check comes before decoding, so no work is done for a detached
                        // view.
                        if (!isViewAttached()) {
                            return;
                        }
                        // The same message is decoded twice, once by JsonUtils for the view and
                        // once by Gson for NotificationHelper, so each receives its own object.
                        NotificationDataEntity data = JsonUtils.fromJson(message,
                                NotificationDataEntity.class);
                        getView().showNotification(data);
                        // Indexes 0 and 1 are read, so getTabLayouts must return at least two
                        // layouts.
                        LinearLayout[] tabLayouts = getView().getTabLayouts();
                        // The activity given to the constructor must be a BaseActivity, because it
                        // is cast here for NotificationHelper.
                        NotificationHelper.getInstance((BaseActivity) activity).showMessageIcons((BaseActivity) activity, new Gson().fromJson(message, NotificationDataEntity.class), tabLayouts[0], tabLayouts[1]);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void joinIndexRoom() {
        LogUtils.logDefault("initWebSocket-----------");
        // Without a logged-in user, neither the listener registration nor the join pack happens.
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        // The listener is added before the send, so it is registered before the server can answer
        // the join.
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
        // A fixed room code of "index", unlike the goods:-prefixed codes used for goods rooms.
        dataBean.setRoomCode("index");
        dataBean.setNickname(UserManager.getInstance().getUser().nickname);
        pack.setData(dataBean);
        pack.setCode(0);
        pack.setInfo("");
        WebSocketManager.getInstance().send(new Gson().toJson(pack));
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void loadCategories() {
        // Categories reach the view through HomeCategorySubscriber, which switches the view to
        // loading on the message path.
        ApiClient.getInstance().create(ApiService.class).getCategoryIndex(UserManager
                .getInstance().getAppToken()).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new HomeCategorySubscriber(this));
    }

    @Override
    public void loadBanners() {
        // ActivityListSubscriber caches each banner list it receives and replays the cache when
        // the request brings no data.
        ApiClient.getInstance().create(ApiService.class).getBannerList(UserManager.getInstance
                ().getAppToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new ActivityListSubscriber(this));
    }
}
