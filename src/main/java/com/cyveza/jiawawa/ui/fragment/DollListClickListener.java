/*
 * A click listener that reruns the host doll-list fragment's first-visible load on demand.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.view.View;

class DollListClickListener implements View.OnClickListener {
    final CyvezaHomeDollListFragment fragment;

    DollListClickListener(CyvezaHomeDollListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Retries as the first load does.
        fragment.onFirstUserVisible();
    }
}
