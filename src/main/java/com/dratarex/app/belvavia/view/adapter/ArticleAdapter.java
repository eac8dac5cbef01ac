/*
 * Shows a list of Article items in a RecyclerView, each row with an image loaded through
 * ImageUtils, a title and a summary. onCreateViewHolder inflates a row, and ArticleHolder binds
 * its views through ButterKnife. onBindViewHolder then fills the row for one position and attaches
 * an ArticleClickListener for that article. Attaching to a RecyclerView records it, keeps its
 * layout manager when that manager is a HomeStaggerGrildLayoutManger, and registers an
 * ArticleScrollListener, which detaching removes.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.Article;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;
import com.dratarex.app.belvavia.view.home.HomeStaggerGrildLayoutManger;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleHolder> {

    /**
     * Package-private, so other classes in this package can read it directly.
     */
    Context context;

    private List<Article> articles;
    private RecyclerView recyclerView;

    private HomeStaggerGrildLayoutManger layoutManager;

    private RecyclerView.OnScrollListener scrollListener;

    /**
     * The list reference is stored as given, so later changes to it show only after the caller
     * notifies the adapter.
     */
    public ArticleAdapter(Context context, List<Article> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public void onBindViewHolder(ArticleHolder holder, final int position) {
        final Article article = articles.get(position);

        Log.e("TAG", String.valueOf(article.getTitle()));
        ImageUtils.loadImage(context, article.getImgUrl(), holder.imageView);
        holder.title.setText(article.getTitle());
        holder.subtitle.setText(article.getSummary());

        // Each bind sets a fresh listener, replacing the one from the row's previous position, so
        // a recycled row reports the article it now shows.
        holder.rlItemRoot.setOnClickListener(new ArticleClickListener(this, article));
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params but leaves
        // adding the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.recycleview_home_article_item, parent, false);
        final ArticleHolder articleHolder = new ArticleHolder(view);

        return articleHolder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;

        // With any other layout manager, the field keeps its earlier value, which is null if it
        // was never set.
        if (recyclerView.getLayoutManager() instanceof HomeStaggerGrildLayoutManger) {
            layoutManager = (HomeStaggerGrildLayoutManger) recyclerView.getLayoutManager();
        }

        // A new scroll listener holding this adapter is added on every call and removed on detach.
        scrollListener = new ArticleScrollListener(this);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing from the RecyclerView given here and then clearing the field makes a second
        // detach do nothing.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    @Override
    public int getItemCount() {
        Log.e("TAG", articles.size() + "");
        return articles.size();
    }

    public class ArticleHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        RelativeLayout rlItemRoot;
        TextView title;
        TextView subtitle;

        public ArticleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
