/*
 * Forwards a debounced click on a SignDoctorActivity view to its onViewClicked, which tells views
 * apart by their id.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignDoctorViewClickListener extends DebouncingOnClickListener {
    final SignDoctorActivity_ViewBinding binding;
    final SignDoctorActivity activity;

    SignDoctorViewClickListener(SignDoctorActivity_ViewBinding binding,
            SignDoctorActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
