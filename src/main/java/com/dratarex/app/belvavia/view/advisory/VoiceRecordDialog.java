/*
 * Manages a square, non-cancelable dialog shown during voice recording and switches its icon,
 * voice image and text between states. show builds a new Dialog on each call and looks up the
 * three child views. The state methods change views only while that dialog is showing, so calls
 * made before show or after dismiss do nothing. dismiss closes the dialog and clears the
 * reference, ready for the next show.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.utils.ApplicationUtils;
import com.dratarex.app.belvavia.utils.LogUtils;

@SuppressLint("InflateParams")
public class VoiceRecordDialog {

    private Context context;
    private Dialog dialog;
    private ImageView iconView, voiceView;
    private TextView textView;

    public VoiceRecordDialog(Context context) {
        this.context = context;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Cleared so later state calls fail the null check instead of touching a closed
            // dialog. A dialog that exists but is not showing keeps its reference.
            dialog = null;
        }
    }

    public void showUpGlideToCancel() {
        if (dialog != null && dialog.isShowing()) {
            // Sliding-up state hides the status icon and shows the voice image with the hint text.
            iconView.setVisibility(View.GONE);
            voiceView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.finger_upglide_to_cancel);
        }
    }

    public void show() {
        // A new Dialog is made on every call, and the field then refers only to the newest one.
        dialog = new Dialog(context, R.style.Theme_audioDialog);
        // Must come before setContentView, because Android requires window features to be
        // requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chat_voice, null);
        dialog.setContentView(view);

        iconView = (ImageView) dialog.findViewById(R.id.dialog_icon);
        voiceView = (ImageView) dialog.findViewById(R.id.dialog_voice);
        textView = (TextView) dialog.findViewById(R.id.recorder_dialogtext);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height are both half the screen width, for example 540 by 540 on a screen 1080
        // pixels wide.
        lp.height = lp.width = ApplicationUtils.getScreenWidth(context) / 2;
        window.setAttributes(lp);

        // Back presses and outside touches cannot close it, so only dismiss() does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public void showTooLong() {
        if (dialog != null && dialog.isShowing()) {
            iconView.setVisibility(View.VISIBLE);
            voiceView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            // The too-long state reuses the too-short icon and differs only in its message.
            iconView.setImageResource(R.mipmap.icon_chat_dialog_too_short);
            textView.setText(R.string.record_time_too_long);
        }
    }

    public void showTooShort() {
        if (dialog != null && dialog.isShowing()) {
            iconView.setVisibility(View.VISIBLE);
            voiceView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.mipmap.icon_chat_dialog_too_short);
            textView.setText(R.string.record_time_too_short);
        }
    }

    public void showLoosenToCancel() {
        if (dialog != null && dialog.isShowing()) {
            iconView.setVisibility(View.VISIBLE);
            voiceView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            // The cancel state swaps in its own cancel icon in place of the too-short one.
            iconView.setImageResource(R.mipmap.icon_chat_dialog_voice_cancel);
            textView.setText(R.string.loosen_finger_to_cancel);
        }
    }

    public void updateVoiceLevel(int level) {
        // Only logs the level under the VoiceDialog tag. No view changes, and it runs whether or
        // not the dialog is showing.
        LogUtils.logError("VoiceDialog", "updateVoiceLevel:" + level);
    }
}
