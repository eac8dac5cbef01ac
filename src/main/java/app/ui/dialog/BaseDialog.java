/*
 * Base for dialogs whose subclass supplies the content view. onCreate drops the title bar,
 * attaches that view with an optional click listener, then makes the window transparent and
 * full-size.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义对话框基础类
 */
public abstract class BaseDialog extends Dialog {

    // 子类实现创建对话框视图
    protected abstract View createContentView();

    // 内容区域点击监听器
    protected View.OnClickListener getContentClickListener() {
        // The default of null means the content view gets no click listener. Subclasses override
        // this to add one.
        return null;
    }

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View contentView = createContentView();
        if (getContentClickListener() != null) {
            contentView.setOnClickListener(getContentClickListener());
        }
        setContentView(contentView);
        // A transparent window background, so only the content view shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置层的尺寸
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
    }
}
