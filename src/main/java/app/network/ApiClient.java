/*
 * Lazily builds one shared OkHttpClient whose interceptor copies a static header map onto every
 * outgoing request. resetClient drops the client and empties the map, so the next getClient call
 * rebuilds both and picks up the current token.
 */
package app.network;

import android.text.TextUtils;

import com.dratarex.app.belvavia.utils.UserManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    private static OkHttpClient client;

    static class HeaderInterceptor implements Interceptor {

        /**
         * The map is static, so every interceptor instance reads the same entries, and an entry
         * put after the client is built still reaches later requests.
         */
        public static Map<String, String> headers = new ConcurrentHashMap<>();

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
            return chain.proceed(requestBuilder.build());
        }

    }

    public static OkHttpClient getClient() {
        if (client == null) {
            final HeaderInterceptor httpHeader = new HeaderInterceptor();
            HeaderInterceptor.headers.put("origin", "HealthApp");
            // Authorization is added only if a non-empty token exists at build time; a null or
            // empty token leaves the header out entirely.
            if (!TextUtils.isEmpty(UserManager.getInstance().getToken(null))) {
                HeaderInterceptor.headers.put("Authorization", "Bearer " + UserManager.getInstance().getToken(null));
            }

            final OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(httpHeader);
            // set timeout
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);

            client = builder.build();
        }

        return client;
    }

    /**
     * Clearing the map also removes origin, which getClient puts back on the next build.
     */
    public static void resetClient() {
        client = null;
        HeaderInterceptor.headers.clear();
    }

}
