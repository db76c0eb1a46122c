/*
 * Chooses the catch-result dialog's next step from the queue reply and passes it to the fragment's
 * listener as either recharge or continue.
 */
package com.cyveza.jiawawa.ui.fragment;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.QueueInfoEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;

class QueueInfoCallback extends GenericObserver<QueueInfoEntity> {
    final CyvezaCatchResultDialogFragment fragment;

    QueueInfoCallback(CyvezaCatchResultDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void handleData(QueueInfoEntity result) {
        // Recharge needs otherVip equal to 1 and a recharge_coin_money of exactly 0; that path
        // reports the result first and then calls onRecharge.
        if(result.getOtherVip() == 1 && UserManager.getInstance().getUser().recharge_coin_money == 0f) {
            fragment.reportResult();
            if(fragment.listener != null) {
                fragment.listener.onRecharge();
            }
        }
        else {
            // Any other reply calls onContinue without reporting, and does nothing when no
            // listener is set.
            if(fragment.listener == null) {
                return;
            }

            fragment.listener.onContinue();
            return;
        }
    }

    @Override
    protected void handleMessage(String msg) {
    }
}
