/*
 * Appends the catch records from a server reply to the record fragment's adapter.
 */
package com.cyveza.jiawawa.ui.fragment;

import com.cyveza.jiawawa.net.GenericObserver;
import com.cyveza.jiawawa.modle.entity.RoomCatchRecordEntity;

class DollRecordCallback extends GenericObserver<RoomCatchRecordEntity> {
    final CyvezaDollCatchRecordFragment fragment;

    DollRecordCallback(CyvezaDollCatchRecordFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void handleData(RoomCatchRecordEntity result) {
        // The adapter is touched only while the host activity exists and is neither finishing nor
        // destroyed, so a reply that arrives after the screen closes is dropped.
        if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed() &&
                !fragment.getActivity().isFinishing()) {
            fragment.adapter.addGrabs(result.getGrabList());
        }
    }

    @Override
    protected void handleMessage(String msg) {
    }
}
