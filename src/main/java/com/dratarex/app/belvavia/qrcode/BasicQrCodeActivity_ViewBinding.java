/*
 * Generated view binding for BasicQrCodeActivity. It extends the parent's binding so that one bind
 * fills both the inherited caption field and the subclass's own field. Unbinding clears both.
 */
package com.dratarex.app.belvavia.qrcode;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class BasicQrCodeActivity_ViewBinding extends QrCodeActivity_ViewBinding {
    private BasicQrCodeActivity target2;

    public BasicQrCodeActivity_ViewBinding(BasicQrCodeActivity target2, View source) {
        super(target2, source);
        this.target2 = target2;
        // Runs after the parent constructor has set the inherited field, so both fields end up
        // pointing at the same tv_caption view; a missing view makes the lookup throw.
        target2.txtCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'txtCaption'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target2 null and throws; otherwise this clears the subclass field
        // and then lets the parent clear its own.
        BasicQrCodeActivity target2 = this.target2;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target2 = null;
            target2.txtCaption = null;
            super.unbind();
        }
    }
}
