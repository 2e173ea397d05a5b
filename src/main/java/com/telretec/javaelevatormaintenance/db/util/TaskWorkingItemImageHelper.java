/*
 * Gives singleton access to TaskWorkingItemImage rows through the greenDAO
 * TaskWorkingItemImageDao, using the same pattern as the item helper. An image is matched by three
 * keys: item device id, item id and file path. The upsert copies the stored _id so that update
 * rewrites the matching row, and the list add runs all upserts in one transaction. The list delete
 * uses each entry only for its device and item ids and removes every image of that pair, not just
 * the listed images. getInstance must be called first to bind the DAO.
 */
package com.telretec.javaelevatormaintenance.db.util;

import android.content.Context;
import android.text.TextUtils;

import com.telretec.javaelevatormaintenance.db.DaoSession;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImage;
import com.telretec.javaelevatormaintenance.db.TaskWorkingItemImageDao;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 保养计划下
 */

public class TaskWorkingItemImageHelper {
    /**
     * Set at most once, from the context given to the first getInstance call.
     */
    private static Context mContext;
    private static TaskWorkingItemImageHelper instance;
    /**
     * Null until getInstance binds it from the GreenDaoManager session.
     */
    private TaskWorkingItemImageDao taskWorkingItemImageDao;

    private TaskWorkingItemImageHelper() {
    }

