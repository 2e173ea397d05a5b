/*
 * Maps TaskWorkingInfo objects to rows of one SQLite table through greenDAO's AbstractDao. Static
 * methods create and drop the table and its EQUIPMENT_ID index. The two bindValues overloads write
 * an entity's 43 fields into a prepared statement, and the two readEntity methods rebuild those
 * fields from a cursor. All four paths depend on one fixed column order: a field's Property
 * ordinal is its cursor column (plus any offset) and one less than its 1-based statement bind
 * index. The key is the nullable Long _id; updateKeyAfterInsert copies the new SQLite row id back
 * after an insert, and attachEntity hands the shared DaoSession to each entity the base class
 * attaches.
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
 * DAO for table "TASK_WORKING_INFO".
 */
public class TaskWorkingInfoDao extends AbstractDao<TaskWorkingInfo, Long> {

    /**
     * Name of the table this DAO owns. createTable and dropTable spell the name out inside their
     * SQL strings instead of using this constant, so a rename has to change those strings as well.
     */
    public static final String TABLENAME = "TASK_WORKING_INFO";

    /**
     * Properties of entity TaskWorkingInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Ordinal 0 is the cursor column that readKey and readEntity read at offset+0, and it sits
         * one below bind index 1 in bindValues. This is the only property flagged as the primary
         * key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * From here on each ordinal matches the column's position in createTable. For example,
         * EquipmentId is ordinal 1, is read from cursor column offset+1 and is bound at index 2.
         */
        public final static Property EquipmentId = new Property(1, String.class, "equipmentId", false, "EQUIPMENT_ID");
        public final static Property MaintainCycle = new Property(2, String.class, "maintainCycle", false, "MAINTAIN_CYCLE");
        public final static Property EquRegCode = new Property(3, String.class, "equRegCode", false, "EQU_REG_CODE");
        public final static Property EquRetCode = new Property(4, String.class, "equRetCode", false, "EQU_RET_CODE");
        public final static Property UseRegNum = new Property(5, String.class, "useRegNum", false, "USE_REG_NUM");
        public final static Property EquVarietyCode = new Property(6, String.class, "equVarietyCode", false, "EQU_VARIETY_CODE");
        public final static Property EquCategoryCode = new Property(7, String.class, "equCategoryCode", false, "EQU_CATEGORY_CODE");
        public final static Property ProdNo = new Property(8, String.class, "prodNo", false, "PROD_NO");
        public final static Property ProdTypeSpec = new Property(9, String.class, "prodTypeSpec", false, "PROD_TYPE_SPEC");
        public final static Property UseInsGov = new Property(10, String.class, "useInsGov", false, "USE_INS_GOV");
        public final static Property UseUnitName = new Property(11, String.class, "useUnitName", false, "USE_UNIT_NAME");
        public final static Property UseUnitUscid = new Property(12, String.class, "useUnitUscid", false, "USE_UNIT_USCID");
        public final static Property UseUnitTel = new Property(13, String.class, "useUnitTel", false, "USE_UNIT_TEL");
        public final static Property UseAddr = new Property(14, String.class, "useAddr", false, "USE_ADDR");
        public final static Property MainUnitName = new Property(15, String.class, "mainUnitName", false, "MAIN_UNIT_NAME");
        public final static Property MainUnitUscid = new Property(16, String.class, "mainUnitUscid", false, "MAIN_UNIT_USCID");
        public final static Property MainUnitTel = new Property(17, String.class, "mainUnitTel", false, "MAIN_UNIT_TEL");
        public final static Property MainPerson1 = new Property(18, String.class, "mainPerson1", false, "MAIN_PERSON1");
        public final static Property MainPersonTel1 = new Property(19, String.class, "mainPersonTel1", false, "MAIN_PERSON_TEL1");
        public final static Property MainStartTime = new Property(20, String.class, "mainStartTime", false, "MAIN_START_TIME");
        public final static Property MainDate = new Property(21, String.class, "mainDate", false, "MAIN_DATE");
        public final static Property ConfirmDate = new Property(22, String.class, "confirmDate", false, "CONFIRM_DATE");
        public final static Property NextMainDate = new Property(23, String.class, "nextMainDate", false, "NEXT_MAIN_DATE");
        public final static Property NextQuarter = new Property(24, String.class, "nextQuarter", false, "NEXT_QUARTER");
        public final static Property NextSemiannual = new Property(25, String.class, "nextSemiannual", false, "NEXT_SEMIANNUAL");
        public final static Property NextAnnual = new Property(26, String.class, "nextAnnual", false, "NEXT_ANNUAL");
        public final static Property UsePlace = new Property(27, String.class, "usePlace", false, "USE_PLACE");
        /**
         * Status is the first primitive-backed column. It is an int in Java and INTEGER NOT NULL
         * in the table, so it is bound and read without a null check. Ordinal 28 maps to cursor
         * column offset+28 and bind index 29.
         */
        public final static Property Status = new Property(28, int.class, "status", false, "STATUS");
        public final static Property CreatedBy = new Property(29, String.class, "createdBy", false, "CREATED_BY");
        public final static Property UpdatedBy = new Property(30, String.class, "updatedBy", false, "UPDATED_BY");
        /**
         * Latitude and Longitude use the primitive double and REAL NOT NULL columns, so an unset
         * coordinate is stored as 0.0 rather than NULL.
         */
        public final static Property Latitude = new Property(31, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(32, double.class, "longitude", false, "LONGITUDE");
        public final static Property StatTime = new Property(33, String.class, "statTime", false, "STAT_TIME");
        public final static Property EndTime = new Property(34, String.class, "endTime", false, "END_TIME");
        /**
         * WorkTime is a primitive long in an INTEGER NOT NULL column and is bound with bindLong at
         * index 36.
         */
        public final static Property WorkTime = new Property(35, long.class, "workTime", false, "WORK_TIME");
        public final static Property MainResult = new Property(36, String.class, "mainResult", false, "MAIN_RESULT");
        public final static Property MotorRoom = new Property(37, String.class, "motorRoom", false, "MOTOR_ROOM");
        /**
         * SQLite has no boolean type, so TimerFlag lives in an INTEGER NOT NULL column holding 1
         * or 0.
         */
        public final static Property TimerFlag = new Property(38, boolean.class, "timerFlag", false, "TIMER_FLAG");
        public final static Property AddTime = new Property(39, long.class, "addTime", false, "ADD_TIME");
        public final static Property StartMode = new Property(40, String.class, "startMode", false, "START_MODE");
        public final static Property Items = new Property(41, String.class, "items", false, "ITEMS");
        /**
         * TaskId is the last property, ordinal 42. That makes 43 columns in all, and the highest
         * bind index used by bindValues is 43.
         */
        public final static Property TaskId = new Property(42, String.class, "taskId", false, "TASK_ID");
    }

