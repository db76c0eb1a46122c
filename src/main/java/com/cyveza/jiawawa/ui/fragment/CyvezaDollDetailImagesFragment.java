/*
 * Shows a list of image URLs, passed in as a string list, in a RecyclerView. newInstance stores
 * the list in the arguments under "images", and initView reads it back, then attaches the layout
 * manager, the scroll and touch listeners and an ImageListAdapter built from that list. The scroll
 * and touch listeners are each given this fragment itself. The package-visible fields pulledDown,
 * downY, upY and imageListener are shared state on the fragment, and this class only assigns
 * imageListener, through setImageListener.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.adapter.ImageListAdapter;
import com.cyveza.jiawawa.callback.Releasable;
import com.cyveza.jiawawa.ui.widget.FullyLinearLayoutManager;

import java.util.ArrayList;

public class CyvezaDollDetailImagesFragment extends BaseFragment {

    @Bind(R.id.img_recycler_view)
    RecyclerView mImageRecyclerView;
    FullyLinearLayoutManager layoutManager;

    Releasable imageListener;
    boolean pulledDown = false;

    /**
     * Putting the list in the arguments bundle lets the framework restore it when it re-creates
     * the fragment, and initView reads it back from there.
     */
    public static CyvezaDollDetailImagesFragment newInstance(ArrayList<String> imgs) {
        CyvezaDollDetailImagesFragment fragment = new CyvezaDollDetailImagesFragment();
        Bundle arg = new Bundle(1);
        arg.putStringArrayList("images", imgs);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cyveza_fragment_doll_detail_images;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initView() {

        // The "images" key must match the one newInstance writes. If the fragment was created
        // without arguments, getArguments() returns null and this line throws.
        ArrayList<String> images = getArguments().getStringArrayList("images");
        layoutManager = new FullyLinearLayoutManager(getContext());
        mImageRecyclerView.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that changes to adapter content do not change the
        // RecyclerView's own size, so it can skip a full relayout on item changes.
        mImageRecyclerView.setHasFixedSize(true);
        mImageRecyclerView.addOnScrollListener(new DollDetailScrollListener(this));
        mImageRecyclerView.setOnTouchListener(new DollDetailTouchListener(this));
        ImageListAdapter adapter = new ImageListAdapter(images);
        mImageRecyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    float downY;
    float upY;

    public void setImageListener(Releasable listener) {
        imageListener = listener;
    }
}
