/*
 * Retrofit service for account endpoints: login, registration, password recovery, profile and
 * account reads, photo and member-card uploads, token validation, favourites and system-user
 * lookup. Several parameters are sent under keys different from their Java names, so the
 * annotation string is what reaches the server.
 */
package app.network.api;

import com.dratarex.app.belvavia.bean.AccountInfo;
import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.ServiceNumBean;
import com.dratarex.app.belvavia.bean.UserDetailInfo;
import com.dratarex.app.belvavia.dao.entity.UserInfo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * channel is sent as channelId, type as appType, and versionCode as the string field
     * appVersion.
     */
    @FormUrlEncoded
    @POST("/api/User/Login")
    Observable<HttpResult<UserInfo>> login(@Field("Mobile") String mobile,
                                                     @Field("password") String password,
                                                     @Field("deviceId") String deviceId,
                                                     @Field("channelId") String channel,
                                                     @Field("appType") int type,
                                                     @Field("appVersion") String versionCode);

    /**
     * pCode is sent as vCode, alongside a sign string passed through unchanged.
     */
    @FormUrlEncoded
    @POST("/api/User/Register")
    Observable<HttpResult<Boolean>> register(@Field("mobile") String mobile,
                                                    @Field("password") String password,
                                                    @Field("vCode") String pCode,
                                                    @Field("sign") String sign);

    /**
     * phone is sent as mobile.
     */
    @FormUrlEncoded
    @POST("/api/User/IsRegisterUser")
    Observable<HttpResult<Boolean>> isRegisterUser(@Field("mobile") String phone);

    /**
     * Takes no arguments.
     */
    @GET("/api/User/GetUserInfo")
    Observable<HttpResult<UserDetailInfo>> getUserInfo();

    /**
     * password is sent as newPwd and validCode as code.
     */
    @FormUrlEncoded
    @POST("/api/User/FindPassword")
    Observable<HttpResult<Boolean>> findPassword(
            @Field("mobile") String mobile,
            @Field("newPwd") String password,
            @Field("code") String validCode,
            @Field("sign") String sign);


    /**
     * Takes no arguments and returns a list.
     */
    @GET("/api/User/GetCollectioncNumber")
    Observable<HttpResult<List<ServiceNumBean>>> getCollectionNumber();


    /**
     * Map fields become named text parts; the single file part must carry its own name and
     * filename.
     */
    @Multipart
    @POST("/api/User/UploadPhoto")
    Observable<HttpResult<String>> uploadPhoto(@PartMap() Map<String, RequestBody> map,
                                                      @Part MultipartBody.Part part);


    /**
     * Takes no arguments; the reply is an AccountInfo.
     */
    @GET("/api/User/GetUserAccount")
    Observable<HttpResult<AccountInfo>> getUserAccount();

    /**
     * Same multipart shape as uploadPhoto, with a Boolean result.
     */
    @Multipart
    @POST("/api/User/CertificateMemberCard")
    Observable<HttpResult<Boolean>> certificateMemberCard(@PartMap Map<String, RequestBody> map,
                                                                 @Part MultipartBody.Part part
    );

    /**
     * Form post of the user id and token; the result is a string.
     */
    @FormUrlEncoded
    @POST("/api/User/ValidateToken")
    Observable<HttpResult<String>> validateToken(@Field("userId") int userId,
                                        @Field("token") String token);

    /**
     * doctorId is sent as infoId. The Java parameter named type goes out as favType, and the one
     * named favType goes out as type.
     */
    @FormUrlEncoded
    @POST("/api/User/Favorite")
    Observable<HttpResult<Boolean>> favorite(@Field("infoId") int doctorId,
                                                    @Field("favType") int type,
                                                    @Field("subType") int subType,
                                                    @Field("type") int favType);

    /**
     * GET with the user id and a type number; the result is an Integer.
     */
    @GET("/api/User/GetSystemUserId")
    Observable<HttpResult<Integer>> getSystemUserId(@Query("userId") int userId,
                                                           @Query("type") int type
    );
}
