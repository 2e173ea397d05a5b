/*
 * Opens the app's database once and shares one DaoSession, so every caller works through the same
 * DAOs and the same entity caches. getInstance is synchronized, so concurrent first calls still
 * build only one manager. The database is opened writable inside the constructor, so any create or
 * upgrade step runs on the first getInstance call.
 */
package com.telretec.javaelevatormaintenance.db.util;

import android.content.Context;

import com.telretec.javaelevatormaintenance.db.DaoMaster;
import com.telretec.javaelevatormaintenance.db.DaoSession;

/**
 * Opens the app's one database (through MySQLiteOpenHelper, so upgrades keep the data) and holds
 * the single session all db helpers share.
 */
public class GreenDaoManager {
    /**
     * Renaming this opens a different file, and the rows already stored are no longer seen.
     */
    private static final String DB_NAME = "jem.db";

    private static GreenDaoManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    private GreenDaoManager(Context context) {
        // The application context, so an Activity passed by the first caller is not kept alive.
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null);
        // Opening the writable database here is what runs the helper's create or upgrade step.
        daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    /**
     * Activities, fragments' activities and the application all pass themselves; only the first
     * call opens the database.
     */
    public static synchronized GreenDaoManager getInstance(Context context) {
        if (instance == null) {
            // Later calls ignore their context, since the manager is already built.
            instance = new GreenDaoManager(context);
        }
        return instance;
    }

    /**
     * The same session object is returned on every call.
     */
    public DaoSession getSession() {
        return daoSession;
    }
}
