/*
 * Lets the user enter a delivery contact, phone, region and street address, checks them, and keeps
 * the result as JSON in PreferenceStore. initData calls initViews, which wires the clicks and then
 * calls loadSavedAddress. That call creates expressInfo, which validateForm and showCityPicker
 * both read, so it must run before either. Saving goes through onClick: the form values are copied
 * into expressInfo, written out and the screen finished only when validateForm passes. The region
 * check looks at expressInfo's province, not at the mArea text.
 */
package com.cyveza.jiawawa.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.ExpressInfoEntity;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.utils.PhoneValidator;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;

public class CyvezaAddressActivity extends BaseActivity implements android.view.View.OnClickListener {

    /**
     * Trims the four inputs. Name and address must be non-empty, phone must pass PhoneValidator
     * and a province must be set, while remark may be blank. The trimmed values are written into
     * expressInfo only when all four checks pass. Otherwise nothing is written and every failing
     * check reports, so a form missing both name and phone shows two field errors at once.
     */
    private boolean validateForm() {
        boolean areaOk = true;
        String name = mName.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        String address = mAddress.getText().toString().trim();
        String remark = mRemark.getText().toString().trim();
        boolean nameOk;
        boolean phoneOk;
        boolean addressOk;
        if(!TextUtils.isEmpty(name))
            nameOk = true;
        else
            nameOk = false;
        if(PhoneValidator.isValidPhone(phone))
            phoneOk = true;
        else
            phoneOk = false;
        if(!TextUtils.isEmpty(address))
            addressOk = true;
        else
            addressOk = false;
        // areaOk starts true and turns false here when no province has been picked.
        if(TextUtils.isEmpty(expressInfo.getProvince()))
            areaOk = false;
        if(nameOk && phoneOk && addressOk && areaOk) {
            expressInfo.setContact_person(name);
            expressInfo.setAddress(address);
            expressInfo.setTel(phone);
            expressInfo.setRemark(remark);
        } else {
            if(!nameOk) {
                mName.setError("\u8BF7\u8F93\u5165\u6536\u8D27\u4EBA\u59D3\u540D");
            }
            if(!phoneOk) {
                mPhone.setError("\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u624B\u673A\u53F7");
            }
            // The region has no text field to mark, so it is reported with a toast.
            if(!areaOk)
                Toast.makeText(getApplicationContext(), "\u8BF7\u9009\u62E9\u6240\u5728\u533A\u57DF", Toast.LENGTH_SHORT).show();
            if(!addressOk)
                mAddress.setError("\u8BF7\u8F93\u5165\u8BE6\u7EC6\u5730\u5740");
        }
        return nameOk && phoneOk && addressOk && areaOk;
    }

    private void initViews() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(this);
        mArea.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        loadSavedAddress();
    }

    /**
     * An empty stored string means nothing was saved yet, so a blank entity is made. Otherwise the
     * JSON is parsed and every input is refilled. The region label joins province, city and area
     * with hyphens, so P, C and A give P-C-A.
     */
    private void loadSavedAddress() {
        String savedAddress = PreferenceStore.getInstance().getAddress();
        if(!TextUtils.isEmpty(savedAddress)) {
            expressInfo = (new Gson()).fromJson(savedAddress, ExpressInfoEntity.ExpressArrBean.class);
            mName.setText(expressInfo.getContact_person());
            mPhone.setText(expressInfo.getTel());
            mArea.setText(expressInfo.getProvince() + "-" + expressInfo.getCity() + "-" + expressInfo.getArea());
            mAddress.setText(expressInfo.getAddress());
            mRemark.setText(expressInfo.getRemark());
        } else {
            expressInfo = new ExpressInfoEntity.ExpressArrBean();
        }
    }

    /**
     * Opens the region wheels at the saved province, city and area. Only the province decides
     * whether the saved values are used: when it is empty, all three fall back to fixed default
     * names. The pick is delivered to CityPickListener, which is attached after show.
     */
    private void showCityPicker() {
        CityPicker citypicker = (new CityPicker.Builder(this)).title(getString(R.string.text_choose_area)).titleBackgroundColor("#1587D0").titleTextColor("#FFFFFF").confirTextColor("#FFFFFF").cancelTextColor("#FFFFFF").province(TextUtils.isEmpty(expressInfo.getProvince()) ? "\u56DB\u5DDD\u7701" : expressInfo.getProvince()).city(TextUtils.isEmpty(expressInfo.getProvince()) ? "\u6210\u90FD\u5E02" : expressInfo.getCity()).district(TextUtils.isEmpty(expressInfo.getProvince()) ? "\u6B66\u4FAF\u533A" : expressInfo.getArea()).textColor(Color.parseColor("#000000")).provinceCyclic(true).cityCyclic(false).districtCyclic(false).visibleItemsCount(7).itemPadding(10).onlyShowProvinceAndCity(false).build();
        citypicker.show();
        citypicker.setOnCityItemClickListener(new CityPickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyveza_address;
    }

    @Override
    protected void initData(Bundle bundle) {
        initViews();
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
    protected void readArguments(Bundle bundle) {
    }

    @Override
    protected boolean isWaitingDialogEnabled() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * view only supplies the window token used to hide the keyboard; onClick passes mArea.
     */
    public void chooseArea(View view) {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()) {
            // The keyboard is hidden before the picker opens.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        showCityPicker();
    }

    /**
     * The toolbar navigation also uses this listener. Its id matches neither branch, so it ends in
     * onBackPressed. When validateForm fails, the screen stays open with the error marks shown.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if(i == R.id.tv_area) {
            chooseArea(mArea);
        } else if(i == R.id.tv_save) {
            if(validateForm()) {
                // Written through setAddress, the counterpart of the getAddress read in
                // loadSavedAddress, so reopening the screen refills the form.
                PreferenceStore.getInstance().setAddress(expressInfo.toJson());
                Toast.makeText(getApplicationContext(), "\u4FDD\u5B58\u6210\u529F", Toast.LENGTH_SHORT).show();
                setResult(0);
                finish();
            }
        } else {
            onBackPressed();
        }
    }

    @Bind({
        R.id.btn_area
    })
    RelativeLayout btnArea;
    /**
     * The address being edited. It is created in loadSavedAddress and filled from the form by
     * validateForm.
     */
    ExpressInfoEntity.ExpressArrBean expressInfo;
    @Bind({
        R.id.et_address
    })
    EditText mAddress;
    @Bind({
        R.id.tv_area
    })
    TextView mArea;
    @Bind({
        R.id.et_name
    })
    EditText mName;
    @Bind({
        R.id.et_phone
    })
    EditText mPhone;
    @Bind({
        R.id.et_remark
    })
    EditText mRemark;
    @Bind({
        R.id.toolbar
    })
    Toolbar mToolbar;
    @Bind({
        R.id.tv_save
    })
    TextView tvSave;


}
