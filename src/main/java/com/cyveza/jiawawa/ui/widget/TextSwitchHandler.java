/*
 * Handler that drives a VerticalTextview's rotation: message 0 shows the next text and schedules
 * the following step after the still time, and message 1 stops the rotation. It reads and writes
 * the widget's index, texts and idle fields directly.
 */
package com.cyveza.jiawawa.ui.widget;

import android.os.Handler;
import android.os.Message;

class TextSwitchHandler extends Handler {

    final VerticalTextview textSwitcher;

    final long delay;

    TextSwitchHandler(VerticalTextview textSwitcher, long delay) {
        this.textSwitcher = textSwitcher;
        this.delay = delay;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (this.textSwitcher.texts.size() > 0) {
                    // The handler advances only while a later text exists. With 3 texts, index
                    // moves from -1 to 0 and from 0 to 1 with a new step scheduled each time, then
                    // from 1 to 2, which is the last text, so idle is set and the next addText
                    // restarts the rotation.
                    if (this.textSwitcher.index < this.textSwitcher.texts.size() - 1) {
                        this.textSwitcher.idle = false;
                        this.textSwitcher.index++;
                        this.textSwitcher.setText(this.textSwitcher.texts.get(this.textSwitcher.index));
                        if (this.textSwitcher.index < this.textSwitcher.texts.size() - 1) {
                            this.textSwitcher.handler.sendEmptyMessageDelayed(0, delay);
                        } else {
                            this.textSwitcher.idle = true;
                        }
                    }
                }
                break;
            // Clearing idle here means addText will not resume the rotation; only reset sets idle
            // back to true.
            case 1:
                textSwitcher.idle = false;
                textSwitcher.handler.removeMessages(0);
                break;
            default:
                break;
        }
    }
}
