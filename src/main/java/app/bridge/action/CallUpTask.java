/*
 * Parses the JSON argument into an H5ArgPhoneNum with Gson and passes its phone number to the
 * host's callUp. invokeTask, which runs it, turns a JsonSyntaxException into a toast.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgPhoneNum;

import com.google.gson.Gson;

class CallUpTask implements JsCallAndroid.ParamTask {

    final CallUpHandler handler;
    final String json;

    CallUpTask(CallUpHandler handler, String json){
        this.handler = handler;
        this.json = json;
    }

    public void run() {
        H5ArgPhoneNum args = new Gson().fromJson(this.json, H5ArgPhoneNum.class);
        this.handler.host.callUp(args.getPhoneNum());
    }
}
