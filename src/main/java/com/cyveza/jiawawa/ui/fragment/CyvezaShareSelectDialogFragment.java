/*
 * Inflates the share chooser layout and gives each of its two entries a listener that holds this
 * dialog fragment, and the fragment keeps no state of its own.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyveza.jiawawa.R;

/**
 * Share target chooser of the sign-in success dialog: WeChat friend or timeline.
 */
public class CyvezaShareSelectDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated against the container without attaching, because DialogFragment
        // adds the returned view itself.
        View view = inflater.inflate(R.layout.cyveza_share_select_dialog, container, false);
        view.findViewById(R.id.share_wechat_friend).setOnClickListener(new ShareWechatFriendListener(this));
        view.findViewById(R.id.share_wechat_timeline).setOnClickListener(new ShareWechatTimelineListener(this));
        return view;
    }
}
