/*
 * Reacts to player events from the game room's live stream. Events 2004, 3005 and 2007 get their
 * own handling, and any other event's EVT_MSG text goes to the view. Each event is then logged
 * with that text, except in the default branch with a detached view, which returns before the log.
 * It reads currentCamera and activity on CatchGameRoomPresenter and sets its cameraSwitched flag.
 */
package com.cyveza.jiawawa.modle.presenter;

import android.os.Bundle;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.utils.LogUtils;
import com.cyveza.jiawawa.utils.umeng.UmengUtil;
import com.tencent.rtmp.ITXLivePlayListener;

class PlayEventListener implements ITXLivePlayListener {
    final CatchGameRoomPresenter presenter;

    PlayEventListener(CatchGameRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        switch (event) {
            case 2004:
                if (presenter.isViewAttached()) {
                    // After showLeave, one analytics event named for the current camera location
                    // is recorded; a location other than front, top or right records none.
                    presenter.getView().showLeave();
                    // equals is called on getLocation, so currentCamera and its location must not
                    // be null here.
                    if (presenter.currentCamera.getLocation().equals("front")) {
                        UmengUtil.onEvent(presenter.activity.getApplicationContext(),
                                "FRONT_CAMERA");
                    }
                    if (presenter.currentCamera.getLocation().equals("top")) {
                        UmengUtil.onEvent(presenter.activity.getApplicationContext(),
                                "TOP_CAMERA");
                    }
                    if (presenter.currentCamera.getLocation().equals("right")) {
                        UmengUtil.onEvent(presenter.activity.getApplicationContext(),
                                "RIGHT_CAMERA");
                    }
                }
                break;
            // read/write failure on the stream
            case 3005:
                LogUtils.logError(CatchGameRoomPresenter.logTag, "PLAY_WARNING_READ_WRITE_FAIL");
                // cameraSwitched makes this one-shot. Only the first read/write failure switches
                // the camera through showLeave, and later ones are only logged.
                if (!presenter.cameraSwitched) {
                    presenter.cameraSwitched = true;
                    LogUtils.logError(CatchGameRoomPresenter.logTag, "Change camera!");
                    presenter.showLeave();
                }
                break;
            case 2007:
                if (presenter.isViewAttached()) {
                    // Shows the app's txt_net_error string instead of the event's own text.
                    presenter.getView().showError(presenter.activity.getResources().getString(R
                            .string.txt_net_error));

                }
                break;
            default:
                // Returning here also skips the log at the end of the method.
                if (!presenter.isViewAttached()) {
                    return;
                }
                presenter.getView().showMessage(bundle.getString("EVT_MSG"));
                break;
        }
        // Logged for every event that does not return early above.
        LogUtils.logError(CatchGameRoomPresenter.logTag, event + "------>" +
                bundle.getString("EVT_MSG"));
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }
}
