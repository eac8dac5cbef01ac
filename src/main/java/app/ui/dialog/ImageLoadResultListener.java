/*
 * Glide request listener for the PhotoViewerDialog image. Whether the load fails or succeeds, it
 * pushes the progress view to 100 and removes the download-progress listener registered under the
 * dialog's image URL.
 */
package app.ui.dialog;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dratarex.app.belvavia.utils.glide.ProgressInterceptor;
import com.dratarex.app.belvavia.view.customeview.ProgressPhotoView;

class ImageLoadResultListener implements RequestListener<Drawable> {
    final PhotoViewerDialog viewer;
    final ProgressPhotoView photoView;

    ImageLoadResultListener(PhotoViewerDialog photoViewerDialog, ProgressPhotoView progressPhotoView) {
        viewer = photoViewerDialog;
        photoView = progressPhotoView;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        photoView.setProgress(100);//当进入该方法时，证明加载已经结束，UI需恢复正确显示状态，同样需要取消注册监听
        // Uses the same imageUrl key the dialog passed to addListener.
        ProgressInterceptor.removeListener(viewer.imageUrl);
        // Returning false lets Glide go on with its normal handling, so the target still shows the
        // error image or the loaded image.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        photoView.setProgress(100);//当进入此方法时，证明图片数据源已经准备好，要显示图片，所以这里没必要再看到进度了 所以取消注册
        ProgressInterceptor.removeListener(viewer.imageUrl);
        return false;
    }
}
