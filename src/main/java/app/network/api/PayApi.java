/*
 * Retrofit service for payments: a GET asks which payment options a hospital supports, and three
 * form posts hit one pay-request endpoint. The three posts send identical fields and differ only
 * in the declared result type, so the caller picks the method whose result type matches the reply
 * for the PayType it sends.
 */
package app.network.api;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.PaySupportInfo;
import com.dratarex.app.belvavia.bean.WxPayResponseParams;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayApi {

    /**
     * The argument named appointId is sent under the key bizType.
     */
    @GET("/api/Hosp/PaySupport")
    Observable<HttpResult<PaySupportInfo>> getPaySupport(@Query("hospId") int hospId,
                                                                    @Query("bizType") int appointId);


    /**
     * Result is read as a plain string. Price is a float turned into text by String.valueOf, so
     * 12.5f is sent as 12.5 and 1.0E7f as 1.0E7.
     */
    @FormUrlEncoded
    @POST("/api/Pay/PayRequest")
    Observable<HttpResult<String>> requestPayString(@Field("TradeNo") String tradeNo,
                                                            @Field("Subject") String subject,
                                                            @Field("Price") float price,
                                                            @Field("PayType") int payType,
                                                            @Field("ClientType") String clientType,
                                                            @Field("HospId") int hospId);

    /**
     * Same request as requestPayString, with the result parsed into WxPayResponseParams.
     */
    @FormUrlEncoded
    @POST("/api/Pay/PayRequest")
    Observable<HttpResult<WxPayResponseParams>> requestWxPay(@Field("TradeNo") String tradeNo,
                                                                        @Field("Subject") String subject,
                                                                        @Field("Price") float price,
                                                                        @Field("PayType") int payType,
                                                                        @Field("ClientType") String clientType,
                                                                        @Field("HospId") int hospId);

    /**
     * Same request again, with the result parsed as a Boolean.
     */
    @FormUrlEncoded
    @POST("/api/Pay/PayRequest")
    Observable<HttpResult<Boolean>> requestPay(@Field("TradeNo") String tradeNo,
                                                      @Field("Subject") String subject,
                                                      @Field("Price") float price,
                                                      @Field("PayType") int payType,
                                                      @Field("ClientType") String clientType,
                                                      @Field("HospId") int hospId);

}
