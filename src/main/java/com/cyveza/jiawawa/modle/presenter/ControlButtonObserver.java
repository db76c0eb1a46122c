/*
 * Forwards each Integer emitted by a control-button stream to presenter.onControlButton.
 * Subscription, error and completion callbacks are empty, so an error ends the stream with nothing
 * logged or shown.
 */
package com.cyveza.jiawawa.modle.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ControlButtonObserver implements Observer<Integer> {
    final CatchGameRoomPresenter presenter;

    ControlButtonObserver(CatchGameRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Integer value) {
        presenter.onControlButton(value);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
