package com.dratarex.app.belvavia.view.customeview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * @desc 图文视图
 */
public class AsImageTextView extends AppCompatTextView {

    public AsImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
