/*
 * Retrofit service for health data: one GET lists chronic diseases, and three form-encoded posts
 * save a member's disease or bind and unbind a device. Results arrive as Observables of
 * HttpResult.
 */
package app.network.api;

import com.dratarex.app.belvavia.bean.Disease;
import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface HealthApi {

    @GET("/api/Health/GetHealthChronicDiseases")
    Observable<HttpResult<List<Disease>>> getChronicDiseases();

    /**
     * Form keys are capitalised here, unlike the lowercase keys of the binding calls. confirmDate
     * is passed as a plain string with no format checked on this side. Retrofit omits a null
     * String field.
     */
    @FormUrlEncoded
    @POST("/api/Health/SaveHealthMemDisease")
    Observable<HttpResult<Integer>> saveMemberDisease(@Field("DiseaseId") int diseaseId,
                                                             @Field("MemId") int memId,
                                                             @Field("ConfirmDate") String confirmDate,
                                                             @Field("Desc") String desc,
                                                             @Field("Medicine") String medicine);

    /**
     * A binding is described by member, brand and the device's number string.
     */
    @FormUrlEncoded
    @POST("/api/Health/BindDevice")
    Observable<HttpResult<Boolean>> bindDevice(@Field("memId") int memId,
                                                      @Field("brandId") int brandId,
                                                      @Field("bindNo") String bindNo);

    /**
     * Unbinding needs only the binding's own id, not memId or brandId.
     */
    @FormUrlEncoded
    @POST("/api/Health/UnBindDevice")
    Observable<HttpResult<Boolean>> unbindDevice(@Field("bindId") int bindId);
}
