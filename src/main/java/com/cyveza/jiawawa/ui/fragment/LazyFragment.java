package com.cyveza.jiawawa.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.contract.BaseView;
import com.cyveza.jiawawa.ui.widget.StatusViewManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Base fragment
 *
 */
public abstract class LazyFragment extends Fragment implements BaseView {

    /**
     * Static, so every instance shares it: it holds the simple name of whichever subclass ran
     * onCreate most recently.
     */
    protected static String className;
    protected Activity activity;
    private View rootView;

    /**
     * Set by the first lazyLoad call. Every later call runs onFirstUserVisible instead.
     */
    private boolean dataLoaded;
    /**
     * Lets onResume skip the first resume. Visibility for the first showing comes through
     * setUserVisibleHint.
     */
    private boolean isFirstResume = true;
    private boolean isFirstVisible = true;
    private boolean isFirstHidden = true;

    private StatusViewManager loadingView = null;

    /**
     * This and the first visible setUserVisibleHint each call lazyLoad. Whichever comes second
     * triggers onFirstUserVisible, and any later onActivityCreated loads again.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        /* Lazy loading */
        lazyLoad();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getClass().getSimpleName();

        if(isEventBusEnabled()){
            EventBus.getDefault().register(this);
        }

    }

    /**
     * A layout id of 0 falls back to the default view. getLoadingTargetView is called twice and
     * should return the same view; null means no status view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /* Whether there is layout */
        if (getLayoutId() != 0) {
            // The root view is inflated only once and reused afterwards.
            if (rootView == null){
                // Inflated without a parent, so layout params from the container are not applied.
                rootView = inflater.inflate(getLayoutId(), null);
                ButterKnife.bind(this, rootView);
                // according to getLoadingTargetView() Whether to create StatusView
                if(getLoadingTargetView() != null){
                    loadingView = new StatusViewManager(getLoadingTargetView());
                }
                /* init view */
                initView();
            }
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);

        if(isEventBusEnabled()){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The root view outlives each view lifecycle. Adding a view that still has a parent throws
     * IllegalStateException, so it must be detached before the next onCreateView returns it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach the reused root view from its current parent.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * Nulls the support Fragment's private child manager so that a new one is built later. A
     * missing field or denied access is rethrown as RuntimeException.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Clear the child FragmentManager through reflection.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause of the visible page, including the first.
        if(getUserVisibleHint()){
            // The visible page goes to the background
            onUserInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            // The visible page comes back to the foreground
            onUserVisible();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns the support FragmentManager of the host activity
     *
     */
    protected FragmentManager getActivityFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    /**
     * layout ID
     *
     * @return layout resource id
     */
    protected abstract int getLayoutId();


    protected abstract View getLoadingTargetView();

    /**
     * initialization
     */
    protected abstract void initView();

    /**
     * lazy loading data
     */
    protected abstract void onFirstUserVisible();

    /**
     * Executed the first time the page is reported as not visible to the user (only once)
     */
    protected abstract void onFirstUserInvisible();

    /**
     * Whenever a page can no longer be seen in the user's visible interval, it is executed. If used with viewpager, it is executed every time the viewpager switches to another page
     */
    protected abstract void onUserInvisible();

    /**
     * Whenever the page is within the user's visual interval, it is executed. If used with viewpager, each time the viewpager switches to another page to this page
     */
    protected abstract void onUserVisible();

    /**
     * lazy loading
     */
    private synchronized void lazyLoad() {
        // The first call only sets the flag. For example, onActivityCreated followed by the first
        // visible hint gives exactly one onFirstUserVisible.
        if (dataLoaded) {
            onFirstUserVisible();
        } else {
            dataLoaded = true;
        }
    }

    /* hide loading */
    public void hideLoading() {
        // Requires getLoadingTargetView to have returned a non-null view, so that loadingView
        // exists.
        loadingView.restore();
    }

    /* show loading */
    public void showLoading() {
        // Throws IllegalArgumentException when getLoadingTargetView returned null.
        if(loadingView != null){
            loadingView.showEmptyView( activity.getResources().getString(R.string.descr_loading), null);
        }else{
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    /* show the empty state (str_empty) */
    public void showEmptyView() {
        loadingView.showEmptyView(null, null);
    }

    /* overridable : set default retry listener */
    public void setDefaultRetryListener(View.OnClickListener listener) {
    }

    /* retry listener */
    public void setRetryListener(View.OnClickListener listener) {
        // Shows the network error state with the given listener. It follows the same
        // IllegalArgumentException rule as showLoading.
        if(loadingView != null){
            loadingView.showNetworkError(listener);
        }else{
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    /* open activity */
    protected void openActivity(Class<?> activity){
        startActivity(new Intent(getActivity(), activity));
    }
    
    /* open activity */
    protected void openActivity(Class<?> activity, Bundle data){
    	Intent intent = new Intent(getActivity(), activity);
        // Null data starts the activity without extras.
        if(data != null) {
        	intent.putExtras(data);
        }
        startActivity(intent);
    }

    /* show Toast */
    protected void showToast(int msgResId) {
        // 0 is never a valid resource id, so it shows nothing.
        if(msgResId != 0) {
            Toast.makeText(this.getActivity(), msgResId, Toast.LENGTH_SHORT).show();
        }
    }

    /* show Toast */
    protected void showToast(String msg) {
        // Null or empty text shows nothing.
        if(msg != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(this.getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
    
    protected abstract boolean isEventBusEnabled();

    /**
     * The first true hint runs lazyLoad and later ones run onUserVisible. The first false runs
     * onFirstUserInvisible and later ones run onUserInvisible. ViewPager adapters can call this
     * before the view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(isFirstVisible){
                isFirstVisible = false;
                /* Loading lazily */
                lazyLoad();
            }else {
                onUserVisible();
            }
        } else {
            if(isFirstHidden){
                isFirstHidden = false;
                onFirstUserInvisible();
            }else {
                onUserInvisible();
            }
        }

    }

    /**
     * Casts the host, so the host must be an Activity or this throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
}
