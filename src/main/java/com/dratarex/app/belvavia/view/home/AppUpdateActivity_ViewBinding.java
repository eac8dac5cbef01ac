/*
 * Binds AppUpdateActivity's ten view fields from a source view by id and sends taps on the update
 * button to onViewClicked through a debouncing listener. Every lookup is required, so a missing id
 * or a wrong type fails while this object is being built. unbind nulls the fields and removes the
 * click listener, and it may run only once.
 */
package com.dratarex.app.belvavia.view.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class AppUpdateActivity_ViewBinding implements Unbinder {
    private AppUpdateActivity target;

    /**
     * Kept so that unbind can remove the click listener installed below; unbind also sets it to
     * null.
     */
    private View updateButtonView;

    public AppUpdateActivity_ViewBinding(AppUpdateActivity target, View source) {
        this.target = target;

        target.txtCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'txtCaption'", TextView.class);
        target.llContinerUpdate = Utils.findRequiredViewAsType(source, R.id.ll_continer_update, "field 'llContinerUpdate'", LinearLayout.class);
        target.llContinerDownload = Utils.findRequiredViewAsType(source, R.id.ll_continer_download, "field 'llContinerDownload'", LinearLayout.class);
        // The button is found once as a plain View and then cast, so the same reference serves
        // both the field and the click listener.
        View updateButton = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
        target.btnUpdate = Utils.castView(updateButton, R.id.btn_update, "field 'btnUpdate'", Button.class);
        updateButtonView = updateButton;
        // DebouncingOnClickListener ignores further taps until the main thread has handled the
        // current one, so a quick double tap calls onViewClicked only once.
        updateButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvCurVersonName = Utils.findRequiredViewAsType(source, R.id.tv_curr_versonname, "field 'tvCurVersonName'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.download_progressbar, "field 'progressBar'", ProgressBar.class);
        target.tvNewVersonName = Utils.findRequiredViewAsType(source, R.id.tv_new_versonname, "field 'tvNewVersonName'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_new_updatetime, "field 'tvUpdateTime'", TextView.class);
        target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_new_updatecontent, "field 'tvUpdateContent'", TextView.class);
        target.tvNewSize = Utils.findRequiredViewAsType(source, R.id.tv_new_size, "field 'tvNewSize'", TextView.class);
    }

    @Override
    public void unbind() {
        AppUpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCaption = null;
        target.llContinerUpdate = null;
        target.llContinerDownload = null;
        target.btnUpdate = null;
        target.tvCurVersonName = null;
        target.progressBar = null;
        target.tvNewVersonName = null;
        target.tvUpdateTime = null;
        target.tvUpdateContent = null;
        target.tvNewSize = null;

        // Removing the listener releases the anonymous class's captured reference to target.
        updateButtonView.setOnClickListener(null);
        updateButtonView = null;
    }
}
