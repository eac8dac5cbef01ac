/*
 * When run, shows a fixed short toast, hides the QR image and shows the tip text, which leaves the
 * screen as a failed generation would.
 */
package com.dratarex.app.belvavia.view.mine;

import android.view.View;

class MemberQrCodeRefreshRunnable implements Runnable {
    final MemberQrCodeActivity activity;

    MemberQrCodeRefreshRunnable(MemberQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showShortToast("请刷新二维码或重新打开分享二维码");
        activity.ivQrcode.setVisibility(View.GONE);
        activity.tvTips.setVisibility(View.VISIBLE);
    }
}
