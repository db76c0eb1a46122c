/*
 * Shows one page of the user's dolls and then moves DollPagedPresenter's paging state forward.
 */
package com.cyveza.jiawawa.modle.presenter;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.MyDollInfoEntity;

class DollPageSubscriber extends GenericObserver<MyDollInfoEntity> {

    final DollPagedPresenter presenter;

    DollPageSubscriber(DollPagedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void handleData(MyDollInfoEntity data) {
        // If the view is detached, page and hasMore stay unchanged as well.
        if (!presenter.isViewAttached()) {
            return;
        }
        // The page shown is the one just requested, and page is advanced only afterwards. Example:
        // page 2 with pageCount 3 sets hasMore and moves to 3; page 2 with pageCount 2 clears
        // hasMore and stays at 2.
        presenter.getView().showDoll(presenter.page, data);
        if (presenter.page < data.getPages().getPageCount()) {
            presenter.hasMore = true;
            presenter.page++;
        } else {
            presenter.hasMore = false;
        }
    }

    @Override
    protected void handleMessage(String message) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showDollError(message);
    }
}
