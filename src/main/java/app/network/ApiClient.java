package app.network;

import android.content.Context;
import android.text.TextUtils;

import com.dratarex.app.belvavia.utils.UserManager;

import e.B;
import e.F;
import e.I;
import e.N;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    /**
     * Built on the first getClient call and reused until resetClient sets it back to null.
     */
    private static F client;

    static class HeaderInterceptor implements B {

        /**
         * Static and shared, so any change here reaches every later request through the built
         * client.
         */
        public static Map<String, String> headers = new HashMap<>();

        @Override
        public N a(B.a_2 chain) throws IOException {
            I.a_2 requestBuilder = chain.request().f();
            for (String key : headers.keySet()) {
                requestBuilder.a(key, headers.get(key));
            }
            return chain.a(requestBuilder.a());
        }

    }

    public static F getClient() {
        if (client == null) {
            final HeaderInterceptor httpHeader = new HeaderInterceptor();
            HeaderInterceptor.headers.put("origin", "HealthApp");
            // The token is read only while building; a new token takes effect only after
            // resetClient.
            if (!TextUtils.isEmpty(UserManager.getInstance().getToken((Context) null))) {
                HeaderInterceptor.headers.put("Authorization", "Bearer " + UserManager.getInstance().getToken((Context) null));
            }

            final F.a_2 builder = new F.a_2();
            builder.a(httpHeader);
            // set timeout
            builder.a(30, TimeUnit.SECONDS);
            builder.d(30, TimeUnit.SECONDS);
            builder.c(30, TimeUnit.SECONDS);

            client = builder.a();
        }

        return client;
    }

    /**
     * Clears the headers too, so the next getClient rebuilds them from the current token.
     */
    public static void resetClient() {
        client = null;
        HeaderInterceptor.headers.clear();
    }

}
