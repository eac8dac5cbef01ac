package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgRedirectUrl;

import c.f.a.p;

class GoLoginAndRedirectTask implements JsCallAndroid.ParamTask {

    final GoLoginAndRedirectHandler handler;
    final String json;

    GoLoginAndRedirectTask(GoLoginAndRedirectHandler handler, String json){
        this.handler = handler;
        this.json = json;
    }

    public void run() {
        // The parsed URL reaches the login page unchanged, under the extra key redirectUrl.
        H5ArgRedirectUrl data = new p().a(this.json, H5ArgRedirectUrl.class);
        this.handler.host.goLoginAndRedirect(data.getRedirectUrl());
    }
}
