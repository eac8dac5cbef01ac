/*
 * Dialog for typing an image validation code, built from one inflated layout with a title, a code
 * image, a text input and a confirm button. Callers set the title and the image, attach click
 * listeners to the image and the confirm button, and read the typed text back with getCode.
 */
package com.dratarex.app.belvavia.view.user;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;

public class ValidateCodeDialog extends Dialog {
    // 标题栏
    private TextView title;
    // 图形验证码图像
    private ImageView codeImage;
    // 图形验证码输入框
    private EditText codeInput;
    // 确定按钮
    private Button confirmButton;

    public ValidateCodeDialog(Context context) {
        super(context,R.style.validatedialog);
        // Inflated without a parent; the four views are looked up on this view before
        // setContentView attaches it to the dialog.
        View view= LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_validate,null);
        title = (TextView) view.findViewById(R.id.title);
        codeImage = (ImageView) view.findViewById(R.id.iv_imagecode);
        codeInput = (EditText) view.findViewById(R.id.tv_img_code);
        confirmButton = (Button) view.findViewById(R.id.btn_confirm);
        setContentView(view);
    }

    public void setTitleText(String title) {
        this.title.setText(title);
    }

    public void setCodeImageClickListener(View.OnClickListener onClickListener) {
        codeImage.setOnClickListener(onClickListener);
    }

    /**
     * Returns the raw text without trimming; SubmitClickListener trims it.
     */
    public String getCode() {
        return codeInput.getText().toString();
    }

    public void setConfirmClickListener(View.OnClickListener onClickListener) {
        confirmButton.setOnClickListener(onClickListener);
    }

    public void setCodeImage(Drawable drawable) {
        // The drawable becomes the view's background rather than its image source, so it is
        // stretched to the view's bounds.
        codeImage.setBackground(drawable);
    }
}
