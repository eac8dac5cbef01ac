/*
 * Looks up AdvisoryChatActivity's caption, title-right and input views by id in a source view, and
 * fails if any is missing or has the wrong type. unbind nulls the same fields again.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class AdvisoryChatActivity_ViewBinding implements Unbinder {
    private AdvisoryChatActivity target;

    public AdvisoryChatActivity_ViewBinding(AdvisoryChatActivity target, View source) {
        this.target = target;

        target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    }

    @Override
    public void unbind() {
        AdvisoryChatActivity target = this.target;
        // unbind may run only once: the target reference is cleared on the first call, so a second
        // call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCaption = null;
        target.tvTitleRight = null;
        target.etInput = null;
    }
}
