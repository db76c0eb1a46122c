/*
 * Grid layout manager that reports it cannot scroll vertically, so a nested image grid does not
 * scroll by itself inside an outer list row; the adapter reference is stored but not read here.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class NonScrollGridLayoutManager extends GridLayoutManager {
    final PlayerShowAdapter adapter;

    NonScrollGridLayoutManager(PlayerShowAdapter adapter, Context context, int count) {
        super(context, count);
        this.adapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
