/*
 * Signs the user in through WeChat. Tapping the WeChat image checks that the app is installed,
 * shows the waiting dialog and sends an authorization request. The result comes back as a
 * WeixinEventEntity over EventBus, which is why isEventBusEnabled returns true. handleWeixinRsp
 * hides the dialog, shows a success or failure toast and, on code 1, moves to the main screen. The
 * rules text opens an in-app web page, and an agreement dialog appears at start only for some
 * distribution channels.
 */
package com.cyveza.jiawawa.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.WeixinEventEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.WXApiManager;
import com.cyveza.jiawawa.ui.fragment.CyvezaAgreementDialogFragment;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CyvezaLoginActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_rules)
    TextView mRules;
    @Bind(R.id.iv_weixin)
    ImageView mLogin;

    @Override
    protected void readArguments(Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cyveza_activity_login;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        slider.lock();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData(Bundle bundle) {
        bindListeners();
        showAgreementDialog();
    }

    private void bindListeners() {
        mLogin.setOnClickListener(this);
        mRules.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWeixinRsp(WeixinEventEntity entity) {
        // Only events named "wechatlogin" are handled; for any other name the waiting dialog is
        // left as it is.
        if (entity.getEventName().equals("wechatlogin")) {
            int code = entity.getCode();
            // The event can arrive after the screen is gone, so it returns before touching toasts
            // or dialogs once the activity is destroyed.
            if (isDestroyed()) {
                return;
            }
            // Only code 1 counts as success; every other code takes the failure branch and stays
            // on this screen.
            if (code == 1) {
                showToastRes(R.string.login_success);
                hideWaitingDialog();
                navigateTo(CyvezaMainActivity.class);
            } else {
                showToastRes(R.string.login_failed);
                hideWaitingDialog();
            }
        }
    }

    @Override
    public void onMessage(int event, String message) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rules:
                CyvezaWebActivity.start(this, 0, "协议条款", "https://app.example/agreement.html");
                break;
            case R.id.iv_weixin:
                if (WXApiManager.getWxApi(this).isWXAppInstalled()) {
                    startWechatLogin();
                } else {
                    showToastRes(R.string.install_wechat);
                }
                break;
            // Only the two views above are wired to this listener in bindListeners, so this branch
            // goes back for any other view that might be wired later.
            default:
                onBackPressed();
        }
    }

    private void startWechatLogin() {
        // The waiting dialog is shown before sending and hidden only in handleWeixinRsp, so it
        // stays up until a "wechatlogin" event arrives.
        showWaitingDialog();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "reg_with_wechat";
        WXApiManager.getWxApi(this).sendReq(req);
    }

    public void showAgreementDialog() {
        // Returns unless the stored channel name contains a fixed substring, so other channels
        // never get the agreement dialog.
        if (!PreferenceStore.getInstance().getChannel().contains("vivo")) {
            return;
        }
        CyvezaAgreementDialogFragment dialog = CyvezaAgreementDialogFragment.newInstance();
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved, where a plain commit would throw.
        if (!isDestroyed()
                && !dialog.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(dialog, "cutline").commitAllowingStateLoss();
        }
        dialog.setStyle(CyvezaAgreementDialogFragment.STYLE_NO_TITLE, 0);
    }

}
