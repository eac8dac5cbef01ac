/*
 * Wires PDFViewerActivity's views. The constructor finds the caption, image and both buttons by
 * id, stores them in the activity's fields, and gives each button a debouncing listener that calls
 * onViewClicked. unbind reverses this, clearing the fields and the listeners. It runs once; a
 * second call throws IllegalStateException.
 */
package com.dratarex.app.belvavia.view.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

import uk.co.senab.photoview.PhotoView;

public class PDFViewerActivity_ViewBinding implements Unbinder {
  private PDFViewerActivity target;

  private View viewPrevious;

  private View viewNext;

  public PDFViewerActivity_ViewBinding(PDFViewerActivity target, View source) {
    this.target = target;

    target.txtCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'txtCaption'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onViewClicked'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", Button.class);
    viewPrevious = view;
    // The button views are kept here because unbind detaches their listeners after the activity's
    // fields are cleared.
    view.setOnClickListener(new PreviousButtonListener(this, target));
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new NextButtonListener(this, target));
  }

  @Override
  public void unbind() {
    PDFViewerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCaption = null;
    target.image = null;
    target.previous = null;
    target.next = null;

    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
