/*
 * Maps TaskWorkingImage objects to and from rows of TASK_WORKING_IMAGE, and answers the query
 * behind each TaskWorkingInfo's image list. The greenDAO base class calls bindValues on insert and
 * update, readEntity on load and updateKeyAfterInsert after an insert. Column ordinals 0 to 7 are
 * shared by Properties, the table text, binding and reading, so a column change must touch all of
 * them. The relation query is built once, kept in a field and reused for every parent id.
 */
package com.telretec.javaelevatormaintenance.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "TASK_WORKING_IMAGE".
 */
public class TaskWorkingImageDao extends AbstractDao<TaskWorkingImage, Long> {

    public static final String TABLENAME = "TASK_WORKING_IMAGE";

    /**
     * Properties of entity TaskWorkingImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * This is the join column: a TaskWorkingInfo lists the rows whose DEVICE_ID equals its
         * _id.
         */
        public final static Property DeviceId = new Property(1, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileType = new Property(4, String.class, "fileType", false, "FILE_TYPE");
        public final static Property FileData = new Property(5, String.class, "fileData", false, "FILE_DATA");
        public final static Property Remarks = new Property(6, String.class, "remarks", false, "REMARKS");
        public final static Property TabType = new Property(7, String.class, "tabType", false, "TAB_TYPE");
    }

    /**
     * Built on first use under this DAO's lock and then shared by all threads; a parameter is only
     * ever set on per-thread copies.
     */
    private Query<TaskWorkingImage> taskWorkingInfo_MaintainItemFilesQuery;


    public TaskWorkingImageDao(DaoConfig config) {
        super(config);
    }

    public TaskWorkingImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DEVICE_ID is a plain INTEGER column, so nothing in the table itself ties an image to an
        // existing parent row.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_WORKING_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"DEVICE_ID\" INTEGER," + // 1: deviceId
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"FILE_PATH\" TEXT," + // 3: filePath
                "\"FILE_TYPE\" TEXT," + // 4: fileType
                "\"FILE_DATA\" TEXT," + // 5: fileData
                "\"REMARKS\" TEXT," + // 6: remarks
                "\"TAB_TYPE\" TEXT);"); // 7: tabType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table together with all stored image rows; with ifExists false, the call
        // fails on a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_WORKING_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskWorkingImage entity) {
        // Null fields are skipped rather than bound, so without clearing, a reused statement would
        // carry the last row's value into a slot that should be NULL.
        stmt.clearBindings();

        // Each field binds at its ordinal plus one: _id at 1, deviceId at 2, tabType (7) at 8. A
        // null _id leaves slot 1 NULL so SQLite assigns the next id on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }

        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(5, fileType);
        }

        String fileData = entity.getFileData();
        if (fileData != null) {
            stmt.bindString(6, fileData);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(7, remarks);
        }

        String tabType = entity.getTabType();
        if (tabType != null) {
            stmt.bindString(8, tabType);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot, for the Android statement type; keep
     * the two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskWorkingImage entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }

        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(5, fileType);
        }

        String fileData = entity.getFileData();
        if (fileData != null) {
            stmt.bindString(6, fileData);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(7, remarks);
        }

        String tabType = entity.getTabType();
        if (tabType != null) {
            stmt.bindString(8, tabType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, which begin at offset in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TaskWorkingImage readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 7. Every column here is nullable, so each one is
        // checked with isNull first; a NULL DEVICE_ID becomes a null deviceId rather than the 0
        // that getLong would return.
        TaskWorkingImage entity = new TaskWorkingImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // filePath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fileType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileData
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remarks
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // tabType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskWorkingImage entity, int offset) {
        // Refills an existing object from the row, replacing its _id as well as the data fields.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileData(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemarks(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTabType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(TaskWorkingImage entity, long rowId) {
        // Stores SQLite's row id in the object so that later updates and deletes address this row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskWorkingImage entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskWorkingImage entity) {
        // Unlike getKey, this dereferences entity, so a null argument is not allowed.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO change image objects in place, such as setting the key
        // after insert.
        return true;
    }

    /** Internal query to resolve the "maintainItemFiles" to-many relationship of TaskWorkingInfo. */
    public List<TaskWorkingImage> _queryTaskWorkingInfo_MaintainItemFiles(Long deviceId) {
        // Locking on the DAO stops two threads from building the query at the same time, and the
        // null check inside the lock means it is built only once.
        synchronized (this) {
            if (taskWorkingInfo_MaintainItemFilesQuery == null) {
                QueryBuilder<TaskWorkingImage> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 in the WHERE clause; the real parent id is
                // set on each call below.
                queryBuilder.where(Properties.DeviceId.eq(null));
                taskWorkingInfo_MaintainItemFilesQuery = queryBuilder.build();
            }
        }
        // The built query is shared; each thread gets its own copy to set the key on.
        Query<TaskWorkingImage> query = taskWorkingInfo_MaintainItemFilesQuery.forCurrentThread();
        // Parameter 0 is the DEVICE_ID placeholder: deviceId 5 lists every image row whose
        // DEVICE_ID is 5. The query has no ORDER BY, so the row order is not fixed.
        query.setParameter(0, deviceId);
        return query.list();
    }

}
