/*
 * Click handler on a message's send-failure icon. It posts a ReSendMsg wrapping the bound bean on
 * the default EventBus, where any registered subscriber receives it.
 */
package com.dratarex.app.belvavia.view.advisory.viewHolder;

import android.view.View;

import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.bean.ReSendMsg;

import org.greenrobot.eventbus.EventBus;

class ResendClickListener implements View.OnClickListener {
    final ChatItemBaseHolder holder;
    final AdvisoryChatBean bean;

    ResendClickListener(ChatItemBaseHolder holder, AdvisoryChatBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The bean captured at bind time is sent, not whatever the row shows later.
        EventBus.getDefault().post(new ReSendMsg(bean));
    }
}
