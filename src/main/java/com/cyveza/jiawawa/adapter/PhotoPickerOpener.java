/*
 * Answers grid image taps by launching the photo picker library's preview from the adapter's
 * activity, opening on the tapped index with the delete button turned off.
 */
package com.cyveza.jiawawa.adapter;

import java.util.ArrayList;

/**
 * Opens the picker's preview for a grid image tap.
 */
class PhotoPickerOpener implements ImageGridAdapter.OnImageClickListener {

    final PlayerShowAdapter adapter;

    PhotoPickerOpener(PlayerShowAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageClick(int position, ArrayList<String> images) {
        me.iwf.photopicker.PhotoPreview.PhotoPreviewBuilder photoPicker = me.iwf.photopicker.PhotoPreview
                .builder();
        photoPicker.setPhotos(images);
        // position indexes the URL list built by getNormalImages, so the preview opens on the
        // image that was tapped.
        photoPicker.setCurrentItem(position);
        photoPicker.setShowDeleteButton(false);
        photoPicker.start(adapter.activity);
    }
}
