/*
 * Second step of sendPicTextAdvisory: takes the photo parts built by CompressImagesMapper and
 * returns the askQuestion request carrying them together with the text fields in params, so
 * flatMap subscribes to the upload within the same chain. An empty part list still produces a
 * request.
 */
package app.advisory.chat;

import app.network.api.AdvisoryApi;

import com.dratarex.app.belvavia.bean.CommitAdvisoryResultInfo;
import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

class CommitRequestMapper implements Function<List<MultipartBody.Part>, ObservableSource<HttpResult<CommitAdvisoryResultInfo>>> {
    final PicTextAdvisoryPresenter presenter;
    final AdvisoryApi api;
    final Map params;

    CommitRequestMapper(PicTextAdvisoryPresenter presenter, AdvisoryApi api, Map params) {
        this.presenter = presenter;
        this.api = api;
        this.params = params;
    }

    @Override
    public ObservableSource<HttpResult<CommitAdvisoryResultInfo>> apply(@NonNull List<MultipartBody.Part> list) throws Exception {
        return api.askQuestion(params, list);
    }
}
