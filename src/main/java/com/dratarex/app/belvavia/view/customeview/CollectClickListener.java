/*
 * Forwards a tap on the popup's collect entry: it closes the TitlePopupWindow first and then calls
 * onCollect on the listener that the popup constructor passed in.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.view.View;

class CollectClickListener implements View.OnClickListener {
    final TitlePopupWindow popup;
    final TitlePopupWindow.TitlePopupListener listener;

    CollectClickListener(TitlePopupWindow popup, TitlePopupWindow.TitlePopupListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        listener.onCollect();
    }
}
