/*
 * Finds photos by walking the two folders recursively, in file-name order, and by file extension,
 * where the library queries the media store. Only images under those folders are offered, and they
 * appear as path rows with no thumbnails.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in of PhotoPicker's screen (not served): lists the image files under the pictures and
 * camera folders of external storage; up to MAX_COUNT can be checked, and button1 returns their
 * paths.
 */
public class PhotoPickerActivity extends Activity implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    private final ArrayList<String> photos = new ArrayList<>();
    private ListView list;
    private Button done;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        boolean showGif = getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false);
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), showGif);
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), showGif);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setId(android.R.id.button1);
        done.setOnClickListener(this);
        root.addView(done);
        list = new ListView(this);
        list.setId(android.R.id.list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, photos));
        list.setOnItemClickListener(this);
        root.addView(list);
        setContentView(root);
        onItemClick(list, null, 0, 0);
    }

    private void findImages(File dir, boolean showGif) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findImages(file, showGif);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || (showGif && name.endsWith(".gif"))) {
                photos.add(file.getAbsolutePath());
            }
        }
    }

    /** Unchecks a photo past the count and shows how many are chosen. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (list.getCheckedItemCount() > maxCount) {
            list.setItemChecked(position, false);
        }
        done.setText("Done (" + list.getCheckedItemCount() + "/" + maxCount + ")");
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> selected = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            if (list.isItemChecked(i)) {
                selected.add(photos.get(i));
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, selected));
        finish();
    }
}
