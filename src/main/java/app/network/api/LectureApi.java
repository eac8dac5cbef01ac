/*
 * Retrofit service for lecture topics: topic details, paged discussions, posting a discussion,
 * trial viewing time and buying a topic. Posts are form-encoded, and every call returns an
 * Observable of HttpResult.
 */
package app.network.api;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.Topic;
import com.dratarex.app.belvavia.bean.TopicComments;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LectureApi {

    @GET("/api/Lecture/GetTopicInfo")
    Observable<HttpResult<Topic>> getTopicInfo(@Query("topicId") int topicId);

    /**
     * Paged through pageIndex and pageSize, which pass through unchanged with no range checked
     * here.
     */
    @GET("/api/Lecture/GetCmsLectureDiscuss")
    Observable<HttpResult<List<TopicComments>>> getTopicDiscussions(@Query("topicId") int topicId,
                                                                        @Query("pageIndex") int pageIndex,
                                                                        @Query("pageSize") int pageSize);

    /**
     * Form post with the topic id and the comment text; Retrofit drops the content field if it is
     * null.
     */
    @FormUrlEncoded
    @POST("/api/Lecture/AddTopicDiscuss")
    Observable<HttpResult<Boolean>> addTopicDiscuss(@Field("topicId") int topicId,
                                                           @Field("content") String content);

    /**
     * Only the topic id is sent; the Integer result comes back inside HttpResult.
     */
    @GET("/api/Lecture/GetTryLookTime")
    Observable<HttpResult<Integer>> getTryLookTime(@Query("topicId") int topicId);

    /**
     * Form post with the topic id alone; the result is an Integer.
     */
    @FormUrlEncoded
    @POST("/api/Lecture/BuyTopic")
    Observable<HttpResult<Integer>> buyTopic(@Field("topicId") int topicId);


}
