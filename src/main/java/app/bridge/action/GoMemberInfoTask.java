package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgGoMemberInfo;

import c.f.a.p;

class GoMemberInfoTask implements JsCallAndroid.ParamTask {

    final GoMemberInfoHandler handler;
    final String json;

    GoMemberInfoTask(GoMemberInfoHandler handler, String json){
        this.handler = handler;
        this.json = json;
    }

    public void run() {
        H5ArgGoMemberInfo data = new p().a(this.json, H5ArgGoMemberInfo.class);
        // The three fields are forwarded unchanged, and the target page also gets isFromH5 set to
        // true.
        this.handler.host.goMemberInfoPage(data.isModify(),data.getMemberId(),data.isNeedReload());
    }
}
