/*
 * Forwards a click to BodyCheckActivity.onViewClicked with the clicked view. The
 * DebouncingOnClickListener base ignores further clicks that arrive in quick succession.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BodyCheckClickListener extends DebouncingOnClickListener {

    final BodyCheckActivity_ViewBinding binding;
    final BodyCheckActivity activity;

    BodyCheckClickListener(BodyCheckActivity_ViewBinding binding, BodyCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
