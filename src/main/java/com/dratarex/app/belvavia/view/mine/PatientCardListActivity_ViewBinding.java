/*
 * Binds PatientCardListActivity's caption, title-right text and recycler view from a source view,
 * and routes debounced clicks on the title-right text to onViewClicked. unbind nulls those fields
 * and detaches the listener, and may run only once per binding.
 */
package com.dratarex.app.belvavia.view.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratarex.app.belvavia.R;

public class PatientCardListActivity_ViewBinding implements Unbinder {
    private PatientCardListActivity target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View tvTitleRightView;

    public PatientCardListActivity_ViewBinding(final PatientCardListActivity target, View source) {
        this.target = target;

        View view;
        target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
        // Required lookups throw when an id is absent, so the layout must contain all three views.
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PatientCardListActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCaption = null;
        target.tvTitleRight = null;
        target.recyclerView = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
    }
}
