package com.cyveza.jiawawa.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyveza.jiawawa.modle.manager.WXApiManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Once the share image is loaded, sends a web page share to WeChat: shareType 1 to the timeline,
 * any other to a chat. reqId comes back as the response's transaction.
 */
class WebpageShareTarget extends SimpleTarget<Drawable> {
    final String url;
    final String title;
    final String descr;
    final String reqId;
    final int shareType;
    final Activity activity;

    WebpageShareTarget(String url, String title, String descr, String reqId, int shareType, Activity activity) {
        this.url = url;
        this.title = title;
        this.descr = descr;
        this.reqId = reqId;
        this.shareType = shareType;
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // WeChat limits the thumbnail to 32 KB, so the image is drawn at 150 x 150.
        Bitmap thumb = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        resource.setBounds(0, 0, 150, 150);
        resource.draw(new Canvas(thumb));
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = descr;
        msg.thumbData = NavigationUtils.compressToPng(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = reqId;
        req.message = msg;
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WXApiManager.getWxApi(activity).sendReq(req);
    }
}
