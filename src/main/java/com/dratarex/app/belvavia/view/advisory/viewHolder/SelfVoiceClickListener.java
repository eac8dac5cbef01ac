/*
 * Click handler that calls the holder's playVoice with the voice-message bean fixed when the
 * listener was made.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.view.View;

import com.dratarex.app.belvavia.bean.AdvisoryChatBean;

class SelfVoiceClickListener implements View.OnClickListener {
    final SelfVoiceViewHolder holder;
    final AdvisoryChatBean bean;

    SelfVoiceClickListener(SelfVoiceViewHolder holder, AdvisoryChatBean bean) {
        this.holder = holder;
        this.bean = bean;
    }


    @Override
    public void onClick(View v) {
        holder.playVoice(bean);
    }
}
