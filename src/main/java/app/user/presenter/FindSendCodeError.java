package app.user.presenter;

import com.dratarex.app.belvavia.view.user.FindPasswordActivity;

import io.reactivex.functions.Consumer;

class FindSendCodeError implements Consumer<Throwable> {

    final FindPasswordPresenter presenter;

    FindSendCodeError(FindPasswordPresenter findPresenter) {
        presenter = findPresenter;
    }

    /**
     * Any error tells the view the request failed, with false data and an empty message.
     */
    @Override
    public void accept(final Throwable throwable) {
        throwable.printStackTrace();
        ((FindPasswordActivity) presenter.view).onNeedValidateImageResult(false, false, "");
    }
}
