/*
 * Shows the result of a catch game and routes the player's next step. newInstance stores a result
 * type and a RoomInfoEntity as arguments. onViewCreated reads them, builds a countdown timer from
 * the room's wait time, lays out the view for that type and starts loading reward-ad settings.
 * Types 1 and 2 wire retry, cancel, share and advertise and start the timer, while types 3 and 4
 * hide retry. Retry asks for the game queue and the other handled clicks call reportResult; every
 * click then stops the timer and dismisses the dialog.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.utils.AppUpdateUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 结果dialog
 */

public class CyvezaCatchResultDialogFragment extends DialogFragment implements View.OnClickListener {
    @Bind(R.id.bt_confirm)
    Button mRetry;
    @Bind(R.id.bt_cancel)
    ImageView mCancel;
    @Bind(R.id.result_share)
    Button mShare;
    @Bind(R.id.result_advertise)
    Button mAdvertise;
    /**
     * The title uses R.id.title rather than a numeric id, so the layout must
     * declare that id.
     */
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.result_layout)
    RelativeLayout mResultLayout;
    @Bind(R.id.result_share_to_win)
    Button mShareToWin;

    private int type;
    private RoomInfoEntity roomInfo;
    /**
     * Optional; the share callbacks are skipped while it is null. It lives only in this field and
     * not in the arguments, so it is lost if the system recreates the fragment.
     */
    CyvezaCatchResultDialogFragment.ResultListener listener;

    RewardVideoAD rewardVideoAd;

    String rewardUnit;
    String adPosId;
    int rewardAmount;
    int advDayLimit;
    /**
     * Created in onViewCreated for every type but started only for types 1 and 2; onClick cancels
     * it unconditionally.
     */
    CountDownTimer countDownTimer;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.bt_confirm:
                // Retry requests a queue place instead of reporting the result.
                requestRetry();
                break;
            case R.id.result_share:
                reportResult();
                if(listener != null)
                {
                    listener.onShare();
                }
                break;
            case R.id.result_advertise:
                reportResult();
                // rewardVideoAd must be non-null by the time this button is pressed.
                rewardVideoAd.showAD(getActivity());
                break;
            case R.id.bt_cancel:
                reportResult();
                break;
            case R.id.result_share_to_win:
                reportResult();
                if(listener != null)
                {
                    listener.onShareToWin();
                }
                break;
            default:
                break;
        }
        // Runs after every branch, including default, so any click on a view using this listener
        // ends the dialog.
        countDownTimer.cancel();
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cyveza_dialog_catch_result, container);
        ButterKnife.bind(this, view);
        // The dialog cannot be cancelled, so only the buttons can close it.
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Both arguments come from newInstance; a fragment built any other way has no arguments
        // and fails here.
        type = getArguments().getInt("type");
        roomInfo = getArguments().getParcelable("room_info");
        // The duration is wait_user times 2000 ms, with a tick every 100 ms; a wait_user of 5
        // gives 10000 ms, or about 100 ticks.
        countDownTimer = new RetryCountDownTimer(this, Integer.valueOf(roomInfo.getGameInfo().getWait_user())*2000, 100);
        // Must follow the timer's creation, because types 1 and 2 start it.
        setupResultView(type);
        // Set for every type, though setupResultView shows this button only for type 1.
        mShareToWin.setOnClickListener(this);
        loadRewardAd();
    }

    /**
     * Sends cancelGame with the token, room id and user id. Both subscription and observation use
     * the IO scheduler, so RoomStatCallback runs off the main thread.
     */
    public void reportResult() {
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        String token= UserManager.getInstance().getAppToken();
        String gameId=roomInfo.getRoomInfo().getId();
        String userId=UserManager.getInstance().getUser().id;
        apiService.cancelGame(token,gameId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new RoomStatCallback(this));

    }

    public void requestRetry() {
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        String token= UserManager.getInstance().getAppToken();
        String gameId=roomInfo.getRoomInfo().getId();
        String userId=UserManager.getInstance().getUser().id;
        // getGameQueue takes the user id before the game id, the reverse of cancelGame's order.
        apiService.getGameQueue(token,userId,gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new QueueInfoCallback(this));
    }

    public void loadRewardAd() {
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);

        String token = UserManager.getInstance().getAppToken();
        String channel=PreferenceStore.getInstance().getChannel();
        String version=AppUpdateUtils.getAppVersionCode();
        // Same request as the add-coin dialog, delivered on the main thread to AddParCallback.
        apiService.getOtherVipQueue(token,channel,version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddParCallback(this));
    }

    /**
     * Types 3 and 4 differ only in title: both hide retry, relabel share and register a click
     * listener only on cancel. Unknown types change nothing and leave the timer unstarted.
     */
    public void setupResultView(int type) {
        switch (type) {
            case 1:
                mTitle.setText(getString(R.string.catch_result_title_1));
                mResultLayout.setBackground(getResources().getDrawable(R.drawable.catch_result_bg_1));
                mRetry.setOnClickListener(this);
                mCancel.setOnClickListener(this);
                mShare.setOnClickListener(this);
                mShareToWin.setVisibility(View.VISIBLE);
                mAdvertise.setOnClickListener(this);

                countDownTimer.start();
                break;
            case 2:
                mTitle.setText(getString(R.string.catch_result_title_2));
                mResultLayout.setBackground(getResources().getDrawable(R.drawable.catch_result_bg_2));
                mRetry.setOnClickListener(this);
                mCancel.setOnClickListener(this);
                mShare.setOnClickListener(this);
                mShareToWin.setVisibility(View.GONE);
                mAdvertise.setOnClickListener(this);
                countDownTimer.start();
                break;
            case 3:
                mTitle.setText(getString(R.string.catch_result_title_3));
                mRetry.setVisibility(View.GONE);
                mShare.setText(getString(R.string.catch_result_share_label));
                mCancel.setOnClickListener(this);
                mShareToWin.setVisibility(View.GONE);
                break;
            case 4:
                mTitle.setText(getString(R.string.catch_result_title_4));
                mRetry.setVisibility(View.GONE);
                mShare.setText(getString(R.string.catch_result_share_label));
                mCancel.setOnClickListener(this);
                mShareToWin.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setListener(CyvezaCatchResultDialogFragment.ResultListener listener) {
        this.listener = listener;
    }

    /**
     * roomInfo is stored with putParcelable and read back in onViewCreated; type selects the
     * layout in setupResultView.
     */
    public static CyvezaCatchResultDialogFragment newInstance(int type, RoomInfoEntity roomInfo) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelable("room_info", roomInfo);
        CyvezaCatchResultDialogFragment fragment = new CyvezaCatchResultDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onShare and onShareToWin are called from onClick; onContinue and onRecharge are not called
     * in this class.
     */
    public interface ResultListener {
        void onContinue();

        void onRecharge();

        void onShare();

        void onShareToWin();
    }

}
