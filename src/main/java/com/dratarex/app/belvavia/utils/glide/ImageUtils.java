package com.dratarex.app.belvavia.utils.glide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.ImageView;

import app.network.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image loading through Glide and bitmap helpers.
 */
public class ImageUtils {
    private static boolean progressLoaderRegistered;

    /**
     * Puts Glide's network loading on an OkHttp client with ProgressInterceptor, once per process.
     */
    private static synchronized void registerProgressLoader(Context context) {
        if (progressLoaderRegistered) {
            return;
        }
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(ApiClient.getClient().newBuilder()
                        .addInterceptor(new ProgressInterceptor()).build()));
        progressLoaderRegistered = true;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        registerProgressLoader(context);
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageWithSize(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        registerProgressLoader(context);
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(errorRes))
                .into(imageView);
    }

    public static void loadImageWithListener(Context context, String url, int errorRes, RequestListener<Drawable> listener, ImageView imageView) {
        registerProgressLoader(context);
        Glide.with(context).load(url)
                .apply(new RequestOptions().error(errorRes))
                .listener(listener)
                .into(imageView);
    }

    public static void loadImageInto(Context context, String url, Target<Drawable> target) {
        registerProgressLoader(context);
        Glide.with(context).load(url).into(target);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The application icon as a bitmap; adaptive icons (API 26+) are drawn onto a canvas. Null when
     * the package is not found.
     */
    public static Bitmap getAppIconBitmap(PackageManager pm, String packageName) {
        try {
            return drawableToBitmap(pm.getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap decodeBase64(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Writes the bitmap as a JPEG into the cache directory and returns its path, or null when
     * writing fails.
     */
    public static String saveBitmapToCache(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".jpg");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Scales the image down to fit maxWidth x maxHeight (keeping its aspect ratio), compresses it
     * with format and quality, and writes it to destinationPath.
     */
    public static File saveCompressed(File imageFile, int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality, String destinationPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + imageFile);
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File destination = new File(destinationPath);
        File parent = destination.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        FileOutputStream out = new FileOutputStream(destination);
        try {
            bitmap.compress(format, quality, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return destination;
    }
}
