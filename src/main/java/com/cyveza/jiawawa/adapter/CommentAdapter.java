/*
 * Keeps an in-memory list of comment entities and shows each one as a row with the nickname
 * followed by a colon and then the comment text. addComments appends and announces only the
 * inserted range, so rows already on screen stay put, while setComments replaces the whole list
 * and redraws everything. The list is owned by the adapter and starts empty.
 */
package com.cyveza.jiawawa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.PlayerShowCommitEntity;
import com.cyveza.jiawawa.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PlayerShowCommitEntity> comments;

    private Context context;

    public CommentAdapter(Context context) {
        this.context = context;

        comments = new ArrayList<>();
    }

    public void addComments(List<PlayerShowCommitEntity> list) {
        // The old size is read before addAll because it is the index of the first new row; with 5
        // rows held and 3 added, the range announced starts at 5 and covers 3 rows.
        int startPosition = comments.size();
        comments.addAll(list);
        LogUtils.logDefault("startPosition=" + startPosition + "_" + list.size());
        notifyItemRangeInserted(startPosition, list.size());
    }

    public void setComments(List<PlayerShowCommitEntity> commitList) {
        // Clears and notifies, then refills and notifies again, so the view redraws twice with
        // every row rebuilt from the new list.
        comments.clear();
        notifyDataSetChanged();
        comments.addAll(commitList);
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
       return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        CommentViewHolder h = (CommentViewHolder) holder;

        // A colon is appended after the nickname so the row reads like "name:" followed by the
        // comment.
        h.nickname.setText(comments.get(position).getNickname() + ":");
        h.content.setText(comments.get(position).getContent());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches item views
        // itself.
        return new CommentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.comment_item, parent, false));
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {

        TextView nickname;
        TextView content;

        public CommentViewHolder(View itemView) {
            super(itemView);
            nickname = itemView.findViewById(R.id.txt_name);
            content = itemView.findViewById(R.id.txt_comment);
        }
    }
}
