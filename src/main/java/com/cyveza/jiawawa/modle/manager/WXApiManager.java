/*
 * Creates one WeChat IWXAPI lazily, using the app id from PreferenceStore and the application
 * context, and registers it once. Later calls return the same object and ignore the activity
 * passed.
 */
package com.cyveza.jiawawa.modle.manager;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXApiManager {

    private static IWXAPI api;

    public static IWXAPI getWxApi(Activity context){
        if(api == null){
            String appid = PreferenceStore.getWxAppId();
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(),appid,true);
            api.registerApp(appid);
        }
        return api;
    }

}
