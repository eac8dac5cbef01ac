/*
 * Shows an update prompt that cannot be cancelled, spans the full screen width and 60% of the
 * height, and drives the update download. The constructor registers the dialog on the default
 * EventBus and stores it in the static field current; dismiss undoes both. Download progress
 * arrives as UpdateProgressInfo events and is forwarded to current, which updates the bar or, on
 * finish, shows completion and posts a delayed runnable. Button clicks go to helper listeners that
 * receive this dialog together with the UpdateListener or the version info.
 */
package com.dratarex.app.belvavia.view.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.bean.UpdateProgressInfo;
import com.dratarex.app.belvavia.bean.VersionInfo;
import com.dratarex.app.belvavia.service.UpdateDownloadService;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.NetworkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdateDialog extends Dialog {

    private TextView titleText, messageText;
    private ProgressBar progressBar;
    private TextView uploadProgressText;

    LinearLayout networkStatusLayout;
    TextView networkErrorText;
    private RelativeLayout downloadLayout;
    private TextView viewUpdateButton;

    /**
     * Holds the most recently constructed dialog. Events are routed through this field rather than
     * through this.
     */
    public static UpdateDialog current;

    public UpdateDialog(Context context, VersionInfo versionInfo, UpdateListener listener) {
        super(context, R.style.dialogNoTitle);
        super.setContentView(R.layout.dialog_update);
        // current is set before the null check, so even a dialog that dismisses itself at once
        // becomes current until dismiss clears it.
        current = this;
        setCancelable(false);
        // Without version info, the dialog dismisses itself and skips all view setup and EventBus
        // registration.
        if (versionInfo == null) {
            this.dismiss();
            return;
        }
        EventBus.getDefault().register(this);
        networkStatusLayout = findViewById(R.id.ll_isnetwork);
        progressBar = findViewById(R.id.download_progressbar);
        uploadProgressText = findViewById(R.id.tv_uploadProcess);
        titleText = findViewById(R.id.alertTitle);
        messageText = findViewById(R.id.message);
        downloadLayout = findViewById(R.id.rl_download);
        viewUpdateButton = findViewById(R.id.btn_viewupdate);
        networkErrorText = findViewById(R.id.tv_network_notvalid);
        networkStatusLayout.setVisibility(View.GONE);
        networkErrorText.setVisibility(View.GONE);
        findViewById(R.id.iv_close).setOnClickListener(new DialogCloseClickListener(this, listener));
        viewUpdateButton.setOnClickListener(new DialogConfirmClickListener(this, listener));
        downloadLayout.setOnClickListener(new VersionCheckClickListener(this, context, versionInfo));
        findViewById(R.id.btn_resume_download).setOnClickListener(new DownloadClickListener(this, context, versionInfo));
        titleText.setText("功能更新(" + versionInfo.getFileSize() + "M)");
        messageText.setText(versionInfo.getUpdateDesc());
        // Reflects a download service that is already running, so reopening the dialog shows it as
        // busy instead of offering a new download.
        refreshDownloadState(context);
    }

    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        // current is cleared only if it still points here, so dismissing an older dialog leaves a
        // newer one reachable.
        if (current == this) current = null;
        super.dismiss();
    }

    @Subscribe
    public void onMessageEvent(UpdateProgressInfo info) {
        // Events are applied to current rather than to this; when no dialog is current, the event
        // is dropped.
        if (info.isFinish()) {
            if (current != null) {
                current.onDownloadFinished();
            }
        } else {
            if (current != null) {
                int p = info.getProgress();
                current.updateProgress(p);
            }
        }
    }

    @Override
    public void show() {
        Window w = getWindow();
        w.setWindowAnimations(R.style.dialogWindowAnim);
        Display d = w.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = w.getAttributes(); // 获取对话框当前的参数值
        w.setGravity(Gravity.CENTER);
        // The width is the full display width and the height is 60% of the display height; for
        // example, a 1920-pixel-high display gives 1152.
        p.width = d.getWidth() * 1;
        p.height =(int)(d.getHeight()*0.6);
        w.setAttributes(p);
        super.show();
    }

    private void refreshDownloadState(Context ctx) {
        // The service is found by its fully qualified class name, so renaming or moving
        // UpdateDownloadService requires changing this string.
        boolean running = ApplicationUtils.isServiceRunning(ctx.getApplicationContext(), "com.dratarex.app.belvavia.service.UpdateDownloadService");
        if (running) {
            downloadLayout.setEnabled(false);
            uploadProgressText.setText("正在下载...");
        } else {
            // With no download running, progress is reset to 0 and the download area is enabled
            // again.
            progressBar.setProgress(0);
            downloadLayout.setEnabled(true);
            uploadProgressText.setText("下载更新");
        }
    }

    final void startDownload(Context ctx, String url) {
        // When offline, an error text is shown and HideDialogViewRunnable is posted for 2 seconds
        // later; the download area stays enabled in that case.
        if (NetworkUtil.isNetworkAvailable(ctx)) {
            uploadProgressText.setText("准备下载");
            // The area is disabled before the service starts so that another tap cannot start a
            // second download.
            downloadLayout.setEnabled(false);
            Intent intent = new Intent(ctx, UpdateDownloadService.class);
            // The download URL travels in the "url" extra, which is the key the service has to
            // read.
            intent.putExtra("url", url);
            ctx.startService(intent);
        } else {
            networkErrorText.setVisibility(View.VISIBLE);
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new HideDialogViewRunnable(this), 2000);
        }
    }

    /**
     * Callbacks the host supplies to react when the user asks to update or closes the dialog.
     */
    public interface UpdateListener {
        void onUpdate();

        void onClose();
    }

    public void onDownloadFinished() {
        uploadProgressText.setText("下载完成");
        // Posts DismissDialogRunnable to run one second later on this thread's Looper.
        new Handler().postDelayed(new DismissDialogRunnable(this), 1000);
    }

    public void updateProgress(int p) {
        // Every progress event keeps the download area disabled, including in a dialog reopened
        // mid-download.
        downloadLayout.setEnabled(false);
        // Values above 100 are capped, so 130 shows as 100%; negative values pass through
        // unchanged.
        if (p > 100) p = 100;
        progressBar.setProgress(p);
        uploadProgressText.setText("下载进度(" + String.valueOf(p) + "%" + ")");
    }
}
