/*
 * Shows the toast_host_choose string as a short toast on any click. It uses the application
 * context, so the toast does not depend on the tapped view's activity.
 */
package com.cyveza.jiawawa.adapter;

import android.view.View;
import android.widget.Toast;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.R;

class ToastClickListener implements View.OnClickListener {
    final RoomListAdapter adapter;

    ToastClickListener(RoomListAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        Toast.makeText(MainApplication.getInstance().getApplicationContext(), R.string.toast_host_choose, Toast.LENGTH_SHORT).show();
    }
}
