/*
 * A message dialog with one confirm button, built from a fixed layout in the constructor. The
 * button's listener dismisses the dialog and reports to the optional callback. The setters return
 * this for chaining, and show centres the window at full display width.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;

// 无标题对话框
public class NoTitleAlertDialog extends Dialog {
    // 确认按键
    private TextView confirmButton;
    // 消息内容
    private TextView messageView;
// 对话框回调
    public interface NoTitleAlertDialogListener {
        void onConfirm();
    }

    public NoTitleAlertDialog(Context context, String message, NoTitleAlertDialogListener callback) {
        super(context, R.style.cp_dialogNoTitle);
        super.setContentView(R.layout.dialog_no_title_alert);
        this.confirmButton = ((TextView) findViewById(R.id.tv));
        // 设置按键的点击监听器
        this.confirmButton.setOnClickListener(new NoTitleAlertClickListener(this, callback));
        this.messageView = ((TextView) findViewById(R.id.message));
        // Set as plain text here, while setMessage instead parses HTML.
        this.messageView.setText(message);
    }

    public NoTitleAlertDialog(Context context, NoTitleAlertDialogListener callback) {
        this(context, "", callback);
    }
// 设置对话框消息内容
    public NoTitleAlertDialog setMessage(String message) {
        // Unlike ConfirmCancelDialog, there is no empty check, so an empty string replaces the
        // current message.
        if (messageView != null) {
            messageView.setText(Html.fromHtml(message));
        }
        return this;
    }
// 设置确认按键文字
    public NoTitleAlertDialog setConfirmText(String confirmText) {
        if (confirmButton != null) {
            confirmButton.setText(Html.fromHtml(confirmText));
        }
        return this;
    }
// 显示对话框
    @Override
    public void show() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.cp_dialogWindowAnim);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Same sizing as ConfirmCancelDialog. Only a positive height above 0.9 times the display
        // width is cut, for example from 1200 to 972 on a 1080-wide display.
        layoutParams.width = (1 * display.getWidth());
        if (layoutParams.height > 0.9D * display.getWidth())
            layoutParams.height = (int) (0.9D * display.getWidth());
        window.setAttributes(layoutParams);
        super.show();
    }
}
