/*
 * Logs the server's reply to an avatar upload and passes its succeed flag, message and data to the
 * view; a reply whose flag is false still arrives here rather than at the error handler.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class AvatarUploadSuccess implements Consumer<HttpResult<String>> {
    final AvatarCropPresenter presenter;

    AvatarUploadSuccess(AvatarCropPresenter avatarCropPresenter) {
        presenter = avatarCropPresenter;
    }

    @Override
    public void accept(HttpResult<String> objectHttpResult) throws Exception {
        LogUtils.logError("uploadPhoto result:" + objectHttpResult.getData());
        presenter.view.postResult(objectHttpResult.isSucceed(), objectHttpResult.getMsg(), objectHttpResult.getData());
    }
}
