/*
 * An Observer that ignores every callback and exists only to start the notification pipeline; an
 * exception thrown by the task reaches onError and is dropped without any trace.
 */
package com.cyveza.jiawawa.receiver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PushNoOpObserver implements Observer<String> {
    final CyvezaPushReceiver pushReceiver;

    PushNoOpObserver(CyvezaPushReceiver pushReceiver) {
        this.pushReceiver = pushReceiver;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
