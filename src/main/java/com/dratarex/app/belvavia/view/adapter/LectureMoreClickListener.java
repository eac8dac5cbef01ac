/*
 * A debounced click listener for the lecture "more" holder that forwards each accepted click to
 * that holder.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

class LectureMoreClickListener extends butterknife.internal.DebouncingOnClickListener {
    final HomeRecycleViewAdapter$TypeLectureMoreHolder_ViewBinding binding;
    final HomeRecycleViewAdapter.TypeLectureMoreHolder holder;

    LectureMoreClickListener(HomeRecycleViewAdapter$TypeLectureMoreHolder_ViewBinding binding, HomeRecycleViewAdapter.TypeLectureMoreHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * The ButterKnife base class filters rapid repeat taps. The holder's onViewClicked decides
     * what to do from the clicked view.
     */
    @Override
    public void doClick(View view) {
        holder.onViewClicked(view);
    }
}
