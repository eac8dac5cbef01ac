/*
 * Forwards each click that passes ButterKnife's debounce to LocationActivity.onViewClicked,
 * passing the clicked view so the activity decides the action.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationFirstClickListener extends DebouncingOnClickListener {
    final LocationActivity_ViewBinding binding;

    final LocationActivity activity;

    LocationFirstClickListener(LocationActivity_ViewBinding b, LocationActivity at) {
        binding = b;
        activity = at;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
