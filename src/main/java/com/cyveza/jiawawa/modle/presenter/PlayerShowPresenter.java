/*
 * Sends the player-show requests with the user's app token and lets the two subscribers update the
 * view on the main thread. No page number or list is kept here, so the caller decides which page
 * loadPage asks for.
 */
package com.cyveza.jiawawa.modle.presenter;

import android.app.Activity;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.contract.PlayerShowView;
import com.cyveza.jiawawa.contract.PlayerShowListPresenter;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.manager.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * sendComment posts a comment for the given id and loadPage fetches one page of shows. Results
 * reach the view only through the two subscribers.
 */
public class PlayerShowPresenter extends BaseMvpPresenter<PlayerShowView> implements
        PlayerShowListPresenter {

    protected static String TAG;

    public Activity activity;

    public PlayerShowPresenter(Activity activity) {
        TAG = PlayerShowPresenter.class.getSimpleName();
        this.activity = activity;
        // This is called on every construction; VersionCheckPresenter makes the same call.
        MainApplication.getInstance().registerLifecycle();
    }

    @Override
    public void sendComment(String id, String content) {
        // The request runs on the io scheduler, and the result is observed on the main thread so
        // PlayerShowActionSubscriber can touch the view.
        ApiClient.getInstance().create(ApiService.class).commentShow(UserManager
                .getInstance().getAppToken(), id, content).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new PlayerShowActionSubscriber(this));
    }

    @Override
    public void loadPage(int page) {
        // The page number is passed to the request as given, with no check or offset.
        ApiClient.getInstance().create(ApiService.class).fetchShowList(UserManager.getInstance()
                .getAppToken(), page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new PlayerShowListSubscriber(this));
    }
}
