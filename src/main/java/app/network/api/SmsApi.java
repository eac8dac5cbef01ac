/*
 * Retrofit service for image captchas and SMS verification codes. Java parameter names differ from
 * the form keys they fill.
 */
package app.network.api;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.ImgValidator;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SmsApi {
    /**
     * This path and the next two have no leading slash, so they resolve under the base URL's path.
     * FindPwdValicode starts with a slash and resolves from the host root, so the two forms reach
     * different URLs when the base URL has a path.
     */
    @FormUrlEncoded
    @POST("api/Sms/IsValidateImage")
    Observable<HttpResult<Boolean>> isValidateImage(@Field("mobile") String mobile);


    /**
     * Takes no arguments; the reply is an ImgValidator.
     */
    @GET("api/Sms/GetValidateImage")
    Observable<HttpResult<ImgValidator>> getValidateImage();


    /**
     * phone goes out as mobile, random as key, and validCode as valcode.
     */
    @FormUrlEncoded
    @POST("api/Sms/RegValicode")
    Observable<HttpResult<Boolean>> regValidCode(@Field("mobile") String phone,
                                                        @Field("key") String random,
                                                        @Field("valcode") String validCode);

    /**
     * Same three keys as regValidCode.
     */
    @FormUrlEncoded
    @POST("/api/Sms/FindPwdValicode")
    Observable<HttpResult<Boolean>> findPasswordValidCode(@Field("mobile") String mobile,
                                                                 @Field("key") String random,
                                                                 @Field("valcode") String validCode);


}
