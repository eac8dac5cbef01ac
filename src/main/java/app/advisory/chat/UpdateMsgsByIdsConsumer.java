/*
 * Consumer that, for each message id received, sets the given state on every matching entity in a
 * list captured at construction and writes each change through the DAO.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.dao.AdvisoryChatInfoDao;
import com.dratarex.app.belvavia.dao.entity.AdvisoryChatInfo;
import com.dratarex.app.belvavia.utils.LogUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

class UpdateMsgsByIdsConsumer implements Consumer<int[]> {

    private final AdvisoryChatPresenter presenter;

    private final List chatInfos;
    private final int msgState;
    private final AdvisoryChatInfoDao chatInfoDao;

    UpdateMsgsByIdsConsumer(AdvisoryChatPresenter presenter, List infos, int msgState, AdvisoryChatInfoDao chatInfoDao) {
        this.presenter = presenter;
        this.chatInfos = infos;
        this.msgState = msgState;
        this.chatInfoDao = chatInfoDao;
    }

    @Override
    public void accept(int[] msgIds) throws Exception {
        // Logs the thread name so the scheduler running these database writes can be seen.
        LogUtils.logError("AdvisoryChatPresenter", "updateMsgsByIds, thread:" + Thread.currentThread().getName());
        // The nested scan costs ids × entities comparisons; for ids [3, 5] and entities with ids
        // 3, 3, 7, the two id-3 entities are updated and 5 matches nothing.
        for (int number : msgIds) {
            for (AdvisoryChatInfo info : (List<AdvisoryChatInfo>) chatInfos) {
                if (info.getMsgId() == number) {
                    info.setMsgState(msgState);
                    chatInfoDao.update(info);
                }
            }
        }

    }
}
