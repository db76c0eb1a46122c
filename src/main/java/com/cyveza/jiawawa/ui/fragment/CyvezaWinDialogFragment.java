/*
 * Shows a prize dialog that cannot be cancelled, whose only control is an image loaded from the
 * LotteryEntity given to newInstance. The entity is stored in the arguments under "item_info",
 * read back in onViewCreated and drawn with Glide. Tapping the image dismisses the dialog and then
 * calls the WinCallback, if one is set.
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
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.LotteryEntity;
import com.bumptech.glide.Glide;

public class CyvezaWinDialogFragment extends DialogFragment implements View.OnClickListener {
  @Bind(R.id.iv_win_icon) ImageView mWinIcon;

  public interface WinCallback {
    void onWin();
  }

  /**
   * A plain field that is not kept in the arguments, so a recreated fragment has it null until
   * setListener is called again.
   */
  private WinCallback listener;

  public void setListener(WinCallback listener) {
    this.listener = listener;
  }

  public static CyvezaWinDialogFragment newInstance(LotteryEntity item) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("item_info", item);
    CyvezaWinDialogFragment fragment = new CyvezaWinDialogFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.iv_win_icon) {
      // Dismisses before notifying, with state loss allowed, so the call does not throw after
      // onSaveInstanceState.
      dismissAllowingStateLoss();
      if (listener != null) {
        listener.onWin();
      }
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_win, container);
    ButterKnife.bind(this, view);
    // Back presses and outside taps do not close the dialog; the image tap is the only way out.
    setCancelable(false);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    LotteryEntity item = (LotteryEntity) getArguments().getSerializable("item_info");
    // A missing entity leaves the image empty, but the tap still closes the dialog.
    if (item != null) {
      Glide.with(getActivity()).load(item.getImage1()).into(mWinIcon);
    }
    mWinIcon.setOnClickListener(this);
  }
}
