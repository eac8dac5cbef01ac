/*
 * Opens an article's detail page on click: it builds the URL from article.getArticleId() with
 * HospitalUrlBuilder and starts WebViewActivity with the value 0.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

import app.config.HospitalUrlBuilder;

import com.dratarex.app.belvavia.bean.Article;
import com.dratarex.app.belvavia.view.web.WebViewActivity;

class ArticleClickListener implements View.OnClickListener {
    final ArticleAdapter adapter;
    final Article article;

    ArticleClickListener(ArticleAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View view) {
        String detailUrl = HospitalUrlBuilder.buildArticleUrl(article.getArticleId());
        // adapter.context is read at click time, so it must be set by then.
        WebViewActivity.start(adapter.context, detailUrl, 0);
    }
}
