/*
 * Parses the JSON argument into an H5ArgTopicId with Gson and passes its topic id to the host's
 * goLectureDetailPage. That method shows a toast instead of opening the page when the id is zero
 * or negative.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgTopicId;

import com.google.gson.Gson;

class GoLectureDetailTask implements JsCallAndroid.ParamTask {

    final GoLectureDetailHandler handler;
    final String json;

    GoLectureDetailTask(GoLectureDetailHandler handler, String json){
        this.handler = handler;
        this.json = json;
    }

    public void run() {
        H5ArgTopicId data = new Gson().fromJson(this.json, H5ArgTopicId.class);
        this.handler.host.goLectureDetailPage(data.getTopicId());
    }
}
