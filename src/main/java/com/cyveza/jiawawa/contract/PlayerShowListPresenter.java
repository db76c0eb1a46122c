/*
 * Declares the player show presenter: loading a page by number and posting a comment to a show by
 * id.
 */
package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.presenter.MvpPresenter;

/**
 * Presenter contract for PlayerShowView.
 */
public interface PlayerShowListPresenter extends MvpPresenter<PlayerShowView> {

    void sendComment(String show_id,String content);
    void loadPage(int page);


}
