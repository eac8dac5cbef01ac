/*
 * Forwards a debounced click on a third SignDoctorActivity view to the shared onViewClicked
 * handler, passing the clicked view along.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignDoctorViewClickListener3 extends DebouncingOnClickListener {
    final SignDoctorActivity_ViewBinding binding;
    final SignDoctorActivity activity;

    SignDoctorViewClickListener3(SignDoctorActivity_ViewBinding binding,
            SignDoctorActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
