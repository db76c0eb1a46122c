/*
 * Asks the server for the prize list tied to the last successful game and shows it in a grid.
 * WinListCallback gets the reply on the main thread. Tapping go starts WinCountdownTimer, which
 * spins the highlight until the time runs out or the adapter stops on the win.
 */
package com.cyveza.jiawawa.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.LotteryAdapter;
import com.cyveza.jiawawa.modle.entity.LotteryEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Prize wheel for the last won game: a grid of prizes, spun by go until it rests on the win.
 */
public class CyvezaWinActivity extends BaseActivity implements View.OnClickListener {

    public static String TAG = "CyvezaWinActivity";

    LotteryAdapter adapter = new LotteryAdapter();
    List<LotteryEntity> lotteries;
    int winIndex;
    View mGo;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CyvezaWinActivity.class));
    }

    @Override
    protected void readArguments(Bundle bundle) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        RecyclerView lotteryGrid = (RecyclerView) findViewById(R.id.rv_lottery);
        // The grid has three columns.
        lotteryGrid.setLayoutManager(new GridLayoutManager(this, 3));
        lotteryGrid.setAdapter(adapter);
        mGo = findViewById(R.id.btn_go);
        // Both tokens are read when the activity starts, so a win recorded later is not picked up
        // until it is opened again.
        ApiClient.getInstance().create(ApiService.class)
                .getGrabLottery(UserManager.getInstance().getAppToken(),
                        PreferenceStore.getInstance().getLastSuccessGameToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WinListCallback(this));
    }

    /**
     * Spins for at most 6 s, one step every 100 ms; the adapter ends it early on the win.
     */
    @Override
    public void onClick(View view) {
        // Go is made unclickable before the timer starts, so a second tap cannot start another
        // spin; nothing here makes it clickable again.
        mGo.setClickable(false);
        // 6000 ms at 100 ms intervals gives at most 60 ticks.
        new WinCountdownTimer(this, 6000, 100).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyveza_win;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return false;
    }
}
