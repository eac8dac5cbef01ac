package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the unserved WaveLineView library: a view drawing a few moving sine lines (a voice
 * wave). startAnim() sets them moving, onPause()/onResume() stop and restart the movement with the
 * screen, release() stops it for good.
 */
public class WaveLineView extends View {

    private static final int LINES = 3;
    private static final float CYCLES = 1.5f;
    private static final float RADIANS_PER_MS = 0.004f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean started;
    private boolean paused;
    private boolean released;
    private float phase;
    private long lastFrameTime;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2196F3);
    }

    public void startAnim() {
        if (released) {
            return;
        }
        started = true;
        lastFrameTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        if (paused) {
            paused = false;
            lastFrameTime = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void release() {
        released = true;
        started = false;
        invalidate();
    }

    private boolean moving() {
        return started && !paused && !released;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (released || width == 0 || height == 0) {
            return;
        }
        if (moving()) {
            long now = SystemClock.uptimeMillis();
            phase += (now - lastFrameTime) * RADIANS_PER_MS;
            lastFrameTime = now;
        }
        float middle = height / 2f;
        for (int line = 0; line < LINES; line++) {
            float amplitude = middle * 0.8f / (line + 1);
            float linePhase = phase * (1 + line * 0.3f) + line;
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                float along = (float) x / width;
                // The wave fades out towards both ends.
                float envelope = (float) Math.sin(Math.PI * along);
                float y = middle + amplitude * envelope
                        * (float) Math.sin(2 * Math.PI * CYCLES * along + linePhase);
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setAlpha(255 / (line + 1));
            canvas.drawPath(path, paint);
        }
        if (moving()) {
            postInvalidateOnAnimation();
        }
    }
}
