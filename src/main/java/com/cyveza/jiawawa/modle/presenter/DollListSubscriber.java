/*
 * Shows the dolls of one category on the view, or the empty state on the message path. Both paths
 * first check that the view is still attached, so a result that arrives after detach is dropped.
 */
package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.DollItemEntity;

import java.util.List;

class DollListSubscriber extends GenericObserver<List<DollItemEntity>> {
    final HomeDollListPresenter presenter;

    DollListSubscriber(HomeDollListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleData(List<DollItemEntity> data) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showDolls(data);
    }

    @Override
    protected void handleMessage(String message) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showEmptyDolls();
    }
}
