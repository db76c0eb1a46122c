/*
 * Shows a post's images as grid cells, loading each cell's small URL with Glide and reporting taps
 * with the list of normal URLs. The type given to the constructor is returned for every position,
 * so one instance uses one cell layout. That layout is item_grid_image when type equals
 * viewTypeSingle (1) or viewTypeDouble (2), and item_grid_img_multi otherwise. Images are appended
 * through addImages, and a tap goes through ImageItemClickListener, which reads the adapter
 * position and getNormalImages at click time.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.PlayerShowImageEntity;
import com.cyveza.jiawawa.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are instance fields compared against the constructor's type; PlayerShowAdapter passes
     * its column count, min(images, 3), so 1, 2 and 3-or-more images map onto them.
     */
    public int viewTypeSingle = 1;
    public int viewTypeDouble = 2;
    public int viewTypeMulti = 3;
    private ArrayList<PlayerShowImageEntity> images;
    private Context context;
    OnImageClickListener listener;
    private int type;

    public ImageGridAdapter(Context context, OnImageClickListener listener, int type) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        images = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same view type, so this adapter never mixes cell layouts.
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v;
        LogUtils.logDefault("mType=="+type);
        if (viewType == viewTypeSingle){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false);
        }else if (viewType == viewTypeDouble){
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false);
        }else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_img_multi, parent, false);
        }
        return new ImageGridAdapter.ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageGridAdapter.ImageViewHolder imageHolder = (ImageGridAdapter.ImageViewHolder) holder;
        PlayerShowImageEntity image = images.get(holder.getAdapterPosition());
        // The loading drawable fills the cell until Glide delivers the small image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.glide_loading);

        RequestBuilder<Drawable> builder = Glide.with(context)
                              .load(image.getSmall());
        builder.apply(options);
        builder.into(imageHolder.image);
        // A new listener is attached on each bind; it keeps the holder rather than a position, so
        // the index is resolved when the cell is tapped.
        imageHolder.image.setOnClickListener(new ImageItemClickListener(this, holder));
    }

    public void addImages(List<PlayerShowImageEntity> images) {
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    /**
     * Builds the normal-size URLs in display order, so index i lines up with grid position i; with
     * no images the list is empty.
     */
    public ArrayList<String> getNormalImages() {
        ArrayList<String> normals = new ArrayList<>();
        for (PlayerShowImageEntity entity : images) {
            normals.add(entity.getNormal());
        }
        return normals;
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, ArrayList<String> images);
    }
}
