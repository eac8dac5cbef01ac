package app.contract.advisory;

import app.presenter.PresenterContract;
import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.view.advisory.AdvisoryChatActivity;

import java.util.List;

/**
 * Requests that the consultation chat makes of its presenter.
 */
public interface AdvisoryChatContract extends PresenterContract<AdvisoryChatActivity> {
    void loadAdvisoryInfo(int questionId);

    void sendImage(String chatInfo, String fileName);

    void loadChatHistory(int questionId);

    void loadDoctor(int doctId);

    void loadDraft(int questionId);

    void loadChatState(int doctId, int memId);

    void sendAudio(String chatInfo, String filePath);

    void loadLocalMessages(int questionId);

    void showMessage(AdvisoryChatBean chatBean);

    void clearHistory(int questionId, int doctId);

    void mergeMessages(List<AdvisoryChatBean> newMsgs, List<AdvisoryChatBean> chatBeans);

    void saveMessage(AdvisoryChatBean chatBean);

    void syncMessages(int questionId, int[] tags, int messageState);

    void uploadMessages(int question, List<String> tags, int messageState);

    void deleteAudio(String localTag, int messageType, int messageState);
}
