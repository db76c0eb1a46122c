/*
 * Shows no images, unlike the library's swipeable image pager: each row is a path, and a tap on a
 * row, not a menu item, deletes it.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Stand-in of PhotoPicker's preview screen (not served): lists the photos' paths from the current
 * one; with show_delete a tap removes a photo. Back returns the photos that stay.
 */
public class PhotoPagerActivity extends Activity implements AdapterView.OnItemClickListener {
    private ArrayList<String> photos;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = new ArrayList<>(getIntent().getStringArrayListExtra(PhotoPreview.EXTRA_PHOTOS));
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, photos);
        list.setAdapter(adapter);
        list.setSelection(getIntent().getIntExtra(PhotoPreview.EXTRA_CURRENT_ITEM, 0));
        if (getIntent().getBooleanExtra(PhotoPreview.EXTRA_SHOW_DELETE, true)) {
            list.setOnItemClickListener(this);
        }
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        photos.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        super.onBackPressed();
    }
}
