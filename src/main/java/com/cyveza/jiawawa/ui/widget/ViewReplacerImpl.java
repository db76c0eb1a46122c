/*
 * ViewReplacer that places a replacement view in the slot of an original view within its parent,
 * reusing the original's layout params, and can put the original back. The parent, slot index and
 * params are captured lazily on the first replaceView, so by then the original must have a parent
 * or a root with a content frame.
 */
package com.cyveza.jiawawa.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewReplacerImpl implements ViewReplacer {

    private View currentView;
    private View originalView;
    private ViewGroup.LayoutParams originalLayoutParams;
    private ViewGroup parentGroup;
    private int childIndex;

    public ViewReplacerImpl(View originalView) {
        this.originalView = originalView;
    }

    private void saveParentState() {
        originalLayoutParams = originalView.getLayoutParams();
        if (originalView.getParent() != null) {
            parentGroup = (ViewGroup) originalView.getParent();
        } else {
            // A detached view falls back to the content frame of its root. If the original is not
            // found among the parent's children, childIndex stays 0 and that slot is the one
            // replaced.
            parentGroup = (ViewGroup) originalView.getRootView().findViewById(android.R.id.content);
        }

        int count = parentGroup.getChildCount();
        for (int index = 0; index < count; index++) {
            if (originalView == parentGroup.getChildAt(index)) {
                childIndex = index;
                break;
            }
        }
        currentView = originalView;
    }

    @Override
    public void restore() {
        replaceView(originalView);
    }

    @Override
    public Context getContext() {
        return originalView.getContext();
    }


    @Override
    public void replaceView(View view) {

        // The state is captured once, so later replacements, and restore, all reuse the same
        // parent and slot.
        if (parentGroup == null) {
            saveParentState();
        }

        currentView = view;

        // Replacing a view with the one already in the slot does nothing; for example, restore
        // does nothing while the original is still showing.
        if (parentGroup.getChildAt(childIndex) == view) {
            return;
        }

        ViewGroup vp = (ViewGroup) view.getParent();

        // A view can have only one parent, so the replacement is detached from any current parent
        // before it is added.
        if (vp != null) {
            vp.removeView(view);
        }

        // This removes whatever currently occupies the slot, whether the original or an earlier
        // replacement.
        parentGroup.removeViewAt(childIndex);
        parentGroup.addView(view, childIndex, originalLayoutParams);

    }

    @Override
    public View createView(int layoutId) {

        // The view is inflated without a parent, so its root layout attributes are not applied;
        // replaceView supplies the original's params instead.
        return LayoutInflater.from(originalView.getContext()).inflate(layoutId, null);
    }
}
