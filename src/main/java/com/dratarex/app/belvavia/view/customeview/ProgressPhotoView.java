/*
 * Zoomable photo view that shows loading progress. It clips its drawing to a rectangle with
 * 12-pixel rounded corners, and until setProgress reports 100 or more it covers the image with a
 * mask colour and a centred loading percentage. onLayout caches the size and text position that
 * onDraw uses. onMeasure gives a 100-pixel content size when the parent leaves the size open.
 */
package com.dratarex.app.belvavia.view.customeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.utils.ApplicationUtils;

import uk.co.senab.photoview.PhotoView;

/**
 * @desc 带进度文字显示的图层
 */

public class ProgressPhotoView extends PhotoView {

    /**
     * Starts at 0, so the overlay is shown from the first draw until setProgress is given 100 or
     * more.
     */
    private int progress;
    private Paint paint = new Paint();
    private int textX, textY;
    private int viewWidth, viewHeight;

    public ProgressPhotoView(Context context) {
        this(context, null);
    }

    public ProgressPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(Color.WHITE);
        paint.setTextSize(ApplicationUtils.spToPx(14));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each edge stops 12 pixels short of both corners, and each corner is a quadratic curve
        // with the corner itself as the control point; the clip is set before super.onDraw so the
        // image is cut too.
        if(viewWidth >= 12 && viewHeight > 12) {
            Path path = new Path();
            path.moveTo(12, 0);
            path.lineTo(viewWidth - 12, 0);
            path.quadTo(viewWidth, 0, viewWidth, 12);
            path.lineTo(viewWidth, viewHeight - 12);
            path.quadTo(viewWidth, viewHeight, viewWidth - 12, viewHeight);
            path.lineTo(12, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - 12);
            path.lineTo(0, 12);
            path.quadTo(0, 0, 12, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
        if(progress < 100) {//非完成状态才显示文字
            // The mask and text are drawn after the image, so they sit on top of it inside the
            // same rounded clip.
            canvas.drawColor(getContext().getResources().getColor(R.color.color_mask_img));
            canvas.drawText("加载中：" + progress + "%", textX, textY, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The baseline is shifted so the text's full height is centred, using offY = (bottom -
        // top) / 2 - bottom. With top -40, bottom 10 and height 200, offY is 15 and the baseline
        // is 115, so the text spans 75 to 125, centred on 100.
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        int fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        int offY = fontTotalHeight / 2 - fontMetrics.bottom;
        int newY = getMeasuredHeight() / 2 + offY;
        textX = getMeasuredWidth()/2;
        textY = newY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // Content size is a fixed 100 pixels plus padding. UNSPECIFIED uses it as is, AT_MOST caps
        // it at the offered size, and EXACTLY keeps the parent's size. With 10 pixels of padding
        // per side and AT_MOST 300, the result is EXACTLY 120.
        int widthAllPadding = getPaddingLeft() + 100 + getPaddingRight();
        int heightAllPadding = getPaddingTop() + 100 + getPaddingBottom();
        if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            // 如果是不规定，则设置相应宽度
            widthSize = widthAllPadding;
            widthMode = View.MeasureSpec.EXACTLY;
        }
        if (heightMode == View.MeasureSpec.UNSPECIFIED) {
            // 如果是不规定，则设置相应高度
            heightSize = heightAllPadding;
            heightMode = View.MeasureSpec.EXACTLY;
        }
        if (widthMode == View.MeasureSpec.AT_MOST) {
            // 最大宽度
            widthSize = Math.min(widthAllPadding, widthSize);
            widthMode = View.MeasureSpec.EXACTLY;
        }
        if (heightMode == View.MeasureSpec.AT_MOST) {
            // 最大高度
            heightSize = Math.min(heightAllPadding, heightSize);
            heightMode = View.MeasureSpec.EXACTLY;
        }

        // 重新设置MeasureSpec
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthSize, widthMode);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setProgress(int progress){
        this.progress = progress;
        invalidate();//强制重绘
    }
}
