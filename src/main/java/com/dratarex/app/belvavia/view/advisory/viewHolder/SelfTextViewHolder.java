/*
 * Shows a text message sent by the user with its delivery state: bind sets the text and a
 * long-click listener, then maps getMsgState to a status string or, for -2, to the failure icon.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.AdvisoryChatBean;

public class SelfTextViewHolder extends ChatItemBaseHolder {

    ImageView ivSendFail;
    TextView tvReadState;
    TextView tvText;

    public SelfTextViewHolder(Context context, ViewGroup parent) {
        super(context, R.layout.item_self_text_chat_rv, parent);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final AdvisoryChatBean item) {
        super.bind(item);
        tvText.setText(item.getContent());
        tvText.setOnLongClickListener(new SelfTextLongClickListener(this));

        // Visibility is reset on every bind because holders are recycled; without it a failure
        // icon from an earlier message would stay.
        tvReadState.setVisibility(View.VISIBLE);
        ivSendFail.setVisibility(View.GONE);
        // Values outside -2, -1, 0, 1 and 2 leave the status text from the previous bind showing.
        switch (item.getMsgState()) {
            case -2:
                tvReadState.setVisibility(View.GONE);
                ivSendFail.setVisibility(View.VISIBLE);
                break;
            case -1:
                tvReadState.setText(getContext().getString(R.string.state_sending));
                break;
            case 0:
                tvReadState.setText(getContext().getString(R.string.state_send));
                break;
            case 2:
                tvReadState.setText(getContext().getString(R.string.state_receive));
                break;
            case 1:
                tvReadState.setText(getContext().getString(R.string.state_read));
                break;
        }

    }

}
