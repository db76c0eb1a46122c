/*
 * Fills the remark from the stored new-version info and passes each button press to
 * AppUpdateUtils.installApk with the host activity.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.manager.PreferenceStore;
import com.cyveza.jiawawa.utils.AppUpdateUtils;

/**
 * Forced update: shown only when AppUpdateUtils.isMustUpdate, so the APK is already downloaded.
 * It cannot be dismissed; the button opens the installer.
 */
public class CyvezaUpdateDialogFragment extends DialogFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cyveza_update_dialog, container, false);
        ((TextView) view.findViewById(R.id.tv_update_remark)).setText(PreferenceStore.getNewVersionInfo().remark);
        view.findViewById(R.id.btn_update).setOnClickListener(this);
        setCancelable(false);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Each press calls the installer again, since the dialog is never dismissed here.
        AppUpdateUtils.installApk(getActivity());
    }
}
