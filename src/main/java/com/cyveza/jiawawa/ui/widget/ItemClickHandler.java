/*
 * Click listener attached to each text view of a VerticalTextview; it reports the index of the
 * text currently shown, and stays silent when the list is empty or nothing has been shown yet.
 */
package com.cyveza.jiawawa.ui.widget;

import android.view.View;

class ItemClickHandler  implements View.OnClickListener {

    final VerticalTextview owner;

    ItemClickHandler(VerticalTextview textview) {
        this.owner = textview;
    }

    @Override
    public void onClick(View v) {
        if(owner.itemClickListener != null && owner.texts.size() > 0 && owner.index != -1) {
            owner.itemClickListener.onItemClick(owner.index % owner.texts.size());
        }
    }
}
