package com.dratarex.app.belvavia.qrcode.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.qrcode.camera.CameraManager;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Decodes preview frames on the decode thread. A frame with a barcode, or any frame in
 * ScanMode.SINGLE, goes back as decode_succeeded with the result (null in SINGLE) and a
 * greyscale picture of the framed part; any other frame as decode_failed.
 */
final class DecodeHandler extends Handler {
    static final String BARCODE_BITMAP = "barcode_bitmap";

    private final Handler captureHandler;
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    DecodeHandler(Looper looper, Handler captureHandler, Vector<BarcodeFormat> decodeFormats,
                  String characterSet, ResultPointCallback resultPointCallback) {
        super(looper);
        this.captureHandler = captureHandler;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        }
    }

    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(data, width, height);
        Result rawResult = null;
        if (CameraManager.get().getScanMode() == CameraManager.ScanMode.DEFAULT) {
            try {
                rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException re) {
                // no barcode in this frame
            } finally {
                multiFormatReader.reset();
            }
            if (rawResult == null) {
                Message.obtain(captureHandler, R.id.decode_failed).sendToTarget();
                return;
            }
        }
        Message message = Message.obtain(captureHandler, R.id.decode_succeeded, rawResult);
        Bundle bundle = new Bundle();
        int[] pixels = source.renderThumbnail();
        bundle.putParcelable(BARCODE_BITMAP, Bitmap.createBitmap(pixels, source.getThumbnailWidth(),
                source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
        message.setData(bundle);
        message.sendToTarget();
    }
}
