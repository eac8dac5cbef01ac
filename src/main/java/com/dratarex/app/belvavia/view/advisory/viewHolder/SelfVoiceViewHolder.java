/*
 * Shows a voice message sent by the user: delivery state, duration label, and a click listener
 * that toggles playback through the shared AudioPlayer. bind resets the playing flag when given a
 * different message object, then updates state and duration. playVoice either stops the current
 * playback or starts this message. Local messages play straight from their content path, remote
 * ones from a built URL.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.view.advisory.audio.AudioPlayer;

import app.config.HospitalUrlBuilder;

public class SelfVoiceViewHolder extends ChatItemBaseHolder {

    ImageView ivSendFail;
    TextView tvReadState;
    TextView tvDuration;
    ImageView ivPlayVoice;
    LinearLayout llMessage;

    /**
     * Per-holder flag, reset by bind when the holder shows a different message.
     */
    boolean playing = false;
    /**
     * Last message bound here; bind compares it by reference to tell a recycled holder apart from
     * a rebind of the same message.
     */
    private AdvisoryChatBean boundItem;

    public SelfVoiceViewHolder(Context context, ViewGroup parent) {
        super(context, R.layout.item_self_voice_chat_rv, parent);
        ButterKnife.bind(this, itemView);
    }

    // 点击语音消息时切换播放/停止
    void playVoice(AdvisoryChatBean item) {
        SelfVoicePlayCallback playCallback = new SelfVoicePlayCallback(this, item);

        if (playing) {
            // Stops the shared player; release tells the stored callback that playback completed.
            AudioPlayer.release();
            playing = false;
        } else {
            // A local message's content is treated as a file path, while a remote one is expanded
            // by HospitalUrlBuilder.buildUrl.
            String voicePath = item.isLocalMsg() ? item.getContent() : HospitalUrlBuilder.
                    buildUrl(item.getContent());
            AudioPlayer.play(voicePath, playCallback);
        }
    }

    /**
     * Resets both views before the switch so a recycled holder drops an earlier failure icon; -2
     * shows the icon, -1, 0, 2 and 1 set their strings, and other values keep the old text.
     */
    private void updateReadState(int chattingState) {
        tvReadState.setVisibility(View.VISIBLE);
        ivSendFail.setVisibility(View.GONE);
        switch (chattingState) {
            case -2:
                tvReadState.setVisibility(View.GONE);
                ivSendFail.setVisibility(View.VISIBLE);
                break;
            case -1:
                tvReadState.setText(getContext().getString(R.string.state_sending));
                break;
            case 0:
                tvReadState.setText(getContext().getString(R.string.state_send));
                break;
            case 2:
                tvReadState.setText(getContext().getString(R.string.state_receive));
                break;
            case 1:
                tvReadState.setText(getContext().getString(R.string.state_read));
                break;
        }
    }

    @Override
    public void bind(final AdvisoryChatBean item) {
        super.bind(item);
        if (boundItem != item) {
            playing = false;
        }
        boundItem = item;
        updateReadState(item.getMsgState());
        if (item.getSize() > 0) {
            // For example a size of 5 shows 5''; a size of zero or less shows the click-to-play
            // string.
            tvDuration.setText(item.getSize() + "''");
        } else {
            tvDuration.setText(getContext().getString(R.string.click_play));
        }

        llMessage.setOnClickListener(new SelfVoiceClickListener(this, item));
    }

}
