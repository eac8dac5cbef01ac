/*
 * Drives the advisory chat screen: each method starts one RxJava chain that either calls a
 * Retrofit API on the io scheduler or reads and writes the local chat database, then hands the
 * outcome to a small consumer or observer class that calls back into the attached
 * AdvisoryChatActivity. Network results and loaded data are observed on the Android main thread so
 * the callbacks can touch the view, while database writes move to io and report nothing back.
 * Every chain's Disposable ends up in the inherited disposables list, either here or in an
 * observer's onSubscribe, so BasePresenter.onDestroy can cancel it. attachView must run before any
 * method that reports results.
 */
package app.advisory.chat;

import app.network.api.AdvisoryApi;
import app.network.api.DoctorApi;
import app.network.api.UserApi;
import app.contract.advisory.AdvisoryChatContract;
import app.network.RetrofitProvider;
import app.presenter.BasePresenter;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.dao.AdvisoryChatInfoDao;
import com.dratarex.app.belvavia.dao.MyDaoUtils;
import com.dratarex.app.belvavia.utils.DateUtils;
import com.dratarex.app.belvavia.view.advisory.AdvisoryChatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvisoryChatPresenter extends BasePresenter<AdvisoryChatActivity> implements AdvisoryChatContract {

    @Override
    public void loadAdvisoryInfo(int questionId) {
        // The question content request runs on io; AdvisoryInfoConsumer forwards the HttpResult to
        // the view on the main thread and ShowChatLoadErrorConsumer receives any error.
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(AdvisoryApi.class)
                .getQuestionContent(questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdvisoryInfoConsumer(AdvisoryChatPresenter.this)
                        , new ShowChatLoadErrorConsumer(AdvisoryChatPresenter.this));

        disposables.add(disposable);
    }

    @Override
    public void sendImage(String chatInfo, String fileName) {
        Map<String, RequestBody> params = new HashMap<>();
        MediaType textType = MediaType.parse("text/plain");
        MediaType fileImage = MediaType.parse("multipart/form-data");


        // chatInfo travels as a text/plain part named "key"; String.valueOf turns a null chatInfo
        // into the text "null" rather than failing.
        params.put("key", RequestBody.create(textType, String.valueOf(chatInfo)));

        AdvisoryApi api = RetrofitProvider.getPrimaryRetrofit().create(AdvisoryApi.class);

        // The path is emitted on io, turned into a compressed "photos" part by
        // ImageCompressMapper, then flatMap swaps it for the uploadImage call, so compression and
        // upload both stay off the main thread; chatInfo goes to both end consumers so the view
        // gets back the content it sent.
        Disposable disposable = Observable.just(fileName).subscribeOn(Schedulers.io())
                .map(new ImageCompressMapper(AdvisoryChatPresenter.this, fileImage))
                .flatMap(new ImageUploadMapper(AdvisoryChatPresenter.this, api, params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageSendSuccessConsumer(AdvisoryChatPresenter.this, chatInfo)
                        , new ImageSendErrorConsumer(AdvisoryChatPresenter.this, chatInfo));

        disposables.add(disposable);
    }


    @Override
    public void loadChatHistory(int questionId) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(AdvisoryApi.class)
                .getQuestionMessages(questionId, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowChatResultConsumer(AdvisoryChatPresenter.this)
                        , new ShowChatErrorConsumer(AdvisoryChatPresenter.this));

        disposables.add(disposable);
    }

    @Override
    public void loadDoctor(int doctId) {
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(DoctorApi.class)
                .getDoctorInfo(doctId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatDoctorConsumer(AdvisoryChatPresenter.this)
                        , new ChatDoctorErrorConsumer(AdvisoryChatPresenter.this));
        disposables.add(disposable);
    }


    @Override
    public void loadDraft(int questionId) {
        // DraftLoader reads the saved draft for the question on io, and the string is delivered on
        // the main thread.
        Disposable disposable = Observable.create(new DraftLoader(AdvisoryChatPresenter.this, questionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowStringResultConsumer(AdvisoryChatPresenter.this)
                        , new ShowStringErrorConsumer(AdvisoryChatPresenter.this));

        disposables.add(disposable);
    }

    @Override
    public void loadChatState(int doctId, int memId) {
        // Despite the method name, the request made is getSystemUserId for the doctor and member
        // pair, and its HttpResult goes to ShowIntResultConsumer.
        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(UserApi.class)
                .getSystemUserId(doctId, memId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowIntResultConsumer(AdvisoryChatPresenter.this)
                        , new ShowIntErrorConsumer(AdvisoryChatPresenter.this));

        disposables.add(disposable);
    }

    @Override
    public void sendAudio(String chatInfo, String filePath) {
        Map<String, RequestBody> params = new HashMap<>();

        MediaType textType = MediaType.parse("text/plain");
        MediaType audioType = MediaType.parse("multipart/form-data");

        params.put("key", RequestBody.create(textType, String.valueOf(chatInfo)));

        // The existence check runs on the calling thread before any request body is built, so a
        // missing recording is reported at once with an empty result and no network call.
        File file = new File(filePath);
        if (!file.exists()) {
            // 2: audio message
            view.onSendResult(false, 2, chatInfo, "", "音频文件丢失");
            return;
        }

        RequestBody requestBody = RequestBody.create(audioType, file);

        // The audio goes under the same "photos" form field name the image uploads use, with the
        // file's own name as the part filename.
        MultipartBody.Part formData = MultipartBody.Part.createFormData("photos", file.getName(), requestBody);

        Disposable disposable = RetrofitProvider.getPrimaryRetrofit().create(AdvisoryApi.class)
                .uploadAudio(params, formData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AudioSendSuccessConsumer(AdvisoryChatPresenter.this, chatInfo)
                        , new AudioSendErrorConsumer(AdvisoryChatPresenter.this, chatInfo));
        disposables.add(disposable);
    }

    @Override
    public void loadLocalMessages(int questionId) {
        // No Disposable is stored here: ChatHistoryObserver adds its own in onSubscribe, so
        // onDestroy can still cancel the query.
        Observable.create(new ChatHistorySource(AdvisoryChatPresenter.this, questionId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatHistoryObserver(AdvisoryChatPresenter.this));
    }


    @Override
    public void showMessage(AdvisoryChatBean chatBean) {
        // Without subscribeOn, just emits on the calling thread and observeOn(io) moves only the
        // consumer's work off it; nothing is reported to the view.
        Disposable disposable = Observable.just(chatBean)
                .observeOn(Schedulers.io())
                .subscribe(new SaveChatMsgByTagConsumer(AdvisoryChatPresenter.this, chatBean));

        disposables.add(disposable);
    }

    @Override
    public void clearHistory(final int questionId, final int doctId) {
        // Runs the update on io without consumers, so no outcome reaches the view.
        Disposable disposable = Observable.create(new UpdateChatMsgByIdOnSubscribe(AdvisoryChatPresenter.this, questionId, doctId))
                .subscribeOn(Schedulers.io())
                .subscribe();

        disposables.add(disposable);
    }

    @Override
    public void mergeMessages(final List<AdvisoryChatBean> newMsgs, final List<AdvisoryChatBean> chatBeans) {
        // MergeChatMsgOnSubscribe receives the existing list first and the new messages second,
        // the reverse of this method's parameter order; ChatMessagesObserver registers its own
        // Disposable and appends the emitted list on the main thread.
        Observable.create(new MergeChatMsgOnSubscribe(AdvisoryChatPresenter.this, chatBeans, newMsgs))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatMessagesObserver(AdvisoryChatPresenter.this));
    }

    @Override
    public void saveMessage(AdvisoryChatBean chatBean) {
        // Same threading as showMessage, with SaveChatMsgByIdConsumer handling the bean.
        Disposable disposable = Observable.just(chatBean)
                .observeOn(Schedulers.io())
                .subscribe(new SaveChatMsgByIdConsumer(AdvisoryChatPresenter.this, chatBean));

        disposables.add(disposable);
    }

    @Override
    public void syncMessages(int questionId, int[] tags, int messageState) {
        // The message query and DAO lookup run on the calling thread before the chain starts; only
        // the consumer runs on io.
        List infos = MyDaoUtils.queryAdvisoryChatMessages(questionId);
        AdvisoryChatInfoDao dao = MyApplication.getInstance().getDaoSession().getAdvisoryChatInfoDao();
        // fromArray receives the int[] as a single varargs element, so the consumer gets the whole
        // array once, not each id separately.
        Disposable disposable = Observable.fromArray(tags)

                .observeOn(Schedulers.io())
                .subscribe(new UpdateMsgsByIdsConsumer(AdvisoryChatPresenter.this, infos, messageState, dao));

        disposables.add(disposable);
    }

    @Override
    public void uploadMessages(final int question, final List<String> tags, final int messageState) {
        // As in syncMessages, the query and DAO lookup happen on the caller's thread, and just
        // emits the whole tag list once to the consumer on io.
        List infos = MyDaoUtils.queryAdvisoryChatMessages(question);
        AdvisoryChatInfoDao dao = MyApplication.getInstance().getDaoSession().getAdvisoryChatInfoDao();
        Disposable disposable = Observable.just(tags)
                .observeOn(Schedulers.io())
                .subscribe(new UpdateMsgsByTagsConsumer(AdvisoryChatPresenter.this, infos, messageState, dao));
        disposables.add(disposable);
    }

    @Override
    public void deleteAudio(final String localTag, final int messageType, final int messageState) {
        // Runs UpdateMsgByTagOnSubscribe on io without consumers, so no outcome reaches the view.
        Disposable disposable = Observable.create(new UpdateMsgByTagOnSubscribe(AdvisoryChatPresenter.this, localTag, messageType, messageState))
                .subscribeOn(Schedulers.io())
                .subscribe();

        disposables.add(disposable);
    }

    /**
     * Orders messages by the time parsed from getMsgTime with the DateUtils date-time format,
     * earliest first.
     */
    class MessageTimeComparator implements Comparator<AdvisoryChatBean> {

        @Override
        public int compare(AdvisoryChatBean o1, AdvisoryChatBean o2) {
            try {
                DateFormat format = DateUtils.getDateTimeFormat();
                Date date1 = format.parse(o1.getMsgTime());
                Date date2 = format.parse(o2.getMsgTime());
                // Long.compare gives a negative value when o1 is earlier, so sorting is ascending;
                // if either time fails to parse, the pair counts as equal.
                return Long.compare(date1.getTime(), date2.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        }

    }
}
