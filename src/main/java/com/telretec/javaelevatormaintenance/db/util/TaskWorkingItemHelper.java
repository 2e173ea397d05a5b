/*
 * Wraps the greenDAO TaskWorkingItemDao in a lazily created singleton that inserts, upserts, looks
 * up and deletes TaskWorkingItem rows. Rows are matched by device id plus item name rather than by
 * primary key. The upsert and update paths copy the stored row's _id onto the passed item, so the
 * DAO's update rewrites the existing row instead of adding a new one. The list methods run their
 * per-item calls inside one session transaction through runInTx. getInstance must run first,
 * because it binds the DAO that every other method uses.
 */
package com.telretec.javaelevatormaintenance.db.util;

import android.content.Context;
import android.text.TextUtils;

import com.telretec.javaelevatormaintenance.db.DaoSession;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItem;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemDao;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 保养计划
 */

public class TaskWorkingItemHelper {
    /**
     * Set at most once, from the context given to the first getInstance call; contexts passed
     * later are ignored.
     */
    private static Context mContext;
    private static TaskWorkingItemHelper instance;
    /**
     * Null until getInstance binds it from the shared DaoSession that GreenDaoManager supplies.
     */
    private TaskWorkingItemDao taskWorkingItemDao;

    private TaskWorkingItemHelper() {
    }

