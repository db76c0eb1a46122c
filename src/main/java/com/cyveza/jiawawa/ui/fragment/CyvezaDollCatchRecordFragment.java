/*
 * Shows the grab records of one room in a list that is loaded once. newInstance stores the room id
 * in the arguments. initView reads the id back, sets up the adapter and the list listeners, and
 * subscribes DollRecordCallback to the room's grab-list request made with the user's app token.
 * DollRecordScrollListener and DollRecordTouchListener receive this fragment, and a Releasable can
 * be supplied through setCallback.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.callback.Releasable;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.ui.widget.FullyLinearLayoutManager;
import com.cyveza.jiawawa.adapter.GrabRecordAdapter;

public class CyvezaDollCatchRecordFragment extends BaseFragment {

    GrabRecordAdapter adapter;

    @Bind(R.id.record_recycler_view)
    RecyclerView mRecordRecyclerView;

    FullyLinearLayoutManager layoutManager;

    /**
     * Set through setCallback and null until then.
     */
    Releasable callback;

    boolean pulledDown;

    /**
     * The room id travels in the arguments and is read back in initView.
     */
    public static CyvezaDollCatchRecordFragment newInstance(String roomId) {
        CyvezaDollCatchRecordFragment instance = new CyvezaDollCatchRecordFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString("room_id", roomId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        // getArguments() is null for an instance not built by newInstance, so this line would then
        // throw.
        String roomId = getArguments().getString("room_id");
        adapter = new GrabRecordAdapter();
        layoutManager = new FullyLinearLayoutManager(getContext());
        mRecordRecyclerView.setLayoutManager(layoutManager);
        mRecordRecyclerView.addOnScrollListener(new DollRecordScrollListener(this));
        mRecordRecyclerView.setOnTouchListener(new DollRecordTouchListener(this));
        mRecordRecyclerView.setAdapter(adapter);
        // The request runs on the scheduler from Schedulers.io(), and results arrive on the main
        // thread, where DollRecordCallback may touch the views.
        ApiClient.getInstance().create(ApiService.class).getRoomGrabList(UserManager.getInstance().getAppToken(), roomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DollRecordCallback(this));
    }

    /**
     * Package-visible, like pulledDown and callback, so classes in this package that receive the
     * fragment can read and write these fields.
     */
    float upY, downY;

    public void setCallback(Releasable callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doll_record_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserInvisible() {

    }
}
