/*
 * Parses the JSON argument into an H5ArgDeviceInfo with Gson and hands it to goBindDevicePage on
 * the ScheduleCallback's owner, which opens BindDeviceActivity with it as a serializable extra.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgDeviceInfo;

import com.google.gson.Gson;

class GoBindDeviceTask implements JsCallAndroid.ParamTask {

    final ScheduleCallback handler;
    final String json;

    GoBindDeviceTask(ScheduleCallback handler, String json){
        this.handler = handler;
        this.json = json;
    }

    public void run() {
        H5ArgDeviceInfo data = new Gson().fromJson(this.json, H5ArgDeviceInfo.class);
        this.handler.owner.goBindDevicePage(data);
    }
}
