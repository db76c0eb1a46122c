/*
 * Declares the presenter side of a category tab, which loads the dolls for one int category id.
 */
package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

/**
 * Presenter contract for CategoryContentView.
 */
public interface CategoryContentPresenter extends MvpPresenter<CategoryContentView> {

    void loadDolls(int categoryId);

}
