/*
 * Translates TaskImageItem objects to and from TASK_IMAGE_ITEM for greenDAO's AbstractDao, which
 * calls these hooks during inserts, queries and updates. Each Properties ordinal fixes both the
 * bind index, ordinal plus one, and the cursor column, offset plus ordinal. The four columns must
 * therefore keep the same order in createTable, both bindValues overloads and both readEntity
 * methods. The autoincrement _id is the key and is copied into the entity after insert.
 */
package com.telretec.javaelevatormaintenance.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TASK_IMAGE_ITEM".
 */
public class TaskImageItemDao extends AbstractDao<TaskImageItem, Long> {

    public static final String TABLENAME = "TASK_IMAGE_ITEM";

    /**
     * Properties of entity TaskImageItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property DeviceId = new Property(1, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property Item = new Property(2, String.class, "item", false, "ITEM");
        public final static Property Part = new Property(3, String.class, "part", false, "PART");
    }


    public TaskImageItemDao(DaoConfig config) {
        super(config);
    }

    public TaskImageItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is constrained; item and part are free text with no uniqueness, so the same
        // pair can be stored twice for one deviceId.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_IMAGE_ITEM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"DEVICE_ID\" INTEGER," + // 1: deviceId
                "\"ITEM\" TEXT," + // 2: item
                "\"PART\" TEXT);"); // 3: part
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_IMAGE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskImageItem entity) {
        // Without clearing, a null item or part would skip its bind and keep the value bound for
        // the previous entity on this reused statement.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }

        String item = entity.getItem();
        if (item != null) {
            stmt.bindString(3, item);
        }

        String part = entity.getPart();
        if (part != null) {
            // part has ordinal 3, so it binds to parameter 4, the last placeholder.
            stmt.bindString(4, part);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskImageItem entity) {
        // Mirrors the DatabaseStatement overload for raw SQLiteStatement callers; edit both
        // together.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }

        String item = entity.getItem();
        if (item != null) {
            stmt.bindString(3, item);
        }

        String part = entity.getPart();
        if (part != null) {
            stmt.bindString(4, part);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this entity's first column, so a row whose columns start later in the
        // cursor still reads correctly.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TaskImageItem readEntity(Cursor cursor, int offset) {
        // The isNull guards keep NULL columns as null; getLong alone would turn a NULL DEVICE_ID
        // into 0.
        TaskImageItem entity = new TaskImageItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // item
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // part
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskImageItem entity, int offset) {
        // Overwrites every field of the given instance, including nulls, using the same offsets as
        // the constructing variant.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setItem(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPart(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(TaskImageItem entity, long rowId) {
        // Stores SQLite's new row id in the entity; without it a later update of the same object
        // would have no key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskImageItem entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskImageItem entity) {
        // Needs a non-null entity, unlike getKey; false means the item has not been inserted yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows AbstractDao to set the key on the entity after an insert.
        return true;
    }

}
