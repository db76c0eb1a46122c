/*
 * Lets a user pick photos, write some text and post them together. Photos come either from
 * PhotoPicker (request 233), whose result is appended, or from PhotoPreview (mPreviewRequestCode),
 * whose result replaces the list. onActivityResult keeps mSelectedPhotos and the adapter's paths
 * in step. Sending compresses each photo, builds a multipart form with the token, the text and the
 * images, and passes the server's reply to PlayerShowCallback.
 */
package com.cyveza.jiawawa.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.adapter.ImagePickerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;
import okhttp3.MediaType;
import id.zelory.compressor.Compressor;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CyvezaSendPlayerShowActvitiy extends BaseActivity implements View.OnClickListener, ImagePickerAdapter.OnPickerActionListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.rv_photos)
    RecyclerView mPhotoRecycleView;

    @Bind(R.id.tv_length)
    TextView tvContentLength;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_send)
    TextView tvSend;

    /**
     * Passed as the preview's request code in onItemClick and matched in onActivityResult.
     * Changing this value changes both.
     */
    public int mPreviewRequestCode = 200;

    private ImagePickerAdapter mPhotoAdapter;
    private GridLayoutManager mGridLayoutManager;

    /**
     * Holds the paths that will be uploaded. onActivityResult keeps it in step with the adapter,
     * and an empty list blocks sending in onClick.
     */
    ArrayList<String> mSelectedPhotos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cyveza_send_player_show;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mToolbar.setTitle("");
        mToolbar.setNavigationOnClickListener(this);
        mSelectedPhotos = new ArrayList<>();
        // Lays the photos out four cells to a row.
        mGridLayoutManager = new GridLayoutManager(this, 4);
        mPhotoRecycleView.setLayoutManager(mGridLayoutManager);
        mPhotoAdapter = new ImagePickerAdapter(this, this);
        mPhotoRecycleView.setAdapter(mPhotoAdapter);
        mPhotoAdapter.resetPaths();
        tvSend.setOnClickListener(this);
        // The counter starts at 140, and later updates come from ContentLengthWatcher, which is
        // built with this activity.
        tvContentLength.setText(String.format(getResources().getString(R.string.text_content_length), 140));
        etContent.addTextChangedListener(new ContentLengthWatcher(this));
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with non-null data changes anything, so backing out of the picker or the
        // preview keeps the current photos.
        if (resultCode == RESULT_OK) {
            if (requestCode == 233) {
                if (data != null) {
                    // Picker results are appended to both lists, because the picker was opened
                    // with only the remaining free slots.
                    mSelectedPhotos.addAll(data
                            .getStringArrayListExtra("SELECTED_PHOTOS"));
                    mPhotoAdapter.addPaths(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                }
            } else if (requestCode == mPreviewRequestCode) {
                if (data != null) {
                    // The preview can delete photos, so both lists are cleared and refilled from
                    // its result instead of being merged.
                    mSelectedPhotos.clear();
                    mSelectedPhotos.addAll(data
                            .getStringArrayListExtra("SELECTED_PHOTOS"));
                    mPhotoAdapter.clearPaths();
                    mPhotoAdapter.addPaths(mSelectedPhotos);
                }
            }
        }
    }

    /**
     * uploadPhotos calls showWaitingDialog, and this is the only screen in these files that
     * enables the waiting dialog.
     */
    @Override
    protected boolean isWaitingDialogEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                if (mSelectedPhotos.size() == 0) {
                    showToastRes(R.string.tips_select_photo);
                    return;
                }
                uploadPhotos(mSelectedPhotos, etContent.getText().toString());
                break;

            default:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onAddClick() {
        PhotoPicker.PhotoPickerBuilder photoPicker = PhotoPicker.builder();
        // Limits the picker to the free slots out of nine. For example, with 3 photos already
        // chosen it allows 6 more.
        photoPicker.setPhotoCount(9 - mPhotoAdapter.getSelectedPaths().size());
        photoPicker.setShowCamera(true);
        photoPicker.setShowGif(false);
        photoPicker.setPreviewEnabled(false);
        photoPicker.start(this, 233);
    }

    @Override
    public void onItemClick(int position) {
        PhotoPreview.PhotoPreviewBuilder photoPreview = PhotoPreview.builder();

        photoPreview.setPhotos(mPhotoAdapter.getSelectedPaths());
        photoPreview.setCurrentItem(position);
        photoPreview.setShowDeleteButton(true);
        // Opens the preview on the tapped position with a delete button, and its result comes back
        // under mPreviewRequestCode.
        photoPreview.start(this, mPreviewRequestCode);
    }

    public void uploadPhotos(List<String> imagePicks, String content) {
        // Compression runs on the calling thread, which is the main thread when called from
        // onClick, before the request is built. A photo that fails with IOException is left out
        // and the rest still upload.
        showWaitingDialog();
        List<File> files = new ArrayList();
        for (String imagePick : imagePicks) {
            try {
                File file = new Compressor(context).compressToFile(new File(imagePick));
                files.add(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        submitPost(files, content);
    }

    public void submitPost(List<File> files, String content) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        //添加其他信息
        builder.addFormDataPart("t", UserManager.getInstance().getAppToken());
        builder.addFormDataPart("content", content);
        //添加图片信息
        for (int i = 0; i < files.size(); i++) {
            // Keys follow list position, so three files give image0 to image2, added after the t
            // and content parts.
            File file = files.get(i);
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //第一个参数just是用于上传的键名
            //第二个参数file.getName的文件的名称
            //第三个参数是实体数据
            builder.addFormDataPart("image" + i, file.getName(), imageBody);
        }
        //通过上面几步，上传实体准备完毕

        List<MultipartBody.Part> parts = builder.build().parts();
        // submitShow receives the built parts in order, t and content first, and
        // PlayerShowCallback handles the reply on the main thread.
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        apiService.submitShow(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlayerShowCallback(this));
    }

}
