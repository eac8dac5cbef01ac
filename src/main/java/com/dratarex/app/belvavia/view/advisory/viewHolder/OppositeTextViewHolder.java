/*
 * Shows a text message from the other party: bind sets the message text on tvText and attaches a
 * long-click listener built with this holder, replacing the one from any earlier bind.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.AdvisoryChatBean;

public class OppositeTextViewHolder extends ChatItemBaseHolder {

    /**
     * Filled by OppositeTextViewHolder_ViewBinding from the tv_msg view.
     */
    TextView tvText;

    public OppositeTextViewHolder(Context context, ViewGroup parent) {
        super(context, R.layout.item_opposite_text_chat_rv, parent);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(AdvisoryChatBean item) {
        super.bind(item);
        tvText.setOnLongClickListener(new OppositeTextLongClickListener(this));
        tvText.setText(item.getContent());

    }

}
