/*
 * Decides what tapping a doll row in MyDollAdapter does. When sf is 1, it shows the in-shipping
 * toast and opens nothing; any other sf value opens the detail screen through the adapter's
 * openDetail, for the doll captured when the row was bound.
 */
package com.cyveza.jiawawa.adapter;

import android.view.View;
import android.widget.Toast;

import com.cyveza.jiawawa.MainApplication;
import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.MyDollInfoEntity;

class WawaClickListener implements View.OnClickListener {
    final MyDollAdapter adapter;
    final MyDollInfoEntity.WawaListBean wawa;

    WawaClickListener(MyDollAdapter adapter, MyDollInfoEntity.WawaListBean wawa) {
        this.adapter = adapter;
        this.wawa = wawa;
    }
    @Override
    public void onClick(View v) {
        if (wawa.getSf() == 1) {
            Toast.makeText(MainApplication.getInstance(), R.string.toast_in_shipping, Toast.LENGTH_SHORT).show();
        } else {
            adapter.openDetail(wawa);
        }
    }
}
