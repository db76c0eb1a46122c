/*
 * Swaps a content view for a status screen, either a network error or an empty state, inflated
 * from one shared layout, and swaps the original back on restore. Placing the view into the
 * original's slot is delegated to a ViewReplacer, by default one built around the given view. Each
 * show call inflates a fresh status view.
 */
package com.cyveza.jiawawa.ui.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveza.jiawawa.R;

public class StatusViewManager {

    private ViewReplacer replacer;

    public StatusViewManager(View originalView) {
        this(new ViewReplacerImpl(originalView));
    }

    public StatusViewManager(ViewReplacer replacer) {
        this.replacer = replacer;
    }

    public void showNetworkError(View.OnClickListener onClickListener) {

        View networkErrorView = replacer.createView(R.layout.layout_status);
        TextView tvDes = (TextView) networkErrorView.findViewById(R.id.tvDes);
        tvDes.setText(replacer.getContext().getResources().getString(R.string.error_internet));
        ImageView ivIcon = (ImageView) networkErrorView.findViewById(R.id.ivIcon);
        ivIcon.setImageResource(R.drawable.ic_network_error);
        // With a null listener no click handler is attached, so the status view does not react to
        // taps through this code.
        if (onClickListener != null) {
            networkErrorView.setOnClickListener(onClickListener);
        }
        replacer.replaceView(networkErrorView);
    }

    public void showEmptyView(String msg, View.OnClickListener onClickListener) {
        View emptyView = replacer.createView(R.layout.layout_status);
        TextView tvDes = (TextView) emptyView.findViewById(R.id.tvDes);

        // A null or empty message falls back to the str_empty string resource.
        if(!TextUtils.isEmpty(msg)){
            tvDes.setText(msg);
        }else{
            tvDes.setText(replacer.getContext().getResources().getString(R.string.str_empty));
        }
        ImageView ivIcon = (ImageView) emptyView.findViewById(R.id.ivIcon);
        // The empty state hides the shared layout's icon instead of setting an image.
        ivIcon.setVisibility(View.GONE);

        if (onClickListener != null) {
            emptyView.setOnClickListener(onClickListener);
        }

        replacer.replaceView(emptyView);

    }

    public void restore() {
        replacer.restore();
    }
}
