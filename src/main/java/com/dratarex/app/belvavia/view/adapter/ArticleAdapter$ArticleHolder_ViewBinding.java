/*
 * Binds the four views of an article row to the fields of ArticleAdapter.ArticleHolder, and clears
 * them again on unbind. The holder's constructor reaches this class through ButterKnife.bind.
 * After unbind, the holder no longer references the row's views.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class ArticleAdapter$ArticleHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.ArticleHolder target;

  public ArticleAdapter$ArticleHolder_ViewBinding(ArticleAdapter.ArticleHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view has a different type.
    // The quoted text names the field in that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_article, "field 'imageView'", ImageView.class);
    target.rlItemRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_root, "field 'rlItemRoot'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.tv_article_subtitle, "field 'subtitle'", TextView.class);
  }
  
  @Override
  public void unbind() {
    ArticleAdapter.ArticleHolder target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.imageView = null;
    target.rlItemRoot = null;
    target.title = null;
    target.subtitle = null;
  }
}
