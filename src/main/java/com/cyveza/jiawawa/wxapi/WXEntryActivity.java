/*
 * Receives WeChat SDK callbacks. onCreate hands the launch intent to the shared WXAPI, which calls
 * onResp. Login results go through WxLoginManager and end as a "wechatlogin" event. Share results
 * become EventBus events for the "catch_result" and "signin_suc" transactions, or a toast for
 * anything else, and pay results show a toast. Events carry code 1 for success and 0 for failure,
 * and posting an event also finishes the activity.
 */
package com.cyveza.jiawawa.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.WeixinEventEntity;
import com.cyveza.jiawawa.modle.manager.WXApiManager;
import com.cyveza.jiawawa.modle.manager.WxLoginManager;
import com.cyveza.jiawawa.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    //postEvent 到eventBus中
    void postEvent(String msg, int code) {
        WeixinEventEntity entity = new WeixinEventEntity();
        entity.setEventName(msg);
        entity.setCode(code);
        EventBus.getDefault().post(entity);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // Passes the launch intent to the WXAPI with this activity as the handler, so WeChat's
        // reply arrives in onResp.
        WXApiManager.getWxApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /*
    登陆返回类型为SendAuth.Resp，分享返回类型为SendMessageToWX.Resp
     */
    @Override
    public void onResp(BaseResp resp) {
        // A null response finishes at once so the activity does not stay open.
        if (resp == null) {
            finish();
            return;
        }
        LogUtils.logDefault("resp==" + resp.errCode + "_" + resp.errStr);
        if (resp instanceof SendAuth.Resp) {
            // A non-zero errCode is a failed or cancelled login and posts code 0. errCode 0 sends
            // the auth code to WxLoginManager, and WeixinLoginCallback posts the final event.
            if (resp.errCode != 0) {
                postEvent("wechatlogin", 0);
            } else {
                WxLoginManager.login(((SendAuth.Resp) resp).code, new WeixinLoginCallback(this));
            }
        } else if (resp instanceof SendMessageToWX.Resp) {
            LogUtils.logDefault("分享成功！！！！！！！！！" + resp.transaction);

            // transaction is the tag the share request was sent with. "catch_result" maps to
            // "wechatshare.win" and "signin_suc" keeps its name, each with code 0 here and 1 in
            // the success branch. Any other tag, or an empty one, only shows a toast.
            if (resp.errCode != 0) {
                if (!TextUtils.isEmpty(resp.transaction) && resp.transaction.equals("catch_result")) {
                    postEvent("wechatshare.win", 0);
                } else if (!TextUtils.isEmpty(resp.transaction) && resp.transaction.equals("signin_suc")){
                    postEvent("signin_suc", 0);
                } else
                    Toast.makeText(getApplicationContext(), getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
            } else {
                if (!TextUtils.isEmpty(resp.transaction) && resp.transaction.equals("catch_result")) {
                    postEvent("wechatshare.win", 1);
                } else if (!TextUtils.isEmpty(resp.transaction) && resp.transaction.equals("signin_suc")){
                    postEvent("signin_suc", 1);
                } else
                Toast.makeText(getApplicationContext(), getString(R.string.share_success), Toast.LENGTH_SHORT).show();
            }
            // Needed for the toast branches, which do not go through postEvent and so would
            // otherwise leave the activity open.
            finish();
        } else if (resp instanceof PayResp) {
            // Payment results reaching this activity only show a success or failure toast; no
            // event is posted.
            if (resp.errCode != 0) {
                Toast.makeText(getApplicationContext(), getString(R.string.str_wx_pay_failed), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.str_wx_pay_success), Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    }
}
