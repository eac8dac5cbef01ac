/*
 * On a long press of a system message row, copies the message content to the clipboard under the
 * label "SystemMessage" and shows a short toast saying it was copied. It uses the adapter's
 * context.
 */
package com.dratarex.app.belvavia.view.adapter;

import android.view.View;
import android.widget.Toast;

import com.dratarex.app.belvavia.bean.SysMessage;
import com.dratarex.app.belvavia.utils.ApplicationUtils;

class SystemMessageCopyListener implements View.OnLongClickListener {
    final SystemMessageAdapter adapter;
    final SysMessage message;

    SystemMessageCopyListener(SystemMessageAdapter adapter, SysMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        ApplicationUtils.copyToClipboard(adapter.context, "SystemMessage", message.getContent());
        Toast.makeText(adapter.context, "消息内容已复制至剪贴板", Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so the row's normal click does not also fire.
        return true;
    }
}
