package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.modle.entity.AddParEntity;
import com.cyveza.jiawawa.net.GenericObserver;

/**
 * Takes the shipping limits from the server: how many dolls must be won first and how many must
 * be picked. Failure messages are ignored.
 */
class ExpressLimitCallback extends GenericObserver<AddParEntity> {

    final CyvezaRequestExpressActivity activity;

    ExpressLimitCallback(CyvezaRequestExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleData(AddParEntity data) {
        activity.mPrizeLimit = data.getPrizeLimit();
        activity.mExpressLimit = data.getExpressLimit();
    }

    @Override
    protected void handleMessage(String msg) {
    }
}
