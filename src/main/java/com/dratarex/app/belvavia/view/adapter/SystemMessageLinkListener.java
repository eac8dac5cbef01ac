/*
 * Opens a system message's URL when its row is tapped. It sets the message state to 2, refreshes
 * the adapter and starts WebViewActivity with the URL. A message with an empty or null URL ignores
 * the tap.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dratarex.app.belvavia.bean.SysMessage;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.web.WebViewActivity;

class SystemMessageLinkListener implements View.OnClickListener {
    final SystemMessageAdapter adapter;
    final SysMessage message;

    SystemMessageLinkListener(SystemMessageAdapter adapter, SysMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(message.getUrl())) {
            // The state is changed and notifyDataSetChanged called before leaving, so the list
            // already reflects the new state when the user returns.
            message.setMsgState(2);
            adapter.notifyDataSetChanged();
            LogUtils.logError("SystemMessageAdapter", "go url:" + message.getUrl());
            WebViewActivity.start(adapter.context, message.getUrl(), 2);
        }
    }
}
