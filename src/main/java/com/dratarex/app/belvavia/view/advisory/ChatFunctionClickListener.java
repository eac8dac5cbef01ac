/*
 * Debounced click handler that forwards the clicked view to the chat function fragment's
 * onViewClicked, where the view decides which action is taken.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatFunctionClickListener extends DebouncingOnClickListener {
    final ChatFunctionFragment_ViewBinding binding;
    final ChatFunctionFragment fragment;

    ChatFunctionClickListener(final ChatFunctionFragment_ViewBinding binding, final ChatFunctionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The superclass drops repeat taps until clicks are re-enabled, so the fragment gets one
        // call per accepted click.
        fragment.onViewClicked(view);
    }
}
