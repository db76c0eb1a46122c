/*
 * Holds the logged-in user's state, reading and writing it through PreferenceStore, and refreshes
 * it from the server with RxJava calls through ApiClient. A fetchUserInfo result flows into
 * UpdateUserCallback and then saveUserInfo, which stores the JSON and notifies listeners.
 * fetchShareInfo results flow through ShareCallback into saveShareInfo. Listeners are held weakly
 * in a static list and called on the main thread through a Handler on the application's main
 * looper. getInstance must run before notifyListeners, because getInstance creates that list and
 * the handler.
 */
package com.cyveza.jiawawa.modle.manager;

import android.os.Handler;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.modle.entity.ShareEntity;
import com.cyveza.jiawawa.modle.entity.UserEntity;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.callback.ResultCallback;
import com.cyveza.jiawawa.utils.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class UserManager {

    static final String TAG = "UserManager";

    public interface UserListener {
        void onUserChanged(UserEntity user);
    }

    /**
     * The static list and handler are created together with this instance in getInstance.
     */
    private volatile static UserManager instance;

    private static Handler handler;
    /**
     * Weak references let activities register without being kept alive; cleared references are
     * pruned during notify and remove.
     */
    private static ArrayList<WeakReference<UserListener>> listeners;

    private UserManager() {
    }

    public static UserManager getInstance() {
        synchronized (UserManager.class) {
            if (instance == null) {
                if (instance == null) {
                    instance = new UserManager();
                    listeners = new ArrayList<>();
                    handler = new Handler(MainApplication.getInstance().getMainLooper());
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when no app token is stored. The user-info result is handled on an io thread,
     * which is why listener calls are posted to the main thread; share info is fetched at the same
     * time with no callback.
     */
    public void refreshUser() {
        if (getInstance().isLogin()) {
            ApiClient.getInstance().create(ApiService.class)
                    .fetchUserInfo(getInstance().getAppToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new UpdateUserCallback(this));

            fetchShareInfo(null);
        }
    }

    /**
     * The result is observed on the main thread, so listener.onSuccess runs there. Without a login
     * nothing is requested and listener is never called.
     */
    public void fetchShareInfo(final ResultCallback listener) {
        if (getInstance().isLogin()) {
            ApiClient.getInstance().create(ApiService.class)
                    .fetchShareUrl(getInstance().getAppToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShareCallback(this, listener));
        }
    }

    public void addListener(UserListener listener) {
        synchronized (listeners) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * Walks the list, dropping cleared references, and stops after removing the first entry that
     * refers to listener.
     */
    public void removeListener(UserListener listener) {
        synchronized (listeners) {
            for (Iterator<WeakReference<UserListener>> iterator = listeners.iterator();
                 iterator.hasNext(); ) {
                WeakReference<UserListener> listenerWeakReference = iterator.next();
                if (listenerWeakReference.get() == null) {
                    iterator.remove();
                }
                if (listenerWeakReference.get() == listener) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    public void clearUserInfo() {
        PreferenceStore.getInstance().clearUserInfo();
    }

    public String getAppToken() {
        return PreferenceStore.getInstance().getAppToken();
    }

    /**
     * Parses the stored user JSON on every call; no parsed copy is kept.
     */
    public UserEntity getUser() {
        String json = PreferenceStore.getInstance().getUserInfo();
        return JsonUtils.fromJson(json, UserEntity.class);
    }

    /**
     * Returns null when no share info has been saved.
     */
    public ShareEntity getCachedShare() {
        String json = PreferenceStore.getInstance().getShareInfo();
        if (json.isEmpty()) {
            return null;
        } else {
            return JsonUtils.fromJson(json, ShareEntity.class);
        }
    }

    /**
     * Being logged in means only that a non-empty app token is stored.
     */
    public boolean isLogin() {
        return PreferenceStore.getInstance().hasAppToken();
    }

    /**
     * A null json is ignored; otherwise the JSON is stored exactly as given and listeners receive
     * the parsed user.
     */
    public void saveUserInfo(String json) {
        if (json != null) {
            UserEntity user = JsonUtils.fromJson(json, UserEntity.class);
            PreferenceStore.getInstance().setUserInfo(json);
            notifyListeners(user);
        }
    }

    public void saveShareInfo(String json) {
        PreferenceStore.getInstance().setShareInfo(json);
    }

    public void saveAppToken(String token) {
        PreferenceStore.getInstance().setAppToken(token);
    }


    /**
     * Callbacks are posted, not called directly, so they run later on the main thread whatever
     * thread saves the user. The list is locked against the main thread's add and remove.
     */
    public static void notifyListeners(UserEntity entity) {
        synchronized (listeners) {
            Iterator<WeakReference<UserListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<UserListener> reference = iterator.next();
                UserListener listener = reference.get();
                if (listener == null) {
                    iterator.remove();
                } else {
                    handler.post(new UserInfoNotifier(listener, entity));
                }
            }
        }
    }

    /**
     * Clears the stored user and token, then notifies listeners with a null user.
     */
    public void logout() {
        PreferenceStore.getInstance().clearUserInfo();
        notifyListeners(null);
    }
}
