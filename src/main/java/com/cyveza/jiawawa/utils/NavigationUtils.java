/*
 * Static helpers that turn an activity entry's action code into navigation or a server request,
 * open web pages whose URLs come from share data held by UserManager, start WeChat shares with a
 * loaded image, and handle small image and keyboard tasks. Methods that need share data look at
 * UserManager's cached share first; when it is null they call fetchShareInfo with a callback
 * object built from their own arguments, and the work continues in that callback. Server requests
 * run on the io scheduler and deliver results on the Android main thread to callback objects. Win
 * codes are "a;b" pairs, and their first part is saved in PreferenceStore before the win screen
 * starts.
 */
package com.cyveza.jiawawa.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.ActivityInfoEntity;
import com.cyveza.jiawawa.modle.entity.ShareEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.ui.activity.CyvezaMyInviteCodeActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaWebActivity;
import com.cyveza.jiawawa.ui.activity.CyvezaWinActivity;
import com.cyveza.jiawawa.ui.widget.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NavigationUtils {

    /**
     * Dispatches on getToCode. Code 0 and any code not listed here (6, 7, 9 and up) do nothing.
     * Codes 2 and 3 need a non-empty toData, which is sent to the server as a record or a code.
     * Code 5 opens toData as a web page titled by the entity, and code 8 treats toData as a win
     * pair. For example, toCode 3 with toData "" sends nothing.
     */
    public static void handleActivityEntity(Activity context, ActivityInfoEntity infoEntity) {
        switch (infoEntity.getToCode()) {
            case 0:
                break;
            case 1:
                openPayWeb(context);
                break;
            case 2:
                if(!(infoEntity.getToData() == null || infoEntity.getToData().isEmpty()))
                    submitRecord(infoEntity.getToData());
                break;
            case 3:
                if (!(infoEntity.getToData() == null || infoEntity.getToData().isEmpty())) {
                    submitCode(infoEntity.getToData());
                }
                break;
            case 4:
                openInviteCode(context);
                break;
            case 5:
                openWebPage(context, infoEntity.getTitle(), infoEntity.getToData());
                break;
            case 8:
                handleWinCode(context, infoEntity.getToData());
                break;
        }
    }

    /**
     * Acts only when code splits on ';' into exactly two parts, as checked by isInvalidPair. For
     * "abc;xyz" it stores "abc" as the last successful game token and only then opens the win
     * screen, so the token is in place when that screen starts. Null, empty, one-part and
     * three-part codes are ignored.
     */
    public static void handleWinCode(Activity context, String code) {
        if (!isInvalidPair(code)){
            String data = code.split(";")[0];
            PreferenceStore.getInstance().setLastSuccessGameToken(data);
            CyvezaWinActivity.start(context);
        }
    }

    /**
     * Adds the app token only when logged in and the URL has no "t" parameter yet; "cat=1" is
     * another parameter. "page" becomes "page?t=TOKEN" and "page?a=1" becomes "page?a=1&t=TOKEN".
     */
    public static String appendTokenParam(String url) {
        if (UserManager.getInstance().isLogin() && !url.contains("?t=") && !url.contains("&t=")) {
            if (url.contains("?")) {
                url += "&t=" + UserManager.getInstance().getAppToken();
            } else {
                url += "?t=" + UserManager.getInstance().getAppToken();
            }
        }
        return url;
    }

    /**
     * With cached share data, the pay URL opens at once in the web screen with mode 5 and the pay
     * title. Without it, fetchShareInfo is called with a PayCallback holding the context, and
     * nothing is opened here.
     */
    public static void openPayWeb(Context context) {
        if (UserManager.getInstance().getCachedShare() == null)
            UserManager.getInstance().fetchShareInfo(new PayCallback(context));
        else {
            final String payUrl = UserManager.getInstance().getCachedShare().getPay();
            CyvezaWebActivity.start(context, 5, context.getString(R.string.title_pay), payUrl);
        }
    }

    /**
     * Same cached-or-fetch pattern as openPayWeb, but it opens with mode 0 and only when the
     * new-customer URL is non-empty.
     */
    public static void openNewCustomerWeb(Context context) {
        if (UserManager.getInstance().getCachedShare() == null) {
            UserManager.getInstance().fetchShareInfo(new NewCustomerCallback(context));
        } else {
            final String newCustomerUrl = UserManager.getInstance().getCachedShare().getNew_customer();
            if (!newCustomerUrl.isEmpty())
                CyvezaWebActivity.start(context, 0, context.getString(R.string.title_new_customer), newCustomerUrl);
        }
    }

    public static void openInviteCode(Context context) {
        context.startActivity(new Intent(context, CyvezaMyInviteCodeActivity.class));
    }

    public static void openWebPage(Context context, String title, String url) {
        CyvezaWebActivity.start(context, 0, title, url);
    }

    /**
     * Sends the app token and the code through getRoomMachine, and PlayRoomCallback gets the
     * result on the main thread. Being private, this is reached only through toCode 3 in
     * handleActivityEntity.
     */
    private static void submitCode(String code) {
        ApiClient.getInstance().create(ApiService.class).getRoomMachine(UserManager.getInstance().getAppToken(), code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlayRoomCallback());
    }

    /**
     * Returns true for null or empty text, or when splitting on ';' does not give exactly two
     * parts. String.split drops trailing empty parts, so "a;" gives one part and is invalid, while
     * ";b" gives ["", "b"] and is valid.
     */
    public static boolean isInvalidPair(String payload) {
        if (TextUtils.isEmpty(payload)) return true;
        String[] array = payload.split(";");
        return array.length != 2;
    }

    /**
     * Like submitCode, but it calls getRoomIndex and reports to DollRoomCallback. Unlike
     * handleActivityEntity, it does not check the record for null or empty.
     */
    public static void submitRecord(String record) {
        ApiClient.getInstance().create(ApiService.class).getRoomIndex(UserManager.getInstance().getAppToken(), record)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DollRoomCallback());
    }

    /**
     * Shares the URL, title, description and image of the share data's getSeccuss entry. If no
     * share data is cached, fetchShareInfo is called instead, with a SuccessShareCallback carrying
     * the same arguments.
     */
    public static void shareSuccessContent(Activity context, int shareType, String reqId) {
        if (UserManager.getInstance().getCachedShare() == null) {
            UserManager.getInstance().fetchShareInfo(new SuccessShareCallback(context, shareType, reqId));
        } else {
            final ShareEntity shareEntity = UserManager.getInstance().getCachedShare();
            shareWithImage(context, shareType, shareEntity.getSeccuss().getUrl(), reqId, shareEntity.getSeccuss().getTitle(),
                    shareEntity.getSeccuss().getDescribe(), shareEntity.getSeccuss().getImg());
        }
    }

    /**
     * Same as shareSuccessContent, but it uses the invite entry and an InviteShareCallback.
     */
    public static void shareInvite(Activity context, int shareType, String reqId) {
        if (UserManager.getInstance().getCachedShare() == null) {
            UserManager.getInstance().fetchShareInfo(new InviteShareCallback(context, shareType, reqId));
        } else {
            final ShareEntity shareEntity = UserManager.getInstance().getCachedShare();
            shareWithImage(context, shareType, shareEntity.getInvite().getUrl(), reqId, shareEntity.getInvite().getTitle(),
                    shareEntity.getInvite().getDescribe(), shareEntity.getInvite().getImg());
        }
    }

    /**
     * 根据不同类型  分享微信/朋友圈
     * @param context         Context
     * @param shareType       WXSession/WXTimeline
     * @param webURI          web资源标识符
     * @param reqId           交易标识.指定接收消息Activity返回结果
     * @param title           Title
     * @param descr           描述
     * @param imageUrl        图片路径
     */
    public static void shareWithImage(Activity context, int shareType, String webURI, String reqId, String title, String descr, String imageUrl) {
        // Loads through the application context, so the request is not bound to the calling
        // activity's lifecycle. WebpageShareTarget receives the image and the share fields.
        Glide.with(MainApplication.getInstance())
                .load(imageUrl)
                .into(new WebpageShareTarget(webURI, title, descr, reqId, shareType, context));
    }
    
    /**
     * Encodes the bitmap as PNG and returns the bytes; PNG is lossless, so the quality of 100 has
     * no effect. Recycling happens only after compress has written every byte to the stream, so
     * the returned array is whole. The caller must not use the bitmap again after passing
     * toRecycle as true.
     */
    public static byte[] compressToPng(Bitmap bitmap, boolean toRecycle){
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            if(toRecycle){
               bitmap.recycle();
            }
            return baos.toByteArray();
        } finally {
            try {
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Appends the current time in milliseconds with no separator. For example, "img.png?v="
     * followed by a count of 1700 gives "img.png?v=1700". A null url yields the count alone.
     */
    public static String appendTimestamp(String url) {
        return url == null ? String.valueOf(System.currentTimeMillis()) : (url + System.currentTimeMillis());
    }

    /**
     * Builds a Glide request for the URL, applies a RoundedCornersTransformation with the given
     * radius, 0 as its second argument and all corners, and then loads the result into the view.
     */
    public static void loadRoundedImage(Context context, String url, ImageView image, int radius) {
        final RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        requestBuilder.apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(radius, 0,
                RoundedCornersTransformation.CornerType.ALL)));
        requestBuilder.into(image);
    }

    /**
     * Shows the soft keyboard if it is hidden, and hides it if it is shown. With HIDE_NOT_ALWAYS,
     * a keyboard that was forced open is not hidden by this toggle.
     */
    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Hides the keyboard for the window that holds view, found through its window token. Nothing
     * happens if the service lookup returns null.
     */
    public static void hideKeyboard(Context context, View view) {

        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
