/*
 * Handles any failure in the avatar upload chain, from compression or from the request, by logging
 * its message and reporting a failed upload to the view with a fixed message and empty data.
 */
package app.user.presenter;

import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

class AvatarUploadError implements Consumer<Throwable> {

    final AvatarCropPresenter presenter;

    AvatarUploadError(AvatarCropPresenter avatarCropPresenter) {
        presenter = avatarCropPresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LogUtils.logError("rxError:" + throwable.getMessage());
        presenter.view.postResult(false, "上传失败", "");
    }
}
