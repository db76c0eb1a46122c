/*
 * Lets a user pick won dolls from a list and ask for them to be shipped to an address. initData
 * sets up the views and then requests the limits and the doll list, and their results go to
 * ExpressLimitCallback and ExpressInfoCallback, each built with this activity. Each time the
 * adapter's selection changes, onSelectionChanged rebuilds the comma-joined id strings and counts.
 * validateAndConfirm checks these before it opens the confirm dialog. submitExpress then sends the
 * normal ids, the sf ids and the address held in mExpressInfo.
 */
package com.cyveza.jiawawa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.ExpressDollEntity;
import com.cyveza.jiawawa.modle.entity.ExpressInfoEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.ui.fragment.PostDollConfirmDialogFragment;
import com.cyveza.jiawawa.utils.AppUpdateUtils;
import com.cyveza.jiawawa.utils.JsonUtils;
import com.cyveza.jiawawa.utils.LogUtils;
import com.cyveza.jiawawa.adapter.ExpressDollAdapter;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CyvezaRequestExpressActivity extends BaseActivity implements View.OnClickListener, ExpressDollAdapter.ExpressSelectionListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.express_toys_recycler_view)
    RecyclerView mToysRecyclerView;

    @Bind(R.id.btn_express_address)
    RelativeLayout btnExpress;
    @Bind(R.id.tv_express_address)
    TextView tvAddressInfo;

    @Bind(R.id.checkbox)
    ImageView mAllCheckBox;

    @Bind(R.id.tv_select_count)
    TextView mCount;

    @Bind(R.id.rl_select_all)
    RelativeLayout mSelectAllLayout;

    @Bind(R.id.btn_express_confirm)
    Button mConfirmButton;

    /**
     * Holds the server's doll list and address. validateAndConfirm and submitExpress read it, and
     * onActivityResult skips rebinding the address while it is still null.
     */
    ExpressInfoEntity mExpressInfo;
    ExpressDollAdapter mExpressAdapter;

    /**
     * mPrizeLimit is a minimum number of won items and is checked only when it is above zero.
     * mExpressLimit is the exact number of normal (non-sf) dolls a shipment must hold.
     */
    int mPrizeLimit;
    int mExpressLimit;
    private int mSelectedNormalCount;
    private boolean mAllSelected;

    /**
     * These are the comma-joined ids of the current selection: all ids, normal-only ids and
     * sf-only ids. onSelectionChanged rebuilds them from scratch, and they stay null until it
     * first runs.
     */
    private String mSelectedIds;
    private String mSelectedNormalIds;
    private String mSelectedSfIds;
    private int mSelectedTotal;

    PostDollConfirmDialogFragment mConfirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyveza_request_express;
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

    private void loadToys() {
        // Fetches the doll list and address for the current token on an io thread and delivers the
        // result to ExpressInfoCallback on the main thread.
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        apiService.getExpressInfo(UserManager.getInstance().getAppToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExpressInfoCallback(this));
    }

    private void loadExpressLimits() {
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        // Requests the limits with the token, the stored channel and the app's version code, using
        // the same io-to-main threading as loadToys.
        apiService.getOtherVipQueue(UserManager.getInstance().getAppToken(),
                PreferenceStore.getInstance().getChannel(), AppUpdateUtils.getAppVersionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExpressLimitCallback(this));
    }

    private void initViews() {
        // The navigation click reaches onClick with an id that matches none of its cases, so it
        // falls to the default branch and goes back.
        mToolbar.setTitle("");
        mToolbar.setNavigationOnClickListener(this);
        btnExpress.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mToysRecyclerView.setLayoutManager(layoutManager);
        mExpressAdapter = new ExpressDollAdapter(this, this);
        mToysRecyclerView.setAdapter(mExpressAdapter);

        mSelectAllLayout.setOnClickListener(this);
        mConfirmButton.setOnClickListener(this);

        mAllCheckBox.setImageResource(R.drawable.ic_fg_4c000000);
        mAllSelected = false;

        mCount.setText(String.format(getString(R.string.text_selected_count), String.valueOf(0)));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        loadExpressLimits();
        loadToys();
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {

    }

    /**
     * The checks run in order, and the first one that fails shows a message and returns. They
     * cover the prize minimum, an empty selection, a selection with no normal dolls, the exact
     * normal count, and finally a phone number on the address. The confirm dialog is shown only
     * when all of them pass.
     */
    private void validateAndConfirm() {

        // Requires at least mPrizeLimit won items; e.g. a limit of 3 with 2 items blocks
        // shipping.
        if (mPrizeLimit > 0 && mExpressInfo.getListArr().size() < mPrizeLimit) {
            String message = "娃娃机非常容易抓中！请在抓中" + mPrizeLimit + "个后申请发货";
            showToast(message);
            return;
        }

        // mSelectedIds is null before any selection change and empty after a change that leaves
        // nothing chosen, and TextUtils.isEmpty treats both as empty.
        if (TextUtils.isEmpty(mSelectedIds)) {
            showToastRes(R.string.tips_select_doll);

            return;
        }

        // This line is reached only with a non-empty selection, so a total above zero with no
        // normal ids means every chosen doll is sf. For example, two sf dolls and no normal ones
        // stop here.
        if (mSelectedTotal > 0 && mSelectedNormalIds.isEmpty()) {
            showToastRes(R.string.tips_select_normal_doll);
            return;
        }

        // This is an exact match, not a minimum: with mExpressLimit 5, selecting either 4 or 6
        // normal dolls fails. sf items are not counted.
        if (mSelectedNormalCount != mExpressLimit) {
            String msg = "因合作快递公司业务调整,必须挑选" + mExpressLimit + "个娃娃才能免收邮费";
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            return;
        }

        // An empty phone number counts as no address. The user is sent to CyvezaAddressActivity
        // with request 1000, and onActivityResult rebinds the address when they return.
        if (TextUtils.isEmpty(mExpressInfo.getExpressArr().getTel())) {
            showToastRes(R.string.tips_fill_address);
            navigateForResult(CyvezaAddressActivity.class, 1000);
            return;
        }

        mConfirmDialog = PostDollConfirmDialogFragment.newInstance();
        mConfirmDialog.setCallback(new ConfirmDollListener(this));
        if (!mConfirmDialog.isAdded()) {
            mConfirmDialog.show(getSupportFragmentManager(), "express");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_express_address:
                navigateForResult(CyvezaAddressActivity.class, 1000);
                break;
            case R.id.rl_select_all:
                LogUtils.logDefault("isChecked===========1" + mAllSelected);
                // The select-all row picks its direction from mAllSelected but does not change
                // that flag here. Only setAllChecked, called from onSelectionChanged, updates it.
                if (mAllSelected) {
                    mExpressAdapter.selectAll(false);
                } else {
                    mExpressAdapter.selectAll(true);
                }
                break;
            case R.id.btn_express_confirm:
                validateAndConfirm();
                break;
            default:
                onBackPressed();
        }
    }

    /**
     * Rebuilds every selection field from the full list rather than applying a change. For
     * example, items A (sf 0), B (sf 1) and C (sf 0), all selected, give mSelectedIds "A,B,C",
     * mSelectedNormalIds "A,C", mSelectedSfIds "B", a normal count of 2 and a total of 3.
     */
    @Override
    public void onSelectionChanged(List<ExpressDollEntity> data) {
        mSelectedIds = "";
        mSelectedNormalIds = "";
        mSelectedSfIds = "";
        mSelectedNormalCount = 0;
        int count = 0;
        for (ExpressDollEntity item : data) {
            if (item.getSelected()) {
                count++;
                if (count == 1) {
                    mSelectedIds = item.getId();
                } else {
                    mSelectedIds += "," + item.getId();
                }

                // Any sf value other than 1 counts as a normal doll.
                if (item.getSf() == 1) {
                    if (mSelectedSfIds.isEmpty()) {
                        mSelectedSfIds = item.getId();
                    } else {
                        mSelectedSfIds += "," + item.getId();
                    }
                } else {

                    if (mSelectedNormalIds.isEmpty()) {
                        mSelectedNormalIds = item.getId();
                    } else {
                        mSelectedNormalIds += "," + item.getId();
                    }
                    mSelectedNormalCount++;
                }
            }
        }

        mCount.setText(String.format(getString(R.string.text_selected_count), String.valueOf(count)));
        // An empty list gives a count of 0, which equals its size of 0, so select-all shows as
        // checked when there are no dolls.
        if (count == data.size()) {
            setAllChecked(true);
        } else {
            setAllChecked(false);
        }

        mSelectedTotal = count;

    }

    private void setAllChecked(boolean checked) {
        if (checked) {
            mAllCheckBox.setImageResource(R.drawable.ic_checkbox_on);
            mAllSelected = true;
        } else {
            mAllCheckBox.setImageResource(R.drawable.ic_fg_4c000000);
            mAllSelected = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Rebinds for request 1000 whatever the result code is, so returning from the address
        // screen without saving still refreshes from the stored address. The result intent itself
        // is never read.
        if (requestCode == 1000 && mExpressInfo != null) {
            bindAddress(mExpressInfo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void clearAddressRemark() {
        ExpressInfoEntity.ExpressArrBean expressArrBean = JsonUtils.fromJson(PreferenceStore.getInstance().getAddress(),
                ExpressInfoEntity.ExpressArrBean.class);
        expressArrBean.setRemark("");
        PreferenceStore.getInstance().setAddress(JsonUtils.toJson(expressArrBean));
    }

    void bindAddress(ExpressInfoEntity data) {
        // An address saved in PreferenceStore takes priority over the server's. A server address,
        // judged by a non-empty contact person, is shown and then saved only when nothing is
        // stored yet. Both paths show province, city, area and street joined with no separators,
        // then a new line with the contact and phone.
        boolean hasSavedAddress = !TextUtils.isEmpty(PreferenceStore.getInstance().getAddress());
        boolean hasServerAddress = !TextUtils.isEmpty(data.getExpressArr().getContact_person());

        if (hasSavedAddress) {
            ExpressInfoEntity.ExpressArrBean expressArrBean = new Gson().fromJson(PreferenceStore.getInstance().getAddress(),
                    ExpressInfoEntity.ExpressArrBean.class);
            // When data is mExpressInfo, as it is when called from onActivityResult, this swap
            // means the phone check and submitExpress use the stored address.
            data.setExpressArr(expressArrBean);
            String address = (data.getExpressArr().getProvince() + data.getExpressArr().getCity() + data.getExpressArr().getArea() +
                    data.getExpressArr().getAddress());
            String contact = (data.getExpressArr().getContact_person() + "    " + data.getExpressArr().getTel());
            String result = address + "\n" + contact;
            tvAddressInfo.setText(result);
            btnExpress.setOnClickListener(this);
        } else if (hasServerAddress) {
            String address = (data.getExpressArr().getProvince() + data.getExpressArr().getCity() + data.getExpressArr().getArea() +
                    data.getExpressArr().getAddress());
            String contact = (data.getExpressArr().getContact_person() + "    " + data.getExpressArr().getTel());
            String result = address + "\n" + contact;
            tvAddressInfo.setText(result);
            PreferenceStore.getInstance().setAddress(data.getExpressArr().toJson());
            btnExpress.setOnClickListener(this);
        } else {
            tvAddressInfo.setText(R.string.text_no_address);
            btnExpress.setOnClickListener(this);
        }
    }

    final void submitExpress() {
        // Sends only the normal ids as the doll list and the sf ids as a separate argument,
        // together with a fixed "0" and the address from mExpressInfo. A null or empty remark is
        // sent as an empty string. ExpressActionCallback handles the reply on the main thread.
        ExpressInfoEntity.ExpressArrBean expressArr = mExpressInfo.getExpressArr();
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        apiService.saveExpress(UserManager.getInstance().getAppToken(), mSelectedNormalIds,
                "0", expressArr.getContact_person(), expressArr.getTel(), expressArr.getProvince(),
                expressArr.getCity(), expressArr.getArea(), expressArr.getAddress(),
                TextUtils.isEmpty(expressArr.getRemark()) ? "" : expressArr.getRemark(), mSelectedSfIds)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExpressActionCallback(this));
    }

}
