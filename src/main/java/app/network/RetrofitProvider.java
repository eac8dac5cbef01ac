/*
 * Builds Retrofit instances with Gson conversion and RxJava2 call adapters, all sharing one
 * OkHttpClient taken from ApiClient. resetRetrofit discards that client together with ApiClient's
 * state.
 */
package app.network;

import app.config.HospitalUrlBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitProvider {

    private static Retrofit defaultRetrofit;
    private static Retrofit secondaryRetrofit;
    private static OkHttpClient httpClient;

    public static Retrofit getDefaultRetrofit() {
        // Passing null makes each call build a new Retrofit. The base URL comes from the
        // belvavia.gateway system property, or the fixed default when the property is unset.
        return createRetrofit(null, System.getProperty("belvavia.gateway", "https://gateway.health-portal.example"));
    }

    public static Retrofit getSecondaryRetrofit() {
        return createRetrofit(secondaryRetrofit, HospitalUrlBuilder.secondaryBaseUrl);
    }

    public static Retrofit getPrimaryRetrofit() {
        return createRetrofit(defaultRetrofit, HospitalUrlBuilder.primaryBaseUrl);
    }

    /**
     * With httpClient nulled, the next build fetches ApiClient's rebuilt client carrying the
     * current headers.
     */
    public static void resetRetrofit() {
        defaultRetrofit = null;
        secondaryRetrofit = null;
        httpClient = null;
        ApiClient.resetClient();
    }

    public static Retrofit createRetrofit(Retrofit retrofit, String baseURL) {
        if (retrofit == null) {
            if (httpClient == null) {
                httpClient = ApiClient.getClient();
            }
            // Every new build installs ErrorLogger as RxJava's global error handler, replacing any
            // handler set earlier.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new ErrorLogger());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseURL + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(httpClient)
                    .build();
        }
        return retrofit;
    }

}
