/*
 * Shows chat messages in a RecyclerView, each as one line with the nickname in yellow followed by
 * the content in white. addTalks appends messages and refreshes every row; nothing is removed in
 * this adapter.
 */
package com.cyveza.jiawawa.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.TalkInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class TalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TalkInfoEntity.TalkListBean> talks = new ArrayList<>();

    public void addTalks(List<TalkInfoEntity.TalkListBean> talks) {
        this.talks.addAll(talks);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return talks == null ? 0 : talks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TalkViewHolder viewHolder = (TalkViewHolder) holder;

        TalkInfoEntity.TalkListBean talk = talks.get(position);
        // user text is escaped so it cannot inject markup into the HTML
        String text = "<font color='#ffcc33'>"+TextUtils.htmlEncode(String.valueOf(talk.getNickname()))+":</font>" +
                "<font color='#ffffff'>"+TextUtils.htmlEncode(String.valueOf(talk.getContent()))+"</font>";
        // Html.fromHtml turns the font tags into coloured spans.
        viewHolder.content.setText(Html.fromHtml(text));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TalkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bd_item_talk, parent, false));
    }

    static class TalkViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        public TalkViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.content);
        }
    }
}
