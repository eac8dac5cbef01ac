/*
 * Forwards download progress for the dialog's image to the photo view. At 100 it removes the
 * listener registered under the image URL.
 */
package app.ui.dialog;

import com.dratarex.app.belvavia.utils.glide.ProgressInterceptor;
import com.dratarex.app.belvavia.utils.glide.ProgressListener;
import com.dratarex.app.belvavia.view.customeview.ProgressPhotoView;

class ProgressUpdateListener implements ProgressListener {
    final PhotoViewerDialog viewer;
    final ProgressPhotoView photoView;

    ProgressUpdateListener(PhotoViewerDialog photoViewerDialog, ProgressPhotoView progressPhotoView) {
        viewer = photoViewerDialog;
        photoView = progressPhotoView;
    }

    @Override
    public void onProgress(int progress) {
        // At 100 the listener is removed first, but the progress view still receives 100
        // afterwards.
        if (progress == 100) {
            ProgressInterceptor.removeListener(viewer.imageUrl);
        }
        photoView.setProgress(progress);
    }
}
