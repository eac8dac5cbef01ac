/*
 * Retrofit service for articles, recommended lecture topics and adverts. Each call returns an
 * Observable of a list wrapped in HttpResult.
 */
package app.network.api;

import com.dratarex.app.belvavia.bean.Ads;
import com.dratarex.app.belvavia.bean.Article;
import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.Topic;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ContentApi {

    /**
     * These paths have no leading slash, so Retrofit resolves them under the base URL's path. With
     * a base path of /v1/, this becomes /v1/api/Article/GetTopArticles, while a path starting with
     * a slash drops /v1/.
     */
    @GET("api/Article/GetTopArticles")
    Observable<HttpResult<List<Article>>> getTopArticles(
            @Query("pageIndex") int pageIndex,
            @Query("pageCount") int pageCount
    );

    @GET("api/Lecture/GetRecommendLectureTopices")
    Observable<HttpResult<List<Topic>>> getRecommendLectureTopics(
            @Query("classId") int classId,
            @Query("type") int type,
            @Query("pageSize") int pageSize
    );

    @GET("api/Article/GetAdverts")
    Observable<HttpResult<List<Ads>>> getAdverts();
}
