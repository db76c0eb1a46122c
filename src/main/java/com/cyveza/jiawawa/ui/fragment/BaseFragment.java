package com.cyveza.jiawawa.ui.fragment;

import android.content.Context;

/**
 * LazyFragment's lazy visibility with the context, TAG and status helpers the screens use.
 */
public abstract class BaseFragment extends LazyFragment {

    protected Context context;
    protected String TAG = getClass().getSimpleName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Every screen answers false: it loads from onFirstUserVisible or initView itself.
     */
    protected abstract boolean isLazyLoad();

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /* restore the target view */
    protected void showContent() {
        hideLoading();
    }
}
