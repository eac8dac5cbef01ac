/*
 * Base fragment that provides a loading dialog, toasts, optional location updates and RxJava
 * subscription cleanup, like the activity base but shown through the host activity. Each UI helper
 * checks getActivity() first, because a detached fragment has no host in which to show dialogs or
 * toasts. Subscriptions added to disposables are disposed in onDestroy.
 */
package app.ui.base;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.utils.location.LocationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {
    /**
     * Built on the first showLoading call that has a host activity and reused after that, so it
     * keeps that first activity as its context.
     */
    private Dialog loadingDialog;
    private LocationHelper locationHelper;
    private Animation loadingAnimation;
    /**
     * 日志输出标志
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * rxjava管理者
     */
    protected List<io.reactivex.disposables.Disposable> disposables = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * * 如果不手动取消 Rxjava任务 在内存泄露分析时 Fragment 、 Activity 生命周期结束后  仍然保持有强引用
         * 通过下面代码可以解除 引用
         */
        for (io.reactivex.disposables.Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    public void showLongToast(String string) {
        // Nothing is shown while getActivity() returns null, which also holds for the methods
        // below.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!TextUtils.isEmpty(string)) {
            Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
        }
    }

    public void showShortToast(String string) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!TextUtils.isEmpty(string)) {
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示加载提示
     */
    public void showLoading(boolean cancleFlag) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Returns early when the dialog is already showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // The cancelable flag is applied only when the dialog is first built; later calls keep the
        // first value.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_common_loading, null);
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity, R.style.loading_dialog_style);
            loadingDialog.setCancelable(cancleFlag);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loadingDialog.setContentView(view, params);
        }
        ImageView progress = loadingDialog.findViewById(R.id.iv_progress_bar);
        // The animation uses getContext() while the dialog uses the activity; it repeats every
        // 1000 ms until dismissLoading.
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_common_loading_icon);
        loadingAnimation.setDuration(1000);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        progress.startAnimation(loadingAnimation);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Unlike in the activity base, the animation is cancelled even when the dialog was not
        // showing.
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
        }
    }

    public void startLocation() {
        if (getLocationListener() == null) {
            return;
        }
        if (locationHelper == null) {
            // Built with the application instance and reused until stopLocation clears it.
            locationHelper = new LocationHelper(MyApplication.getInstance());
        }
        locationHelper.registerListener(getLocationListener());
        locationHelper.start();
    }

    protected void stopLocation() {
        if (getLocationListener() == null) {
            return;
        }
        if (locationHelper != null) {
            // Needs the same listener instance that startLocation registered.
            locationHelper.unregisterListener(getLocationListener());
            locationHelper.stop();
            locationHelper = null;
        }
    }

    /**
     * Subclasses return a listener to turn on location updates; null makes both location methods
     * do nothing.
     */
    protected BDLocationListener getLocationListener() {
        return null;
    }
}
