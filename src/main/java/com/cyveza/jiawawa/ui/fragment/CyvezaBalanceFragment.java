/*
 * Shows doll items in a two-column grid and lets the Lifecycle callbacks drive the host activity's
 * waiting dialog: onActive hides it and onInactive shows it. initView reads the type argument and
 * installs the grid and the adapter that the visibility callbacks use.
 */
package com.cyveza.jiawawa.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.callback.Lifecycle;
import com.cyveza.jiawawa.ui.activity.BaseActivity;
import com.cyveza.jiawawa.adapter.DollItemAdapter;

public class CyvezaBalanceFragment extends BaseFragment implements View.OnClickListener, Lifecycle {
    @Bind(R.id.toys_recycler_view)
    RecyclerView mToysRecyclerView;

    private int type;
    private GridLayoutManager layoutManager;
    private DollItemAdapter adapter;


    /**
     * The cast requires the host to be a BaseActivity; any other activity throws
     * ClassCastException.
     */
    @Override
    public void onActive() {
        ((BaseActivity) getActivity()).hideWaitingDialog();
    }

    @Override
    public void onInactive() {
        ((BaseActivity) getActivity()).showWaitingDialog();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            default:
                break;
        }
    }

    @Override
    protected void onFirstUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        // The adapter is emptied once, when the fragment first becomes visible.
        adapter.clearItems();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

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
    protected void initView() {
        // getArguments() must be non-null; a missing "type" key yields 0.
        type = getArguments().getInt("type");
        layoutManager = new GridLayoutManager(getActivity(), 2);
        mToysRecyclerView.setLayoutManager(layoutManager);

        // context is an inherited field; the adapter also receives this fragment, which is both a
        // View.OnClickListener and a Lifecycle.
        adapter = new DollItemAdapter(context, this);
        mToysRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance;
    }
}
