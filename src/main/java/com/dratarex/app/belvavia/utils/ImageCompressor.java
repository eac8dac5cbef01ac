package com.dratarex.app.belvavia.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.dratarex.app.belvavia.utils.glide.ImageUtils;

import java.io.File;
import java.io.IOException;

public class ImageCompressor {
    private int maxWidth = 612;
    private int maxHeight = 816;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    private int quality = 80;
    private String outputDir;

    public ImageCompressor(Context context) {
        outputDir = context.getCacheDir().getPath() + File.separator + "images";
    }

    /**
     * Sets the maximum height
     */
    public ImageCompressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * Sets the maximum width
     */
    public ImageCompressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    /**
     * Sets the quality
     *
     */
    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /**
     * compresses the bitmap saves it and returns the file
     *
     * @param imageFile the bitmap to compress
     */
    public File compressFile(File imageFile) throws IOException {
        return compressFile(imageFile, imageFile.getName());
    }

    /**
     * compresses the bitmap saves it and returns the file
     * @param imageFile the bitmap to compress
     * @param outFilename the file name for the output file
     */
    public File compressFile(File imageFile, String outFilename) throws IOException {
        return ImageUtils.saveCompressed(imageFile, maxWidth, maxHeight, format, quality, outputDir + File.separator + outFilename);
    }
}
