/*
 * Shows the dialog that follows a successful sign-in: newInstance stores a SigninSuccessEntity
 * under "info", and setupContent fills the coin count, day number and share reward from it and
 * attaches listeners to the back and share buttons. While its view exists, the fragment is
 * registered on EventBus. A share result event named "signin_suc" then either claims the share
 * reward through the API or shows a failure toast, and both paths dismiss the dialog.
 * shareAfterLoginCheck opens the share selection dialog at once when UserManager has a cached
 * share.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.SigninSuccessEntity;
import com.cyveza.jiawawa.modle.entity.WeixinEventEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 签到成功对话框
 */
public class CyvezaSignInSucDialogFragment extends DialogFragment {

    @Bind(R.id.tv_signin_suc_coin) TextView tvSigninSucCoin;
    @Bind(R.id.tv_signin_suc_day) TextView tvSigninSucDay;
    @Bind(R.id.tv_signin_share_coin) TextView tvSigninShareCoin;
    @Bind(R.id.btn_back) TextView btnBack;
    @Bind(R.id.btn_share) ImageView btnShare;

    /**
     * Set in setupContent from the arguments; claimShareReward reads its sid, so it must not run
     * before setupContent.
     */
    SigninSuccessEntity successInfo;

    /**
     * Replaced with a new instance on each showShareDialog call.
     */
    CyvezaShareSelectDialogFragment shareDialog;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cyveza_signin_suc_dialog, container);
        ButterKnife.bind(this, v);
        setCancelable(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Paired with unregister(this) in onDestroyView. Keep both calls in the same view lifecycle.
        EventBus.getDefault().register(this);

        return v;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int w = AppUtils.dpToPx(250.0F);
            dialog.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupContent();
    }

    public void setupContent() {
        successInfo = (SigninSuccessEntity) getArguments().getSerializable("info");

        // The coin value is turned into a string and put into the str_signin_suc_coin format; for
        // example, coin 20 fills the placeholder with "20".
        tvSigninSucCoin.setText(
                String.format(getActivity().getResources().getString(R.string.str_signin_suc_coin),
                        successInfo.getCoin() + ""));
        tvSigninSucDay.setText(successInfo.getDay_num() + "");
        tvSigninShareCoin.setText(successInfo.getReward_coin() + "");

        btnBack.setOnClickListener(new SignInSucDismissListener(this));
        btnShare.setOnClickListener(new SignInSucConfirmListener(this));
    }

    public void claimShareReward() {
        // Sends the user's app token and the sid as a string, runs the request on the io scheduler
        // and delivers the result on the main thread to a SigninSubscriber holding this fragment.
        ApiClient.getInstance()
                .create(ApiService.class)
                .claimShareReward(UserManager.getInstance().getAppToken(), "" + successInfo.getSid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SigninSubscriber(this));

    }

    // 微信分享结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWeixinRsp(WeixinEventEntity weixinEventEntity) {
        String eventName = weixinEventEntity.getEventName();
        if (eventName.equals("signin_suc")) {
            int code = weixinEventEntity.getCode();
            // Returns before touching the activity's UI once the activity is destroyed, since the
            // event can arrive after the screen is gone.
            if (getActivity().isDestroyed()) {
                return;
            }
            switch (code) {
                // Code 1 is the only value that claims the reward; every other code shows the
                // share-failed toast. Both paths dismiss with state loss allowed, so the dismiss
                // also goes through after the state is saved.
                case 1:
                    claimShareReward();
                    dismissAllowingStateLoss();
                    break;
                default:
                    Toast.makeText(getActivity(), R.string.str_share_failed, Toast.LENGTH_SHORT)
                            .show();
                    dismissAllowingStateLoss();
                    break;
            }
        }
    }

    final void showShareDialog() {
        shareDialog = new CyvezaShareSelectDialogFragment();
        if (!shareDialog.isAdded()) {
            // Adds the share dialog through this fragment's manager under the tag "share", with
            // the commit allowed after the state is saved.
            getFragmentManager().beginTransaction()
                    .add(shareDialog, "share")
                    .commitAllowingStateLoss();
        }
    }

    public void shareAfterLoginCheck() {
        // When UserManager has no cached share, this adds a LoginCallback tied to this fragment as
        // a listener instead of opening the dialog now.
        if (UserManager.getInstance().getCachedShare() == null) {
            UserManager.getInstance()
                    .addListener(new LoginCallback(this));
        } else {
            showShareDialog();
        }
    }

    public static CyvezaSignInSucDialogFragment newInstance(SigninSuccessEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", entity);

        CyvezaSignInSucDialogFragment dialog = new CyvezaSignInSucDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
    }
}
