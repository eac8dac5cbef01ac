/*
 * Parses the JSON argument into an H5ArgBoundDeviceInfo with Gson and passes the whole object to
 * the host's goBoundDeviceDetailPage. That method puts it in a Bundle under "boundDeviceInfo" for
 * BoundDeviceDetailActivity.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgBoundDeviceInfo;

import com.google.gson.Gson;

class GoBoundDeviceDetailTask implements JsCallAndroid.ParamTask {

    final GoBoundDeviceDetailHandler handler;
    final String json;

    GoBoundDeviceDetailTask(GoBoundDeviceDetailHandler handler, String json){
        this.handler = handler;
        this.json = json;
    }

    public void run() {
        H5ArgBoundDeviceInfo data = new Gson().fromJson(this.json, H5ArgBoundDeviceInfo.class);
        this.handler.host.goBoundDeviceDetailPage(data);
    }
}
