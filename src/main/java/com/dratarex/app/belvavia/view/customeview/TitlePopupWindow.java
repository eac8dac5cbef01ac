/*
 * Shows a small transparent popup with collect and share entries below an anchor view, against the
 * screen's right edge. The constructor inflates the layout, sets a fixed size in dp and wires both
 * rows to listeners that dismiss the popup before calling the matching TitlePopupListener method.
 * After that, showNearAnchor positions and shows the popup.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dratarex.app.belvavia.R;

public class TitlePopupWindow extends PopupWindow {

    private View contentView;
    private Context context;
    /**
     * Gap in raw pixels, not dp, between the popup's right edge and the screen's right edge.
     */
    protected final int margin = 10;
    private Rect anchorRect = new Rect();
    private TitlePopupListener listener;
    /**
     * Reused for every getLocationOnScreen call, so showing the popup does not allocate a new
     * array.
     */
    private final int[] location = new int[2];

    /**
     * 构造函数
     */
    public TitlePopupWindow(Activity context, TitlePopupListener listener) {
        this.listener = listener;
        this.context = context;
        // The 130 by 100 dp size is converted to pixels for this display; at density 2.0 that
        // gives 260 by 200 px.
        int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                130, context.getResources().getDisplayMetrics());
        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                100, context.getResources().getDisplayMetrics());
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 设置布局文件
        contentView = inflater.inflate(R.layout.layout_titile_pop, null);
        this.setContentView(contentView);
        this.setWidth(widthPx);
        this.setHeight(heightPx);
        // Being focusable and outside-touchable, with a background set, lets a touch outside close
        // the popup; a transparent background keeps the layout's own look.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout collect = (LinearLayout) contentView.findViewById(R.id.collection);
        LinearLayout share = (LinearLayout) contentView.findViewById(R.id.share);

        collect.setOnClickListener(new CollectClickListener(TitlePopupWindow.this, listener));
        share.setOnClickListener(new ShareClickListener(TitlePopupWindow.this, listener));
    }

    public void showNearAnchor(View anchor) {
        final int screenWidth =context.getResources().getDisplayMetrics().widthPixels;

        final   int[] location = this.location;
        anchor.getLocationOnScreen(location);
        anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

        // x aligns the popup to the right: on a 1080 px wide screen with a 260 px popup, x = 1080
        // - 10 - 260 = 810; y is the anchor's bottom edge, so the popup sits just below the
        // anchor.
        int x = screenWidth - margin - getWidth();
        int y =  anchorRect.bottom;

        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
    public static interface TitlePopupListener{
        void onShare();
        void onCollect();
    }
}
