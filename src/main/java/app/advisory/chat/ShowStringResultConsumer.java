/*
 * Delivers a loaded draft string to the presenter's view as a success.
 */
package app.advisory.chat;

import android.text.TextUtils;

import io.reactivex.functions.Consumer;

class ShowStringResultConsumer implements Consumer<String> {

    private final AdvisoryChatPresenter presenter;

    ShowStringResultConsumer(AdvisoryChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(String s) throws Exception {
        // Null or empty text is dropped, so the view gets no callback at all in that case.
        if (!TextUtils.isEmpty(s)) {
            presenter.view.onGetDraft(
                    true
                    , s
                    , "");
        }
    }
}
