/*
 * Dialog that shows one promotional activity image from an ActivityInfoEntity, with a close
 * button. newInstance puts the entity in the arguments under "info". onCreateView inflates and
 * binds the views, gives the window a transparent background and turns off cancelling by back
 * press or outside touch. onViewCreated then reads the entity, loads its image with Glide and
 * routes clicks on both views to onClick, which is the only way to close the dialog.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.ActivityInfoEntity;
import com.cyveza.jiawawa.utils.NavigationUtils;
import com.bumptech.glide.Glide;

public class CyvezaHomeActivityDialogFragment extends DialogFragment implements View.OnClickListener {
    @Bind(R.id.home_activity_img)
    ImageView mActivityImg;
    @Bind(R.id.close_activity)
    ImageView mCloseActivity;
    private ActivityInfoEntity activityInfo;

    public static CyvezaHomeActivityDialogFragment newInstance(ActivityInfoEntity activityInfo) {

        Bundle args = new Bundle();
        args.putParcelable("info", activityInfo);
        CyvezaHomeActivityDialogFragment fragment = new CyvezaHomeActivityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onClick(View v) {
        // Tapping the image hands the entity to NavigationUtils.handleActivityEntity and then
        // closes the dialog, while the close button only closes it. dismissAllowingStateLoss
        // avoids an exception when this runs after the host has saved its state.
        switch (v.getId()) {
            case R.id.close_activity:
                dismissAllowingStateLoss();
                break;
            case R.id.home_activity_img:
                NavigationUtils.handleActivityEntity(getActivity(), activityInfo);
                dismissAllowingStateLoss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.cyveza_activity_dialog, container);
        ButterKnife.bind(this, contentView);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // With cancelling turned off, the close button and the image are the only ways to close
        // the dialog.
        setCancelable(false);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // activityInfo is set only here, after the views exist, and onClick depends on it. If the
        // "info" argument is missing, getImage() throws on the next line.
        activityInfo = getArguments().getParcelable("info");
        Glide.with(getActivity()).load(activityInfo.getImage()).into(mActivityImg);
        mActivityImg.setOnClickListener(this);
        mCloseActivity.setOnClickListener(this);
    }
}
