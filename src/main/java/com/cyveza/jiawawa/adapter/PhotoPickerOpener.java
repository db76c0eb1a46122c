package com.cyveza.jiawawa.adapter;

import java.util.ArrayList;

/**
 * Opens the picker for a grid image tap.
 */
class PhotoPickerOpener implements ImageGridAdapter.OnImageClickListener {

    final PlayerShowAdapter adapter;

    PhotoPickerOpener(PlayerShowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageClick(int position, ArrayList<String> images) {
        // Passes the full-size list, the tapped index, a false flag and the hosting activity to
        // the picker builder, in that order.
        me.iwf.photopicker.g.a_2 photoPicker = me.iwf.photopicker.g
                .a();
        photoPicker.a(images);
        photoPicker.a(position);
        photoPicker.a(false);
        photoPicker.a(adapter.activity);
    }
}
