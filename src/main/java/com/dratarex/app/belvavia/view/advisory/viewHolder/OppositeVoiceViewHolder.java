/*
 * Shows a voice message from the other party and toggles its playback through the shared
 * AudioPlayer. bind resets the playing flag when the holder is given a different message object
 * and writes the duration label. A click listener created on each bind calls playVoice. The
 * message content is turned into a URL before playing.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.view.advisory.audio.AudioPlayer;

import app.config.HospitalUrlBuilder;

public class OppositeVoiceViewHolder extends ChatItemBaseHolder {

    TextView tvDuration;
    ImageView ivPlayVoice;
    LinearLayout llMsg;
    /**
     * Per-holder flag, reset by bind when the holder shows a different message.
     */
    boolean playing = false;
    /**
     * Compared by reference, so a different object with the same content still counts as a new
     * message.
     */
    private AdvisoryChatBean boundItem;

    public OppositeVoiceViewHolder(Context context, ViewGroup parent) {
        super(context, R.layout.item_opposite_voice_chat_rv, parent);
        ButterKnife.bind(this, itemView);
    }

    // 点击语音消息时切换播放/停止
    void playVoice(AdvisoryChatBean item) {
        OppositeVoicePlayCallback playCallback = new OppositeVoicePlayCallback(this, item);
        if (playing) {
            // release also tells the stored callback that playback completed.
            AudioPlayer.release();
            playing = false;
        } else {
            AudioPlayer.play(HospitalUrlBuilder.buildUrl(item.getContent()), playCallback);
        }

    }

    @Override
    public void bind(final AdvisoryChatBean item) {
        super.bind(item);
        if (boundItem != item) {
            playing = false;
        }
        boundItem = item;
        if (item.getSize() > 0) {
            // A size of 12 shows as 12''; a size of zero or less shows the click-to-play string.
            tvDuration.setText(item.getSize() + "''");
        } else {
            tvDuration.setText(getContext().getString(R.string.click_play));
        }
        if (item.getSize() > 0) {
            tvDuration.setText(item.getSize() + "''");
        } else {
            tvDuration.setText(getContext().getString(R.string.click_play));
        }

        llMsg.setOnClickListener(new OppositeVoiceClickListener(this, item));
    }

}
