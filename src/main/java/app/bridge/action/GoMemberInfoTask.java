/*
 * Parses the JSON argument into an H5ArgGoMemberInfo and passes its modify flag, member id and
 * reload flag, in that order, to the host's goMemberInfoPage. That method copies them into
 * MemberInfoActivity's intent extras.
 */
package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgGoMemberInfo;

import com.google.gson.Gson;

class GoMemberInfoTask implements JsCallAndroid.ParamTask {

    final GoMemberInfoHandler handler;
    final String json;

    GoMemberInfoTask(GoMemberInfoHandler handler, String json){
        this.handler = handler;
        this.json = json;
    }

    public void run() {
        H5ArgGoMemberInfo data = new Gson().fromJson(this.json, H5ArgGoMemberInfo.class);
        this.handler.host.goMemberInfoPage(data.isModify(),data.getMemberId(),data.isNeedReload());
    }
}
