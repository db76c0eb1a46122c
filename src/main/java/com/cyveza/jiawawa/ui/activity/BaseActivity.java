/*
 * Shared base for the app's screens. onCreate reads the intent extras, optionally registers with
 * EventBus, and sets the subclass layout through setContentView, which binds ButterKnife and
 * builds the loading-state view. It then runs initData, optionally prepares a waiting dialog and
 * attaches Slidr swipe-to-close. Subclasses fill in abstract hooks for the layout id, argument
 * parsing, data setup and feature switches. While resumed, the activity listens to
 * WebSocketManager, so server messages reach onMessage. onDestroy undoes the AppManager,
 * ButterKnife and EventBus registrations made in onCreate.
 */
package com.cyveza.jiawawa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.contract.BaseView;
import com.cyveza.jiawawa.modle.entity.QueueOkInfoEntity;
import com.cyveza.jiawawa.modle.manager.AppManager;
import com.cyveza.jiawawa.modle.manager.WebSocketManager;
import com.cyveza.jiawawa.ui.fragment.CyvezaQueueDialogFragment;
import com.cyveza.jiawawa.ui.fragment.WaitingDialogFragment;
import com.cyveza.jiawawa.ui.widget.StatusViewManager;
import com.cyveza.jiawawa.utils.LogUtils;
import com.cyveza.jiawawa.utils.umeng.UmengUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyveza.jiawawa.R;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrInterface;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements BaseView, WebSocketManager.MessageListener {

    protected Context context = null;
    /**
     * 当前activity的类名
     */
    protected static String currentClassName;
    /**
     * Stays null unless getLoadingTargetView returns a view; in that case showLoading and
     * setLoadingRetryListener throw.
     */
    private StatusViewManager loadingView = null;
    /**
     * Built only when isWaitingDialogEnabled returns true during onCreate.
     */
    private WaitingDialogFragment waitingDialog;

    /**
     * Handle returned by Slidr.attach; it is protected so subclasses can reach it.
     */
    protected SlidrInterface slider;

    protected void navigateTo(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    protected void navigateAndFinish(Class<?> clz) {
        startActivity(new Intent(this, clz));
        finish();
    }

    /**
     * A res of 0 shows nothing, since 0 is never a valid Android resource id.
     */
    protected void showToastRes(int res) {
        if (res != 0) Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null or empty messages show no toast.
     */
    protected void showToast(String msg) {
        if (msg != null && !TextUtils.isEmpty(msg))
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getKey() {
        // For example, a CyvezaMainActivity instance returns "CyvezaMainActivity".
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // This is a static field, so each newly created subclass instance overwrites it. It names
        // the last screen created, which need not be the one in front.
        currentClassName = getClass().getSimpleName();
        // Paired with removeActivity in onDestroy.
        AppManager.getInstance().addActivity(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // A launch without extras skips readArguments, so subclasses must set their own defaults.
        // It runs before setContentView, so bound views are not available yet.
        if (bundle != null) {
            readArguments(bundle);
        }

        // isEventBusEnabled must return the same value again in onDestroy, or the register and
        // unregister calls will not match.
        if (isEventBusEnabled()) EventBus.getDefault().register(this);

        // A layout id of 0 throws before any content is set.
        if (getLayoutId() == 0) {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        setContentView(getLayoutId());

        // initData runs after setContentView, so ButterKnife fields and loadingView are ready. The
        // waiting dialog is built only after initData.
        initData(savedInstanceState);

        if (isWaitingDialogEnabled()) {
            waitingDialog = new WaitingDialogFragment();
            // Because it is not cancelable, back presses and outside taps cannot close it; only
            // hideWaitingDialog removes it.
            waitingDialog.setCancelable(false);
            waitingDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        }

        // The same color is passed as both Slidr status bar colors.
        slider = Slidr.attach(this, getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.colorPrimaryDark));
    }

    protected abstract void readArguments(Bundle bundle);

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        ButterKnife.unbind(this);
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent, so its extras are the ones
        // read.
        setIntent(intent);
        // Each new intent that carries extras runs readArguments again. One without extras leaves
        // the earlier argument state as it was.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) readArguments(bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtil.onPause(this);
        // 移除当前Listener
        WebSocketManager.getInstance().removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置当前Listener
        WebSocketManager.getInstance().addListener(this);
        UmengUtil.onResume(this);
    }

    protected abstract int getLayoutId();

    protected abstract boolean isEventBusEnabled();

    /**
     * Every call rebinds ButterKnife. A loading view is created only if getLoadingTargetView
     * returns non-null.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);

        // Called after binding, so getLoadingTargetView may return a bound field.
        if (getLoadingTargetView() != null) {
            // Each call builds a new StatusViewManager, which replaces the earlier one.
            loadingView = new StatusViewManager(getLoadingTargetView());
        }
    }

    protected abstract View getLoadingTargetView();

    protected abstract boolean isWaitingDialogEnabled();

    public void hideWaitingDialog() {
        // A destroyed or finishing activity gets no fragment transaction.
        if (isDestroyed() || isFinishing()) return;
        // The isAdded check makes a repeated hide do nothing. commitAllowingStateLoss lets the
        // removal go through even after the state is saved.
        if (isWaitingDialogEnabled() && waitingDialog != null && waitingDialog.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(waitingDialog)
                    .commitAllowingStateLoss();
        }
    }

    public boolean isActivityGone() {
        return (isDestroyed() || isFinishing());
    }

    public void hideLoading() {
        // Puts the target view's own content back in place of the status view.
        loadingView.restore();
    }

    /**
     * Shows the empty state (str_empty) where a list has nothing to show.
     */
    public void showEmptyView() {
        loadingView.showEmptyView(null, null);
    }

    /**
     * Throws when the screen has no loading target view to host the loading state.
     */
    public void showLoading() {
        if (loadingView != null) {
            loadingView.showEmptyView(getResources().getString(R.string.text_loading), null);
        } else {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    public void showWaitingDialog() {
        // The isAdded check stops the single dialog instance from being added twice.
        if (isWaitingDialogEnabled() && !waitingDialog.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(waitingDialog, "waiting")
                    .commitAllowingStateLoss();
        }
    }

    protected void navigateForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    public void setLoadingRetryListener(View.OnClickListener clickListener) {
        if (loadingView != null) {
            // Swaps in the network error state. GameHistoryCallback passes null, which gives an
            // error view with no retry action.
            loadingView.showNetworkError(clickListener);
        } else {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    /**
     * 处理服务器发送的信息
     */
    @Override
    public void onMessage(int type, String data) {
        LogUtils.logDefault("BaseActivity type:"+type+"data:"+data);
        // Only type 0 is handled. Other types are just logged.
        switch (type) {
            case 0:
                JsonParser parser = new JsonParser();
                // Expects a JSON object with a string "action". Only "userWait" is acted on; other
                // actions are ignored.
                JsonObject json = parser.parse(data).getAsJsonObject();
                String action = json.get("action").getAsString();
                switch (action) {
                    case "userWait":
                        // The same raw text is parsed a second time, now into the entity.
                        QueueOkInfoEntity queueOkInfo = new Gson().fromJson(data, QueueOkInfoEntity.class);
                        showQueueOk(queueOkInfo);
                        break;
                }
                break;
        }
    }

    /**
     * 重新排队弹窗
     */
    private void showQueueOk(QueueOkInfoEntity queueOkInfo) {
        CyvezaQueueDialogFragment queueDialog = CyvezaQueueDialogFragment.newInstance(queueOkInfo);
        queueDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);//设置Dialog样式为无标题
        // The activity gets the dialog's callbacks only if it implements QueueActionListener.
        if (this instanceof CyvezaQueueDialogFragment.QueueActionListener) {
            queueDialog.setListener((CyvezaQueueDialogFragment.QueueActionListener) this);
        }
        // The "queue" tag lookup stops dialogs from stacking up. A userWait that arrives while one
        // is showing is dropped.
        if (getSupportFragmentManager().findFragmentByTag("queue") == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(queueDialog, "queue")
                    .commitAllowingStateLoss();
        }
    }
}
