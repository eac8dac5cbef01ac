/*
 * Connects OppositeTextViewHolder's tvText field to the R.id.tv_msg view and clears it on unbind.
 * The lookup throws if the view is absent or not a TextView, and unbind throws
 * IllegalStateException when called a second time.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class OppositeTextViewHolder_ViewBinding implements Unbinder {
    private OppositeTextViewHolder target;

    public OppositeTextViewHolder_ViewBinding(OppositeTextViewHolder target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        OppositeTextViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
    }
}
