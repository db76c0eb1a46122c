/*
 * Shows a dialog with a confirm button and a cancel button. Confirm only calls the
 * ConfirmCallback, if one is set, and leaves the dialog open, so closing it is up to the caller.
 * Cancel dismisses the dialog. The buttons are bound in onCreateView and given their click handler
 * in onViewCreated.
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
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;

public class PostDollConfirmDialogFragment extends DialogFragment implements View.OnClickListener {
  @Bind(R.id.bt_confirm) Button mConfirm;
  @Bind(R.id.bt_cancel) Button mCancel;

  /**
   * Takes no arguments; the callback must be supplied afterwards through setCallback.
   */
  public static PostDollConfirmDialogFragment newInstance() {
    PostDollConfirmDialogFragment f = new PostDollConfirmDialogFragment();
    return f;
  }

  public interface ConfirmCallback {
    void onConfirm();
  }

  /**
   * Held only in memory; while it is null, confirm does nothing.
   */
  private ConfirmCallback callback;

  public void setCallback(ConfirmCallback callback) {
    this.callback = callback;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bt_confirm:
        if (callback != null) {
          callback.onConfirm();
        }
        break;
      case R.id.bt_cancel:
        // State loss is allowed, so cancelling after onSaveInstanceState does not throw.
        dismissAllowingStateLoss();
        break;
      default:
        break;
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_post_confirm, container);
    ButterKnife.bind(this, view);
    // The transparent window background lets the layout's own shape show instead of the default
    // dialog frame.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    mConfirm.setOnClickListener(this);
    mCancel.setOnClickListener(this);
  }
}
