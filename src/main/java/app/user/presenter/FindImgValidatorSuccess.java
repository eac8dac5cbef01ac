/*
 * Hands the image validator reply to the view as its succeed flag, ImgValidator data and message,
 * unchanged, so the view also gets whatever data came back when the flag is false.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.ImgValidator;

import io.reactivex.functions.Consumer;

class FindImgValidatorSuccess implements Consumer<HttpResult<ImgValidator>> {
    final FindPasswordPresenter presenter;

    FindImgValidatorSuccess(FindPasswordPresenter findPresenter) {
        presenter = findPresenter;
    }

    @Override
    public void accept(HttpResult<ImgValidator> imgValidatorHttpResult) {
        presenter.view.onValidateImageResult(
                imgValidatorHttpResult.isSucceed(), imgValidatorHttpResult.getData(), imgValidatorHttpResult.getMsg());
    }
}
