/*
 * Controls image loading for the home list by pausing and resuming Glide requests as the list's
 * scroll state changes.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dratarex.app.belvavia.application.MyApplication;

class GlideScrollListener extends RecyclerView.OnScrollListener {
    final HomeRecycleViewAdapter adapter;

    GlideScrollListener(HomeRecycleViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    // image requests are paused while the list settles and resumed otherwise
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only SETTLING pauses. IDLE and DRAGGING both resume, so images still load while a finger
        // moves the list. The request manager belongs to the application instance, not to the
        // list's activity.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(MyApplication.getInstance()).pauseRequests();
        } else {
            Glide.with(MyApplication.getInstance()).resumeRequests();
        }
    }
}
