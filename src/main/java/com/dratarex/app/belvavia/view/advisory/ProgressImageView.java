/*
 * Image view that clips its content to a rectangle with 12-pixel rounded corners. While progress
 * is below 100, it covers the image with a mask colour and a centred white percentage label.
 * onMeasure turns an unspecified or bounded size into a 100-pixel default plus padding. onLayout
 * caches the measured size and the text anchor, and onDraw reads those cached values. setProgress
 * stores the value and requests a redraw.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.utils.ApplicationUtils;

public class ProgressImageView extends android.support.v7.widget.AppCompatImageView {

    private Paint paint;
    private int viewWidth;
    private int viewHeight;

    /**
     * The text anchor is set in onLayout. progress starts at 0, so a new view shows the mask and
     * "0%" until setProgress raises it.
     */
    private int textX, textY, progress;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        // Text size is given in sp and converted to pixels once, at construction.
        paint.setTextSize(ApplicationUtils.spToPx(12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping needs a width of at least 12 and a height above 12; smaller views draw without
        // rounded corners.
        if (viewWidth >= 12 && viewHeight > 12) {
            //创建圆角矩形路径
            Path path = new Path();
            // Each corner is a quadratic curve whose control point is the true corner, so the
            // rounding approximates a 12-pixel radius rather than tracing a circular arc.
            path.moveTo(12, 0);
            path.lineTo(viewWidth - 12, 0);
            path.quadTo(viewWidth, 0, viewWidth, 12);
            path.lineTo(viewWidth, viewHeight - 12);
            path.quadTo(viewWidth, viewHeight, viewWidth - 12, viewHeight);
            path.lineTo(12, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - 12);
            path.lineTo(0, 12);
            path.quadTo(0, 0, 12, 0);
            //裁剪出圆角矩形
            canvas.clipPath(path);
        }

        // The image is drawn after clipping, so the image itself gets rounded corners, and before
        // the mask, so the mask lies on top.
        super.onDraw(canvas);

        // At 100 or above, only the image is drawn.
        if (progress < 100) {
            //绘制蒙层和进度文字
            canvas.drawColor(getContext().getResources().getColor(R.color.color_mask_img));
            canvas.drawText(progress + "%", textX, textY, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        int height = fontMetrics.bottom - fontMetrics.top;
        // Places the baseline so the font's top-to-bottom box is vertically centred. For example,
        // a 100-pixel-high view with top -30 and bottom 8 gives height 38 and textY = 50 + 19 - 8
        // = 61.
        textY = getMeasuredHeight() / 2 + height / 2 - fontMetrics.bottom;
        textX = getMeasuredWidth() / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int widthSpecSize;
        int heightSpecSize;

        //设置默认尺寸
        int defaultSize = 100;
        int defaultWidth = getPaddingLeft() + defaultSize + getPaddingRight();
        int defaultHeight = getPaddingTop() + defaultSize + getPaddingBottom();

        //UNSPECIFIED: 使用默认尺寸
        //AT_MOST: 取默认尺寸与可用空间的较小值
        //EXACTLY: 不改变
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            // UNSPECIFIED becomes an exact default of 100 pixels plus padding; with 10 pixels of
            // padding on each side, that is 120.
            widthMode = MeasureSpec.EXACTLY;
            widthSize = defaultWidth;
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightMode = MeasureSpec.EXACTLY;
            heightSize = defaultHeight;
        }

        // AT_MOST takes the smaller of the default and the limit. With a default of 120, a limit
        // of 80 gives exactly 80, and a limit of 300 gives exactly 120. EXACTLY specs from the
        // parent pass through unchanged.
        if (widthMode == MeasureSpec.AT_MOST) {
            widthMode = MeasureSpec.EXACTLY;
            widthSize = Math.min(defaultWidth, widthSize);
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightMode = MeasureSpec.EXACTLY;
            heightSize = Math.min(defaultHeight, heightSize);
        }

        widthSpecSize = widthSize;
        heightSpecSize = heightSize;

        // Both specs reach the superclass as EXACTLY, so the image view takes these sizes as given
        // instead of sizing itself from the drawable.
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSpecSize, widthMode),
                MeasureSpec.makeMeasureSpec(heightSpecSize, heightMode));
    }


    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate schedules onDraw to read the new value without re-measuring. Like any view
        // invalidate, it is meant for the UI thread.
        invalidate();
    }
}
