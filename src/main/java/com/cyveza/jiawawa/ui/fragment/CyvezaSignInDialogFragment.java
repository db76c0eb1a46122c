/*
 * Shows the daily sign-in dialog: newInstance stores a SigninInfoEntity in the arguments under
 * "info", onCreateView inflates the layout and binds the views, and onViewCreated calls
 * setupContent to read the entity back and fill the views. Days one to six go into a three-column
 * grid adapter, while day seven's coin count is shown on its own as text. onStart fixes the window
 * size each time the dialog starts. The sign-in button's click handler comes from the caller
 * through setSignInClickListener and is only attached when setupContent runs.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.SigninCoinAdapter;
import com.cyveza.jiawawa.modle.entity.SigninCoinEntity;
import com.cyveza.jiawawa.modle.entity.SigninInfoEntity;
import com.cyveza.jiawawa.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到对话框
 */
public class CyvezaSignInDialogFragment extends DialogFragment {

    @Bind(R.id.rv_signin_day_coins) RecyclerView rvSigninDayCoins;
    @Bind(R.id.iv_signin) ImageView ivSignin;

    // 签到基础信息
    private SigninInfoEntity signinInfo;
    /**
     * Read only in setupContent, so it must be set before onViewCreated; a later call never
     * reaches ivSignin.
     */
    private View.OnClickListener clickListener;

    private SigninCoinAdapter adapter;
    private GridLayoutManager layoutManager;

    @Bind(R.id.tv_seven_coin_count) TextView tvSevenCoinCount;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cyveza_signin_dialog, container);
        ButterKnife.bind(this, v);
        setCancelable(true);
        // Replaces the window's default background with a transparent one, so only the inflated
        // layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return v;
    }

    @Override public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is 250 dp converted to pixels and height wraps the content; getDialog can
            // return null, hence the check.
            int w = AppUtils.dpToPx(250.0F);
            dialog.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setSignInClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupContent();
    }

    public void setupContent() {
        // Expects the "info" argument written by newInstance; a fragment created without
        // newInstance has no arguments to read.
        signinInfo = (SigninInfoEntity) getArguments().getSerializable("info");

        // With three columns, the six entities added below fill two rows.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        rvSigninDayCoins.setLayoutManager(layoutManager);

        adapter = new SigninCoinAdapter(getActivity());
        rvSigninDayCoins.setAdapter(adapter);

        List<SigninCoinEntity> entities = new ArrayList<>();
        tvSevenCoinCount.setText("x" + signinInfo.getSign_list().day7);
        // Each day's flag is day_num >= day: with day_num 3, days 1 to 3 get true and days 4 to 6
        // get false; with day_num 0, all six are false.
        entities.add(new SigninCoinEntity(1, signinInfo.getSign_list().day1, signinInfo.getDay_num() >= 1));
        entities.add(new SigninCoinEntity(2, signinInfo.getSign_list().day2, signinInfo.getDay_num() >= 2));
        entities.add(new SigninCoinEntity(3, signinInfo.getSign_list().day3, signinInfo.getDay_num() >= 3));
        entities.add(new SigninCoinEntity(4, signinInfo.getSign_list().day4, signinInfo.getDay_num() >= 4));
        entities.add(new SigninCoinEntity(5, signinInfo.getSign_list().day5, signinInfo.getDay_num() >= 5));
        entities.add(new SigninCoinEntity(6, signinInfo.getSign_list().day6, signinInfo.getDay_num() >= 6));
        adapter.addSigninCoins(entities);

        ivSignin.setOnClickListener(clickListener);

    }

    public static CyvezaSignInDialogFragment newInstance(SigninInfoEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", entity);

        CyvezaSignInDialogFragment dialog = new CyvezaSignInDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
    }
}
