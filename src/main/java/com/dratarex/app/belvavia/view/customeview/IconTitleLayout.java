/*
 * Row layout that inflates its own child views and fills them from XML attributes: a caption with
 * a colour, an optional right-hand tip text, an optional icon and an optional arrow. The
 * constructor reads every attribute before inflating, applies them to the views it finds, then
 * recycles the TypedArray. After that, only the caption and tip text can change, through two
 * null-guarded setters.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;

/**
 * @desc 图标标题布局
 */

public class IconTitleLayout extends LinearLayout {

    private TextView captionView;
    private TextView tipsView;
    private ImageView iconView;

    public IconTitleLayout(Context context) {
        this(context, null);
    }

    public IconTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //init styleable attrs
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconTitleLayout);
        // The flags default to false, which hides their views. The caption colour falls back to
        // color_333333.
        CharSequence caption = ta.getText(R.styleable.IconTitleLayout_caption);
        CharSequence tips = ta.getText(R.styleable.IconTitleLayout_rightTips);
        boolean showArrow = ta.getBoolean(R.styleable.IconTitleLayout_showArrow, false);
        boolean showIcon = ta.getBoolean(R.styleable.IconTitleLayout_showIcon, false);
        boolean showTips = ta.getBoolean(R.styleable.IconTitleLayout_showTips, false);
        Drawable icon = ta.getDrawable(R.styleable.IconTitleLayout_iconSrc);
        int captionColor = ta.getColor(R.styleable.IconTitleLayout_captionColor, android.support.v4.content.ContextCompat.getColor(context, R.color.color_333333));

        // Inflating with this as root attaches the layout's views directly to this LinearLayout,
        // which is why findViewById on this finds them.
        LayoutInflater.from(context).inflate(R.layout.cp_components_icontitlelayout, this);
        ImageView ivArrow = (ImageView) findViewById(R.id.iv_arrow);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        captionView = (TextView) findViewById(R.id.tv_caption);
        tipsView = (TextView) findViewById(R.id.tv_tips);

        // An unset caption or tip attribute comes back from getText as null, which TextView shows
        // as empty text.
        captionView.setText(caption);
        captionView.setTextColor(captionColor);
        tipsView.setText(tips);
        ivArrow.setVisibility(showArrow?VISIBLE:GONE);
        iconView.setVisibility(showIcon ? VISIBLE : GONE);
        tipsView.setVisibility(showTips ? VISIBLE : GONE);
        // The icon is applied as the view's background, not its image source, so it is stretched
        // to the view's bounds.
        iconView.setBackgroundDrawable(icon);
        ta.recycle();
    }

    public void setCaption(CharSequence caption){
        if(captionView != null) captionView.setText(caption);
    }

    public void setTips(CharSequence text){
        if(tipsView != null) tipsView.setText(text);
    }
}
