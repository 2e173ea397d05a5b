/*
 * Upgrades the schema while keeping the stored rows. Each listed DAO table that exists is first
 * copied into a temporary table; then every table is dropped and rebuilt through the DAO's static
 * dropTable and createTable. Last, restore copies back the columns that the old copy and the new
 * schema share. The copy has to happen before the drop, and the restore has to wait until every
 * table has been created.
 */
package com.telretec.javaelevatormaintenance.db.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps the stored rows: each table is copied aside, all tables are rebuilt
 * from the DAOs, and the columns the old and new tables share are copied back.
 */
public class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    /**
     * Every DAO class passed in must declare public static createTable(Database, boolean) and
     * dropTable(Database, boolean), or callStatic throws an IllegalStateException.
     */
    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDatabase);
        List<DaoConfig> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // DaoConfig reads the table name and properties from the DAO class, and restore relies
            // on them.
            DaoConfig config = new DaoConfig(db, daoClass);
            // A table added in this version has nothing to keep.
            if (tableExists(db, config.tablename)) {
                // Removes any copy left by an earlier run, so the CREATE below does not fail on an
                // existing name.
                db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + TEMP_SUFFIX + "\"");
                // CREATE ... AS SELECT copies the rows but no constraints or key settings, and the
                // copy is temporary, so it is gone once the connection closes.
                db.execSQL("CREATE TEMPORARY TABLE \"" + config.tablename + TEMP_SUFFIX
                        + "\" AS SELECT * FROM \"" + config.tablename + "\"");
                saved.add(config);
            }
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // All tables are dropped before any is created, using IF EXISTS so that a table that
            // is new in this version does not cause an error.
            callStatic(daoClass, "dropTable", db, true);
        }
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // Plain CREATE is fine here, because the step above removed every table.
            callStatic(daoClass, "createTable", db, false);
        }
        for (DaoConfig config : saved) {
            restore(db, config);
        }
    }

    private static boolean tableExists(Database db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName});
        try {
            // The count is above 0 only when sqlite_master lists a table with that exact name.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /** Calls a DAO's static createTable/dropTable(Database, boolean). */
    private static void callStatic(Class<?> daoClass, String name, Database db, boolean flag) {
        try {
            // getMethod only finds public methods, and passing null as the target in invoke works
            // only for static ones.
            Method method = daoClass.getMethod(name, Database.class, boolean.class);
            method.invoke(null, db, flag);
        } catch (Exception e) {
            throw new IllegalStateException(daoClass.getSimpleName() + "." + name + " failed", e);
        }
    }

    /**
     * Copies the saved rows into the rebuilt table and then drops the copy.
     */
    private static void restore(Database db, DaoConfig config) {
        String tempTable = "\"" + config.tablename + TEMP_SUFFIX + "\"";
        List<String> oldColumns;
        // LIMIT 0 gives the old column names without reading any rows.
        Cursor cursor = db.rawQuery("SELECT * FROM " + tempTable + " LIMIT 0", null);
        try {
            oldColumns = Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }

        StringBuilder into = new StringBuilder();
        StringBuilder select = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Property property : config.properties) {
            String column = "\"" + property.columnName + "\"";
            // Names are matched exactly, so a column whose name only changed in case counts as
            // new.
            if (oldColumns.contains(property.columnName)) {
                append(into, column);
                append(select, column);
            } else if (property.type.isPrimitive()) {
                // A new primitive column is NOT NULL, so old rows need a value for it.
                append(into, column);
                append(select, "?");
                args.add(0);
            }
        }
        // If the old and new tables share no columns and no primitive column is new, no rows are
        // copied back.
        if (into.length() > 0) {
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + into + ") SELECT " + select
                    + " FROM " + tempTable, args.toArray());
        }
        // The copy is dropped even when nothing was restored.
        db.execSQL("DROP TABLE " + tempTable);
    }

    /**
     * Joins column names with ", ", for example "a", then "a, b".
     */
    private static void append(StringBuilder builder, String part) {
        if (builder.length() > 0) {
            builder.append(", ");
        }
        builder.append(part);
    }
}
