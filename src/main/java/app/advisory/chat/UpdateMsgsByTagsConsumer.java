/*
 * Consumer that, for each tag received, sets the given state on every entity in the captured list
 * whose stored tag equals it, and updates each one through the DAO.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.dao.AdvisoryChatInfoDao;
import com.dratarex.app.belvavia.dao.entity.AdvisoryChatInfo;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

class UpdateMsgsByTagsConsumer implements Consumer<List<String>> {

    private final AdvisoryChatPresenter presenter;

    private final List chatInfos;
    private final int msgState;
    private final AdvisoryChatInfoDao chatInfoDao;

    UpdateMsgsByTagsConsumer(AdvisoryChatPresenter presenter, List infos, int msgState, AdvisoryChatInfoDao chatInfoDao) {
        this.presenter = presenter;
        this.chatInfos = infos;
        this.msgState = msgState;
        this.chatInfoDao = chatInfoDao;
    }

    @Override
    public void accept(List<String> msgIds) throws Exception {
        LogUtils.logError("AdvisoryChatPresenter", "updateMsgsByTags, thread:" + Thread.currentThread().getName());
        // Despite the parameter name, each received string is compared to a stored tag, not an id;
        // one tag may update several entities, and an entity matched by two equal tags is updated
        // twice.
        for (String number : msgIds) {
            for (AdvisoryChatInfo info : (List<AdvisoryChatInfo>) chatInfos) {
                // A null stored tag does not match; tags with no match are skipped.
                if (info.getMsgTag() != null && info.getMsgTag().equals(number)) {
                    info.setMsgState(msgState);
                    // The entity is changed in the captured list before the write, so later passes
                    // see the new state.
                    chatInfoDao.update(info);
                }
            }
        }

    }
}
