/*
 * Opens the app's greenDAO database and, when the schema version changes, hands table migration to
 * MigrationHelper. Android calls onUpgrade when the stored version is below the schema version,
 * and this helper passes the open database together with eight DAO classes whose tables are to be
 * migrated.
 */
package com.telretec.javaelevatormaintenance.db.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telretec.javaelevatormaintenance.db.DaoMaster;
import com.telretec.javaelevatormaintenance.db.SafetyPersonInfoDao;
import com.telretec.javaelevatormaintenance.db.TaskImageItemDao;
import com.telretec.javaelevatormaintenance.db.TaskMaintainConfirmDao;
import com.telretec.javaelevatormaintenance.db.TaskRecordDao;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImageDao;
import com.telretec.javaelevatormaintenance.db.TaskWorkingInfoDao;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemDao;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImageDao;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    /**
     * Name is the database file name; the factory may be null to use the default cursor factory.
     */
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * SQLiteOpenHelper runs this inside its upgrade transaction, so if migration throws, the
     * stored version stays at oldVersion and the upgrade is retried on the next open.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        //第一个参数数据库database，
        // 之后的参数是要实现迁移功能所对应的dao文件，
        // 以后如果有新增字段或者一个表中的主码发生更改，只需要将对应的dao文件作为参数，传入到MigrationHelper.migrate()方法中即可
        MigrationHelper.migrate(db,
                TaskWorkingInfoDao.class,
                TaskWorkingItemDao.class,
                TaskWorkingImageDao.class,
                TaskWorkingItemImageDao.class,
                TaskImageItemDao.class,
                TaskRecordDao.class,
                SafetyPersonInfoDao.class,
                TaskMaintainConfirmDao.class);
    }

}
