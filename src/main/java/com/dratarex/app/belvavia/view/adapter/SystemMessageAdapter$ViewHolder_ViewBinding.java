/*
 * Fills the six view fields of a system message row holder (the type icon, title, content,
 * date-time text, card and new mark) and nulls them on unbind.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dratarex.app.belvavia.R;

public class SystemMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemMessageAdapter.ViewHolder target;

  public SystemMessageAdapter$ViewHolder_ViewBinding(SystemMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is of another type, and an
    // earlier failure leaves the later fields unset.
    target.ivTypeIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_type_icon, "field 'ivTypeIcon'", ImageView.class);


    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);


    target.tvContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);


    target.tvDateTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);


    // The cardView field is bound to R.id.card, not to an id named after the field.
    target.cardView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);


    target.ivNew = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);

  }

  @Override
  public void unbind() {
    SystemMessageAdapter.ViewHolder target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTypeIcon = null;

    target.tvTitle = null;

    target.tvContent = null;

    target.tvDateTime = null;

    target.cardView = null;

    target.ivNew = null;
  }
}
