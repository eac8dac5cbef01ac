/*
 * Passes a debounced click on another BodyCheckActivity view to the same onViewClicked handler,
 * which tells views apart by their id.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BodyCheckClickListener2 extends DebouncingOnClickListener {

    final BodyCheckActivity_ViewBinding binding;
    final BodyCheckActivity activity;

    BodyCheckClickListener2(BodyCheckActivity_ViewBinding binding, BodyCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
