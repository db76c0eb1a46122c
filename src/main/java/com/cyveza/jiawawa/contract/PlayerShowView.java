package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.entity.PlayerShowListEntity;

/**
 * View contract that PlayerShowListPresenter's MvpPresenter type parameter names.
 */
public interface PlayerShowView extends BaseView {


    void showPlayerShowList(PlayerShowListEntity playerShowListEntity);

    void showSubmitResult(String show_id);

    void showCommentResult(String comment);

    void showEmpty();
}
