/*
 * Drives the home screen's loads: each method builds an RxJava request from a Retrofit API,
 * subscribes on the IO scheduler, observes on the main thread and hands results to a success and
 * error consumer pair that calls the view. Every subscription is added to the inherited
 * disposables container. Loads are independent; only loadServiceNums blocks overlapping calls,
 * using the loading flag its consumers clear.
 */
package app.presenter2;

import app.contract.home.HomeContract;
import app.network.RetrofitProvider;
import app.network.api.BaseApi;
import app.network.api.ContentApi;
import app.network.api.HospitalApi;
import app.network.api.UserApi;
import app.presenter.BasePresenter;
import com.dratarex.app.belvavia.view.home.HomeFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeFragment> implements HomeContract {
    /**
     * Created once in the constructor and shared by the ads, lectures and articles loads; the
     * other loads create their API instance on each call.
     */
    private ContentApi api;
    /**
     * True while a service-number request is pending; package-private so both service-number
     * consumers can clear it whatever the outcome.
     */
    boolean loading;

    public HomePresenter() {
        api = RetrofitProvider.getPrimaryRetrofit().create(ContentApi.class);
    }

    /**
     * 加载区域列表
     */
    public void loadAreas() {
        // doOnNext sits after subscribeOn and before observeOn, so the database save runs on the
        // IO thread and completes before the view callback; an exception there is routed to
        // HomeAreasErrorConsumer.
        Disposable disposable = RetrofitProvider
                .getPrimaryRetrofit()
                .create(BaseApi.class)
                .getAreas(53)
                .subscribeOn(Schedulers.io())
                .doOnNext(new HomeAreasSaveConsumer(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeAreasConsumer(this), new HomeAreasErrorConsumer(this));
        disposables.add(disposable);
    }

    /**
     * 获取服务号列表
     */
    public void loadServiceNums() {
        // A call made while a request is pending is dropped, so repeated triggers produce a single
        // view callback.
        if (loading) {
            return;
        }
        loading = true;
        Disposable disposable = RetrofitProvider
                .getPrimaryRetrofit()
                .create(UserApi.class)
                .getCollectionNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeServiceNumsConsumer(this), new HomeServiceNumsErrorConsumer(this));
        disposables.add(disposable);
    }

    /**
     * 获取广告
     */
    public void loadAds() {
        Disposable disposable = api.getAdverts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeAdsConsumer(this), new HomeAdsErrorConsumer(this));
        disposables.add(disposable);
    }

    /**
     * 获取讲座
     */
    public void loadLectures(int pageNum, int pageSize, int subjectId) {
        Disposable disposable = api.getRecommendLectureTopics(pageNum, pageSize, subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeLecturesConsumer(this), new HomeLecturesErrorConsumer(this));
        disposables.add(disposable);
    }

    /**
     * 获取文章
     */
    public void loadArticles(int pageNum, int pageSize) {
        Disposable disposable = api.getTopArticles(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeArticlesConsumer(this), new HomeArticlesErrorConsumer(this));
        disposables.add(disposable);
    }

    /**
     * 获取医院列表
     */
    public void loadHospInfo(String hospName, double lat, double lng, int pageNum, int pageSize) {
        // pageNum and pageSize pass through unchanged, while the fixed 1 and empty string are sent
        // with every search.
        Disposable disposable = RetrofitProvider
                .getPrimaryRetrofit()
                .create(HospitalApi.class)
                .searchNearHospitals(hospName, lat, lng, 1, "", pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeHospInfoConsumer(this), new HomeHospInfoErrorConsumer(this));
        disposables.add(disposable);
    }
}
