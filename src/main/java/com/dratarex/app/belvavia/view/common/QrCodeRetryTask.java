/*
 * Posted by handleDecode and run after its delay: request function 1008 uploads the cached image
 * alone, and any other value uploads it with memberId.
 */
package com.dratarex.app.belvavia.view.common;

class QrCodeRetryTask implements Runnable {
    final QrCodeIdCardActivity activity;

    QrCodeRetryTask(QrCodeIdCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.requestFunction == 1008) {
            // 提交身份证验证
            activity.presenter.uploadIdCard(activity.idCardImagePath);
        } else {
            activity.presenter.uploadIdCardForMember(activity.memberId, activity.idCardImagePath);
        }
    }
}
