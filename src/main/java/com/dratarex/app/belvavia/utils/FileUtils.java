/*
 * Manages the app's cache subfolders and deletes files. getModuleDir picks the external cache when
 * storage is mounted and the internal cache otherwise, appends "belvavia" and a module name, and
 * creates the folder on demand. The named directory getters and the path builders all route
 * through it. saveStreamToFile copies a stream into a file, and removeDirectory deletes a tree
 * recursively, with or without its root.
 */
package com.dratarex.app.belvavia.utils;

import android.content.Context;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtils {

    private static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    private static File getCacheRoot(Context context) {
        File rootDir;
        if (isSdCardMounted()) {
            rootDir = context.getExternalCacheDir();
        } else {
            rootDir = context.getCacheDir();
        }
        return rootDir;
    }

    public static boolean fileExists(File file) {
        return file.exists();
    }

    /**
     * Any existing file is replaced, and both streams are closed whatever happens, including the
     * caller's input stream, which cannot be reused afterwards. The method returns true only when
     * the whole stream was copied and both closes succeeded.
     */
    public static boolean saveStreamToFile(InputStream stream, File file) {
        if (fileExists(file)) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] data = new byte[1024];
            int len;
            while ((len = stream.read(data)) != -1) {
                fos.write(data, 0, len);
            }
            // Closing here lets an error on close reach the catch and return false. closeQuietly
            // in finally covers the paths that leave early.
            stream.close();
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(fos);
            closeQuietly(stream);
        }
    }

    /**
     * Swallows close failures so that cleanup in finally cannot replace the method's own result.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }

    public static final String PHOTO_DIR_NAME = "photo";
    public static final String VOICE_DIR_NAME = "voice";
    public static final String APK_DIR_NAME = "apk";
    public static final String QRCODE_DIR_NAME = "qrcode";

    public static String getPhotoDir(Context context) {
        return getModuleDir(context, PHOTO_DIR_NAME);
    }

    public static String getVoiceDir(Context context) {
        return getModuleDir(context, VOICE_DIR_NAME);
    }

    public static String getApkDir(Context context) {
        return getModuleDir(context, APK_DIR_NAME);
    }

    public static String getQrcodeDir(Context context) {
        return getModuleDir(context, QRCODE_DIR_NAME);
    }

    /**
     * File drops the trailing separator, so the returned path has none, and callers add their own.
     * Example: getPhotoFilePath(ctx, "a") gives <cache root>/belvavia/photo/a.jpg.
     */
    public static String getModuleDir(Context context, String moduleName) {
        File file = new File(getCacheRoot(context) + File.separator + "belvavia" + File.separator + moduleName + File.separator);
        if (!fileExists(file)) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Returns true only for an existing regular file. The result of delete is not checked, so true
     * means a file was found and delete was attempted.
     */
    public static boolean deleteFile(String filePath) {
        boolean status = false;
        File file = new File(filePath);
        if (file.isFile() && fileExists(file)) {
            file.delete();
            status = true;
        }
        return status;
    }

    public static boolean deleteDirectory(String path) {
        return removeDirectory(path, true);
    }

    public static boolean clearDirectory(String path) {
        return removeDirectory(path, false);
    }

    /**
     * Walks the children depth-first. Files go through deleteFile, and subfolders recurse with
     * isDeleteSelf true, so they are removed whole. The walk stops at the first false result. The
     * root is deleted only when isDeleteSelf is set. A missing path or a non-directory gives
     * false. Example: clearDirectory on the photo folder empties it but keeps it for getModuleDir
     * callers.
     */
    public static boolean removeDirectory(String path, boolean isDeleteSelf) {
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File dirFile = new File(path);
        if (dirFile.exists() && dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            boolean status = true;
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    status = deleteFile(files[i].getAbsolutePath());
                    if (!status)
                        break;
                } else {
                    status = removeDirectory(files[i].getAbsolutePath(), true);
                    if (!status)
                        break;
                }
            }
            if (!status) {
                return false;
            }
            if (isDeleteSelf) {
                return dirFile.delete();
            }
            return true;
        } else {
            return false;
        }
    }

    public static String getPhotoFilePath(Context context, String fileName) {
        return getPhotoDir(context) + File.separator + fileName + ".jpg";
    }

    /**
     * Example: fileName "code" with index 2 gives <qrcode dir>/code_2.png.
     */
    public static String getQrcodeFilePath(Context context, String fileName, int index) {
        return getQrcodeDir(context) + File.separator + fileName + "_" + String.valueOf(index) + ".png";
    }

    public static final String IDCARD_DIR_NAME = "IdCard";

    public static String getIdCardDir(Context context) {
        return getModuleDir(context, IDCARD_DIR_NAME);
    }

    public static final String PDF_DIR_NAME = "pdf";

    public static String getPdfDir(Context context) {
        return getModuleDir(context, PDF_DIR_NAME);
    }
}
