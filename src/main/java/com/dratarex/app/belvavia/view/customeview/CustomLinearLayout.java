/*
 * Builds a form-row compound view. The constructor inflates a fixed layout into this layout, then
 * applies the styleable attributes: title and tips text, arrow icon and size, required marker, and
 * visibility flags for the edit text, tips, arrow and separator. Public setters change the text,
 * hint, input type and required marker after construction. setTipsGravity moves the tips by
 * swapping RelativeLayout rules, and setArrowIcon resizes the arrow through the same kind of
 * params. Both depend on the inflated children sitting inside a RelativeLayout.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.utils.ApplicationUtils;

public class CustomLinearLayout extends LinearLayout {

    private TextView titleView;
    private TextView necessaryView;
    private ImageView arrowView;
    private TextView tipsView;
    private EditText editText;
    private View separator;

    private boolean necessary;
    private boolean tipsAtParentStart;

    public CustomLinearLayout(Context context) {
        this(context, null);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Defaults when an attribute is absent: the edit text, tips, arrow and separator are
        // shown, and the required marker is hidden.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomLinearLayout);
        CharSequence caption = ta.getText(R.styleable.CustomLinearLayout_titleText);
        CharSequence tips = ta.getText(R.styleable.CustomLinearLayout_tips);
        int arrow = ta.getResourceId(R.styleable.CustomLinearLayout_arrowIcon, R.mipmap.cp_icon_arrow_right);
        // A value of 0 leaves the arrow's size as set in the layout XML; see setArrowIcon.
        int width = ta.getDimensionPixelOffset(R.styleable.CustomLinearLayout_arrowWidth, 0);
        int height = ta.getDimensionPixelOffset(R.styleable.CustomLinearLayout_arrowHeight, 0);
        necessary = ta.getBoolean(R.styleable.CustomLinearLayout_necessary, false);
        boolean showEditText = ta.getBoolean(R.styleable.CustomLinearLayout_showEditText, true);
        boolean showTips = ta.getBoolean(R.styleable.CustomLinearLayout_showTipsText, true);
        boolean showArrow = ta.getBoolean(R.styleable.CustomLinearLayout_showRightArrow, true);
        boolean showSeparator = ta.getBoolean(R.styleable.CustomLinearLayout_showSeparator, true);
        String tipsGravity = ta.getString(R.styleable.CustomLinearLayout_tipsGravity);

        ta.recycle();

        // Passing this as the parent attaches the inflated views, and the returned root is this
        // layout itself.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_member_lineary_layout, this);
        titleView = (TextView) root.findViewById(R.id.tv_caption);
        necessaryView = (TextView) root.findViewById(R.id.tv_is_necessary);
        arrowView = (ImageView) root.findViewById(R.id.iv_arrow);
        tipsView = (TextView) root.findViewById(R.id.tv_tips);
        editText = (EditText) root.findViewById(R.id.edit_text);
        separator = root.findViewById(R.id.separator);

        // A default hint that setEtHint or setEditText(int) can replace.
        editText.setHint(R.string.please_insert);

        titleView.setText(caption);
        tipsView.setText(tips);

        setViewVisible(necessaryView, necessary);
        setViewVisible(editText, showEditText);
        setViewVisible(separator, showSeparator);

        if (showTips) {
            tipsView.setVisibility(View.VISIBLE);
            setTipsGravity(tipsGravity);
        } else {
            tipsView.setVisibility(View.GONE);
        }

        if (showArrow) {
            arrowView.setVisibility(View.VISIBLE);
            setArrowIcon(arrow, width, height);
        } else {
            // INVISIBLE keeps the arrow's space, so tips placed START_OF the arrow stay in
            // position.
            arrowView.setVisibility(View.INVISIBLE);
        }
    }

    private void setViewVisible(View v, boolean show) {
        v.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the text trimmed, so "  ab " comes back as "ab".
     */
    public String getEditText() {
        return editText.getText().toString().trim();
    }

    public String getTips() {
        return tipsView.getText().toString().trim();
    }

    /**
     * Unlike setEditText(String), this sets the hint, not the content.
     */
    public void setEditText(int resId) {
        editText.setHint(resId);
    }

    public void setEditTextType(int content) {
        editText.setInputType(content);
    }

    public void setEtHint(String hint) {
        editText.setHint(hint);
    }

    public void setNecessary(boolean necessary) {
        this.necessary = necessary;
        if (necessary) {
            necessaryView.setVisibility(View.VISIBLE);
        } else {
            necessaryView.setVisibility(View.GONE);
        }
    }

    /**
     * tipText value
     */
    public void setTips(String text) {
        tipsView.setText(text);
    }

    public void setTipsGravity(String g) {
        // A null or empty gravity keeps the current placement, including the one from the XML
        // layout.
        if (TextUtils.isEmpty(g)) {
            return;
        }

        // This cast requires the tips view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tipsView.getLayoutParams();
        params.removeRule(RelativeLayout.LEFT_OF);
        params.removeRule(RelativeLayout.RIGHT_OF);
        params.removeRule(RelativeLayout.START_OF);
        params.removeRule(RelativeLayout.END_OF);
        params.removeRule(RelativeLayout.ALIGN_PARENT_START);
        // Clears only the start margin added by an earlier "left" call before the rules are
        // rebuilt.
        if (tipsAtParentStart) {
            params.setMarginStart(0);
        }
        // Matches "left" exactly and case-sensitively; any other non-empty value, such as "right",
        // takes the else branch.
        tipsAtParentStart = g.equals("left");

        if (g.equals("left")) {
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            params.setMarginStart(ApplicationUtils.dpToPx(95));
        } else {
            // Places the tips just before the arrow with a 20dp gap at the end.
            params.addRule(RelativeLayout.START_OF, arrowView.getId());
            params.setMarginEnd(ApplicationUtils.dpToPx(20));
        }

        // Setting the params again triggers a new layout pass with the changed rules.
        tipsView.setLayoutParams(params);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public void setEditText(String text) {
        editText.setText(text);
    }

    public void setTips(int resId) {
        tipsView.setText(resId);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setArrowIcon(int resId, int width, int height) {
        arrowView.setImageResource(resId);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();

        // A width or height of zero or less keeps the existing value from the layout.
        if (width > 0) {
            params.width = width;
        }

        if (height > 0) {
            params.height = height;
        }

        arrowView.setLayoutParams(params);
    }

    /**
     * color is a resolved color int passed to setTextColor, not a resource id.
     */
    public void setTipsColored(String text, int color) {
        tipsView.setTextColor(color);
        tipsView.setText(text);
    }
}
