/*
 * Generated view binding that finds the caption TextView for QrCodeActivity and clears it again on
 * unbind.
 */
package com.dratarex.app.belvavia.qrcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
    private QrCodeActivity target;

    public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
        this.target = target;
        // Looks up tv_caption as a required TextView; if the layout lacks it, the lookup throws
        // instead of leaving the field null.
        target.txtCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'txtCaption'", TextView.class);
    }

    @Override
    public void unbind() {
        QrCodeActivity target = this.target;
        // Unbinding twice throws; otherwise it drops the target first, then clears the field.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.txtCaption = null;
        }
    }
}
