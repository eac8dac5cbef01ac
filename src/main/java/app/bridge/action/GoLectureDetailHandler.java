package app.bridge.action;

import c.e.a.a.a_2;
import c.e.a.a.h;

class GoLectureDetailHandler implements a_2{
    final JsCallAndroid host;
    GoLectureDetailHandler(JsCallAndroid host){
        this.host = host;
    }
    @Override
    public void a(String s, h h) {
        // Parsing runs inside invokeTask, so bad JSON shows a toast.
        host.invokeTask(new GoLectureDetailTask(this, s));
    }
}
