/*
 * Holds one DAO per entity for a single session, built from the configs registered in DaoMaster.
 */
package com.synolix.ox.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig launchAdBeanConfig;
    private final DaoConfig thirdLoginResultConfig;
    private final DaoConfig userBeanConfig;

    private final LaunchAdBeanDao launchAdBeanDao;
    private final ThirdLoginResultDao thirdLoginResultDao;
    private final UserBeanDao userBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned so the identity scope set up here belongs to this session alone.
        // The map must hold all three DAO classes; a missing one makes get return null and the
        // clone call fail.
        launchAdBeanConfig = daoConfigMap.get(LaunchAdBeanDao.class).clone();
        launchAdBeanConfig.initIdentityScope(type);

        thirdLoginResultConfig = daoConfigMap.get(ThirdLoginResultDao.class).clone();
        thirdLoginResultConfig.initIdentityScope(type);

        userBeanConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanConfig.initIdentityScope(type);

        launchAdBeanDao = new LaunchAdBeanDao(launchAdBeanConfig, this);
        thirdLoginResultDao = new ThirdLoginResultDao(thirdLoginResultConfig, this);
        userBeanDao = new UserBeanDao(userBeanConfig, this);

        // Maps each entity class to its DAO so the session's generic insert, update and delete
        // calls can find it.
        registerDao(LaunchAdBean.class, launchAdBeanDao);
        registerDao(ThirdLoginResult.class, thirdLoginResultDao);
        registerDao(UserBean.class, userBeanDao);
    }

    public LaunchAdBeanDao getLaunchAdBeanDao() {
        return launchAdBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
