/*
 * Tab view that inflates its own icon, caption and badge views and reads the icon, caption and two
 * caption colours from XML attributes. TabFragmentController calls setTabFoucus to mark the tab
 * focused or not, and getTabCaption to report its caption. setTips shows or hides a numeric badge.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;

public class TabItemView extends LinearLayout{

    private ImageView iconView;
    private TextView badgeView;
    private TextView captionView;
    /**
     * Either colour stays null when its attribute is absent; setTabFoucus then falls back to a
     * fixed colour.
     */
    private ColorStateList selectedTextColor = null;
    private ColorStateList unselectedTextColor = null;

    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FragmentTab);
        LayoutInflater.from(context).inflate(R.layout.layout_majortab, this);
        iconView = (ImageView) findViewById(R.id.iv_tabicon);
        captionView = (TextView) findViewById(R.id.tv_tabtips);
        badgeView = (TextView) findViewById(R.id.tv_tabtext);
        Drawable bgImg = ta.getDrawable(R.styleable.FragmentTab_tabIcon);
        CharSequence caption = ta.getText(R.styleable.FragmentTab_tabText);
        selectedTextColor = ta.getColorStateList(R.styleable.FragmentTab_textColorSelected);
        unselectedTextColor = ta.getColorStateList(R.styleable.FragmentTab_textColorNormal);
        iconView.setBackgroundDrawable(bgImg);
        captionView.setText(caption);
        ta.recycle();
    }

    /**
     * Returns an empty string when no caption view exists, so callers such as onTabChanged still
     * get a string.
     */
    public String getTabCaption(){
        if(captionView != null){
            return captionView.getText().toString();
        }
        return "";
    }

    public void setTabFoucus(boolean foucus){
        if(captionView != null) {
            if (foucus) {
                captionView.setTextColor(selectedTextColor == null ? ColorStateList.valueOf(0xff000000) : selectedTextColor);
            } else {
                captionView.setTextColor(unselectedTextColor == null ? ColorStateList.valueOf(0xffe8e8e8) : unselectedTextColor);
            }
        }
        // Setting the icon selected lets a state-list background drawable switch images.
        if(iconView != null) iconView.setSelected(foucus);
    }

    public void setTips(int value){
        if(badgeView != null){
            // Values above 99 show as "99+": 5 shows "5", 120 shows "99+", and 0 or less hides the
            // badge without changing its text.
            if(value > 0){
                String tips = value > 99 ? "99+" : String.valueOf(value);
                badgeView.setText(tips);
            }
            badgeView.setVisibility(value > 0 ? VISIBLE : GONE);
        }
    }
}
