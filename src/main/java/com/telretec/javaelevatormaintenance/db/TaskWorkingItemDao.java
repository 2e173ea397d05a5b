/*
 * Maps TaskWorkingItem objects to rows of the TASK_WORKING_ITEM table for greenDAO's AbstractDao,
 * which calls the bind, read and key methods here during inserts, updates and loads. Each
 * Properties ordinal is both the cursor offset used by readEntity and the bind index minus one,
 * and createTable lists the columns in that same order. After loading, attachEntity passes the
 * session to the entity so its photo list can be resolved. _queryTaskWorkingInfo_MaintainItems
 * builds its deviceId query once and reuses it for every parent.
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
 * DAO for table "TASK_WORKING_ITEM".
 */
public class TaskWorkingItemDao extends AbstractDao<TaskWorkingItem, Long> {

    /**
     * The table name the class's SQL strings and the Properties column names refer to.
     */
    public static final String TABLENAME = "TASK_WORKING_ITEM";

    /**
     * Properties of entity TaskWorkingItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column, and every later ordinal is both the column offset
         * in a cursor row and the bind slot minus one.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property DeviceId = new Property(1, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property ItemName = new Property(2, String.class, "itemName", false, "ITEM_NAME");
        public final static Property ItemRequest = new Property(3, String.class, "itemRequest", false, "ITEM_REQUEST");
        public final static Property ItemResult = new Property(4, String.class, "itemResult", false, "ITEM_RESULT");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property Remarks = new Property(6, String.class, "remarks", false, "REMARKS");
        public final static Property TabType = new Property(7, String.class, "tabType", false, "TAB_TYPE");
    }

    /**
     * Built on first use by _queryTaskWorkingInfo_MaintainItems and kept for the life of this DAO.
     */
    private Query<TaskWorkingItem> taskWorkingInfo_MaintainItemsQuery;
    /**
     * Handed to each attached entity; it stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;


    /**
     * With this constructor attachEntity gives entities a null session, so their
     * getMaintainItemFiles throws a DaoException.
     */
    public TaskWorkingItemDao(DaoConfig config) {
        super(config);
    }

    public TaskWorkingItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STATUS is NOT NULL because the entity field is an int, and the column order here must
        // match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_WORKING_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"DEVICE_ID\" INTEGER," + // 1: deviceId
                "\"ITEM_NAME\" TEXT," + // 2: itemName
                "\"ITEM_REQUEST\" TEXT," + // 3: itemRequest
                "\"ITEM_RESULT\" TEXT," + // 4: itemResult
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"REMARKS\" TEXT," + // 6: remarks
                "\"TAB_TYPE\" TEXT);"); // 7: tabType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing fails inside execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_WORKING_ITEM\"";
        db.execSQL(sql);
    }

    /**
     * Bind slots are ordinal plus one, so _id goes in slot 1 and status in slot 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskWorkingItem entity) {
        // The statement is reused, so a null field skipped below would otherwise keep the value
        // bound for the previous entity.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves slot 1 as NULL, so the AUTOINCREMENT key assigns a new id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }

        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(3, itemName);
        }

        String itemRequest = entity.getItemRequest();
        if (itemRequest != null) {
            stmt.bindString(4, itemRequest);
        }

        String itemResult = entity.getItemResult();
        if (itemResult != null) {
            stmt.bindString(5, itemResult);
        }
        // Always bound, because the int field cannot be null and the column rejects NULL.
        stmt.bindLong(6, entity.getStatus());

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
     * The same bindings for the Android SQLiteStatement path; a new column has to be added to both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskWorkingItem entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }

        String itemName = entity.getItemName();
        if (itemName != null) {
            stmt.bindString(3, itemName);
        }

        String itemRequest = entity.getItemRequest();
        if (itemRequest != null) {
            stmt.bindString(4, itemRequest);
        }

        String itemResult = entity.getItemResult();
        if (itemResult != null) {
            stmt.bindString(5, itemResult);
        }
        stmt.bindLong(6, entity.getStatus());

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
    protected final void attachEntity(TaskWorkingItem entity) {
        super.attachEntity(entity);
        // Without this step a loaded item has no session, and reading its photos throws.
        entity.__setDaoSession(daoSession);
    }

    /**
     * The offset is where this entity's columns start in the cursor row, which is not 0 when other
     * columns come first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * With offset 0, status is read from column 5 and tabType from column 7; a NULL in any
     * nullable column becomes a null field.
     */
    @Override
    public TaskWorkingItem readEntity(Cursor cursor, int offset) {
        TaskWorkingItem entity = new TaskWorkingItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // itemName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // itemRequest
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // itemResult
            cursor.getInt(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // remarks
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // tabType
        );
        return entity;
    }

    /**
     * Fills an existing instance instead of making a new one, using the same column offsets as the
     * constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, TaskWorkingItem entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setItemName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItemRequest(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setItemResult(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setRemarks(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTabType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /**
     * Writes the generated row id into the entity, so calling insert again on the same object
     * would bind that id.
     */
    @Override
    protected final Long updateKeyAfterInsert(TaskWorkingItem entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskWorkingItem entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, either from an insert or from a loaded row.
     */
    @Override
    public boolean hasKey(TaskWorkingItem entity) {
        return entity.get_id() != null;
    }

    /**
     * Returning true lets greenDAO write the new key back into the entity after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "maintainItems" to-many relationship of TaskWorkingInfo. */
    public List<TaskWorkingItem> _queryTaskWorkingInfo_MaintainItems(Long deviceId) {
        // Locking makes sure only one thread builds the shared query.
        synchronized (this) {
            if (taskWorkingInfo_MaintainItemsQuery == null) {
                QueryBuilder<TaskWorkingItem> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which is set on every call below.
                queryBuilder.where(Properties.DeviceId.eq(null));
                taskWorkingInfo_MaintainItemsQuery = queryBuilder.build();
            }
        }
        // The built query is shared; each thread gets its own copy to set the key on.
        Query<TaskWorkingItem> query = taskWorkingInfo_MaintainItemsQuery.forCurrentThread();
        // A null deviceId compares as SQL NULL, so it matches no rows and the list is empty.
        query.setParameter(0, deviceId);
        return query.list();
    }

}
