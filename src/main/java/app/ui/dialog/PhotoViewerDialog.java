/*
 * Full-screen dialog that loads one image by URL into a progress photo view. Before starting the
 * load, onCreate registers a progress listener under the URL, and the Glide result listener later
 * removes it. A tap on the photo closes the dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.utils.glide.ImageUtils;
import com.dratarex.app.belvavia.utils.glide.ProgressInterceptor;
import com.dratarex.app.belvavia.view.customeview.ProgressPhotoView;

import uk.co.senab.photoview.PhotoViewAttacher;

// 图片浏览器对话框
public class PhotoViewerDialog extends BaseDialog implements PhotoViewAttacher.OnPhotoTapListener {
    // 图片url
    String imageUrl;
    // 内容视图
    private View contentView;

    public PhotoViewerDialog(Context context, String url) {
        this(context);
        imageUrl = url;
    }

    public PhotoViewerDialog(Context context) {
        super(context);
    }
// 创建内容视图
    @Override
    protected View createContentView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_photo_viewer, null);
        return contentView;
    }
// 在对话框初始化中显示图片
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the base onCreate calls createContentView, which sets the
        // contentView used on the next line.
        super.onCreate(savedInstanceState);
        ProgressPhotoView progressPhotoView = (ProgressPhotoView) contentView.findViewById(R.id.photo_view);
        // With a null or empty URL nothing is registered or loaded, but taps still dismiss the
        // dialog.
        if (!TextUtils.isEmpty(imageUrl)) {
            //注册Listener监听，用于接收回调
            ProgressInterceptor.addListener(imageUrl, new ProgressUpdateListener(this, progressPhotoView));

            ImageUtils.loadImageWithListener(getContext(), imageUrl, R.mipmap.advisory_img_error,
                    new ImageLoadResultListener(this, progressPhotoView),progressPhotoView);
        }
        progressPhotoView.setOnPhotoTapListener(this);
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        dismiss();
    }

    /**
     * Also just dismisses, the same as onPhotoTap.
     */
    public void onOutsidePhotoTap() {
        dismiss();
    }
}
