/*
 * Handles the result of posting a comment. On success the view's showEmpty is called, and on the
 * message path the message text goes to showSubmitResult. Both paths do nothing once the view has
 * detached.
 */
package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.net.EntityObserver;

class PlayerShowActionSubscriber extends EntityObserver {
    final PlayerShowPresenter presenter;

    PlayerShowActionSubscriber(PlayerShowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleSuccess() {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showEmpty();
    }

    @Override
    protected void handleMessage(String message) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showSubmitResult(message);
    }
}
