/*
 * Backs a two-sided chat list. It keeps AdvisoryChatBean messages in one ArrayList, maps each
 * message to one of six view types by sender side and message type, and creates the matching
 * holder, which then binds the bean itself. Callers load, append, prepend or add messages, then
 * patch delivery state in place by id or by tag, and each lookup scans from the newest end.
 * markShowDates flags each message that comes more than two minutes after the one before it,
 * parsing times with DateUtils.getDateTimeFormat().
 */
package com.dratarex.app.belvavia.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.utils.DateUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.advisory.viewHolder.ChatItemBaseHolder;
import com.dratarex.app.belvavia.view.advisory.viewHolder.OppositeImgViewHolder;
import com.dratarex.app.belvavia.view.advisory.viewHolder.OppositeTextViewHolder;
import com.dratarex.app.belvavia.view.advisory.viewHolder.OppositeVoiceViewHolder;
import com.dratarex.app.belvavia.view.advisory.viewHolder.SelfImgViewHolder;
import com.dratarex.app.belvavia.view.advisory.viewHolder.SelfTextViewHolder;
import com.dratarex.app.belvavia.view.advisory.viewHolder.SelfVoiceViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdvisoryChatAdapter extends RecyclerView.Adapter<ChatItemBaseHolder> {
    /**
     * These are the view-type ids. Being final with constant initializers makes them compile-time
     * constants, which lets them serve as case labels in onCreateViewHolder, and the six values
     * must stay distinct.
     */
    private final int selfTextType = 101;
    private final int selfImgType = 102;
    private final int selfVoiceType = 103;
    private final int oppositeTextType = 104;
    private final int oppositeImgType = 105;
    private final int oppositeVoiceType = 106;

    /**
     * This list is never null. setMessages clears and refills this same list rather than replacing
     * it, and getMessages hands out the live list.
     */
    private List<AdvisoryChatBean> messages = new ArrayList<>();

    public AdvisoryChatAdapter(List<AdvisoryChatBean> messages) {
        setMessages(messages);
    }

    public void setMessages(List<AdvisoryChatBean> messages) {
        // A null or empty argument leaves the current messages untouched rather than clearing
        // them.
        if (messages != null && !messages.isEmpty()) {
            this.messages.clear();
            appendMessages(messages);
            markShowDates();
        }
    }

    public List<AdvisoryChatBean> getMessages() {
        return messages;
    }

    /**
     * Parses the last message's getMsgTime(). An empty list throws IndexOutOfBoundsException, and
     * an unparseable time propagates as ParseException.
     */
    public Date getLastMessageTime() throws ParseException {
        SimpleDateFormat sdf = DateUtils.getDateTimeFormat();
        String dateStr = messages.get(messages.size() - 1).getMsgTime();
        return sdf.parse(dateStr);
    }

    /**
     * （假定按发送时间有序）根据两条消息间隔超过一定范围，中间显示时间
     */
    public void markShowDates() {
        // Needs at least one message, since get(0) throws on an empty list. Each message is
        // compared with the one right before it. For times 10:00:00, 10:01:30 and 10:04:00 the
        // gaps are 90000 ms and 150000 ms, so only the third message passes the 120000 ms test and
        // is flagged. A gap of exactly two minutes is not flagged.
        SimpleDateFormat sdf = DateUtils.getDateTimeFormat();
        Date preDate;
        try {
            preDate = sdf.parse(messages.get(0).getMsgTime());
        } catch (ParseException e) {
            // If the first time cannot be parsed, no message is flagged.
            e.printStackTrace();
            LogUtils.logError("日期格式错误，无法格式化");
            return;
        }

        for (int i = 1; i < messages.size(); i++) {
            try {
                AdvisoryChatBean vm = messages.get(i);
                Date thisDate = sdf.parse(vm.getMsgTime());

                if (thisDate.getTime() - preDate.getTime() > 1000 * 60 * 2) {
                    vm.setShowDate(true);
                }
                preDate = thisDate;
            } catch (ParseException e) {
                // A parse failure stops the loop, so messages after the bad one keep whatever flag
                // they already had.
                e.printStackTrace();
                break;
            }
        }
    }

    public void appendMessages(List<AdvisoryChatBean> messages) {
        if (messages != null && !messages.isEmpty()) {
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }
    }

    public void prependMessages(List<AdvisoryChatBean> messages) {
        if (messages != null && !messages.isEmpty()) {
            // The new messages go in front of all existing ones, in their given order, and no
            // show-date pass runs here.
            this.messages.addAll(0, messages);
            notifyDataSetChanged();
        }
    }

    public void addMessage(AdvisoryChatBean message) {
        if (message != null) {
            messages.add(message);
            notifyDataSetChanged();
        }
    }

    /**
     * Scans from the newest message down, so with duplicate ids only the last match is updated,
     * and an unknown id changes nothing. Only that one row is redrawn via notifyItemChanged.
     */
    public void updateMessageState(int msgId, int msgState) {
        AdvisoryChatBean bean = null;
        int index = -1;
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getMsgId() == msgId) {
                bean = messages.get(i);
                index = i;
                break;
            }
        }
        if (bean != null) {
            bean.setMsgState(msgState);
            notifyItemChanged(index);
        }
    }

    public void updateStateByTag(String msgTag, int msgState) {
        // -1 tells updateMessageByTag to keep the message's current id.
        updateMessageByTag(msgTag, -1, msgState);
    }

    /**
     * Same lookup as updateMessageByTag, but it calls msgTag.equals, so msgTag must be non-null.
     * Messages whose tag is null simply do not match.
     */
    public void markStateByTag(String msgTag, int msgState) {
        AdvisoryChatBean bean = null;
        int index = -1;
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (msgTag.equals(messages.get(i).getMsgTag())) {
                bean = messages.get(i);
                index = i;
                break;
            }
        }
        if (bean != null) {
            bean.setMsgState(msgState);
            notifyItemChanged(index);
        }
    }

    /**
     * A msgId of -1 keeps the current id, so -1 itself can never be assigned. getMsgTag() is
     * read on each scanned message until a match is found; a null tag does not match.
     */
    public void updateMessageByTag(String msgTag, int msgId, int msgState) {
        AdvisoryChatBean bean = null;
        int index = -1;
        // Scans newest first, so the latest message with this tag is the one updated.
        for (int i = messages.size() - 1; i >= 0; i--) {
            AdvisoryChatBean msg = messages.get(i);
            String tempTag = msg.getMsgTag();
            if (tempTag != null && tempTag.equals(msgTag)) {
                bean = messages.get(i);
                index = i;
                break;
            }
        }
        if (bean != null) {
            if (msgId != -1) {
                bean.setMsgId(msgId);
            }
            bean.setMsgState(msgState);
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        AdvisoryChatBean bean = messages.get(position);
        // A getDoctUser() of 1 is the self side; any other value is the opposite side. Message
        // types 1 and 2 map to image and voice; 0 and any other type show as text.
        boolean self = bean.getDoctUser() == 1;
        switch (bean.getMsgType()) {
            case 0:
                return self ? selfTextType : oppositeTextType;
            case 1:
                return self ? selfImgType : oppositeImgType;
            case 2:
                return self ? selfVoiceType : oppositeVoiceType;
            default:
                return self ? selfTextType : oppositeTextType;
        }
    }

    @Override
    public ChatItemBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only the six constants above, so the trailing null is reached
        // only for a viewType that comes from elsewhere.
        switch (viewType) {
            case selfTextType:
                return new SelfTextViewHolder(parent.getContext(), parent);
            case selfImgType:
                return new SelfImgViewHolder(parent.getContext(), parent);
            case selfVoiceType:
                return new SelfVoiceViewHolder(parent.getContext(), parent);
            case oppositeTextType:
                return new OppositeTextViewHolder(parent.getContext(), parent);
            case oppositeImgType:
                return new OppositeImgViewHolder(parent.getContext(), parent);
            case oppositeVoiceType:
                return new OppositeVoiceViewHolder(parent.getContext(), parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ChatItemBaseHolder h, int position) {
        AdvisoryChatBean bean = messages.get(position);
        // The holder fills its own views from the bean; the adapter does nothing else per bind.
        h.bind(bean);
    }

    /**
     * For each id, updates the newest message with that id and notifies its row; ids are handled
     * in array order.
     */
    public void updateStatesByIds(int[] ids, int state) {
        AdvisoryChatBean vm = null;
        int index = -1;
        for (int id : ids) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i).getMsgId() == id) {
                    vm = messages.get(i);
                    index = i;
                    break;
                }
            }
            if (vm != null) {
                vm.setMsgState(state);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Same per-item lookup as updateStatesByIds, matched by tag instead of id. A null entry in
     * tags throws NullPointerException.
     */
    public void updateStatesByTags(List<String> tags, int state) {
        AdvisoryChatBean vm = null;
        int index = -1;
        for (String tag : tags) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (tag.equals(messages.get(i).getMsgTag())) {
                    vm = messages.get(i);
                    index = i;
                    break;
                }
            }
            if (vm != null) {
                vm.setMsgState(state);
                notifyItemChanged(index);
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
