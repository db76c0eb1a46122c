/*
 * Passes one page of player shows to the view. On the message path the text goes to
 * showCommentResult. Both paths drop the result if the view has detached.
 */
package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.PlayerShowListEntity;

class PlayerShowListSubscriber extends GenericObserver<PlayerShowListEntity> {

    final PlayerShowPresenter presenter;

    PlayerShowListSubscriber(PlayerShowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleData(PlayerShowListEntity showList) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showPlayerShowList(showList);
    }

    @Override
    protected void handleMessage(String message) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showCommentResult(message);
    }
}
