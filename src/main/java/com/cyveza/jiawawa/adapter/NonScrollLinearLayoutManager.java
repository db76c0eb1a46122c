/*
 * Linear layout manager that reports it cannot scroll vertically, so a nested comment list does
 * not scroll by itself inside an outer list row; the adapter reference is stored but not read
 * here.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollLinearLayoutManager extends LinearLayoutManager {
    final PlayerShowAdapter adapter;

    NonScrollLinearLayoutManager(PlayerShowAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
