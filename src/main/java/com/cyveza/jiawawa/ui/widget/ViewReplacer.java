/*
 * Contract for showing a view in the place of another, putting the original back, and supplying
 * the context and inflation for new views.
 */
package com.cyveza.jiawawa.ui.widget;

import android.content.Context;
import android.view.View;

public interface ViewReplacer {

    public void replaceView(View view);

    public void restore();

    public Context getContext();

    public View createView(int layoutResId);
}
