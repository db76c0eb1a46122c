/*
 * Receives calls from page JavaScript and republishes each one as a WebJsDataEntity on the default
 * EventBus, where subscribers react to it.
 */
package com.cyveza.jiawawa.modle.manager;

import android.webkit.JavascriptInterface;

import com.cyveza.jiawawa.modle.entity.WebJsDataEntity;
import com.cyveza.jiawawa.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * <Pre>
 *   js调用所用的类
 * </Pre>
 */
public class AndroidJsBridge {

    @JavascriptInterface
    public void callAndroid(int type, String message){
        LogUtils.logDefault("callAndroid------"+type+"_"+message);

        WebJsDataEntity dataEntity = new WebJsDataEntity();
        dataEntity.setType(type);
        dataEntity.setMessage(message);

        EventBus.getDefault().post(dataEntity);
    }
}
