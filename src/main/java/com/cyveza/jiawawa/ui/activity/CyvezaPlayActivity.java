/*
 * A view for its presenter: clicks, touches and socket messages go to the presenter, and the
 * presenter calls back the RoomGameView methods here to update widgets and open dialogs. A round
 * runs from showFailure(String), which starts the countdown, to showRoomUpdate, where "gameInitOK"
 * shows the control pad and any other reason ends the round with a result dialog. Chat and SMS
 * invites bypass the presenter and call ApiService directly, with callbacks reporting back. The
 * roomInfo field set by showRoomDetail is reused when a queue update arrives.
 */
package com.cyveza.jiawawa.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.FragmentTabAdapter;
import com.cyveza.jiawawa.adapter.TalkAdapter;
import com.cyveza.jiawawa.contract.RoomGameView;
import com.cyveza.jiawawa.contract.RoomPlayPresenter;
import com.cyveza.jiawawa.modle.entity.ContactEntity;
import com.cyveza.jiawawa.modle.entity.QueueInfoEntity;
import com.cyveza.jiawawa.modle.entity.QueueOkInfoEntity;
import com.cyveza.jiawawa.modle.entity.RoomArrInfoEntity;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;
import com.cyveza.jiawawa.modle.entity.TalkInfoEntity;
import com.cyveza.jiawawa.modle.entity.WeixinEventEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.modle.presenter.CatchGameRoomPresenter;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.ui.fragment.CyvezaAddCoinDialogFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaCatchResultDialogFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaCutLineDialogFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaDollCatchRecordFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaDollDetailImagesFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaQueueDialogFragment;
import com.cyveza.jiawawa.ui.fragment.CyvezaSmsDialogFragment;
import com.cyveza.jiawawa.utils.NavigationUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The claw machine room: live video, queue, control pad, chat and the room's dialogs. Socket
 * messages go to the presenter only; its userWait shows the queue dialog with this as listener.
 */
