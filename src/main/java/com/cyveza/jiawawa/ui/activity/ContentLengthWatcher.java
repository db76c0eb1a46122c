/*
 * Updates the caption counter of the show-sending activity after each edit, writing into its
 * tvContentLength.
 */
package com.cyveza.jiawawa.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.cyveza.jiawawa.R;

/**
 * Shows how many of the caption's 140 characters are left.
 */
class ContentLengthWatcher implements TextWatcher {

    final CyvezaSendPlayerShowActvitiy activity;

    ContentLengthWatcher(CyvezaSendPlayerShowActvitiy activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows 140 minus the current length, which goes negative past the limit: 150 characters
        // shows -10.
        activity.tvContentLength.setText(String.format(activity.getString(R.string.text_content_length), 140 - s.length()));
    }
}
