/*
 * Copies the eight views of an address screen from the inflated layout into the fields of a
 * CyvezaAddressActivity, and clears them again. ButterKnife calls bind once the layout exists and
 * unbind when the binding is released. Each field set in bind is nulled in unbind, so the two
 * lists must stay in step whenever a view is added or removed.
 */
package com.cyveza.jiawawa.ui.activity;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaAddressActivity$$ViewBinder<T extends CyvezaAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field name if the id is absent from source, and
        // castView casts the found view to the field's declared type.
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mArea = finder.castView(finder.findRequiredView(source, R.id.tv_area, "field 'mArea'"), R.id.tv_area, "field 'mArea'");
        target.mName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mName'"), R.id.et_name, "field 'mName'");
        target.mPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'mPhone'"), R.id.et_phone, "field 'mPhone'");
        target.mAddress = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'mAddress'"), R.id.et_address, "field 'mAddress'");
        target.mRemark = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'mRemark'"), R.id.et_remark, "field 'mRemark'");
        target.btnArea = finder.castView(finder.findRequiredView(source, R.id.btn_area, "field 'btnArea'"), R.id.btn_area, "field 'btnArea'");
        target.tvSave = finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mArea = null;
        target.mName = null;
        target.mPhone = null;
        target.mAddress = null;
        target.mRemark = null;
        target.btnArea = null;
        target.tvSave = null;
    }
}
