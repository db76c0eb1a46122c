package com.cyveza.jiawawa.ui.activity;

import com.cyveza.jiawawa.net.GenericObserver;

/**
 * A sent chat line comes back through the room's talkList message; here the input is cleared.
 */
class TalkSendCallback extends GenericObserver<String> {
    final CyvezaPlayActivity activity;

    TalkSendCallback(CyvezaPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleData(String data) {
        activity.etTalk.setText("");
    }

    @Override
    protected void handleMessage(String msg) {
        activity.showToast(msg);
    }
}
