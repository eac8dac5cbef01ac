/*
 * Parses the JSON argument into an H5ArgRedirectUrl and passes its URL to the host's
 * postRedirectUrl. That method broadcasts a load-URL event on EventBus rather than opening a
 * screen.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgRedirectUrl;

import com.google.gson.Gson;

class RedirectUrlTask implements JsCallAndroid.ParamTask {

    final RedirectUrlHandler handler;
    final String json;

    RedirectUrlTask(RedirectUrlHandler handler, String json){
        this.handler = handler;
        this.json = json;
    }

    public void run() {
        H5ArgRedirectUrl data = new Gson().fromJson(this.json, H5ArgRedirectUrl.class);
        this.handler.host.postRedirectUrl(data.getRedirectUrl());
    }
}
