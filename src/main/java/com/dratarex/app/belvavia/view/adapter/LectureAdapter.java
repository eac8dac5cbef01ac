/*
 * Lists Topic entries in a RecyclerView. Each row shows the topic logo, the title and the lecture
 * name, and clicking the row goes to a LectureTopicClickListener built for that topic.
 * onCreateViewHolder inflates a lecture row, and LectureHolder binds its views; onBindViewHolder
 * fills them by position from the list passed to the constructor.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.Topic;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;

import java.util.List;

public class LectureAdapter extends RecyclerView.Adapter<LectureAdapter.LectureHolder> {
    /**
     * Package-private, so classes in this package can read it; it is used here to load images and
     * inflate rows.
     */
    Context context;

    private List<Topic> topics;

    public LectureAdapter(Context context, List<Topic> topics) {
        this.context = context;
        // The caller's list is kept by reference, and getItemCount reads its current size.
        this.topics = topics;
    }

    @Override
    public void onBindViewHolder(LectureHolder holder, final int position) {
        Topic topic = topics.get(position);

        ImageUtils.loadImage(context, topic.getLogo(), holder.imageView);
        holder.title.setText(topic.getTitle());
        holder.subtitle.setText(topic.getLectureName());

        // Setting the listener on every bind keeps a recycled row tied to its current topic rather
        // than an earlier one.
        holder.root.setOnClickListener(new LectureTopicClickListener(this, topic));
    }

    @Override
    public LectureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent; RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recycleview_home_lecture_item, parent, false);
        return new LectureHolder(view);
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public class LectureHolder extends RecyclerView.ViewHolder {

        LinearLayout root;
        ImageView imageView;
        TextView title;
        TextView subtitle;

        public LectureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
