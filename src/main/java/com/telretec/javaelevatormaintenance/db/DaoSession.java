/*
 * Builds one DAO per entity from the master's config map and registers each under its entity
 * class, so the base session's generic calls find the right DAO. Every DAO gets a cloned config
 * whose identity scope follows the given type. The clones are kept in daoConfigs, and clear()
 * walks them to drop cached entities without touching the database. The getters expose the same
 * DAO instances for the life of the session.
 */
package com.telretec.javaelevatormaintenance.db;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity, each with its own copy of the master's config and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /** The cloned configs, kept so clear() can empty every identity scope. */
    private final List<DaoConfig> daoConfigs = new ArrayList<>();

    private final TaskWorkingInfoDao taskWorkingInfoDao;
    private final TaskWorkingItemDao taskWorkingItemDao;
    private final TaskWorkingImageDao taskWorkingImageDao;
    private final TaskWorkingItemImageDao taskWorkingItemImageDao;
    private final TaskImageItemDao taskImageItemDao;
    private final TaskRecordDao taskRecordDao;
    private final SafetyPersonInfoDao safetyPersonInfoDao;
    private final TaskMaintainConfirmDao taskMaintainConfirmDao;

    /**
     * Every DAO class looked up here must have been registered in the master's constructor, since
     * config() clones the map entry directly and a missing entry ends in a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        taskWorkingInfoDao = new TaskWorkingInfoDao(config(daoConfigMap, TaskWorkingInfoDao.class, type), this);
        taskWorkingItemDao = new TaskWorkingItemDao(config(daoConfigMap, TaskWorkingItemDao.class, type), this);
        taskWorkingImageDao = new TaskWorkingImageDao(config(daoConfigMap, TaskWorkingImageDao.class, type), this);
        taskWorkingItemImageDao = new TaskWorkingItemImageDao(config(daoConfigMap, TaskWorkingItemImageDao.class, type), this);
        taskImageItemDao = new TaskImageItemDao(config(daoConfigMap, TaskImageItemDao.class, type), this);
        taskRecordDao = new TaskRecordDao(config(daoConfigMap, TaskRecordDao.class, type), this);
        safetyPersonInfoDao = new SafetyPersonInfoDao(config(daoConfigMap, SafetyPersonInfoDao.class, type), this);
        taskMaintainConfirmDao = new TaskMaintainConfirmDao(config(daoConfigMap, TaskMaintainConfirmDao.class, type), this);

        // Keys are entity classes, not DAO classes, so session-level insert, load or delete calls
        // choose a DAO from the object's type.
        registerDao(TaskWorkingInfo.class, taskWorkingInfoDao);
        registerDao(TaskWorkingItem.class, taskWorkingItemDao);
        registerDao(TaskWorkingImage.class, taskWorkingImageDao);
        registerDao(TaskWorkingItemImage.class, taskWorkingItemImageDao);
        registerDao(TaskImageItem.class, taskImageItemDao);
        registerDao(TaskRecord.class, taskRecordDao);
        registerDao(SafetyPersonInfo.class, safetyPersonInfoDao);
        registerDao(TaskMaintainConfirm.class, taskMaintainConfirmDao);
    }

    /** A session-own copy of the master's config, so its identity scope is not shared. */
    private DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                             Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning first means initIdentityScope sets up a cache on this session's copy, leaving
        // the master's config unchanged for later sessions.
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        daoConfig.initIdentityScope(type);
        // Recorded here so clear() can reach every scope; a config created without this step would
        // keep its cache after clear().
        daoConfigs.add(daoConfig);
        return daoConfig;
    }

    /** Forgets every cached entity, so later reads build fresh objects from the database. */
    public void clear() {
        // Only in-memory caches are emptied; rows already written stay, and the DAO instances
        // remain usable.
        for (DaoConfig daoConfig : daoConfigs) {
            daoConfig.clearIdentityScope();
        }
    }

    /**
     * The same instance is returned on every call, tied to this session's identity scope.
     */
    public TaskWorkingInfoDao getTaskWorkingInfoDao() {
        return taskWorkingInfoDao;
    }

    public TaskWorkingItemDao getTaskWorkingItemDao() {
        return taskWorkingItemDao;
    }

    public TaskWorkingImageDao getTaskWorkingImageDao() {
        return taskWorkingImageDao;
    }

    public TaskWorkingItemImageDao getTaskWorkingItemImageDao() {
        return taskWorkingItemImageDao;
    }

    public TaskImageItemDao getTaskImageItemDao() {
        return taskImageItemDao;
    }

    public TaskRecordDao getTaskRecordDao() {
        return taskRecordDao;
    }

    public SafetyPersonInfoDao getSafetyPersonInfoDao() {
        return safetyPersonInfoDao;
    }

    public TaskMaintainConfirmDao getTaskMaintainConfirmDao() {
        return taskMaintainConfirmDao;
    }

}
