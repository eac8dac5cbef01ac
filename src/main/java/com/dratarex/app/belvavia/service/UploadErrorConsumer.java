package com.dratarex.app.belvavia.service;

import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

class UploadErrorConsumer implements Consumer<Throwable> {
    final CommonWorkerService service;

    UploadErrorConsumer(CommonWorkerService service) {
        this.service = service;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.logError("rxError:" + throwable.getMessage());
        CommonEvent event = new CommonEvent(CommonEvent.TYPE_UPLOAD_AVATAR_RESULT);
        event.addParams("resultSucceed", false);
        event.addParams("resultMsg", "上传失败");
        event.addParams("resultData", "");
        EventBus.getDefault().post(event);
    }
}
