/*
 * Fills CyvezaRequestExpressActivity with the fetched express info. It stores the entity, wraps
 * each ListArrBean in an ExpressDollEntity for the adapter, and binds the address.
 */
package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.ExpressDollEntity;
import com.cyveza.jiawawa.modle.entity.ExpressInfoEntity;

import java.util.ArrayList;
import java.util.List;

class ExpressInfoCallback extends GenericObserver<ExpressInfoEntity> {

    final CyvezaRequestExpressActivity activity;

    ExpressInfoCallback(CyvezaRequestExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleMessage(String msg) {
    }

    @Override
    protected void handleData(ExpressInfoEntity info) {
        if (activity.isDestroyed() || activity.isFinishing()) return;
        activity.mExpressInfo = info;
        List<ExpressDollEntity> expressDollList = new ArrayList<>();
        for (ExpressInfoEntity.ListArrBean list : info.getListArr()) {
            ExpressDollEntity doll = new ExpressDollEntity(list);
            expressDollList.add(doll);
        }
        // Clearing before adding means a second load replaces the list instead of duplicating it.
        activity.mExpressAdapter.clearItems();
        activity.mExpressAdapter.addItems(expressDollList);
        activity.bindAddress(info);
    }
}
