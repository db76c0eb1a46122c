/*
 * Shows a privacy-agreement dialog that cannot be cancelled, and the accept button is the only way
 * to close it. The fragment is its own click listener for three views. Refusing shows a long toast
 * and leaves the dialog open, reading opens the agreement page in CyvezaWebActivity, and accepting
 * dismisses the dialog.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.ui.activity.CyvezaWebActivity;

public class CyvezaAgreementDialogFragment extends DialogFragment implements View.OnClickListener {

    @Bind(R.id.agreement_layout)
    RelativeLayout mAgreementLayout;
    @Bind(R.id.to_read)
    TextView mToRead;
    @Bind(R.id.to_refuse)
    Button mToRefuse;
    @Bind(R.id.to_accept)
    Button mToAccept;

    public static CyvezaAgreementDialogFragment newInstance() {
        return new CyvezaAgreementDialogFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_refuse:
                // The dialog stays open after this toast, so the user is held here until they
                // accept.
                Toast.makeText(getActivity(), "请阅读隐私条款，然后选择【同意】", Toast.LENGTH_LONG).show();
                break;
            case R.id.to_accept:
                // Allowing state loss keeps the dismissal from throwing if the activity has
                // already saved its state.
                dismissAllowingStateLoss();
                break;
            case R.id.to_read:
                CyvezaWebActivity.start(getActivity(), 0, "协议条款", "https://app.example/agreement.html");
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cyveza_dialog_agreement, container);
        ButterKnife.bind(this, view);
        // With cancelling disabled, neither the back key nor an outside tap closes the dialog.
        setCancelable(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Listeners are attached here, after onCreateView has bound these fields.
        mToRead.setOnClickListener(this);
        mToRefuse.setOnClickListener(this);
        mToAccept.setOnClickListener(this);
    }
}
