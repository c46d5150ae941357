/*
 * Builds the DAOs for the greenDAO tables from the config map that DaoMaster.newSession passes in,
 * and callers such as LocationRepository reach them through the getters. Each getter returns the
 * DAO made once in the constructor, so all work done through one session shares its identity
 * scope.
 */
package com.norvanix.greendaodb;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per table. Each DAO gets its own copy of the master's config, with an identity
 * scope of the given type, so entities loaded through one session are cached in that session only.
 */
public class DaoSession extends AbstractDaoSession {

    private final TblCartProductsDao tblCartProductsDao;
    private final TblLocationMasterDao tblLocationMasterDao;
    private final TblSampleCartProductsDao tblSampleCartProductsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class that DaoMaster did not register, and clone would then
        // throw a NullPointerException.
        DaoConfig tblCartProductsDaoConfig = daoConfigMap.get(TblCartProductsDao.class).clone();
        tblCartProductsDaoConfig.initIdentityScope(type);

        DaoConfig tblLocationMasterDaoConfig = daoConfigMap.get(TblLocationMasterDao.class).clone();
        tblLocationMasterDaoConfig.initIdentityScope(type);

        DaoConfig tblSampleCartProductsDaoConfig = daoConfigMap.get(TblSampleCartProductsDao.class).clone();
        tblSampleCartProductsDaoConfig.initIdentityScope(type);

        tblCartProductsDao = new TblCartProductsDao(tblCartProductsDaoConfig, this);
        tblLocationMasterDao = new TblLocationMasterDao(tblLocationMasterDaoConfig, this);
        tblSampleCartProductsDao = new TblSampleCartProductsDao(tblSampleCartProductsDaoConfig, this);

        // Registering maps each entity class to its DAO, so the session's generic calls that take
        // an entity find the right table.
        registerDao(TblCartProducts.class, tblCartProductsDao);
        registerDao(TblLocationMaster.class, tblLocationMasterDao);
        registerDao(TblSampleCartProducts.class, tblSampleCartProductsDao);
    }

    public TblCartProductsDao getTblCartProductsDao() {
        return tblCartProductsDao;
    }

    public TblLocationMasterDao getTblLocationMasterDao() {
        return tblLocationMasterDao;
    }

    public TblSampleCartProductsDao getTblSampleCartProductsDao() {
        return tblSampleCartProductsDao;
    }

}
