/*
 * Builds the merged, time-sorted chat list for an RxJava Observable. Incoming messages whose id is
 * not already present are appended to a copy of the existing list and written to the database one
 * by one. The copy is then sorted with the presenter's time comparator and emitted once.
 */
package app.advisory.chat;

import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.dao.MyDaoUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 合并新消息与已有消息，新消息写入数据库，然后排序
 */
class MergeChatMsgOnSubscribe implements ObservableOnSubscribe<List<AdvisoryChatBean>> {

    private final AdvisoryChatPresenter presenter;

    private final List existingMsgs;
    private final List incomingMsgs;

    MergeChatMsgOnSubscribe(AdvisoryChatPresenter chatPresenter, List existingMsgs, List incomingMsgs) {
        this.presenter = chatPresenter;
        this.existingMsgs = existingMsgs;
        this.incomingMsgs = incomingMsgs;
    }

    @Override
    public void subscribe(ObservableEmitter<List<AdvisoryChatBean>> emitter) throws Exception {

        // A copy, so the caller's existing list is not modified by the appends below.
        final List<AdvisoryChatBean> temps = new ArrayList<>(existingMsgs);


        //跳过已存在的消息
        outLoop:
        for (AdvisoryChatBean comingChat : (List<AdvisoryChatBean>) incomingMsgs) {

            // Only existing messages are checked, so two incoming items with the same id both pass
            // and are both added and inserted.
            for (AdvisoryChatBean existedChat : (List<AdvisoryChatBean>) existingMsgs) {
                if (comingChat.getMsgId() == existedChat.getMsgId()) {
                    continue outLoop;
                }
            }

            temps.add(comingChat);
            MyDaoUtils.insertAdvisoryChatMessage(comingChat);
        }

        // If sorting throws, the trace is printed and the list is still emitted in merge order.
        try {
            Collections.sort(temps, presenter.new MessageTimeComparator());
        } catch (Exception e) {
            e.printStackTrace();
        }

        emitter.onNext(temps);
    }
}
