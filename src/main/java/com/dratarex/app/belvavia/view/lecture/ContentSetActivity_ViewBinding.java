/*
 * Binds ContentSetActivity's caption TextView and content EditText from the given root view, and
 * attaches a click listener to the title-right view. unbind clears those fields and detaches the
 * listener; the binding can be cleared only once.
 */
package com.dratarex.app.belvavia.view.lecture;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class ContentSetActivity_ViewBinding implements Unbinder {
  private ContentSetActivity target;

  private View titleRightView;

  public ContentSetActivity_ViewBinding(final ContentSetActivity target, View source) {
    this.target = target;

    View view;
    target.txtCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'txtCaption'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'tvContent'", EditText.class);
    // The title-right view is kept in a field so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    titleRightView = view;
    view.setOnClickListener(new ContentSetClickListener(this,target));
  }

  @Override
  public void unbind() {
    ContentSetActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCaption = null;
    target.tvContent = null;

    // Removing the listener stops the view from holding this binding and its activity after
    // unbind.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
