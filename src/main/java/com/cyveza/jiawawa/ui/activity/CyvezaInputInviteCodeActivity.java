/*
 * Lets the signed-in user enter and bind an invitation code, or shows the code that is already
 * bound. initData sets up the toolbar and the editor listener and starts a copywriting request
 * whose result goes to InviteTipsCallback. It then fills the views from UserManager's current
 * user. The activity registers as a UserManager listener in onResume and unregisters in onDestroy,
 * so a user change either redraws the views or, when the user becomes null, closes the screen.
 * Tapping confirm trims the entered text into inviteCode and, if it isn't empty, sends it through
 * bindInvite, with the reply handled by InviteCodeCallback.
 */
package com.cyveza.jiawawa.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.UserEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CyvezaInputInviteCodeActivity extends BaseActivity implements View.OnClickListener,
        UserManager.UserListener {

    @Bind(R.id.iv_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_invite_code)
    EditText mInviteCode;
    @Bind(R.id.iv_confirm)
    ImageView mConfirm;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.tv_bind)
    TextView tvBind;
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_invite_tips)
    TextView tvInviteTips;

    /**
     * Holds the trimmed text from the last confirm tap. bindInviteCode reads this field instead of
     * the edit text, so it must be set before that call.
     */
    String inviteCode;

    @Override
    protected void readArguments(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.cyveza_activity_input_invite_code;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserManager.getInstance().removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserManager.getInstance().addListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        initView();
        updateUserView();
    }

    private void initView() {
        mToolbar.setTitle("");
        mToolbar.setNavigationOnClickListener(this);
        mInviteCode.setOnEditorActionListener(new InviteCodeEditorListener(this));
        // The request runs on the io scheduler and is observed on the main thread, so
        // InviteTipsCallback receives its result on the UI thread. The app token identifies the
        // user.
        ApiClient.getInstance().create(ApiService.class)
                .fetchCopywriting(UserManager.getInstance().getAppToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new InviteTipsCallback(this));
    }

    @Override
    public void onUserChanged(UserEntity user) {
        if (user != null) {
            updateUserView();
        } else {
            finish();
        }
    }

    /**
     * Does nothing when there is no user, or when the activity is already finishing or destroyed,
     * because Glide loads and view updates would then act on a screen that is going away.
     */
    final void updateUserView() {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        if (isDestroyed() || isFinishing()) {
            return;
        }
        Glide.with(this).load(UserManager.getInstance().getUser().avatar).into(ivIcon);
        // An invite_id of exactly "0" is treated as unbound: confirm is wired and shown with the
        // input prompts. Any other value, for example "1234", is written into the field, which
        // loses its cursor and focusability, and confirm is hidden.
        if (UserManager.getInstance().getUser().invite_id.equals("0")) {
            mConfirm.setOnClickListener(this);
            tvTips.setText(R.string.invite_input_tips);
            tvBind.setText(R.string.invite_bind);
            mConfirm.setVisibility(View.VISIBLE);
        } else {
            mInviteCode.setText(UserManager.getInstance().getUser().invite_id);
            mInviteCode.setCursorVisible(false);
            mInviteCode.setFocusable(false);
            mInviteCode.setFocusableInTouchMode(false);
            mConfirm.setVisibility(View.GONE);
            tvTips.setText("");
            tvBind.setText(R.string.have_bind);
        }
    }

    @Override
    public void onClick(View v) {
        // Anything but the confirm button (e.g. the toolbar navigation) goes back
        if (v.getId() != R.id.iv_confirm) {
            onBackPressed();
        } else {
            // Trimming makes input of only spaces count as empty, so it gets the prompt toast
            // instead of a network request.
            inviteCode = mInviteCode.getText().toString().trim();
            if (TextUtils.isEmpty(inviteCode)) {
                Toast.makeText(this.getApplicationContext(), "请输入邀请码", Toast.LENGTH_SHORT).show();
            } else {
                bindInviteCode();
            }
        }
    }

    /**
     * Sends the inviteCode field set by onClick together with the app token. Success and failure
     * are handled entirely by InviteCodeCallback, which is given this activity.
     */
    final void bindInviteCode() {
        ApiClient.getInstance().create(ApiService.class)
                .bindInvite(UserManager.getInstance().getAppToken(), inviteCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InviteCodeCallback(this));
    }
}
