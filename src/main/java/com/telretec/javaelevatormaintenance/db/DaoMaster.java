/*
 * Builds the greenDAO schema: static helpers create or drop every entity table, the constructor
 * registers each DAO class so the base class holds one config per DAO, and newSession hands those
 * configs to a DaoSession. OpenHelper ties table creation to the first opening of the database
 * file, under the same schema version. An entity added to the schema must appear in
 * createAllTables, dropAllTables, the constructor and DaoSession alike, or its config or table
 * will be missing.
 */
package com.telretec.javaelevatormaintenance.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs and opens sessions over one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to OpenHelper; raising it makes the platform call
     * onUpgrade on databases created with a lower value.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        TaskWorkingInfoDao.createTable(db, ifNotExists);
        TaskWorkingItemDao.createTable(db, ifNotExists);
        TaskWorkingImageDao.createTable(db, ifNotExists);
        TaskWorkingItemImageDao.createTable(db, ifNotExists);
        TaskImageItemDao.createTable(db, ifNotExists);
        TaskRecordDao.createTable(db, ifNotExists);
        SafetyPersonInfoDao.createTable(db, ifNotExists);
        TaskMaintainConfirmDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        TaskWorkingInfoDao.dropTable(db, ifExists);
        TaskWorkingItemDao.dropTable(db, ifExists);
        TaskWorkingImageDao.dropTable(db, ifExists);
        TaskWorkingItemImageDao.dropTable(db, ifExists);
        TaskImageItemDao.dropTable(db, ifExists);
        TaskRecordDao.dropTable(db, ifExists);
        SafetyPersonInfoDao.dropTable(db, ifExists);
        TaskMaintainConfirmDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TaskWorkingInfoDao.class);
        registerDaoClass(TaskWorkingItemDao.class);
        registerDaoClass(TaskWorkingImageDao.class);
        registerDaoClass(TaskWorkingItemImageDao.class);
        registerDaoClass(TaskImageItemDao.class);
        registerDaoClass(TaskRecordDao.class);
        registerDaoClass(SafetyPersonInfoDao.class);
        registerDaoClass(TaskMaintainConfirmDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so two loads of one row in this session
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}; upgrades
     * are left to the subclass (MySQLiteOpenHelper migrates keeping the data).
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs only for a newly created database file, where no
            // table exists yet.
            createAllTables(db, false);
        }
    }

}
