/*
 * Shows SysMessage rows in an UltimateViewAdapter list. Each row gets an icon loaded through
 * ImageUtils, plus title, content and time text, a tap listener only for type 1 messages, and a
 * long-press copy listener. It also shows a new mark for any state other than 2. Header and footer
 * hooks return null or -1, or do nothing.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.SysMessage;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public class SystemMessageAdapter extends UltimateViewAdapter<SystemMessageAdapter.ViewHolder> {

    /**
     * May be null, which counts as no rows; the list is used as given, not copied.
     */
    private List<SysMessage> messages;

    Context context;

    public SystemMessageAdapter(List<SysMessage> messages) {
        this.messages = messages;
    }

    @Override
    public int getAdapterItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public ViewHolder newFooterHolder(View view) {
        return null;
    }

    @Override
    public ViewHolder newHeaderHolder(View view) {
        return null;
    }

    @Override
    public long generateHeaderId(int position) {
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Context is refreshed on every row creation. onBindViewHolder reads it, so it relies on
        // onCreateViewHolder(parent) having run first.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_sys_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SysMessage message = messages.get(position);

        // 显示消息内容
        ImageUtils.loadImage(context, message.getImage(), holder.ivTypeIcon);
        holder.tvTitle.setText(message.getTitle());
        holder.tvContent.setText(message.getContent());
        holder.tvDateTime.setText(message.getDateTime());

        // 点击事件
        if (message.getType() == 1) {
            holder.cardView.setOnClickListener(new SystemMessageLinkListener(this, message));
        } else {
            // Clearing the listener matters because holders are recycled: a non-link row would
            // otherwise keep a previous row's link listener.
            holder.cardView.setOnClickListener(null);
        }

        // 是否显示“新”的图标
        if (message.getMsgState() != 2) {
            // Every state except 2 shows the mark, so only state 2 hides it.
            holder.ivNew.setVisibility(View.VISIBLE);
        } else {
            holder.ivNew.setVisibility(View.GONE);
        }
        // A fresh copy listener is set on every bind, so a recycled card acts on its current
        // message.
        holder.cardView.setOnLongClickListener(new SystemMessageCopyListener(this, message));
    }

    /**
     * Fields stay non-private because SystemMessageAdapter$ViewHolder_ViewBinding assigns them
     * directly during ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTypeIcon;

        TextView tvTitle;

        TextView tvContent;

        TextView tvDateTime;

        CardView cardView;

        ImageView ivNew;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
