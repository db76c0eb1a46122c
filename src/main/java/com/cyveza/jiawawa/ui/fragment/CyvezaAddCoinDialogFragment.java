/*
 * Shows a sheet pinned to the bottom of the screen and as wide as the display, offering recharge,
 * advertise and share ways to get coins. onCreateView inflates and binds the views and sets up the
 * window, and onStart stretches the window to the display width. onViewCreated first starts an
 * asynchronous coin-configuration request and then attaches one click listener per option. The
 * request result goes to CoinsLoadSubscriber and each click goes to its own listener class; all of
 * them receive this fragment, so they share its fields.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.utils.AppUpdateUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CyvezaAddCoinDialogFragment extends DialogFragment {
    @Bind(R.id.add_coin_recharge)
    LinearLayout btnRecharge;
    @Bind(R.id.add_coin_advertise)
    LinearLayout btnAdvertise;
    @Bind(R.id.add_coin_advertise_note)
    TextView textAdvertiseNote;

    @Bind(R.id.add_coin_share)
    LinearLayout btnShare;
    @Bind(R.id.add_coin_share_note)
    TextView textShareNote;

    @Bind(R.id.add_coin_split_second)
    ImageView imgSplitSecond;
    @Bind(R.id.add_coin_split_third)
    ImageView imgSplitThird;

    RewardVideoAD rewardVideoAd;

    int rechargeCoins, advertiseCoins, shareCoins;
    int coinCount;
    int totalCoins;
    String rewardNote, adTitle, shareTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cyveza_dialog_add_coin, container);
        // Binding here fills the @Bind fields before onViewCreated, which dereferences
        // btnRecharge, btnAdvertise and btnShare.
        ButterKnife.bind(this, view);

        setCancelable(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        //用于去除dialog上面默认的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with setCancelable(true), the back key still closes the dialog while a tap
        // outside it does not.
        getDialog().setCanceledOnTouchOutside(false);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Runs on every start, so the width follows the current display, for example after
            // rotation; a 1080-pixel-wide screen gives a 1080-pixel window whose height wraps the
            // content.
            dialog.getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request returns at once, so the buttons are live before its result arrives.
        loadCoins();

        //绑定点击事件
        bindClickListeners();
    }

    public void bindClickListeners() {
        btnRecharge.setOnClickListener(new RechargeClickListener(this));
        btnAdvertise.setOnClickListener(new AdvertiseClickListener(this));
        btnShare.setOnClickListener(new ShareClickListener(this));
    }

    public void loadCoins() {
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);

        String token = UserManager.getInstance().getAppToken();
        String channel=PreferenceStore.getInstance().getChannel();
        String version= AppUpdateUtils.getAppVersionCode();
        // The call runs on the IO scheduler and is observed on the main thread, so
        // CoinsLoadSubscriber may update views directly.
        apiService.getOtherVipQueue(token,channel,version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CoinsLoadSubscriber(this));
    }

}
