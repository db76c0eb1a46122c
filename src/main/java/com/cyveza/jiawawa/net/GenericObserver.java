/*
 * Turns each reply envelope from the server into calls on subclass hooks, with onNext and onError
 * feeding the same handleMessage hook, so a subclass handles server refusals and transport
 * failures in one place.
 */
package com.cyveza.jiawawa.net;

import android.content.Intent;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.modle.entity.BaseEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.activity.CyvezaLoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unpacks the server envelope: code 0 hands the data to handleData, 403 logs out and opens the
 * login screen, any other code or a failed request goes to handleMessage.
 */
public abstract class GenericObserver<T> implements Observer<BaseEntity<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity.getCode() == 0) {
            handleData(entity.getData());
        } else if (entity.getCode() == 403) {
            // A 403 calls neither hook, so the subclass gets no callback. The user is logged out
            // and the stored token is cleared before the login screen opens.
            UserManager.getInstance().logout();
            PreferenceStore.getInstance().clearAppToken();
            MainApplication app = MainApplication.getInstance();
            Intent toLogin = new Intent(app, CyvezaLoginActivity.class);
            // The login intent is started from the application context rather than an Activity,
            // which Android requires NEW_TASK for.
            toLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(toLogin);
        } else {
            handleMessage(entity.getInfo());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Throwable.getMessage can be null, so handleMessage may receive null.
        handleMessage(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    protected abstract void handleData(T data);

    protected abstract void handleMessage(String msg);
}
