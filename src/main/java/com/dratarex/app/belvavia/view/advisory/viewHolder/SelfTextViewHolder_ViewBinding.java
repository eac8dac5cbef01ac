/*
 * Connects SelfTextViewHolder's failure icon, status text and message text to ids iv_send_fail,
 * tv_read_state and tv_msg, and nulls them on unbind. Lookups throw if a view is absent or not the
 * declared type. A second unbind throws IllegalStateException because the first one cleared the
 * target.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class SelfTextViewHolder_ViewBinding implements Unbinder {
    private SelfTextViewHolder target;

    public SelfTextViewHolder_ViewBinding(SelfTextViewHolder target, View source) {
        this.target = target;

        target.ivSendFail = Utils.findRequiredViewAsType(source, R.id.iv_send_fail, "field 'ivSendFail'", ImageView.class);
        target.tvReadState = Utils.findRequiredViewAsType(source, R.id.tv_read_state, "field 'tvReadState'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        SelfTextViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSendFail = null;
        target.tvReadState = null;
        target.tvText = null;
    }
}