public class CyvezaPlayActivity extends BasePresenterActivity<RoomPlayPresenter> implements RoomGameView,
        CyvezaQueueDialogFragment.QueueActionListener, CyvezaCatchResultDialogFragment.ResultListener,
        View.OnClickListener, View.OnTouchListener {

    ImageView videoCover;
    TextView tvRoomName, tvPlayer, tvUserCount, tvCoin, tvQueue, tvCountdown;
    Button btnPlay;
    View startLayout, controlLayout;
    LinearLayout topNotification, bottomNotification;
    RecyclerView talkList;
    TalkAdapter talkAdapter = new TalkAdapter();
    EditText etTalk;
    /**
     * Null until showFailure(String) starts a round. onDestroy checks for null, but the
     * end-of-round branch of showRoomUpdate expects it set.
     */
    CountDownTimer gameTimer;
    /**
     * Null until showRoomDetail runs; showQueueInfo rereads it.
     */
    RoomInfoEntity roomInfo;

    @NonNull
    @Override
    public RoomPlayPresenter createPresenter() {
        // The presenter gets this activity as its view, so its callbacks arrive at the methods
        // below.
        return new CatchGameRoomPresenter(this);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // The arguments go only to the presenter; the room id is read back through
        // getPresenter().getRoomId().
        getPresenter().restoreState(bundle);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        videoCover = (ImageView) findViewById(R.id.iv_video_cover);
        tvRoomName = (TextView) findViewById(R.id.tv_room_name);
        tvPlayer = (TextView) findViewById(R.id.tv_player);
        tvUserCount = (TextView) findViewById(R.id.tv_user_count);
        tvCoin = (TextView) findViewById(R.id.tv_coin);
        tvQueue = (TextView) findViewById(R.id.tv_queue);
        tvCountdown = (TextView) findViewById(R.id.tv_countdown);
        btnPlay = (Button) findViewById(R.id.btn_play);
        startLayout = findViewById(R.id.layout_start);
        controlLayout = findViewById(R.id.layout_control);
        topNotification = (LinearLayout) findViewById(R.id.layout_notification_top);
        bottomNotification = (LinearLayout) findViewById(R.id.layout_notification_bottom);
        etTalk = (EditText) findViewById(R.id.et_talk);
        talkList = (RecyclerView) findViewById(R.id.rv_talk);
        talkList.setLayoutManager(new LinearLayoutManager(this));
        talkList.setAdapter(talkAdapter);
        // The direction buttons use touch rather than click so onTouch sees both the press and the
        // release.
        for (int id : new int[]{R.id.btn_top, R.id.btn_bottom, R.id.btn_left, R.id.btn_right}) {
            findViewById(id).setOnTouchListener(this);
        }
        for (int id : new int[]{R.id.btn_play, R.id.btn_catch, R.id.btn_switch_camera, R.id.btn_send_talk, R.id.btn_sms}) {
            findViewById(id).setOnClickListener(this);
        }
        // These presenter calls come after all views are found, because its callbacks use the
        // fields set above.
        getPresenter().showReset();
        getPresenter().showRetry();
        getPresenter().showEnter();
        getPresenter().bindVideoView((TXCloudVideoView) findViewById(R.id.video_view));
        getPresenter().showExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter follows the activity's resume and pause, each after the super call.
        getPresenter().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a running countdown from ticking after the activity is gone.
        if (gameTimer != null) gameTimer.cancel();
        super.onDestroy();
    }

    /**
     * Replaces BaseActivity's handling: the presenter shows the queue dialog for userWait itself.
     */
    @Override
    public void onMessage(int type, String data) {
        getPresenter().onRoomError(type, data);
    }

    @Override
    public void onClick(View view) {
        // Each button id maps to one presenter call or request: play calls stopPlayer, catch calls
        // startPlayer, and switch camera calls showLeave.
        switch (view.getId()) {
            case R.id.btn_play:
                getPresenter().stopPlayer();
                break;
            case R.id.btn_catch:
                getPresenter().startPlayer();
                break;
            case R.id.btn_switch_camera:
                getPresenter().showLeave();
                break;
            case R.id.btn_send_talk:
                // The text is sent as typed, empty included, with the app token and room id.
                // TalkSendCallback gets the reply on the main thread, and the input box is not
                // cleared here.
                ApiClient.getInstance().create(ApiService.class)
                        .sendRoomTalk(UserManager.getInstance().getAppToken(), getPresenter().getRoomId(),
                                etTalk.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TalkSendCallback(this));
                break;
            case R.id.btn_sms:
                // The "sms" tag is how showSmsStatus finds this dialog later.
                new CyvezaSmsDialogFragment().show(getSupportFragmentManager(), "sms");
                break;
        }
    }

    /**
     * A direction button moves the claw while held and stops it on release.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // On press, the pressed button's id goes to setQueueCount; release or cancel calls
        // showTimeout. Returning false leaves the event to the button itself.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getPresenter().setQueueCount(view.getId());
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            getPresenter().showTimeout();
        }
        return false;
    }

    /**
     * For the SMS dialog, once it has the SMS and phone-state permissions: the server records the
     * invite and answers with the contact's status; a recorded one is sent as an SMS.
     */
    public void sendSmsInvite(String phone, String text) {
        // getDeviceId throws without the phone-state permission, so callers must hold it.
        // SmsSaveCallback keeps phone and text for use after the reply.
        ApiClient.getInstance().create(ApiService.class)
                .saveSms(UserManager.getInstance().getAppToken(), phone, text,
                        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsSaveCallback(this, phone, text));
    }

    /**
     * Shows the status on the SMS dialog's rows for this phone, while the dialog is open.
     */
    void showSmsStatus(String phone, int status) {
        // If the dialog was dismissed before the reply arrived, the status is dropped.
        CyvezaSmsDialogFragment smsDialog = (CyvezaSmsDialogFragment) getSupportFragmentManager().findFragmentByTag("sms");
        if (smsDialog == null) return;
        // Every contact with this number is updated, so duplicates all change. The list is then
        // redrawn in place.
        for (ContactEntity contact : smsDialog.contacts) {
            if (phone.equals(contact.getPhoneNum())) contact.setStatus(status);
        }
        ((ListView) smsDialog.getView().findViewById(R.id.contact_list)).invalidateViews();
    }

    /**
     * A successful share of a win opens the prize wheel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWeixinRsp(WeixinEventEntity entity) {
        if (WeixinEventEntity.LOCAL_BROADCAST_ACTION_WECHAT_WIN_SHARE.equals(entity.getEventName())
                && entity.getCode() == WeixinEventEntity.RESULT_SUCCESS) {
            CyvezaWinActivity.start(this);
        }
    }

    @Override
    public void showRoomInfo(RoomInfoEntity entity) {
        RoomInfoEntity.RoomInfoBean.RoomStatBean roomStat = entity.getRoomInfo().getRoomStat();
        // An index of -1 means not queued, so the button offers to start; any other index offers
        // to cancel.
        btnPlay.setText(roomStat.getMyQueuingIndex() == -1 ? R.string.play_start : R.string.play_cancel_queue);
        tvQueue.setText(getString(R.string.play_queue_count, roomStat.getQueuingNumber()));
    }

    @Override
    public void showRoomArrInfo(RoomArrInfoEntity entity) {
        // With nobody at the machine, the player name is blank.
        tvPlayer.setText(entity.getInuseUser() == null ? "" : entity.getInuseUser().getNickname());
        tvUserCount.setText(getString(R.string.play_user_count, entity.getUserCount()));
    }

    @Override
    public void showQueueOk(QueueOkInfoEntity entity) {
        // A new dialog is built each time but only added when none tagged "queue" is showing, so
        // repeated calls open one dialog. The state-loss commit lets it be added after state is
        // saved.
        CyvezaQueueDialogFragment queueDialog = CyvezaQueueDialogFragment.newInstance(entity);
        queueDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        queueDialog.setListener(this);
        if (getSupportFragmentManager().findFragmentByTag("queue") == null) {
            getSupportFragmentManager().beginTransaction().add(queueDialog, "queue").commitAllowingStateLoss();
        }
    }

    @Override
    public void showCoins(int messageRes) {
        showToastRes(messageRes);
    }

    @Override
    public void showTalkInfo(TalkInfoEntity talkInfoEntity) {
        talkAdapter.addTalks(talkInfoEntity.getTalkList());
        // Scrolls to the newest line after the append.
        talkList.scrollToPosition(talkAdapter.getItemCount() - 1);
    }

    @Override
    public void showRoomDetail(RoomInfoEntity roomInfoEntity) {
        roomInfo = roomInfoEntity;
        tvRoomName.setText(roomInfo.getGoodsInfo().getName());
        tvCoin.setText(getString(R.string.play_coin_price, roomInfo.getGoodsInfo().getCoin()));
        // The machine snapshot covers the video until showLeave hides it.
        Glide.with(this).load(roomInfo.getMachineInfo().getSnapshot()).into(videoCover);
        // Each call builds a new adapter with two tabs: catch records for this room id, and the
        // doll's detail images.
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        tabAdapter.addFragment(CyvezaDollCatchRecordFragment.newInstance(roomInfo.getRoomInfo().getId()),
                getString(R.string.play_tab_record));
        // getImages must return an ArrayList, or this cast throws ClassCastException.
        tabAdapter.addFragment(CyvezaDollDetailImagesFragment.newInstance(
                (ArrayList<String>) roomInfo.getGoodsInfo().getImages()), getString(R.string.play_tab_detail));
        ViewPager roomPager = (ViewPager) findViewById(R.id.vp_room);
        // The tab titles come from the strings passed to addFragment.
        roomPager.setAdapter(tabAdapter);
        ((TabLayout) findViewById(R.id.tab_room)).setupWithViewPager(roomPager);
    }

    /** Waits for the game to start. */
    @Override
    public void showFinish() {
        showWaitingDialog();
    }

    /** Ends the wait that showFinish began. */
    @Override
    public void showCatchResult() {
        hideWaitingDialog();
    }

    /** The video has begun. */
    @Override
    public void showLeave() {
        videoCover.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /** The catch is sent: the pad is locked until the result. */
    @Override
    public void showIdle() {
        controlLayout.setVisibility(View.GONE);
    }

    @Override
    public LinearLayout[] getGameLayouts() {
        // A new array on each call, top strip first.
        return new LinearLayout[]{topNotification, bottomNotification};
    }

    @Override
    public void showQueueInfo(Object queueInfo) {
        // Other payload types are ignored. A QueueInfoEntity redraws the queue line from the saved
        // roomInfo, not from the new payload, then toasts the user's position.
        if (queueInfo instanceof QueueInfoEntity) {
            showRoomInfo(roomInfo);
            showToast(getString(R.string.play_my_queue, ((QueueInfoEntity) queueInfo).getMyQueuingIndex()));
        }
    }

    /** The game has started: counts down its seconds, then catches. */
    @Override
    public void showFailure(String gameSeconds) {
        // The seconds arrive as text: "30" becomes 30000 ms, and a non-number throws
        // NumberFormatException. The started timer is kept so it can be cancelled.
        gameTimer = new PlayCountDownTimer(this, Integer.valueOf(gameSeconds) * 1000L).start();
    }

    @Override
    public void showRoomUpdate(String reason, RoomInfoEntity roomInfoEntity) {
        // "gameInitOK" replaces the start panel with the control pad; any other reason ends the
        // round.
        if ("gameInitOK".equals(reason)) {
            hideWaitingDialog();
            startLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.VISIBLE);
        } else {
            // The countdown stops and the start panel returns before the result dialog opens.
            gameTimer.cancel();
            tvCountdown.setText("");
            controlLayout.setVisibility(View.GONE);
            startLayout.setVisibility(View.VISIBLE);
            // "prizeYes" gives result type 1; every other ending reason gives 2.
            CyvezaCatchResultDialogFragment resultDialog =
                    CyvezaCatchResultDialogFragment.newInstance("prizeYes".equals(reason) ? 1 : 2, roomInfoEntity);
            resultDialog.setListener(this);
            resultDialog.show(getSupportFragmentManager(), "result");
        }
    }

    /** Someone cut in line. */
    @Override
    public void showCutLine() {
        // The argument selects the dialog's mode: 1 here, and 2 from onRecharge.
        CyvezaCutLineDialogFragment.newInstance(1).show(getSupportFragmentManager(), "cutline");
    }

    /** Too few coins. */
    @Override
    public void showFailure() {
        // Uses the framework fragment manager, not the support one the other dialogs use, so
        // CyvezaAddCoinDialogFragment must be a framework DialogFragment.
        new CyvezaAddCoinDialogFragment().show(getFragmentManager(), "add_coin");
    }

    @Override
    public void showNotice(String message) {
        showToast(message);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void play() {
        // Both play here and onContinue from the result dialog go to showQueue.
        getPresenter().showQueue();
    }

    @Override
    public void onCancel() {
        // Cancelling the queue dialog closes the whole room.
        finish();
    }

    @Override
    public int getRoomId() {
        return getPresenter().getRoomId();
    }

    @Override
    public void onContinue() {
        getPresenter().showQueue();
    }

    /** Another VIP waits and this user never recharged: offer the VIP cut-in. */
    @Override
    public void onRecharge() {
        CyvezaCutLineDialogFragment.newInstance(2).show(getSupportFragmentManager(), "cutline");
    }

    @Override
    public void onShare() {
        // The invite tag gets a timestamp from appendTimestamp before sharing.
        NavigationUtils.shareInvite(this, 1, NavigationUtils.appendTimestamp("invite"));
    }

    @Override
    public void onShareToWin() {
        // A successful share that comes back on the bus as a WECHAT_WIN_SHARE event opens the
        // wheel in handleWeixinRsp.
        NavigationUtils.shareSuccessContent(this, 1, "catch_result");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyveza_play;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Needed so handleWeixinRsp receives bus events.
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        // showFinish, showCatchResult and the "gameInitOK" branch rely on the waiting dialog.
        return true;
    }
}
