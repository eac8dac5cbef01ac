/*
 * Encodes text as a QR code bitmap, can draw a centred logo on a white rounded backing, and writes
 * the result as a PNG file. createQrCodeImage does the encoding and saving, and reports the
 * outcome only through QrCodeCallback. It calls overlayLogo, which calls toRoundedBitmap to clip
 * the logo's corners. The callback may be null, and then the outcome is not reported at all.
 */
package com.dratarex.app.belvavia.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class QrCodeUtils {
    /**
     * The callback gets exactly one call: onSuccess with savePath after a PNG is written, or
     * onFailure for empty content, an encode or file error, or a failed compress.
     */
    public static void createQrCodeImage(String qrContent, int width, int height, Bitmap logo, String savePath, QrCodeCallback callback) {
        try {
            if (qrContent == null || "".equals(qrContent)) {
                if (callback != null) {
                    callback.onFailure();
                }
                return;
            }
            //配置参数
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets the code survive damage to roughly 30% of its modules, which leaves
            // room for the logo covering the centre.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//容错级别
            //图像数据转换，使用了矩阵转换 第二个参数是BarcodeFormat 枚举
            hints.put(EncodeHintType.MARGIN, 2);
            BitMatrix bitMatrix = new QRCodeWriter().encode(qrContent, BarcodeFormat.QR_CODE, width, height, hints);
            //创建像素数组
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff555555;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            Bitmap finalBitmap = null;
            // If overlayLogo returns null, finalBitmap is null, nothing is written and the result
            // is onFailure.
            if (logo != null) {
                finalBitmap = overlayLogo(bitmap, logo);
            } else {
                finalBitmap = bitmap;
            }

            boolean saved = false;
            if (finalBitmap != null) {
                try (FileOutputStream out = new FileOutputStream(savePath)) {
                    // PNG is lossless, so the quality value 100 has no effect; the file is closed
                    // by try-with-resources even if compress throws.
                    saved = finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            if (saved) {
                if (callback != null) {
                    callback.onSuccess(savePath);
                }
            } else {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure();
            }
        }

    }

    // 二维码Logo处理
    private static Bitmap overlayLogo(Bitmap qrcodeBitmap, Bitmap logoBitmap) {
        // Returns null when the QR bitmap is missing or has zero size, and the QR bitmap unchanged
        // when the logo is missing or has zero size.
        if (qrcodeBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrcodeBitmap;
        }
        int qrcodeW = qrcodeBitmap.getWidth();
        int qrcodeH = qrcodeBitmap.getHeight();
        int logoW = logoBitmap.getWidth();
        int logoH = logoBitmap.getHeight();
        if (qrcodeW == 0 || qrcodeH == 0) {
            return null;
        }
        if (logoW == 0 || logoH == 0) {
            return qrcodeBitmap;
        }
        // logo大小为二维码整体大小的1/5
        float scAleSize = 1.0f * qrcodeW / 5 / logoW;
        // The logo is scaled to one fifth of the QR width: a 500 px code with a 200 px logo gives
        // 500/5/200 = 0.5, so the logo is drawn 100 px wide.
        Bitmap bitmap = Bitmap.createBitmap(qrcodeW, qrcodeH, Bitmap.Config.ARGB_8888);  // 作图
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrcodeBitmap, 0, 0, null);
            // Scales about the centre, so the backing and logo below can use unscaled centred
            // coordinates and still land centred. Their sizes, including the 7-unit padding and
            // 15-unit radius, shrink by the same factor, e.g. 3.5 px padding at 0.5.
            canvas.scale(scAleSize, scAleSize, qrcodeW / 2, qrcodeH / 2);
            //画底层小圆角矩形
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(new RectF((qrcodeW - logoW) / 2 - 7,
                    (qrcodeH - logoH) / 2 - 7,
                    (qrcodeW - logoW) / 2 + logoW + 7, (qrcodeH - logoH) / 2 + logoH + 7),
                    15, 15, paint);

            // The logo gets its corners rounded at radius 15 in its own pixels before scaling.
            canvas.drawBitmap(QrCodeUtils.toRoundedBitmap(logoBitmap, 15), (qrcodeW - logoW) / 2, (qrcodeH - logoH) / 2, null);
            canvas.save();
            canvas.restore();
            return bitmap;
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns a new bitmap the size of the input, in which only pixels inside a rounded rectangle
     * of the given radius are kept and the corners are transparent.
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        float roundPx = radius;

        paint.setAntiAlias(true);
        // Clears the output to fully transparent, so the corners outside the mask stay
        // see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps the source only where the destination is opaque, so the bitmap is cut to
        // the rounded rectangle; the grey fill colour counts only through its alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Reports the outcome of createQrCodeImage: onFailure gives no reason, and onSuccess receives
     * the path that was written.
     */
    public interface QrCodeCallback {
        void onFailure();

        void onSuccess(String filePath);
    }
}
