/*
 * Connects SelfImgViewHolder's failure icon, status text and image fields to ids iv_send_fail,
 * tv_read_state and iv_image, and nulls them on unbind. Each lookup throws if its view is missing
 * or of another type. unbind clears the target first, so calling it a second time throws
 * IllegalStateException.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.advisory.ProgressImageView;

public class SelfImgViewHolder_ViewBinding implements Unbinder {
    private SelfImgViewHolder target;

    public SelfImgViewHolder_ViewBinding(SelfImgViewHolder target, View source) {
        this.target = target;

        target.ivSendFail = Utils.findRequiredViewAsType(source, R.id.iv_send_fail, "field 'ivSendFail'", ImageView.class);
        target.tvReadState = Utils.findRequiredViewAsType(source, R.id.tv_read_state, "field 'tvReadState'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ProgressImageView.class);
    }

    @Override
    public void unbind() {
        SelfImgViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSendFail = null;
        target.tvReadState = null;
        target.ivImage = null;
    }
}