    /**
     * The first call creates the instance and binds the DAO; later calls return it unchanged.
     */
    public static TaskWorkingItemImageHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TaskWorkingItemImageHelper();
            if (mContext == null) {
                mContext = context;
            }
            DaoSession daoSession = GreenDaoManager.getInstance(mContext).getSession();
            instance.taskWorkingItemImageDao = daoSession.getTaskWorkingItemImageDao();
        }
        return instance;
    }

    /**
     * Plain insert with no duplicate check, so calling it twice for the same image stores two
     * rows. Returns the new row id from greenDAO.
     */
    public long addTaskWorkingItem(TaskWorkingItemImage taskWorkingItemImage) {
        return taskWorkingItemImageDao.insert(taskWorkingItemImage);
    }

    /**
     * Returns false for null or empty input. Otherwise all upserts share one transaction, so an
     * exception rolls back every image and is reported as false.
     */
    public boolean addTaskWorkingItemList(final List<TaskWorkingItemImage> workingList) {
        if (workingList == null || workingList.size() == 0)
            return false;

        try {
            taskWorkingItemImageDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (TaskWorkingItemImage item :
                            workingList) {
                        addOrUpdateTaskWorkingItemImage(item);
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
     * Upsert keyed on item device id, item id and file path. unique() throws if more than one
     * stored row matches all three.
     */
    public void addOrUpdateTaskWorkingItemImage(TaskWorkingItemImage image) {
        if (image == null)
            return;

        TaskWorkingItemImage query = taskWorkingItemImageDao.queryBuilder().where(TaskWorkingItemImageDao.Properties.ItemDeviceId.eq(image.getItemDeviceId())
                , TaskWorkingItemImageDao.Properties.ItemId.eq(image.getItemId())
                , TaskWorkingItemImageDao.Properties.FilePath.eq(image.getFilePath())).build().unique();
        if (query != null) {
            // Copying the stored key makes update overwrite the matching row rather than use the
            // caller's _id.
            image.set_id(query.get_id());
            taskWorkingItemImageDao.update(image);
        } else {
            taskWorkingItemImageDao.insert(image);
        }
    }

    //保存设备下项目的plan tab中workingItem的图片(编辑添加)
    public void updateTaskWorkingItemImage(TaskWorkingItemImage item) {
        // Update-only: an image with no row matching all three keys is left unsaved.
        if (item == null) {
            return;
        }

        TaskWorkingItemImage query = taskWorkingItemImageDao.queryBuilder().where(TaskWorkingItemImageDao.Properties.ItemDeviceId.eq(item.getItemDeviceId())
                , TaskWorkingItemImageDao.Properties.ItemId.eq(item.getItemId())
                , TaskWorkingItemImageDao.Properties.FilePath.eq(item.getFilePath())).build().unique();

        if (query != null) {
            item.set_id(query.get_id());
            taskWorkingItemImageDao.update(item);
        }
    }

    public TaskWorkingItemImage getTaskWorkingItemImage(Long itemDeviceId, Long itemId, String filePath) {
        // An empty or null path returns null before querying.
        if (TextUtils.isEmpty(filePath))
            return null;
        TaskWorkingItemImage taskWorkingItemImage = taskWorkingItemImageDao.queryBuilder().where(
                TaskWorkingItemImageDao.Properties.ItemDeviceId.eq(itemDeviceId),
                TaskWorkingItemImageDao.Properties.ItemId.eq(itemId),
                TaskWorkingItemImageDao.Properties.FilePath.eq(filePath)
        ).build().unique();

        return taskWorkingItemImage;
    }

    /**
     * Filters on device and item only, so it returns every image of that item whatever its path,
     * or an empty list.
     */
    public List<TaskWorkingItemImage> getTaskWorkingItemImageList(Long deviceId, Long itemId) {
        return taskWorkingItemImageDao.queryBuilder().where(TaskWorkingItemImageDao.Properties.ItemDeviceId.eq(deviceId),
                TaskWorkingItemImageDao.Properties.ItemId.eq(itemId)).list();
    }

    /**
     * True when a row matches all three of the image's keys.
     */
    public boolean isSaved(TaskWorkingItemImage item) {
        QueryBuilder<TaskWorkingItemImage> qb = taskWorkingItemImageDao.queryBuilder();
        qb.where(TaskWorkingItemImageDao.Properties.ItemDeviceId.eq(item.getItemDeviceId()),
                TaskWorkingItemImageDao.Properties.ItemId.eq(item.getItemId()),
                TaskWorkingItemImageDao.Properties.FilePath.eq(item.getFilePath()));
        qb.buildCount().count();
        long count = qb.buildCount().count();
        return count > 0;
    }

    /**
     * Deletes by the three keys, not by primary key; entity objects cached in the session are not
     * detached.
     */
    public void deleteTaskWorkingItemImage(TaskWorkingItemImage image) {
        DeleteQuery<TaskWorkingItemImage> deleteQuery = taskWorkingItemImageDao.queryBuilder().where(TaskWorkingItemImageDao.Properties.ItemDeviceId.eq(image.getItemDeviceId())
                , TaskWorkingItemImageDao.Properties.ItemId.eq(image.getItemId())
                , TaskWorkingItemImageDao.Properties.FilePath.eq(image.getFilePath())).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public  void deleteTaskWorkingItemImageByEId(Long deviceId, Long itemId, String path){
        // An empty or null path returns without deleting.
        if (TextUtils.isEmpty(path))
            return;
        DeleteQuery<TaskWorkingItemImage> deleteQuery = taskWorkingItemImageDao.queryBuilder().where(TaskWorkingItemImageDao.Properties.ItemDeviceId.eq(deviceId)
                , TaskWorkingItemImageDao.Properties.ItemId.eq(itemId)
                , TaskWorkingItemImageDao.Properties.FilePath.eq(path)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Matches on FileName where the other deletes use FilePath, so every image of the item whose
     * stored name equals file_name is removed, whatever its path.
     */
    public void deleteTaskWorkingItemByItemIdAndFileName(Long item_device_id, Long item_id, String file_name) {
        DeleteQuery<TaskWorkingItemImage> deleteQuery = taskWorkingItemImageDao.queryBuilder().where(TaskWorkingItemImageDao.Properties.ItemDeviceId.eq(item_device_id)
                , TaskWorkingItemImageDao.Properties.ItemId.eq(item_id)
                , TaskWorkingItemImageDao.Properties.FileName.eq(file_name)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Each entry only supplies a device and item id pair. For example, two images of item 5 on
     * device 9 both trigger the delete of all item 5 images on device 9; the second delete finds
     * nothing left. Exceptions propagate after the rollback.
     */
    public void deleteTaskWorkingItemImage(final List<TaskWorkingItemImage> dataList) {
        if (dataList == null || dataList.size() == 0)
            return;

        taskWorkingItemImageDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (TaskWorkingItemImage image :
                        dataList) {
                    //删除该设备项目下的全部图片
                    deleteTaskWorkingItemImageByItemId(image.getItemDeviceId(), image.getItemId());
                }
            }
        });
    }

    /**
     * Removes every image of one item on one device.
     */
    public void deleteTaskWorkingItemImageByItemId(Long deviceId, Long itemId) {
        DeleteQuery<TaskWorkingItemImage> deleteQuery =
                taskWorkingItemImageDao.queryBuilder().where(TaskWorkingItemImageDao.Properties.ItemDeviceId.eq(deviceId), TaskWorkingItemImageDao.Properties.ItemId.eq(itemId)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Empties the whole image table.
     */
    public void clearTaskWorkingItem() {
        taskWorkingItemImageDao.deleteAll();
    }

    public void updateTaskWorkingItemImage(String json, long id) {

    }

}
