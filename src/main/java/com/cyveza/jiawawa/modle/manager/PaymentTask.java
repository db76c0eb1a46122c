/*
 * Runnable started on its own thread by AlipayHelper. It runs the Alipay SDK's blocking payV2 call
 * and sends the resulting map to the handler as a message with what set to 1.
 */
package com.cyveza.jiawawa.modle.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.cyveza.jiawawa.utils.LogUtils;

import java.util.Map;

/**
 * 在子线程中调起支付宝支付, 并把结果发给 handler
 */
final class PaymentTask implements Runnable {
    final Activity activity;
    final String payInfo;
    final Handler handler;

    PaymentTask(Activity activity, String payInfo, Handler handler) {
        this.activity = activity;
        this.payInfo = payInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // payV2 blocks until the payment flow ends, which is why it runs off the main thread; true
        // asks the SDK to show its loading indicator.
        Map<String, String> result = alipay.payV2(payInfo, true);
        LogUtils.logDebug("AlipayHelper", "Payment-result------>" + result);
        // The receiving handler should check what == 1 and cast obj to Map<String, String>.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
