/*
 * Debounced click handler that forwards the clicked view to the chat function fragment's
 * onViewClicked, where the view selects the action.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatFunctionClickListener4 extends DebouncingOnClickListener {
    final ChatFunctionFragment_ViewBinding binding;
    final ChatFunctionFragment fragment;

    ChatFunctionClickListener4(final ChatFunctionFragment_ViewBinding binding, final ChatFunctionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Taps made before the superclass re-enables clicks are dropped and never call the
        // fragment.
        fragment.onViewClicked(view);
    }
}
