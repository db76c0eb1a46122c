package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in of the live player's listener: play events (2004 play begin, ...) with their message in
 * "EVT_MSG", and network status.
 */
public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
