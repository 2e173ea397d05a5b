/*
 * Maps TaskMaintainConfirm objects to and from TASK_MAINTAIN_CONFIRM for greenDAO's AbstractDao,
 * which calls these hooks while inserting, loading and updating. The Properties ordinals 0 to 5
 * set both the statement bind index, ordinal plus one, and the cursor column, offset plus ordinal.
 * The six columns must therefore line up in createTable, both bindValues overloads and both
 * readEntity methods. The autoincrement _id is the key and is written back into the entity after
 * each insert.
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
 * DAO for table "TASK_MAINTAIN_CONFIRM".
 */
public class TaskMaintainConfirmDao extends AbstractDao<TaskMaintainConfirm, Long> {

    public static final String TABLENAME = "TASK_MAINTAIN_CONFIRM";

    /**
     * Properties of entity TaskMaintainConfirm.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property DeviceId = new Property(1, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property SafetyPerson = new Property(2, String.class, "safetyPerson", false, "SAFETY_PERSON");
        public final static Property Tel = new Property(3, String.class, "tel", false, "TEL");
        public final static Property FilePath = new Property(4, String.class, "filePath", false, "FILE_PATH");
        public final static Property SignImgData = new Property(5, String.class, "signImgData", false, "SIGN_IMG_DATA");
    }


    public TaskMaintainConfirmDao(DaoConfig config) {
        super(config);
    }

    public TaskMaintainConfirmDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in Properties ordinal order; DEVICE_ID has no foreign key, so
        // deleting a task row leaves its confirmations in place.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_MAINTAIN_CONFIRM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"DEVICE_ID\" INTEGER," + // 1: deviceId
                "\"SAFETY_PERSON\" TEXT," + // 2: safetyPerson
                "\"TEL\" TEXT," + // 3: tel
                "\"FILE_PATH\" TEXT," + // 4: filePath
                "\"SIGN_IMG_DATA\" TEXT);"); // 5: signImgData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_MAINTAIN_CONFIRM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskMaintainConfirm entity) {
        // Statements are reused across entities, so clearing turns every skipped null field into
        // NULL instead of a stale value.
        stmt.clearBindings();

        // A null _id leaves parameter 1 NULL, and SQLite generates the key on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }

        String safetyPerson = entity.getSafetyPerson();
        if (safetyPerson != null) {
            stmt.bindString(3, safetyPerson);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(4, tel);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }

        String signImgData = entity.getSignImgData();
        if (signImgData != null) {
            // signImgData has ordinal 5 and so binds to parameter 6, the last placeholder.
            stmt.bindString(6, signImgData);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskMaintainConfirm entity) {
        // Same binding sequence as the DatabaseStatement overload; keep the two identical.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }

        String safetyPerson = entity.getSafetyPerson();
        if (safetyPerson != null) {
            stmt.bindString(3, safetyPerson);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(4, tel);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(5, filePath);
        }

        String signImgData = entity.getSignImgData();
        if (signImgData != null) {
            stmt.bindString(6, signImgData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column, at offset, so the row may sit after other
        // tables' columns in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TaskMaintainConfirm readEntity(Cursor cursor, int offset) {
        // Each isNull check keeps a NULL column as null; getLong on NULL would give 0 for _id or
        // deviceId.
        TaskMaintainConfirm entity = new TaskMaintainConfirm( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // safetyPerson
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // filePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // signImgData
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TaskMaintainConfirm entity, int offset) {
        // Reuses an existing instance, overwriting all six fields, nulls included, from the same
        // offsets.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSafetyPerson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFilePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSignImgData(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(TaskMaintainConfirm entity, long rowId) {
        // Copies the generated row id into the entity so it can be updated or deleted afterwards.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TaskMaintainConfirm entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskMaintainConfirm entity) {
        // Dereferences the entity, so null must not be passed; true means an id is present, from
        // an insert or set by hand.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao write the key back through updateKeyAfterInsert after an insert.
        return true;
    }

}
