/*
 * Runs one claw-machine room screen: it keeps the room's data, plays the active camera's live
 * stream, sends join, control and catch packets over the shared WebSocket, and turns server pushes
 * into view updates. Room data comes from restoreState, which also saves it as JSON so showRetry
 * can rebuild it, and showRetry then picks the camera that bindVideoView and the direction mapping
 * read. A game needs a gameInitOK message first: handlePlayStatus parses it into orderInfo, and
 * buildControlPack reads that for every control and catch packet. The flags catchSent and
 * controlEnabled, together with the 350 ms throttle, decide whether button input reaches the
 * socket. Sounds load in showReset and music starts in showExit; onPause, onResume and detachView
 * pause, resume and release them.
 */
package com.cyveza.jiawawa.modle.presenter;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.contract.RoomGameView;
import com.cyveza.jiawawa.contract.RoomPlayPresenter;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.entity.CatchControlPack;
import com.cyveza.jiawawa.modle.entity.CatchResultEntity;
import com.cyveza.jiawawa.modle.entity.NotificationDataEntity;
import com.cyveza.jiawawa.modle.entity.OrderInfoEntity;
import com.cyveza.jiawawa.modle.entity.PlayGameResponseInfoEntity;
import com.cyveza.jiawawa.modle.entity.QueueOkInfoEntity;
import com.cyveza.jiawawa.modle.entity.RoomArrInfoEntity;
import com.cyveza.jiawawa.modle.entity.RoomInfoEntity;
import com.cyveza.jiawawa.modle.entity.TalkInfoEntity;
import com.cyveza.jiawawa.modle.entity.WebSocketPackEntity;
import com.cyveza.jiawawa.modle.manager.NotificationHelper;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.modle.manager.WebSocketManager;
import com.cyveza.jiawawa.ui.activity.BaseActivity;
import com.cyveza.jiawawa.utils.JsonUtils;
import com.cyveza.jiawawa.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several RoomPlayPresenter callbacks here do something other than their names say; for example,
 * showReset builds the sound pool and showLeave switches cameras, so go by each body.
 */
public class CatchGameRoomPresenter extends BaseMvpPresenter<RoomGameView> implements RoomPlayPresenter {
  /**
   * Static but set by the constructor, so each new presenter writes the same value again.
   */
  protected static String logTag;
  RoomInfoEntity roomInfo;
  /**
   * Read by bindVideoView, showLeave and onControlButton, so showRetry must set it before any of
   * them run.
   */
  RoomInfoEntity.MachineInfoBean.CameraBean currentCamera;
  boolean cameraSwitched;
  /**
   * Cycles through 0 to camera count minus one in showLeave.
   */
  private int cameraIndex = 0;
  /**
   * Holds the OrderInfoEntity parsed from the last matching gameInitOK message; buildControlPack
   * casts it back.
   */
  Object orderInfo;
  TXLivePlayer livePlayer;
  private MediaPlayer bgmPlayer = null;
  private SoundPool soundPool = null;
  /**
   * Maps keys 11 to 14 to SoundPool sample IDs for the btn, start, gain and fail raw resources; it
   * is filled by showReset.
   */
  private HashMap<Integer, Integer> soundIds = new HashMap<>();
  /**
   * Set once a catch packet has been sent; after that, directional buttons and further catch sends
   * are ignored.
   */
  boolean catchSent;
  /**
   * Cleared by showTimeout and set again by setQueueCount.
   */
  private boolean controlEnabled = true;
  /**
   * Starts at construction time, so a button press within 350 ms of creating the presenter is
   * dropped.
   */
  private long lastControlTime = System.currentTimeMillis();
  /**
   * Set to true each time handlePlayStatus parses a message.
   */
  boolean statusReceived = false;
  /**
   * Entry mode taken from the bundle; onResume acts on 2, 3 or 4 once and then sets it to 1.
   */
  private int fromType;
  /**
   * onRoomError replaces this with a pushed user list only when it is already non-null and the
   * room ids match.
   */
  RoomArrInfoEntity roomArrInfo = null;
  /**
   * Follows the same rule for pushed talk lists: it must already be non-null and the pushed room
   * id must equal its own.
   */
  TalkInfoEntity talkInfo = null;

