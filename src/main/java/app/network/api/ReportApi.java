/*
 * Retrofit service for a device test tied to a report: starting a test, resolving a device id, and
 * completing a test. All calls return Observables of HttpResult.
 */
package app.network.api;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReportApi {

    /**
     * Form post of the report id and the device id string.
     */
    @FormUrlEncoded
    @POST("/api/Report/StartTest")
    Observable<HttpResult<Boolean>> startTest(@Field("reportId") int reportId,
                                                     @Field("deviceId") String deviceId);

    /**
     * GET with the device id in the query string; the result is a string.
     */
    @GET("/api/Report/ResolveDevice")
    Observable<HttpResult<String>> resolveDevice(@Query("deviceId") String deviceId);

    /**
     * Takes the same two fields as startTest, but returns an Integer.
     */
    @FormUrlEncoded
    @POST("/api/Report/CompleteTest")
    Observable<HttpResult<Integer>> completeTest(@Field("reportId") int reportId,
                                                        @Field("deviceId") String deviceId);
}
