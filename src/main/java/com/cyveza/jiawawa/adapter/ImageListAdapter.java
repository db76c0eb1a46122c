/*
 * Shows a list of image sources, each loaded into its row's ImageView with Glide. The adapter
 * keeps the very list it is constructed with, so the caller's later changes to that list show up
 * once the adapter is notified. A null list gives zero rows.
 */
package com.cyveza.jiawawa.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.utils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> images;

    public ImageListAdapter(ArrayList<String> list) {
        images = list;
    }

    @Override
    public int getItemCount() {
        if(images!=null){
            return images.size();
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ImageListViewHolder h = (ImageListViewHolder) holder;

        // Logs the source of each image as it is bound.
        LogUtils.logDefault("mDataList.get(position)==" + images.get(position));

        // Glide is tied to the image view's context, and each bind starts a load for the row's
        // source into the reused view.
        Glide.with(h.image.getContext())
                .load(images.get(position))
                .into(h.image);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_list_item, parent, false));
    }

    static class ImageListViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public ImageListViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.icon);
        }
    }
}
