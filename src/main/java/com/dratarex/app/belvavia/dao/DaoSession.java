package com.dratarex.app.belvavia.dao;

import com.dratarex.app.belvavia.dao.entity.AdvisoryChatInfo;
import com.dratarex.app.belvavia.dao.entity.Area;
import com.dratarex.app.belvavia.dao.entity.AskUnreadInfo;
import com.dratarex.app.belvavia.dao.entity.DraftInfo;
import com.dratarex.app.belvavia.dao.entity.UserInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig advisoryChatInfoDaoConfig;
    private final DaoConfig areaDaoConfig;
    private final DaoConfig askUnreadInfoDaoConfig;
    private final DaoConfig draftInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;

    private final AdvisoryChatInfoDao advisoryChatInfoDao;
    private final AreaDao areaDao;
    private final AskUnreadInfoDao askUnreadInfoDao;
    private final DraftInfoDao draftInfoDao;
    private final UserInfoDao userInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        advisoryChatInfoDaoConfig = daoConfigMap.get(AdvisoryChatInfoDao.class).clone();
        advisoryChatInfoDaoConfig.initIdentityScope(type);

        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);

        askUnreadInfoDaoConfig = daoConfigMap.get(AskUnreadInfoDao.class).clone();
        askUnreadInfoDaoConfig.initIdentityScope(type);

        draftInfoDaoConfig = daoConfigMap.get(DraftInfoDao.class).clone();
        draftInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        advisoryChatInfoDao = new AdvisoryChatInfoDao(advisoryChatInfoDaoConfig, this);
        areaDao = new AreaDao(areaDaoConfig, this);
        askUnreadInfoDao = new AskUnreadInfoDao(askUnreadInfoDaoConfig, this);
        draftInfoDao = new DraftInfoDao(draftInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        registerDao(AdvisoryChatInfo.class, advisoryChatInfoDao);
        registerDao(Area.class, areaDao);
        registerDao(AskUnreadInfo.class, askUnreadInfoDao);
        registerDao(DraftInfo.class, draftInfoDao);
        registerDao(UserInfo.class, userInfoDao);
    }
    
    public void clear() {
        advisoryChatInfoDaoConfig.clearIdentityScope();
        areaDaoConfig.clearIdentityScope();
        askUnreadInfoDaoConfig.clearIdentityScope();
        draftInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
    }

    public AdvisoryChatInfoDao getAdvisoryChatInfoDao() {
        return advisoryChatInfoDao;
    }

    public AreaDao getAreaDao() {
        return areaDao;
    }

    public AskUnreadInfoDao getAskUnreadInfoDao() {
        return askUnreadInfoDao;
    }

    public DraftInfoDao getDraftInfoDao() {
        return draftInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}
