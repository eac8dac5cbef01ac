package com.dratarex.app.belvavia.dao;

import android.text.TextUtils;

import com.dratarex.app.belvavia.application.MyApplication;
import com.dratarex.app.belvavia.bean.AdvisoryChatBean;
import com.dratarex.app.belvavia.dao.entity.AdvisoryChatInfo;
import com.dratarex.app.belvavia.dao.entity.Area;
import com.dratarex.app.belvavia.dao.entity.AskUnreadInfo;
import com.dratarex.app.belvavia.dao.entity.DraftInfo;
import com.dratarex.app.belvavia.dao.entity.UserInfo;
import com.dratarex.app.belvavia.utils.ChatUtils;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class MyDaoUtils {
    private static final String TAG = "MyDaoUtils";

    public static void addAskUnReadMsg(int sysUserId, int questionId, int msgId){
        AskUnreadInfoDao askUnreadInfoDao = MyApplication.getInstance().getDaoSession().getAskUnreadInfoDao();
        List<AskUnreadInfo> list = askUnreadInfoDao.queryRaw("where questionId=?", String.valueOf(questionId));
        if(!list.isEmpty()){
            AskUnreadInfo askUnreadInfo = list.get(0);
            askUnreadInfo.setUnReadNum(askUnreadInfo.getUnReadNum()+1);
            List<Integer> unReadMsgIds = askUnreadInfo.getUnReadMsgIds();
            if(unReadMsgIds == null){
                unReadMsgIds = new ArrayList<>();
            }
            unReadMsgIds.add(msgId);
            askUnreadInfo.setUnReadMsgIds(unReadMsgIds);
            askUnreadInfoDao.update(askUnreadInfo);
        }else{
            List<Integer> unReadMsgIds = new ArrayList<>();
            unReadMsgIds.add(msgId);
            askUnreadInfoDao.insert(
                    new AskUnreadInfo(null, sysUserId, questionId, 1, unReadMsgIds)
            );
        }
    }
    public static synchronized void clearAndInsertAreas(List<Area> areas){
        clearAreas();
        insertAreas(areas);
    }
    public static void clearAreas(){
        MyApplication.getInstance().getDaoSession().getAreaDao().deleteAll();
    }
    public static void deleteOneAskUnReadInfo(int questionId) {
        AskUnreadInfoDao askUnreadInfoDao = MyApplication.getInstance().getDaoSession().getAskUnreadInfoDao();
        List<AskUnreadInfo> unreadInfos = askUnreadInfoDao.queryRaw("where questionId=?", String.valueOf(questionId));
        if (!unreadInfos.isEmpty()){
            askUnreadInfoDao.delete(unreadInfos.get(0));
        }
    }

    public static void deleteOneDraftInfo(int questionId){
        if(questionId < 0){
            LogUtils.logError(TAG,"deleteOneDraftInfo error: questionId < 0");
            return;
        }
        DraftInfoDao draftInfoDao = MyApplication.getInstance().getDaoSession().getDraftInfoDao();
        List<DraftInfo> list = draftInfoDao.queryRaw("where questionId=?", String.valueOf(questionId));
        if(!list.isEmpty()){
            draftInfoDao.delete(list.get(0));
        }
    }
    public static int getAllAskUnReadNum(int sysUserId) {
        AskUnreadInfoDao askUnreadInfoDao = MyApplication.getInstance().getDaoSession().getAskUnreadInfoDao();
        List<AskUnreadInfo> list = askUnreadInfoDao.queryRaw("where sysUserId=?", String.valueOf(sysUserId));
        int num = 0;
        for(AskUnreadInfo info : list){
            num += info.getUnReadNum();
        }
        return num;
    }
    public static Area getAreaByAreaCode(String areaCode){
        AreaDao areaDao = MyApplication.getInstance().getDaoSession().getAreaDao();
        List<Area> areaList = areaDao.queryRaw("where areaCode=?",areaCode);
        if(areaList != null && !areaList.isEmpty()){
            return areaList.get(0);
        }
        return null;
    }
    public static Area getAreaByName(String name){
        AreaDao areaDao = MyApplication.getInstance().getDaoSession().getAreaDao();
        try {
            List<Area> areaList = areaDao.queryBuilder()
                    .whereOr(AreaDao.Properties.AreaName.like(name), AreaDao.Properties.FullName.like(name))
                    .list();
            if(areaList != null && !areaList.isEmpty()){
                return areaList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            BuglyLog.e(TAG,"name:"+name
                    +", WhereCondition1:"+AreaDao.Properties.AreaName.like(name)
                    +", WhereCondition2:"+AreaDao.Properties.FullName.like(name));
        }
        return null;
    }
    public static List<Area> getAreas(){
        AreaDao areaDao = MyApplication.getInstance().getDaoSession().getAreaDao();
        return areaDao.loadAll();
    }
    public static String getDraftInfo(int questionId){
        DraftInfoDao draftInfoDao = MyApplication.getInstance().getDaoSession().getDraftInfoDao();
        List<DraftInfo> list = draftInfoDao.queryRaw("where questionId=?", String.valueOf(questionId));
        String content = "";
        if (!list.isEmpty()){
            DraftInfo draftInfo = list.get(0);
            content = draftInfo.getContent();
        }
        return content;
    }
    public static AskUnreadInfo getOneAskUnReadInfo(int questionId) {
        AskUnreadInfoDao askUnreadInfoDao = MyApplication.getInstance().getDaoSession().getAskUnreadInfoDao();
        List<AskUnreadInfo> unreadInfos = askUnreadInfoDao.queryRaw("where questionId=?", String.valueOf(questionId));
        if (!unreadInfos.isEmpty()){
            return unreadInfos.get(0);
        }
        return null;
    }
    public static void insertAdvisoryChatMessage(AdvisoryChatBean chatBean) {
        AdvisoryChatInfoDao advisoryChatInfoDao = MyApplication.getInstance().getDaoSession().getAdvisoryChatInfoDao();
        AdvisoryChatInfo info = ChatUtils.toChatInfo(chatBean);
        if (info != null) {
            advisoryChatInfoDao.insert(info);
        }
    }

    public static void insertAdvisoryChatMsgIfNotExist(AdvisoryChatInfo chatInfo) {
        if(chatInfo == null){
            LogUtils.logError(TAG,"insertOrUpdateAdvisoryChatMsgById error: chatInfo is null");
            return;
        }
        AdvisoryChatInfoDao advisoryChatInfoDao = MyApplication.getInstance().getDaoSession().getAdvisoryChatInfoDao();
        List<AdvisoryChatInfo> list = advisoryChatInfoDao.queryRaw("where msgId=?",String.valueOf(chatInfo.getMsgId()));
        if(list.isEmpty()){
            advisoryChatInfoDao.insert(chatInfo);
        }
    }
    public static void insertAreas(List<Area> areaList){
        AreaDao areaDao = MyApplication.getInstance().getDaoSession().getAreaDao();
        for(Area area : areaList){
            areaDao.insert(area);
        }

    }
    public static void insertOrUpdateAdvisoryChatMsgById(AdvisoryChatBean chatBean) {
        if(chatBean == null){
            LogUtils.logError(TAG,"insertOrUpdateAdvisoryChatMsgById error: chatBean is null");
            return;
        }
        AdvisoryChatInfo chatInfo = ChatUtils.toChatInfo(chatBean);

        if(chatInfo != null){
            AdvisoryChatInfoDao advisoryChatInfoDao = MyApplication.getInstance().getDaoSession().getAdvisoryChatInfoDao();
            List<AdvisoryChatInfo> list = advisoryChatInfoDao.queryRaw("where msgId=?",String.valueOf(chatBean.getMsgId()));
            if(list.isEmpty()){
                advisoryChatInfoDao.insert(chatInfo);
            } else {
                AdvisoryChatInfo info = list.get(0);
                info.setMsgState(chatBean.getMsgState());
                advisoryChatInfoDao.update(info);
            }
        }
    }

    public static void insertOrUpdateAdvisoryChatMsgByTag(AdvisoryChatBean chatBean) {
        if(chatBean == null){
            LogUtils.logError(TAG,"insertOrUpdateAdvisoryChatMsgById error: chatBean is null");
            return;
        }
        AdvisoryChatInfo chatInfo = ChatUtils.toChatInfo(chatBean);

        if(chatInfo != null){
            AdvisoryChatInfoDao advisoryChatInfoDao = MyApplication.getInstance().getDaoSession().getAdvisoryChatInfoDao();
            List<AdvisoryChatInfo> list = advisoryChatInfoDao.queryRaw("where msgTag=?",String.valueOf(chatBean.getMsgTag()));
            if(list.isEmpty()){
                advisoryChatInfoDao.insert(chatInfo);
            } else {
                AdvisoryChatInfo info = list.get(0);
                info.setMsgState(chatBean.getMsgState());
                advisoryChatInfoDao.update(info);
            }
        }
    }
    public static void insertOrUpdateDraftInfo(int questionId, String content){
        if(questionId < 0 || TextUtils.isEmpty(content)){
            return;
        }
        DraftInfoDao draftInfoDao = MyApplication.getInstance().getDaoSession().getDraftInfoDao();
        List<DraftInfo> list = draftInfoDao.queryRaw("where questionId=?", String.valueOf(questionId));
        if (list.isEmpty()){
            draftInfoDao.insert(new DraftInfo(content, questionId));
        }else {
            DraftInfo draftInfo = list.get(0);
            draftInfo.setContent(content);
            draftInfoDao.update(draftInfo);
        }
    }
    public static void insertOrUpdateUser(UserInfo info){
        UserInfoDao userInfoDao = MyApplication.getInstance().getDaoSession().getUserInfoDao();
        List<UserInfo> list = userInfoDao.queryRaw("where SYS_USER_ID=?", String.valueOf(info.getSysUserId()));
        if (list.isEmpty()){
            userInfoDao.insertOrReplace(info);
        } else {
            UserInfo userInfo = list.get(0);
            userInfo.setToken(info.getToken());
            userInfo.setSysUserId(info.getSysUserId());
            userInfo.setUserId(info.getUserId());
            userInfo.setMemberId(info.getMemberId());
            userInfoDao.update(userInfo);
        }
    }
    public static List<AdvisoryChatInfo> queryAdvisoryChatMessages(int questionId){
        if(questionId < 0){
            return new ArrayList<>();
        }
        AdvisoryChatInfoDao advisoryChatInfoDao = MyApplication.getInstance().getDaoSession().getAdvisoryChatInfoDao();
        List<AdvisoryChatInfo> infoList = advisoryChatInfoDao.queryBuilder()
                .where(AdvisoryChatInfoDao.Properties.QuestionId.eq(String.valueOf(questionId)))
                .orderAsc(AdvisoryChatInfoDao.Properties.MsgTime)
                .list();
        return  infoList;
    }

    public static void updataAdvisoryChatPathByMsgId(int msgId, String path) {
        AdvisoryChatInfoDao advisoryChatInfoDao = MyApplication.getInstance().getDaoSession().getAdvisoryChatInfoDao();
        List<AdvisoryChatInfo> list = advisoryChatInfoDao.queryRaw("where msgId=?",String.valueOf(msgId));
        if (!list.isEmpty()){
            AdvisoryChatInfo info = list.get(0);
            info.setIsLocalMsg(false);
            info.setContent(path);
            advisoryChatInfoDao.update(info);
        }
    }
    public static void updateAdvisoryChatMsgByMsgId(int msgId, int msgState){
        AdvisoryChatInfoDao advisoryChatInfoDao = MyApplication.getInstance().getDaoSession().getAdvisoryChatInfoDao();
        List<AdvisoryChatInfo> list = advisoryChatInfoDao.queryRaw("where msgId=?",String.valueOf(msgId));
        if(!list.isEmpty()) {
            AdvisoryChatInfo info = list.get(0);
            info.setMsgState(msgState);
            advisoryChatInfoDao.update(info);
        }
    }
    public static void updateAdvisoryChatMsgByMsgTag(String msgTag, int msgId, int msgState){
        AdvisoryChatInfoDao advisoryChatInfoDao = MyApplication.getInstance().getDaoSession().getAdvisoryChatInfoDao();
        List<AdvisoryChatInfo> list = advisoryChatInfoDao.queryRaw("where msgTag=?",String.valueOf(msgTag));
        if(!list.isEmpty()) {
            AdvisoryChatInfo info = list.get(0);
            info.setMsgId(msgId);
            info.setMsgState(msgState);
            advisoryChatInfoDao.update(info);
        }
    }
    public static void updateUserToken(int sysUserId, String token) {
        UserInfoDao userInfoDao = MyApplication.getInstance().getDaoSession().getUserInfoDao();
        List<UserInfo> list = userInfoDao.queryRaw("where SYS_USER_ID=?", String.valueOf(sysUserId));
        if (!list.isEmpty()){
            UserInfo info = list.get(0);
            info.setToken(token);
            userInfoDao.update(info);
        }
    }
    public static void deleteOneAskUnReadInfo(AskUnreadInfo info){
        if(info == null){
            throw new IllegalArgumentException("AskUnreadInfo must be nonnull when call deleteOneAskUnReadInfo");
        }
        MyApplication.getInstance().getDaoSession().getAskUnreadInfoDao().delete(info);
    }
}
