/*
 * Routes each debounced click to HomeSearchActivity.showvoice. The clicked view is ignored, so
 * every view this listener is attached to triggers the same action.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeSearchVoiceClickListener extends DebouncingOnClickListener {

    final HomeSearchActivity_ViewBinding binding;

    final HomeSearchActivity activity;

    HomeSearchVoiceClickListener(HomeSearchActivity_ViewBinding b, HomeSearchActivity a) {
        binding = b;
        activity = a;
    }

    @Override
    public void doClick(View view) {
        activity.showvoice();
    }

}
