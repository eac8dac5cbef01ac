/*
 * Hands the registration image validator reply unchanged to onGetValidateImageResult as succeed
 * flag, ImgValidator data and message; a false flag also ends here, since only thrown errors reach
 * RegisterImgValidatorError.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.ImgValidator;

import io.reactivex.functions.Consumer;

class RegisterImgValidatorSuccess implements Consumer<HttpResult<ImgValidator>> {

    final RegisterPresenter presenter;

    RegisterImgValidatorSuccess(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    @Override
    public void accept(HttpResult<ImgValidator> imgValidatorHttpResult) {
        presenter.view.onGetValidateImageResult(
                imgValidatorHttpResult.isSucceed(), imgValidatorHttpResult.getData(), imgValidatorHttpResult.getMsg());
    }
}
