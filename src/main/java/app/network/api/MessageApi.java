/*
 * Retrofit service for system messages: a count of new ones and a paged list of all of them.
 */
package app.network.api;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.SysMessage;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageApi {

    @GET("/api/Message/GetNewSystemMessageCount")
    Observable<HttpResult<Integer>> getNewSystemMessageCount();

    /**
     * Paging is passed through unchanged; pageIndex 2 with pageSize 20 sends
     * ?pageIndex=2&pageSize=20.
     */
    @GET("/api/Message/GetAllSystemMessages")
    Observable<HttpResult<List<SysMessage>>> getAllSystemMessages(@Query("pageIndex") int pageIndex,
                                                                                   @Query("pageSize") int pageSize);

}
