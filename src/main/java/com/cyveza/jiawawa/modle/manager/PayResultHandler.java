/*
 * Shows a long toast for a payment result delivered as a Message whose obj is a map of strings:
 * the success text when resultStatus is "9000", otherwise the map's memo text.
 */
package com.cyveza.jiawawa.modle.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cyveza.jiawawa.R;

import java.util.Map;

public class PayResultHandler extends Handler {

    private Context mContext;

    public PayResultHandler(Context context) {
        mContext = context;
    }

    @Override
    public void handleMessage(Message msg) {
        // Requires obj to be a Map<String, String> that contains resultStatus; if that key is
        // missing, the equals call throws NullPointerException.
        Map<String, String> resultMap = (Map<String, String>) msg.obj;

        String resultStatus = resultMap.get("resultStatus");

        if (resultStatus.equals("9000")) {
            Toast.makeText(mContext, R.string.text_common_alipay_succeed, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mContext, resultMap.get("memo"), Toast.LENGTH_LONG).show();
        }
    }
}
