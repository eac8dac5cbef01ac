/*
 * Connects the ten views of a member row, including the layout, avatar, text fields and icons, to
 * MemberListAdapter.MemberListViewHolder, and clears them on unbind. MemberListViewHolder's
 * constructor starts this through ButterKnife.bind. The holder fields are package-private because
 * they are assigned directly here.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class MemberListAdapter$MemberListViewHolder_ViewBinding implements Unbinder {
  private MemberListAdapter.MemberListViewHolder target;

  public MemberListAdapter$MemberListViewHolder_ViewBinding(
      MemberListAdapter.MemberListViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: if any id is absent from item_member_list, or its view has another
    // type, binding throws at holder creation, and the message names the quoted field.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    target.ivBirthday = Utils.findRequiredViewAsType(source, R.id.iv_birthday, "field 'ivBirthday'", ImageView.class);
  }

  @Override
  public void unbind() {
    MemberListAdapter.MemberListViewHolder target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.clRoot = null;
    target.ivAvatar = null;
    target.tvRelation = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvIdCard = null;
    target.tvPhoneNum = null;
    target.tvBirthday = null;
    target.ivDefault = null;
    target.ivBirthday = null;
  }
}
