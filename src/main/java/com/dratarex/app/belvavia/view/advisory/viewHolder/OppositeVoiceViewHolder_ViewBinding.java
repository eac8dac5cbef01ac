/*
 * Connects the three views of OppositeVoiceViewHolder (duration text, play icon and message
 * container) to ids tv_duration, iv_play_voice and ll_msg, and nulls them on unbind. Each lookup
 * throws if the view is missing or of the wrong type. The target reference is cleared first, so a
 * second unbind throws IllegalStateException instead of touching a released holder.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class OppositeVoiceViewHolder_ViewBinding implements Unbinder {
    private OppositeVoiceViewHolder target;

    public OppositeVoiceViewHolder_ViewBinding(OppositeVoiceViewHolder target, View source) {
        this.target = target;

        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.ivPlayVoice = Utils.findRequiredViewAsType(source, R.id.iv_play_voice, "field 'ivPlayVoice'", ImageView.class);
        target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OppositeVoiceViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDuration = null;
        target.ivPlayVoice = null;
        target.llMsg = null;
    }
}
