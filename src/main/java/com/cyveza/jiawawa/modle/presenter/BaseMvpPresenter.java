/*
 * Keeps the attached view only through a WeakReference, so a presenter does not hold the view in
 * memory. getView returns null before attachView, after detachView, and once the view is
 * collected, so callers check isViewAttached first.
 */
package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.contract.BaseView;

import java.lang.ref.WeakReference;

public class BaseMvpPresenter<T extends BaseView> implements MvpPresenter<T>  {
    private WeakReference<T> viewRef;

    @Override
    public void attachView(T view) {
        viewRef = new WeakReference<T>(view);
    }

    @Override
    public void destroy() {
        // Calling destroy on a presenter with no live view does nothing.
        if (isViewAttached()) {
            detachView();
        }
    }

    public T getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            // Clearing and then nulling the reference makes every later isViewAttached call return
            // false.
            viewRef.clear();
            viewRef = null;
        }
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call BasePresenter.attachView(MvpView) before" +
                    " requesting data to the BasePresenter");
        }
    }
}
