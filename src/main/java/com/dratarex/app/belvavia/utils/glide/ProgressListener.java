package com.dratarex.app.belvavia.utils.glide;

/**
 * Download progress of one image URL, in percent (0-100), delivered on the main thread.
 */
public interface ProgressListener {
    void onProgress(int progress);
}
