/*
 * Shows lecture comments in a RecyclerView through BaseListAdapter. BaseListAdapter receives the
 * list and supplies items, while this class inflates each row and fills it. Each row shows a
 * masked user name, the time the comment was added and its content.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.TopicComments;

import java.util.List;

/**
 * 讲座点评适配器
 */

public class LectureCommentsAdapter extends BaseListAdapter<TopicComments, LectureCommentsAdapter.LectureCommentHolder> {

    @Override
    public LectureCommentHolder onCreateViewHolder(ViewGroup parent) {
        return new LectureCommentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lecture_comments, parent, false));
    }

    @Override
    public void onBindViewHolder(LectureCommentHolder holder, int position) {
        // items is the list held by BaseListAdapter, read here by position.
        TopicComments comments = items.get(position);

        String userName = comments.getUserName();

        // Only the first character of the user name is shown
        if (!TextUtils.isEmpty(userName)) {
            // For example, a name "Alice" becomes "A****". A null or empty name falls to the else
            // branch and shows only "****".
            userName = userName.substring(0, 1) + "****";
        } else {
            userName = "****";
        }

        holder.userName.setText(userName);
        holder.date.setText(comments.getAddTime());
        holder.comments.setText(comments.getContent());
    }

    public LectureCommentsAdapter(List<TopicComments> list) {
        super(list);
    }

    class LectureCommentHolder extends RecyclerView.ViewHolder {

        TextView userName;
        TextView date;
        TextView comments;

        public LectureCommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
