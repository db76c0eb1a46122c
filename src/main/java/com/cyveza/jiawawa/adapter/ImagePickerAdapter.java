/*
 * Holds picked image paths for a picker grid in which an empty string stands for the add cell kept
 * at the end. addPaths drops the last entry before appending and puts the add cell back only while
 * fewer than nine entries are present; resetPaths leaves only the add cell, and clearPaths leaves
 * nothing. Taps go through ImageClickListener to the OnPickerActionListener, and getSelectedPaths
 * returns the real paths with the empty marker left out.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyveza.jiawawa.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-private so ImageClickListener can call the listener directly.
     */
    OnPickerActionListener listener;
    private ArrayList<String> paths;
    private Context context;

    public ImagePickerAdapter(Context context,
                              OnPickerActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.paths = new ArrayList<>();
    }

    public ArrayList<String> getSelectedPaths() {

        // Builds a new list each call, skipping every empty entry so the add cell never counts as
        // a selection.
        ArrayList<String> list = new ArrayList<>();
        for(String p: paths){
            if (!p.isEmpty())
                list.add(p);
        }
        return list;
    }

    public void resetPaths() {
        paths.clear();
        paths.add("");
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PickerViewHolder h = (PickerViewHolder) holder;

        // The path is looked up through the holder's adapter position instead of the position
        // argument.
        String path = paths.get(holder.getAdapterPosition());
        if(path.isEmpty()){
            h.image.setImageResource(R.drawable.add_photo_icon);
        }else{
            Glide.with(context)
                    .load(path)
                    .into(h.image);

        }

        // A new listener is made on each bind with this row's path, so a recycled cell reacts to
        // its current content.
        h.image.setOnClickListener(new ImageClickListener(this,path,holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.picker_list_item, parent, false);
        return new PickerViewHolder(view);
    }



    public void clearPaths() {

        // Unlike resetPaths, this removes the add cell too, leaving an empty grid.
        paths.clear();
        notifyDataSetChanged();

    }

    public void addPaths(List<String> list) {
        // The last entry is removed as the add cell: [a, b, ""] plus three paths becomes [a, b, x,
        // y, z, ""], while [a, b, ""] plus seven paths reaches nine entries and gets no add cell.
        if(paths.size()!=0) {
            paths.remove(paths.size() - 1);
        }

        paths.addAll(list);

        // Empty entry acts as the add button while fewer than nine entries are present
        if (paths.size() < 9) {
            paths.add("");
        }

        notifyDataSetChanged();

    }

    static class PickerViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public PickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }

    /**
     * Implemented by the screen that hosts the picker; onAddClick comes from the empty cell and
     * onItemClick from an image cell.
     */
    public interface OnPickerActionListener {
        void onItemClick(int position);
        void onAddClick();
    }
}
