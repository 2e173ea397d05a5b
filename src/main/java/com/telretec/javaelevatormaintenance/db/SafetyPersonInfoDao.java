/*
 * Maps SafetyPersonInfo objects to and from SAFETY_PERSON_INFO for greenDAO's AbstractDao, which
 * drives inserts, loads and updates through these hooks. Properties fixes each field's ordinal;
 * that ordinal gives the bind index (ordinal + 1) in both bindValues overloads and the cursor
 * column (offset + ordinal) in readKey and readEntity. Changing a column means editing
 * createTable, Properties, both bindValues bodies and both readEntity bodies together.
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
 * DAO for table "SAFETY_PERSON_INFO".
 */
public class SafetyPersonInfoDao extends AbstractDao<SafetyPersonInfo, Long> {

    public static final String TABLENAME = "SAFETY_PERSON_INFO";

    /**
     * Properties of entity SafetyPersonInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property DeviceId = new Property(1, Long.class, "deviceId", false, "DEVICE_ID");
        public final static Property EquipmentId = new Property(2, String.class, "equipmentId", false, "EQUIPMENT_ID");
        public final static Property PersonId = new Property(3, String.class, "personId", false, "PERSON_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Tel = new Property(5, String.class, "tel", false, "TEL");
    }


    public SafetyPersonInfoDao(DaoConfig config) {
        super(config);
    }

    public SafetyPersonInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are not reused after deletes; DEVICE_ID has
        // no foreign key, so nothing in the schema ties a row to an existing task.
        db.execSQL("CREATE TABLE " + constraint + "\"SAFETY_PERSON_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"DEVICE_ID\" INTEGER," + // 1: deviceId
                "\"EQUIPMENT_ID\" TEXT," + // 2: equipmentId
                "\"PERSON_ID\" TEXT," + // 3: personId
                "\"NAME\" TEXT," + // 4: name
                "\"TEL\" TEXT);"); // 5: tel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAFETY_PERSON_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SafetyPersonInfo entity) {
        // Clearing first matters because statements are reused: a null field is skipped below and
        // would otherwise keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();

        // A null _id leaves parameter 1 NULL, so on insert SQLite generates the id.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }

        String equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindString(3, equipmentId);
        }

        String personId = entity.getPersonId();
        if (personId != null) {
            stmt.bindString(4, personId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String tel = entity.getTel();
        if (tel != null) {
            // The bind index is the ordinal plus one: tel has ordinal 5 in Properties and goes to
            // parameter 6.
            stmt.bindString(6, tel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SafetyPersonInfo entity) {
        // Same bindings as the DatabaseStatement overload, for callers holding a raw
        // SQLiteStatement; both must change together.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindLong(2, deviceId);
        }

        String equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindString(3, equipmentId);
        }

        String personId = entity.getPersonId();
        if (personId != null) {
            stmt.bindString(4, personId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(6, tel);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, read at offset so the row can start
        // partway along the cursor, as in joined queries.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SafetyPersonInfo readEntity(Cursor cursor, int offset) {
        // Builds a fresh object; each column is checked with isNull because getLong on a NULL
        // column yields 0, so the check keeps a missing DEVICE_ID as null rather than 0.
        SafetyPersonInfo entity = new SafetyPersonInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // equipmentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // personId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // tel
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SafetyPersonInfo entity, int offset) {
        // Refills an existing instance in place, field by field, with the same offsets as the
        // constructor path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEquipmentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPersonId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(SafetyPersonInfo entity, long rowId) {
        // Writes the generated row id into the entity so later updates and deletes find the row.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SafetyPersonInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SafetyPersonInfo entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument; true means
        // the row was inserted or its id was set by hand.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
