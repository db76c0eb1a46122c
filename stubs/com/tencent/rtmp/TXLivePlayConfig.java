package com.tencent.rtmp;

/**
 * Stand-in of the live player's settings: buffering and reconnect options, taken and unused.
 */
public class TXLivePlayConfig {

    public void setAutoAdjustCacheTime(boolean autoAdjust) {
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
    }

    public void setConnectRetryCount(int count) {
    }
}
