/*
 * Retrofit service for question endpoints. It has multipart posts that carry text fields from a
 * map plus file parts, and GET lookups keyed by question id. Each call returns an RxJava
 * Observable of HttpResult, and the request runs when that Observable is subscribed.
 */
package app.network.api;

import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.bean.AdvisoryInfo;
import com.dratarex.app.belvavia.bean.CommitAdvisoryResultInfo;
import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface AdvisoryApi {

    /**
     * Each map entry becomes a text part named by its key, and each list element is added
     * unchanged, so every file part must already carry its own name and filename.
     */
    @Multipart
    @POST("/api/Ask/AskAsync")
    Observable<HttpResult<CommitAdvisoryResultInfo>> askQuestion(@PartMap Map<String, RequestBody> map,
                                                                    @Part List<MultipartBody.Part> filesPart);

    /**
     * The query key is QuestionId with a capital Q, while getQuestionMessages uses questionId.
     */
    @GET("/api/Ask/GetContent")
    Observable<HttpResult<List<AdvisoryInfo>>> getQuestionContent(@Query("QuestionId") int questionId);

    /**
     * uploadImage and uploadAudio have the same shape: map fields plus exactly one file part, with
     * a string result inside HttpResult.
     */
    @Multipart
    @POST("/api/Ask/UploadImageAsync")
    Observable<HttpResult<String>> uploadImage(@PartMap() Map<String, RequestBody> map,
                                                      @Part MultipartBody.Part part);

    @Multipart
    @POST("/api/Ask/UploadAudioAsync")
    Observable<HttpResult<String>> uploadAudio(@PartMap() Map<String, RequestBody> map,
                                                      @Part MultipartBody.Part part);

    /**
     * Both ids go in the query string, so questionId 5 and doctorId 9 produce
     * ?questionId=5&doctUser=9.
     */
    @GET("/api/Ask/GetQuestionMessages")
    Observable<HttpResult<List<AdvisoryChatBean>>> getQuestionMessages(@Query("questionId") int questionId,
                                                                                          @Query("doctUser") int doctorId);
}
