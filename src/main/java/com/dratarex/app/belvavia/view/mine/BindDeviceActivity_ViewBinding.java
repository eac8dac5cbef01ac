/*
 * Connects BindDeviceActivity's view fields and click targets to the inflated layout in Butter
 * Knife's Unbinder style. The constructor looks up seven views by id and gives each of the four
 * clickable views its own listener object. It keeps those four views so unbind can detach them
 * later. unbind clears the fields and listeners and can run only once.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

/**
 * BindDeviceActivity的视图绑定
 */

public class BindDeviceActivity_ViewBinding implements Unbinder {
    private BindDeviceActivity target;
    private View switchMemberView;
    private View scanView;
    private View confirmView;
    private View bindGuideView;

    /**
     * Butter Knife's findRequiredView calls throw if an id is missing from source or has the wrong
     * type, and the quoted string goes into that error message. So source must already hold the
     * inflated activity_bind_device layout.
     */
    public BindDeviceActivity_ViewBinding(BindDeviceActivity target, View source) {
        this.target = target;

        target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
        target.tvDevicebrand = Utils.findRequiredViewAsType(source, R.id.tv_devicebrand, "field 'tvDevicebrand'", TextView.class);
        target.llDevicebrand = Utils.findRequiredViewAsType(source, R.id.ll_devicebrand, "field 'llDevicebrand'", RelativeLayout.class);
        target.tvDevtype = Utils.findRequiredViewAsType(source, R.id.tv_devtype, "field 'tvDevtype'", TextView.class);
        target.etDevicetypenum = Utils.findRequiredViewAsType(source, R.id.et_devicetypenum, "field 'etDevicetypenum'", EditText.class);
        target.bindMathchDesc = Utils.findRequiredViewAsType(source, R.id.bind_mathch_desc, "field 'bindMathchDesc'", TextView.class);
        target.tvSigner = Utils.findRequiredViewAsType(source, R.id.tv_signer, "field 'tvSigner'", TextView.class);

        // Each clickable view is kept in a field so unbind can remove its listener.
        switchMemberView = Utils.findRequiredView(source, R.id.ll_switch_member, "method 'onViewClicked'");
        switchMemberView.setOnClickListener(new BindDeviceFirstClickListener(this, target));

        scanView = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        scanView.setOnClickListener(new BindDeviceSecondClickListener(this, target));

        confirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        confirmView.setOnClickListener(new BindDeviceThirdClickListener(this, target));

        bindGuideView = Utils.findRequiredView(source, R.id.tv_bind_guide, "method 'onViewClicked'");
        bindGuideView.setOnClickListener(new BindDeviceFourthClickListener(this, target));

    }

    @Override
    public void unbind() {
        BindDeviceActivity target = this.target;
        // A second unbind call throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCaption = null;
        target.tvDevicebrand = null;
        target.llDevicebrand = null;
        target.tvDevtype = null;
        target.etDevicetypenum = null;
        target.bindMathchDesc = null;
        target.tvSigner = null;

        switchMemberView.setOnClickListener(null);
        switchMemberView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        bindGuideView.setOnClickListener(null);
        bindGuideView = null;
    }
}
