/*
 * Stores the TalkInfoEntity result on presenter.talkInfo and shows it when it is non-null. A null
 * result still replaces the stored value, and the message path changes nothing.
 */
package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.TalkInfoEntity;

class TalkInfoSubscriber extends GenericObserver<TalkInfoEntity> {

    final CatchGameRoomPresenter presenter;

    TalkInfoSubscriber(CatchGameRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleData(TalkInfoEntity data) {
        presenter.talkInfo = data;
        if (presenter.talkInfo != null) {
            if (!presenter.isViewAttached()) {
                return;
            }

            presenter.getView().showTalkInfo(presenter.talkInfo);
        }
    }

    @Override
    protected void handleMessage(String message) {
    }
}