  public Activity activity;

  public CatchGameRoomPresenter(Activity activity) {
    logTag = CatchGameRoomPresenter.class.getSimpleName();
    this.activity = activity;
  }

  /**
   * Cache time adjusts automatically between 0 and 2 s, with one connect retry; URLs starting with
   * "rtmp" get play type 5 and all others get type 1.
   */
  @Override public void bindVideoView(TXCloudVideoView videoView) {

    livePlayer = new TXLivePlayer(activity);
    livePlayer.setPlayerView(videoView);
    TXLivePlayConfig config = new TXLivePlayConfig();
    config.setAutoAdjustCacheTime(true);
    config.setMinAutoAdjustCacheTime(0);
    config.setMaxAutoAdjustCacheTime(2);
    config.setConnectRetryCount(1);
    livePlayer.setConfig(config);
    livePlayer.enableHardwareDecode(true);
    if (LogUtils.isDebuggable()) {
      TXLiveBase.setConsoleEnabled(true);
      TXLiveBase.setLogLevel(0);
    }
    livePlayer.setRenderMode(1);

    livePlayer.setPlayListener(new PlayEventListener(this));

    if (currentCamera.getLive().startsWith("rtmp")) {

      livePlayer.startPlay(currentCamera.getLive(), 5);
    } else {
      livePlayer.startPlay(currentCamera.getLive(), 1);
    }
  }

  /**
   * Re-enables control, then hands queueCount to ControlButtonObserver on an io thread.
   */
  @Override public void setQueueCount(int queueCount) {
    controlEnabled = true;
    Observable.just(queueCount)
        .subscribeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .subscribe(new ControlButtonObserver(this));
  }

  /**
   * Gates are checked in order: controlEnabled, then catchSent, then the throttle. Only input that
   * passes all three plays the button sound and sends a packet.
   */
  public void onControlButton(Integer controlButtonId) {
    if (!controlEnabled) return;
    // Once the catch has gone out (catchSent), directional input is dropped.
    if (catchSent) {
      LogUtils.logError(logTag, "IgnoredControl");
    } else {
      if (!throttleControl()) {
        LogUtils.logError(logTag, "ControlDelay ignored!!!!!!");
      } else {
        // Unboxing fails if showReset has not filled soundIds, unless game effects are off, in
        // which case the value still unboxes here before playSound returns.
        playSound(soundIds.get(11));
        // The claw direction depends on which side the active camera films from.
        switch (controlButtonId) {
          case R.id.btn_right:
            // A right-side camera rotates the mapping: right sends up, left sends down, top sends
            // left, bottom sends right. A camera located anywhere else sends nothing, but the
            // throttle time and the sound have already been used.
            switch (currentCamera.getLocation()) {
              case "right":
                WebSocketManager.getInstance()
                    .send(new Gson().toJson(this.buildControlPack("up")));
                LogUtils.logInfo(logTag, "up");
                break;
              // Top and front cameras pass the button direction through unchanged, e.g. btn_left
              // sends "left".
              case "top":
              case "front":
                WebSocketManager.getInstance()
                    .send(new Gson().toJson(this.buildControlPack("right")));
                LogUtils.logInfo(logTag, "right");
                break;
            }
            break;
          case R.id.btn_left:
            switch (currentCamera.getLocation()) {
              case "right":
                WebSocketManager.getInstance()
                    .send(new Gson().toJson(this.buildControlPack("down")));
                LogUtils.logInfo(logTag, "down");
                break;
              case "top":
              case "front":
                WebSocketManager.getInstance()
                    .send(new Gson().toJson(this.buildControlPack("left")));
                LogUtils.logInfo(logTag, "left");
                break;
            }
            break;
          case R.id.btn_top:
            switch (currentCamera.getLocation()) {
              case "right":
                WebSocketManager.getInstance()
                    .send(new Gson().toJson(this.buildControlPack("left")));
                break;
              case "top":
              case "front":
                WebSocketManager.getInstance()
                    .send(new Gson().toJson(this.buildControlPack("up")));
                LogUtils.logInfo(logTag, "up");
                break;
            }
            break;
          case R.id.btn_bottom:
            switch (currentCamera.getLocation()) {
              case "right":
                WebSocketManager.getInstance()
                    .send(new Gson().toJson(this.buildControlPack("right")));
                LogUtils.logInfo(logTag, "right");
                break;
              case "top":
              case "front":
                WebSocketManager.getInstance()
                    .send(new Gson().toJson(this.buildControlPack("down")));
                LogUtils.logInfo(logTag, "down");
                break;
            }
            break;
        }
      }
    }
  }

