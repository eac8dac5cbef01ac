package com.dratarex.app.belvavia.qrcode.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.qrcode.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

/**
* This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
* transparency outside it, as well as the laser scanner animation and result points.
*
*/
public class ViewfinderView extends View {

private static float density;
private Paint paint;
private final int maskColor;
private final int resultColor;
private final int pointColor;
boolean initialized;

private int cornerLength;
private int scanLineY;
private int frameBottom;
// 扫描线每次移动5像素
private static final int SPEEN_DISTANCE = 5;

// 线宽
private static final int LINE_WIDTH = 10;

public ViewfinderView(Context context, AttributeSet attrs) {
super(context, attrs); // 获取density
density = context.getResources().getDisplayMetrics().density;
cornerLength = (int) (20 * density); // 初始化Paint
paint = new Paint();

Resources resources = getResources();
// 获取颜色
maskColor = resources.getColor(R.color.viewfinder_mask);
resultColor = resources.getColor(R.color.result_view);
pointColor = resources.getColor(R.color.possible_result_points);
possiblePoints = new HashSet<>(5);
}

private Bitmap resultBitmap;
private Collection<ResultPoint> possiblePoints; private Collection<ResultPoint>
lastPossiblePoints;
public void clearResultBitmap() { resultBitmap = null; invalidate();
}
@Override
public void onDraw(Canvas canvas) { Rect frame = null;
    try {
        frame = CameraManager.get().getFramingRect();
    } catch (Exception e) {
        e.printStackTrace();
    }
    if (frame == null) { return;
}
    if (!initialized) {
        initialized = true;
        scanLineY = frame.top;
        frameBottom = frame.bottom;
    }
    int width = canvas.getWidth();
    int height = canvas.getHeight();
    // 绘制扫描框外的遮罩
    paint.setColor(resultBitmap != null ? resultColor : maskColor); // 上
    canvas.drawRect(0, 0, width, frame.top, paint); // 左
    canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint); // 右
    canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint); // 下
    canvas.drawRect(0, frame.bottom + 1, width, height, paint);

    if (resultBitmap != null) { paint.setAlpha(255);
        canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
    } else { paint.setColor(Color.WHITE);
        //左上角
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + LINE_WIDTH, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + LINE_WIDTH, frame.top + cornerLength, paint);
        //右上角
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + LINE_WIDTH, paint);
        canvas.drawRect(frame.right - LINE_WIDTH, frame.top, frame.right, frame.top + cornerLength, paint);
        //左下角
        canvas.drawRect(frame.left, frame.bottom - LINE_WIDTH, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + LINE_WIDTH, frame.bottom, paint);
        //右下角
        canvas.drawRect(frame.right - cornerLength, frame.bottom - LINE_WIDTH, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - LINE_WIDTH, frame.bottom - cornerLength, frame.right, frame.bottom, paint);
        // 绘制移动扫描线
        scanLineY += SPEEN_DISTANCE;
        if (scanLineY >= frame.bottom) {
            scanLineY = frame.top;
        }
        // 获取扫描线移动区域，放在扫描框里面，左、右个留5像素
        canvas.drawRect(frame.left + 5, scanLineY - 3, frame.right - 5, scanLineY + 3, paint); // 扫描框下面的文字
        paint.setColor(Color.WHITE);
        paint.setTextSize(16 * density);
        paint.setAlpha(0x60);
        paint.setTypeface(Typeface.create("System", Typeface.BOLD)); //获取文字宽度
        Rect rect = new Rect();
        paint.getTextBounds(getResources().getString(R.string.scan_text), 0, getResources().getString(R.string.scan_text).length(), rect);
        canvas.drawText(getResources().getString(R.string.scan_text), (getMeasuredWidth() / 2) - (rect.width() / 2), frame.bottom + 30 * density, paint);
        Rect rect1 = new Rect();
        paint.getTextBounds(getResources().getString(R.string.app_name), 0, getResources().getString(R.string.app_name).length(), rect1);
        canvas.drawText(getResources().getString(R.string.app_name), (getMeasuredWidth() / 2) - (rect1.width() / 2), frame.bottom + 30 * density * 2, paint);
        // 绘制可能的结果点
        Collection<ResultPoint> currentPossible = possiblePoints;
        Collection<ResultPoint> currentLast = lastPossiblePoints;
        synchronized (currentPossible) {
        if (currentPossible.isEmpty()) { lastPossiblePoints = null; } else { possiblePoints = new HashSet<ResultPoint>(5);
            lastPossiblePoints = currentPossible; paint.setAlpha(255); paint.setColor(pointColor);
            for (ResultPoint point : currentPossible) { canvas.drawCircle(frame.left + point.getX(),
                    frame.top + point.getY(), 6.0f, paint);
            }
        }
        }

        if (currentLast != null) {
            paint.setAlpha(127);
            paint.setColor(pointColor);
            synchronized (currentLast) {
            for (ResultPoint point : currentLast) {
                canvas.drawCircle(frame.left + point.getX(),
                        frame.top + point.getY(), 3.0f, paint);
            }
            }
        }
        // Request another update at the animation interval, but only
        // repaint the laser line, not the entire viewfinder mask.
        postInvalidateDelayed(10, frame.left, frame.top, frame.right, frame.bottom);
    }
}
public void addPossiblePoint(ResultPoint point) { Collection<ResultPoint> points = possiblePoints;
    synchronized (points) { points.add(point); }
}
}
