/*
 * Forwards each click that passes ButterKnife's debounce to HomeFragment.onViewClicked, handing
 * over the clicked view unchanged so the fragment decides what to do.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFragmentFirstClickListener extends DebouncingOnClickListener {
    final HomeFragment_ViewBinding binding;

    final HomeFragment fragment;

    HomeFragmentFirstClickListener(HomeFragment_ViewBinding b, HomeFragment fr) {
        binding = b;
        fragment = fr;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