  /**
   * The room id is stored as a string; an id that is not numeric makes Integer.valueOf throw
   * NumberFormatException.
   */
  @Override public int getRoomId() {
    return Integer.valueOf(roomInfo.getRoomInfo().getId());
  }

  // Drops control input that arrives within 350 ms of the previous accepted one.
  public boolean throttleControl() {
    // A rejected call leaves lastControlTime unchanged, so the window runs from the last accepted
    // input. With the last accepted at 1000, a call at 1300 gives 300 and is rejected, while a
    // call at 1400 gives 400, is accepted, and moves the mark to 1400.
    if (System.currentTimeMillis() - lastControlTime < 350) {
      return false;
    } else {
      lastControlTime = System.currentTimeMillis();
      return true;
    }
  }

  /**
   * Called from onResume when fromType is 4, but its body is empty.
   */
  public void onReset() {
  }

  /**
   * Writes a not-queued state: status 0, queue length 0 and index -1, which stopPlayer reads as
   * "not in queue". The stat is replaced even when no view is attached.
   */
  public void resetRoomStat() {
    RoomInfoEntity.RoomInfoBean.RoomStatBean roomStatBean =
        new RoomInfoEntity.RoomInfoBean.RoomStatBean();
    roomStatBean.setStatus(0);
    roomStatBean.setMyQueuingIndex(-1);
    roomStatBean.setQueuingNumber(0);
    roomInfo.getRoomInfo().setRoomStat(roomStatBean);
    if (!this.isViewAttached()) return;
    this.getView().showRoomInfo(roomInfo);
  }

  /**
   * Results come back on the main thread to RoomArrInfoSubscriber; this needs roomInfo to be set.
   */
  public void fetchRoomStat() {
    ApiClient.getInstance().create(ApiService.class).getRoomUserList(
        UserManager.getInstance().getAppToken(), roomInfo.getRoomInfo().getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RoomArrInfoSubscriber(this));
  }

  /**
   * Unlike fetchRoomStat, this request sends only the room id and no app token.
   */
  public void fetchTalkList() {

    ApiClient.getInstance().create(ApiService.class).getTalkList(
        roomInfo.getRoomInfo().getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TalkInfoSubscriber(this));
  }

  /**
   * The id must be a SoundPool sample ID from soundIds, not a raw resource id. It plays at half
   * volume on both channels, priority 1, without looping, at normal rate. With effects off,
   * soundPool is never touched.
   */
  public void playSound(int id) {
    if (!PreferenceStore.getInstance().isGameEffectOn()) return;
    this.soundPool.play(id, 0.5F, 0.5F, 1, 0, 1.0F);
  }

