package com.cyveza.jiawawa.contract;

import com.cyveza.jiawawa.modle.entity.DollItemEntity;

import java.util.List;

/**
 * View contract for CategoryContentPresenter; the empty case has its own method.
 */
public interface CategoryContentView extends BaseView {

    void showEmptyDolls();

    void showDolls(List<DollItemEntity> objects);

}
