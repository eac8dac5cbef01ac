/*
 * Binds BindDeviceGuideActivity's image and caption fields, and puts one click listener on the
 * image. unbind clears both fields and detaches the listener, and it throws if it is called a
 * second time.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class BindDeviceGuideActivity_ViewBinding implements Unbinder {
    private BindDeviceGuideActivity target;

    private View deviceBindView;

    public BindDeviceGuideActivity_ViewBinding(BindDeviceGuideActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the ivDeviceBind field and the click listener. castView checks
        // that the view is an ImageView before it is assigned.
        view = Utils.findRequiredView(source, R.id.iv_device_bind, "field 'ivDeviceBind' and method 'onViewClicked'");
        target.ivDeviceBind = Utils.castView(view, R.id.iv_device_bind, "field 'ivDeviceBind'", ImageView.class);
        deviceBindView = view;
        view.setOnClickListener(new BindDeviceGuideClickListener(this, target));
        target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    }

    @Override
    public void unbind() {
        BindDeviceGuideActivity target = this.target;
        // Guards against a repeated unbind, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDeviceBind = null;
        target.tvCaption = null;

        deviceBindView.setOnClickListener(null);
        deviceBindView = null;
    }
}
