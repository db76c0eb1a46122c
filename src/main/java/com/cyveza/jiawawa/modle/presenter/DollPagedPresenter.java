/*
 * Loads the user's dolls ten at a time. reloadDolls starts again at page 1, and loadMoreDolls asks
 * for the next page while hasMore is set. After each result DollPageSubscriber writes page and
 * hasMore back, so these two fields are state shared between the two classes.
 */
package com.cyveza.jiawawa.modle.presenter;

import android.app.Activity;

import com.cyveza.jiawawa.contract.DollListPresenter;
import com.cyveza.jiawawa.contract.DollView;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.manager.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DollPagedPresenter extends BaseMvpPresenter<DollView> implements
        DollListPresenter {

    /**
     * Static, so each new instance writes the same simple name again.
     */
    protected static String TAG;

    public Activity activity;

    /**
     * Next page to request, starting at 1. hasMore starts false, so loading more before the first
     * reload shows the empty state.
     */
    int page = 1;
    boolean hasMore;

    public DollPagedPresenter(Activity activity) {
        TAG = DollPagedPresenter.class.getSimpleName();
        this.activity = activity;
    }

    @Override
    public void loadMoreDolls() {
        // With hasMore false, the view gets the empty state and no request is sent.
        if (hasMore) {
            loadDolls();
        } else {
            if (!isViewAttached()) {
                return;
            }
            getView().showDollEmpty();
        }
    }

    @Override
    public void reloadDolls() {
        page = 1;
        hasMore = true;
        loadDolls();
    }

    public void loadDolls() {
        // The page size of 10 is fixed. The request runs on the io scheduler, and its result is
        // delivered on the main thread so the subscriber can touch the view.
        ApiClient.getInstance().create(ApiService.class).
                getMyDollList(UserManager.getInstance().getAppToken(), page, 10)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DollPageSubscriber(this));

    }
}
