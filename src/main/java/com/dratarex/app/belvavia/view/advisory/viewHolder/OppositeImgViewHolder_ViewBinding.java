/*
 * Connects OppositeImgViewHolder's ivImage field to the R.id.iv_image view of the item layout, and
 * clears it on unbind. findRequiredViewAsType throws when the view is missing or of another type,
 * and a second unbind throws IllegalStateException.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.advisory.ProgressImageView;

public class OppositeImgViewHolder_ViewBinding implements Unbinder {
    private OppositeImgViewHolder target;

    public OppositeImgViewHolder_ViewBinding(OppositeImgViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ProgressImageView.class);
    }

    @Override
    public void unbind() {
        OppositeImgViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
    }
}
