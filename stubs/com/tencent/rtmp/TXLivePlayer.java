package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in of the Tencent live player (its only build fails JVM verification and its native
 * libraries are ARM only): a renderer with no decoder that plays one URL at a time into its view
 * (shown as the view's content description). startPlay reports play begin (2004) to the listener
 * on the main thread, another startPlay switches the URL, stopPlay stops.
 */
public class TXLivePlayer {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private ITXLivePlayListener playListener;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    /** Decoding and render mode do not apply: nothing is decoded here. */
    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public void setRenderMode(int mode) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        playListener = listener;
    }

    /**
     * Plays url (type 1 FLV, 5 low-latency RTMP), replacing any URL playing now; 0 on success.
     */
    public int startPlay(final String url, int type) {
        mainHandler.removeCallbacksAndMessages(null);
        if (playerView != null) {
            playerView.setContentDescription(url);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playListener != null) {
                    Bundle param = new Bundle();
                    param.putString("EVT_MSG", "Play begin: " + url);
                    playListener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, param);
                }
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mainHandler.removeCallbacksAndMessages(null);
        if (playerView != null) {
            playerView.setContentDescription(null);
        }
        return 0;
    }
}
