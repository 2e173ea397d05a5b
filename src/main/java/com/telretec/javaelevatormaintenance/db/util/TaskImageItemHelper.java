/*
 * Keeps image records for devices in greenDAO, one per device id and item, behind a singleton
 * created on first use, and offers insert, upsert, lookup, existence checks and deletes on them.
 * getInstance must run first, because it binds the shared DaoSession from GreenDaoManager and the
 * TaskImageItemDao that every other method uses. All instance methods lock the singleton, and the
 * batch methods call the single-record methods inside a transaction on the same thread. Most reads
 * and deletes first clear the session and the DAO cache, so they reflect the database rather than
 * entities loaded earlier.
 */
package com.telretec.javaelevatormaintenance.db.util;

import android.content.Context;
import android.text.TextUtils;

import com.telretec.javaelevatormaintenance.db.DaoSession;
import com.telretec.javaelevatormaintenance.db.TaskImageItem;
import com.telretec.javaelevatormaintenance.db.TaskImageItemDao;
import com.telretec.javaelevatormaintenance.utils.LogUtil;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TaskImageItemHelper {

    private static TaskImageItemHelper instance = null;
    /**
     * Set only by the first getInstance call, because both this field and the instance are
     * assigned once; contexts passed in later are ignored.
     */
    private static Context mContext;
    /**
     * DAO
     */
    private TaskImageItemDao taskImageItemDao;
    /**
     * Shared session from GreenDaoManager; clearing it empties the cached entities of every DAO in
     * the session, not only this one.
     */
    private DaoSession daoSession;

    private TaskImageItemHelper() {

    }

    /**
     * 获取单例
     */
    public static TaskImageItemHelper getInstance(Context context) {

        // Only the first call builds the instance and binds its session and DAO; later calls
        // return that same instance whatever context they pass.
        if (instance == null) {
            instance = new TaskImageItemHelper();
            if (mContext == null) {
                mContext = context;
            }
            //获得DaoSession对象
            instance.daoSession = GreenDaoManager.getInstance(mContext).getSession();
            //获取TaskImageItemDao对象
            instance.taskImageItemDao = instance.daoSession.getTaskImageItemDao();
        }
        return instance;
    }

    /**
     * 添加一条数据
     *
     * @param TaskImageItem 检测项
     * @return data id
     */
    public synchronized long addTaskWorkingItem(TaskImageItem TaskImageItem) {
        // A plain insert that returns the new row id; it does not look for an existing device/item
        // row the way addOrUpdateTaskImageList does.
        return taskImageItemDao.insert(TaskImageItem);
    }

    /**
     * 添加多条数据
     * 已存在的数据（相同设备id和检测项）会被更新
     *
     * @return result
     */
    public synchronized boolean addTaskWorkingImageList(final List<TaskImageItem> workingList) {
        // A null or empty list returns false without opening a transaction, the same result a
        // failure gives.
        if (workingList == null || workingList.size() == 0) {
            return false;
        }
        try {
            // All upserts run in one transaction, so an exception from any item rolls back the
            // whole batch, is caught below and becomes false. Calling the synchronized upsert from
            // inside works because the transaction runs on the calling thread, which already holds
            // this object's lock.
            taskImageItemDao.getSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (TaskImageItem TaskImageItem : workingList) {
                        addOrUpdateTaskImageList(TaskImageItem);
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
     * @param task 一个任务，一个检测项，只有一张图片
     */
    public synchronized void addOrUpdateTaskImageList(TaskImageItem task) {
        if(task == null){
            return;
        }
        // Clearing the session and the DAO cache makes the lookup read the row from the database
        // instead of returning a cached entity.
        daoSession.clear();
        taskImageItemDao.detachAll();
        // unique() returns null when nothing matches and throws when more than one row shares this
        // device id and item, so this upsert depends on there being at most one row per pair.
        TaskImageItem data = taskImageItemDao.queryBuilder().where(TaskImageItemDao.Properties.DeviceId.eq(task.getDeviceId()), TaskImageItemDao.Properties.Item.eq(task.getItem())).build().unique();
        if (data != null) {
            // Copying the stored key onto the incoming entity lets update overwrite that row in
            // full. Example: the stored row has _id 7 for device 3, item "A"; the task gets _id 7
            // and replaces row 7.
            task.set_id(data.get_id());
            LogUtil.e("Data" , "============update=========" + task.getItem());
            taskImageItemDao.update(task);
        } else {
            LogUtil.e("Data" , "============insertOrReplace=========" + task.getItem());
            taskImageItemDao.insert(task);
        }
    }

    /**
     * 添加或者更新一条数据
     * 重复添加的话，完全覆盖上次结果
     *
     * @param TaskImageItem 一次检测结果
     */
    public synchronized void addOrUpdateTaskWorkingImage2(TaskImageItem TaskImageItem) {
        if(TaskImageItem == null){
            return;
        }
        // The same upsert as addOrUpdateTaskImageList, but the session cache is not cleared before
        // the lookup.
        TaskImageItem info = taskImageItemDao.queryBuilder().where(TaskImageItemDao.Properties.DeviceId.eq(TaskImageItem.getDeviceId()), TaskImageItemDao.Properties.Item.eq(TaskImageItem.getItem())).build().unique();
        if (info != null) {
            TaskImageItem.set_id(info.get_id());
            taskImageItemDao.update(TaskImageItem);
        } else {
            LogUtil.e("Data" , "============insertOrReplace=========");
            taskImageItemDao.insert(TaskImageItem);
        }
    }

    /**
     * 更新一条已存在的TaskImageItem
     *
     * @param TaskImageItem 检测结果项数据
     */
    public synchronized void updateTaskWorkingImage(TaskImageItem TaskImageItem) {
        if(TaskImageItem == null){
            return;
        }
        // Update only: when no row matches the device id and item, nothing is written and no row
        // is inserted.
        TaskImageItem info = taskImageItemDao.queryBuilder().where(TaskImageItemDao.Properties.DeviceId.eq(TaskImageItem.getDeviceId()), TaskImageItemDao.Properties.Item.eq(TaskImageItem.getItem())).build().unique();
        if (info != null) {
            TaskImageItem.set_id(info.get_id());
            taskImageItemDao.update(TaskImageItem);
        }
    }


    public synchronized void updateTaskWorkingItemImage(String eId, long id) {
    }

    /**
     * 根据设备id和检测项获取图片记录
     *
     * @param eId
     * @param item
     */
    public synchronized TaskImageItem getTaskWorkingImage(Long eId, String item) {
        // TextUtils.isEmpty treats null and "" alike, so both return null before the database is
        // touched.
        if (TextUtils.isEmpty(item)) {
            return null;
        }

        daoSession.clear();
        taskImageItemDao.detachAll();
        // limit(1) keeps unique() from throwing when several rows share the pair. With no
        // ordering, which of those rows comes back is not fixed.
        return taskImageItemDao.queryBuilder().where(TaskImageItemDao.Properties.DeviceId.eq(eId), TaskImageItemDao.Properties.Item.eq(item))
                .limit(1)
                .build()
                .unique();
    }

    /**
     * 根据设备id和检测项获取图片记录
     *
     * @param eId
     * @param item
     */
    public synchronized TaskImageItem getTaskWorkingImage2(Long eId, String item) {
        if (TextUtils.isEmpty(item)) {
            return null;
        }

        daoSession.clear();
        taskImageItemDao.detachAll();
        return taskImageItemDao.queryBuilder().where(TaskImageItemDao.Properties.DeviceId.eq(eId), TaskImageItemDao.Properties.Item.eq(item)).limit(1).build().unique();
    }

    /**
     * 检查该设备的检测项是否保存过了
     *
     * @param eId
     * @param item
     */
    public synchronized boolean checkSignExist(Long eId, String item) {
        daoSession.clear();
        taskImageItemDao.detachAll();
        QueryBuilder<TaskImageItem> builder = taskImageItemDao.queryBuilder();
        builder.where(TaskImageItemDao.Properties.DeviceId.eq(eId), TaskImageItemDao.Properties.Item.eq(item));
        // buildCount runs a COUNT over the same conditions without loading any entities; any count
        // above zero means the pair was stored.
        long result = builder.buildCount().count();
        return result > 0;
    }

    /**
     * @return 返回该设备的所有图片记录
     */
    public synchronized List<TaskImageItem> getTaskImageList(Long eId) {

        // Returns every item's record for the device, as an empty list when none match; this read
        // does not clear the cache first.
        return taskImageItemDao.queryBuilder().where(TaskImageItemDao.Properties.DeviceId.eq(eId)).list();
    }

    /**
     * 根据设备id和检测项获取保存的所有检测结果
     *
     * @param eId
     */
    public synchronized List<TaskImageItem> getTaskWorkingImageList(Long eId, String checkCode) {
        daoSession.clear();
        taskImageItemDao.detachAll();
        return taskImageItemDao.queryBuilder()
                .where(TaskImageItemDao.Properties.DeviceId.eq(eId), TaskImageItemDao.Properties.Item.eq(checkCode))
                .list();
    }

    /**
     * 根据设备id和检测项查询该数据是否存在
     *
     * @param task
     */
    public synchronized boolean isSaved(TaskImageItem task) {
        // task must be non-null, since its getters are called without a guard.
        daoSession.clear();
        taskImageItemDao.detachAll();
        QueryBuilder<TaskImageItem> builder = taskImageItemDao.queryBuilder();
        builder.where(TaskImageItemDao.Properties.DeviceId.eq(task.getDeviceId()), TaskImageItemDao.Properties.Item.eq(task.getItem()));
        builder.buildCount().count();
        long result = builder.buildCount().count();
        return result > 0;
    }

    /**
     * 根据设备id和检测项查询该数据是否存在
     *
     * @param eId
     * @param item
     */
    public synchronized boolean isSaved(Long eId, String item) {
        daoSession.clear();
        taskImageItemDao.detachAll();
        QueryBuilder<TaskImageItem> builder = taskImageItemDao.queryBuilder();
        builder.where(TaskImageItemDao.Properties.DeviceId.eq(eId), TaskImageItemDao.Properties.Item.eq(item));
        long result = builder.buildCount().count();
        return result > 0;
    }

    /**
     * 根据设备id和检测项查询该数据是否存在
     *
     * @param eId
     * @param imgFileName
     */
    public synchronized boolean isSavedByFileName(Long eId, String imgFileName) {
        daoSession.clear();
        taskImageItemDao.detachAll();
        QueryBuilder<TaskImageItem> builder = taskImageItemDao.queryBuilder();
        // The file name is compared against the Item column, so this returns the same answer as
        // isSaved(eId, imgFileName).
        builder.where(TaskImageItemDao.Properties.DeviceId.eq(eId), TaskImageItemDao.Properties.Item.eq(imgFileName));
        long result = builder.buildCount().count();
        return result > 0;
    }

    /**
     * 根据设备id和检测项删除图片记录
     *
     * @param info TaskImageItem
     **/
    public synchronized void deleteTaskWorkingImage(TaskImageItem info) {
        daoSession.clear();
        taskImageItemDao.detachAll();
        // The delete runs as SQL and leaves cached entities attached; the cache clear above keeps
        // later reads from returning the deleted rows from memory.
        taskImageItemDao.queryBuilder()
                .where(TaskImageItemDao.Properties.DeviceId.eq(info.getDeviceId()),
                        TaskImageItemDao.Properties.Item.eq(info.getItem())).
                buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据电梯id和检测项,删除之前的检测结果
     *
     * @param eId
     **/
    public synchronized void deleteTaskImageItemByEId(Long eId , String item) {
        // A null or empty item returns without deleting anything;
        // deleteTaskImageItemByDeviceIdAndItem has no such check.
        if(TextUtils.isEmpty(item))return;
        daoSession.clear();
        taskImageItemDao.detachAll();
        taskImageItemDao.queryBuilder().where(TaskImageItemDao.Properties.DeviceId.eq(eId) , TaskImageItemDao.Properties.Item.eq(item)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据设备id和检测项，删除数据
     *
     * @param deviceId
     **/
    public synchronized void deleteTaskImageItemByDeviceIdAndItem(Long deviceId , String itemId) {
        daoSession.clear();
        taskImageItemDao.detachAll();
        taskImageItemDao.queryBuilder().where(TaskImageItemDao.Properties.DeviceId.eq(deviceId) , TaskImageItemDao.Properties.Item.eq(itemId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 删除列表中各设备的所有图片记录
     *
     * @param dataList List<TaskImageItem>
     **/
    public synchronized void deleteTaskWorkingImage(final List<TaskImageItem> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // Each entry deletes all image records of its device id, not just its own item, so a
        // device listed twice finds nothing left to delete the second time. There is no try/catch,
        // so a failure rolls back the transaction and reaches the caller.
        taskImageItemDao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {
                for (TaskImageItem data : dataList) {
                    deleteTaskImageItemByItemId(data.getDeviceId());
                }
            }
        });
    }

    /**
     * 根据电梯ID，清除数据
     *
     * @param eId
     **/
    public synchronized void deleteTaskImageItemByItemId(Long eId) {
        daoSession.clear();
        taskImageItemDao.detachAll();
        taskImageItemDao.queryBuilder().where(TaskImageItemDao.Properties.DeviceId.eq(eId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据id删除图片记录
     *
     * @param id
     **/
    public synchronized void deleteTaskImageItemById(Long id) {
        LogUtil.e("Data","=========deleteTaskWorkingImageById============" + id);
        daoSession.clear();
        taskImageItemDao.detachAll();
        // Matches on the primary key, so at most one row is removed.
        taskImageItemDao.queryBuilder().where(TaskImageItemDao.Properties._id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 清除数据
     **/
    public synchronized void clearTaskWorkingItem() {
        // deleteAll removes every row of the table without clearing the session cache first.
        taskImageItemDao.deleteAll();
    }

}
