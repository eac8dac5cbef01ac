package app.bridge.action;

import com.dratarex.app.belvavia.bean.H5ArgQuestionId;

class ShowQuestionBridge implements JsCallAndroid.ParamTask {

    final ShowQuestionPageBridge outer;
    final String questionArg;

    ShowQuestionBridge(ShowQuestionPageBridge outer, String questionArg) {
        this.outer = outer;
        this.questionArg = questionArg;
    }

    /**
     * Parses the argument into H5ArgQuestionId and opens the chat page for its question id.
     */
    @Override
    public void run() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        H5ArgQuestionId questionId = gson.fromJson(questionArg, H5ArgQuestionId.class);
        outer.host.goAdvisoryChatPage(questionId.getQuestionId());
    }

}
