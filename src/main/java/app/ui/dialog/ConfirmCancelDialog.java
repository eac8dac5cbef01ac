/*
 * A message dialog with confirm and cancel buttons, built in the constructor from a fixed layout.
 * Each button gets its own listener that dismisses the dialog and reports the choice to the one
 * shared callback. The setters return this so calls can be chained before show, which centres the
 * window and sizes it to the display.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;

/**
 * 无标题的确认/取消对话框
 */
public class ConfirmCancelDialog extends Dialog {
    // 确认按键
    private TextView confirmButton;
    // 取消按键
    private TextView cancelButton;
    // 消息视图
    private TextView messageView;

    //对话框回调接口
    public interface ConfirmCancelDialogListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmCancelDialog(Context context, String message, ConfirmCancelDialogListener callback) {
        super(context, R.style.cp_dialogNoTitle);
        super.setContentView(R.layout.dialog_no_title_confirm);
        // The view with id tv2 acts as confirm and tv1 as cancel. The same callback, possibly
        // null, is handed to both listeners.
        confirmButton = (TextView) findViewById(R.id.tv2);
        cancelButton = (TextView) findViewById(R.id.tv1);
        confirmButton.setOnClickListener(new ConfirmButtonListener(this, callback));
        cancelButton.setOnClickListener(new CancelButtonListener(this, callback));
        messageView = (TextView) findViewById(R.id.message);
        // The constructor sets the message as plain text, while setMessage parses it as HTML.
        messageView.setText(message);
    }

    public ConfirmCancelDialog(Context context, ConfirmCancelDialogListener callback) {
        this(context, "", callback);
    }

    /**
     * 点击返回键，是否关闭界面。
     *
     * @param dismissable 点击返回键，是否关闭界面
     */
    public ConfirmCancelDialog setBackDismissable(boolean dismissable) {
        if (dismissable) {
            setCancelable(true);
        } else {
            setCancelable(false);
        }
        return this;
    }

    public ConfirmCancelDialog setCancelText(String cancel) {
        // Null or empty text is ignored, leaving whatever label the layout gave the button.
        if (cancelButton != null && !TextUtils.isEmpty(cancel)) {
            cancelButton.setText(Html.fromHtml(cancel));
        }
        return this;
    }

    public ConfirmCancelDialog setConfirmText(String confirm) {
        if (confirmButton != null && !TextUtils.isEmpty(confirm)) {
            confirmButton.setText(Html.fromHtml(confirm));
        }
        return this;
    }


    @Override
    public void show() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.cp_dialogWindowAnim);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Width is the full display width. Height is capped only when it is a positive pixel value
        // above 0.9 times the display width: on a 1080-pixel-wide display a height of 1200 becomes
        // 972. WRAP_CONTENT and MATCH_PARENT are negative, so they pass through unchanged.
        layoutParams.width = (1 * display.getWidth());
        if (layoutParams.height > 0.9D * display.getWidth())
            layoutParams.height = (int) (0.9D * display.getWidth());
        window.setAttributes(layoutParams);
        super.show();
    }

    // 设置消息内容
    public ConfirmCancelDialog setMessage(String textString) {
        if (messageView != null && !TextUtils.isEmpty(textString)) {
            messageView.setText(Html.fromHtml(textString));
        }
        return this;
    }

}
