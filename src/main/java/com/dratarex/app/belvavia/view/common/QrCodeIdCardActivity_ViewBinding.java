/*
 * Extends the base scanner binding. super binds the base views first, then this binds the caption
 * view and text and routes the back icon through a debouncing listener to onViewClicked. unbind
 * clears these before super.unbind, and a second call throws.
 */
package com.dratarex.app.belvavia.view.common;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.qrcode.QrCodeActivity_ViewBinding;

public class QrCodeIdCardActivity_ViewBinding extends QrCodeActivity_ViewBinding {
  private QrCodeIdCardActivity target;

  private View backView;

  public QrCodeIdCardActivity_ViewBinding(final QrCodeIdCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.captionView = Utils.findRequiredView(source, R.id.captionview, "field 'captionView'");
    target.txtCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'txtCaption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener; the activity has no field for the back icon.
    backView = view;
    view.setOnClickListener(new QrCodeBackListener(this, target));
  }

  @Override
  public void unbind() {
    QrCodeIdCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captionView = null;
    target.txtCaption = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
