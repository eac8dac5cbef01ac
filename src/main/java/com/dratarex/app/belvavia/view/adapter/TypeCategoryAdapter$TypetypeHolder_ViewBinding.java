/*
 * Fills the holder's single AsImageTextView from R.id.asivtv_homepageradapter in the given view
 * and nulls it on unbind.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.AsImageTextView;

public class TypeCategoryAdapter$TypetypeHolder_ViewBinding implements Unbinder {
  private TypeCategoryAdapter$TypetypeHolder target;

  public TypeCategoryAdapter$TypetypeHolder_ViewBinding(TypeCategoryAdapter$TypetypeHolder target,
      View source) {
    this.target = target;

    // Throws if that id is missing from source or the view is not an AsImageTextView.
    target.asivtvHomepageradapter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.asivtv_homepageradapter, "field 'asivtvHomepageradapter'", AsImageTextView.class);
  }

  @Override
  public void unbind() {
    TypeCategoryAdapter$TypetypeHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asivtvHomepageradapter = null;
  }
}
