package com.dratarex.app.belvavia.qrcode.decode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.qrcode.QrCodeActivity;
import com.dratarex.app.belvavia.qrcode.camera.CameraManager;
import com.dratarex.app.belvavia.qrcode.view.ViewfinderPointListener;

import java.util.Vector;

/**
 * Runs the scan on the main thread: starts the preview, sends frames to the decode thread one at
 * a time and hands each result to the activity. decode_failed asks for the next frame.
 */
public final class CaptureHandler extends Handler {
    private final QrCodeActivity activity;
    private final HandlerThread decodeThread;
    private final DecodeHandler decodeHandler;

    public CaptureHandler(QrCodeActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, decodeFormats, characterSet,
                new ViewfinderPointListener(activity.getViewfinderView()));
        CameraManager.get().startPreview();
        activity.drawViewfinder();
        CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode_succeeded) {
            Bitmap barcode = message.getData().getParcelable(DecodeHandler.BARCODE_BITMAP);
            activity.handleDecode((Result) message.obj, barcode);
        } else if (message.what == R.id.decode_failed) {
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    /**
     * Stops the preview and the decode thread; results still on their way are dropped.
     */
    public void quit() {
        CameraManager.get().stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }
}
