/*
 * Drives the lecture detail screen. Each public method sends one Retrofit request, subscribes it
 * on the io scheduler and observes it on the Android main thread. The reply goes to a matched pair
 * of success and error consumers, which call back into LectureDetailActivity. Every subscription
 * is added to the inherited disposables. The methods share only the view and the disposables, and
 * need no call order.
 */
package app.belvavia.presenter.lecture;

import app.contract.lecture.LectureDetailContract;
import app.network.RetrofitProvider;
import app.network.api.LectureApi;
import app.network.api.UserApi;
import app.presenter.BasePresenter;

import com.dratarex.app.belvavia.view.lecture.LectureDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LectureDetailPresenter extends BasePresenter<LectureDetailActivity> implements LectureDetailContract {
    /**
     * Topic info reaches onTopicLoaded; on failure the view gets onTopicLoaded(false, "rxError",
     * null).
     */
    public void loadLectureDetail(int topicId) {
        disposables.add(RetrofitProvider.getPrimaryRetrofit().create(LectureApi.class)
                .getTopicInfo(topicId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LectureDetailTopicResultConsumer(this), new LectureDetailStatusErrorConsumer(this)));
    }

    /**
     * The try-look time reaches onTrylookResult, with 0 as the value on error.
     */
    public void checkLectureStatus(int topicId) {
        disposables.add(RetrofitProvider.getPrimaryRetrofit().create(LectureApi.class)
                .getTryLookTime(topicId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LectureDetailIntResultConsumer(this), new LectureDetailIntErrorConsumer(this)));
    }

    /**
     * The buyTopic result reaches onBuyResult; on error the value is -1.
     */
    public void signUpLecture(int topicId) {
        disposables.add(RetrofitProvider.getPrimaryRetrofit().create(LectureApi.class)
                .buyTopic(topicId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LectureDetailStatusIntResultConsumer(this), new LectureDetailStatusIntErrorConsumer(this)));
    }

    /**
     * content is sent as given together with topicId; the outcome reaches onCommentResult.
     */
    public void submitFeedback(int topicId, String content) {
        disposables.add(RetrofitProvider.getPrimaryRetrofit().create(LectureApi.class)
                .addTopicDiscuss(topicId, content).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LectureDetailBooleanResultConsumer(this), new LectureDetailStringErrorConsumer(this)));
    }

    /**
     * Uses UserApi rather than LectureApi; all four ints go to favorite unchanged, and the outcome
     * reaches onFollowResult.
     */
    public void rateLecture(int topicId, int memberId, int rating, int status) {
        disposables.add(RetrofitProvider.getPrimaryRetrofit().create(UserApi.class)
                .favorite(topicId, memberId, rating, status)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LectureDetailStatusBooleanResultConsumer(this), new LectureDetailErrorConsumer(this)));
    }
}
