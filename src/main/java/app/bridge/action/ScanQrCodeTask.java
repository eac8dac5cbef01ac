package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgTitle;

import com.google.gson.Gson;

class ScanQrCodeTask implements JsCallAndroid.ParamTask {

    final ScanQrCodeHandler handler;
    final String json;
    ScanQrCodeTask(ScanQrCodeHandler handler, String json){
        this.handler = handler;
        this.json = json;
    }

    @Override
    public void run() {
        // A com.google.gson.JsonSyntaxException thrown while parsing is turned into a toast by invokeTask.
        H5ArgTitle data = new Gson().fromJson(this.json, H5ArgTitle.class);
        this.handler.host.scanQrCode(data.getTitle());
    }
}
