/*
 * Binds a feed of posts into rows showing avatar, name, counts, time, a pin badge, like state,
 * comments, collapsible text and an image grid. onBindViewHolder fills the simple fields, attaches
 * the like listeners, then calls bindComments, bindContent and bindImages for the holder's current
 * position. Text collapse state lives in expandStates, keyed by position. The first bind of a
 * position measures its lines via LineCountPreDrawListener, later binds reapply the stored state,
 * and ExpandToggleClickListener flips it. Likes go through requestPraise, whose PraiseSubscriber
 * updates the entity and the row on success.
 */
package com.cyveza.jiawawa.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveza.jiawawa.R;
import com.cyveza.jiawawa.modle.entity.PlayerShowEntity;
import com.cyveza.jiawawa.modle.manager.UserManager;
import com.cyveza.jiawawa.net.ApiClient;
import com.cyveza.jiawawa.net.ApiService;
import com.cyveza.jiawawa.ui.widget.CircleImageView;
import com.cyveza.jiawawa.ui.widget.GridSpacingItemDecoration;
import com.cyveza.jiawawa.utils.AppUtils;
import com.cyveza.jiawawa.utils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These three values are what expandStates holds; bindContent uses -1 for a position that has
     * no entry yet.
     */
    public static int STATE_NONE = 0;
    public static int STATE_COLLAPSED = 1;
    public static int STATE_EXPANDED = 2;
    /**
     * Package-private so the listener classes in this package can reach the activity, the list,
     * the item-action listener and the state map directly.
     */
    Activity activity;
    List<PlayerShowEntity> entities;
    OnItemActionListener listener;
    /**
     * Keyed by adapter position, not by entity, so it must be emptied whenever positions shift;
     * clear() does this, while addEntities only appends, so existing keys stay valid.
     */
    Map<Integer, Integer> expandStates = new HashMap<>();

    public PlayerShowAdapter(Activity activity, OnItemActionListener listener) {
        entities = new ArrayList<>();
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PlayerShowEntity info = entities.get(holder.getAdapterPosition());
        PlayerShowAdapter.PlayerShowViewHolder playerShowHolder = (PlayerShowAdapter.PlayerShowViewHolder) holder;
        Glide.with(activity)
                .load(info.getAvatar())
                .into(playerShowHolder.avatar);
        playerShowHolder.userName.setText(info.getUserName());
        playerShowHolder.commentCount.setText("" + info.getCommentNum());
        playerShowHolder.praiseCount.setText("" + info.getPraiseNum());
        // getCtime is parsed with Long.valueOf, so a non-numeric value throws
        // NumberFormatException during bind.
        playerShowHolder.timeText.setText(AppUtils.formatTimestamp(Long.valueOf(info.getCtime())));
        // Only a top value of exactly 1 shows the badge; any other value hides it, which also
        // resets a recycled row.
        if (info.getTop() == 1) {
            playerShowHolder.topBadge.setVisibility(View.VISIBLE);
        } else {
            playerShowHolder.topBadge.setVisibility(View.GONE);
        }
        // Both branches set an icon so a recycled holder does not keep the previous row's like
        // image.
        if (info.isLike()) {
            playerShowHolder.likeIcon.setImageResource(R.drawable.like2_icon);
        } else {
            playerShowHolder.likeIcon.setImageResource(R.drawable.like_icon);
        }
        // 赞
        playerShowHolder.likeIcon.setOnClickListener(new LikeClickListener(this, info, holder, playerShowHolder));
        // Tapping the count behaves the same as tapping the like icon.
        playerShowHolder.praiseCount.setOnClickListener(new PraiseClickListener(this, info, holder, playerShowHolder));
        // Each helper looks the entity up again in entities by this position.
        bindComments(playerShowHolder, holder.getAdapterPosition());
        bindContent(playerShowHolder, holder.getAdapterPosition());
        bindImages(playerShowHolder, holder.getAdapterPosition());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_show, parent, false);
        return new PlayerShowAdapter.PlayerShowViewHolder(v);
    }

    public void addEntities(List<PlayerShowEntity> infos) {
        // start is the old size; with 5 rows and 3 new ones the insert is reported at positions 5
        // to 7, and the existing expandStates keys still match.
        int start = entities.size();
        entities.addAll(infos);
        notifyItemRangeInserted(start, infos.size());
    }

    public void bindContent(final PlayerShowViewHolder holder, final int position) {
        PlayerShowEntity info = entities.get(position);
        // -1 marks a position that was never measured; a stored state can be 0 (STATE_NONE), so
        // the test is for null, not zero.
        int state = expandStates.get(position) == null ? -1 : expandStates.get(position);
        LogUtils.logDebug("PLAYERSHOW","state=="+state);

        if (state == -1) {
            // The listener is registered before the text is set so it runs on the next draw after
            // wrapping, and max lines is lifted first so getLineCount sees the full text.
            holder.content.getViewTreeObserver().addOnPreDrawListener(new LineCountPreDrawListener(this, holder, position));
            holder.content.setMaxLines(Integer.MAX_VALUE);
            holder.content.setText(info.getContent());
        } else {
            // Reusing the stored state avoids measuring again when the row scrolls back into view.
            applyExpandState(state, holder);
            holder.content.setText(info.getContent());
        }
        // The toggle captures the bind-time position, which is the key the state was stored under.
        holder.expandButton.setOnClickListener(new ExpandToggleClickListener(this, position, holder));
    }

    /**
     * 显示图片
     */
    public void bindImages(final PlayerShowViewHolder holder, final int position) {
        PlayerShowEntity info = entities.get(position);
        // With no images the grid is hidden; otherwise it gets a new layout manager and adapter on
        // every bind.
        if (info == null || info.getImage().size() == 0) {
            holder.imageList.setVisibility(View.GONE);
        } else {
            holder.imageList.setVisibility(View.VISIBLE);
            // Columns are min(size, 3): 1 image gives 1 column, 2 give 2, and 5 give 3 columns
            // over two rows.
            int columnCount = info.getImage().size()<3 ? info.getImage().size():3;
            NonScrollGridLayoutManager manager = new NonScrollGridLayoutManager(this, activity, columnCount);
            holder.imageList.setLayoutManager(manager);
            // Only the first bind of a holder adds a decoration; later binds keep that one, with
            // the column count it was built with.
            if (holder.imageList.getItemDecorationCount() == 0) {
                holder.imageList.addItemDecoration(new GridSpacingItemDecoration(columnCount, AppUtils.dpToPxWithContext(activity, 5.0F), false));
            }
            // columnCount doubles as the grid adapter's view type, which picks its single, double
            // or multi cell layout.
            ImageGridAdapter imageAdapter = new ImageGridAdapter(activity, new PhotoPickerOpener(this), columnCount);
            holder.imageList.setAdapter(imageAdapter);
            imageAdapter.addImages(info.getImage());
        }
    }

    /**
     * expandStates is cleared together with entities because its keys are positions in that list.
     */
    public void clear() {
        if (entities != null){
            entities.clear();
        }
        if (expandStates != null){
            expandStates.clear();
        }
        notifyDataSetChanged();
    }

    /*
     * 显示评论
     */
    public void bindComments(final PlayerShowViewHolder holder, final int position) {
        PlayerShowEntity info = entities.get(position);
        // A new non-scrolling manager and comment adapter are built on every bind, so no comments
        // from the holder's previous row carry over.
        NonScrollLinearLayoutManager manager = new NonScrollLinearLayoutManager(this, activity);
        holder.commentList.setLayoutManager(manager);
        CommentAdapter commentsAdapter = new CommentAdapter(activity);
        holder.commentList.setAdapter(commentsAdapter);
        LogUtils.logDebug("PLAYERSHOW","info.getCommentList()="+info.getCommentList());
        if (info.getCommentList() == null || info.getCommentList().size() == 0) {
            holder.commentsContainer.setVisibility(View.GONE);
        } else {
            holder.commentsContainer.setVisibility(View.VISIBLE);

            // With more than three comments, the first three show and the button reveals the rest;
            // for example, with 5 comments indices 0 to 2 show and the button appends 3 and 4.
            if (info.getCommentList().size() > 3) {
                commentsAdapter.setComments(info.getCommentList().subList(0, 3));
                // 显示更多按钮
                holder.moreCommentsButton.setVisibility(View.VISIBLE);
                holder.moreCommentsButton.setOnClickListener(new ShowMoreCommentsClickListener(this, holder, info, commentsAdapter));
            } else {
                commentsAdapter.setComments(info.getCommentList());
                // Hiding the button here matters because the holder may be recycled from a row
                // that showed it.
                holder.moreCommentsButton.setVisibility(View.GONE);
            }
        }
        // 评论
        holder.commentIcon.setOnClickListener(new CommentClickListener(this, holder, info, position));
        holder.commentCount.setOnClickListener(new CommentCountClickListener(this, holder, info, position));
    }

    /**
     * Changes only the views, never expandStates, so callers store the state themselves. 100 lines
     * is the cap for both STATE_NONE and STATE_EXPANDED.
     */
    public void applyExpandState(int state, PlayerShowViewHolder holder) {
        if (state == STATE_NONE) {
            holder.expandButton.setVisibility(View.GONE);
            holder.content.setMaxLines(100);
        } else if (state == STATE_COLLAPSED) {
            holder.expandButton.setVisibility(View.VISIBLE);
            holder.expandButton.setText(R.string.link_expand);
            holder.content.setMaxLines(3);
        } else if (state == STATE_EXPANDED) {
            holder.expandButton.setVisibility(View.VISIBLE);
            holder.expandButton.setText(R.string.link_fold);
            holder.content.setMaxLines(100);
        }
    }

    /**
     * Only EXPANDED and COLLAPSED are toggled; STATE_NONE or any other value leaves both the views
     * and the map as they are. The views and the map change together so a later rebind reapplies
     * the new state.
     */
    public void toggleExpandState(int position, int cur_state, PlayerShowViewHolder holder) {
        if (cur_state == STATE_EXPANDED) {
            holder.expandButton.setVisibility(View.VISIBLE);
            holder.expandButton.setText(R.string.link_expand);
            holder.content.setMaxLines(3);
            expandStates.put(position, STATE_COLLAPSED);
        } else if (cur_state == STATE_COLLAPSED) {
            holder.expandButton.setVisibility(View.VISIBLE);
            holder.expandButton.setText(R.string.link_fold);
            holder.content.setMaxLines(100);
            expandStates.put(position, STATE_EXPANDED);
        }
    }

    /**
     * Sends the call on the io scheduler and delivers the result on the main thread, where
     * PraiseSubscriber touches views; the result is applied to the position given here.
     */
    public void requestPraise(int position, PlayerShowViewHolder viewHolder) {
        ApiClient.getInstance().create(ApiService.class)
                .praiseShow(UserManager.getInstance().getAppToken(), entities.get(position).getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PraiseSubscriber(this, position, viewHolder));
    }

    public interface OnItemActionListener {
        /**
         * Both comment listeners pass the comment icon as clickedView.
         */
        void onItemAction(View clickedView, PlayerShowEntity info, int position);
    }

    static class PlayerShowViewHolder extends RecyclerView.ViewHolder {
        ImageView topBadge;
        ImageView avatar;
        TextView userName;
        RecyclerView imageList;
        TextView content;
        TextView labelView;
        TextView timeText;
        ImageView likeIcon;
        TextView praiseCount;
        ImageView commentIcon;
        TextView commentCount;
        RecyclerView commentList;
        TextView moreCommentsButton;
        TextView expandButton;
        LinearLayout commentsContainer;

        public PlayerShowViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.avatar);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            topBadge = (ImageView) itemView.findViewById(R.id.top_badge);
            content = (TextView) itemView.findViewById(R.id.content);
            imageList = (RecyclerView) itemView.findViewById(R.id.image_list);
            commentList = (RecyclerView) itemView.findViewById(R.id.comment_list);
            labelView = (TextView) itemView.findViewById(R.id.label_text);
            likeIcon = (ImageView) itemView.findViewById(R.id.icon_like);
            praiseCount = (TextView) itemView.findViewById(R.id.praise_count);
            commentIcon = (ImageView) itemView.findViewById(R.id.icon_comment);
            commentCount = (TextView) itemView.findViewById(R.id.comment_count);
            commentsContainer = (LinearLayout) itemView.findViewById(R.id.comment_container);
            expandButton = (TextView) itemView.findViewById(R.id.expend_button);
            moreCommentsButton = (TextView) itemView.findViewById(R.id.more_comment_button);
            timeText = (TextView) itemView.findViewById(R.id.image_time);
        }
    }

}
