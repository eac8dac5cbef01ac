package cn.bingoogolapple.photopicker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in for the unserved BGA photopicker library: finding image files in a
 * directory and decoding them at a reduced size for display.
 */
public final class PhotoFiles {

    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");

    private PhotoFiles() {
    }

    /** Paths of the image files directly in dir, newest first; empty when dir can't be read. */
    public static ArrayList<String> listImages(File dir) {
        ArrayList<String> paths = new ArrayList<String>();
        File[] files = dir == null ? null : dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile() && isImage(file.getName());
            }
        });
        if (files == null) {
            return paths;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                long diff = b.lastModified() - a.lastModified();
                return diff > 0 ? 1 : diff < 0 ? -1 : a.getName().compareTo(b.getName());
            }
        });
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    static boolean isImage(String name) {
        int dot = name.lastIndexOf('.');
        return dot >= 0 && IMAGE_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.US));
    }

    /**
     * The image at path decoded so that neither side is much more than maxSide pixels, or null when
     * it can't be decoded.
     */
    public static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxSide || bounds.outHeight / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