    /**
     * The first call builds the instance and fetches the DAO from the session; later calls return
     * that same instance whatever context they pass.
     */
    public static TaskWorkingItemHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TaskWorkingItemHelper();
            if (mContext == null) {
                mContext = context;
            }
            DaoSession daoSession = GreenDaoManager.getInstance(mContext).getSession();
            instance.taskWorkingItemDao = daoSession.getTaskWorkingItemDao();
        }
        return instance;
    }

    public long addTaskWorkingItem(TaskWorkingItem item) {
        return taskWorkingItemDao.insert(item);
    }

    /**
     * Returns false for null or empty input without touching the database. Otherwise every upsert
     * runs in one transaction, so an exception in any item rolls back all of them, and it is
     * caught here and reported as false.
     */
    synchronized public boolean addTaskWorkingItemList(final List<TaskWorkingItem> workingList) {
        if (workingList == null || workingList.size() == 0)
            return false;

        try {
            taskWorkingItemDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (TaskWorkingItem item :
                            workingList) {
                        addOrUpdateTaskWorkingItem(item);
                    }
                }
            });

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Upsert keyed on device id and item name. greenDAO's unique() returns null when nothing
     * matches and throws when more than one row matches, so duplicate key pairs already in the
     * table make this method fail.
     */
    synchronized public void addOrUpdateTaskWorkingItem(TaskWorkingItem item) {
        if (item == null)
            return;

        TaskWorkingItem query = taskWorkingItemDao.queryBuilder().where(TaskWorkingItemDao.Properties.DeviceId.eq(item.getDeviceId())
                , TaskWorkingItemDao.Properties.ItemName.eq(item.getItemName())).build().unique();
        if (query != null) {
            // Taking the stored primary key is what makes update hit the existing row; without it
            // update would key on whatever _id the caller's object carries.
            item.set_id(query.get_id());
            taskWorkingItemDao.update(item);
        } else {
            taskWorkingItemDao.insert(item);
        }
    }

    /**
     * Update-only variant of the upsert: when no row has the same device id and item name, the
     * item is dropped without an insert.
     */
    synchronized public void updateTaskWorkingItem(TaskWorkingItem item) {
        if (item == null) {
            return;
        }

        TaskWorkingItem query = taskWorkingItemDao.queryBuilder().where(TaskWorkingItemDao.Properties.DeviceId.eq(item.getDeviceId())
                , TaskWorkingItemDao.Properties.ItemName.eq(item.getItemName())).build().unique();
        if (query != null){
            item.set_id(query.get_id());
            taskWorkingItemDao.update(item);
        }
    }

    /**
     * Both the device and the tab type must match; returns an empty list when no row does.
     */
    public List<TaskWorkingItem> getTaskWorkingItemList(long deviceId, String tab_type) {
        return taskWorkingItemDao.queryBuilder().where(TaskWorkingItemDao.Properties.DeviceId.eq(deviceId),
                TaskWorkingItemDao.Properties.TabType.eq(tab_type)).build().list();
    }

    public TaskWorkingItem getTaskWorkingItem(Long deviceId, String taskItemNum) {
        // A null or empty item number returns null before any query runs.
        if (TextUtils.isEmpty(taskItemNum))
            return null;
        TaskWorkingItem taskWorkingItem = taskWorkingItemDao.queryBuilder().where(TaskWorkingItemDao.Properties.DeviceId.eq(deviceId),
                TaskWorkingItemDao.Properties.ItemName.eq(taskItemNum)).build().unique();

        return taskWorkingItem;
    }

    synchronized public TaskWorkingItem getTaskWorkingItemById(Long _id) {
        TaskWorkingItem taskWorkingItem = taskWorkingItemDao.queryBuilder().where(TaskWorkingItemDao.Properties._id.eq(_id)).build().unique();
        return taskWorkingItem;
    }

    public List<TaskWorkingItem> getTaskWorkingItemList(Long deviceId) {
        return taskWorkingItemDao.queryBuilder().where(TaskWorkingItemDao.Properties.DeviceId.eq(deviceId)).list();
    }

    /**
     * True when at least one row shares the item's device id and item name.
     */
    public boolean isSaved(TaskWorkingItem item) {
        QueryBuilder<TaskWorkingItem> qb = taskWorkingItemDao.queryBuilder();
        qb.where(TaskWorkingItemDao.Properties.DeviceId.eq(item.getDeviceId())
                , TaskWorkingItemDao.Properties.ItemName.eq(item.getItemName()));
        qb.buildCount().count();
        long count = qb.buildCount().count();

        return count > 0;
    }

    /**
     * Deletes by device id and item name, not by primary key, so every row with that pair goes.
     * The delete runs in SQL and leaves entity objects the session has already cached in its
     * identity scope.
     */
    public synchronized void deleteTaskWorkingItem(TaskWorkingItem item) {
        DeleteQuery<TaskWorkingItem> deleteQuery = taskWorkingItemDao.queryBuilder().where(TaskWorkingItemDao.Properties.DeviceId.eq(item.getDeviceId())
                , TaskWorkingItemDao.Properties.ItemName.eq(item.getItemName())).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public void deleteTaskWorkingItemByEId(Long deviceId,String taskItemNum){
        // An empty or null item number returns without deleting anything.
        if (TextUtils.isEmpty(taskItemNum))
            return;
        DeleteQuery<TaskWorkingItem> deleteQuery = taskWorkingItemDao.queryBuilder().where(TaskWorkingItemDao.Properties.DeviceId.eq(deviceId),TaskWorkingItemDao.Properties.ItemName.eq(taskItemNum))
                .buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes every item stored for the given device.
     */
    synchronized public void deleteTaskWorkingItemByDeviceId(Long deviceId) {
        DeleteQuery<TaskWorkingItem> deleteQuery = taskWorkingItemDao.queryBuilder().where(TaskWorkingItemDao.Properties.DeviceId.eq(deviceId)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Unlike addTaskWorkingItemList, exceptions are not caught here; runInTx rolls back and the
     * exception reaches the caller.
     */
    public void deleteTaskWorkingItem(final List<TaskWorkingItem> dataList) {
        if (dataList == null || dataList.size() == 0)
            return;

        taskWorkingItemDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (TaskWorkingItem item :
                        dataList) {
                    deleteTaskWorkingItem(item);
                }
            }
        });
    }

    public void updateTaskWorkingItemImage(String json, long id) {

    }

    /**
     * Empties the whole table, for all devices.
     */
    public void clearTaskWorkingItem() {
        taskWorkingItemDao.deleteAll();
    }


}
