/*
 * Second step of sendImage: swaps the compressed image part for the uploadImage request with the
 * shared text params, so flatMap runs the upload in the same chain and its HttpResult flows to the
 * send consumers.
 */
package app.advisory.chat;

import app.network.api.AdvisoryApi;

import com.dratarex.app.belvavia.bean.HttpResult;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import okhttp3.MultipartBody;

import java.util.Map;

class ImageUploadMapper implements Function<MultipartBody.Part,ObservableSource<HttpResult<String>>> {
    final AdvisoryChatPresenter presenter;
    final AdvisoryApi api;
    final Map params;

    ImageUploadMapper(AdvisoryChatPresenter presenter, AdvisoryApi api, Map params) {
        this.presenter = presenter;
        this.api = api;
        this.params = params;
    }

    @Override
    public ObservableSource<HttpResult<String>> apply(@NonNull MultipartBody.Part part) throws Exception {


        return api.uploadImage(params, part);
    }
}
