/*
 * Retrofit service for hospital lookups, the top notice, a member's card number and card balance.
 * All calls are GETs with query parameters, returning Observables of HttpResult.
 */
package app.network.api;

import com.dratarex.app.belvavia.bean.CardBalanceInfo;
import com.dratarex.app.belvavia.bean.HospInfo;
import com.dratarex.app.belvavia.bean.HospitalNoticeBean;
import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HospitalApi {

    /**
     * Same path as searchNearHospitals, but with no query parameters at all.
     */
    @GET("/api/Hosp/GetNearHosps")
    Observable<HttpResult<List<HospInfo>>> getNearHospitals();

    /**
     * The int and double arguments are always sent. Retrofit leaves out areaCode or keyword when
     * they are null, so a search with keyword null and pageIndex 1 carries every key except
     * keyword.
     */
    @GET("/api/Hosp/GetNearHosps")
    Observable<HttpResult<List<HospInfo>>> searchNearHospitals(@Query("areaCode") String areaCode,
                                                                           @Query("lat") double lat,
                                                                           @Query("lon") double lon,
                                                                           @Query("netHosp") int netHosp,
                                                                           @Query("keyword") String keyword,
                                                                           @Query("pageIndex") int pageIndex,
                                                                           @Query("pageSize") int pageSize);


    /**
     * platform is a plain int, sent as is.
     */
    @GET("/api/Hosp/GetTopNotice")
    Observable<HttpResult<HospitalNoticeBean>> getTopNotice(@Query("platform") int platform);


    /**
     * Returns the card number as a string, which is the form getBalance takes as cardNo.
     */
    @GET("/api/Hosp/GetCardNo")
    Observable<HttpResult<String>> getCardNo(@Query("hospId") int hospId,
                                                        @Query("memId") int memId);

    /**
     * Needs a card number string together with the hospital id.
     */
    @GET("/api/Hosp/GetBalance")
    Observable<HttpResult<CardBalanceInfo>> getBalance(@Query("hospId") int hospId,
                                                                  @Query("cardNo") String cardNo);

}
