/*
 * Debounced click handler that forwards the clicked view to the chat voice fragment's
 * onViewClicked, which chooses the action by view.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatVoiceClickListener extends DebouncingOnClickListener {
    final ChatVoiceFragment_ViewBinding binding;
    final ChatVoiceFragment fragment;

    ChatVoiceClickListener(final ChatVoiceFragment_ViewBinding binding, final ChatVoiceFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Taps made before the superclass re-enables clicks are dropped here.
        fragment.onViewClicked(view);
    }
}
