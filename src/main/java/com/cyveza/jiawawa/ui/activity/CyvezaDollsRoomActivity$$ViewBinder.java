/*
 * Fills the nine view fields of a CyvezaDollsRoomActivity from its inflated layout and empties
 * them on release. Once bind has run, the activity can use its toolbar, room grid, refresh layout
 * and labels. unbind sets the same nine fields to null, so a field added to one method must also
 * be added to the other.
 */
package com.cyveza.jiawawa.ui.activity;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class CyvezaDollsRoomActivity$$ViewBinder<T extends CyvezaDollsRoomActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every lookup is required: a missing id stops binding with an error naming the field.
        // castView converts each view to the field's declared type, such as CircleImageView for
        // mIcon.
        target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mCollapseToolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'mCollapseToolbar'"), R.id.toolbar_layout, "field 'mCollapseToolbar'");
        target.mIcon = finder.castView(finder.findRequiredView(source, R.id.icon, "field 'mIcon'"), R.id.icon, "field 'mIcon'");
        target.mToyName = finder.castView(finder.findRequiredView(source, R.id.toy_name, "field 'mToyName'"), R.id.toy_name, "field 'mToyName'");
        target.mMachinesRecyclerView = finder.castView(finder.findRequiredView(source, R.id.machines_recycler_view, "field 'mMachinesRecyclerView'"), R.id.machines_recycler_view, "field 'mMachinesRecyclerView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        target.emptyView = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
        target.mMachinesCount = finder.castView(finder.findRequiredView(source, R.id.machines_count, "field 'mMachinesCount'"), R.id.machines_count, "field 'mMachinesCount'");
        target.mPrice = finder.castView(finder.findRequiredView(source, R.id.price, "field 'mPrice'"), R.id.price, "field 'mPrice'");
    }

    @Override
    public void unbind(T target) {
        // After unbind each of these fields is null, so the activity must not touch its views past
        // that point.
        target.mToolbar = null;
        target.mCollapseToolbar = null;
        target.mIcon = null;
        target.mToyName = null;
        target.mMachinesRecyclerView = null;
        target.mRefreshLayout = null;
        target.emptyView = null;
        target.mMachinesCount = null;
        target.mPrice = null;
    }
}
