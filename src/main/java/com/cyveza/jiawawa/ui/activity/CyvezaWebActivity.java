/*
 * Shows a web page inside the app and acts on requests the page sends back. start packs
 * logic_type, title and url_string into the intent; initData wires the views, then initWebView
 * reads those values or saved state, adds the login token to a fresh URL and loads it. The
 * PageLoadListener callbacks drive the refresh spinner, the error layout and loadedUrl, the URL
 * used by retry, pull-to-refresh and saved state. Messages from page script arrive as
 * WebJsDataEntity events on the main thread, and handleWebMessage routes them by numeric type to
 * payment, in-app navigation, clipboard and chat-app launches. File chooser callbacks are answered
 * in onActivityResult, which also stops the following onResume from reloading the page.
 */
package com.cyveza.jiawawa.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.ActivityInfoEntity;
import com.cyveza.jiawawa.modle.entity.AliPayEntity;
import com.cyveza.jiawawa.modle.entity.WeChatPayInfoEntity;
import com.cyveza.jiawawa.modle.entity.WebJsDataEntity;
import com.cyveza.jiawawa.modle.manager.AlipayHelper;
import com.cyveza.jiawawa.modle.manager.AndroidJsBridge;
import com.cyveza.jiawawa.modle.manager.PayResultHandler;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.modle.manager.WXApiManager;
import com.cyveza.jiawawa.ui.widget.BaseWebChromeClient;
import com.cyveza.jiawawa.ui.widget.PageLoadClient;
import com.cyveza.jiawawa.ui.widget.WebContainer;
import com.cyveza.jiawawa.utils.AppUtils;
import com.cyveza.jiawawa.utils.JsonUtils;
import com.cyveza.jiawawa.utils.LogUtils;
import com.cyveza.jiawawa.utils.NavigationUtils;
import com.cyveza.jiawawa.utils.NetworkUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.File;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CyvezaWebActivity extends BaseActivity implements View.OnClickListener, PageLoadClient.PageLoadListener, BaseWebChromeClient.PageTitleListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = CyvezaWebActivity.class.getSimpleName();
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.container)
    WebContainer mWebView;
    @Bind(R.id.layout_network_exception)
    RelativeLayout mNetworkExceptionLayout;
    @Bind(R.id.tv_tooltitle)
    TextView tvTooltitle;

    /**
     * filePathCallback takes the chosen Uri array on API 21 and later, and uploadCallback takes a
     * single Uri below it; onActivityResult answers whichever is set and then nulls it, so each
     * one is answered at most once.
     */
    ValueCallback<Uri[]> filePathCallback;
    ValueCallback<Uri> uploadCallback;//解决5.0之前无法上传的问题

    private PageLoadClient webViewClient;
    private BaseWebChromeClient webChromeClient;

    private int logicType;//跳转的业务逻辑类别
    private String title;
    /**
     * pageUrl is the URL asked for, with the token appended on a fresh start; loadedUrl is set
     * only in onPageFinish and is what retry, refresh, the no-callback chooser path and saved
     * state load.
     */
    private String pageUrl;
    private String loadedUrl;
    /**
     * False until the first resume, as initWebView has just loaded the page, and again when a file
     * chooser answers, so the page keeps its form and chosen files.
     */
    private boolean reloadOnResume;

    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;

    @Override
    protected void readArguments(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    private void initViews() {
        // The toolbar's own title is left blank; initWebView puts the title text into tvTooltitle
        // instead.
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        // The navigation button and the error layout both route to onClick.
        mToolbar.setNavigationOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mNetworkExceptionLayout.setOnClickListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_network_exception:
                loadPageIfNetworkAvailable();
                break;
            case R.id.tv_title_right:
                //充值
                if (logicType == 5) {
                    navigateTo(CyvezaMyRechargeHistoryActivity.class);
                }
                break;
            // The toolbar navigation button has no case of its own, so it lands here and closes
            // the screen.
            default:
                finish();
                break;
        }
    }

    /**
     * 检测网络是否可用
     *
     * @return 网络可用返回true，否则返回false
     */
    private boolean loadPageIfNetworkAvailable() {
        if (NetworkUtils.isNetworkAvailable()) {
            // Loads loadedUrl rather than pageUrl, so a retry reopens the last page that finished
            // loading.
            mWebView.loadUrl(loadedUrl);
            mNetworkExceptionLayout.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            return true;
        } else {
            // Offline: hides the page, shows the tappable error layout and stops any spinner a
            // pull gesture started.
            mWebView.setVisibility(View.GONE);
            mNetworkExceptionLayout.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
            Toast.makeText(getApplicationContext(), R.string.network_exception, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    //append token when the url does not contains token and user is logged in
    private void appendTokenToUrl() {
        if(UserManager.getInstance().isLogin()){
            // Adds the token as the t parameter only for a logged-in user and only when neither
            // ?t= nor &t= is present; e.g. /p?id=3 becomes /p?id=3&t=<token> and /p becomes
            // /p?t=<token>.
            if (!pageUrl.contains("?t=") && !pageUrl.contains("&t=")) {
                if (pageUrl.contains("?")) {
                    pageUrl += "&t=" + UserManager.getInstance().getAppToken();
                } else {
                    pageUrl += "?t=" + UserManager.getInstance().getAppToken();
                }

            }
        }
        LogUtils.logError(TAG, "Refactored url:" + pageUrl);
    }

    private void initWebView(Bundle savedInstanceState) {
        webViewClient = new PageLoadClient(this);
        webChromeClient = new WebFileChooserClient(this, this);
        // A fresh launch reads the intent extras and appends the token. A restore reads saved
        // state, whose url_string is the loadedUrl written in onSaveInstanceState, so no token is
        // appended again.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                logicType = bundle.getInt("logic_type", 0);
                title = bundle.getString("title");
                pageUrl = bundle.getString("url_string");
                appendTokenToUrl();
            }
        } else {
            logicType = savedInstanceState.getInt("logic_type", 0);
            title = savedInstanceState.getString("title");
            pageUrl = savedInstanceState.getString("url_string");
            LogUtils.logError(TAG, "no Refactored url:" + pageUrl);
        }

        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.getSettings().setAllowFileAccess(true);
        // Exposes an AndroidJsBridge object to page scripts as the global object named android.
        mWebView.addJavascriptInterface(new AndroidJsBridge(), "android");
        // setUserAgentString replaces the whole default string, so pages see only this fixed
        // value.
        mWebView.getSettings().setUserAgentString("jiawawa-Android cs_jiawawa_ce");

        // Only logic type 5 shows the right-hand item and makes it clickable, which matches the
        // same check in onClick.
        if (logicType == 5) {
            //充值页面,右上角
            tvTitleRight.setText(R.string.top_right_recharge_history);
            tvTitleRight.setVisibility(View.VISIBLE);
            tvTitleRight.setOnClickListener(this);
        } else {
            tvTitleRight.setVisibility(View.GONE);
        }

        // Registering the WebView lets a long press on it reach onCreateContextMenu.
        registerForContextMenu(mWebView);

        tvTooltitle.setText(title);
        mWebView.loadUrl(pageUrl);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        initWebView(savedInstanceState);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return false;
    }

    public static void start(Context from, int logicType, String theTitle, String targetUrl) {
        // Puts the extras under the same three keys that initWebView reads and onSaveInstanceState
        // writes.
        Intent intent = new Intent(from, CyvezaWebActivity.class);
        intent.putExtra("url_string", targetUrl);
        intent.putExtra("title", theTitle);
        intent.putExtra("logic_type", logicType);
        from.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.logDebug(TAG, "onResume");
        // mWebView.onResume pairs with mWebView.onPause in onPause.
        mWebView.onResume();
        // After the first resume, every later resume reloads the current page unless
        // onActivityResult has just cleared the flag.
        if (reloadOnResume) {
            mWebView.reload();
        }
        reloadOnResume = true;
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when there is
        // none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("logic_type", logicType);
        outState.putString("title", title);
        // Saves loadedUrl under url_string, so a recreated activity reopens the last finished
        // page, not the one first asked for.
        outState.putString("url_string", loadedUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // HitTestResult describes what lay under the long press; only image hits get the save
        // item, whose clicks go to ImageDownloadMenuListener.
        WebView.HitTestResult result = mWebView.getHitTestResult();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.setHeaderTitle("网页中下载图片");
            menu.add(0, 1, 0, "点击保存").setOnMenuItemClickListener(new ImageDownloadMenuListener(this, result));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the network check, so it reloads loadedUrl or shows the error
        // layout.
        loadPageIfNetworkAvailable();
    }

    @Override
    public void onPageStart(String url) {
        // Callbacks are ignored once the activity is finishing or destroyed, so the views of a
        // closing screen are not touched.
        if (this.isDestroyed() || this.isFinishing()) return;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }

        if (url != null) {
            // A URL that begins with tencent is not kept as a page. The text from index 24 up to
            // the first '&' is passed to openQqChat as the uin, and then the screen closes.
            if (url.startsWith("tencent")) {
                String uin = url.substring(24, url.indexOf("&"));
                LogUtils.logError(TAG, uin);
                openQqChat(uin);
                mSwipeRefreshLayout.setRefreshing(false);
                finish();
            }
        }
    }

    @Override
    public void onPageFinish(String url) {
        if (this.isDestroyed() || this.isFinishing()) return;
        // Because loadedUrl changes only here, it always tracks the last page that finished.
        loadedUrl = url;
        // Stops the spinner that onPageStart turned on.
        mSwipeRefreshLayout.setRefreshing(false);
        LogUtils.logError(TAG, "UA:" + mWebView.getSettings().getUserAgentString());
    }

    @Override
    public void onLoadError(int errorCode, String description) {
        // The error is logged before the lifecycle check, so errors that arrive after finish still
        // reach the log.
        LogUtils.logError(TAG, "PageLoadFail code:" + errorCode);
        if (this.isDestroyed() || this.isFinishing()) return;

        // Swaps the WebView for the error layout; tapping the layout calls
        // loadPageIfNetworkAvailable through onClick.
        mWebView.setVisibility(View.GONE);
        mNetworkExceptionLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onPageTitle(String url, String title) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebJsData(WebJsDataEntity entity) {
        handleWebMessage(entity.getType(), entity.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return, onActivityResult runs before onResume, so clearing the flag here keeps
        // onResume from reloading over the page that is waiting for a file.
        reloadOnResume = false;
        if (resultCode != RESULT_OK) {
            // A cancelled chooser answers the page with no file, and the page stays open.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }
            uploadCallback = null;
            filePathCallback = null;
            return;
        }

        // Only request code 1 is handled; any other OK result returns without answering a
        // callback.
        if (requestCode == 1) {
            // An OK result with no data intent reloads pageUrl and drops both callbacks without
            // answering them.
            if (data == null) {
                LogUtils.logError("FileChooser", "Cancel choose");
                mWebView.loadUrl(pageUrl);
                uploadCallback = null;
                filePathCallback = null;
                return;
            }
            if (Build.VERSION.SDK_INT < 21) {
                //5.0之前，文件选择处理
                if (uploadCallback != null) {
                    // On API 19 the returned Uri is turned into a file Uri through
                    // AppUtils.getFilePath; on the other levels below 21 it is passed on as is.
                    Uri result = Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT ? Uri.fromFile(new File(AppUtils.getFilePath(this, data.getData()))) : data.getData();
                    uploadCallback.onReceiveValue(result);
                    uploadCallback = null;
                }
            } else {
                if (filePathCallback != null) {
                    // parseResult turns the result intent into the Uri array that the callback
                    // expects.
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    filePathCallback = null;
                } else {
                    // With no pending callback, the last finished page is loaded again.
                    mWebView.loadUrl(loadedUrl);
                }
            }
        }
    }

    private void startPay(int dataType, JSONObject jsonData) {
        // jsonData is the data object of a code 0 response. Type 10011 copies its fields one to
        // one into a PayReq sent through the WXApiManager API; type 10012 hands its order string
        // to AlipayHelper with a PayResultHandler holding the application context. Any other type
        // does nothing.
        switch (dataType) {
            case 10011:
                WeChatPayInfoEntity wxPayEntity = JsonUtils.fromJson(jsonData.toString(), WeChatPayInfoEntity.class);
                PayReq req = new PayReq();
                req.appId = wxPayEntity.getAppid();
                req.partnerId = wxPayEntity.getPartnerid();
                req.prepayId = wxPayEntity.getPrepayid();
                req.packageValue = wxPayEntity.getPackageX();
                req.nonceStr = wxPayEntity.getNoncestr();
                // PayReq.timeStamp is a String field, so the timestamp is converted with
                // String.valueOf.
                req.timeStamp = String.valueOf(wxPayEntity.getTimestamp());
                req.sign = wxPayEntity.getSign();
                WXApiManager.getWxApi(this).sendReq(req);
                break;
            case 10012:
                AliPayEntity alipayEntity = JsonUtils.fromJson(jsonData.toString(), AliPayEntity.class);
                AlipayHelper.pay(this, alipayEntity.getOrderString(), new PayResultHandler(getApplicationContext()));
                break;
        }
    }

    private void handleApiResponse(int type, String response) {
        // The response is JSON with an integer code. Code 0 starts payment with its data object,
        // 403 logs the user out and opens login, and anything else shows the info text, or the
        // network error when offline. Malformed JSON or a missing key is printed and dropped.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                startPay(type, data);
            } else if (jsonObject.getInt("code") == 403) {
                UserManager.getInstance().logout();
                PreferenceStore.getInstance().clearAppToken();
                // The login screen is started from the application context, which is why
                // FLAG_ACTIVITY_NEW_TASK is set before startActivity.
                ContextWrapper appContext = MainApplication.getInstance();
                Intent toLogin = new Intent(appContext, CyvezaLoginActivity.class);
                toLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                new Handler(appContext.getMainLooper()).post(new WebToastRunnable(CyvezaWebActivity.this, appContext));
                appContext.startActivity(toLogin);
            } else {
                if (!NetworkUtils.isNetworkAvailable()) {
                    showToastRes(R.string.network_exception);
                } else {
                    String info = jsonObject.getString("info");
                    showToast(info);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String extractData(String[] strings) {
        String data = "";
        // Returns the second field only when the split gave exactly two parts; e.g. "3;abc" yields
        // "abc", while "3" or "3;a;b" yields an empty string.
        if (strings.length == 2) {
            data = strings[1];
        } else {
            LogUtils.logError(TAG, "bad data!!!");
        }
        return data;
    }

    private void handleActivityInfo(String data) {
        // The message format is code;data. The code must be an optionally signed run of one to
        // nine digits, so it always fits in an int; e.g. "12;xyz" gives code 12 and data xyz,
        // while "abc;x" is dropped.
        if (TextUtils.isEmpty(data)) {
            LogUtils.logError(TAG, "Bad format data,dropped!!!");
            return;
        }
        String[] strings = data.split(";");
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]{1,9}$");
        if (!pattern.matcher(strings[0]).matches()) {
            LogUtils.logError(TAG, "Bad format data,dropped!!!");
            return;
        }
        int code = Integer.valueOf(strings[0]);
        ActivityInfoEntity activityInfoEntity = new ActivityInfoEntity();
        activityInfoEntity.setToCode(code);
        activityInfoEntity.setToData(extractData(strings));
        NavigationUtils.handleActivityEntity(this, activityInfoEntity);
    }

    private void copyToClipboard(String textToBeCopied) {
        // The service object extends the older android.text.ClipboardManager, so the cast holds
        // and setText stores plain text.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(textToBeCopied);
        Toast.makeText(getApplicationContext(), "已复制到剪切板", Toast.LENGTH_LONG).show();
    }

    private void openQqScan(String url) {
        Intent intent = new Intent();
        // The message is appended as is after the k= parameter, which is already percent-encoded
        // inside the scheme URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + url));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "未安装QQ或QQ本部不支持", Toast.LENGTH_SHORT).show();
        }
    }

    private void copyText(String text) {
        copyToClipboard(text);
    }

    /**
     * 打开qq聊天
     */
    private void openQqChat(String qq) {
        // Reached both from message type 10004 and from a tencent URL in onPageStart.
        String uriString = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriString)));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "未安装QQ或QQ本部不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开微信
     */
    private void openWeChat(String wxNum) {
        Intent intent = new Intent();
        // Starts the app's launcher activity by explicit component, then copies wxNum to the
        // clipboard only if that start did not throw.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        try {
            startActivity(intent);
            copyToClipboard(wxNum);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleWebMessage(int type, String message) {
        // Dispatches by message type. The two payment types share handleApiResponse, which passes
        // the type on to startPay; unknown types are only logged.
        LogUtils.logDefault("Receive message from web:type---" + type + "/message---" + message);
        switch (type) {
            case 10011:
            case 10012:
                handleApiResponse(type, message);
                break;
            case 10010:
                handleActivityInfo(message);
                break;
            case 10001:
                openWeChat(message);
                break;
            case 10002:
                openQqScan(message);
                break;
            case 10003:
                copyText(message);
                break;
            case 10004:
                openQqChat(message);
                break;
            default:
                LogUtils.logError(TAG, "UnHandled:--->type:" + type + "------->msg:" + message);
                break;
        }
    }

}
