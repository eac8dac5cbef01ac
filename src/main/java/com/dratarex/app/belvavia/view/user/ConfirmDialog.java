/*
 * A two-button confirmation dialog. The constructor inflates the layout, finds the title, the
 * content and both buttons, and gives each button a listener that closes the dialog and then
 * reports the choice through ConfirmDialogCallback. The setters return the dialog, so text can be
 * chained after construction. show() sizes and centres the window before it displays it.
 */
package com.dratarex.app.belvavia.view.user;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;

public class ConfirmDialog extends Dialog {
    private TextView titleView;

    private TextView contentView;

    private Button secondButton;
    private Button firstButton;

    /**
     * Listeners are attached before the text is set. A null callback is accepted because both
     * listeners check for it before calling back.
     */
    public ConfirmDialog(Context context, String title, String content, ConfirmDialogCallback confirmDialogCallback) {
        super(context, R.style.cp_dialogNoTitle);
        setContentView(R.layout.cp_dialog_confirmdialog);

        firstButton = (Button) findViewById(R.id.button1);
        secondButton = (Button) findViewById(R.id.button2);

        firstButton.setOnClickListener(new FirstButtonClickListener(this, confirmDialogCallback));
        secondButton.setOnClickListener(new SecondButtonClickListener(this, confirmDialogCallback));

        titleView = (TextView) findViewById(R.id.alertTitle);
        contentView = (TextView) findViewById(R.id.tv_content);

        titleView.setText(title);
        contentView.setText(content);
    }

    public ConfirmDialog(Context context, ConfirmDialogCallback confirmDialogCallback) {
        // Title and content start empty, so callers fill them with the chained setters before
        // show().
        this(context, "", "", confirmDialogCallback);
    }

    public ConfirmDialog setCancelableFlag(boolean flag) {
        this.setCancelable(flag);
        return this;
    }

    /**
     * Content and button text go through Html.fromHtml, so markup such as <b> is rendered and a
     * literal < must be escaped. The title setter sets plain text.
     */
    public ConfirmDialog setContent(String text) {
        if (contentView != null) {
            contentView.setText(Html.fromHtml(text));
        }
        return this;
    }

    public ConfirmDialog setSecondButtonText(String text) {
        if (secondButton != null) {
            secondButton.setText(Html.fromHtml(text));
        }

        return this;
    }

    public ConfirmDialog setFirstButtonText(String text){
        if (firstButton != null){
            firstButton.setText(Html.fromHtml(text));
        }

        return this;
    }

    @Override
    public void show() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setWindowAnimations(R.style.cp_dialogWindowAnim);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        p.width = d.getWidth();
        // The cap is 90% of the display width. On a 1080-pixel-wide display a height of 1200
        // becomes 972. A negative height such as WRAP_CONTENT is never above the cap, so it stays
        // as it is.
        if (p.height > d.getWidth() * 0.9) {
            p.height = (int) (d.getWidth() * 0.9);
        }
        // Attributes are applied before super.show(), so the dialog first appears full width and
        // centred.
        dialogWindow.setAttributes(p);
        super.show();
    }


    public ConfirmDialog setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }


    public interface ConfirmDialogCallback {
        void onFirstClick();

        void onSecondClick();
    }
}
