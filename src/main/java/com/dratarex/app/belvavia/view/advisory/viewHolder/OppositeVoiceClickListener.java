/*
 * Click handler that passes the voice-message bean captured at creation to the holder's playVoice.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.view.View;

import com.dratarex.app.belvavia.bean.AdvisoryChatBean;

class OppositeVoiceClickListener implements View.OnClickListener {
    final OppositeVoiceViewHolder holder;
    final AdvisoryChatBean bean;

    OppositeVoiceClickListener(OppositeVoiceViewHolder holder, AdvisoryChatBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        holder.playVoice(bean);
    }
}
