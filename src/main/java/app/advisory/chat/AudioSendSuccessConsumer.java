/*
 * Reports a finished audio upload to the view with the server's success flag, its returned string
 * and the original content captured when sendAudio started.
 */
package app.advisory.chat;

import android.text.TextUtils;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class AudioSendSuccessConsumer implements Consumer<HttpResult<String>> {
    final AdvisoryChatPresenter presenter;
    final String content;

    AudioSendSuccessConsumer(AdvisoryChatPresenter presenter, String content) {
        this.presenter = presenter;
        this.content = content;
    }

    @Override
    public void accept(@NonNull HttpResult<String> result) throws Exception {
        // A null or empty server message becomes "", so the view never receives null here.
        String message = TextUtils.isEmpty(result.getMsg()) ? "" : result.getMsg();
        // 2: audio message
        presenter.view.onSendResult(result.isSucceed(), 2, content, result.getData(), message);

    }
}
