/*
 * Delivers the banner list from the banner request to the home view and keeps a JSON copy of it in
 * PreferenceStore. On the message path it reads that copy back, so the last banners that arrived
 * are still shown when a later request brings no data.
 */
package com.cyveza.jiawawa.modle.presenter;

import android.text.TextUtils;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.ActivityInfoEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.utils.JsonUtils;
import com.google.gson.Gson;

import java.util.List;

class ActivityListSubscriber extends GenericObserver<List<ActivityInfoEntity>> {
    final HomePresenter presenter;

    ActivityListSubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleData(List<ActivityInfoEntity> data) {
        // Caching runs before the view check, so a fresh list is stored even when the view has
        // already gone.
        PreferenceStore.getInstance().setCachedBanner(JsonUtils.toJson(data));

        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.getView().showActivities(data);
    }

    @Override
    protected void handleMessage(String message) {
        // 缓存获取数据
        String cachedBanners = PreferenceStore.getInstance().getCachedBanner();
        // A null or empty cache means nothing is shown on the message path.
        if (!TextUtils.isEmpty(cachedBanners)) {
            // ActivityListTypeToken supplies the full generic type, which Gson needs to rebuild a
            // List<ActivityInfoEntity> rather than raw maps.
            List<ActivityInfoEntity> banners = new Gson().fromJson(cachedBanners, new
                    ActivityListTypeToken(this).getType());
            if (!presenter.isViewAttached()) {
                return;
            }
            presenter.getView().showActivities(banners);
        }
    }
}
