/*
 * Receives WeChat pay results. onCreate and onNewIntent hand the intent to the shared WXAPI, which
 * calls onResp. Only responses of the pay command type are handled. Each listed error code is
 * recorded as a Umeng event named after it, then showPayFailure toasts and finishes. ERR_OK
 * records "OK", toasts success and finishes.
 */
package com.cyveza.jiawawa.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.manager.WXApiManager;
import com.cyveza.jiawawa.utils.LogUtils;
import com.cyveza.jiawawa.utils.umeng.UmengUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Kept from onCreate so that onNewIntent can reuse the same API object.
     */
    private IWXAPI api;

    /**
     * The toast uses the application instance, so it can still show after finish closes this
     * activity.
     */
    public void showPayFailure() {
        Toast.makeText(MainApplication.getInstance(), R.string.str_wx_pay_failed, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXApiManager.getWxApi(this);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.logDebug("WXPayEntryActivity", "baseResp=" + baseResp.getType() + "_" + baseResp.errCode);
        // Any other response type falls through without a toast or finish, leaving the activity
        // open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_COMM:
                    //一般错误
                    UmengUtil.onEvent(getApplicationContext(), "ERR_COMM");
                    showPayFailure();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户点击取消并返回
                    UmengUtil.onEvent(getApplicationContext(), "ERR_USER_CANCEL");
                    showPayFailure();
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    //发送失败
                    UmengUtil.onEvent(getApplicationContext(), "ERR_SENT_FAILED");
                    showPayFailure();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    //授权失败
                    UmengUtil.onEvent(getApplicationContext(), "ERR_AUTH_DENIED");
                    showPayFailure();
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    //微信不支持
                    UmengUtil.onEvent(getApplicationContext(), "ERR_UNSUPPORT");
                    showPayFailure();
                    break;
                case BaseResp.ErrCode.ERR_BAN:
                    //被禁止
                    UmengUtil.onEvent(getApplicationContext(), "ERR_BAN");
                    showPayFailure();
                    break;
                // Success is the only path that toasts directly instead of through showPayFailure.
                case BaseResp.ErrCode.ERR_OK:
                UmengUtil.onEvent(getApplicationContext(), "OK");
                Toast.makeText(MainApplication.getInstance(), R.string.str_wx_pay_success, Toast.LENGTH_SHORT).show();
                finish();
                break;
                // Unknown codes show the failure toast but record no Umeng event.
                default:
                    //未知问题
                    showPayFailure();
            }
        }
    }
}
