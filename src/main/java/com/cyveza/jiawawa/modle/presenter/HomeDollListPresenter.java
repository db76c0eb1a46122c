package com.cyveza.jiawawa.modle.presenter;

import android.app.Activity;

import com.cyveza.jiawawa.contract.CategoryContentView;
import com.cyveza.jiawawa.contract.CategoryContentPresenter;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.manager.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeDollListPresenter extends BaseMvpPresenter<CategoryContentView>
        implements CategoryContentPresenter {

    protected static String TAG;

    public Activity activity;

    public HomeDollListPresenter(Activity activity) {
        TAG = HomeDollListPresenter.class.getSimpleName();
        this.activity = activity;
    }

    /**
     * Each tab selection sends its own request for that id. Earlier requests are not cancelled, so
     * responses are shown in the order they arrive.
     */
    @Override
    public void loadDolls(int id) {
        ApiClient.getInstance().create(ApiService.class).
                getDollItemList(UserManager.getInstance().getAppToken(), id).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DollListSubscriber(this));
    }
}
