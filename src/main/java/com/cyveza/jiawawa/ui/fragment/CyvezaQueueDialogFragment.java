/*
 * Dialog shown when a queue slot opens, counting down from the wait value carried in a
 * QueueOkInfoEntity. newInstance stores that entity as an argument, onViewCreated reads it back
 * and sets up the countdown and buttons, and onResume starts the countdown. The dialog closes when
 * the countdown ends or when either button is pressed. Cancel sends a cancelGame request, and play
 * may first request the room machine; each result goes to its own callback class.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.QueueOkInfoEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.ui.widget.CountDownView;
import com.cyveza.jiawawa.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CyvezaQueueDialogFragment extends DialogFragment implements CountDownView.CountDownListener,
        View.OnClickListener {

    private static final String TAG = "CyvezaQueueDialogFragment";
    @Bind(R.id.count_down_view)
    CountDownView mCountDownView;
    @Bind(R.id.btn_cancel)
    Button mCancel;
    @Bind(R.id.btn_to_play)
    Button mToPlayGame;
    private QueueOkInfoEntity queueInfo;
    QueueActionListener listener;

    public interface QueueActionListener {

        void play();

        void onCancel();

        int getRoomId();
    }

    /**
     * The entity travels as a parcelable under "QueueOkInfo", the same key that onViewCreated
     * reads. setCancelable(false) means back presses and outside touches do not close the dialog.
     */
    public static CyvezaQueueDialogFragment newInstance(QueueOkInfoEntity queueInfo) {
        Bundle args = new Bundle();
        args.putParcelable("QueueOkInfo", queueInfo);
        CyvezaQueueDialogFragment queueDialogFragment = new CyvezaQueueDialogFragment();
        queueDialogFragment.setCancelable(false);
        queueDialogFragment.setArguments(args);
        return queueDialogFragment;
    }

    /**
     * Requests the machine for roomId with the app token on the io scheduler. QueueRoomCallback
     * receives the result on the main thread, together with this dialog and the room id.
     */
    private void enterGame(String roomId) {
        ApiClient.getInstance().create(ApiService.class).getRoomMachine(UserManager.getInstance()
                .getAppToken(), roomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueueRoomCallback(this, roomId));
    }

    @Override
    public void onCountDownFinish() {
        // Allowing state loss lets the dialog close even if the timer ends after the host has
        // saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Needs a logged-in user, since getUser().id is read. The cancel request carries the
            // token, room id and user id, and the dialog is dismissed at once without waiting for
            // QueueCallback.
            case R.id.btn_cancel: {
                //取消排队
                ApiClient.getInstance().create(ApiService.class).cancelGame(UserManager.getInstance()
                        .getAppToken(), queueInfo.getData().getRoomId(), UserManager.getInstance()
                        .getUser().id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new QueueCallback(this));
                dismissAllowingStateLoss();
                break;
            }
            // Only a contest id of exactly "0" enters the room; any other value just closes the
            // dialog.
            case R.id.btn_to_play: {
                //开始游戏
                if (queueInfo.getData().getContestId().equals("0")) {
                    enterGame(queueInfo.getData().getRoomId());
                }
                dismissAllowingStateLoss();
                break;
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_queue, container);
        ButterKnife.bind(this, view);
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after onViewCreated has already set the time and the listener.
        mCountDownView.startCountDown();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.logDebug(TAG, "onViewCreated!!");
        // Must run before the countdown setup below, because the wait time comes from this entity.
        queueInfo = getArguments().getParcelable("QueueOkInfo");
        mCountDownView.setCountdownTime(queueInfo.getData().getWaitUser());
        mCountDownView.setCountDownListener(this);
        mCancel.setOnClickListener(this);
        mToPlayGame.setOnClickListener(this);
    }

    public void setListener(QueueActionListener listener) {
        // Replaces any listener set earlier.
        this.listener = listener;
    }

}
