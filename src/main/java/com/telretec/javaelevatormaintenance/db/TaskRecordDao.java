/*
 * Maps TaskRecord objects to and from rows of the TASK_RECORD table for the greenDAO base class,
 * which calls these methods on insert, update, load and key lookups. Each field has a fixed column
 * ordinal that Properties, the CREATE TABLE text, bindValues and readEntity all share, so adding
 * or moving a column means changing all four together. An object without an _id is inserted with
 * NULL there, SQLite picks the next id, and updateKeyAfterInsert copies that id back into the
 * object.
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
 * DAO for table "TASK_RECORD".
 */
public class TaskRecordDao extends AbstractDao<TaskRecord, Long> {

    public static final String TABLENAME = "TASK_RECORD";

    /**
     * Properties of entity TaskRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are column positions within this entity's part of a row: _id is 0 and status is
         * 6, the order readEntity reads in and bindValues binds in, shifted by one.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property EquipmentId = new Property(1, String.class, "equipmentId", false, "EQUIPMENT_ID");
        public final static Property AddTime = new Property(2, String.class, "addTime", false, "ADD_TIME");
        /**
         * This is the only primitive field, so its column is NOT NULL and it is bound and read
         * without a null check; an unset value is stored as 0.
         */
        public final static Property AddTimeLong = new Property(3, long.class, "addTimeLong", false, "ADD_TIME_LONG");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Flag = new Property(5, String.class, "flag", false, "FLAG");
        public final static Property Status = new Property(6, String.class, "status", false, "STATUS");
    }


    public TaskRecordDao(DaoConfig config) {
        super(config);
    }

    public TaskRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every start; with false, a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"EQUIPMENT_ID\" TEXT," + // 1: equipmentId
                "\"ADD_TIME\" TEXT," + // 2: addTime
                "\"ADD_TIME_LONG\" INTEGER NOT NULL ," + // 3: addTimeLong
                "\"TYPE\" TEXT," + // 4: type
                "\"FLAG\" TEXT," + // 5: flag
                "\"STATUS\" TEXT);"); // 6: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and every stored record; with ifExists false, the call fails when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskRecord entity) {
        // Statements are reused across rows, and null fields are skipped rather than bound, so
        // without clearing, a slot would keep the previous row's value instead of becoming NULL.
        stmt.clearBindings();

        // Bind slots start at 1 and ordinals start at 0, so ordinal n binds at slot n + 1: _id (0)
        // goes to 1 and status (6) goes to 7. A null _id leaves slot 1 NULL, which lets SQLite
        // assign the key on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindString(2, equipmentId);
        }

        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(3, addTime);
        }
        stmt.bindLong(4, entity.getAddTimeLong());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(6, flag);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for the Android statement type; the
     * two must change together or the two write paths store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskRecord entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindString(2, equipmentId);
        }

        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(3, addTime);
        }
        stmt.bindLong(4, entity.getAddTimeLong());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(6, flag);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(7, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 3, the key
        // comes from column 3 and status from column 9.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TaskRecord readEntity(Cursor cursor, int offset) {
        // Text columns go through isNull so SQL NULL becomes null; column offset + 3 is NOT NULL
        // and is read directly.
        TaskRecord entity = new TaskRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // equipmentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // addTime
            cursor.getLong(offset + 3), // addTimeLong
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // flag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskRecord entity, int offset) {
        // Overwrites every field of an existing object from the row, _id included, so a reused
        // object takes on the row's identity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEquipmentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddTimeLong(cursor.getLong(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFlag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(TaskRecord entity, long rowId) {
        // Writes the row id SQLite assigned into the object so hasKey turns true and later updates
        // address this row; the first insert into an empty table gives rowId 1 and _id 1.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskRecord entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskRecord entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null object.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO change TaskRecord objects in place, as
        // updateKeyAfterInsert does with the key.
        return true;
    }

}
