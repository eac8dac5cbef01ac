/*
 * Player callback for one opposite-side voice message. It keeps the holder's playing flag in step
 * with start and completion, and fills in the duration label when the bean has no stored length.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.advisory.audio.AudioPlayer;

class OppositeVoicePlayCallback extends AudioPlayer.PlayCallback {
    final OppositeVoiceViewHolder holder;
    final AdvisoryChatBean bean;

    OppositeVoicePlayCallback(OppositeVoiceViewHolder holder, AdvisoryChatBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onDurationReady(int duration) {
        // A size of zero or less counts as unknown. The reported duration is then written back to
        // the bean and shown with two quotes, so 7 becomes 7''.
        if (bean.getSize() <= 0) {
            bean.setSize(duration);
            holder.tvDuration.setText(String.valueOf(duration) + "''");
        }
    }

    @Override
    public void onPlayCompleted() {
        holder.playing = false;
    }

    @Override
    public void onPlayStarted() {
        holder.playing = true;
    }

    @Override
    public void onPlayError(Exception e) {
        // On error the duration label is replaced by a fixed failure text, and the playing flag is
        // left as it was.
        holder.tvDuration.setText("音频失效");
        LogUtils.logError(e.getMessage());
        e.printStackTrace();
    }

    @Override
    public int getPosition() {
        // Reports the fixed value 1 to the player.
        return 1;
    }
}
