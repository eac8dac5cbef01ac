/*
 * Long-press handler for an opposite-side text message. It copies the text view's current content
 * to the clipboard under the label ChatTextMsg and shows a short confirmation toast.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.view.View;
import android.widget.Toast;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.utils.ApplicationUtils;

class OppositeTextLongClickListener implements View.OnLongClickListener {
    final OppositeTextViewHolder holder;

    OppositeTextLongClickListener(OppositeTextViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        ApplicationUtils.copyToClipboard(holder.getContext(), "ChatTextMsg", holder.tvText.getText().toString());
        Toast.makeText(holder.getContext(), holder.getContext().getString(R.string.message_content_copy_success_tips), Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
