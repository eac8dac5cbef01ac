/*
 * Binds BodyCheckScanActivity's caption and start-row fields and puts a click listener on the
 * start row and on the scan row. unbind clears the fields and listeners, and it throws on a second
 * call.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

/**
 * BodyCheckScanActivity的视图绑定
 */

public class BodyCheckScanActivity_ViewBinding implements Unbinder {
    private BodyCheckScanActivity target;
    private View startBodyCheckView;
    private View scanDeviceView;

    public BodyCheckScanActivity_ViewBinding(BodyCheckScanActivity target, View source) {
        this.target = target;

        target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);

        // One lookup serves as both the llStartTest field and a click target. castView checks that
        // the view is a LinearLayout.
        View source1 = Utils.findRequiredView(source, R.id.ll_start_body_check, "field 'llStartTest' and method 'onViewClicked'");
        target.llStartTest = Utils.castView(source1, R.id.ll_start_body_check, "field 'llStartTest'", LinearLayout.class);
        startBodyCheckView = source1;
        source1.setOnClickListener(new BodyCheckScanClickListener(this, target));

        scanDeviceView = Utils.findRequiredView(source, R.id.ll_scan_recognize_device, "method 'onViewClicked'");
        scanDeviceView.setOnClickListener(new BodyCheckScanClickListener2(this, target));

    }

    @Override
    public void unbind() {
        BodyCheckScanActivity target = this.target;
        // Repeated unbind calls fail here, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCaption = null;
        target.llStartTest = null;

        startBodyCheckView.setOnClickListener(null);
        startBodyCheckView = null;
        scanDeviceView.setOnClickListener(null);
        scanDeviceView = null;
    }
}
