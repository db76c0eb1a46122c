package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.HomeRoomCategoryEntity;

import java.util.List;

/**
 * Home categories. On failure the view goes back to showLoading rather than showing an error, and
 * results are dropped once the view is detached.
 */
class HomeCategorySubscriber extends GenericObserver<List<HomeRoomCategoryEntity>> {

    final HomePresenter presenter;

    HomeCategorySubscriber(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleData(List<HomeRoomCategoryEntity> cateEntities) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showCategories(cateEntities);
    }

    @Override
    protected void handleMessage(String message) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showLoading();
    }
}
