/*
 * Fills MemberQrCodeActivity's five view fields from the layout and attaches a click listener to
 * the refresh button, which has no field of its own. unbind may run only once; it nulls the fields
 * and detaches that listener.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.view.customeview.CircleImageView;

public class MemberQrCodeActivity_ViewBinding implements Unbinder {
  private MemberQrCodeActivity target;

  /**
   * This is the only reference to the refresh button, kept so unbind can detach its listener.
   */
  private View viewRefresh;

  public MemberQrCodeActivity_ViewBinding(final MemberQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    // The field ivImage is bound to the iv_thumbnail id, not to an id matching its name.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new MemberQrCodeClickListener(this,target));
  }

  @Override
  public void unbind() {
    MemberQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw here.
    this.target = null;

    target.tvCaption = null;
    target.ivImage = null;
    target.tvName = null;
    target.ivQrcode = null;
    target.tvTips = null;

    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