    /**
     * Session passed to the two-argument constructor and given to every entity in attachEntity. It
     * stays null when the one-argument constructor is used, and attachEntity then passes null on
     * to the entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO from its configuration alone, with no session. daoSession therefore remains
     * null.
     */
    public TaskWorkingInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session as well as passing it to the base class, because
     * attachEntity reads this field.
     */
    public TaskWorkingInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is spliced into both the CREATE TABLE and the CREATE INDEX statements.
        // With ifNotExists=true, creating either object when it already exists is skipped instead
        // of failing. With false, a second call fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the positions that bindValues and readEntity use. _id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, so it aliases the SQLite row id, and an insert that leaves it
        // unbound gets a fresh id that is not reused after deletes. The six primitive-backed
        // columns are NOT NULL and every other column is nullable TEXT. The ascending index on
        // EQUIPMENT_ID is created right after the table.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_WORKING_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"EQUIPMENT_ID\" TEXT," + // 1: equipmentId
                "\"MAINTAIN_CYCLE\" TEXT," + // 2: maintainCycle
                "\"EQU_REG_CODE\" TEXT," + // 3: equRegCode
                "\"EQU_RET_CODE\" TEXT," + // 4: equRetCode
                "\"USE_REG_NUM\" TEXT," + // 5: useRegNum
                "\"EQU_VARIETY_CODE\" TEXT," + // 6: equVarietyCode
                "\"EQU_CATEGORY_CODE\" TEXT," + // 7: equCategoryCode
                "\"PROD_NO\" TEXT," + // 8: prodNo
                "\"PROD_TYPE_SPEC\" TEXT," + // 9: prodTypeSpec
                "\"USE_INS_GOV\" TEXT," + // 10: useInsGov
                "\"USE_UNIT_NAME\" TEXT," + // 11: useUnitName
                "\"USE_UNIT_USCID\" TEXT," + // 12: useUnitUscid
                "\"USE_UNIT_TEL\" TEXT," + // 13: useUnitTel
                "\"USE_ADDR\" TEXT," + // 14: useAddr
                "\"MAIN_UNIT_NAME\" TEXT," + // 15: mainUnitName
                "\"MAIN_UNIT_USCID\" TEXT," + // 16: mainUnitUscid
                "\"MAIN_UNIT_TEL\" TEXT," + // 17: mainUnitTel
                "\"MAIN_PERSON1\" TEXT," + // 18: mainPerson1
                "\"MAIN_PERSON_TEL1\" TEXT," + // 19: mainPersonTel1
                "\"MAIN_START_TIME\" TEXT," + // 20: mainStartTime
                "\"MAIN_DATE\" TEXT," + // 21: mainDate
                "\"CONFIRM_DATE\" TEXT," + // 22: confirmDate
                "\"NEXT_MAIN_DATE\" TEXT," + // 23: nextMainDate
                "\"NEXT_QUARTER\" TEXT," + // 24: nextQuarter
                "\"NEXT_SEMIANNUAL\" TEXT," + // 25: nextSemiannual
                "\"NEXT_ANNUAL\" TEXT," + // 26: nextAnnual
                "\"USE_PLACE\" TEXT," + // 27: usePlace
                "\"STATUS\" INTEGER NOT NULL ," + // 28: status
                "\"CREATED_BY\" TEXT," + // 29: createdBy
                "\"UPDATED_BY\" TEXT," + // 30: updatedBy
                "\"LATITUDE\" REAL NOT NULL ," + // 31: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 32: longitude
                "\"STAT_TIME\" TEXT," + // 33: statTime
                "\"END_TIME\" TEXT," + // 34: endTime
                "\"WORK_TIME\" INTEGER NOT NULL ," + // 35: workTime
                "\"MAIN_RESULT\" TEXT," + // 36: mainResult
                "\"MOTOR_ROOM\" TEXT," + // 37: motorRoom
                "\"TIMER_FLAG\" INTEGER NOT NULL ," + // 38: timerFlag
                "\"ADD_TIME\" INTEGER NOT NULL ," + // 39: addTime
                "\"START_MODE\" TEXT," + // 40: startMode
                "\"ITEMS\" TEXT," + // 41: items
                "\"TASK_ID\" TEXT);"); // 42: taskId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_TASK_WORKING_INFO_EQUIPMENT_ID" +
                " ON \"TASK_WORKING_INFO\"" +
                " (\"EQUIPMENT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping a table also removes its indexes, so
        // IDX_TASK_WORKING_INFO_EQUIPMENT_ID needs no separate statement. With ifExists=false, the
        // statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_WORKING_INFO\"";
        // Executed directly because it binds no values.
        db.execSQL(sql);
    }

    /**
     * Fills the statement greenDAO prepares for writing an entity, through greenDAO's Database
     * abstraction. The SQLiteStatement overload below does the same against the Android class.
     * Bind indices are 1-based, so each field goes to its Property ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskWorkingInfo entity) {
        // Clearing first is what turns skipped null fields into SQL NULL. Without it, a reused
        // statement would keep the previous entity's value in any slot that is not bound this
        // time.
        stmt.clearBindings();
 
        // A null _id is left unbound, so the column receives NULL and SQLite assigns the next row
        // id. updateKeyAfterInsert then writes that id back into the entity.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        // Every String field follows this pattern: it is bound only when non-null, and otherwise
        // stays NULL because of the clearBindings call above.
        String equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindString(2, equipmentId);
        }
 
        String maintainCycle = entity.getMaintainCycle();
        if (maintainCycle != null) {
            stmt.bindString(3, maintainCycle);
        }
 
        String equRegCode = entity.getEquRegCode();
        if (equRegCode != null) {
            stmt.bindString(4, equRegCode);
        }
 
        String equRetCode = entity.getEquRetCode();
        if (equRetCode != null) {
            stmt.bindString(5, equRetCode);
        }
 
        String useRegNum = entity.getUseRegNum();
        if (useRegNum != null) {
            stmt.bindString(6, useRegNum);
        }
 
        String equVarietyCode = entity.getEquVarietyCode();
        if (equVarietyCode != null) {
            stmt.bindString(7, equVarietyCode);
        }
 
        String equCategoryCode = entity.getEquCategoryCode();
        if (equCategoryCode != null) {
            stmt.bindString(8, equCategoryCode);
        }
 
        String prodNo = entity.getProdNo();
        if (prodNo != null) {
            stmt.bindString(9, prodNo);
        }
 
        String prodTypeSpec = entity.getProdTypeSpec();
        if (prodTypeSpec != null) {
            stmt.bindString(10, prodTypeSpec);
        }
 
        String useInsGov = entity.getUseInsGov();
        if (useInsGov != null) {
            stmt.bindString(11, useInsGov);
        }
 
        String useUnitName = entity.getUseUnitName();
        if (useUnitName != null) {
            stmt.bindString(12, useUnitName);
        }
 
        String useUnitUscid = entity.getUseUnitUscid();
        if (useUnitUscid != null) {
            stmt.bindString(13, useUnitUscid);
        }
 
        String useUnitTel = entity.getUseUnitTel();
        if (useUnitTel != null) {
            stmt.bindString(14, useUnitTel);
        }
 
        String useAddr = entity.getUseAddr();
        if (useAddr != null) {
            stmt.bindString(15, useAddr);
        }
 
        String mainUnitName = entity.getMainUnitName();
        if (mainUnitName != null) {
            stmt.bindString(16, mainUnitName);
        }
 
        String mainUnitUscid = entity.getMainUnitUscid();
        if (mainUnitUscid != null) {
            stmt.bindString(17, mainUnitUscid);
        }
 
        String mainUnitTel = entity.getMainUnitTel();
        if (mainUnitTel != null) {
            stmt.bindString(18, mainUnitTel);
        }
 
        String mainPerson1 = entity.getMainPerson1();
        if (mainPerson1 != null) {
            stmt.bindString(19, mainPerson1);
        }
 
        String mainPersonTel1 = entity.getMainPersonTel1();
        if (mainPersonTel1 != null) {
            stmt.bindString(20, mainPersonTel1);
        }
 
        String mainStartTime = entity.getMainStartTime();
        if (mainStartTime != null) {
            stmt.bindString(21, mainStartTime);
        }
 
        String mainDate = entity.getMainDate();
        if (mainDate != null) {
            stmt.bindString(22, mainDate);
        }
 
        String confirmDate = entity.getConfirmDate();
        if (confirmDate != null) {
            stmt.bindString(23, confirmDate);
        }
 
        String nextMainDate = entity.getNextMainDate();
        if (nextMainDate != null) {
            stmt.bindString(24, nextMainDate);
        }
 
        String nextQuarter = entity.getNextQuarter();
        if (nextQuarter != null) {
            stmt.bindString(25, nextQuarter);
        }
 
        String nextSemiannual = entity.getNextSemiannual();
        if (nextSemiannual != null) {
            stmt.bindString(26, nextSemiannual);
        }
 
        String nextAnnual = entity.getNextAnnual();
        if (nextAnnual != null) {
            stmt.bindString(27, nextAnnual);
        }
 
        String usePlace = entity.getUsePlace();
        if (usePlace != null) {
            stmt.bindString(28, usePlace);
        }
        // Primitive fields cannot be null, so status and the other five primitive-backed values
        // are bound unconditionally, which satisfies their NOT NULL columns. The int value widens
        // to the long that bindLong takes.
        stmt.bindLong(29, entity.getStatus());
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(30, createdBy);
        }
 
        String updatedBy = entity.getUpdatedBy();
        if (updatedBy != null) {
            stmt.bindString(31, updatedBy);
        }
        // Latitude and longitude go to indices 32 and 33 as REAL values, one above their ordinals
        // 31 and 32.
        stmt.bindDouble(32, entity.getLatitude());
        stmt.bindDouble(33, entity.getLongitude());
 
        String statTime = entity.getStatTime();
        if (statTime != null) {
            stmt.bindString(34, statTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(35, endTime);
        }
        // workTime is bound at index 36 for ordinal 35, with no null check because it is a
        // primitive long.
        stmt.bindLong(36, entity.getWorkTime());
 
        String mainResult = entity.getMainResult();
        if (mainResult != null) {
            stmt.bindString(37, mainResult);
        }
 
        String motorRoom = entity.getMotorRoom();
        if (motorRoom != null) {
            stmt.bindString(38, motorRoom);
        }
        // The boolean is written as 1L or 0L. readEntity reads it back with getShort and treats
        // any non-zero value as true.
        stmt.bindLong(39, entity.getTimerFlag() ? 1L: 0L);
        // addTime is bound at index 40 for ordinal 39 and is never NULL.
        stmt.bindLong(40, entity.getAddTime());
 
        String startMode = entity.getStartMode();
        if (startMode != null) {
            stmt.bindString(41, startMode);
        }
 
        String items = entity.getItems();
        if (items != null) {
            stmt.bindString(42, items);
        }
 
        // taskId closes the list at bind index 43, one above its Property ordinal 42.
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(43, taskId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for code working directly with an Android
     * SQLiteStatement. A column added or moved in one overload has to be changed identically in
     * the other, or the two write paths store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskWorkingInfo entity) {
        // Resets every parameter to NULL so that unbound null fields do not keep stale values, as
        // in the other overload.
        stmt.clearBindings();
 
        // A null _id again leaves the key unbound so SQLite can assign it.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindString(2, equipmentId);
        }
 
        String maintainCycle = entity.getMaintainCycle();
        if (maintainCycle != null) {
            stmt.bindString(3, maintainCycle);
        }
 
        String equRegCode = entity.getEquRegCode();
        if (equRegCode != null) {
            stmt.bindString(4, equRegCode);
        }
 
        String equRetCode = entity.getEquRetCode();
        if (equRetCode != null) {
            stmt.bindString(5, equRetCode);
        }
 
        String useRegNum = entity.getUseRegNum();
        if (useRegNum != null) {
            stmt.bindString(6, useRegNum);
        }
 
        String equVarietyCode = entity.getEquVarietyCode();
        if (equVarietyCode != null) {
            stmt.bindString(7, equVarietyCode);
        }
 
        String equCategoryCode = entity.getEquCategoryCode();
        if (equCategoryCode != null) {
            stmt.bindString(8, equCategoryCode);
        }
 
        String prodNo = entity.getProdNo();
        if (prodNo != null) {
            stmt.bindString(9, prodNo);
        }
 
        String prodTypeSpec = entity.getProdTypeSpec();
        if (prodTypeSpec != null) {
            stmt.bindString(10, prodTypeSpec);
        }
 
        String useInsGov = entity.getUseInsGov();
        if (useInsGov != null) {
            stmt.bindString(11, useInsGov);
        }
 
        String useUnitName = entity.getUseUnitName();
        if (useUnitName != null) {
            stmt.bindString(12, useUnitName);
        }
 
        String useUnitUscid = entity.getUseUnitUscid();
        if (useUnitUscid != null) {
            stmt.bindString(13, useUnitUscid);
        }
 
        String useUnitTel = entity.getUseUnitTel();
        if (useUnitTel != null) {
            stmt.bindString(14, useUnitTel);
        }
 
        String useAddr = entity.getUseAddr();
        if (useAddr != null) {
            stmt.bindString(15, useAddr);
        }
 
        String mainUnitName = entity.getMainUnitName();
        if (mainUnitName != null) {
            stmt.bindString(16, mainUnitName);
        }
 
        String mainUnitUscid = entity.getMainUnitUscid();
        if (mainUnitUscid != null) {
            stmt.bindString(17, mainUnitUscid);
        }
 
        String mainUnitTel = entity.getMainUnitTel();
        if (mainUnitTel != null) {
            stmt.bindString(18, mainUnitTel);
        }
 
        String mainPerson1 = entity.getMainPerson1();
        if (mainPerson1 != null) {
            stmt.bindString(19, mainPerson1);
        }
 
        String mainPersonTel1 = entity.getMainPersonTel1();
        if (mainPersonTel1 != null) {
            stmt.bindString(20, mainPersonTel1);
        }
 
        String mainStartTime = entity.getMainStartTime();
        if (mainStartTime != null) {
            stmt.bindString(21, mainStartTime);
        }
 
        String mainDate = entity.getMainDate();
        if (mainDate != null) {
            stmt.bindString(22, mainDate);
        }
 
        String confirmDate = entity.getConfirmDate();
        if (confirmDate != null) {
            stmt.bindString(23, confirmDate);
        }
 
        String nextMainDate = entity.getNextMainDate();
        if (nextMainDate != null) {
            stmt.bindString(24, nextMainDate);
        }
 
        String nextQuarter = entity.getNextQuarter();
        if (nextQuarter != null) {
            stmt.bindString(25, nextQuarter);
        }
 
        String nextSemiannual = entity.getNextSemiannual();
        if (nextSemiannual != null) {
            stmt.bindString(26, nextSemiannual);
        }
 
        String nextAnnual = entity.getNextAnnual();
        if (nextAnnual != null) {
            stmt.bindString(27, nextAnnual);
        }
 
        String usePlace = entity.getUsePlace();
        if (usePlace != null) {
            stmt.bindString(28, usePlace);
        }
        // Same unconditional bind of status at index 29 as in the other overload.
        stmt.bindLong(29, entity.getStatus());
 
        String createdBy = entity.getCreatedBy();
        if (createdBy != null) {
            stmt.bindString(30, createdBy);
        }
 
        String updatedBy = entity.getUpdatedBy();
        if (updatedBy != null) {
            stmt.bindString(31, updatedBy);
        }
        stmt.bindDouble(32, entity.getLatitude());
        stmt.bindDouble(33, entity.getLongitude());
 
        String statTime = entity.getStatTime();
        if (statTime != null) {
            stmt.bindString(34, statTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(35, endTime);
        }
        stmt.bindLong(36, entity.getWorkTime());
 
        String mainResult = entity.getMainResult();
        if (mainResult != null) {
            stmt.bindString(37, mainResult);
        }
 
        String motorRoom = entity.getMotorRoom();
        if (motorRoom != null) {
            stmt.bindString(38, motorRoom);
        }
        // Stores timerFlag as 1 or 0, matching the encoding used by the DatabaseStatement
        // overload.
        stmt.bindLong(39, entity.getTimerFlag() ? 1L: 0L);
        stmt.bindLong(40, entity.getAddTime());
 
        String startMode = entity.getStartMode();
        if (startMode != null) {
            stmt.bindString(41, startMode);
        }
 
        String items = entity.getItems();
        if (items != null) {
            stmt.bindString(42, items);
        }
 
        // taskId is at bind index 43 here as well. Both overloads must end at the same index.
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(43, taskId);
        }
    }

    /**
     * Runs the base class's attach step first, then gives the entity this DAO's session. That
     * session is null if the DAO was built with the one-argument constructor.
     */
    @Override
    protected final void attachEntity(TaskWorkingInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the _id column at the given offset and returns null when that column is NULL,
     * without building the whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from 43 consecutive cursor columns starting at offset. The offset is 0
     * for a plain query on this table and larger when these columns follow others in the row. For
     * example, with offset 5, _id comes from column 5, status from column 33 and taskId from
     * column 47.
     */
    @Override
    public TaskWorkingInfo readEntity(Cursor cursor, int offset) {
        // Values are passed to the constructor by position, so their order must match both its
        // parameter order and the table's column order. The isNull guards turn a NULL column into
        // Java null; for _id this yields null rather than a number. The six NOT NULL columns are
        // read directly.
        TaskWorkingInfo entity = new TaskWorkingInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // equipmentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // maintainCycle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // equRegCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // equRetCode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // useRegNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // equVarietyCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // equCategoryCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // prodNo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // prodTypeSpec
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // useInsGov
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // useUnitName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // useUnitUscid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // useUnitTel
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // useAddr
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // mainUnitName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // mainUnitUscid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // mainUnitTel
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // mainPerson1
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // mainPersonTel1
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // mainStartTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // mainDate
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // confirmDate
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // nextMainDate
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // nextQuarter
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // nextSemiannual
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // nextAnnual
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // usePlace
            cursor.getInt(offset + 28), // status
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // createdBy
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // updatedBy
            cursor.getDouble(offset + 31), // latitude
            cursor.getDouble(offset + 32), // longitude
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // statTime
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // endTime
            cursor.getLong(offset + 35), // workTime
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // mainResult
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // motorRoom
            cursor.getShort(offset + 38) != 0, // timerFlag
            cursor.getLong(offset + 39), // addTime
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // startMode
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // items
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42) // taskId
        );
        return entity;
    }
     
    /**
     * Overwrites all 43 fields of an existing entity from the cursor, using the same offsets as
     * the constructor-based readEntity. Both readers therefore have to follow createTable's column
     * order.
     */
    @Override
    public void readEntity(Cursor cursor, TaskWorkingInfo entity, int offset) {
        // _id is replaced too, so the entity takes the key of whichever row the cursor is on.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEquipmentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMaintainCycle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEquRegCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEquRetCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUseRegNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEquVarietyCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEquCategoryCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProdNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProdTypeSpec(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUseInsGov(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUseUnitName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUseUnitUscid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUseUnitTel(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUseAddr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMainUnitName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMainUnitUscid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMainUnitTel(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMainPerson1(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMainPersonTel1(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMainStartTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMainDate(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setConfirmDate(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setNextMainDate(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setNextQuarter(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setNextSemiannual(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setNextAnnual(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUsePlace(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // status is read with getInt and no null check, because its column is NOT NULL.
        entity.setStatus(cursor.getInt(offset + 28));
        entity.setCreatedBy(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setUpdatedBy(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // Latitude and longitude come from columns offset+31 and offset+32 as doubles.
        entity.setLatitude(cursor.getDouble(offset + 31));
        entity.setLongitude(cursor.getDouble(offset + 32));
        entity.setStatTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setEndTime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // workTime comes from column offset+35, one below its bind index 36.
        entity.setWorkTime(cursor.getLong(offset + 35));
        entity.setMainResult(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setMotorRoom(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // getShort(...) != 0 turns the stored 1 into true and 0 into false, mirroring the 1L and
        // 0L written by bindValues.
        entity.setTimerFlag(cursor.getShort(offset + 38) != 0);
        entity.setAddTime(cursor.getLong(offset + 39));
        entity.setStartMode(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setItems(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        // taskId comes from the last column, offset+42.
        entity.setTaskId(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
     }
    
    /**
     * After an insert, SQLite reports the new row id. Since _id is an INTEGER PRIMARY KEY, the row
     * id and _id are the same value, so it is copied into the entity and returned as the key. For
     * example, if the largest id ever used in the table was 7, inserting an entity with a null _id
     * yields rowId 8, and the entity's _id becomes 8.
     */
    @Override
    protected final Long updateKeyAfterInsert(TaskWorkingInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose _id has not been set yet.
     */
    @Override
    public Long getKey(TaskWorkingInfo entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * True once _id is set, either by the caller or by updateKeyAfterInsert. Unlike getKey, it
     * reads the entity without a null check, so the entity passed in must be non-null.
     */
    @Override
    public boolean hasKey(TaskWorkingInfo entity) {
        return entity.get_id() != null;
    }

    /**
     * Returning true tells the base class that existing rows of this table may be updated through
     * this DAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
