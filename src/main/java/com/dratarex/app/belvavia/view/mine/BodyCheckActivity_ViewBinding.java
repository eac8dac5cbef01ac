/*
 * Binds BodyCheckActivity's caption and two image fields and puts a click listener on each of its
 * two buttons. unbind clears the fields and listeners, and it throws if it is called twice.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

/**
 * BodyCheckActivity的视图绑定
 */

public class BodyCheckActivity_ViewBinding implements Unbinder {
    private BodyCheckActivity target;
    private View cancelView;
    private View completeCheckView;

    /**
     * The three field lookups throw if an id is missing from source or is of the wrong type, so
     * the activity_body_check layout must already be inflated.
     */
    public BodyCheckActivity_ViewBinding(BodyCheckActivity target, View source) {
        this.target = target;

        target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
        target.ivBody = Utils.findRequiredViewAsType(source, R.id.iv_body, "field 'ivBody'", ImageView.class);
        target.ivScanner = Utils.findRequiredViewAsType(source, R.id.iv_scanner, "field 'ivScanner'", ImageView.class);

        cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(new BodyCheckClickListener(this, target));

        completeCheckView = Utils.findRequiredView(source, R.id.btn_complete_check, "method 'onViewClicked'");
        completeCheckView.setOnClickListener(new BodyCheckClickListener2(this, target));

    }

    @Override
    public void unbind() {
        BodyCheckActivity target = this.target;
        // Repeated unbind calls fail here, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCaption = null;
        target.ivBody = null;
        target.ivScanner = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        completeCheckView.setOnClickListener(null);
        completeCheckView = null;
    }
}
