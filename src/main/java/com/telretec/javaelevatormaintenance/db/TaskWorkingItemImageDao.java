/*
 * Maps TaskWorkingItemImage objects to rows of the TASK_WORKING_ITEM_IMAGE table for greenDAO's
 * AbstractDao, which calls the bind, read and key methods here during inserts, updates and loads.
 * Every column is nullable, because all the fields are object types. The Properties ordinals fix
 * both the cursor offsets and the bind slots, and createTable must list the columns in the same
 * order. _queryTaskWorkingItem_MaintainItemFiles builds one itemId query, keeps it, and serves it
 * to TaskWorkingItem.getMaintainItemFiles.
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
 * DAO for table "TASK_WORKING_ITEM_IMAGE".
 */
public class TaskWorkingItemImageDao extends AbstractDao<TaskWorkingItemImage, Long> {

    /**
     * Name used in the create and drop statements and by greenDAO when it builds queries.
     */
    public static final String TABLENAME = "TASK_WORKING_ITEM_IMAGE";

    /**
     * Properties of entity TaskWorkingItemImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, and each ordinal is the cursor offset and the bind slot minus one.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property ItemDeviceId = new Property(1, Long.class, "itemDeviceId", false, "ITEM_DEVICE_ID");
        public final static Property ItemId = new Property(2, Long.class, "itemId", false, "ITEM_ID");
        public final static Property FileName = new Property(3, String.class, "fileName", false, "FILE_NAME");
        public final static Property FilePath = new Property(4, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileType = new Property(5, String.class, "fileType", false, "FILE_TYPE");
        public final static Property FileData = new Property(6, String.class, "fileData", false, "FILE_DATA");
        public final static Property Remarks = new Property(7, String.class, "remarks", false, "REMARKS");
    }

    /**
     * Built once by _queryTaskWorkingItem_MaintainItemFiles and reused for every item.
     */
    private Query<TaskWorkingItemImage> taskWorkingItem_MaintainItemFilesQuery;


    /**
     * Unlike TaskWorkingItemDao, there is no attachEntity override, so the session is never handed
     * to entities, which need none.
     */
    public TaskWorkingItemImageDao(DaoConfig config) {
        super(config);
    }

    public TaskWorkingItemImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes the create fail when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No NOT NULL columns, so a row can be inserted with every field other than the key left
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_WORKING_ITEM_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ITEM_DEVICE_ID\" INTEGER," + // 1: itemDeviceId
                "\"ITEM_ID\" INTEGER," + // 2: itemId
                "\"FILE_NAME\" TEXT," + // 3: fileName
                "\"FILE_PATH\" TEXT," + // 4: filePath
                "\"FILE_TYPE\" TEXT," + // 5: fileType
                "\"FILE_DATA\" TEXT," + // 6: fileData
                "\"REMARKS\" TEXT);"); // 7: remarks
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_WORKING_ITEM_IMAGE\"";
        db.execSQL(sql);
    }

    /**
     * Slots run 1 to 8 in Properties order, for example fileData in slot 7 and remarks in slot 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskWorkingItemImage entity) {
        // Clears the last entity's values, so each skipped null field binds as NULL instead of an
        // old value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // Leaving slot 1 unbound lets AUTOINCREMENT pick the id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long itemDeviceId = entity.getItemDeviceId();
        if (itemDeviceId != null) {
            stmt.bindLong(2, itemDeviceId);
        }

        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(3, itemId);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }

        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(6, fileType);
        }

        String fileData = entity.getFileData();
        if (fileData != null) {
            stmt.bindString(7, fileData);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(8, remarks);
        }
    }

    /**
     * The same mapping for the Android SQLiteStatement path; both overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskWorkingItemImage entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long itemDeviceId = entity.getItemDeviceId();
        if (itemDeviceId != null) {
            stmt.bindLong(2, itemDeviceId);
        }

        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(3, itemId);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(4, fileName);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }

        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(6, fileType);
        }

        String fileData = entity.getFileData();
        if (fileData != null) {
            stmt.bindString(7, fileData);
        }

        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(8, remarks);
        }
    }

    /**
     * The offset marks where this entity's columns begin in the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * With offset 0, itemId comes from column 2 and fileData from column 6; a NULL column gives a
     * null field.
     */
    @Override
    public TaskWorkingItemImage readEntity(Cursor cursor, int offset) {
        TaskWorkingItemImage entity = new TaskWorkingItemImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // itemDeviceId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // itemId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fileData
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // remarks
        );
        return entity;
    }

    /**
     * Refreshes an existing object in place, using the same offsets as the constructor form above.
     */
    @Override
    public void readEntity(Cursor cursor, TaskWorkingItemImage entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItemDeviceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setItemId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setFileName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileData(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRemarks(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /**
     * The entity gets its generated id, so later updates and deletes can find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(TaskWorkingItemImage entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(TaskWorkingItemImage entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * False only for an entity that has neither been inserted nor loaded with an id.
     */
    @Override
    public boolean hasKey(TaskWorkingItemImage entity) {
        return entity.get_id() != null;
    }

    /**
     * True lets greenDAO store the generated key back into the entity after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "maintainItemFiles" to-many relationship of TaskWorkingItem. */
    public List<TaskWorkingItemImage> _queryTaskWorkingItem_MaintainItemFiles(Long itemId) {
        // Guards the one-time build so concurrent callers share a single query.
        synchronized (this) {
            if (taskWorkingItem_MaintainItemFilesQuery == null) {
                QueryBuilder<TaskWorkingItemImage> queryBuilder = queryBuilder();
                // The null only reserves parameter 0; each call binds the real itemId below.
                queryBuilder.where(Properties.ItemId.eq(null));
                taskWorkingItem_MaintainItemFilesQuery = queryBuilder.build();
            }
        }
        // The built query is shared; each thread gets its own copy to set the key on.
        Query<TaskWorkingItemImage> query = taskWorkingItem_MaintainItemFilesQuery.forCurrentThread();
        // An item that has not been inserted passes a null _id, which matches no rows, so its list
        // is empty.
        query.setParameter(0, itemId);
        return query.list();
    }

}
