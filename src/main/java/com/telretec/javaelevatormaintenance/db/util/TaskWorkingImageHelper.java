/*
 * Keeps image records for working tasks in a greenDAO table, through one lazily created helper
 * that shares a session and a TaskWorkingImageDao. Rows are tied to a device id and identified
 * either by file path (addOrUpdateTaskWorkingImage, updateTaskWorkingImage, isSaved,
 * deleteTaskWorkingImageByEId) or by file name (the "2" variants, checkSignExist,
 * isSavedByFileName). Most queries first clear the session and detach cached entities. The second
 * upsert, updateTaskWorkingImage, two list getters and clearTaskWorkingItem skip that step. Batch
 * add and batch delete each run inside one transaction.
 */
package com.telretec.javaelevatormaintenance.db.util;

import android.content.Context;
import android.text.TextUtils;

import com.telretec.javaelevatormaintenance.db.DaoSession;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingImageDao;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TaskWorkingImageHelper {
    private DaoSession daoSession;
    /**
     * Static and set only while still null, so only the first context passed to getInstance
     * reaches GreenDaoManager.
     */
    private static Context mContext;
    private TaskWorkingImageDao taskWorkingImageDao;
    private static TaskWorkingImageHelper instance;

    private TaskWorkingImageHelper() {

    }

    /**
     * Creates and wires the helper only on the first call; later calls return the same instance
     * whatever context they pass.
     */
    public static TaskWorkingImageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TaskWorkingImageHelper();
            if (mContext == null) {
                mContext = context;
            }
            instance.daoSession = GreenDaoManager.getInstance(mContext).getSession();
            instance.taskWorkingImageDao = instance.daoSession.getTaskWorkingImageDao();
        }
        return instance;
    }
    /***********************TaskWorkingItem******************************************/
    public synchronized long addTaskWorkingItem(TaskWorkingImage taskWorkingImage) {
        // Inserts without any lookup and returns the row id greenDAO assigned.
        return taskWorkingImageDao.insert(taskWorkingImage);
    }

    /**
     * Returns false for a null or empty list or when any upsert throws, which also rolls back the
     * whole transaction. Unlike the task-record batch, no item is skipped.
     */
    public synchronized boolean addTaskWorkingImageList(final List<TaskWorkingImage> datas) {
        if (datas == null || datas.size() == 0) {
            return false;
        }
        try {
            taskWorkingImageDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (TaskWorkingImage data : datas) {
                        // Reentrant call into a synchronized method while this thread already
                        // holds the helper's monitor.
                        addOrUpdateTaskWorkingImage(data);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Upsert keyed on device id plus file path. unique() throws if that pair matches more than one
     * row.
     */
    public synchronized void addOrUpdateTaskWorkingImage(TaskWorkingImage taskWorkingImage) {
        if (taskWorkingImage == null) {
            return;
        }
        daoSession.clear();
        taskWorkingImageDao.detachAll();
        TaskWorkingImage data = taskWorkingImageDao.queryBuilder().where(TaskWorkingImageDao.Properties.DeviceId.eq(taskWorkingImage.getDeviceId()),
                TaskWorkingImageDao.Properties.FilePath.eq(taskWorkingImage.getFilePath())).build().unique();
        if (data != null) {
            // Reusing the stored _id turns the write into a full overwrite of the existing row
            // instead of a duplicate insert.
            taskWorkingImage.set_id(data.get_id());
            LogUtil.e("Data","============update========="+taskWorkingImage.getFileName());
            taskWorkingImageDao.update(taskWorkingImage);
        } else {
            LogUtil.e("Data","============insertOrReplace========="+taskWorkingImage.getFileName());
            taskWorkingImageDao.insert(taskWorkingImage);
        }
    }

    /**
     * Same upsert, but keyed on device id plus file name, so two different paths with the same
     * name under one device resolve to one row.
     */
    public synchronized void addOrUpdateTaskWorkingImage2(TaskWorkingImage taskWorkingImage) {
        if (taskWorkingImage == null) {
            return;
        }
        TaskWorkingImage data = taskWorkingImageDao.queryBuilder().where(TaskWorkingImageDao.Properties.DeviceId.eq(taskWorkingImage.getDeviceId()),
                TaskWorkingImageDao.Properties.FileName.eq(taskWorkingImage.getFileName())).build().unique();
        if (data != null) {
            taskWorkingImage.set_id(data.get_id());
            taskWorkingImageDao.update(taskWorkingImage);
        } else {
            LogUtil.e("Data","============insertOrReplace=========");
            taskWorkingImageDao.insert(taskWorkingImage);
        }
    }

    /**
     * Update-only form of the path-keyed upsert: when no row has this device id and file path,
     * nothing is written.
     */
    public synchronized void updateTaskWorkingImage(TaskWorkingImage taskWorkingImage) {
        if (taskWorkingImage == null) {
            return;
        }
        TaskWorkingImage data = taskWorkingImageDao.queryBuilder().where(TaskWorkingImageDao.Properties.DeviceId.eq(taskWorkingImage.getDeviceId()),
                TaskWorkingImageDao.Properties.FilePath.eq(taskWorkingImage.getFilePath())).build().unique();
        if (data != null) {
            taskWorkingImage.set_id(data.get_id());
            taskWorkingImageDao.update(taskWorkingImage);
        }
    }

    public synchronized void updateTaskWorkingItemImage(String deviceImage, long deviceId) {

    }

    /**
     * taskId is compared against DeviceId. limit(1) gives unique() at most one row, so duplicates
     * return one of them instead of throwing.
     */
    public synchronized TaskWorkingImage getTaskWorkingImage(Long taskId, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        daoSession.clear();
        taskWorkingImageDao.detachAll();
        TaskWorkingImage data = taskWorkingImageDao.queryBuilder().where(TaskWorkingImageDao.Properties.DeviceId.eq(taskId),
                TaskWorkingImageDao.Properties.FilePath.eq(filePath)
        ).limit(1).build().unique();
        return data;
    }

    /**
     * File-name counterpart of getTaskWorkingImage; it also returns null for an empty name and
     * also caps the result at one row.
     */
    public synchronized TaskWorkingImage getTaskWorkingImage2(Long deviceId, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        daoSession.clear();
        taskWorkingImageDao.detachAll();
        TaskWorkingImage data = taskWorkingImageDao.queryBuilder().where(TaskWorkingImageDao.Properties.DeviceId.eq(deviceId),
                TaskWorkingImageDao.Properties.FileName.eq(fileName)).limit(1).build().unique();
        return data;
    }
    /**
     * True when any row exists for this device id and file name; there is no empty-name guard
     * here.
     */
    public synchronized boolean checkSignExist(Long taskId,String fileName) {

        daoSession.clear();
        taskWorkingImageDao.detachAll();
        // 构建查询条件
        QueryBuilder queryBuilder = taskWorkingImageDao.queryBuilder();
        queryBuilder.where(TaskWorkingImageDao.Properties.DeviceId.eq(taskId),
                TaskWorkingImageDao.Properties.FileName.eq(fileName));
        return queryBuilder.buildCount().count() > 0;
    }

    /**
     * Returns all images for one device id, read without clearing the session first.
     */
    public synchronized List<TaskWorkingImage> getTaskWorkingImageList(Long taskId) {
        return taskWorkingImageDao.queryBuilder().where(TaskWorkingImageDao.Properties.DeviceId.eq(taskId)).list();
    }

    public synchronized List<TaskWorkingImage> getTaskWorkingImageList(Long taskId, String fileName) {
        daoSession.clear();
        taskWorkingImageDao.detachAll();
        return taskWorkingImageDao.queryBuilder().where(TaskWorkingImageDao.Properties.DeviceId.eq(taskId),
                TaskWorkingImageDao.Properties.FileName.eq(fileName)).list();
    }

    /**
     * resultType is compared with TabType and type with FileName, so all three conditions must
     * match.
     */
    public synchronized List<TaskWorkingImage> getTaskWorkingImageList(Long deviceId, String resultType, String type) {
        return taskWorkingImageDao.queryBuilder().where(TaskWorkingImageDao.Properties.DeviceId.eq(deviceId),
                TaskWorkingImageDao.Properties.TabType.eq(resultType),
                TaskWorkingImageDao.Properties.FileName.eq(type)).list();
    }

    /**
     * Uses the same device-plus-path key as addOrUpdateTaskWorkingImage, so true means that upsert
     * would update rather than insert.
     */
    public synchronized boolean isSaved(TaskWorkingImage taskWorkingImage) {
        daoSession.clear();
        taskWorkingImageDao.detachAll();
// 构建查询条件
        QueryBuilder queryBuilder = taskWorkingImageDao.queryBuilder();
        queryBuilder.where(TaskWorkingImageDao.Properties.DeviceId.eq(taskWorkingImage.getDeviceId()),
                TaskWorkingImageDao.Properties.FilePath.eq(taskWorkingImage.getFilePath()));

        queryBuilder.buildCount().count();
        return queryBuilder.buildCount().count() > 0;
    }

    public synchronized boolean isSaved(Long deviceId, String FilePath) {
        daoSession.clear();
        taskWorkingImageDao.detachAll();
// 构建查询条件
        QueryBuilder queryBuilder = taskWorkingImageDao.queryBuilder();
        queryBuilder.where(TaskWorkingImageDao.Properties.DeviceId.eq(deviceId),
                TaskWorkingImageDao.Properties.FilePath.eq(FilePath));

        return queryBuilder.buildCount().count() > 0;
    }
    /**
     * File-name counterpart of isSaved, matching the key used by addOrUpdateTaskWorkingImage2.
     */
    public synchronized boolean isSavedByFileName(Long deviceId, String FileName) {
        daoSession.clear();
        taskWorkingImageDao.detachAll();
// 构建查询条件
        QueryBuilder queryBuilder = taskWorkingImageDao.queryBuilder();
        queryBuilder.where(TaskWorkingImageDao.Properties.DeviceId.eq(deviceId),
                TaskWorkingImageDao.Properties.FileName.eq(FileName));

        return queryBuilder.buildCount().count() > 0;
    }


    public synchronized void deleteTaskWorkingImage(TaskWorkingImage taskWorkingImage) {
        daoSession.clear();
        taskWorkingImageDao.detachAll();
        // Removes only rows matching both device id and file path of the given entity.
        taskWorkingImageDao.queryBuilder().where(TaskWorkingImageDao.Properties.DeviceId.eq(taskWorkingImage.getDeviceId()), TaskWorkingImageDao.Properties.FilePath.eq(taskWorkingImage.getFilePath())).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Returns without deleting when the path is empty; otherwise removes rows for that device and
     * path.
     */
    public synchronized void deleteTaskWorkingImageByEId(Long deviceId, String FilePath) {
        if (TextUtils.isEmpty(FilePath)) {
            return;
        }
        daoSession.clear();
        taskWorkingImageDao.detachAll();
        taskWorkingImageDao.queryBuilder().where(TaskWorkingImageDao.Properties.DeviceId.eq(deviceId),
                TaskWorkingImageDao.Properties.FilePath.eq(FilePath)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public synchronized void deleteTaskWorkingByDeviceIdAndFileName(Long deviceId, String FileName) {
        daoSession.clear();
        taskWorkingImageDao.detachAll();
        taskWorkingImageDao.queryBuilder().where(TaskWorkingImageDao.Properties.DeviceId.eq(deviceId),
                TaskWorkingImageDao.Properties.FileName.eq(FileName)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Each listed image removes every image of its device id, not just itself. A device that
     * appears several times is simply deleted again with no effect.
     */
    public synchronized void deleteTaskWorkingImage(final List<TaskWorkingImage> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        taskWorkingImageDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (TaskWorkingImage data : dataList) {
                    // Reentrant call; each call clears the session before its own delete.
                    deleteTaskWorkingImageByItemId(data.getDeviceId());
                }
            }
        });
    }

    /**
     * Deletes by DeviceId, so every image row of that device goes.
     */
    public synchronized void deleteTaskWorkingImageByItemId(Long taskId) {
        daoSession.clear();
        taskWorkingImageDao.detachAll();
        taskWorkingImageDao.queryBuilder().where(TaskWorkingImageDao.Properties.DeviceId.eq(taskId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Despite the parameter name, this matches the row _id, removing at most the one row with that
     * key.
     */
    public synchronized void deleteTaskWorkingImageById(Long taskId) {
        LogUtil.e("Data","=========deleteTaskWorkingImageById============"+taskId);
        daoSession.clear();
        taskWorkingImageDao.detachAll();
        taskWorkingImageDao.queryBuilder().where(TaskWorkingImageDao.Properties._id.eq(taskId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public synchronized void clearTaskWorkingItem() {
        // Removes every image row without clearing the session first.
        taskWorkingImageDao.deleteAll();
    }

}
