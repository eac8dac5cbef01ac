/*
 * Retrofit service for general endpoints: ID-card image parsing, update checks, area lists, raw
 * file downloads and gateway lookup. Java parameter names often differ from the query keys they
 * fill, so callers should match by annotation rather than by name.
 */
package app.network.api;

import com.dratarex.app.belvavia.bean.GateWayInfo;
import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.UploadIdCardResult;
import com.dratarex.app.belvavia.bean.VersionInfo;
import com.dratarex.app.belvavia.dao.entity.Area;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BaseApi {
    /**
     * Multipart: the map gives named text parts, and the single file part must carry its own name
     * and filename.
     */
    @Multipart
    @POST("/api/Base/ResolveIDCard")
    Observable<HttpResult<UploadIdCardResult>> resolveIdCard(@PartMap Map<String, RequestBody> map,
                                                                    @Part MultipartBody.Part part);

    /**
     * The argument named client is sent as type, and version is sent as version.
     */
    @GET("/api/Base/CheckUpdate")
    Observable<HttpResult<VersionInfo>> checkUpdate(@Query("type") int client,
                                                                   @Query("version") int version);

    @GET("/api/Base/GetAreas")
    Observable<HttpResult<List<Area>>> getAreas(@Query("code") int code);

    @GET
    @Streaming
    Observable<ResponseBody> downloadUrl(@Url String downloadUrl);

    /**
     * Keys are crossed against the parameter names: version goes out as type, versionCode as
     * version, and opType as envir.
     */
    @GET("/api/gateway")
    Observable<HttpResult<GateWayInfo>> getGateway(@Query("type") int version,
                                          @Query("client") int client,
                                          @Query("version") int versionCode,
                                          @Query("envir") int opType);
}
