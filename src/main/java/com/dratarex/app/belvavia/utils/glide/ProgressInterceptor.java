package com.dratarex.app.belvavia.utils.glide;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Reports the download progress of image responses to the listener registered for their URL.
 * It sits in the OkHttp client behind Glide's OkHttp network loader (see ImageUtils).
 */
public class ProgressInterceptor implements Interceptor {
    private static final Map<String, ProgressListener> LISTENER_MAP = new ConcurrentHashMap<>();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void addListener(String url, ProgressListener listener) {
        if (url != null && listener != null) {
            LISTENER_MAP.put(url, listener);
        }
    }

    public static void removeListener(String url) {
        if (url != null) {
            LISTENER_MAP.remove(url);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String url = chain.request().url().toString();
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(url, body)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final String url;
        private final ResponseBody body;
        private BufferedSource bufferedSource;

        ProgressResponseBody(String url, ResponseBody body) {
            this.url = url;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(new ProgressSource(body.source()));
            }
            return bufferedSource;
        }

        private class ProgressSource extends ForwardingSource {
            private long totalBytesRead;
            private int lastProgress = -1;

            ProgressSource(Source source) {
                super(source);
            }

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                long fullLength = contentLength();
                if (bytesRead == -1) {
                    totalBytesRead = fullLength;
                } else {
                    totalBytesRead += bytesRead;
                }
                int progress = fullLength > 0 ? (int) (100f * totalBytesRead / fullLength) : (bytesRead == -1 ? 100 : 0);
                if (progress != lastProgress) {
                    lastProgress = progress;
                    notifyProgress(progress);
                }
                return bytesRead;
            }
        }

        private void notifyProgress(final int progress) {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    ProgressListener listener = LISTENER_MAP.get(url);
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                }
            });
        }
    }
}
