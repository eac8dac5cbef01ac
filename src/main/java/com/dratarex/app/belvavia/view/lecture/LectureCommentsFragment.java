package com.dratarex.app.belvavia.view.lecture;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.TopicComments;
import com.dratarex.app.belvavia.view.adapter.LectureCommentsAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.network.api.LectureApi;
import app.network.RetrofitProvider;
import app.ui.base.BaseFragment;

/**
 * Comments tab of LectureDetailActivity. It pages through the discussions of
 * LectureDetailActivity.currentTopic, 10 per request.
 */
public class LectureCommentsFragment extends BaseFragment {
    List<TopicComments> comments = new ArrayList<>();
    /**
     * Set in onCreateView so the detail activity can switch viewContent and refresh the list after
     * a comment is posted. It is null until a view has been created and after the fragment is
     * destroyed.
     */
    public static LectureCommentsFragment instance;
    private int pageIndex;
    UltimateRecyclerView recyclerView;
    LectureCommentsAdapter commentsAdapter;

    View viewContent;
    public boolean loadMoreEnabled = true;

    final void loadComments() {
        LectureApi loader = RetrofitProvider.getPrimaryRetrofit().create(LectureApi.class);
        // pageIndex is post-incremented, so requests ask for pages 0, 1, 2 and so on. Each call
        // moves on a page whether or not the request succeeds. currentTopic must be non-null here.
        disposables.add(loader.getTopicDiscussions(LectureDetailActivity.currentTopic.getTopicId(), pageIndex++, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LectureCommentsConsumer(this)));
    }

    public void refreshComments() {
        // Starting again at page 0 makes the next request fetch the first page again, into an
        // emptied list, and the list may load past it again. A page still loading is disposed
        // first, so it is not added to the emptied list.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
        comments.clear();
        commentsAdapter.notifyDataSetChanged();
        pageIndex = 0;
        recyclerView.reenableLoadmore();
        loadComments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        instance = this;
        View rootView = inflater.inflate(R.layout.fragment_lecture_comments, container, false);
        ButterKnife.bind(this, rootView);
        commentsAdapter = new LectureCommentsAdapter(comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(commentsAdapter);
        recyclerView.enableDefaultSwipeRefresh(false);

        recyclerView.setOnLoadMoreListener(new LectureCommentsRefreshListener(this));
        recyclerView.reenableLoadmore();
        // The first page is requested as soon as the view exists.
        loadComments();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
