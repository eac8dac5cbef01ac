package com.dratarex.app.belvavia.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Calls pauseRequests() on Glide while the list is settling after a fling, and resumeRequests() in
 * every other state, idle or dragging.
 */
class ArticleScrollListener extends RecyclerView.OnScrollListener {
    final ArticleAdapter adapter;

    ArticleScrollListener(ArticleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(adapter.context).pauseRequests();
        } else {
            Glide.with(adapter.context).resumeRequests();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
