/*
 * Makes the header row of MyDollAdapter fill a whole grid line, while every other item takes one
 * span. With a span count of 3, position 0 spans 3 and every later position spans 1.
 */
package com.cyveza.jiawawa.adapter;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final MyDollAdapter adapter;
    final GridLayoutManager manager;

    GridSpanSizeLookup(MyDollAdapter adapter, GridLayoutManager manager) {
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.getItemViewType(position) == adapter.TYPE_HEADER) {
            return manager.getSpanCount();
        } else {
            return 1;
        }
    }
}
