package com.cyveza.jiawawa.contract;

import android.widget.LinearLayout;

import com.cyveza.jiawawa.modle.entity.ActivityInfoEntity;
import com.cyveza.jiawawa.modle.entity.HomeRoomCategoryEntity;
import com.cyveza.jiawawa.modle.entity.NotificationDataEntity;

import java.util.List;

/**
 * View contract named by HomeContentPresenter. getTabLayouts exposes the view's own tab
 * containers as an array for the other side to use.
 */
public interface HomeContentView extends BaseView {


    void showCategories(final List<HomeRoomCategoryEntity> categories);


    void showLoading();

    LinearLayout[] getTabLayouts();

    void showActivities(List<ActivityInfoEntity> activities);

    void showNotification(NotificationDataEntity resultData);
}
