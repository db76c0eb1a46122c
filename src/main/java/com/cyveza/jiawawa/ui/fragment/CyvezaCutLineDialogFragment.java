/*
 * Shows a non-cancelable dialog whose look depends on an integer type given to newInstance.
 * onViewCreated reads the type back from the arguments, and updateStyle picks the background and
 * which of the two action buttons is visible. A click on the close icon or either action button
 * dismisses the dialog, and the action buttons first call NavigationUtils.openPayWeb.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.utils.NavigationUtils;

public class CyvezaCutLineDialogFragment extends DialogFragment implements View.OnClickListener{

    private int type;

    @Bind(R.id.cutline_layout)
    RelativeLayout mCutlineLayout;
    @Bind(R.id.cutline_tobuy)
    Button mTobuy;
    @Bind(R.id.cutline_know)
    Button mToknow;
    @Bind(R.id.cutline_cancle)
    ImageView mCancel;

    public static CyvezaCutLineDialogFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CyvezaCutLineDialogFragment fragment = new CyvezaCutLineDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the bound views, so it can only run after onCreateView. Type 1 shows just the know
     * button on the normal background, and type 2 just the buy button on the vip background. Any
     * other value attaches no listeners and changes nothing.
     */
    public void updateStyle(int type){
        switch (type){
            case 1:
                mCutlineLayout.setBackground(getResources().getDrawable(R.drawable.cutline_dialog_normal));
                mTobuy.setOnClickListener(this);
                mToknow.setOnClickListener(this);
                mCancel.setOnClickListener(this);
                mToknow.setVisibility(View.VISIBLE);
                mTobuy.setVisibility(View.GONE);
                break;
            case 2:
                mCutlineLayout.setBackground(getResources().getDrawable(R.drawable.cutline_dialog_vip));
                mTobuy.setOnClickListener(this);
                mToknow.setOnClickListener(this);
                mCancel.setOnClickListener(this);
                mToknow.setVisibility(View.GONE);
                mTobuy.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * dismissAllowingStateLoss runs after every branch, including the close icon, and does not
     * fail if the activity state has already been saved.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cutline_cancle:
                break;
            case R.id.cutline_tobuy:
            case R.id.cutline_know:
                NavigationUtils.openPayWeb(getActivity());
                break;
        }
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cyveza_cutline_dialog_layout, container);
        ButterKnife.bind(this, v);
        // With cancel off, back presses and outside touches do not close the dialog, so only the
        // listeners set in updateStyle can dismiss it.
        setCancelable(false);
        Window window = getDialog().getWindow();
        // The transparent window background lets the layout's own drawable be the visible frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        updateStyle(type);
    }

}
