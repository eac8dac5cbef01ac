/*
 * Retrofit service with one GET that fetches a Doctor by id, sent as doctId.
 */
package app.network.api;

import com.dratarex.app.belvavia.bean.Doctor;
import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DoctorApi {

    @GET("/api/Doct/GetDoctInfo")
    Observable<HttpResult<Doctor>> getDoctorInfo(@Query("doctId") int doctorId);

}
