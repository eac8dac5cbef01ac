/*
 * Parses the JSON argument into an H5ArgRedirectUrl and passes its URL to the host's
 * goLoginAndRedirect, which opens LoginActivity with it as the "redirectUrl" extra.
 * RedirectUrlTask parses the same argument type.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgRedirectUrl;

import com.google.gson.Gson;

class GoLoginAndRedirectTask implements JsCallAndroid.ParamTask {

    final GoLoginAndRedirectHandler handler;
    final String json;

    GoLoginAndRedirectTask(GoLoginAndRedirectHandler handler, String json){
        this.handler = handler;
        this.json = json;
    }

    public void run() {
        H5ArgRedirectUrl data = new Gson().fromJson(this.json, H5ArgRedirectUrl.class);
        this.handler.host.goLoginAndRedirect(data.getRedirectUrl());
    }
}
