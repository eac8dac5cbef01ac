/*
 * Holds one AsImageTextView field, which TypeCategoryAdapter$TypetypeHolder_ViewBinding fills; the
 * constructor passes null to RecyclerView.ViewHolder.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.dratarex.app.belvavia.view.customeview.AsImageTextView;

public class TypeCategoryAdapter$TypetypeHolder extends RecyclerView.ViewHolder {
  AsImageTextView asivtvHomepageradapter;

  protected TypeCategoryAdapter$TypetypeHolder() {
    super(null);
  }
}