  /**
   * API 21 and up builds the pool with music-stream attributes; older versions use the constructor
   * with the system stream. Both allow 10 streams. Any exception is only logged, which can leave
   * soundPool null for playSound, onResume and detachView.
   */
  @Override public void showReset() {
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(10);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
      } else {
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
      }
      soundIds.put(11, soundPool.load(activity, R.raw.btn, 1));
      soundIds.put(12, soundPool.load(activity, R.raw.start, 1));
      soundIds.put(13, soundPool.load(activity, R.raw.gain, 1));
      soundIds.put(14, soundPool.load(activity, R.raw.fail, 1));
    } catch (Exception e) {
      LogUtils.logError(logTag, e.getMessage());
    }
  }

  /**
   * When roomInfo is null, it is rebuilt from the JSON that restoreState saved under "room_info".
   * If the view is detached, the camera is still chosen but both fetches are skipped.
   */
  @Override public void showRetry() {
    if (roomInfo == null) {
      roomInfo = JsonUtils.fromJson(
          PreferenceStore.getInstance().getStringValue("room_info"), RoomInfoEntity.class);
    }
    currentCamera = roomInfo.getMachineInfo().getCamera().get(cameraIndex);
    if (!this.isViewAttached()) return;
    this.getView().showRoomDetail(roomInfo);
    fetchRoomStat();
    fetchTalkList();
  }

  @Override public void showEnter() {
    if (!this.isViewAttached()) return;
    this.getView().showRoomInfo(roomInfo);
  }

  /**
   * With music turned off, the method returns before touching bgmPlayer, so a player that is
   * already playing keeps going.
   */
  @Override public void showExit() {
    try {
      if (!PreferenceStore.getInstance().isGameMusicOn()) return;
      if (bgmPlayer != null) {
        // The old player is released and dropped before a new track is created, so two never play
        // at once.
        bgmPlayer.release();
        bgmPlayer = null;
      }
      int[] musicIds = { R.raw.music1, R.raw.music2, R.raw.music3, R.raw.music4 };
      // nextInt(4) returns 0 to 3; for example, 2 selects music3.
      int track = new Random().nextInt(musicIds.length);
      // MediaPlayer.create returns null on failure; the following call then throws, and the catch
      // block below only logs it.
      this.bgmPlayer = MediaPlayer.create(activity.getApplicationContext(), musicIds[track]);
      this.bgmPlayer.setLooping(true);
      this.bgmPlayer.setVolume(0.5F, 0.5F);
      this.bgmPlayer.start();
    } catch (Exception e) {
      LogUtils.logError(logTag, e.getMessage());
    }
  }

  /**
   * Builds a gameInit packet carrying the current user id and the room id.
   */
  final PlayGameResponseInfoEntity buildInitPack() {
    PlayGameResponseInfoEntity generalDataModel = new PlayGameResponseInfoEntity();
    generalDataModel.setAction("gameInit");
    generalDataModel.setFrom("androidClient");
    generalDataModel.setTo("appServer");
    generalDataModel.setSendAt(System.currentTimeMillis());
    generalDataModel.setSignType("md5");
    generalDataModel.setSign("");
    PlayGameResponseInfoEntity.DataBean dataBean = new PlayGameResponseInfoEntity.DataBean();
    dataBean.setUserId(UserManager.getInstance().getUser().id);
    dataBean.setRoomId(roomInfo.getRoomInfo().getId());
    generalDataModel.setData(dataBean);
    generalDataModel.setCode(0);
    generalDataModel.setInfo("");
    return generalDataModel;
  }

  /**
   * new Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
   * such as the main thread. ReconnectRunnable runs 8 s later.
   */
  public void scheduleStatusCheck() {
    new Handler().postDelayed(new ReconnectRunnable(this), 8000);
  }

  /**
   * Only the music pauses here; the sound pool is not paused in this method.
   */
  @Override public void onPause() {
    if (bgmPlayer != null && bgmPlayer.isPlaying()) {
      bgmPlayer.pause();
    }
  }

  /**
   * The room join is re-sent on every resume. soundPool must exist, meaning showReset has
   * succeeded, or autoResume throws.
   */
  @Override public void onResume() {
    UserManager.getInstance().refreshUser();
    this.sendRoomJoin();
    if (fromType == 2 || fromType == 3) {
      showQueue();
      fromType = 1;
    } else if (fromType == 4) {
      onReset();
      fromType = 1;
    }
    if (bgmPlayer != null && !bgmPlayer.isPlaying()) {
      bgmPlayer.start();
    }
    soundPool.autoResume();
  }

  /**
   * Sends the catch at most once per game. If the view is detached, the method returns before
   * setting catchSent, so a later call can send again.
   */
  @Override public void startPlayer() {
    if (!catchSent) {
      playSound(soundIds.get(12));
      WebSocketManager.getInstance().send(
          new Gson().toJson(
              this.buildControlPack(
                  PreferenceStore.getInstance().nextCatchControl())));
      if (!this.isViewAttached()) return;
      this.getView().showIdle();
      catchSent = true;
    }
  }

  /**
   * Acts as a toggle on the queue index: -1 joins the queue through showQueue, and any other value
   * cancels the reservation.
   */
  @Override public void stopPlayer() {
    LogUtils.logDefault("playBtn2--" + roomInfo.getRoomInfo().getRoomStat().toString());
    if (roomInfo.getRoomInfo().getRoomStat().getMyQueuingIndex() == -1) {
      LogUtils.logDefault("playBtn2--play" + roomInfo.getRoomInfo().getRoomStat().getMyQueuingIndex());
      showQueue();
    } else {
      LogUtils.logDefault("playBtn2--cancel" + roomInfo.getRoomInfo().getRoomStat().getMyQueuingIndex());
      cancelQueue();
    }
  }

  /**
   * The response goes to CancelReserveSubscriber on the main thread.
   */
  public void cancelQueue() {
    ApiClient.getInstance().create(ApiService.class)
        .cancelGame(UserManager.getInstance().getAppToken(), roomInfo.getRoomInfo().getId(),
            UserManager.getInstance().getUser().id).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CancelReserveSubscriber(this));
  }

  /**
   * Directional input stops at once. A stop packet is sent only if no catch has gone out and the
   * previous raw JSON sent does not contain "stop" anywhere in its text.
   */
  @Override public void showTimeout() {
    controlEnabled = false;
    if (!catchSent) {
      if (!WebSocketManager.lastSentMessage.contains("stop")) {
        WebSocketManager.getInstance().send(new Gson().toJson(buildControlPack("stop")));
      }
    }
  }

  /**
   * With two cameras and index 1, the increment gives 2, which equals the size and wraps to 0. The
   * same player restarts on the new URL, so bindVideoView must have run first.
   */
  @Override public void showLeave() {
    cameraIndex++;
    if (cameraIndex == roomInfo.getMachineInfo().getCamera().size()) {
      cameraIndex = 0;
    }
    currentCamera = roomInfo.getMachineInfo().getCamera().get(cameraIndex);
    LogUtils.logInfo(logTag,
        "Current camera:" + currentCamera.getLocation() + "--->" + currentCamera.getLive());
    if (currentCamera.getLive().startsWith("rtmp")) {
      livePlayer.startPlay(currentCamera.getLive(), 5);
    } else {
      livePlayer.startPlay(currentCamera.getLive(), 1);
    }
    if (!this.isViewAttached()) return;
    this.getView().showNotice(activity.getResources().getString(R.string.notice_camera_changed));
    LogUtils.logError(logTag, "Camera changed!");
  }

  /**
   * Sends the join for room code "room:" plus the id; room "12" gives "room:12".
   */
  public void sendRoomJoin() {
    WebSocketPackEntity entity = new WebSocketPackEntity();
    entity.setAction("appClientRoom");
    entity.setFrom("androidClient");
    entity.setTo("appServer");
    entity.setSendAt(System.currentTimeMillis());
    entity.setSignType("md5");
    entity.setSign("");
    WebSocketPackEntity.DataBean dataBean = new WebSocketPackEntity.DataBean();
    dataBean.setUserId(UserManager.getInstance().getUser().id);
    dataBean.setAvatar(UserManager.getInstance().getUser().avatar);
    dataBean.setRoomCode("room:" + roomInfo.getRoomInfo().getId());
    dataBean.setNickname(UserManager.getInstance().getUser().nickname);
    entity.setData(dataBean);
    entity.setCode(0);
    entity.setInfo("");
    WebSocketManager.getInstance().send(new Gson().toJson(entity));
  }

  /**
   * The room id, device code and token come from orderInfo, not from roomInfo. Until a gameInitOK
   * message has set orderInfo, it is null and getData() throws.
   */
  public CatchControlPack buildControlPack(String direction) {
    OrderInfoEntity orderInfo = (OrderInfoEntity) this.orderInfo;
    CatchControlPack pack = new CatchControlPack();
    pack.setAction("gameControl");
    pack.setFrom("androidClient");
    pack.setTo("appServer");
    pack.setSendAt(System.currentTimeMillis());
    pack.setSignType("md5");
    pack.setSign("");
    CatchControlPack.DataBean dataBean = new CatchControlPack.DataBean();
    dataBean.setUserId(UserManager.getInstance().getUser().id);
    dataBean.setRoomId(orderInfo.getData().getRoomId());
    dataBean.setDeviceCode(orderInfo.getData().getDeviceCode());
    dataBean.setToken(orderInfo.getData().getToken());
    dataBean.setControl(direction);
    pack.setData(dataBean);
    pack.setCode(0);
    pack.setInfo("");
    return pack;
  }

  /**
   * Each game action maps to a status from 0 to 4; any other action leaves -1 and nothing happens.
   * Every case parses the message and drops it, with a log line, unless both its room id and user
   * id match this room and the current user.
   */
  public void handlePlayStatus(String message) {
    LogUtils.logDefault("handlePlayStatus==" + message);
    statusReceived = true;
    // Text that is not valid JSON makes the parser throw, and a message without "action" fails on
    // getAsString.
    JsonObject jsonObject = (new JsonParser()).parse(message).getAsJsonObject();
    int status = -1;
    switch (jsonObject.get("action").getAsString()) {
      case "gameError":
        status = 4;
        break;
      case "prizeNo":
        status = 3;
        break;
      case "prizeYes":
        status = 2;
        break;
      case "gameInitError":
        status = 1;
        break;
      case "gameInitOK":
        status = 0;
        break;
    }

    switch (status) {
      case 0:
        PlayGameResponseInfoEntity initOkResponse =
            (new Gson()).fromJson(message, PlayGameResponseInfoEntity.class);
        if (!initOkResponse.getData().getRoomId().equals(roomInfo.getRoomInfo().getId())
            || !initOkResponse.getData().getUserId().equals(UserManager.getInstance().getUser().id)) {
          LogUtils.logError(logTag, "GAME_INIT_OK---->不是当前房间,不处理!");
          break;
        }

        // Music drops to 0.3 during play; the win, lose and error cases set it back to 0.5.
        if (bgmPlayer != null) {
          bgmPlayer.setVolume(0.3F, 0.3F);
        }

        LogUtils.logError(logTag, "GAME_INIT_OK");
        UserManager.getInstance().refreshUser();
        // This is the order data that buildControlPack needs for every later control packet.
        orderInfo = (new Gson()).fromJson(message, OrderInfoEntity.class);
        if (!this.isViewAttached()) {
          break;
        }
        this.getView().showRoomUpdate("gameInitOK", roomInfo);
        // Runs after showRoomUpdate, so the player's queue index reads -1 once the game has
        // started.
        this.resetRoomStat();
        this.getView().showFailure(roomInfo.getGameInfo().getGame_end());
        break;
      case 1:
        PlayGameResponseInfoEntity initErrorResponse =
            (new Gson()).fromJson(message, PlayGameResponseInfoEntity.class);
        if (!initErrorResponse.getData().getRoomId().equals(roomInfo.getRoomInfo().getId())
            || !initErrorResponse.getData().getUserId().equals(UserManager.getInstance().getUser().id)) {
          LogUtils.logError(logTag, "GAME_INIT_ERROR---->不是当前房间,不处理!");
          break;
        }

        LogUtils.logError(logTag, "GAME_INIT_ERROR");
        if (!this.isViewAttached()) {
          break;
        }
        this.getView().showCatchResult();
        this.getView().showCoins(R.string.text_success_fail);
        break;
      case 2:
        CatchResultEntity winResult = (new Gson()).fromJson(message, CatchResultEntity.class);
        if (!winResult.getData().getRoomId().equals(roomInfo.getRoomInfo().getId())
            || !winResult.getData().getUserId().equals(UserManager.getInstance().getUser().id)) {
          LogUtils.logError(logTag, "GAME_WIN---->不是当前房间,不处理!");
          break;
        }

        // The win token is saved before the view check, so it is stored even when the view is
        // detached.
        PreferenceStore.getInstance().setLastSuccessGameToken(winResult.getData().getToken());
        playSound(soundIds.get(13));
        LogUtils.logError(logTag, "GAME_WIN");
        if (!this.isViewAttached()) {
          break;
        }
        this.getView().showRoomUpdate("prizeYes", roomInfo);
        if (bgmPlayer != null) {
          bgmPlayer.setVolume(0.5F, 0.5F);
        }
        break;
      case 3:
        CatchResultEntity loseResult = (new Gson()).fromJson(message, CatchResultEntity.class);
        if (!loseResult.getData().getRoomId().equals(roomInfo.getRoomInfo().getId())
            || !loseResult.getData().getUserId().equals(UserManager.getInstance().getUser().id)) {
          LogUtils.logError(logTag, "GAME_LOSE---->不是当前房间,不处理!");
          break;
        }

        playSound(soundIds.get(14));
        LogUtils.logError(logTag, "GAME_LOSE");
        if (!this.isViewAttached()) {
          break;
        }
        this.getView().showRoomUpdate("prizeNo", roomInfo);
        if (bgmPlayer != null) {
          bgmPlayer.setVolume(0.5F, 0.5F);
        }
        break;
      case 4:
        // A game error only restores the music volume; no view method is called.
        CatchResultEntity errorResult = (new Gson()).fromJson(message, CatchResultEntity.class);
        if (!errorResult.getData().getRoomId().equals(roomInfo.getRoomInfo().getId())
            || !errorResult.getData().getUserId().equals(UserManager.getInstance().getUser().id)) {
          LogUtils.logError(logTag, "GAME_ERROR---->不是当前房间,不处理!");
          break;
        }

        LogUtils.logError(logTag, "GAME_ERROR");

        if (bgmPlayer != null) {
          bgmPlayer.setVolume(0.5F, 0.5F);
        }
    }
  }

  /**
   * Requires that bindVideoView and showReset have created livePlayer and soundPool, since both
   * are used without a null check.
   */
  @Override public void detachView() {
    super.detachView();
    livePlayer.stopPlay(true);
    soundPool.release();
    if (bgmPlayer != null) {
      bgmPlayer.stop();
      bgmPlayer.release();
    }
  }

  /**
   * The room is also saved as JSON under "room_info", which showRetry reads back if roomInfo is
   * null.
   */
  @Override public void restoreState(Bundle bundle) {
    fromType = bundle.getInt("from");
    roomInfo = bundle.getParcelable("room_info");
    LogUtils.logDefault("roomInfoEntity.getCanUse222()=" + roomInfo.getCanUse());
    PreferenceStore.getInstance().saveString("room_info", roomInfo.toJson());
  }

  /**
   * Coins are strings compared as integers. With total_coin "30" and a cost of "20", 30 < 20 is
   * false, so showFinish runs and the queue request goes out to QueueInfoSubscriber. A detached
   * view stops both branches.
   */
  @Override public void showQueue() {
    if (Integer.valueOf(UserManager.getInstance().getUser().total_coin)
        < Integer.valueOf(roomInfo.getGoodsInfo().getCoin())) {
      if (!this.isViewAttached()) return;
      this.getView().showFailure();
    } else {
      if (!this.isViewAttached()) return;
      this.getView().showFinish();
      ApiClient.getInstance().create(ApiService.class)
          .getGameQueue(UserManager.getInstance().getAppToken(),
              UserManager.getInstance().getUser().id, roomInfo.getRoomInfo().getId())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new QueueInfoSubscriber(this));
    }
  }

  /**
   * Unlike startPlayer, catchSent is set before the view check, so it holds even when the view is
   * detached.
   */
  @Override public void showCatchResult() {
    if (!catchSent) {
      playSound(soundIds.get(12));
      WebSocketManager.getInstance().send(
          new Gson().toJson(
              this.buildControlPack(
                  PreferenceStore.getInstance().nextCatchControl())));
      catchSent = true;
      if (!this.isViewAttached()) return;
      this.getView().showIdle();
    }
  }

  /**
   * The stat object passed in is stored on roomInfo, and the view is redrawn if attached.
   */
  public void updateRoomStat(RoomInfoEntity.RoomInfoBean.RoomStatBean roomStat) {
    LogUtils.logDefault("playBtn1--" + roomStat.toString());
    RoomInfoEntity.RoomInfoBean.RoomStatBean roomStatBean =
        new RoomInfoEntity.RoomInfoBean.RoomStatBean();
    roomStatBean.setStatus(roomStat.getStatus());
    roomStatBean.setMyQueuingIndex(roomStat.getMyQueuingIndex());
    roomStatBean.setQueuingNumber(roomStat.getQueuingNumber());
    roomInfo.getRoomInfo().setRoomStat(roomStat);
    if (!this.isViewAttached()) return;
    this.getView().showRoomInfo(roomInfo);
  }

  /**
   * Only code 0 is processed; other codes are just logged. Actions without a room case fall to
   * default and go to handlePlayStatus; for example, "prizeYes" gives typeCode -1 and then status
   * 2 there.
   */
  @Override public void onRoomError(int code, String data) {
    LogUtils.logError(logTag, "type:" + code + "data:" + data);
    if (code == 0) {
      String action = new JsonParser().parse(data).getAsJsonObject().get("action").getAsString();
      int typeCode = -1;
      switch (action) {
        case "userList":
          typeCode = 0;
          break;
        case "talkList":
          typeCode = 1;
          break;
        case "userWait":
          typeCode = 2;
          break;
        case "queuePopup":
          typeCode = 3;
          break;
        case "broadcast":
          typeCode = 4;
          break;
      }
      switch (typeCode) {
        case 0:
          try {
            // The "data" field is read as a string and parsed again with Gson.
            String result = new JSONObject(data).optString("data");
            RoomArrInfoEntity arrInfoEntity =
                new Gson().fromJson(result, RoomArrInfoEntity.class);

            if (arrInfoEntity == null || TextUtils.isEmpty(arrInfoEntity.getRoomId())) {
              return;
            }
            // Pushed user lists are ignored until a list for this room has been loaded.
            if (roomArrInfo == null) {
              return;
            }
            if (!arrInfoEntity.getRoomId().equals(roomArrInfo.getRoomId())) return;
            roomArrInfo = arrInfoEntity;
            // The pushed stat replaces roomInfo's stat before both views are redrawn.
            roomInfo.getRoomInfo().setRoomStat(roomArrInfo.getRoomStat());
            if (!this.isViewAttached()) return;
            this.getView().showRoomInfo(roomInfo);
            this.getView().showRoomArrInfo(roomArrInfo);
          } catch (JSONException e) {
            LogUtils.logError(logTag, e.getMessage());
          }

          break;
        case 1:
          try {
            String result = new JSONObject(data).optString("data");
            TalkInfoEntity infoEntity =
                new Gson().fromJson(result, TalkInfoEntity.class);
            if (infoEntity == null || TextUtils.isEmpty(infoEntity.getRoomId())) {
              return;
            }
            if (talkInfo == null) {

              return;
            }
            if (!infoEntity.getRoomId().equals(talkInfo.getRoomId())) return;
            talkInfo = infoEntity;

            if (!this.isViewAttached()) return;
            this.getView().showTalkInfo(talkInfo);
          } catch (JSONException e) {
            LogUtils.logError(logTag, e.getMessage());
          }

          break;
        // The whole message is parsed as QueueOkInfoEntity, and then the local stat resets to
        // not-queued.
        case 2:
          if (!this.isViewAttached()) return;
          this.getView().showQueueOk(new Gson().fromJson(data, QueueOkInfoEntity.class));
          resetRoomStat();
          break;
        case 3:
          if (!this.isViewAttached()) return;
          this.getView().showCutLine();
          break;
        case 4:
          // Only the first two layouts are passed on, so getGameLayouts must return at least two.
          LinearLayout[] views = this.getView().getGameLayouts();
          NotificationHelper.getInstance((BaseActivity) activity)
              .showMessageIcons((BaseActivity) this.activity,
                  new Gson().fromJson(data, NotificationDataEntity.class), views[0], views[1]);
          break;
        default:
          handlePlayStatus(data);

      }
    }
  }
}
