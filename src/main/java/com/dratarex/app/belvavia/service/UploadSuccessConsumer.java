package com.dratarex.app.belvavia.service;

import com.dratarex.app.belvavia.bean.CommonEvent;
import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

class UploadSuccessConsumer implements Consumer<HttpResult<String>> {
    final CommonWorkerService service;

    UploadSuccessConsumer(CommonWorkerService service) {
        this.service = service;
    }

    @Override
    public void accept(HttpResult<String> res) throws Exception {
        LogUtils.logError("uploadPhoto result:" + res.getData());
        CommonEvent event = new CommonEvent(CommonEvent.TYPE_UPLOAD_AVATAR_RESULT);
        event.addParams("resultSucceed", res.isSucceed());
        event.addParams("resultMsg", res.getMsg());
        event.addParams("resultData", res.getData());
        EventBus.getDefault().post(event);
    }
}
