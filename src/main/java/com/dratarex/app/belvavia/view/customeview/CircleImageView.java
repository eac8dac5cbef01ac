package com.dratarex.app.belvavia.view.customeview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image view; the served de.hdodenhof circleimageview under the name the app uses.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
