/*
 * Starts an Alipay payment away from the calling thread. pay wraps its arguments in a PaymentTask
 * and runs it on a new Thread, and the result comes back through the given handler.
 */
package com.cyveza.jiawawa.modle.manager;

import android.app.Activity;
import android.os.Handler;

/**
 * <Pre>
 *   支付宝支付工具类
 * </Pre>
 */
public class AlipayHelper {
    public static void pay(Activity activity, String payInfo, Handler handler) {
        PaymentTask task = new PaymentTask(activity, payInfo, handler);
        Thread thread = new Thread(task);
        thread.start();
    }
}
